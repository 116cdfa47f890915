/*
 * Loads one native ad through the TTAdNative SDK as a bidding task, and exposes its bid token,
 * extra data and cleanup. onLoadComplete starts the request with the AdSlot from
 * buildNativeAdSlot, and getBidToken asks the SDK for a token against a slot built the same way.
 * The SDK callbacks then either clear state and report a failure, or store the first returned ad,
 * wrap it and notify the listener. The static helpers give the anonymous callback access to
 * inherited state on the loader. The nativeAd field is set only after a successful load, so
 * getAdInfo and destroy depend on that order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtNativeAdLoader extends CsjBiddingTask {
    /**
     * Null until onNativeAdLoad receives a non-empty list. destroy checks for null, but getAdInfo
     * does not.
     */
    public TTNativeAd nativeAd;


    public TtNativeAdLoader(Context context, BaseAdLoader2 config,
                            PositionConfigBean.PositionConfigItem params, AdListener listener,
                            ViewState callback,
                            String posId) {
        super(context, config, params, listener, callback, posId);
    }

    /**
     * Returns the loader's adListener field. getAdListener and getListenerOrNull return that same
     * field too.
     */
    public static AdListener getListener(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Has the same body as clearStateOnError; only the callback path that calls it differs.
     */
    public static void clearStateOnEmpty(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.clearLoadState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the loader's wrapper and returns the same wrapper object, so the call can be
     * chained.
     */
    public static NativeAdData<?> setWrapper(TtNativeAdLoader loader, NativeAdData<?> adWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.wrapper = adWrapper;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    public static void clearStateOnError(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.clearLoadState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like reportError, it goes through onLoadFailed, so both the empty result and the SDK error
     * reach callers as the same kind of failure.
     */
    public static void reportNoAd(TtNativeAdLoader loader, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportError(TtNativeAdLoader loader, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdId(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static AdListener getAdListener(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getListenerOrNull(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // Reads the ad's extra data through non-public SDK members
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object fieldValue = ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object nestedValue = ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject extra = (JSONObject) ReflectUtils.reflect(nestedValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // When no ad was loaded there is nothing to release at SDK level. The SDK ad is destroyed
        // first, and then the base class cleans up its own state.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same slot settings as the load, including bidAdm if one is already set, so the
        // token matches the request that will follow.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildNativeAdSlot(), false, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }


    @Override
    public void onLoadComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative adNative = createAdNative2();
        // Only the returned ad list or error arrives through this callback; the method itself
        // returns as soon as the request is issued.
        adNative.loadNativeAd(buildNativeAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // State is cleared before the failure is reported, so a listener that reacts to
                // the failure sees a reset loader. The message joins the SDK error code and text
                // with a decoded separator.
                clearStateOnError(TtNativeAdLoader.this);
                reportError(TtNativeAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971686L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null list and an empty list are treated the same: they count as a load
                // failure, not as a success with no ad.
                if (ads == null || ads.isEmpty()) {
                    clearStateOnEmpty(TtNativeAdLoader.this);
                    reportNoAd(TtNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971686L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The slot asks for one ad, so only the first entry is used.
                nativeAd = ads.get(0);
                // The SDK's media extra info is passed to the inherited handleExtras before the
                // wrapper is created.
                handleExtras(nativeAd.getMediaExtraInfo());
                // The wrapper holds the SDK ad, the current listener and this loader, and it is
                // stored before onAdLoaded fires so that it is ready when listeners react.
                setWrapper(TtNativeAdLoader.this, new CsjNativeAd(nativeAd, getListener(TtNativeAdLoader.this), TtNativeAdLoader.this));
                Logger2.info(getAdId(TtNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Loading without a listener still stores the ad and the wrapper; only the
                // notification is skipped.
                if (getListenerOrNull(TtNativeAdLoader.this) != null) {
                    getAdListener(TtNativeAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971686L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        bindActivitySuper(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request for one native ad at 600 by 257 pixels, with deep links enabled and posId
     * as the code id. bidAdm is attached only when it is non-empty, so a plain load and a bid-won
     * load share this builder.
     */
    public final AdSlot buildNativeAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Inherited builder settings are applied last, so they can override the fixed values
        // above.
        applyBuilderParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }
}
