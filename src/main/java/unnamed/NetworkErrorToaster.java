/*
 * Shows a short toast describing a request failure and reports whether the failure was a Volley
 * error. The two convenience entry points pass an exception with no explicit message into
 * showNetworkError. That method picks the text from the exception type and falls back to the
 * generic network-error string when the text is blank. It shows the toast directly on the main
 * thread or posts it there from any other thread.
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
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetworkErrorToaster {

    /**
     * Anything that is not an Exception, including null, is treated as no exception, so the
     * generic message is shown and false is returned.
     */
    public static boolean showNetworkErrorObject(Context context, Object result) {
        long startTime = System.currentTimeMillis();
        Exception exception = null;
        if (result != null) {
            if (result instanceof Exception) {
                exception = (Exception) result;
            }
        }
        boolean networkError = showNetworkError(context, exception, null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971805L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return networkError;
    }

    public static boolean showNetworkException(Context context, Exception exception) {
        long startTime = System.currentTimeMillis();
        boolean networkError = showNetworkError(context, exception, null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971805L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return networkError;
    }

    public static boolean showNetworkError(final Context context, Exception exception, String errorMsg) {
        long startTime = System.currentTimeMillis();
        String finalErrorMsg = errorMsg;
        boolean result = false;
        // Without a context, no string or toast can be made, so the method returns false and shows
        // nothing.
        if (context == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745971805L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        boolean isNetworkError = false;
        // Only Volley errors count as network errors and replace errorMsg; for any other
        // exception, or none, the caller's errorMsg is kept, though the check below can still
        // replace it if it is blank.
        if (exception != null) {
            if (exception instanceof VolleyError) {
                isNetworkError = true;
                // YGServerError is tested first so its server-supplied message wins over the
                // type-based defaults. The later checks map timeout, server and parse errors to
                // their own strings and every other Volley error to the generic one.
                if (exception instanceof YGServerError) {
                    YGServerError ygServerError = (YGServerError) exception;
                    finalErrorMsg = ygServerError.getMessage();
                } else if (exception instanceof TimeoutError) {
                    finalErrorMsg = context.getString(R.string.yg_sdk_network_error_timeout_tips);
                } else if (exception instanceof ServerError) {
                    finalErrorMsg = context.getString(R.string.yg_sdk_network_error_server_error_tips);
                } else if (exception instanceof ParseError) {
                    finalErrorMsg = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
                } else if (exception instanceof NetworkError) {
                    finalErrorMsg = context.getString(R.string.yg_sdk_net_work_error);
                } else if (exception instanceof AuthFailureError) {
                    finalErrorMsg = context.getString(R.string.yg_sdk_net_work_error);
                } else {
                    finalErrorMsg = context.getString(R.string.yg_sdk_net_work_error);
                }
            }
        }
        // Covers a missing caller message, a null server message and whitespace-only text; for
        // example, "  " becomes the generic string.
        if (finalErrorMsg == null || TextUtils.isEmpty(finalErrorMsg.trim())) {
            finalErrorMsg = context.getString(R.string.yg_sdk_net_work_error);
        }
        // Toasts are made on the main thread; from a worker thread, the text is copied into a
        // final local and posted through HandlerUtils.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toaster.makeToast(context, finalErrorMsg, Toast.LENGTH_SHORT).show();
        } else {
            final String toastMessage = finalErrorMsg;
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    if (context != null) {
                        Toaster.makeToast(context, toastMessage, Toast.LENGTH_SHORT).show();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1709745971805L)
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971805L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The result depends only on the exception type, not on whether the toast appeared.
        return isNetworkError;
    }
}
