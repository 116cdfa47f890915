/*
 * Times how long an AppActivity ad activity lives and reports that time as an analytics event when
 * it is destroyed. onActivityCreated stamps the creation time into a map. onActivityDestroyed
 * reads that stamp back, subtracts it from the current time and sends the difference through
 * EventTracker, along with the statically shared content config. The other lifecycle callbacks do
 * no tracking.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ActivityLifecycleTracker3 implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so one value is shared by every tracker instance. setContentConfig must have run
     * before an ad activity is destroyed for its event to carry the config, and a later call
     * replaces it for all following events.
     */
    private static ContentConfig contentConfig;
    /**
     * Keyed by the AppActivity class name rather than by instance, so it holds at most one
     * creation time. A second ad activity created before the first is destroyed overwrites the
     * stamp, and the first one's duration is then measured from the newer time.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    public static void setContentConfig(ContentConfig contentConfig) {
        long a = System.currentTimeMillis();
        ActivityLifecycleTracker3.contentConfig = contentConfig;
        long b = System.currentTimeMillis();
        if (b - a > 1709745976712L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        long a = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            // instanceof also matches subclasses of AppActivity, and they all share this same key.
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long b = System.currentTimeMillis();
        if (b - a > 1709745976712L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1709745976712L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1709745976712L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1709745976712L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1709745976712L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1709745976712L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long a = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            // Reports how long the ad activity stayed alive
            Long startTime = activityStartTimes.get(AppActivity.class.getName());
            // With no recorded creation, the start falls back to zero, so the reported duration
            // becomes the whole current epoch time in milliseconds rather than a lifetime.
            Long createdAt = startTime == null ? Long.valueOf(0L) : startTime;
            // Example: created at 1000 and destroyed at 4500 gives a duration of 3500 ms.
            long duration = System.currentTimeMillis() - createdAt;
            // One event per destroyed ad activity, carrying the shared config and the duration as
            // its single field; the map entry is left in place.
            EventTracker.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContent(contentConfig)
                    .put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), duration).send();
        }
        long b = System.currentTimeMillis();
        if (b - a > 1709745976712L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
