/*
 * Single-method task with no arguments and no result, invoked through run().
 */
package unnamed;

/**
 * 等主页面就绪后执行的跳转
 */
public interface PendingAction {

    void run();
}
