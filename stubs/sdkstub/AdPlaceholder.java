// Helper shared by the ad SDK stand-ins in stubs/ (no SDK class): placeholder ad views, main-looper callbacks, and the price an ad reports when none is handed.
package sdkstub;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class AdPlaceholder {
    /** How long a placeholder video or splash "plays" before it ends, in ms. */
    public static final long PLAY_MS = 1000;
    /** The price an ad reports when its request carries none (the app's own bidders price a bid): none, -1. */
    public static final int NO_PRICE = -1;

    private static WeakReference<Activity> resumed = new WeakReference<>(null);
    private static Application tracked;

    private AdPlaceholder() {
    }

    /** Follows the app's resumed activity, for SDKs whose show() is given none. */
    public static void track(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == tracked) return;
        tracked = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = new WeakReference<>(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The given context when it is an activity, else the app's resumed activity (or null). */
    public static Activity activity(Context context) {
        return context instanceof Activity ? (Activity) context : resumed.get();
    }

    /** The extra info of a loaded ad: empty, as no price is handed. */
    public static Map<String, Object> extra() {
        return new HashMap<>();
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }

    /** A solid coloured view that says it is an ad. */
    public static TextView view(Context context, String label) {
        TextView view = new TextView(context);
        view.setText("Ad · " + label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3949AB);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        return view;
    }

    /** Calls back when the view is first attached to a window (the ad is shown). */
    public static void onShown(final View view, final Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(shown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Puts a full-screen placeholder over the activity; returns it so that the caller can remove it. */
    public static View showOver(Activity activity, String label, View.OnClickListener click) {
        TextView view = view(activity, label);
        view.setOnClickListener(click);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** What a full-screen placeholder reports while it plays. */
    public interface FullScreen {
        void shown();

        void clicked();

        /** The video played to its end (the reward is earned). */
        void completed();

        void closed();
    }

    /** Shows a full-screen placeholder over the activity: shown, clicked at a click, then after PLAY_MS completed and closed. */
    public static void play(Activity activity, String label, final FullScreen callbacks) {
        final View view = showOver(activity, label, v -> callbacks.clicked());
        post(callbacks::shown);
        postDelayed(() -> {
            callbacks.completed();
            remove(view);
            callbacks.closed();
        }, PLAY_MS);
    }
}
