/*
 * Loads one native ad through the ad SDK's load manager and hands it to the shared bidding base
 * class. onLoadComplete defers loadNativeAd until the SDK is ready, and the SDK then answers
 * through onError or onNativeAdLoad. Both callbacks mark the load finished. On success the first
 * ad is stored, wrapped with the listener into the ad result, and reported through onAdLoaded.
 * Each method measures its own elapsed time and prints it only when it exceeds a fixed constant,
 * and the static helpers give the anonymous listener read and write access to the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Keeps the loaded SDK ad object and always opts into bidding; getAdInfo and getNativeAd depend on
 * that object having been set by a successful load.
 */
public class NativeAdLoader extends KsBiddingAd {

    /**
     * Stays null until onNativeAdLoad receives a non-empty list with a non-null first element, so
     * calling getAdInfo before then passes null to getClass and throws NullPointerException.
     */
    private KsNativeAd nativeAd;

    public NativeAdLoader(
            Context ctx,
            BaseAdLoader2 adLoader,
            PositionConfigBean.PositionConfigItem config,
            AdListener listener,
            ViewState viewState,
            String adPosition
    ) {
        // All construction state is held by the base class; this class adds only the native ad
        // field.
        super(ctx, adLoader, config, listener, viewState, adPosition);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's private ad info field by reflection
        Field declaredField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because getDeclaredField can return a private member; without it the following
        // get call would throw IllegalAccessException.
        declaredField.setAccessible(true);
        AdInfo obj = (AdInfo) declaredField.get(nativeAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed time is the end time minus the start time, for example 1003 minus 1000 gives 3
        // ms, and it is printed only when it is greater than this constant.
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void onLoadComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        // Passing a method reference lets the base class decide when loading actually starts, so
        // this method does not itself load the ad.
        runWhenSdkReady(this::loadNativeAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally, so this loader takes part in bidding whatever its position
        // config holds.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Display is handed to attachHost, and the activity argument is not used here.
        attachHost();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request comes from the base class scene builder, and the outcome is delivered
        // through the listener callbacks rather than a return value.
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLogger2.info(NativeAdLoader.getAdPosition(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On error the load is marked finished before the message is recorded, the error
                // code and SDK message are joined into one string, and the listener is not called
                // on this path.
                NativeAdLoader.markLoadEnd(NativeAdLoader.this);
                NativeAdLoader.reportError(NativeAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971621L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The checks run in this order so list.get(0) is reached only on a non-null,
                // non-empty list; a list whose first entry is null counts as empty, and entries
                // after the first are ignored.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    // An empty result marks the load finished and records a failure message,
                    // leaving nativeAd and adResult as they were.
                    NativeAdLoader.markLoadEmpty(NativeAdLoader.this);
                    NativeAdLoader.reportLoadFailure(NativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The ad must be stored before the next two lines, because both read it back
                    // through getNativeAd.
                    NativeAdLoader.setNativeAd(NativeAdLoader.this, list.get(0));
                    NativeAdLoader.this.applyExtra(NativeAdLoader.getNativeAd(NativeAdLoader.this).getMediaExtraInfo());
                    NativeAdLoader.setAdResult(NativeAdLoader.this, new KuaishouNativeAd(NativeAdLoader.getNativeAd(NativeAdLoader.this), NativeAdLoader.getAdListener(NativeAdLoader.this)));
                    // getListener and getCallback read the same listener field, so onAdLoaded
                    // fires only when a listener was supplied; the ad result is stored either way.
                    if (NativeAdLoader.getListener(NativeAdLoader.this) != null) {
                        NativeAdLoader.getCallback(NativeAdLoader.this).onAdLoaded();
                    }
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971621L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static helpers take the loader as an argument so the anonymous listener can reach its
     * fields; each one reads or assigns a single field, or calls one base method.
     */
    public static KsNativeAd getNativeAd(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd obj = nativeAdLoader.nativeAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * reportError and reportLoadFailure both just set the error message; the former serves the
     * error callback and the latter the empty-result path.
     */
    public static void reportError(NativeAdLoader nativeAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader.setErrorMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getListener, getCallback and getAdListener all return the same listener field.
     */
    public static AdListener getListener(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = nativeAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the ad it assigned, so the caller can use the value in the same expression.
     */
    public static KsNativeAd setNativeAd(NativeAdLoader nativeAdLoader, KsNativeAd ksNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader.nativeAd = ksNativeAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    /**
     * Stores the wrapped ad in the base class field and returns it unchanged.
     */
    public static NativeAdData setAdResult(NativeAdLoader nativeAdLoader, NativeAdData nativeAdData) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader.adResult = nativeAdData;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    public static void reportLoadFailure(NativeAdLoader nativeAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader.setErrorMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getCallback(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = nativeAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener getAdListener(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = nativeAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * markLoadEnd and markLoadEmpty both call markLoadFinished, so the error and empty paths leave
     * the base class in the same finished state.
     */
    public static void markLoadEnd(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader.markLoadFinished();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLoadEmpty(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader.markLoadFinished();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the log tag used in onError.
     */
    public static String getAdPosition(NativeAdLoader nativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeAdLoader.adPosition;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971621L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
