package unnamed;

/**
 * 统计队列写入后的通知：按原因安排一次上报
 */
public interface ProgressListener {

    void scheduleFlush(int reason);
}
