package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载管理器
 */
public abstract class AdLoadManager extends AdLoaderGroup implements Observer {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdLoader delayedLoader;

    public boolean bidDisabled;

    private static final int RETRY_LIMIT = 25;
    public AdLoader currentLoader2;

    public boolean preloadEnabled;

    public boolean cancelled;
    public boolean isCancelled;
    private AdListener4 adConfig;
    private AdLoader currentLoader;


    @Override
    public AdLoader selectLoader(boolean isCurrent) {
        long l = System.currentTimeMillis();
        if (filled) {
            if (headLoader != null) {
                AdLoader nextLoader = headLoader.pollNext();
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1709745971198L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextLoader;
            }
            if (!isCurrent) {
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1709745971198L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader firstLoader = pickFirstLoader(false);
            if (firstLoader != null) {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoaderName(), ready);
                enqueueLoader(firstLoader);
                AdLoader nextLoader = getActiveLoader();
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1709745971198L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextLoader;
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971198L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onRelease() {
        long l = System.currentTimeMillis();
        adConfig.reset();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971198L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void onLoaderResult(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        if (isChainEmpty()) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1709745971198L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }
        if (currentLoader != null && adLoader == currentLoader) {
            if (cancelled) {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                if (adLoader.isLoaded() && adLoader.isValid() && adLoader.success) {
                    loaders.add(adLoader);
                }
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1709745971198L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (adLoader.isLoaded() && adLoader.isValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.success) {
                    notifyFailed(adLoader);
                    onLoaderChanged(adLoader, currentLoader2);
                    AdLoader nextLoader = getActiveLoader();
                    String nextLoaderName = nextLoader != null
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderSource()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            : "";
                    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderName, ready);
                    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    fillFromSdk(nextLoader);
                    AdLoader nextLoader2 = getActiveLoader();
                    String nextLoaderName2 = nextLoader2 != null
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader2.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader2.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader2.getLoaderSource()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            : "";
                    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderName2, ready);
                    HandlerUtils.runOnMainThread(() -> notifyAdLoaded());

                    isCancelled = true;
                    if (positionLoader != null) {
                        positionLoader.saveToCache(sourceId);
                    }
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1709745971198L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderName());
                    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderName(), ready);
                    handleLoadResult(currentLoader);
                }
            }
        }
        if (delayedLoader != null && adLoader == delayedLoader) {
            if (adLoader.success) {
                mainHandler.removeCallbacksAndMessages(null);
                // 加载成功
                saveLoader(sourceId, adLoader);
                delayedLoader = null;
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            } else {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1709745971198L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //  预加载
        if (preloadEnabled) {
            if (adLoader.isValid() && adLoader.canShow() && !adLoader.reported) {
                long uptime = SystemClock.uptimeMillis();
                adLoader.getReportInfo().setRequestTime(uptime);
                if (adLoader.isValid()) {
                    adLoader.getReportInfo().setShowTime(uptime);
                }
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                ReportBuilder.reportError(adLoader.getReportInfo(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }
            if (bidDisabled) {
                checkEmptyChain();
            }
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1709745971198L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoaderUsable(adLoader)) {
            if (adLoader.success) {
                notifyFailed(adLoader);
            }
            AdLoader adLoader1 = findBestLoader2();
            AdLoader byLoaderId = adLoader1;
            if (byLoaderId != null) {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoaderInternal(byLoaderId, false);
                enqueueLoader(byLoaderId);
            }
            if (checkChainIntegrity()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (byLoaderId != null) {
                    filled = true;
                    AppLogger2.infoAndSave(debugTag, logTag + byLoaderId.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + byLoaderId.getErrorInfo().getMessage(), ready);
                }
                notifyReady();
            } else {
                AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }

            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709745971198L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (checkChainIntegrity() && hasAvailableLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            notifyReady();
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1709745971198L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isChainExhausted()) {
            // 取消计时任务
            mainHandler.removeCallbacksAndMessages(null);
            // 所有广告源都加载完了
            AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            clearChain(true);
            onRelease();
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971198L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
