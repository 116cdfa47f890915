/*
 * Shows a short toast for an error and reports whether the error was a Volley error.
 * showErrorToast chooses the text from the Volley subtype, otherwise keeps the caller's message,
 * and falls back to a default text when that is blank. It posts the toast through ThreadUtil when
 * called off the main looper; showErrorFromObject and showExceptionToast both route to it without
 * a custom message.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToast {

    /**
     * Null or a non-Exception object is treated as no exception, so the default text is shown and
     * false is returned.
     */
    public static  boolean showErrorFromObject(Context context, Object error) {
        Exception exception = null;
        if (error != null && error instanceof Exception) {
            exception = (Exception)error;
        }
        return showErrorToast(context, exception, null);
    }

    public static boolean showExceptionToast(Context context, Exception e) {
        return showErrorToast(context, e, null);
    }

    public static  boolean showErrorToast(final Context context, Exception e, String errorMessage) {
        if (context == null) {
            return false;
        }
        boolean isShow = false;
        // Any VolleyError overrides a message the caller passed in; StarbabaServerError is tested
        // first so its own message is used instead of a fixed text.
        if (e != null && e instanceof VolleyError) {
            isShow = true;
            if (e instanceof StarbabaServerError) {
                errorMessage = e.getMessage();
            } else if (e instanceof TimeoutError) {
                errorMessage = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            } else if (e instanceof ServerError) {
                errorMessage = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            } else if (e instanceof ParseError) {
                errorMessage = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            } else if (e instanceof NetworkError) {
                errorMessage = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            } else if (e instanceof AuthFailureError) {
                errorMessage = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            } else {
                errorMessage = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            }
        }

        // A null or whitespace-only message, including a blank StarbabaServerError message, is
        // replaced by the default text.
        if (errorMessage == null || TextUtils.isEmpty(errorMessage.trim())) {
            errorMessage = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        }
        // Toasts are shown directly on the main thread; from any other thread the text is copied
        // into a final local and posted to the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        } else {
            final String text = errorMessage;
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.makeText(context, text, Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
        // True only for Volley errors, even though a toast is shown whenever context is non-null.
        return isShow;
    }

}
