/*
 * Loads one feed ad through the openadsdk library and exposes it to the rest of the ad layer.
 * getBidToken and onLoadComplete both build their request with buildAdSlot. When the load
 * succeeds, the callback keeps the first returned ad in feedAd, wraps it in adData and then
 * notifies the listener. getAdInfo reads raw data from that stored ad, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class FeedAd extends CsjBiddingTask {
    /**
     * This is null until a load succeeds, and destroy sets it back to null; getAdInfo reads from
     * it, so it only has data after onFeedAdLoad has stored an ad.
     */
    public TTFeedAd feedAd;

    public FeedAd(Context context, BaseAdLoader2 adLoader, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewState viewState, String positionId) {
        super(context, adLoader, config, listener, viewState, positionId);
        // Because this is set in the constructor, every slot built by buildAdSlot for this task
        // calls supportRenderControl.
        this.renderControlEnabled = true;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971703L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    @Override
    public void onLoadComplete() {
        long startTime = System.currentTimeMillis();
        TTAdNative ttAdNative = createAdNative();
        ttAdNative.loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                finishLoad();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971668L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // A null or empty list only calls finishLoad; neither notifyLoadFailed nor
                // onAdLoaded runs, so nothing is reported for this case.
                if (list == null || list.isEmpty()) {
                    finishLoad();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971668L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, which matches setAdCount(1) in buildAdSlot; adData
                // wraps it together with the listener and this task.
                feedAd = list.get(0);
                adData = new CsjNativeAd(feedAd, listener, FeedAd.this);
                // Extras are handled before the listener is told, so the media extra info is
                // already processed when onAdLoaded fires.
                handleExtras(list.get(0).getMediaExtraInfo());
                // The listener may be null, and the loaded ad is stored either way.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971668L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971703L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        bindActivity();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971703L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971703L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks for one ad with deep links, a 640 by 320 image size, orientation 1 and the parent's
     * user id and media extra. applyBuilderParams then adds its values, and after that come render
     * control and the bid. For example, a null or empty bidAdm skips withBid, so a plain load
     * carries no bid payload.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        applyBuilderParams(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971703L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    // Walks the SDK's internal fields by reflection to reach the ad's raw JSON
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Follows three fields in a row starting from feedAd, calls a method on the last object
        // and casts its result to JSONObject; a failed lookup or a wrong type propagates to the
        // caller through throws Throwable.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971703L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

}
