/*
 * Forwards makeText to ToastHelper, so the toast is built on the application context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return ToastHelper.makeText(context, text, duration);
    }
}
