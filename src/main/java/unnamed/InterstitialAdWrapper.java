/*
 * Adapts the com.qq.e unified interstitial SDK to the ad-source contract inherited from
 * RewardVideoSource. onLoadComplete creates and loads the SDK ad, and an anonymous SDK listener
 * turns its callbacks into calls on the inherited listener, on the price and extras setters, and
 * on the error path. After a successful receive, showAd displays the ad on an activity the caller
 * supplies, startBidding and applyBidResult report a win or a loss back to the SDK, and destroy
 * releases it. Most instance methods read the interstitialAd field, which only onLoadComplete
 * assigns, so loading must come before showing, bid reports or getAdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdWrapper extends RewardVideoSource {
    /**
     * Null until onLoadComplete runs with an activity available; destroy releases the SDK object
     * but leaves this reference set.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes everything to the superclass and creates no SDK object, so nothing loads until
     * onLoadComplete is called.
     */
    public InterstitialAdWrapper(Context context, BaseAdLoader2 baseAdLoader, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, ViewState viewState, String str) {
        super(context, baseAdLoader, positionConfig, adListener, viewState, str);
    }

    /**
     * Routes an error string to the inherited showError; onNoAD calls it with the SDK error code
     * and message joined into one string.
     */
    public static void reportError(InterstitialAdWrapper interstitialAdWrapper, String str) {
        // Each method here reads the clock before and after its work and prints the difference
        // only when it exceeds the fixed threshold; the method's result does not depend on this
        // check.
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdWrapper.showError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the outer listener field. The anonymous SDK listener uses this for exposure
     * forwarding after a null check through getExposureCheckListener, which reads the same field.
     */
    public static AdListener getExposureListener(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null check for close forwarding in onADClosed; reads the same listener field that
     * getCloseListener then returns.
     */
    public static AdListener getCloseCheckListener(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null check in onADReceive before getLoadedListener fires onAdLoaded; both read the same
     * listener field.
     */
    public static AdListener getReceiveCheckListener(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the log tag for onADClicked.
     */
    public static String getClickTag(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdWrapper.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null check in onADClicked before getClickListener forwards the click.
     */
    public static AdListener getClickCheckListener(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Lets the anonymous listener call the inherited dismiss; onNoAD uses it before reporting the
     * error.
     */
    public static void dismissAd(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdWrapper.dismiss();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener that receives onAdClosed.
     */
    public static AdListener getCloseListener(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that receives onAdClicked.
     */
    public static AdListener getClickListener(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the log tag for onADReceive.
     */
    public static String getTag(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdWrapper.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the log tag for onADExposure.
     */
    public static String getExposureTag(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdWrapper.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the log tag for onNoAD.
     */
    public static String getNoAdTag(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdWrapper.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener that receives onAdLoaded.
     */
    public static AdListener getLoadedListener(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the inherited loaded flag and returns the value it was given. onADReceive calls it
     * with true before notifying the listener, so the listener already sees this source as loaded.
     */
    public static boolean setLoaded(InterstitialAdWrapper interstitialAdWrapper, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdWrapper.loaded = loaded;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Null check in onADExposure before getExposureListener forwards the exposure.
     */
    public static AdListener getExposureCheckListener(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // Video mode 0 leaves the SDK defaults; mode 1 mutes playback, any other mode plays with sound.
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        // Skips when no SDK ad exists yet, and when soundMode is 0. For example, soundMode 1 gives
        // muted true and soundMode 2 gives muted false.
        if (this.interstitialAd != null && this.soundMode != 0) {
            boolean muted = true;
            if (1 != this.soundMode) {
                muted = false;
            }
            // Autoplay and detail-page muting always take the same flag.
            VideoOption build = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
            this.interstitialAd.setVideoOption(build);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onADReceive uses this to read the eCPM, its level and the extra info from the loaded SDK ad.
     */
    public static UnifiedInterstitialAD getAd(InterstitialAdWrapper interstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAdWrapper.interstitialAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extraInfoJson = getExtraInfoJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfoJson;
    }

    @Override
    public void applyBidResult(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            AppLogger2.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionConfig().getCpAdPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.interstitialAd.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        // The assignment shows UnifiedInterstitialAD is a LiteAbstractAD, the type on which
        // sendWinNotification is called.
        LiteAbstractAD liteAbstractAD = this.interstitialAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.winPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad is constructed with an activity, so a null activity ends the load here before
        // any SDK object exists. This leaves interstitialAd null, which makes showAd and the bid
        // reports no-ops.
        if (getActivity() == null) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.info(this.tag, errorMessage);
            // dismiss runs before showError, the same order onNoAD uses.
            dismiss();
            showError(errorMessage);
            if (AppSdk.isDebug()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceName + " " + errorMessage, Toast.LENGTH_SHORT).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709745970983L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A new listener is built on each load. Each callback reaches the outer instance through
        // the static accessors and checks the listener for null before forwarding to it.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs under the instance tag, then forwards the click only if a listener is set.
                AppLogger2.info(InterstitialAdWrapper.getClickTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdWrapper.getClickCheckListener(InterstitialAdWrapper.this) != null) {
                    InterstitialAdWrapper.getClickListener(InterstitialAdWrapper.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745970983L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs with a null tag, while the other forwarding callbacks use the instance tag.
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdWrapper.getCloseCheckListener(InterstitialAdWrapper.this) != null) {
                    InterstitialAdWrapper.getCloseListener(InterstitialAdWrapper.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745970983L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                // Exposure is forwarded to onAdExposure under the same null check as clicks and
                // closes.
                AppLogger2.info(InterstitialAdWrapper.getExposureTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdWrapper.getExposureCheckListener(InterstitialAdWrapper.this) != null) {
                    InterstitialAdWrapper.getExposureListener(InterstitialAdWrapper.this).onAdExposure();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745970983L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                // Leaving the app, opening, render success or failure and video caching are not
                // forwarded; these callbacks do nothing beyond the timing check.
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745970983L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745970983L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(InterstitialAdWrapper.getTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price comes first. applyPrice receives the SDK eCPM and eCPM level, then
                // applyExtras receives the SDK extra info, and only then is loaded set and
                // onAdLoaded fired. The listener therefore sees the price and extras already
                // stored.
                InterstitialAdWrapper.this.applyPrice(InterstitialAdWrapper.getAd(InterstitialAdWrapper.this).getECPM(), InterstitialAdWrapper.getAd(InterstitialAdWrapper.this).getECPMLevel());
                InterstitialAdWrapper.this.applyExtras(InterstitialAdWrapper.getAd(InterstitialAdWrapper.this).getExtraInfo());
                InterstitialAdWrapper.setLoaded(InterstitialAdWrapper.this, true);
                if (InterstitialAdWrapper.getReceiveCheckListener(InterstitialAdWrapper.this) != null) {
                    InterstitialAdWrapper.getLoadedListener(InterstitialAdWrapper.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745970983L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the SDK error message under the instance tag.
                AppLogger2.info(InterstitialAdWrapper.getNoAdTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Calls sendBidRequest with an empty string, 0 and 3, then dismisses, then passes
                // the error code and message to showError through reportError.
                InterstitialAdWrapper.this.sendBidRequest("", 0, 3);
                InterstitialAdWrapper.dismissAd(InterstitialAdWrapper.this);
                InterstitialAdWrapper.reportError(InterstitialAdWrapper.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745970983L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745970983L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745970983L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709745970983L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // A non-empty sourceId selects the five-argument constructor, with null as the fourth
        // argument and sourceId last; a null or empty sourceId uses the three-argument form.
        if (TextUtils.isEmpty(this.sourceId)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, interstitialListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, interstitialListener, null, this.sourceId);
        }
        // Video options are set on the new ad before loadAD, so the load uses the current
        // soundMode.
        applyVideoOption();
        // Results arrive later through onADReceive or onNoAD on the listener built above.
        this.interstitialAd.loadAD();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Does nothing if no ad was created. Video options are applied again first, so a soundMode
        // changed after loading takes effect when the ad is shown.
        if (this.interstitialAd != null) {
            applyVideoOption();
            this.interstitialAd.show(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks a chain of private fields inside the SDK ad object via reflection to reach its JSON payload.
    public JSONObject getExtraInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Requires a created ad: a null interstitialAd fails at the first getClass call, as does
        // any null value along the chain.
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        // The first lookup uses the ad's grandparent class, the next five use each value's own
        // runtime class, and the last two use the superclass of the value's runtime class. Each
        // lookup is tied to that class level, so moving one changes which class is searched.
        Object first = FieldReader.getFieldValue(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object second = FieldReader.getFieldValue(first, first.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object third = FieldReader.getFieldValue(second, second.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourth = FieldReader.getFieldValue(third, third.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fifth = FieldReader.getFieldValue(fourth, fourth.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object sixth = FieldReader.getFieldValue(fifth, fifth.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object seventh = FieldReader.getFieldValue(sixth, sixth.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final value is cast to JSONObject, so a field holding another type fails here with
        // ClassCastException.
        JSONObject extraInfoJson = (JSONObject) FieldReader.getFieldValue(seventh, seventh.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745970983L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfoJson;
    }
}
