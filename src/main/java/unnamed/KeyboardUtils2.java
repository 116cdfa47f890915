/*
 * Looks up a system service by a decoded name, casts it to InputMethodManager, and uses it to
 * show, hide or query the soft keyboard for a given View. hideKeyboardIfActive calls
 * isKeyboardActive first and hides only when the manager reports it is active.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {
    public static void hideKeyboardIfActive(Context ctx, View view) {
        if (isKeyboardActive(ctx)) {
            hideKeyboard(ctx, view);
        }
    }

    /**
     * Unlike isKeyboardActive, this casts and uses the service without a null check.
     */
    public static void hideKeyboard(Context ctx, View view) {
        ((InputMethodManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .hideSoftInputFromWindow(
                        view.getWindowToken(), 0);
    }


    public static void showKeyboard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        imm.showSoftInput(view, 0);
    }

    public static boolean isKeyboardActive(Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imm != null && imm.isActive();
    }
}
