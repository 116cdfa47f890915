/*
 * Loads a single draw-feed ad through the ad SDK and exposes it through the shared bidding-task
 * base class. getBidToken asks the SDK ad manager for a bidding token for the slot from
 * buildAdSlot. onLoadComplete then requests ads for a slot from the same method and handles the
 * result asynchronously. On success the first ad is stored, wrapped as adData and reported to
 * adListener; on an empty result or an error, the load state is reset and a failure is reported.
 * bindActivity and getAdInfo dereference drawFeedAd without a null check, so they must run only
 * after a successful load, and destroy releases the ad before the base class cleans up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends CsjBiddingTask  {
    /**
     * Null until onDrawFeedAdLoad stores the first returned ad, and it stays null if the load
     * fails.
     */
    public TTDrawFeedAd drawFeedAd;


    public DrawFeedAdLoader(Context context, BaseAdLoader2 adConfig,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener listener, ViewState adCallback, String logTag) {
        super(context, adConfig, positionConfigItem, listener, adCallback, logTag);
    }
    @Override
    public void destroy() {
     long threadStartTime=System.currentTimeMillis();
        // destroy can run before any ad has loaded, so the ad is released only when present.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        // The ad's own resources are released first, then the base class cleanup runs.
        super.destroy();
     long threadT=System.currentTimeMillis()-threadStartTime;
            if (threadT > 1709745971671l) {
                System.out.println(threadT+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
}

    @Override
    public String getBidToken() {
        long threadStartTime=System.currentTimeMillis();
        // The token is built for the same slot description that onLoadComplete later loads, via
        // buildAdSlot.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long threadT= System.currentTimeMillis()-threadStartTime;
            if (threadT > 1709745971670l) {
                System.out.println(threadT+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
return biddingToken;
    }

    @Override
    public void onLoadComplete() {
       long threadStartTime= System.currentTimeMillis();
            // The load is asynchronous: this method returns at once, and the outcome arrives in
            // one of the two callbacks below.
            createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
                @Override
                public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
            long threadStartTime= System.currentTimeMillis();
                    // A null or empty list counts as a failure, just like onError: the load state
                    // is reset first, then the failure is reported.
                    if (ads == null || ads.isEmpty()) {
                        resetLoadState();
                        notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
           long threadT=System.currentTimeMillis()-threadStartTime;
            if (threadT > 1709745971687l) {
                System.out.println(threadT+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
                        return;
                    }
                    // Only the first ad is kept, and any further ads in the list are ignored.
                    drawFeedAd = ads.get(0);
                    // The ad's media extra info goes to the base class before the ad is wrapped.
                    handleExtras(drawFeedAd.getMediaExtraInfo());

                    // 允许打断视频播放
                    drawFeedAd.setCanInterruptVideoPlay(true);
                    // The wrapper receives the ad, the listener and this loader, and becomes the
                    // adData that callers read.
                    adData = new CsjNativeAd(drawFeedAd, adListener,  DrawFeedAdLoader.this);

                    // The listener is optional, so a successful load with no listener simply
                    // stores the ad.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
long threadT=System.currentTimeMillis()-threadStartTime;
            if (threadT > 1709745971687l) {
                System.out.println(threadT+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
}

                @Override
                public void onError(int code, String message) {
            long threadStartTime= System.currentTimeMillis();
                    resetLoadState();
                    // The failure text joins the SDK error code, a decoded separator and the SDK
                    // message in that order.
                    notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
long threadT=System.currentTimeMillis()-threadStartTime;
            if (threadT > 1709745971687l) {
                System.out.println(threadT+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
}
            });
long threadT=System.currentTimeMillis()-threadStartTime;
            if (threadT > 1709745971670l) {
                System.out.println(threadT+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
}

    @Override
    public Object getAdInfo() throws Throwable {
        long threadStartTime=System.currentTimeMillis();
        // Reads a field of drawFeedAd, then a field of that object, then calls a method on the
        // result and casts it to JSONObject. Any reflection failure reaches the caller, which is
        // why the method declares Throwable, and a null drawFeedAd fails at the first step.
        JSONObject satisfyObject = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(drawFeedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
     long threadT= System.currentTimeMillis()-threadStartTime;
            if (threadT > 1709745971671l) {
                System.out.println(threadT+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
return satisfyObject;
    }

    @Override
    public AdView2 wrapResponse(AdView2 adWrapper) {
        long threadStartTime=System.currentTimeMillis(); // 记录方法开始执行时的毫秒时间戳

        // 先交给父类处理
        AdView2 finalWrapper = super.wrapResponse(adWrapper);

        // 如果父类已返回 BannerAdView，直接返回
        if (finalWrapper instanceof BannerAdView) {
            long threadT=System.currentTimeMillis()-threadStartTime;
            if (threadT > 1709745971670l) {
                System.out.println(threadT+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
return finalWrapper;
        }

        // 如果没有容器，则不需要包装
        ViewGroup container = adCallback != null ? adCallback.getContainer() : null;
        if (container == null) {
            long threadT=System.currentTimeMillis()-threadStartTime;
            if (threadT > 1709745971670l) {
                System.out.println(threadT+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
return finalWrapper;
        }

        // 用容器包装成 BannerAdView
        BannerAdView bannerAdView = new BannerAdView(context, container);
        // Gradient colours are set only when getSizes returns a non-null value.
        if (adCallback.getSizes() != null) {
            bannerAdView.setGradientColors(adCallback.getSizes());
        }
        // A count of 0 is treated as unset, so the button text colour keeps its default.
        if (adCallback.getCount() != 0) {
            bannerAdView.setBtnTextColor(adCallback.getCount());
        }
        long threadT=System.currentTimeMillis()-threadStartTime;
            if (threadT > 1709745971670l) {
                System.out.println(threadT+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
return bannerAdView;
    }

    @Override
    public void bindActivity(Activity activity) {
     long threadStartTime=System.currentTimeMillis();
        if (activity != null) {
            // drawFeedAd is not null-checked here, so calling this before a successful load throws
            // when the activity is non-null.
            drawFeedAd.setActivityForDownloadApp(activity);
        }

        // 渲染广告
        renderAd();
      long threadT=System.currentTimeMillis()-threadStartTime;
            if (threadT > 1709745971670l) {
                System.out.println(threadT+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
}



}
