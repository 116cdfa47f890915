/*
 * Runs keyed tasks through ThreadUtil.post. While any key is acquired, tasks for other keys are
 * held back, and the backlog runs in arrival order once the last key is released. The key list and
 * the backlog are changed only from posted steps, so acquire, executeKeyed and release take effect
 * in the order they are posted. A separate enabled flag is pushed to every registered listener
 * whenever it is set.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeferredRunner {
    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<String> activeKeys = new CopyOnWriteArrayList<>();
    private final List<BooleanCallback<Boolean>> listeners = new CopyOnWriteArrayList<>();
    private boolean enabled;

    public static DeferredRunner getInstance() {
        return InstanceHolder.getInstance();
    }

    private void releaseKey(String key) {
        activeKeys.remove(key);

        if (activeKeys.isEmpty()) {
            for (Runnable task : pendingTasks) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                task.run();
            }

            pendingTasks.clear();
        }
    }

    // Tasks for other keys wait until all active keys are released
    private void runOrQueue(String key, Runnable task) {
        // With key "a" active, a task for "a" runs at once, while a task for "b" or for a null key
        // is queued; with no key active, every task runs.
        if (activeKeys.isEmpty() || activeKeys.contains(key)) {
            task.run();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            pendingTasks.add(task);
        }
    }

    private void acquireKey(String key) {
        // Null keys are ignored and a key is stored at most once, so a single release frees it
        // however many times it was acquired.
        if (key != null) {
            if (activeKeys.contains(key)) {
                return;
            }
            activeKeys.add(key);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        for (BooleanCallback<Boolean> listener : listeners) {
            listener.onResult(this.enabled);
        }
    }

    public void executeKeyed(String key, Runnable task) {
        ThreadUtil.post(() -> runOrQueue(key, task), false);
    }

    public void release(String key) {
        ThreadUtil.post(() -> releaseKey(key), false);
    }

    public void removeListener(BooleanCallback<Boolean> listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void acquire(String key) {
        ThreadUtil.post(() -> acquireKey(key), false);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void addListener(BooleanCallback<Boolean> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    private DeferredRunner() {
    }

    /**
     * The singleton is created when this holder class is first initialized, which the JVM does
     * once and thread-safely.
     */
    public static class InstanceHolder {
        private static final DeferredRunner INSTANCE = new DeferredRunner();

        private InstanceHolder() {
        }

        public static DeferredRunner getInstance() {
            return INSTANCE;
        }

    }
}
