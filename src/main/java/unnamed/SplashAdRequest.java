/*
 * Loads a CSJ splash ad as a bidding task, forwards the SDK's render, show, click and close
 * callbacks to the AdListener, and draws the ad into the ViewState container. The rendered ad is
 * stored in splashAd by the render-success callback. showAd, getAdObject and getAdInfo all read
 * it, so showAd does nothing until a render has succeeded. When useIcon is set, showAd fills the
 * shared SplashAdHelper singleton with the view, position and window size, and ClickEyeListener
 * attaches the shrunken floating view from it. The close callbacks and ClickEyeListener then reset
 * that helper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class SplashAdRequest extends CsjBiddingTask {
    /**
     * Null until onSplashRenderSuccess runs; showAd checks it before drawing.
     */
    public CSJSplashAd splashAd;
    public ClickEyeListener clickEyeListener;
    /**
     * Set only in showAd's useIcon branch, to the SplashAdHelper singleton; handleSplashClose
     * reads it.
     */
    public SplashAdHelper clickEyeManager;
    public final boolean useIcon;

    public SplashAdRequest(
            Context contextRef,
            BaseAdLoader2 adLoader,
            PositionConfigBean.PositionConfigItem localAdPosItem,
            AdListener listener,
            ViewState targetState,
            String localAdPosId) {
        super(contextRef, adLoader, localAdPosItem, listener, targetState, localAdPosId);
        // Fixed per ad position; it picks the slot builder and whether the floating-view handoff
        // happens.
        this.useIcon = localAdPosItem.isUseIcon();
    }

    /**
     * Called on every close. It only logs, plus a debug-mode toast when the floating view was
     * expected but never shown. Listener calls and helper resets happen in onSplashAdClose.
     */
    private void handleSplashClose() {
        if (useIcon && clickEyeManager != null) {
            boolean shown = clickEyeManager.isShown;
            String message = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + shown;
            AppLogger2.warn(null, message);
            // 调试模式下提示悬浮窗未展示
            if (DebugConfig.isDebugMode() && !shown) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            AppLogger2.debug(null, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With useIcon the size starts at 1080x1920. A laid-out container replaces it with its own
     * size; an unmeasured one (0x0) falls back to the app screen size. A null container keeps
     * 1080x1920. Without useIcon the base class slot is used.
     */
    public final AdSlot buildSplashAdSlot() {
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(this.codeId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int viewWidth = container.getWidth();
                int viewHeight = container.getHeight();
                if (viewWidth > 0 && viewHeight > 0) {
                    builder.setImageAcceptedSize(viewWidth, viewHeight);
                } else {
                    //拿屏幕宽高适配
                    int screenWidth = ScreenUtils.getAppScreenWidth();
                    int screenHeight = ScreenUtils.getAppScreenHeight();
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                }
            }
            // The bid adm is attached only when the bid response supplied a non-empty one.
            if (!TextUtils.isEmpty(this.bidAdm)) {
                builder.withBid(this.bidAdm);
            }
            applyBuilderParams(builder);
            return builder.build();
        }
        return buildAdSlot();
    }

    @Override
    public String getBidToken() {
        // Uses the same slot builder as onLoadComplete, so the token request and the load describe
        // the same slot.
        return TTAdSdk.getAdManager().getBiddingToken(buildSplashAdSlot(), true, 3);
    }

    @Override
    public void onLoadComplete() {
        AdSlot adSlot = buildSplashAdSlot();
        TTAdNative adCreator = createAdNative2();
        // The 5000 passed after the listener is the load timeout given to the SDK.
        adCreator.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                AppLogger2.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                // Stored here, not in onSplashLoadSuccess, so showAd only ever sees a rendered ad.
                SplashAdRequest.this.splashAd = splashAd;
                handleExtras(splashAd.getMediaExtraInfo());
                // 通知外部自定义逻辑
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // 返回 应用类广告的交互类型；
                // interactionType == 4为下载类广告，
                int interactionType = splashAd.getInteractionType();
                if (interactionType == 4) {
                    splashAd.setDownloadListener(new AppDownloadCallback());
                }
                // Registered per rendered ad; each SDK event is logged and then passed to
                // adListener when one is set.
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        AppLogger2.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        AppLogger2.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        AppLogger2.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + closeType);
                        handleSplashClose();
                        if (closeType == 1) {
                            AppLogger2.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            AppLogger2.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdDismissed();
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 3) {
                            AppLogger2.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                        // If the floating view never appeared, the helper state recorded in showAd
                        // is reset here. Once it has appeared, onSplashClickEyeClose does the
                        // reset instead.
                        boolean shown = SplashAdHelper.getInstance().isShown;
                        if (useIcon && !shown) {
                            SplashAdHelper.getInstance().reset();
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
                // Render and load failures take the same path: clear the load state, then record
                // the error as code, separator and message.
                clearLoadState();
                recordLoadError(error.getCode() + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + error.getMsg());
                AppLogger2.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashLoadSuccess() {
                //开屏加载成功
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                clearLoadState();
                recordLoadError(error.getCode() + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + error.getMsg());
                AppLogger2.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }, 5000);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void showAd(Activity activity) {
        // Returns silently when nothing has rendered yet or there is no container to draw into.
        if (splashAd == null || viewState == null || viewState.getContainer() == null) {
            return;
        }
        // 将开屏广告View添加到自定义的ViewGroup中
        splashAd.showSplashView(viewState.getContainer());

        if (useIcon) {
            AppLogger2.warn(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            // 获取开屏广告的View
            View splashView = splashAd.getSplashView();
            if (splashView != null) {
                // The container's locked flag becomes the listener's useIcon field, which later
                // gates the attach in onSplashClickEyeReadyToShow.
                clickEyeListener = new ClickEyeListener(activity, splashAd, viewState.getContainer(), splashView, viewState.isLocked());
                splashAd.setSplashClickEyeListener(clickEyeListener);
                clickEyeManager = SplashAdHelper.getInstance();
                View decorView = activity.getWindow().getDecorView();
                // 记录开屏View及其位置、窗口尺寸
                clickEyeManager.splashAdRef = new SoftReference<>(splashAd);
                clickEyeManager.splashView = splashView;
                // Writes into the helper's existing location array; it records the splash view's
                // on-screen position at show time.
                splashView.getLocationOnScreen(clickEyeManager.location);
                clickEyeManager.defaultWidth = decorView.getWidth();
                clickEyeManager.defaultHeight = decorView.getHeight();
                Context context = AppSdk.getContext();
                // The shorter display side is used for the fallback size below.
                int min = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                        context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                SoftReference<CSJSplashAd> splashAdRef = clickEyeManager.splashAdRef;
                // 计算悬浮窗尺寸，SDK未给出时按屏幕短边的30%、16:9计算
                if (splashAdRef != null && splashAdRef.get() != null
                        && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                    clickEyeManager.frameWidth = DensityUtils.dp2px(context, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                    clickEyeManager.frameHeight = DensityUtils.dp2px(context, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                } else {
                    // Fallback example: a short side of 1080 gives a width of round(324.0) = 324
                    // and a height of round(324 × 16 / 9) = 576.
                    clickEyeManager.frameHeight = Math.round((clickEyeManager.frameWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
                }
            }
        } else {
            AppLogger2.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // 通过反射读取广告内部的 media extra 数据
        Object bridge = ReflectUtils.reflect(this.splashAd)
                .field(lll11li.li1llI1ll(new byte[]{}, new byte[]{})).get();
        Object adInfos = ReflectUtils.reflect(bridge)
                .field(lll11li.li1llI1ll(new byte[]{}, new byte[]{})).get();
        JSONObject mediaExtra = ReflectUtils.reflect(adInfos)
                .method(lll11li.li1llI1ll(new byte[]{}, new byte[]{})).get();
        return mediaExtra;
    }

    /**
     * Receives the SDK's floating-view callbacks for one shown ad. The activity is held softly so
     * the listener does not keep the screen alive.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Holds the container's locked flag passed by showAd, not the position's useIcon setting.
         */
        public boolean useIcon = false;
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;

        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean locked) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.useIcon = locked;
        }

        @Override
        public void onSplashClickEyeClick() {
            //sp回调当点击悬浮球的回调
            AppLogger2.debug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                    lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            //当悬浮球关闭的回调
            AppLogger2.debug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                    lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            // Closing the floating view always resets the shared helper, whatever its isShown
            // value.
            SplashAdHelper helper = SplashAdHelper.getInstance();
            boolean shown = helper.isShown;
            helper.reset();
        }

        /**
         *  悬浮球准备展示的回调，这里把开屏View传递出来
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            AppLogger2.debug(lll11li.li1llI1ll(new byte[]{}, new byte[]{}),
                    lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            // Marked shown before the checks below, so handleSplashClose and the close callback
            // treat the handoff as shown even if the attach is skipped.
            SplashAdHelper.getInstance().isShown = true;
            // 在这里展示悬浮view， 并设置联动view的高、度
            if (activityRef.get() != null && this.splashAd != null && this.container != null && useIcon) {
                SplashAdHelper.getInstance().attachWithAnimation(splashView, this.container
                        , new SplashClickEyeHandler(this, splashAd));
            }
        }
    }
}
