/*
 * Callback that is told, with a message, that content failed to load.
 */
package unnamed;

/**
 * 内容加载失败的通知
 */
public interface LoadErrorListener {

    void onLoadedError(String msg);
}
