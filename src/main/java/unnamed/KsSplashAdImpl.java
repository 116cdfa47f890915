/*
 * Adapts a splash-screen ad from the Ks ad SDK to the app's own AdListener and container model.
 * onLoadComplete defers loadSplashAd through the inherited runWhenSdkReady. The load callback
 * either stores the returned ad, applies its media extra info and calls onAdLoaded, or clears the
 * ad and reports an error. showAd builds the ad view with an interaction listener, adds it to the
 * container, and maps click, show, skip and end events to listener callbacks. The static accessors
 * are how the anonymous SDK listeners read and write the outer instance's fields, and getAdInfo
 * pulls the first AdInfo out of the SDK object by reflection for bidding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * A bidding-capable splash ad. isBiddingEnabled returns true, and getAdInfo exposes the loaded
 * ad's metadata to the inherited bidding logic in KsBiddingAd.
 */
public class KsSplashAdImpl extends KsBiddingAd {
    /**
     * Null until the SDK delivers a non-null ad in onSplashScreenAdLoad. showAd does nothing while
     * it is null, but getAdInfo reads it directly and so needs a successful load first.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Holds no state of its own beyond splashAd. Context, loader, position config, listener,
     * container manager and SDK key all go to KsBiddingAd, which provides positionId, listener,
     * adContainer, clearAd, reportError, applyExtra, buildScene and runWhenSdkReady.
     */
    public KsSplashAdImpl(Context context, BaseAdLoader2 adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener anyListener, ViewState adContainerManager, String sdkKey) {
        super(context, adConfig, positionConfigItem, anyListener, adContainerManager, sdkKey);
    }

    /**
     * Returns the stored ad, or null if none has loaded. The load callback calls it right after
     * setSplashAd, so the value it gets there is the ad just received.
     */
    public static KsSplashScreenAd getSplashAd(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        KsSplashScreenAd ksSplashScreenAd = ad.splashAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971624L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksSplashScreenAd;
    }

    /**
     * Gives the inherited positionId to the load-error callback, which uses it as the log tag for
     * the error code and message.
     */
    public static String positionIdOnLoadError(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ad.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies positionId as the log tag when the user skips the splash ad.
     */
    public static String positionIdOnSkip(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ad.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used when the SDK reports a load but passes a null ad. Clearing through the inherited
     * clearAd drops whatever earlier state the base class holds before the error is reported.
     */
    public static void clearAdOnEmptyLoad(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.clearAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971624L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener that onAdShowStart then calls. It is a fresh read of the field,
     * separate from the read done by listenerOnShowStartCheck.
     */
    public static AdListener listenerOnShowStart(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that gets onAdLoaded once a non-null ad has been stored.
     */
    public static AdListener listenerOnLoad(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971624L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Clears base-class ad state when the SDK's onError fires, so no half-loaded state remains
     * before reportError runs.
     */
    public static void clearAdOnLoadError(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.clearAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the combined code and message string from onError to the inherited reportError.
     */
    public static void reportErrorOnLoadError(KsSplashAdImpl ad, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.reportError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener that is told onAdClosed when the user skips.
     */
    public static AdListener listenerOnSkip(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reports the empty-load case through reportError, with a fixed decoded message instead of an
     * SDK code.
     */
    public static void reportErrorOnEmptyLoad(KsSplashAdImpl ad, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.reportError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971624L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-check read of the listener before the show-start callback. When it is null, onAdShow is
     * not called.
     */
    public static AdListener listenerOnShowStartCheck(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies positionId as the log tag when the load callback logs the received ad object.
     */
    public static String positionIdOnLoad(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ad.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null-check read of the listener before onAdClicked is forwarded.
     */
    public static AdListener listenerOnClickCheck(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the SDK ad in splashAd and returns it unchanged. This is the only place in this class
     * where splashAd is set.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAdImpl ad, KsSplashScreenAd ksSplashScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.splashAd = ksSplashScreenAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971624L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksSplashScreenAd;
    }

    /**
     * Supplies positionId as the log tag when the ad's display ends.
     */
    public static String positionIdOnShowEnd(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ad.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null-check read of the listener before the skip is forwarded as onAdClosed.
     */
    public static AdListener listenerOnSkipCheck(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies positionId as the log tag for a display error. Display errors are only logged.
     */
    public static String positionIdOnShowError(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ad.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null-check read of the listener in the load callback. If no listener is set, a successful
     * load is stored silently.
     */
    public static AdListener listenerOnLoadCheck(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971624L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null-check read of the listener before the show-end event is forwarded as onAdClosed.
     */
    public static AdListener listenerOnShowEndCheck(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies positionId as the log tag for a click.
     */
    public static String positionIdOnClick(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ad.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener that gets onAdClosed when display ends normally.
     */
    public static AdListener listenerOnShowEnd(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that gets onAdClicked.
     */
    public static AdListener listenerOnClick(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies positionId as the log tag when display starts.
     */
    public static String positionIdOnShowStart(KsSplashAdImpl ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ad.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the first AdInfo of the loaded ad, or null when the SDK object holds no template or
     * the template's list is empty. It throws if splashAd is null, if the named field does not
     * exist, or if the field's value is not an AdTemplate. Callers must handle the declared
     * Throwable.
     */
    @Override // unnamed.KsBiddingAd
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's internal ad template by reflection
        Field declaredField = this.splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField looks only at the ad object's own runtime class, not its superclasses.
        // It also returns fields regardless of access modifier, so access has to be enabled before
        // get can read a field that is not public.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.splashAd);
        // Only the first entry is used. A list of three AdInfo objects yields element zero, an
        // empty list yields null, and a null template also yields null without touching the list.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * No request is made here directly. loadSplashAd runs only when the inherited runWhenSdkReady
     * invokes the lambda, so the SDK's load manager is not called from this method itself.
     */
    @Override // unnamed.KsBiddingAd
    public void onLoadComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(() -> loadSplashAd());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests one splash ad using the scene from the inherited buildScene. The result arrives
     * asynchronously through the anonymous listener, which reaches the outer fields only through
     * the static accessors.
     */
    private void loadSplashAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override // com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener
            public void onRequestResult(int adNumber) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971623L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger2.info(KsSplashAdImpl.positionIdOnLoad(KsSplashAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // Empty result: base state is cleared and an error is reported. The method returns
                // before splashAd is touched or onAdLoaded is sent, so a null ad is never stored.
                if (ksSplashScreenAd == null) {
                    KsSplashAdImpl.clearAdOnEmptyLoad(KsSplashAdImpl.this);
                    KsSplashAdImpl.reportErrorOnEmptyLoad(KsSplashAdImpl.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1709745971623L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // The ad must be stored before the next line, because getSplashAd reads the field
                // back to fetch the media extra info for applyExtra.
                KsSplashAdImpl.setSplashAd(KsSplashAdImpl.this, ksSplashScreenAd);
                KsSplashAdImpl.this.applyExtra(KsSplashAdImpl.getSplashAd(KsSplashAdImpl.this).getMediaExtraInfo());
                // onAdLoaded is sent only after the ad is stored and its extra info applied, so a
                // listener that calls showAd from this callback finds splashAd set.
                if (KsSplashAdImpl.listenerOnLoadCheck(KsSplashAdImpl.this) != null) {
                    KsSplashAdImpl.listenerOnLoad(KsSplashAdImpl.this).onAdLoaded();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1709745971623L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener
            public void onError(int code, String s) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger2.error(KsSplashAdImpl.positionIdOnLoadError(KsSplashAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                KsSplashAdImpl.clearAdOnLoadError(KsSplashAdImpl.this);
                KsSplashAdImpl.reportErrorOnLoadError(KsSplashAdImpl.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971623L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.KsBiddingAd
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.splashAd != null && this.adContainer != null && this.adContainer.getContainer() != null) {
            showSplashView(activity, this.adContainer.getContainer());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the SDK for the splash view bound to the given activity and attaches it to
     * adContainView. Every user-visible event from then on comes back through the interaction
     * listener created here.
     */
    private void showSplashView(Activity activity, ViewGroup adContainView) {
        long currentTimeMillis = System.currentTimeMillis();
        View splashView = this.splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onAdClicked() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger2.info(KsSplashAdImpl.positionIdOnClick(KsSplashAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (KsSplashAdImpl.listenerOnClickCheck(KsSplashAdImpl.this) != null) {
                    KsSplashAdImpl.listenerOnClick(KsSplashAdImpl.this).onAdClicked();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971623L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onAdShowEnd() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger2.info(KsSplashAdImpl.positionIdOnShowEnd(KsSplashAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (KsSplashAdImpl.listenerOnShowEndCheck(KsSplashAdImpl.this) != null) {
                    KsSplashAdImpl.listenerOnShowEnd(KsSplashAdImpl.this).onAdClosed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971623L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onAdShowError(int code, String s) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger2.info(KsSplashAdImpl.positionIdOnShowError(KsSplashAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971623L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onAdShowStart() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger2.info(KsSplashAdImpl.positionIdOnShowStart(KsSplashAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (KsSplashAdImpl.listenerOnShowStartCheck(KsSplashAdImpl.this) != null) {
                    KsSplashAdImpl.listenerOnShowStart(KsSplashAdImpl.this).onAdShow();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971623L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onSkippedAd() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger2.info(KsSplashAdImpl.positionIdOnSkip(KsSplashAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (KsSplashAdImpl.listenerOnSkipCheck(KsSplashAdImpl.this) != null) {
                    KsSplashAdImpl.listenerOnSkip(KsSplashAdImpl.this).onAdClosed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971623L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onDownloadTipsDialogDismiss() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971623L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onDownloadTipsDialogShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971623L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onDownloadTipsDialogCancel() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971623L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // getView may return null. In that case nothing is added to the container and no listener
        // is told.
        if (splashView != null) {
            adContainView.addView(splashView);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.KsBiddingAd
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
