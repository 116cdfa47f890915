/*
 * Shows short messages through one shared Toast that is created lazily and reused by showToast and
 * showToastWithDuration. Both hand their work to HandlerUtils.runOnMainThreadOrPost and, inside
 * the Runnable, create the shared toast with a double-checked null test under a lock on
 * Toaster.class. Then they set the new text and show it. makeToast and makeToastFromResource
 * instead return a fresh, unshared Toast. Every toast created here gets ToastHandlerHook.hookToast
 * on SDK level 25.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class Toaster {

    /**
     * The single shared toast. It is only assigned through setToast and read through getToast, and
     * stays null until the first show call runs.
     */
    private static Toast toast;

    public static void showToast(final Context context, final String message) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        HandlerUtils.runOnMainThreadOrPost(new Runnable() {
            @Override
            public final void run() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // The unlocked check skips the lock once the toast exists. The second check inside
                // the lock stops two racing callers from each creating one.
                if (Toaster.getToast() == null) {
                    synchronized (Toaster.class) {
                        try {
                            if (Toaster.getToast() == null) {
                                // Uses the application context, so the cached toast does not keep
                                // the caller's context. The 1 is Toast.LENGTH_LONG, and empty text
                                // is replaced just below.
                                Toaster.setToast(Toast.makeText(context.getApplicationContext(), "", 1));
                                // API level 25 is the only version that gets the hook. On other
                                // levels the plain Toast is used.
                                if (Build.VERSION.SDK_INT == 25) {
                                    ToastHandlerHook.hookToast(Toaster.getToast());
                                }
                            }
                        } catch (Throwable th) {
                            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                            if (jCurrentTimeMillis3 > 1709745971831L) {
                                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            throw th;
                        }
                    }
                }
                // Reuses the existing instance, so a new message replaces the current text instead
                // of adding a second toast.
                Toaster.getToast().setText(message);
                Toaster.getToast().show();
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis4 > 1709745971831L) {
                    System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709745971831L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given toast as the shared one, replacing any earlier instance, and returns it.
     * Passing null makes the next show call create a new one.
     */
    public static Toast setToast(Toast toast2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        toast = toast2;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709745971831L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * longToast picks LENGTH_LONG (1) or LENGTH_SHORT (0), but only when this call creates the
     * shared toast. If showToast ran first, the existing long toast is reused even for longToast
     * false.
     */
    public static void showToastWithDuration(final Context context, final String message, final boolean longToast) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        HandlerUtils.runOnMainThreadOrPost(new Runnable() {
            @Override
            public final void run() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                if (Toaster.getToast() == null) {
                    synchronized (Toaster.class) {
                        try {
                            if (Toaster.getToast() == null) {
                                // Duration is fixed at creation. Later calls change only the text,
                                // never the length.
                                Toaster.setToast(Toast.makeText(context.getApplicationContext(), "", longToast ? 1 : 0));
                                if (Build.VERSION.SDK_INT == 25) {
                                    ToastHandlerHook.hookToast(Toaster.getToast());
                                }
                            }
                        } catch (Throwable th) {
                            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                            if (jCurrentTimeMillis3 > 1709745971831L) {
                                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            throw th;
                        }
                    }
                }
                Toaster.getToast().setText(message);
                Toaster.getToast().show();
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis4 > 1709745971831L) {
                    System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709745971831L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new toast each call without touching the shared one, so showing it is left to the
     * caller.
     */
    public static Toast makeToast(Context context, CharSequence charSequence, int duration) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Toast toast = Toast.makeText(context, charSequence, duration);
        // Same SDK level 25 hook as the shared toast, so the two kinds of toast behave alike on
        // that version.
        if (Build.VERSION.SDK_INT == 25) {
            ToastHandlerHook.hookToast(toast);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709745971831L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast makeToastFromResource(Context context, @StringRes int resId, int duration) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Resolves the string resource with the given context's resources, then builds the toast
        // through makeToast so the level 25 hook still applies.
        Toast toastMakeToast = makeToast(context, context.getResources().getText(resId), duration);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709745971831L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toastMakeToast;
    }

    /**
     * May return null until a show call has created the shared toast or setToast has stored one.
     */
    public static Toast getToast() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Toast toast2 = toast;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709745971831L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast2;
    }
}
