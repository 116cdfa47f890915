/*
 * Spreads Runnable tasks over a fixed set of background HandlerThreads, sending each new task to
 * the handler with the fewest pending messages. Each CountingHandler raises its pending count when
 * a message is queued and lowers it after the message is dispatched, and the pool compares these
 * counts to pick a worker. startThreads has to run before post, postDelayed, postOrRun or
 * removeCallbacks, because until then the worker slots are empty.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * HandlerPool（Handler 线程池）
 * <p>
 * 维护多个 HandlerThread 作为独立的工作线程，
 * 可像线程池一样获取线程并分发任务。
 * 根据每个 Handler 的等待消息数量选择最空闲的线程执行任务。
 */
public class HandlerPool {
    private final static String LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final static int THREAD_COUNT = 2;

    private final CountingHandler[] workers = new CountingHandler[THREAD_COUNT];

    /**
     * 统计每个 Handler 中当前等待执行的消息数量
     */
    public static class CountingHandler extends Handler {
        /**
         * Counts messages queued on this handler but not yet handled; it goes up in
         * sendMessageAtTime and down after dispatchMessage.
         */
        private int pending = 0;

        public CountingHandler(Looper looper) {
            super(looper);
        }

        public static int getPending(CountingHandler handler) {
            return handler.pending;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pending--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // On Handler, post and postDelayed both reach sendMessageAtTime, so counting here
            // covers both kinds of submission.
            pending++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    /**
     * 从线程池中选取一个消息最少的 Handler（负载最小）
     */
    private CountingHandler pickLeastBusy() {
        CountingHandler[] workers = this.workers;
        if (workers.length > 0) {
            CountingHandler pick = workers[0];
            // The comparison is strict, so ties keep the earlier worker; for example, pending
            // counts 3 and 3 pick index 0, while 3 and 1 pick index 1.
            for (CountingHandler worker : workers) {
                if (CountingHandler.getPending(worker) < CountingHandler.getPending(pick)) {
                    pick = worker;
                }
            }
            return pick;
        }
        return null;
    }

    /**
     * 延迟提交任务到消息最少的线程
     *
     * @param runnable    执行的任务
     * @param delayMillis 延迟时间，单位为毫秒
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        Handler handler = pickLeastBusy();
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * 从所有线程的消息队列中移除指定任务
     *
     * @param runnable 需要移除的任务
     */
    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        for (CountingHandler handler : workers) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * 启动所有工作线程
     */
    public void startThreads() {
        for (int i = 0; i < THREAD_COUNT; i++) {
            HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + i);
            thread.start();
            // HandlerThread.getLooper waits until the started thread has created its Looper, so
            // each handler is bound to a running loop.
            workers[i] = new CountingHandler(thread.getLooper());
        }
    }

    /**
     * 提交任务到线程池，可选择是否强制提交到线程中执行
     *
     * @param runnable 要执行的任务
     * @param queue    是否强制加入消息队列（true 表示强制排队执行）
     */
    public void postOrRun(Runnable runnable, boolean queue) {
        if (runnable == null) {
            return;
        }
        Handler handler = pickLeastBusy();
        if (handler != null) {
            // The task runs inline only when the caller is already on the chosen worker's thread
            // and queue is false; with queue true, it is posted even from that thread.
            if (Looper.myLooper() == handler.getLooper() && !queue) {
                // 当前线程为目标线程，且不需强制排队，直接执行
                runnable.run();
            } else {
                // 否则加入消息队列执行
                handler.post(runnable);
            }
        }
    }

    /**
     * 提交任务，默认不强制排队
     *
     * @param runnable 要执行的任务
     */
    public void post(Runnable runnable) {
        postOrRun(runnable, false);
    }

}
