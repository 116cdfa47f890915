/*
 * Loads a primary ad slot and, when a second code is given, a backup slot in parallel, then
 * reports the load result to an AdCallback as loaded, timed out, or retry after every slot failed.
 * Each loader's own listener records its state in atomic flags and forwards events to one shared
 * AdListener built in loadAd, which decides what reaches the callback. scheduleTimeouts arms two
 * main-thread timers: a window after which a loaded backup may report, and a hard timeout. Success
 * and timeout are settled under one lock so that once one is reported the other is not. show then
 * displays the loaded ad with the higher eCPM and arms an auto-close timer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告加载控制器
 * 并行加载主广告和备广告。
 */
public class FallbackAdController {
    public final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * -1 means not read yet; getCachedTimeout fills it in seconds from the splash timeout config,
     * and if that config itself returns -1 the read repeats on each call.
     */
    private int cachedTimeoutSeconds = -1;  // 缓存配置值
    /**
     * Stays -1 until a timer fires, then holds whole seconds, e.g. an adTimeout of 3000 ms gives
     * 3; the backup loader compares elapsedSeconds*1000 with getTimeoutMillis to tell whether its
     * window has passed.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);  // 当前耗时（整数秒）
    /**
     * Set only after callback.onAdLoaded has run; onLoadTimeout checks it so a timeout is not
     * reported after a success.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);  // 是否已回调加载成功

    // ===== 广告状态管理 =====
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);    // 主广告是否加载成功
    /**
     * Read by updateElapsed, the shared onAdFailed and show, so a backup that loaded while waiting
     * can still be reported or displayed later.
     */
    private final AtomicBoolean fallbackEnabled = new AtomicBoolean(false);  // 备广告是否加载成功
    /**
     * Checked together with secondaryFailed in the shared onAdFailed to tell when every configured
     * slot has failed.
     */
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);    // 主广告是否失败
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);  // 备广告是否失败

    // ===== 广告加载器管理 =====
    private AdLoader3 primaryLoader;    // 主广告加载器
    private AdLoader3 secondaryLoader;  // 备广告加载器
    /**
     * The loader chosen by the last show call, null when nothing was loaded; the auto-close timer
     * closes this one.
     */
    private AdLoader3 currentLoader;

    private AdCallback callback; // 回调

    // ==广告状态控制==
    private final AtomicBoolean adLoaded = new AtomicBoolean(false);  // 是否已触发加载超时

    // ===== 同步控制 =====
    private final Object lock = new Object(); // thread safe

    // 是否配置了备广告
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);


    /**
     * Carries both load timers from scheduleTimeouts; cancelTimeouts clears every post on it at
     * once.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Carries only the auto-close posted by show; display events of the primary loader clear it.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    // ===== 公共方法 =====
    public void loadAd(@NonNull Context activity,
                       @NonNull String primaryAdCode,
                       @Nullable String secondaryAdCode,
                       @NonNull ViewGroup containerView) {
        // Built before any loader starts so both loaders receive this same instance; callback is
        // read at call time, so setCallback may run before or after loadAd.
        adListener = new AdListener() {
            public boolean clicked = false;

            @Override
            public void onAdStateChanged(boolean visible) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onAdStateChanged(visible);
                }
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdVisibility(boolean visible) {
                // Visibility and change events are reported the same way as state changes,
                // carrying the loader's readiness flag.
                onAdStateChanged(visible);
            }


            @Override
            public void onAdChanged(boolean visible) {
                onAdStateChanged(visible);
            }

            @Override
            public void onAdImpression() {
                // An impression from either loader reaches the callback as onAdTriggered.
                if (callback != null) {
                    callback.onAdTriggered();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // With two slots a single failure decides nothing: if the other slot is still
                // pending, neither branch matches and the outcome waits for that slot or for the
                // timers. Example: primary fails while the backup loads; if the backup then fails
                // too, both flags are true and retry is reported.
                if(hasSecondary.get()){
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String logMessage = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + errorMsg;
                        // 双广告都失败时立即取消超时并重试
                        cancelTimeouts();
                        if (callback != null) {
                            callback.onAdRetry();
                        }
                    } else if (primaryLoaded.get() || fallbackEnabled.get())
                    {
                        // 任一广告已成功时经加载成功回调（只回调一次，超时后不回调）
                        cancelTimeouts();
                        // The other slot already loaded, so its success is reported now, even a
                        // backup still inside the window; onAdLoaded still stays silent if a
                        // timeout went out.
                        onAdLoaded();
                    }
                }else if(primaryFailed.get()){
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String logMessage = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + errorMsg;
                    // 没有备广告且主广告失败时立即取消超时并重试
                    cancelTimeouts();
                    if (callback != null) {
                        callback.onAdRetry();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // Shares the lock with onLoadTimeout so a racing success and timeout cannot both
                // be reported.
                synchronized (lock) {
                    // A timeout was already reported, so a late load stays silent.
                    if (adLoaded.get()) return;
                    // Clears both timers so neither the backup window nor the hard timeout fires
                    // after success.
                    cancelTimeouts();
                    // 加载成功只回调一次
                    if (callback != null && !cancelled.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        callback.onAdLoaded();
                        // Set after the call and only when a callback exists; with no callback, a
                        // later load or timeout can still report.
                        cancelled.set(true);
                    }
                }
            }
        };

        // Set before any load starts so that an early primary failure already knows a backup
        // exists and waits for it instead of reporting retry.
        if (!TextUtils.isEmpty(secondaryAdCode)) {
            hasSecondary.set(true);
        }
        loadPrimaryAd(activity, primaryAdCode, containerView, adListener);
        if (hasSecondary.get()) {
            loadSecondaryAd(activity, secondaryAdCode, containerView,adListener);
        }
    }

    /**
     * Releases both loaders and clears their fields; flags and timers keep their state.
     */
    public void destroy() {
        if (primaryLoader != null) {
            primaryLoader.destroy();
            primaryLoader = null;
        }
        if (secondaryLoader != null) {
            secondaryLoader.destroy();
            secondaryLoader = null;
        }
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }


    //region Timeout Methods
    public void cancelTimeouts() {
        // Removes both the backup-window timer and the hard timeout; the auto-close on
        // delayHandler is untouched.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Picks the primary alone, the backup alone, or, when both loaded, the one with the higher
     * eCPM. Example: primary 1.2 and backup 1.5 shows the backup. With nothing loaded, only the
     * pending auto-close is cleared.
     */
    public void show(Activity activityRef) {
        currentLoader = null;
        if (primaryLoaded.get()) {
            currentLoader = primaryLoader;
        }
        if (fallbackEnabled.get()) {
            if (currentLoader == null) {
                currentLoader = secondaryLoader;
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimeoutMillis()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                double primaryEcpm = currentLoader.getAdInfo().getEcpm();
                double secondaryEcpm = secondaryLoader.getAdInfo().getEcpm();
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryEcpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryEcpm;
                // Strictly greater, so equal eCPM keeps the primary.
                if (secondaryEcpm > primaryEcpm) {
                    currentLoader = secondaryLoader;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }
        if (currentLoader != null) {
            currentLoader.prepareShow();
            currentLoader.show(activityRef);
            String adSource = currentLoader.getAdData() != null ? currentLoader.getAdData().getSource() : "";
            String logMessage = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adSource;
            // Read as seconds with -1 meaning no auto-close; e.g. 5 closes the shown loader after
            // 5000 ms.
            int timeout = PollingConfig.getInstance().getStoredValue();
            if (timeout != -1) {
                // Keeps at most one auto-close pending; a repeated show restarts it.
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.postDelayed(() -> {
                    onCurrentLoaderTimeout(timeout);
                }, timeout * 1000L);
            }else {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }else{
            delayHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Must be called by the owner, since loadAd starts no timer; a repeat call replaces earlier
     * timers. Example: splash config 3 s and polling timeout 5000 ms post the window timer at 2990
     * ms and the hard timeout at 5000 ms.
     */
    public void scheduleTimeouts() {
        cancelTimeouts();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int dspTimeout = PollingConfig.getInstance().getTimeoutMs();
        int adTimeout = getTimeoutMillis();
        // A non-positive window, e.g. a config of 0 s, posts no window timer.
        if(adTimeout>0) {
            // Fires 10 ms early so that, when adTimeout equals dspTimeout because the config was
            // capped, the window still closes before the hard timeout and a loaded backup can
            // report success.
            timeoutHandler.postDelayed(() -> {updateElapsed(adTimeout);}, adTimeout - 10);
        }
        timeoutHandler.postDelayed(() -> {onLoadTimeout(dspTimeout);}, dspTimeout);
    }

    // 到达广告超时时间后，若备广告已加载则回调加载成功
    private void updateElapsed(int adTimeout) {
        String logMessage = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adTimeout + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Marks the window as over so a backup loading later reports at once: 3000 ms becomes 3,
        // and 3*1000 >= 3000 passes the backup's check.
        elapsedSeconds.set(adTimeout/1000);
        // A backup that loaded during the window has been waiting; it is reported now unless a
        // success or timeout already went out.
        if(fallbackEnabled.get()){
            adListener.onAdLoaded();
        }
    }

    /**
     * Hard timeout: reports onAdTimeout unless success was reported, and sets adLoaded so any
     * later load is ignored.
     */
    private void onLoadTimeout(int dspTimeout) {
        elapsedSeconds.set(dspTimeout/1000);
        String logMessage = StringDecoder.decode(new byte[]{},
                new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        synchronized (lock) {
            if (!cancelled.get()) {
                adLoaded.set(true);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                if (callback != null) {
                    callback.onAdTimeout();
                }
            }
        }
    }


    public int getCachedTimeout() {
        if (cachedTimeoutSeconds == -1) {
            SplashTimeoutConfig config = SplashTimeoutConfig.getInstance();
            cachedTimeoutSeconds = config.getTimeout();
        }
        return cachedTimeoutSeconds;
    }

    /**
     * Posted by show; closes whichever loader show last chose.
     */
    private void onCurrentLoaderTimeout(int currentTimeout) {
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTimeout
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (currentLoader != null) {
            currentLoader.close();
        }
    }
    //endregion

    //region Private Methods
    private AdListener adListener;

    // ===== 广告加载核心方法 =====

    /**
     * 加载主广告位
     * <p>
     * 功能：
     * 1. 初始化广告请求对象
     * 2. 创建广告加载器
     * 3. 发起主广告加载请求
     *
     * @param activity    上下文对象，用于创建广告加载器
     * @param adCode      主广告位标识
     * @param containerView 广告容器视图（广告最终显示的位置）
     */
    private void loadPrimaryAd(Context activity, String adCode, ViewGroup containerView, @NonNull AdListener adListener) {
        AdRequest2 request = new AdRequest2();
        request.setContext(activity);
        request.setAdCode(adCode);
        request.setContainer(containerView);
        request.setPreload(true);
        request.setTag(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // Primary events update primaryLoaded or primaryFailed and go to the shared listener; its
        // display events also cancel show's auto-close.
        primaryLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(request, new AdListener4() {
            // The field is assigned only after createAdLoader returns, so an event raised during
            // creation yields false; otherwise it needs ad info and a source the provider reports
            // as enabled.
            private boolean isLoaderReady() {
                return primaryLoader != null &&
                        primaryLoader.getAdInfo() != null &&
                        ComponentManager.Companion.getInstance().getAdProvider().isSourceEnabled(primaryLoader.getAdInfo().getSource());
            }
            @Override
            public void onAdVisibility() {
                delayHandler.removeCallbacksAndMessages(null);
                adListener.onAdVisibility(isLoaderReady());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Set before forwarding so the failure path and show already see the primary as
                // loaded.
                primaryLoaded.set(true);
                // Primary success is reported at once, without waiting for any window.
                adListener.onAdLoaded();
            }

            @Override
            public void onAdStateChanged() {
                delayHandler.removeCallbacksAndMessages(null);
                adListener.onAdStateChanged(isLoaderReady());
            }

            @Override
            public void onAdClosed(ItemInfo itemInfo) {
                super.onAdClosed(itemInfo);
                delayHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + itemInfo.getName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                adListener.onAdClosed();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                adListener.onAdImpression();
            }
            
            @Override
            public void onAdClicked() {
                adListener.onAdClicked();
            }

            @Override
            public void onAdChanged() {
                delayHandler.removeCallbacksAndMessages(null);
                adListener.onAdChanged(isLoaderReady());
            }

            @Override
            public void onAdFailed(String errorMsg) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + errorMsg;
                delayHandler.removeCallbacksAndMessages(null);
                primaryFailed.set(true);
                adListener.onAdFailed(errorMsg);
            }
        });

        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        startLoader(primaryLoader);

    }

    /**
     * 加载备广告位（与主广告流程相同但独立加载）
     * <p>
     * @param activity    上下文对象
     * @param adCode      备广告位标识
     * @param containerView 广告容器视图
     */
    private void loadSecondaryAd(Context activity, String adCode, ViewGroup containerView, AdListener adListener) {
        AdRequest2 request = new AdRequest2();
        request.setContext(activity);
        request.setAdCode(adCode);
        request.setContainer(containerView);
        request.setPreload(true);
        request.setTag(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Backup events mirror the primary's, except that its success waits for the window and
        // none of them touch the auto-close timer.
        secondaryLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(request, new AdListener4() {
            private boolean isLoaderReady() {
                return secondaryLoader != null &&
                        secondaryLoader.getAdInfo() != null &&
                        ComponentManager.Companion.getInstance().getAdProvider().isSourceEnabled(secondaryLoader.getAdInfo().getSource());
            }

            @Override
            public void onAdVisibility() {
                adListener.onAdVisibility(isLoaderReady());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Recorded even while waiting, so updateElapsed, a primary failure or show can use
                // the backup later.
                fallbackEnabled.set(true);
                // Before updateElapsed, elapsedSeconds is -1, and -1000 never reaches a positive
                // window; afterwards, e.g., 3*1000 >= 3000 passes.
                if(elapsedSeconds.get()*1000 >= getTimeoutMillis()){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdStateChanged() {
                adListener.onAdStateChanged(isLoaderReady());
            }

            @Override
            public void onAdFailed(String errorMsg) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + errorMsg;
                // Set before forwarding so the shared onAdFailed sees this failure when it checks
                // both flags.
                secondaryFailed.set(true);
                adListener.onAdFailed(errorMsg);
            }

            @Override
            public void onAdClicked() {
                adListener.onAdClicked();
            }

            @Override
            public void onAdChanged() {
                adListener.onAdChanged(isLoaderReady());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                adListener.onAdImpression();
            }

        });

        String logMessage = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adCode;
        startLoader(secondaryLoader);
    }

    // ===== 私有工具方法 =====

    /**
     * 统一启动广告加载流程
     * @param loader 广告加载器实例
     */
    private void startLoader(AdLoader3 loader) {
        // Each loader is prepared before its load starts.
        loader.prepare();
        loader.load();
    }

    /**
     * 获取实际生效的超时时间（毫秒）
     *
     * @return 实际生效的超时时间（毫秒）
     */
    private int getTimeoutMillis() {
        // Takes the smaller of the config seconds times 1000 and the polling timeout in ms: 3 s
        // and 5000 give 3000, 8 s and 5000 give 5000, where the window equals the hard timeout.
        int configTimeout = getCachedTimeout()*1000;
        int maxTimeout = PollingConfig.getInstance().getTimeoutMs();
        return configTimeout>=maxTimeout?maxTimeout:configTimeout;
    }

    /**
     * Null until show picks a loader, and again after a show with nothing loaded.
     */
    public AdLoader3 getCurrentLoader() {
        return currentLoader;
    }
    //endregion

    //region Inner Classes (AdConfig, AdCallback, AdListener)
    public interface AdListener {
        void onAdStateChanged(boolean isVisible);

        void onAdClosed();

        void onAdVisibility(boolean isVisible);

        void onAdChanged(boolean isSecond);

        void onAdImpression();

        /**
         * 广告被点击时触发
         */
        void onAdClicked();

        /**
         * 广告加载失败时触发
         * @param errorMsg 错误信息
         */
        void onAdFailed(String errorMsg);

        /**
         * 广告加载成功时触发
         */
        void onAdLoaded();
    }

    public interface AdCallback {
        void onAdStateChanged(boolean isSecond);

        void onAdClosed();

        /**
         * 广告加载超时时触发
         */
        void onAdTimeout();

        /**
         * 广告全部加载失败时触发
         */
        void onAdRetry();

        void onAdTriggered();


        /**
         * 广告加载成功时触发
         */
        void onAdLoaded();
    }

    /**
     * 广告配置数据模型
     * <p>
     * 包含超时时间和用户分组
     */
    public static class AdConfig {
        /**
         * 超时时间
         */
        @JSONField(name = "timeout")
        public int timeout;
        /**
         * 用户分组
         */
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * 获取用户分组数组
         *
         * @return 用户分组数组，未配置时为 null
         */
        public String[] getUserGroups() {
            // Splits by the decoded separator, used as a regular expression by String.split; null
            // when userGroup was absent.
            return userGroup != null ? userGroup.split(StringDecoder.decode(new byte[]{},
                    new byte[]{})) : null;
        }
    }
    //endregion
}
