package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 广告加载器条目封装类，用于管理加载器状态和超时逻辑
 *
 */
public class LoaderEntry2 implements Comparable {
    public final AdLoader loader;
    private final long loadTime;
    private boolean loading;
    private final String tag;

    private LoaderEntry2(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        loader.setCacheTime(loadTime);
        this.loading = false;
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }


    /**
     * 判断目标 adLoader 是否可用（优先级为 0）
     */
    private boolean isLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean ready = adLoader != null && adLoader.getPriority() == 0;
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1709745971250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ready;
    }

    /**
     * 创建 LoaderEntry 实例
     *
     * @param loader    广告加载器
     * @param loadTime  加载开始时间
     * @return LoaderEntry 实例
     */
    public static LoaderEntry2 create(AdLoader loader, long loadTime) {
        long startTime = System.currentTimeMillis();
        LoaderEntry2 entry = new LoaderEntry2(loader, loadTime);
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1709745971250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return entry;
    }

    /**
     * 根据当前时间创建 LoaderEntry 实例
     *
     * @param loader    广告加载器
     * @return LoaderEntry 实例
     */
    public static LoaderEntry2 createNow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LoaderEntry2 entry = create(loader, SystemClock.elapsedRealtime());
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1709745971250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return entry;
    }

    /**
     * 静态方法：根据 AdLoader 判断是否过期
     *
     * @param adLoader 要检查的 AdLoader
     * @return 是否过期
     */
    public static boolean isExpired(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null || adLoader.getCacheTime() == 0) {
            long final_revert = System.currentTimeMillis() - startTime;
            if(final_revert > 1709745971250L) {
                System.out.println(final_revert + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        boolean expired = create(adLoader, adLoader.getCacheTime()).isTimeUp();
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1709745971250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return expired;
    }

    /**
     * 设置加载标记
     */
    public void setLoading(boolean loading) {
        long startTime = System.currentTimeMillis();
        this.loading = loading;
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1709745971250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        int result = compareWith((LoaderEntry2) o);
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1709745971250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 比较两个 LoaderEntry 的优先级
     */
    public int compareWith(LoaderEntry2 other) {
        long startTime = System.currentTimeMillis();
        AdLoader loader1 = this.loader;
        AdLoader loader2 = other.loader;
        if (loader1 == loader2) {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1709745971250L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }

        // 两者同属一种竞价类型时按 ecpm 排序，相同则按加载时间
        if ((loader1.isBidding() && loader2.isBidding())
                || (loader1.isServerBidding() && loader2.isServerBidding())
                || (loader1.isClientBidding() && loader2.isClientBidding())) {
            if (loader1.getEcpm() > loader2.getEcpm()) {
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1709745971250L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return -1;
            }

            if (loader1.getEcpm() < loader2.getEcpm()) {
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1709745971250L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return 1;
            }

            int result = this.loadTime != other.getLoadTime() ? (this.loadTime < other.getLoadTime() ? -1 : 1)
                    : Integer.compare(loader1.hashCode(), loader2.hashCode());
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1709745971250L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        boolean firstReady = isLoaderReady(loader1);
        boolean secondReady = isLoaderReady(loader2);
        if ((firstReady || secondReady) && loader1.getEcpm() != loader2.getEcpm()) {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1709745971250L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loader1.getEcpm() >= loader2.getEcpm() ? -1 : 1;
        }

        if (loader1.getPriority() < loader2.getPriority()) {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1709745971250L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        }

        if (loader1.getPriority() > loader2.getPriority()) {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1709745971250L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 1;
        }

        if (loader1.getWeight() < loader2.getWeight()) {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1709745971250L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        }

        if (loader1.getWeight() > loader2.getWeight()) {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1709745971250L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 1;
        }

        int hashResult = Integer.compare(loader1.hashCode(), loader2.hashCode());
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1709745971250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hashResult;
    }


    /**
     * 判断该条目是否已超时
     */
    public boolean isTimeUp() {
        long startTime = System.currentTimeMillis();
        boolean loaderReady = isLoaderReady(loader);
        int timeoutMinutes = 0;
        if (!loaderReady || !AdConfigManager.getInstance().isDisabled()) {
            timeoutMinutes = loader.getCacheMinutes();
        } else {
            GlobalConfig.AdReqFreqConfig current = GlobalConfig.getInstance().reqFreq;
            if (current != null) {
                timeoutMinutes = current.raiseTimeoutMinutes;
            } else {
                timeoutMinutes = loader.getCacheMinutes();
            }
        }

        long elapsed = SystemClock.elapsedRealtime() - loadTime;

        boolean timeUp = elapsed >= TimeUnit.MINUTES.toMillis(timeoutMinutes);
        LogUtils.log(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loaderReady) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdTask wrapAdTask = loader.getAdTask();
        //若是超时了 需要做一些特殊处理策略
        if (timeUp) {
            if (loaderReady) {
                boolean canLoad;

                // 任务不存在或已处于结束状态时，只看父任务能否加载
                if (wrapAdTask == null
                        || wrapAdTask.isFinished()
                        || wrapAdTask.isCanceled()
                        || wrapAdTask.isTimedOut()
                        || wrapAdTask.isFailed()
                        || wrapAdTask.isDestroyed()
                        || wrapAdTask.isReleased()) {
                    canLoad = loader.getParentTask() != null && loader.getParentTask().canLoad(loader);
                    LogUtils.log(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canLoad);
                } else {
                    AdTask target = loader.getParentTask() != null ? loader.getParentTask()
                            : loader.getAdTask();
                    canLoad = target != null && target.canLoad(loader);
                    LogUtils.log(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canLoad);
                }

                if (canLoad) {
                    int cacheMinutes = loader.getCacheMinutes();
                    timeUp = elapsed >= TimeUnit.MINUTES.toMillis(cacheMinutes);
                    LogUtils.log(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeUp);

                } else {
                    LogUtils.log(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            } else {
                LogUtils.log(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1709745971250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return timeUp;
    }

    /**
     * 获取加载剩余时间（毫秒）
     */
    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        long total = loader.getCacheMinutes() * 60L * 1000L;
        long remaining = total - elapsed;

        long result = Math.max(0, remaining);
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1709745971250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取加载时间（毫秒）
     */
    public long getLoadTime() {
        long startTime = System.currentTimeMillis();
        long result = loadTime;
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1709745971250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 是否正在加载中
     */
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean result = loading;
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1709745971250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getAdCodeId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPriority() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getWeight() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getAdSource().getSdkKey() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + '}' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((loader.getAdTask() == null) ? "" : loader.getAdTask().getTaskName()) +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1709745971250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
