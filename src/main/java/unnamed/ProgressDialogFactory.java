/*
 * Creates a ProgressDialog for the given context, typed as an AlertDialog, that the back key
 * cannot cancel, so the caller must dismiss it in code.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {

    public static AlertDialog createProgressDialog(Context context) {
        long startTime = System.currentTimeMillis();
        AlertDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709745971784L) {
        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }
}
