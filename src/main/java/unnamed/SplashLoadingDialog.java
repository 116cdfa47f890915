/*
 * Dialog that also owns a second, lazily created progress dialog, shown and dismissed through
 * showSafely and dismissDialog. onStart and onStop track whether this dialog is stopped, and
 * showSafely refuses to show the progress dialog while it is. When given a positive layout
 * resource the dialog inflates it in onCreate; setContentView records any content view so
 * getContentView can return it. show and dismiss catch framework exceptions and log them instead
 * of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SplashLoadingDialog extends Dialog {

    private static final String tag = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * The separate progress dialog; it stays null until the first showSafely call and is kept
     * after dismissDialog, so later calls reuse it.
     */
    public Dialog dialog;
    public Activity activity;
    /**
     * Starts false, so showSafely works before this dialog has ever started; it refers to this
     * dialog's start and stop, not the progress dialog's.
     */
    private boolean stopped;
    public View mButtonOpenDetail;

    private int layoutResId;

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        stopped = false;
        super.onStart();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971320L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        stopped = true;
        super.onStop();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971320L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // A value of 0, which the two-argument constructor passes, skips inflation and leaves the
        // caller to set content itself.
        if (layoutResId > 0) {
            mButtonOpenDetail = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            // The override below stores the same view again, so the field ends up pointing at the
            // inflated view either way.
            setContentView(mButtonOpenDetail);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971320L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
        super.setContentView(view);
        mButtonOpenDetail = view;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971320L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public SplashLoadingDialog(Context context, int layoutResId) {
        this(context, R.style.SSdkCustomDialog, layoutResId);
    }

    public SplashLoadingDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public SplashLoadingDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        // The cast throws ClassCastException for a context that is not an Activity, so both
        // convenience constructors need an Activity too.
        activity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
            // The full throwable is logged at error level, whereas show logs only the message at
            // debug level.
            Logger2.errorFromThrowable(tag, e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971320L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public void show() {
        long startTime = System.currentTimeMillis();
        try {
            // An exception from the window manager during show, for example after the host
            // activity has finished, is swallowed and the dialog simply stays hidden.
            super.show();
        } catch (Exception e) {
            Logger2.debug(tag, e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971320L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }


    /**
     * Shows the owned progress dialog, not this one. It returns at once while stopped, creates the
     * progress dialog on first use, and calls show only if it is not already showing, so repeated
     * calls do not stack show requests.
     */
    public void showSafely() {
        long startTime = System.currentTimeMillis();
        if (stopped) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971320L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        if (dialog == null) {
            dialog = createDialog();
        }

        if (!isDialogShowing()) {
            // This is the progress dialog's own show, not the overridden one above, so its
            // exceptions are not caught here.
            dialog.show();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971320L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public boolean isDialogShowing() {
        long startTime = System.currentTimeMillis();
        // False both when the progress dialog was never created and when it exists but is hidden.
        boolean showing = dialog != null && dialog.isShowing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971320L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return showing;
    }

    /**
     * Hides the progress dialog without clearing the field, so the same instance is shown again by
     * the next showSafely.
     */
    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        if (dialog != null) {
            dialog.dismiss();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971320L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public Dialog createDialog() {
        long startTime = System.currentTimeMillis();
        // The progress dialog is bound to the activity captured in the constructor rather than to
        // this dialog's context.
        AlertDialog created = ProgressDialogFactory.createProgressDialog(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971320L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return created;
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean result = stopped;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971320L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the last view passed to setContentView or inflated in onCreate, or null if no
     * content was ever set.
     */
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View view = mButtonOpenDetail;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971320L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return view;
    }

}
