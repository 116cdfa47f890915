package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows a logged error to the developer as a toast (only called when logging is enabled). */
public class RemoteLogger {

    public static void showToast(Context context, String message) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
