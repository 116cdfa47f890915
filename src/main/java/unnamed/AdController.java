/*
 * Wraps one ad loader from the component manager's ad provider and adds a load timeout, a
 * post-show tip, a post-show dialog and an optional auto-hide. A caller builds the controller,
 * loads with loadAdWithTimeout, then shows the ad. The loader reports back through
 * AdListenerProxy, which cancels the pending timer, decides whether to forward each event and runs
 * the post-show steps before telling the caller's listener. The handler, timedOut, tipText,
 * dialogConfig and adHideDuration are shared by the public methods and the proxy. Under debug
 * settings the load and show methods bypass the loader and post simulated callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

/**
 * 广告控制器，负责统一管理广告加载、超时和展示。
 */
public class AdController {

    /**
     * 广告加载器
     */
    private final AdLoader3 adLoader;

    /**
     * 用于处理广告加载超时的Handler
     */
    private Handler handler = new Handler();

    /**
     * 代理广告加载监听，增加超时控制能力
     */
    private AdListenerProxy adListener;

    /**
     * 展示广告后显示的提示语
     */
    private String tipText;

    /**
     * 标识广告是否因超时而结束
     */
    private boolean timedOut = false;

    /**
     * 展示广告后的弹窗配置
     */
    private Dialog2.Config dialogConfig = null;

    /**
     * 广告展示后自动关闭的时长（毫秒），0 表示不自动关闭
     */
    private int adHideDuration = 0;

    /**
     * 使用指定请求参数构建控制器。
     */
    public AdController(AdRequest2 adRequest) {
        // Sets no listener, so adListener stays null: onTimeout and the simulated debug callbacks
        // notify nobody until setAdListener is called.
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(adRequest);
    }

    /**
     * 使用上下文和广告位构建控制器，并设置监听。
     */
    public AdController(Context context, String positionID, AdListener4 adListenerAdapter) {
        AdRequest2 adRequest = new AdRequest2();
        adRequest.setContext(context);
        adRequest.setPositionId(positionID);
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(adRequest);
        // The same proxy is kept in adListener so the timeout and debug paths can raise events
        // through it, and is given to the loader for its real events.
        adLoader.setListener(adListener = new AdListenerProxy(adLoader, adListenerAdapter));
    }

    /**
     * 使用上下文、广告位和Banner容器构建控制器，并设置监听。
     */
    public AdController(Context context, String positionID, ViewGroup bannerContainer, AdListener4 adListenerAdapter) {
        AdRequest2 adRequest = new AdRequest2();
        adRequest.setContext(context);
        adRequest.setPositionId(positionID);
        adRequest.setBannerContainer(bannerContainer);
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(adRequest);
        adLoader.setListener(adListener = new AdListenerProxy(adLoader, adListenerAdapter));
    }

    /**
     * 使用指定请求参数构建控制器，并设置监听。
     */
    public AdController(AdRequest2 adRequest, AdListener4 adListenerAdapter) {
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(adRequest);
        adLoader.setListener(adListener = new AdListenerProxy(adLoader, adListenerAdapter));
    }

    /**
     * 静态方法-预加载广告
     * @param param 广告参数
     * @param delay 延迟加载时间（毫秒）
     */
    public static void preLoadAd(final AdRequest2 param, final int delay) {
        // Each preload builds its own loader through the provider and drops it after load(), so it
        // never reaches this controller's listener or timeout; a delay of zero or less loads at
        // once on the calling thread.
        if (delay > 0) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //预加载
                    ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(param).load();
                }
            }, delay);
        } else {
            //预加载
            ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(param).load();
        }
    }
    /**
     * 调试模式下直接通知监听器超时
     */
    private void cancelLoad() {

        // Routes through the proxy, which clears pending handler tasks and drops this event if
        // timedOut is still true from an earlier timeout, because the debug branch returns before
        // timedOut is reset.
        if(adListener != null) {
            adListener.onAdTimeout();
        }
    }

    /**
     * 判断广告是否已经准备好。
     */
    public boolean isReady() {

        return adLoader.isReady();
    }

    /**
     * 加载广告
     */
    public void loadAd() {

        // When AppSettings does not allow the prompt, nothing is loaded and no timeout is
        // scheduled, so the listener hears nothing.
        if (!AppSettings.getInstance().isEligibleForPrompt()) {
            return;
        }

        adLoader.load();
    }

    /**
     * 获取广告二级参数
     */
    public AdInfoHolder getAdResponse() {
        return adLoader.getAdInfo();
    }

    /**
     * 使用指定超时时间发起广告加载。
     */
    public void loadAdWithTimeout(long timeOut) {
        //清空上次未执行的消息
        handler.removeCallbacksAndMessages(null);
        //debug
        if (DebugConfig.isDebug() && MediaStoreConfig.getInstance().getProperty(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})).equals(StringDecoder.decode(new byte[]{},new byte[]{})
        )) {
            // Debug only: when the stored property matches the decoded value, the loader is
            // skipped and a timeout is reported after 2000 ms.
            ThreadUtil.postDelayed(this::cancelLoad, 2000);
            return;
        }else if (DebugConfig.isDebug() && DramaDebug.readDebugSwitch()) {
            // Debug only: a failure is reported after 2000 ms instead of loading.
            ThreadUtil.postDelayed(this::notifyFailed, 2000);
            return;
        }
        adLoader.prepareLoad();
        // Cleared before the timer is posted, so a flag left by an earlier timeout cannot drop
        // this load's first failure or timeout event.
        timedOut = false;
        //设置超时时间
        handler.postDelayed(this::onTimeout, timeOut);
    }

    /**
     * 缓存弹窗配置并开始展示广告。
     */
    public void showAdWithConfig(Activity activity, String textHint, Dialog2.Config dialogStyle) {
        //清空上次未执行的消息
        handler.removeCallbacksAndMessages(null);
        //debug
        if (DebugConfig.isDebug() && MediaStoreConfig.getInstance().getProperty(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})).equals(StringDecoder.decode(new byte[]{},new byte[]{})
                )) {
            // The simulated show reports shown and closed without storing textHint or dialogStyle,
            // so the proxy uses whatever tip or dialog configuration is still pending.
            ThreadUtil.postDelayed(this::showAdOnce, 1);
            return;
        }
        //准备展示
        tipText = textHint;
        // Both are consumed and reset to null in AdListenerProxy.onAdShown, so each applies to one
        // show only.
        dialogConfig = dialogStyle;
        adLoader.showAd(activity);
    }

    /**
     * 暂停广告
     */
    public void pauseAd() {

        adLoader.pause();
    }

    /**
     * 销毁广告资源。
     */
    public void destroy() {

        adLoader.destroy();
    }

    /**
     * 开始广告。
     */
    public void startAd() {

        adLoader.start();
    }

    /**
     * 回收广告。
     */
    public void recycle() {

        adLoader.recycle();
    }

    /**
     * Set listener to watch ad state changes
     *
     */
    public void setAdListener(AdListener4 listener) {

        adListener = new AdListenerProxy(adLoader, listener);

        // The new proxy replaces the previous one in adListener and is registered on the loader's
        // request rather than through adLoader.setListener as in the constructors.
        adLoader.getAdRequest().setAdListener(adListener);
    }

    /**
     * 使用默认超时时间发起广告加载。
     */
    public void loadAdWithDefaultTimeout() {

        // After 5000 ms onTimeout reports a failure unless the loader reports loaded, failed or
        // timed out first.
        loadAdWithTimeout(5000L);
    }

    /**
     * 展示广告，并在展示后弹出带提示语的弹窗。
     */
    public void showDialogAd(Activity activity, String dialogPrompt) {
        //清空上次未执行的消息
        handler.removeCallbacksAndMessages(null);
        //debug
        if (DebugConfig.isDebug() && MediaStoreConfig.getInstance().getProperty(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})).equals(StringDecoder.decode(new byte[]{},new byte[]{})
                )) {
            ThreadUtil.postDelayed(this::showAdFromDialog, 1);
            return;
        }
        //准备展示
        final Dialog2.Config dialogConfig = new Dialog2.Config();
        // The field is assigned before content is filled in; both names refer to the same object,
        // so the proxy still sees the prompt.
        this.dialogConfig = dialogConfig;
        //创建弹窗
        dialogConfig.duration = -1L;
        dialogConfig.content = dialogPrompt;
        adLoader.showAd(activity);
    }

    /**
     * 在指定Activity中展示广告。
     */
    public void showAdIn(Activity activity) {
        showAdWithTip(activity, null);
    }

    /**
     * 直接展示带提示语的广告。
     */
    public void showAdWithTip(Activity activity, String tip) {
        //清空上次未执行的消息
        handler.removeCallbacksAndMessages(null);
        //debug
        if (DebugConfig.isDebug() && MediaStoreConfig.getInstance().getProperty(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})).equals(StringDecoder.decode(new byte[]{},new byte[]{})
                )) {
            ThreadUtil.postDelayed(this::showAdFromTip, 1);
            return;
        }
        //准备展示
        tipText = tip;
        adLoader.showAd(activity);
    }

    /**
     * 设置广告展示后自动关闭的时长（毫秒）。
     */
    public void setAdHideDuration(int duration) {
        adHideDuration = duration;
    }

    /**
     * 获取当前请求使用的广告参数。
     */
    public AdRequest2 getAdParams() {
        return adLoader.getAdRequest();
    }

    /**
     * Worked order: the proxy's onAdFailed runs first while timedOut is still false, so the caller
     * hears the failure; then timedOut is set, and the loader's own later failure or timeout is
     * dropped once and resets the flag.
     */
    private void onTimeout() {
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        // Set even when adListener is null, so the next failure or timeout from the loader is
        // still dropped.
        timedOut = true;
    }

    /**
     * 展示带弹窗提示的广告。
     */
    private void showAdFromDialog() {

        if(adListener != null) {
            // Calling shown then closed on the proxy runs the real post-show steps: slot count,
            // tip, dialog and auto-hide timer.
            adListener.onAdShown();
            adListener.onAdClosed();
        }
    }

    /**
     * 展示带提示气泡的广告。
     */
    private void showAdFromTip() {

        if(adListener != null) {
            adListener.onAdShown();
            adListener.onAdClosed();
        }
    }

    /**
     * 通告失败逻辑。
     */
    private void notifyFailed() {

        if(adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 直接展示广告并触发完成回调。
     */
    private void showAdOnce() {

        if(adListener != null) {
            adListener.onAdShown();
            adListener.onAdClosed();
        }
    }

    /**
     * An inner class, so its handlers read and write the controller's handler, timedOut, tipText,
     * dialogConfig and adHideDuration; userListener must be non-null because every event is
     * forwarded to it without a check.
     */
    public class AdListenerProxy extends AdListener4 {

        private final AdListener4 userListener;
        private final AdLoader3 adLoader;

        public AdListenerProxy(AdLoader3 adLoader, AdListener4 userListener) {
            this.adLoader = adLoader;
            this.userListener = userListener;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();

            // Cancels the pending onTimeout so a successful load is not later reported as failed;
            // any pending auto-hide on the same handler is cancelled too.
            handler.removeCallbacksAndMessages(null);
            userListener.onAdLoaded();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();

            userListener.onAdClicked();
        }

        @Override
        public void onAdTimeout() {
            super.onAdTimeout();

            handler.removeCallbacksAndMessages(null);
            // Drops exactly one late event after onTimeout already reported failure, then clears
            // the flag so later events pass through.
            if(timedOut) {

                timedOut = false;
                return;
            }

            userListener.onAdTimeout();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();

            userListener.onAdClosed();
        }

        @Override
        public void onAdStarted() {
            super.onAdStarted();

            userListener.onAdStarted();
        }

        @Override
        public void onAdFailed(String errMsg) {
            super.onAdFailed(errMsg);

            handler.removeCallbacksAndMessages(null);
            // Same one-shot drop as onAdTimeout; the timeout's own call arrives here before
            // timedOut is set, so it is forwarded.
            if(timedOut) {

                timedOut = false;
                return;
            }

            userListener.onAdFailed(errMsg);
        }

        @Override
        public void onAdPaused() {
            super.onAdPaused();

            userListener.onAdPaused();
        }

        @Override
        public void onAdResumed() {
            super.onAdResumed();

            userListener.onAdResumed();
        }

        @Override
        public void onAdDisplayed() {
            super.onAdDisplayed();

            userListener.onAdDisplayed();
        }

        @Override
        public void onAdShown() {
            super.onAdShown();
            //记录次数
            if(adLoader.getAdRequest() != null && adLoader.getAdRequest().getSlotId() != null) {
                // Counts shows per slot id; the count is skipped when the request or slot id is
                // null.
                AppPrefsStore.INSTANCE.incrementCountFor(adLoader.getAdRequest().getSlotId());
            }
            //展示提示
            if (!TextUtils.isEmpty(tipText)) {
                // The tip is bound to the top activity at show time; with no activity it is
                // discarded, since tipText is cleared either way.
                Activity activity = ActivityUtils.getTopActivity();

                if(activity != null) {
                    AdTipView tip = new AdTipView(activity);
                    tip.bind(getAdParams().getSlotId(), tipText, null);
                    tip.show(getAdParams().getSlotId());
                }

                tipText = null;
            }

            //到时自动关闭
            if (adHideDuration > 0) {
                // Posted on the shared handler, so any later call that clears it, such as a new
                // load or show, or a loaded, failed or timeout event, also cancels this hide.
                handler.postDelayed(adLoader::hide, adHideDuration);
            }

            //展示弹窗
            if (dialogConfig != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if(activity != null) {
                    new Dialog2(activity).show(dialogConfig);
                }
                // Cleared even when no activity is available, so each configuration is shown at
                // most once.
                dialogConfig = null;
            }

            userListener.onAdShown();
        }

        @Override
        public void onAdCompleted() {
            super.onAdCompleted();

            userListener.onAdCompleted();
        }

        @Override
        public void onAdError(ItemInfo itemInfo) {
            super.onAdError(itemInfo);

            userListener.onAdError(itemInfo);
        }
    }

}
