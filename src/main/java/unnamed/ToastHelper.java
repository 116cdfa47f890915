/*
 * Builds and shows short toasts; show skips a null context or null or empty text rather than
 * throwing or showing a blank toast.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastHelper {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // The application context keeps the toast from holding the calling activity.
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void show(Context context, CharSequence text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }
}
