/*
 * Loads one template-rendered native ad from the bytedance openadsdk, renders it, and later places
 * the rendered view into the container held by viewState. onLoadComplete builds the request with
 * buildExpressAdSlot and starts the load; a successful load keeps the first ad, installs an
 * interaction listener and calls render. The loaded callback is raised only in onRenderSuccess,
 * after adView, width and height are stored, so showAd must come after that callback to have a
 * view to attach. Every SDK callback reaches the shared adListener, tag and failure reporting
 * through the small static accessors at the top. destroy releases the SDK ad and clears expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TTExpressAdLoader extends CsjBiddingTask {

    /**
     * The single ad kept from the last successful load; it is null before loading, after destroy,
     * and when the load returned no ads.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Built once per successful load and set on expressAd again in showAd, so the same click, show
     * and render handling stays in place when the ad is shown.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Rendered view handed over by onRenderSuccess; showAd attaches it only while it has no
     * parent, so a second call does not add it twice.
     */
    public View adView;

    /**
     * Rendered size from onRenderSuccess after conversion through FloatBitsTimer; showAd uses an
     * explicit size only when both this and height are above zero.
     */
    public int width;
    public int height;

    public TTExpressAdLoader(Context context, BaseAdLoader2 adLoader, PositionConfigBean.PositionConfigItem adPosition, AdListener adListener, ViewState viewState, String adm) {
        super(context, adLoader, adPosition, adListener, viewState, adm);
    }

    /**
     * Render-failure path: marks the load as failed through the inherited notifyLoadFailed, after
     * reportRenderFailure has recorded the message.
     */
    public static void clearAfterRenderFailure(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the render error text, built from the SDK code and message, to the inherited
     * recordLoadError.
     */
    public static void reportRenderFailure(TTExpressAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordLoadError(message);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accessors like this one return the shared adListener field unchanged; callbacks call a Check
     * variant for the null test and then a second accessor for the call, and both read the same
     * field.
     */
    public static AdListener getShowListenerCheck(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Called from onError after the error has been recorded and logged, so the failure notice is
     * the last step of that path.
     */
    public static void clearAfterLoadFailure(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accessors like this return the inherited tag so each callback logs under the loader's own
     * tag.
     */
    public static String getErrorTag(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.tag;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Records the load error text, built from the error code and SDK message, before the failure
     * is signalled.
     */
    public static void reportLoadFailure(TTExpressAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordLoadError(message);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderErrorTag(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.tag;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener getClickListener(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowListener(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowTag(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.tag;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener getCloseListener(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseListenerCheck(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getLoadListener(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used when the SDK reports success but the list is null or empty, so that case also ends as a
     * load failure.
     */
    public static void clearAfterNoAd(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadTag(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.tag;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener getLoadListenerCheck(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickListenerCheck(TTExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * 启动广告流程
     *
     */
    @Override
    public void onLoadComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same request builder is used by getBidToken, so a bid token and the load that
        // follows describe the same slot size and code id.
        AdSlot adSlot = buildExpressAdSlot();
        // The listener below is the only place the load result arrives; nothing is reported to
        // adListener until one of its methods runs.
        TTAdNative ad = createAdNative2();
        // 原生广告，模板渲染
        ad.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The failure is recorded first, then logged, then signalled through
                // clearAfterLoadFailure; callers that act on the failure notice can therefore read
                // the recorded message.
                reportLoadFailure(TTExpressAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLogger2.error(getErrorTag(TTExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                clearAfterLoadFailure(TTExpressAdLoader.this);

                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1709745971672L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is handled like a load error, although nothing is recorded
                // through recordLoadError on this path.
                if (ads == null || ads.isEmpty()) {
                    clearAfterNoAd(TTExpressAdLoader.this);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long j = currentTimeMillis2 - currentTimeMillis;
                    if (j > 1709745971672L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }

                AppLogger2.info(getLoadTag(TTExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 加载成功
                expressAd = ads.get(0);
                // Media extra info from the first ad goes to the inherited handleExtras before
                // rendering, so anything it sets is ready by the time onRenderSuccess fires.
                handleExtras(expressAd.getMediaExtraInfo());
                // A fresh AppDownloadCallback is attached here and again in showAd.
                expressAd.setDownloadListener(new AppDownloadCallback());

                // 调用render方法开始渲染，并在渲染完成填充后，通过onRenderSuccess回调
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Click events are forwarded only when a listener is set; a missing
                        // listener drops the event silently.
                        if (getClickListenerCheck(TTExpressAdLoader.this) != null) {
                            getClickListener(TTExpressAdLoader.this).onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis();
                        long j2 = currentTimeMillis2 - currentTimeMillis;
                        if (j2 > 1709745971706L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (getShowListenerCheck(TTExpressAdLoader.this) != null) {
                            getShowListener(TTExpressAdLoader.this).onAdShowed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis();
                        long j2 = currentTimeMillis2 - currentTimeMillis;
                        if (j2 > 1709745971706L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger2.error(getRenderErrorTag(TTExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        reportRenderFailure(TTExpressAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        clearAfterRenderFailure(TTExpressAdLoader.this);

                        long currentTimeMillis2 = System.currentTimeMillis();
                        long j = currentTimeMillis2 - currentTimeMillis;
                        if (j > 1709745971706L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Storing the view and size before onAdLoaded means a listener that calls
                        // showAd from inside onAdLoaded already finds adView and the size set.
                        TTExpressAdLoader.this.adView = view;
                        TTExpressAdLoader.this.width = FloatBitsTimer.floatToIntBitsTimed(width);
                        TTExpressAdLoader.this.height = FloatBitsTimer.floatToIntBitsTimed(height);
                        AppLogger2.info(getShowTag(TTExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // This is the only point where a successful load is announced; a load that
                        // returns ads but never finishes rendering never calls onAdLoaded.
                        if (getLoadListenerCheck(TTExpressAdLoader.this) != null) {
                            getLoadListener(TTExpressAdLoader.this).onAdLoaded();
                        }

                        long currentTimeMillis2 = System.currentTimeMillis();
                        long j4 = currentTimeMillis2 - currentTimeMillis;
                        if (j4 > 1709745971706L) {
                            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be set before render so the render result reaches
                // onRenderSuccess or onRenderFail.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render(); // Call this after get ads.

                long currentTimeMillis2 = System.currentTimeMillis();
                long j3 = currentTimeMillis2 - currentTimeMillis;
                if (j3 > 1709745971672L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广告
     *
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without an activity, neither the dislike callback nor the wrapper FrameLayout can be
        // created, so the call logs and returns without showing anything.
        if (activity == null) {
            AppLogger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1709745971699L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The listeners are set again on each show, and the dislike callback is bound to the
        // activity passed to this call.
        if (expressAd != null) {
            expressAd.setDownloadListener(new AppDownloadCallback());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // expressAd is checked again here because destroy may have cleared it after
                    // the dislike dialog was opened.
                    if (expressAd != null) {
                        // Removing the SDK's express view from its parent hides the ad before
                        // adListener is told it was closed.
                        ViewUtils2.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (getCloseListenerCheck(TTExpressAdLoader.this) != null) {
                        getCloseListener(TTExpressAdLoader.this).onAdClosed();
                    }

                    long currentTimeMillis2 = System.currentTimeMillis();
                    long j = currentTimeMillis2 - currentTimeMillis;
                    if (j > 1709745971691L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long j = currentTimeMillis2 - currentTimeMillis;
                    if (j > 1709745971691L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long j = currentTimeMillis2 - currentTimeMillis;
                    if (j > 1709745971691L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // A parentless adView is added to the container inside a new centred FrameLayout; if the
        // view already has a parent, or there is no container, nothing is added.
        if (adView != null && adView.getParent() == null) {
            if (viewState != null && viewState.getContainer() != null) {
                ViewGroup container = viewState.getContainer();
                // The wrapper spans the container's width and is as tall as its content, so the ad
                // sits centred horizontally.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                FrameLayout adContainer = new FrameLayout(activity);
                layoutParams.gravity = Gravity.CENTER;
                container.addView(adContainer, layoutParams);
                // When the rendered size is known, for example 320 by 180, the ad gets exactly
                // that size centred in the wrapper; otherwise it is added with the FrameLayout
                // defaults.
                if (width > 0 && height > 0) {
                    FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(width, height);
                    adParams.gravity = Gravity.CENTER;
                    adContainer.addView(adView, adParams);
                } else {
                    adContainer.addView(adView);
                }
            }
        }

        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null when no ad is held; otherwise it reads a field of expressAd, a field of
        // that result, and calls a method on it, casting the final value to JSONObject. Because
        // the method declares Throwable, any failure in this reflective chain reaches the caller.
        JSONObject extra = expressAd == null ? null : (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's cleanup runs first, then the SDK ad is destroyed and dropped so a later
        // getAdInfo returns null; adView is left as it is.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }

        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token is requested for a slot built the same way as in onLoadComplete, including any
        // bidAdm already set.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildExpressAdSlot(), true, 5);

        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * 构建模板广告的请求参数，宽度取自容器，默认320
     */
    public final AdSlot buildExpressAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // 320 is used when there is no container or its inner width is not positive, for example
        // while the container has not been laid out yet and getWidth returns 0.
        int adWidth = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup container = viewState.getContainer();
            // Inner width excludes horizontal padding: a container 1080 wide with 24 padding on
            // each side gives 1032, which is then passed through FloatBitsTimer.
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                adWidth = FloatBitsTimer.floatToIntTimed(width);
            }
        }

        // 创建广告请求参数AdSlot
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                // 这里尽量能提供要渲染广告的父容器的宽度
                .setExpressViewAcceptedSize(adWidth, 0.0F)
                .setImageAcceptedSize(640, 320);

        // TextUtils.isEmpty is true for both null and empty strings, so withBid is used only when
        // a non-empty bid payload is present.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The inherited applyBuilderParams runs last, just before build, so any settings it makes
        // are applied on top of the ones above.
        applyBuilderParams(builder);

        AdSlot buildAdSlot = builder.build();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1709745971699L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildAdSlot;
    }
}
