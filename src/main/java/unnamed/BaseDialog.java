/*
 * Dialog that inflates its layout once, in the constructor, so callers can reach its views through
 * getContentView before it is shown. onCreate then installs that view. Show and dismiss swallow
 * exceptions, and onStop records a flag that isStopped reports.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class BaseDialog extends Dialog {

    private boolean stopped;
    private int layoutId;

    public View contentView;

    public BaseDialog(Activity context, int layoutId) {
        this(context, R.style.customDialog, layoutId);
    }

    public BaseDialog(Activity activity, int theme, int layoutId) {
        super(activity, theme);
        this.layoutId = layoutId;
        // The view is inflated with no parent, through the dialog's own context, so the dialog
        // theme applies to its views.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // The flag is set once and never cleared, so isStopped stays true after a later show.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // A failing show is written to the log only when debug logging is on; otherwise it is
            // dropped.
            if (DebugConfig.isEnabled()) {
                String path = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogWriter.write(path, e.getMessage());
            }
        }
    }

}
