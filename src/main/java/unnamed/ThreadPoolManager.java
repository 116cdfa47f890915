/*
 * Provides one process-wide ManagedThreadPool, created on first request with sizes derived from
 * the CPU count, and one shared ThreadFactory that numbers its threads. getInstance and
 * getThreadPool both use double-checked locking on volatile fields. The pool in turn builds its
 * ThreadPoolExecutor only on the first execute call. Tasks go in through execute and can be
 * withdrawn with remove while still queued. When the bounded queue is full and all threads are
 * busy, the oldest queued task is discarded without notice.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理类
 * 管理应用中的线程池和线程工厂
 * 采用单例模式，确保全局只有一个实例
 */
public class ThreadPoolManager {
    /**
     * volatile makes a fully built pool visible to threads that read it outside the lock in
     * getThreadPool.
     */
    private volatile  ManagedThreadPool threadPool;
    private static volatile  ThreadPoolManager threadPoolManager;
    /**
     * 线程工厂对象
     * 用于创建具有自定义名称的线程
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // 原子整数，用于生成线程编号
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        // Each thread gets the same prefix plus a counter starting at 1, so the first thread ends
        // in 1 and the second in 2; the counter is static, shared by every caller of this factory
        // and never reset.
        @Override
        public Thread newThread(@NonNull Runnable r) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // 创建具有自定义名称的新线程
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
            // 记录结束时间并计算耗时
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709745971830L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };
    /**
     * Lock object for getThreadPool; an instance field is enough because only one manager instance
     * exists.
     */
    private final Byte[] lock = new Byte[0];
    public static ThreadFactory getThreadFactory()
    {
        long startTime = System.currentTimeMillis();
        ThreadFactory result = threadFactory;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971831L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * 获取线程池管理器实例
     * 使用双重检查锁定确保单例
     * @return 线程池管理器单例
     */
    public static ThreadPoolManager getInstance() {
        long startTime = System.currentTimeMillis();
        // The unsynchronized first check skips locking once the instance exists; the second check
        // inside the lock stops two racing threads from each creating one.
        if (threadPoolManager == null) {
            synchronized (ThreadPoolManager.class) {
                if (threadPoolManager == null) {
                    threadPoolManager = new ThreadPoolManager();
                }
            }
        }
        ThreadPoolManager result = threadPoolManager;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971831L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 私有构造函数
     * 防止外部直接实例化
     */
    private ThreadPoolManager() {
    }

    /**
     * 获取线程池
     * 如果线程池不存在，则创建一个新的线程池
     * @return 线程池对象
     */
    public ManagedThreadPool getThreadPool() {
        long startTime = System.currentTimeMillis();
        if (threadPool == null) {
            synchronized (lock) {
                // Example: with 4 CPUs the pool gets 5 core threads, up to 9 threads, and a 30000
                // keep-alive that the executor reads as milliseconds.
                if (threadPool == null) {
                    // 获取CPU核心数
                    int cpuCount = DeviceInfo4.getCpuCount();
                    // 创建线程池，核心线程数为CPU核心数+1，最大线程数为CPU核心数*2+1，空闲线程存活时间为30秒
                    threadPool = new ManagedThreadPool(cpuCount + 1, cpuCount * 2 + 1, 30 * 1000);
                }
            }
        }
        ManagedThreadPool result = threadPool;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971831L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 线程池封装类
     * 封装了Java的ThreadPoolExecutor，提供简化的接口
     */
    public static class ManagedThreadPool {
        /**
         * 线程池执行器
         */
        private volatile  ThreadPoolExecutor threadPoolExecutor;
        /**
         * 核心线程数
         */
        private int corePoolSize;
        /**
         * 最大线程数
         */
        private int maximumPoolSize;
        /**
         * 空闲线程存活时间（毫秒）
         */
        private long keepAliveTime;

        /**
         * 构造函数
         * @param corePoolSize 核心线程数
         * @param maximumPoolSize 最大线程数
         * @param keepAliveTime 空闲线程存活时间（毫秒）
         */
        public ManagedThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            // Sizes are only stored here; they take effect when execute first builds the executor.
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }
        /**
         * 执行任务
         * @param command 要执行的任务
         */
        synchronized public void execute(Runnable command) {
            // With a 128-slot queue, new tasks fill core threads first, then the queue. Extra
            // threads up to the maximum start only once 128 tasks are waiting, and beyond that
            // DiscardOldestPolicy drops the oldest waiting task to admit the new one.
            long startTime = System.currentTimeMillis();
            // The executor is created on first use under this method's lock, so a pool that never
            // runs a task starts no threads.
            if (threadPoolExecutor == null) {
                // 如果线程池执行器不存在，则创建一个新的线程池执行器
                // 设置核心线程数、最大线程数、空闲线程存活时间、时间单位等参数
                threadPoolExecutor = new ThreadPoolExecutor(
                        corePoolSize,
                        maximumPoolSize,
                        keepAliveTime,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(128),
                        ThreadPoolManager.getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy()
                );
            }
            // 执行任务
            threadPoolExecutor.execute(command);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709745971830L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * 从线程池中移除任务
         * @param command 要移除的任务
         */
        synchronized public void remove(Runnable command) {
            long startTime = System.currentTimeMillis();
            // A null task returns early instead of reaching the executor.
            if (command == null) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1709745971830L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Removal is tried only on a live executor, and before the first execute there is
            // none. ThreadPoolExecutor.remove takes a task only from the queue, so a task already
            // running keeps running.
            if (threadPoolExecutor != null && (!threadPoolExecutor.isShutdown()) && (!threadPoolExecutor.isTerminated()))
                threadPoolExecutor.remove(command);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709745971830L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
