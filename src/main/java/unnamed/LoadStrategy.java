/*
 * Each hook is a chain of default methods, so an implementation can override any one name in a
 * chain and the manager's entry point still reaches it. An override earlier in a chain cuts off
 * the names after it: overriding canLoad hides any checkFinished override.
 */
package unnamed;

/**
 * 一层广告链的加载策略。加载管理以 supportsReload、release、getTimeoutTask、reset 调用；
 * 各策略覆写的同义方法（canLoad / checkAvailable / checkFinished，finishLoad / markFinished / cancelLoad，
 * getRetryTask / createTask / createLoadTask，updateLoaderState / onLoaded / stopLoad）都由这些入口走到。
 */
public interface LoadStrategy {

    /**
     * With nothing overridden, the chain ends at checkFinished and answers true.
     */
    default boolean supportsReload() {
        return canLoad();
    }

    default boolean canLoad() {
        return checkAvailable();
    }

    default boolean checkAvailable() {
        return checkFinished();
    }

    default boolean checkFinished() {
        return true;
    }

    /**
     * Runs finishLoad, then markFinished, then cancelLoad; the defaults do nothing.
     */
    default void release() {
        finishLoad();
    }

    default void finishLoad() {
        markFinished();
    }

    default void markFinished() {
        cancelLoad();
    }

    default void cancelLoad() {
    }

    /**
     * Falls through getRetryTask, createTask and createLoadTask, and returns null when none of
     * them is overridden.
     */
    default Runnable getTimeoutTask() {
        return getRetryTask();
    }

    default Runnable getRetryTask() {
        return createTask();
    }

    default Runnable createTask() {
        return createLoadTask();
    }

    default Runnable createLoadTask() {
        return null;
    }

    default void reset() {
        updateLoaderState();
    }

    default void updateLoaderState() {
        onLoaded();
    }

    default void onLoaded() {
        stopLoad();
    }

    default void stopLoad() {
    }

    /**
     * No chain reaches restartLoad, onIdle or onRetry; they run only when called directly.
     */
    default void restartLoad() {
    }

    default void onIdle() {
    }

    default void onRetry() {
    }
}
