package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoaderGroup implements Observer {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private static final int RETRY_LIMIT = 25;
    private AdListener4 adConfig;
    public boolean preloadEnabled;
    public boolean isCancelled;

    public void onLoaderResult(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Boolean stoped;
        if (isChainEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        stoped = loaderStates.get(adLoader);
        // 当前加载器执行结束
        if (adLoader.loaded && (adLoader.hasPrice() && Boolean.TRUE.equals(stoped) || (adLoader.isBidding() || adLoader.isBackup()) && preloadEnabled)) {
            if (adLoader.hasPrice() && Boolean.TRUE.equals(stoped)) {
                // 如果有终止状态，清理
                loaderStates.remove(adLoader);
            }

            AppLogger2.warn(debugTag, debugTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName());
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(adLoader);
            // 回收加载器
            saveLoader(sourceId, adLoader);
            if (isCancelled) {
                AdManager manager = this.manager;
                if (manager != null) {
                    manager.markFinished(sourceId);
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (preloadEnabled) {
            if (adLoader.hasPrice() && adLoader.isReady() && !loaderStates.containsKey(adLoader)) {
                long ts = SystemClock.uptimeMillis();
                adLoader.getTracker().setStartTime(ts);
                // 记录时间。
                if (adLoader.hasPrice()) {
                    adLoader.getTracker().setEndTime(ts);
                }

                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                ReportBuilder.reportError(adLoader.getTracker(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }

            checkEmptyChain();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (this.manager.isClosed() && adLoader.isBidding()) {
            Double bidder = this.manager.getBidLimitEcpm();
            if (adLoader.getPrice() < bidder) {
                adLoader.timedOut = true;
                adLoader.loaded = false;
                adLoader.expired = true;
            }
        }

        if (checkChainIntegrity()) {
            // 释放
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.release();
        }

        if (!loaderStates.containsKey(adLoader) && adLoader instanceof BidAdLoader && adLoader.isBidding() && adLoader.hasPrice()
                && !adLoader.loaded && !adLoader.expired) {
            this.loaderStates.put(adLoader, false);

            // 保持竞价加载器，等待竞价结果。
            scheduleTimeout(adLoader);
            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BidAdLoader) adLoader).runLoadFlow();
            // 竞价发起请求时，设置开始时间。
            adLoader.timer.markRequest(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        loadHandler.removeMessages(1, adLoader);
        this.loaderStates.remove(adLoader);

        // 如果加载器可用
        if (isLoaderUsable(adLoader)) {
            AdLoader next = null;
            // 回收旧加载器
            if (adLoader.loaded) {
                notifyFailed(adLoader);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoaderInternal(adLoader, false);
                // 回收加载器
                saveLoader(sourceId, adLoader);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(adLoader);
            }
            // 再次检索最佳加载器。
            next = findBestLoader();
            // 添加最新加载器
            if (next != null) {
                next.attach(this);
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPrice(), ready);
                if (!isCancelled) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoaderInternal(next, false);
                    enqueueLoader(next);
                }
            }
            // 是否满足广告需求
            if (isReady()) {
                // 清理计划
                mainHandler.removeCallbacksAndMessages(null);
                if (next != null) {
                    filled = true;
                    // 填充广告
                    AppLogger2.infoAndSave(debugTag, logTag + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPosition().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPriority(), ready);
                }
                postInit();
            } else {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 当前加载器不可用，但已满足需求且仍有最佳加载器
        if (isReady() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            postInit();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (checkLoaderChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            adConfig.reset();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoading2() {
        long startTime = System.currentTimeMillis();
        onChainEmpty();
        // 启动加载
        startCurrentLoad(null);

        AdLoader adLoader = findBestLoader2Local();
        if (adLoader != null) {
            this.loading = true;
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            HandlerUtils.runOnMainThread(() -> notifyAdLoaded(adLoader));
        } else {
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + category, ready);
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            HandlerUtils.runOnMainThread(() -> notifyAdFailed());
        }

        this.isCancelled = true;
        AdManager manager = this.manager;
        if (manager != null) {
            manager.markFinished(sourceId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasAvailableLoader() {
        long ts = System.currentTimeMillis();
        boolean value = findBestLoader2() != null;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isLoaderUsable(AdLoader adLoader) {
        long ts = System.currentTimeMillis();
        boolean value = false;
        // 如果需要竞价并且已加载并且有价格，则竞价加载器有效。
        if (adLoader.isBidding() && adLoader.hasPrice() && adLoader.isReady()) {
            if (!adLoader.expired) {
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1709745971198L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        value = adLoader.timedOut && adLoader.loaded;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
