/*
 * A Dialog that holds one Listener2 for a string result; setListener replaces any earlier
 * listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class TipDialog extends Dialog {

    public interface Listener2 {
        void onResult(String agreed);

    }

    public TipDialog(Context context, String content) {
        super(context);
    }

    private Listener2 listener;

    public void setListener(Listener2 listener) {
        this.listener = listener;
    }
}
