/*
 * Loads and shows one express banner ad through the open ad SDK as a bidding task. buildAdSlot
 * sizes the request from the container and attaches any bid markup. Both the bidding token and the
 * actual load use it. The load callback keeps the first returned ad and registers its listeners.
 * It then starts rendering and forwards render results to adListener. showAd later adds the
 * rendered view to the container once, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends CsjBiddingTask {
    /**
     * Height passed to setExpressViewAcceptedSize; nothing in this class changes it from 0.
     */
    public int expressHeight = 0;
    /**
     * Set from the first ad of a successful load, cleared by destroy; showAd and getAdInfo read
     * it.
     */
    public TTNativeExpressAd expressAd;

    public ExpressBannerAd(
            Context context,
            BaseAdLoader2 adLoader,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener adListener,
            ViewState adContainer,
            String logTag
    ) {
        super(context, adLoader, configItem, adListener, adContainer, logTag);
    }

    /**
     * Called by both getBidToken and onLoadComplete, so the token and the load request use the
     * same code id and sizes.
     */
    public final AdSlot buildAdSlot() {
        // Use the container's inner width when it is known, otherwise a default width
        int expressWidth = 320;
        ViewState containerRoot = adContainer;
        if (containerRoot != null && containerRoot.getContainer() != null) {
            ViewGroup container = containerRoot.getContainer();
            expressWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            // A container not yet laid out reports width 0, so 0 minus its paddings is not
            // positive and the 320 default is kept.
            if (expressWidth <= 0) {
                expressWidth = 320;
            } else {
                expressWidth = DisplayUtil.floatToIntTimed(expressWidth);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320);
        // Only a non-empty bidAdm is attached; null or empty leaves the slot without bid data.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after the fixed settings, so the extra parameters are applied to the builder just
        // before build.
        applyBuilderParams(builder);
        return builder.build();
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a field of expressAd, then a field of that value, then calls a method on the
        // result and casts it to JSONObject; any failed lookup propagates through the declared
        // Throwable.
        return (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(
                                expressAd
                        ).field(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        ).get()
                ).field(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ).get()
        ).method(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ).get();
    }

    @Override
    public String getBidToken() {
        // The slot is rebuilt here, so the token reflects the container width at the time of the
        // call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
    }

    @Override
    public void onLoadComplete() {
        //创建广告请求参数AdSlot
        AdSlot adSlot = buildAdSlot();
        //创建TTAdNative对象
        TTAdNative ttAdNative = createAdNative2();
        //请求广告，对请求回调的广告作渲染处理
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                reportError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The error code and message are reported first, then the load is marked failed.
                notifyLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // With no ads, neither notifyLoadFailed nor any adListener callback runs.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is kept, matching the single-ad count requested in
                // buildAdSlot.
                expressAd = ads.get(0);
                handleExtras(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AppDownloadCallback());
                // Kept in a field so it can be set again before the ad view is attached
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        shown = false;
                        loading = false;
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is reported the same way as a failed load.
                        notifyLoadFailed();
                        AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // adListener learns of a loaded ad only once rendering succeeds, not when
                        // the load callback arrives.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                //调用render方法后sdk才会开始渲染banner
                expressAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // The parent check means a view already in a container is not added again, so repeated
        // showAd calls do nothing.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (adContainer != null && adContainer.getContainer() != null) {
                // Register the listeners again before adding the ad view to the container
                expressAd.setDownloadListener(new AppDownloadCallback());
                expressAd.setExpressInteractionListener(expressInteractionListener);
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Choosing a dislike reason removes the ad view from its parent and
                        // reports the ad as closed; cancel and show are ignored.
                        if (expressAd != null) {
                            ViewUtils2.removeFromParent(expressAd.getExpressAdView());
                        }
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
                View adView = expressAd.getExpressAdView();
                adContainer.getContainer().addView(adView);
            }
        }
    }

    @Override
    public void destroy() {
        // After the base cleanup the SDK ad is destroyed and the field cleared, so later showAd
        // calls skip it.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    /**
     * Created in the load callback and reused by showAd; it stays null until an ad has loaded.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

}
