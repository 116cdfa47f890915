/*
 * Single-method callback reporting success and a message.
 */
package unnamed;

/**
 * 操作结果：是否成功与说明
 */
public interface ActionCallback {

    void onResult(boolean success, String message);
}
