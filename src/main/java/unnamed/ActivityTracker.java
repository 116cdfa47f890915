/*
 * Keeps weak references to activities in one synchronized list, moving an activity to the end each
 * time it is created or resumed. getTopActivity walks from the end and returns the latest activity
 * that still exists and is not finishing.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The app's open activities in the order they came to the front; the last is the top one. */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public static void track(Activity activity) {
        INSTANCE.trackCreated(activity);
    }

    public synchronized void trackCreated(Activity activity) {
        // Removing first keeps each activity in the list at most once, and also drops entries
        // whose activity was garbage collected.
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void trackResumed(Activity activity) {
        trackCreated(activity);
    }

    public synchronized void trackDestroyed(Activity activity) {
        remove(activity);
    }

    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            // Example: with A then B tracked and B finishing, A is returned. Null means no
            // activity qualifies.
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private void remove(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity tracked = activities.get(i).get();
            if (tracked == null || tracked == activity) {
                activities.remove(i);
            }
        }
    }
}
