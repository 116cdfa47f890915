/*
 * Loads and shows a single native feed ad from the bytedance openadsdk, built on CsjBiddingTask.
 * onLoadComplete builds an AdSlot through buildAdSlot7 and requests the ad. On success it keeps
 * the first TTNativeAd in nativeAd, wraps it in a CsjNativeAd stored as adWrapper, and notifies
 * the listener; an SDK error or an empty result resets the loading state and reports a failure
 * instead. getBidToken reuses the same slot settings to ask the SDK for a bidding token. The
 * static helpers let the anonymous SDK callback reach inherited fields and methods through an
 * explicit provider reference.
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

// 穿山甲信息流广告
public class NativeAdProvider extends CsjBiddingTask {

    /**
     * Assigned only in onNativeAdLoad, so it stays null until a load succeeds; destroy checks for
     * null, but getAdInfo reads it through reflection without a check.
     */
    public TTNativeAd nativeAd;

    public NativeAdProvider(Context context,
                            BaseAdLoader2 loader,
                            PositionConfigBean.PositionConfigItem positionConfig,
                            AdListener listener,
                            ViewState viewState,
                            String positionId) {
        super(context, loader, positionConfig, listener, viewState, positionId);
    }

    /**
     * getAdListener, getListener and getListenerRef all return the same adListener field with no
     * difference in behaviour.
     */
    public static AdListener getAdListener(NativeAdProvider provider) {
        long now = System.currentTimeMillis();
        AdListener listener = provider.adListener;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * resetLoadStateNoAd and resetLoadState both delegate to resetLoadingState; the load callbacks
     * call one of them just before reporting a failure.
     */
    public static void resetLoadStateNoAd(NativeAdProvider provider) {
        long now = System.currentTimeMillis();
        provider.resetLoadingState();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the wrapper it was given, so the assignment can also be used as a value.
     */
    public static NativeAdData setAdWrapper(NativeAdProvider provider, NativeAdData wrapper) {
        long now = System.currentTimeMillis();
        provider.adWrapper = wrapper;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    public static void resetLoadState(NativeAdProvider provider) {
        long now = System.currentTimeMillis();
        provider.resetLoadingState();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * failWithMessage and failWithError both pass the message to onLoadFailed unchanged.
     */
    public static void failWithMessage(NativeAdProvider provider, String message) {
        long now = System.currentTimeMillis();
        provider.onLoadFailed(message);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void failWithError(NativeAdProvider provider, String message) {
        long now = System.currentTimeMillis();
        provider.onLoadFailed(message);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionId(NativeAdProvider provider) {
        long now = System.currentTimeMillis();
        String positionId = provider.positionId;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getListener(NativeAdProvider provider) {
        long now = System.currentTimeMillis();
        AdListener listener = provider.adListener;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getListenerRef(NativeAdProvider provider) {
        long now = System.currentTimeMillis();
        AdListener listener = provider.adListener;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Requests one native ad of type 1 with a 600x257 image and deep links allowed. The bid adm is
     * attached only when it is non-empty, so a load without bidding skips withBid.
     * applyBuilderParams runs after these fixed settings, on the same builder, before build.
     */
    public final AdSlot buildAdSlot7() {
        long now = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        if(!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }
        applyBuilderParams(builder);
        AdSlot adSlot = builder.build();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }
    /**
     * Follows two fields by reflection from nativeAd, then invokes a method on the second object
     * to get a JSONObject. It is only meaningful after a successful load, and any reflection
     * failure propagates to the caller as a Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long now = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect(this.nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        obj = ReflectUtils.reflect(obj)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject json = ReflectUtils.reflect(obj)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * The SDK ad is destroyed before the parent's cleanup; the nativeAd field itself is not
     * cleared.
     */
    @Override
    public void destroy() {
        long now = System.currentTimeMillis();
        if(nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 这个接口提供给需要自定义加载流程的时候获取竞价需要的token
     */
    @Override
    public String getBidToken() {
        // A new slot is built for each call, so the token request sees the current codeId, the bid
        // adm and the builder parameters.
        long now = System.currentTimeMillis();
        // 获取bidding token
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 1);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * 加载广告
     */
    @Override
    public void onLoadComplete() {
        // Each call creates a new TTAdNative and a new callback. The result arrives later through
        // the callback, so the cost measured here covers only sending the request.
        long now = System.currentTimeMillis();
        // 加载原生信息流广告
        AdSlot adSlot = buildAdSlot7();
        final TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String message) {
                long now = System.currentTimeMillis();
                // The state is reset before the failure is reported, as on the empty-result path;
                // the failure text starts with the SDK error code i, followed by the SDK message.
                resetLoadState(NativeAdProvider.this);
                failWithError(NativeAdProvider.this,
                        i + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long cost = System.currentTimeMillis() - now;
                if (cost > 1709745971666L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long now = System.currentTimeMillis();
                // A null or empty list counts as a failed load and returns early, so nativeAd
                // keeps whatever value it had before.
                if(list== null || list.isEmpty()){
                    resetLoadStateNoAd(NativeAdProvider.this);
                    failWithMessage(NativeAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - now;
                    if (cost > 1709745971666L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 默认加载1条广告
                nativeAd = list.get(0);
                // 获取原生广告素材和mediaextra
                handleExtras(nativeAd.getMediaExtraInfo());
                // The wrapper gets the loaded ad, the current listener and this provider.
                setAdWrapper(NativeAdProvider.this, new CsjNativeAd(
                                nativeAd,
                                getAdListener(NativeAdProvider.this),
                                NativeAdProvider.this
                        )
                );
                AppLogger2.info(getPositionId(NativeAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdLoaded fires only when a listener is set; with a null listener a successful
                // load notifies no one.
                if (getListenerRef(NativeAdProvider.this) != null) {
                    getListener(NativeAdProvider.this).onAdLoaded();
                }
                long cost = System.currentTimeMillis() - now;
                if (cost > 1709745971666L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告
     */
    @Override
    public void showAd(Activity activity) {
        // The activity argument is not used; showing is left entirely to performShow.
        long now = System.currentTimeMillis();
        performShow();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
