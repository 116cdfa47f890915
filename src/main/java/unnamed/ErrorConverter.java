/*
 * Maps failures to VolleyError values for callers. toVolleyError turns an exception into a
 * YGServerError that carries an error code and a message; a YGServerError passes through and a
 * cancellation yields null. toUserFriendlyError replaces null and network-type Volley errors with
 * new errors whose messages come from the application's string resources. Two helpers each pick
 * one of two strings by whether SdkConfig2's mode is 0. The class holds only static methods and
 * cannot be instantiated.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

/**
 * 错误转换为用户可见的友好字符串，或把错误格式化
 */
public final class ErrorConverter {

    /**
     * Throws, so even reflective construction fails.
     */
    private ErrorConverter(){
        throw new RuntimeException(ErrorConverter.class.getSimpleName() + lll11li.li1llI1ll(new byte[]{},
                new byte[]{}));
    }

    /**
     * 把异常统一转成VolleyError，取消类异常返回空值
     * @param e 所有可能为空值的异常
     * @return VolleyError 可能为空值
     */
    @Nullable
    public static VolleyError toVolleyError(Exception e) {
        // Checked first so an existing server error keeps its own code and message instead of
        // being wrapped again.
        if (e instanceof YGServerError) {
            return (VolleyError) e;
        } else if (e instanceof JSONException) {
            String msg = (lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            YGServerError error = new YGServerError();
            error.setErrorCode(ErrorCodes.ErrorCode.JSON_ERROR);
            error.setMessage(msg);
            return error;
        } else if (e instanceof ConnectException) {
            String msg = (lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            YGServerError error = new YGServerError();
            error.setErrorCode(ErrorCodes.ErrorCode.CONNECT_ERROR);
            error.setMessage(msg);
            return error;
        } else if (e instanceof SocketTimeoutException) {
            String msg = (lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            YGServerError error = new YGServerError();
            error.setErrorCode(ErrorCodes.ErrorCode.TIMEOUT_ERROR);
            error.setMessage(msg);
            return error;
        } else if (e instanceof CancellationException) {
            return null;
        } else if (e instanceof UnknownHostException || e instanceof UnknownServiceException
                || e instanceof SocketException) {
            String msg = (lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            YGServerError error = new YGServerError();
            error.setErrorCode(ErrorCodes.ErrorCode.NETWORK_ERROR);
            error.setMessage(msg);
            return error;
        } else {
            // A null argument also lands here, since instanceof is false for null, so null maps to
            // UNKNOWN_ERROR rather than to null.
            String msg = (lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            YGServerError error = new YGServerError();
            error.setErrorCode(ErrorCodes.ErrorCode.UNKNOWN_ERROR);
            error.setMessage(msg);
            return error;
        }
    }

    public static String getNetworkStatusText() {
        // Any non-zero mode takes the second branch.
        if (ModuleRegistry.getModule(SdkConfig2.class).getMode() == 0) {
            return (lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            return (lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same mode test as getNetworkStatusText but chooses between a different pair of
     * strings.
     */
    public static String getNetworkStatusLabel() {
        if (ModuleRegistry.getModule(SdkConfig2.class).getMode() == 0) {
            return (lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            return (lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param e 任何可能为空值的异常
     * @return 任何场景下不为空值的VolleyError，若传入的参数为空值，则生成一个新的VolleyError返回
     */
    @NonNull
    public static VolleyError toUserFriendlyError(VolleyError e) {
        // Fetched before the checks because each branch that builds a new error needs it to read a
        // string resource.
        Context context = ModuleRegistry2.getModule(AppInfo.class).getApplicationContent();
        if (e == null) {
            return new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (e instanceof NoConnectionError) {
            return new VolleyError
                (context.getString(R.string.content_sdk_error_message_no_network));
        } else if (e instanceof NetworkError) {
            return new VolleyError
                    (context.getString(R.string.content_sdk_error_message_network_error));
        } else {
            // Any other error, including server errors from toVolleyError, is returned as the same
            // instance with its message unchanged.
            return e;
        }
    }
}
