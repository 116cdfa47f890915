/*
 * Callbacks for a long task: integer progress, text messages, failure with a message, and
 * completion.
 */
package unnamed;

/**
 * 任务进度与结束的通知
 */
public interface CompletionListener {

    void onFailure(String message);

    void onProgress(int progress);

    void onMessage(String message);

    void onComplete();
}
