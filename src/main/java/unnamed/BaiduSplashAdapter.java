/*
 * Adapts the Baidu splash SDK to the loader base class. requestAd builds request parameters,
 * creates a SplashAd whose listener turns SDK events into adListener callbacks and base-class
 * state, then starts loading. A cache success records the eCPM (when the base reports a load
 * success) and signals loaded; presentation signals a show and reports a bidding win. show,
 * fetchAdObject, reportBidFailure and onDestroy all act on the splashAd field, which requestAd
 * must have created first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduSplashAdapter extends BaseAdLoader {

    /**
     * Created by each requestAd call and replaced on the next one; it stays null until then, which
     * is why the event and cleanup paths check it before use.
     */
    private SplashAd splashAd;

    /**
     * Adds no state of its own; the context, source, position config, listener, view state and
     * position id all go to the base loader.
     */
    public BaiduSplashAdapter(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem item, AdListener adListener,
                              ViewState adViewState, String posId) {
        super(context, source, item, adListener, adViewState, posId);

    }

    @Override
    public void requestAd() {
        long starTime = System.currentTimeMillis();
        // Screen size is passed in dp from the app configuration, so a 360 by 780 dp screen sends
        // width 360 and height 780, not pixel counts.
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(AppContextHolder.getResources().getConfiguration().screenHeightDp)
                .setWidth(AppContextHolder.getResources().getConfiguration().screenWidthDp)
                .addExtra(AdOfSdk.decrypt(new byte[]{}, new byte[]{}),
                        AdOfSdk.decrypt(new byte[]{}, new byte[]{}))
                .addExtra(AdOfSdk.decrypt(new byte[]{}, new byte[]{}),
                        AdOfSdk.decrypt(new byte[]{}, new byte[]{}))
                .addExtra(AdOfSdk.decrypt(new byte[]{}, new byte[]{}),
                        AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
        // The SDK is given the application context and posId; every callback below runs against
        // the splashAd assigned here, so a later requestAd redirects them to the new instance.
        splashAd = new SplashAd(AppContextHolder.getApplicationContext(), posId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                long starTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - starTime;
                if (elapsed > 1709745971744L) {
                    System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                // Logs, then forwards the click to adListener when one is set.
                long starTime = System.currentTimeMillis();
                AppLogger2.info(logTag, AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - starTime;
                if (elapsed > 1709745971744L) {
                    System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                // Dismissal is reported to adListener as a close.
                long starTime = System.currentTimeMillis();
                AppLogger2.info(logTag, AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - starTime;
                if (elapsed > 1709745971744L) {
                    System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                // The SDK's reason string is both logged and stored through setError before
                // releaseAd, so the base loader keeps the cause after the ad is released.
                long starTime = System.currentTimeMillis();
                AppLogger2.error(logTag, AdOfSdk.decrypt(new byte[]{}, new byte[]{}) + s);
                setError(s);
                releaseAd();
                long elapsed = System.currentTimeMillis() - starTime;
                if (elapsed > 1709745971744L) {
                    System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                // Only logs; closing the landing page changes no loader state.
                long starTime = System.currentTimeMillis();
                AppLogger2.info(logTag, AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - starTime;
                if (elapsed > 1709745971744L) {
                    System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPresent() {
                // A show is forwarded to adListener first, then the win is reported.
                long starTime = System.currentTimeMillis();
                AppLogger2.info(logTag, AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShow();
                }
                // Reads splashAd, not a local, so the check guards against onDestroy or a missing
                // instance.
                if (splashAd != null) {
                    AppLogger2.debug(logTag, AdOfSdk.decrypt(new byte[]{}, new byte[]{}) +
                                    BaiduSplashAdapter.this.getConfig().getSdkKey() +
                                    AdOfSdk.decrypt(new byte[]{}, new byte[]{}) +
                                    posId +
                                    AdOfSdk.decrypt(new byte[]{}, new byte[]{}) +
                                            splashAd.getECPMLevel()
                    );
                    // Reports the win at the ad's own eCPM level, the same value that
                    // onAdCacheSuccess parsed into the stored price.
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - starTime;
                if (elapsed > 1709745971744L) {
                    System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                // This callback, not onADLoaded, is what tells adListener the ad is loaded.
                long starTime = System.currentTimeMillis();
                AppLogger2.info(logTag, AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
                // The eCPM string is parsed and stored only when the base loader reports a load
                // success; onAdLoaded is sent to adListener whether or not that holds.
                if (isLoadSuccess()) {
                    double price = parsePrice(splashAd.getECPMLevel());
                    setEcpm(price);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - starTime;
                if (elapsed > 1709745971744L) {
                    System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                // A cache failure sets no error and sends nothing to adListener.
                long starTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - starTime;
                if (elapsed > 1709745971744L) {
                    System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The SDK's app sid is set from the global config's server time value, before load so it
        // applies to this request.
        splashAd.setAppSid(AppSdk.getConfig().getServerTime());
        // Loading is asynchronous; results arrive only through the listener above.
        splashAd.load();
        long elapsed = System.currentTimeMillis() - starTime;
        if (elapsed > 1709745971734L) {
            System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Displays through the loader's own getActivity() rather than the activity argument, so the
     * base must already hold an activity.
     */
    @Override
    public void show(Activity activity) {
        long starTime = System.currentTimeMillis();
        // With no activity the attempt is reported through notifyLoadFailed and splashAd is never
        // touched.
        if (getActivity() == null) {
            AppLogger2.error(logTag, AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
            notifyLoadFailed(AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - starTime;
            if (elapsed > 1709745971734L) {
                System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // splashAd is dereferenced without a check, so requestAd must have run before show.
        splashAd.show(getActivity());
        long elapsed = System.currentTimeMillis() - starTime;
        if (elapsed > 1709745971734L) {
            System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Always classifies this loader as a splash source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long starTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - starTime;
        if (elapsed > 1709745971734L) {
            System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
        }
        return AdSourceType.SPLASH;
    }


    // Reads a nested object out of the SDK's splash ad by reflection.
    @Override
    public Object fetchAdObject() throws Throwable {
        // Two field reads are chained, first on splashAd and then on the object found there;
        // either read can throw, which the Throwable clause passes to the caller.
        long starTime = System.currentTimeMillis();
        Object innerObject = ReflectUtils.reflect(splashAd)
                .field(AdOfSdk.decrypt(new byte[]{}, new byte[]{}))
                .get();
        Object reflect = ReflectUtils.reflect(innerObject)
                .field(AdOfSdk.decrypt(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - starTime;
        if (elapsed > 1709745971734L) {
            System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
        }
        return reflect;
    }

    /**
     * Lets the base class record the lost bid before this loader tells the SDK.
     */
    @Override
    public void reportBidFailure(AdLoader adLoader) {
        long starTime = System.currentTimeMillis();
        super.reportBidFailure(adLoader);
        // Without a created ad there is nothing to report to the SDK, though the base call above
        // has already run.
        if (splashAd != null) {
            String priceStatus = getPriceStatus();
            HashMap<String, Object> stringObjectHashMap = collectLoaderStats(adLoader);
            AppLogger2.debug(logTag, AdOfSdk.decrypt(new byte[]{}, new byte[]{}) +
                            getConfig().getSdkKey()
                            + AdOfSdk.decrypt(new byte[]{}, new byte[]{}) +
                            posId
                            + AdOfSdk.decrypt(new byte[]{}, new byte[]{}) +
                            priceStatus + AdOfSdk.decrypt(new byte[]{}, new byte[]{}) +
                            stringObjectHashMap.toString());
            // Sends the base loader's price status and the winning loader's stats map to the SDK,
            // the same two values written to the debug log just before.
            splashAd.biddingFail(priceStatus, stringObjectHashMap);
        }
        long elapsed = System.currentTimeMillis() - starTime;
        if (elapsed > 1709745971734L) {
            System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defers entirely to the base class; the SDK's own state is not consulted here.
     */
    @Override
    public boolean isReady() {
        long starTime = System.currentTimeMillis();
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - starTime;
        if (elapsed > 1709745971734L) {
            System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void onDestroy() {
        long starTime = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is destroyed if one was created; the field
        // itself is not cleared.
        super.onDestroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - starTime;
        if (elapsed > 1709745971734L) {
            System.out.println(elapsed + AdOfSdk.decrypt(new byte[]{}, new byte[]{}));
        }
    }


}
