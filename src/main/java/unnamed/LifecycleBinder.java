/*
 * Attaches an androidx LifecycleObserver to an Activity and later detaches it, choosing how by the
 * Activity's type. registerObserver builds a FragmentLifecycleRegistrar for a FragmentActivity,
 * whose own Lifecycle takes the observer. For any other Activity it builds an
 * ActivityLifecycleRegistrar, which borrows the Lifecycle of a headless LifecycleFragment kept
 * under a fixed tag. The returned registrar must be kept and passed back to unregisterObserver, so
 * that removal reaches the same Lifecycle the observer was added to.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {

    /**
     * Registers the observer at once through the new registrar and then returns that registrar.
     * Removal later needs this object, not the Activity.
     */
    public static LifecycleBinder.LifecycleRegistrar registerObserver(Activity activity, LifecycleObserver observer) {
        long currentTimeMillis = System.currentTimeMillis();
        LifecycleBinder.LifecycleRegistrar result;
        // A FragmentActivity is itself a LifecycleOwner, so no helper fragment is needed on this
        // branch.
        if (activity instanceof FragmentActivity) {
            result = new LifecycleBinder.FragmentLifecycleRegistrar((FragmentActivity) activity);
        } else {
            result = new LifecycleBinder.ActivityLifecycleRegistrar(activity);
        }
        result.registerObserver(observer);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 取消注册
     */
    public static void unregisterObserver(LifecycleBinder.LifecycleRegistrar registrar, LifecycleObserver observer) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null registrar is skipped, so calling this for an observer that was never registered
        // does nothing.
        if (registrar != null) {
            registrar.unregisterObserver(observer);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Groups adding and removing so that both act on the same Lifecycle. Each implementation keeps
     * the Activity it was built for.
     */
    public interface LifecycleRegistrar {
        void registerObserver(LifecycleObserver observer);

        void unregisterObserver(LifecycleObserver observer);

    }

    public static final class FragmentLifecycleRegistrar implements LifecycleBinder.LifecycleRegistrar {
        private final FragmentActivity activity;

        public FragmentLifecycleRegistrar(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void registerObserver(LifecycleObserver observer) {
            long currentTimeMillis = System.currentTimeMillis();
            // Lifecycle.addObserver brings the observer up to the current state. An observer added
            // after onResume still receives ON_CREATE, ON_START and ON_RESUME.
            activity.getLifecycle().addObserver(observer);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void unregisterObserver(LifecycleObserver observer) {
            long currentTimeMillis = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Serves plain Activities, which expose no Lifecycle of their own, by going through a platform
     * Fragment. Any fragment found under FRAGMENT_TAG must implement LifecycleOwner, or the casts
     * in both methods throw ClassCastException.
     */
    public static final class ActivityLifecycleRegistrar implements LifecycleBinder.LifecycleRegistrar {
        /**
         * The tag under which the shared LifecycleFragment is stored and found again, for
         * registration and removal alike.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final Activity activity;

        public ActivityLifecycleRegistrar(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void registerObserver(LifecycleObserver observer) {
            long currentTimeMillis = System.currentTimeMillis();
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            // Reusing the tagged fragment lets many observers share one helper fragment per
            // Activity.
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss lets registration go ahead even after the Activity has
                // saved its state, where a plain commit would throw IllegalStateException.
                transaction.commitAllowingStateLoss();
            }
            // The Lifecycle is read from the fragment object itself, so the observer can be added
            // before the asynchronous commit has attached the fragment.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // This observer is handed its Lifecycle before addObserver, so the reference is
            // already set when the replayed events reach it.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void unregisterObserver(LifecycleObserver observer) {
            long currentTimeMillis = System.currentTimeMillis();
            // The fragment is looked up again, not cached. If nothing is found under the tag,
            // removal is skipped silently.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
