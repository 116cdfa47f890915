package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The task a loader runs under: whether it has ended (finished, canceled, timed out, failed, destroyed or
 * released) and whether a loader may still load under it.
 */
public interface AdTask {

    default String getTaskName() {
        return getClass().getSimpleName();
    }

    default boolean isFinished() {
        return false;
    }

    default boolean isCanceled() {
        return false;
    }

    default boolean isTimedOut() {
        return false;
    }

    default boolean isFailed() {
        return false;
    }

    default boolean isDestroyed() {
        return false;
    }

    default boolean isReleased() {
        return false;
    }

    default boolean canLoad(AdLoader loader) {
        return !isFinished() && !isCanceled() && !isTimedOut() && !isFailed() && !isDestroyed() && !isReleased();
    }

    default int getPriority() {
        return 0;
    }

    default void prepare(AdTaskListener listener) {
    }

    default void incrementCount(AdLoader loader, AdTaskListener listener) {
    }
}
