/*
 * Schedules ad-position preloading from a fetched preload config, issuing up to a configured
 * number of position loads and starting the next one whenever a load succeeds or fails. preload
 * fetches the config; its result flows through handleBean into handleConfig, then loadConfigItem
 * and loadFirst, which take items off the head of the config's position list. A lock-guarded set
 * of pending keys is shared by that config path and by loadRequest, so the same key is not
 * requested twice while a load for it is outstanding. waitingQueue holds configs whose load was
 * issued but has not yet called back; in flag mode, once it empties, the pool-wide preload is
 * started through AdPositionCache. Three AtomicBoolean flags make config fetching, pool start and
 * pool refresh one-shot, and only the fetch flag is reset, on failure.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告位预加载调度类
 * 
 * 该类负责根据预加载配置依次加载广告位，
 * 并通过待加载集合与原子标志避免重复请求。
 */
public class ConfigService {
    // 日志标签
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 待处理的广告位ID集合
    private final Set<String> pendingIds = new HashSet<>();

    // 正在加载的广告配置列表
    private final List<PreLoadBean.AdConfigBean> waitingQueue = new CopyOnWriteArrayList<>();

    // 读写锁，用于保护共享资源访问
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    // 启动标志，确保预加载池只启动一次
    private final AtomicBoolean started = new AtomicBoolean(false);

    // 预加载标志，防止重复预加载请求
    private final AtomicBoolean preloading = new AtomicBoolean(false);

    // 刷新模式标志，确保缓存刷新只执行一次
    private final AtomicBoolean dispatched = new AtomicBoolean(false);

    // 预加载队列大小
    private int queueSize = 3;

    /**
     * 处理预加载配置返回的数据
     * 
     * 根据配置中的队列大小，依次启动广告位预加载流程。
     * 
     * @param bean 预加载配置数据
     * @param flag 标识加载模式
     */
    private void handleConfig(PreLoadBean bean, boolean flag) {
        long startTime = System.currentTimeMillis();
        // Without an initialized SDK nothing is loaded and no flag is touched, so the preloading
        // flag set by preload stays true and later preload calls only log and return.
        if (!AppSdk.isSdkInitialized()) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // queueSize is overwritten by the config value before any load; startPreload later passes
        // this same field to AdPositionCache, so the config also sizes the pool.
        int loadCount = bean.adLoadQueueSize;
        queueSize = loadCount;
        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueSize);
        
        // The list is changed in place: every issued or skipped config is removed from it, so it
        // serves as the queue of remaining work that the load callbacks keep draining.
        java.util.List<PreLoadBean.AdConfigBean> adConfigBeans = bean.positionList;
        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigBeans.toString());
        
        // An empty list means no position loads, so go straight to startIfIdle, which in flag mode
        // starts the pool at once when no earlier load is still outstanding.
        if (adConfigBeans.isEmpty()) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startIfIdle(flag);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Cap the first batch at the list size, e.g. a queue size of 3 with 2 positions gives 2
        // loads, while 5 positions give 3 loads and the other 2 are started from callbacks.
        int count = adConfigBeans.size();
        if (count < queueSize) {
            loadCount = count;
        }

        // One iteration can consume several entries, because a skipped config makes loadConfigItem
        // pull the next head itself; the isEmpty check ends the loop when the list runs out before
        // loadCount.
        for (int i = 0; i < loadCount; i++) {
            if (adConfigBeans.isEmpty()) {
                break;
            }
            // Always index 0, since loadConfigItem removes the config it handles and the rest
            // shift forward.
            loadConfigItem(adConfigBeans, adConfigBeans.get(0), flag);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载队列中的下一项
     */
    public static void loadNext(ConfigService configService, List list, boolean flag) {
        long startTime = System.currentTimeMillis();
        // Static bridge used by the load callbacks to continue the chain; an empty list makes this
        // a no-op.
        configService.loadFirst(list, flag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动预加载
     * 
     * 只有当广告位加载完毕后才会启动预加载业务逻辑。
     */
    private void startIfIdle(boolean flag) {
        long startTime = System.currentTimeMillis();
        // The pool starts only in flag mode and only when no issued position load is outstanding.
        // With flag false this only logs, so the pool must be started another way, such as
        // startPreloadNow.
        if (flag && waitingQueue.isEmpty()) {
            startPreload();
        } else if (!flag) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动预加载任务
     * 
     * 将队列大小设置应用到AdPositionCache并启动预加载，只执行一次。
     */
    private void startPreload() {
        long startTime = System.currentTimeMillis();
        // compareAndSet makes the start one-shot across threads; every later call, from any path,
        // does nothing. If no config was handled yet, queueSize is still the default 3.
        if (started.compareAndSet(false, true)) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPositionCache.getInstance().startPreload(queueSize);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载配置项
     * 
     * 从配置列表中获取指定广告位配置并进行预加载。
     * 
     * @param adConfigList 广告位配置列表
     * @param config 待加载的广告位配置
     * @param flag 标识加载模式
     */
    private void loadConfigItem(List<PreLoadBean.AdConfigBean> adConfigList,
                             PreLoadBean.AdConfigBean config,
                             boolean flag) {
        long startTime = System.currentTimeMillis();
        // The key prefers vAdPosId and falls back to adPosId when vAdPosId is null or empty; the
        // same key is used for the factory lookup and for the pending set.
        String positionId = config.adPosId;
        String cacheKey = config.vAdPosId;
        String key = TextUtils.isEmpty(cacheKey) ? positionId : cacheKey;
        
        // A key already held by the request factory counts as done: the config is dropped and the
        // next head loaded at once, without touching waitingQueue. A run of such entries recurses
        // through loadFirst once per entry.
        if (AdLoaderManager2.getRequestFactory().containsKey(key)) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            adConfigList.remove(config);
            loadFirst(adConfigList, flag);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // A key already pending, from loadRequest or an earlier config with the same key, is
        // skipped in the same way instead of being requested twice.
        if (isPending(key)) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            adConfigList.remove(config);
            loadFirst(adConfigList, flag);
        } else {
            // Marked before the loader is built so a concurrent caller sees it as pending; both
            // callbacks below clear it.
            markPending(key);
            // The holder is built from positionId, not from the key, so a vAdPosId only affects
            // dedupe and the choice of load call.
            TextHolder deviceInfo = new TextHolder(positionId);
            
            AdPositionLoader2 positionManager = new AdPositionLoader2(
                    AppSdk.getApplication(), 
                    deviceInfo, 
                    new ViewState(), 
                    new AdEventAdapter() {
                @Override
                public void onAdFailed(String error) {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdFailed(error);
                    // Failure and success are handled the same way: free the key, drop the config
                    // from the in-flight queue, pull the next head, then try to start the pool.
                    clearPending(ConfigService.this, key);
                    waitingQueue.remove(config);
                    
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
                    
                    int remaining = waitingQueue.size();
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + remaining + StringDecoder.decode(new byte[]{}, new byte[]{}) + waitingQueue.toString());
                    
                    // loadNext runs before startIfIdle, so a newly issued config is already in
                    // waitingQueue when it is checked; the pool thus starts only after the list is
                    // drained and every load has called back.
                    loadNext(ConfigService.this, adConfigList, flag);
                    startIfIdle(flag);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709745971223L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    // Same steps as the failure path, so the chain advances whatever the outcome.
                    clearPending(ConfigService.this, key);
                    waitingQueue.remove(config);
                    
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
                    
                    int remaining = waitingQueue.size();
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + remaining + StringDecoder.decode(new byte[]{}, new byte[]{}) + waitingQueue.toString());
                    
                    loadNext(ConfigService.this, adConfigList, flag);
                    startIfIdle(flag);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709745971223L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            
            // The config leaves the list and enters waitingQueue before the load call, so a
            // callback fired during that call removes it from waitingQueue and its loadNext takes
            // the next config, not this one.
            adConfigList.remove(config);
            waitingQueue.add(config);
            
            // The load call depends on whether vAdPosId was set: resetState2 when it was,
            // applyFlags256 otherwise.
            if (!TextUtils.isEmpty(cacheKey)) {
                positionManager.resetState2();
            } else {
                positionManager.applyFlags256();
            }
            
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + waitingQueue.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + waitingQueue.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取预加载标志
     * 
     * @param instance ConfigService实例
     * @return 预加载标志
     */
    public static AtomicBoolean getPreloading(ConfigService instance) {
        long startTime = System.currentTimeMillis();
        // Returns the live AtomicBoolean, not a snapshot, so a caller holding it sees and can
        // change the state that preload checks.
        AtomicBoolean flag = instance.preloading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 执行启动逻辑
     * 
     * 公共方法，供外部调用处理启动逻辑。
     */
    public static void runStartIfIdle(ConfigService configService, boolean flag) {
        long startTime = System.currentTimeMillis();
        configService.startIfIdle(flag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取正在加载的配置列表
     * 
     * @param instance ConfigService实例
     * @return 正在加载的配置列表
     */
    public static List getWaitingQueue(ConfigService instance) {
        long startTime = System.currentTimeMillis();
        // Returns the live in-flight list itself under a raw type; changes through it affect
        // startIfIdle's emptiness check.
        List<PreLoadBean.AdConfigBean> queue = instance.waitingQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * 从待加载集合中移除广告位ID
     * 
     * @param adId 广告位ID
     */
    private void unmarkPending(String adId) {
        long startTime = System.currentTimeMillis();
        // The write lock guards the HashSet, which is not thread-safe by itself; removing a key
        // that is absent changes nothing.
        lock.writeLock().lock();
        try {
            pendingIds.remove(adId);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 从待加载集合中移除广告位ID
     * 
     * 公共方法，供外部调用取消标记。
     * 
     * @param instance ConfigService实例
     * @param adId 广告位ID
     */
    public static void clearPending(ConfigService instance, String adId) {
        long startTime = System.currentTimeMillis();
        // Static entry point used by the anonymous callbacks of both load paths to free a key.
        instance.unmarkPending(adId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例实例
     * 
     * 使用静态内部类实现的单例模式。
     * 
     * @return ConfigService单例实例
     */
    public static ConfigService getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the holder class, whose static field is created during that class's
        // initialization, which the JVM runs once and thread-safely on first use.
        ConfigService instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 单例持有者静态内部类
     */
    public static class InstanceHolder {
        private static final ConfigService instance = new ConfigService();

        private InstanceHolder() {
            // 私有构造函数，防止外部实例化
        }

        /**
         * 获取单例实例
         * 
         * @return ConfigService单例实例
         */
        public static ConfigService getInstance() {
            long startTime = System.currentTimeMillis();
            ConfigService result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 处理预加载配置数据
     * 
     * 公共方法，供外部调用处理预加载配置。
     * 
     * @param instance ConfigService实例
     * @param bean 预加载配置数据
     * @param flag 标识加载模式
     */
    public static void handleBean(ConfigService instance, PreLoadBean bean, boolean flag) {
        long startTime = System.currentTimeMillis();
        instance.handleConfig(bean, flag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadFirst(List<PreLoadBean.AdConfigBean> adConfigList,
                                         boolean flag) {
        long startTime = System.currentTimeMillis();
        // An empty list ends the chain between loadFirst and loadConfigItem, which call each other
        // until entries run out or one is actually issued.
        if (!adConfigList.isEmpty()) {
            PreLoadBean.AdConfigBean config = adConfigList.get(0);
            loadConfigItem(adConfigList, config, flag);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记广告位ID为待加载状态
     * 
     * 使用写锁保护，确保线程安全。
     * 
     * @param adId 广告位ID
     */
    private void markPending(String adId) {
        long startTime = System.currentTimeMillis();
        // Adding a key that is already present has no effect, so one clearPending frees it no
        // matter how often it was marked.
        lock.writeLock().lock();
        try {
            pendingIds.add(adId);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 加载广告请求
     * 
     * 处理广告请求加载逻辑，支持预加载和常规加载两种模式。
     * 
     * @param group 广告加载组
     * @param isPreload 是否为预加载模式
     */
    public void loadRequest(AdLoaderGroup group, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        // A null group is only logged; no key is marked.
        if (group == null) {
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // category selects the position config, while sourceId is the dedupe key, sharing the
        // pending set with the config path.
        String category = group.getCategory();
        String sourceId = group.sourceId;
        // Only preload mode is gated by the position config; a normal load goes straight to the
        // pending check.
        if (isPreload) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId, group.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            PositionConfigBean config = AdConfigStore.getPositionConfig(category);
            // When no position config exists, preload mode skips both checks below and proceeds.
            if (config != null) {
                // 未启用缓存为空时自动拉取则不加载
                if (!config.isCacheEmptyAutoPush()) {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId, group.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971224L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId, group.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // With auto-pull enabled, a failed chain check still stops the preload before any
                // key is marked.
                if (!group.checkChainIntegrity()) {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId, group.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745971224L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId, group.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId, group.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 检查是否已经在加载
        if (isPending(sourceId)) {
            // A duplicate request is only logged; unlike the config path, nothing else is started.
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId, group.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 添加到待加载集合
            markPending(sourceId);
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + group.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 执行广告加载
            AdPositionLoader2 manager = group.getManager();
            // The listener is bound to the object returned by AdPositionLoader2.copy, and the load
            // calls below also go to that object, not to the group's manager.
            AdPositionLoader2 taskClone = AdPositionLoader2.copy(manager);

            taskClone.bindListener(new AdEventAdapter() {
                @Override
                public void onAdFailed(String error) {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdFailed(error);
                    // Both outcomes only free sourceId; this path does not chain further loads or
                    // touch waitingQueue.
                    clearPending(ConfigService.this, sourceId);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709745971224L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    clearPending(ConfigService.this, sourceId);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709745971224L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });

            // The original manager's state bit picks the branch and isPreload picks the call
            // within it, e.g. bit set with preload runs resetAndLoad, bit clear without preload
            // runs reloadWithFlagB.
            if (manager.isStateBit8()) {
                if (isPreload) {
                    taskClone.resetAndLoad();
                } else {
                    taskClone.resetState();
                }
            } else {
                if (isPreload) {
                    taskClone.applyFlags512();
                } else {
                    taskClone.reloadWithFlagB();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查指定广告位ID是否已在待加载集合中
     * 
     * 使用读锁保护，确保线程安全。
     * 
     * @param adId 广告位ID
     * @return 如果在待加载集合中返回true，否则返回false
     */
    private boolean isPending(String adId) {
        long startTime = System.currentTimeMillis();
        try {
            // The read lock lets several checks run at once while blocking writers; the return
            // value is computed before the finally block releases the lock.
            this.lock.readLock().lock();
            return this.pendingIds.contains(adId);
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查是否正在预加载
     * @return 是否正在预加载
     */
    public boolean isPreloading() {
        long startTime = System.currentTimeMillis();
        // True from the first accepted preload call until its fetch fails; success never resets
        // it.
        boolean result = preloading.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 以预加载模式加载广告请求
     * 
     * @param positionRequestManager 广告加载组
     */
    public void requestLoad(AdLoaderGroup positionRequestManager) {
        long startTime = System.currentTimeMillis();
        // Preload-mode shortcut, so the position-config gates in loadRequest apply.
        loadRequest(positionRequestManager, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动刷新模式。
     * 
     * 该方法确保刷新模式只被启动一次。
     */
    public void startRefresh() {
        long startTime = System.currentTimeMillis();
        // One-shot through its own flag, independent of started, so refresh and pool start can
        // each happen once.
        if (dispatched.compareAndSet(false, true)) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().refreshPools();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 加载竞价模式的广告。
     * 
     * 缓存不为空且启用自动竞价时，用已有的广告加载器信息发起竞价。
     * 
     * @param manager 广告位加载器
     */
    public void loadBidAd(AdPositionLoader2 manager) {
        long startTime = System.currentTimeMillis();
        // A null manager, or a position with no config, leaves without any bid.
        if (manager == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String positionId = manager.getPositionKey();
        // The config is looked up by the manager's position key, unlike loadRequest, which uses
        // the group category.
        PositionConfigBean config = AdConfigStore.getPositionConfig(positionId);
        if (config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Bidding runs only when the position config allows auto bidding with a non-empty cache.
        if (config.isCacheNotEmptyAutoBidding()) {
            // 先检查缓存中是否已有可用数据源
            AdLoader dataSource = null;
            // Two sources are tried in order, the event sink by sequence text, position key and
            // unit id, then the request factory by slot id; the first non-null loader is used.
            AdLoader existingDataSource = AdLoaderManager2.getEventSink().getLoader(
                    manager.getSequenceText(),
                    manager.getPositionKey(),
                    manager.getUnitId(),
                    false);
            if (existingDataSource != null) {
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                dataSource = existingDataSource;
            } else {
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader existingSpecifiedDataSource = AdLoaderManager2.getRequestFactory().getLoader(manager.getSlotId());
                if (existingSpecifiedDataSource != null) {
                    AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dataSource = existingSpecifiedDataSource;
                } else {
                    AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // With no cached loader from either source there is nothing to bid with, so the method
            // returns.
            if (dataSource == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971224L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + dataSource.getAdId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + dataSource.getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + dataSource.getWeight());

            // The bid runs on a copy of the manager, so the caller's manager is not given this bid
            // config.
            AdPositionLoader2 reqId = AdPositionLoader2.copy(manager);
            // Values from the chosen loader are carried over: source type as device id, ad id as
            // imei, weight, bidExtra as oaid and cache time as timestamp.
            DeviceInfo2 bidInfo = new DeviceInfo2();
            bidInfo.setDeviceId(dataSource.getSourceType());
            bidInfo.setImei(dataSource.getAdId());
            bidInfo.setWeight(dataSource.getWeight());
            bidInfo.setOaid(dataSource.bidExtra);
            bidInfo.setTimestamp(dataSource.getCacheTime());
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + dataSource.getWeight());

            // 设置竞价信息
            reqId.setConfig(bidInfo);
            // Loading starts only after setConfig, so the copy carries the bid values.
            reqId.load();
        } else {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以预加载模式拉取广告位配置
     */
    public void startPreloadAll() {
        long startTime = System.currentTimeMillis();
        // flag true means the pool starts automatically once all config-driven loads have called
        // back.
        this.preload(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拉取广告位预加载配置
     * 
     * 通过PositionConfigLoader获取配置，成功后按配置启动预加载；
     * 失败时重置预加载标志，允许再次拉取。
     */
    public void preload(boolean flag) {
        long startTime = System.currentTimeMillis();
        // Only the caller that flips the flag fetches; others log and return. Since success never
        // clears the flag, a successful fetch happens at most once per instance.
        if (!preloading.compareAndSet(false, true)) {
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Reported only by the winning caller, before the fetch begins.
        AdReporter.reportStart();
        
        // 使用PositionConfigLoader加载广告位配置
        PositionConfigLoader configLoader = PositionConfigLoader.getInstance(AppSdk.getApplication());
        configLoader.loadPreLoadConfig(new ResultCallback3() {
            /**
             * 处理广告配置请求结果
             * 
             * @param bean 广告配置数据对象
             */
            public void handleResult(PreLoadBean bean) {
                long callbackStart = System.currentTimeMillis();
                // Passes the preload flag captured from the outer call, which decides whether the
                // pool starts when loads finish.
                handleBean(ConfigService.this, bean, flag);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709745971223L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                // Clearing the flag on failure is what allows a later preload call to fetch again.
                long callbackStart = System.currentTimeMillis();
                // 重置预加载标志
                preloading.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709745971223L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object bean) {
                long callbackStart = System.currentTimeMillis();
                // The result is cast to PreLoadBean; any other type throws ClassCastException
                // here.
                handleResult((PreLoadBean) bean);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709745971223L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 立即启动预加载。
     * 
     * 该方法用于立即启动广告位预加载流程。
     */
    public void startPreloadNow() {
        long startTime = System.currentTimeMillis();
        // Starts the pool without waiting for waitingQueue to empty; a no-op once started.
        this.startPreload();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查预加载是否已启动
     * 
     * @return 启动标志
     */
    public boolean isStarted() {
        long startTime = System.currentTimeMillis();
        // True once startPreload has run through any path; it is never reset.
        boolean result = started.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971224L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
