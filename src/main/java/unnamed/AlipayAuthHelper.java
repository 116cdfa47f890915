/*
 * Runs Alipay's local authorization in one call: it asks AccountApi for a signed authorization
 * string, unpacks it, passes it to the Alipay SDK's AuthTask and reports the outcome through an
 * AlipayAuthCallback. Data moves from the server response through Base64 decoding, LzCodec
 * decompression and UTF-8 decoding into AuthTask.authV2. ParsedQueryParts then splits the result
 * map, and its parts are matched against the status and result-code constants. Each branch of the
 * success handler that completes reports through one of three private helpers, which ignore a null
 * callback, so a caller that needs no result may pass null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝授权登录工具类
 */
public class AlipayAuthHelper {

    private static final String jsonResultKey =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
    /**
     * Status that, together with successResultCode, marks the authorization as granted; it is
     * compared with the parsed primary id.
     */
    private static final String successStatus =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
    /**
     * Status compared with the primary id to detect that the user backed out, which is reported
     * through onCancel rather than onError.
     */
    private static final String cancelStatus =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
    /**
     * Status for an explicit failure; it is only checked after the success and cancel checks have
     * not matched.
     */
    private static final String failureStatus =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
    private static final String authFailedMessage =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
    /**
     * Result code that must come with successStatus; a success status with any other code falls
     * through to the later branches.
     */
    private static final String successResultCode =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
    /**
     * Result code checked last, only when the status matched none of the three status constants.
     */
    private static final String failedResultCode =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
    private static final String fallbackMessage =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    /**
     * 支付宝授权认证-获取签名信息-本地授权
     *
     * @param currentActivity Activity
     * @param callback AlipayAuthCallback
     */
    public static void startAlipayAuth(Activity currentActivity, AlipayAuthCallback callback) {
        // The catch covers exceptions that escape the postSimple call itself. It prints the stack
        // trace and reports them as an error.
        try {
            AccountApi.getInstance()
                    .postSimple(
                            response -> {
                                // The signed payload sits in a nested JSON object; a response
                                // without it is reported as an error and nothing else runs.
                                JSONObject data =
                                        response.optJSONObject(
                                                StringDecoder.decode(
                                                        new byte[] {}, new byte[] {}));
                                if (data == null) {
                                    notifyError(
                                            callback,
                                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                                    return;
                                }
                                String signResult =
                                        data.optString(
                                                StringDecoder.decode(
                                                        new byte[] {}, new byte[] {}));
                                data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                                // An empty or missing sign value stops here, because decoding and
                                // decompression need real input to produce an auth string.
                                if (TextUtils.isEmpty(signResult)) {
                                    notifyError(
                                            callback,
                                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                                    return;
                                }

                                // The sign value is Base64 text of LzCodec-compressed bytes, so
                                // the steps must run in this order: Base64 decode, decompress,
                                // then read the bytes as UTF-8 to get the auth info passed to
                                // authV2.
                                byte[] decoded = Base64.decode(signResult, Base64.DEFAULT);
                                byte[] decompressed = LzCodec.decompress(decoded);
                                String authInfo = new String(decompressed, StandardCharsets.UTF_8);

                                // 本地授权
                                Map<String, String> authResult =
                                        new AuthTask(currentActivity).authV2(authInfo, true);
                                // The SDK result map is split into parts: the primary id is read
                                // as the result status, the fourth part as the result code, and
                                // the first and second parts become the two values of
                                // AlipayAuthBean.
                                ParsedQueryParts parsedResult = new ParsedQueryParts(authResult, true);
                                String resultStatus = parsedResult.getPrimaryId();
                                // Success needs both status and code to match. For example, a
                                // matching status with a different code skips this branch and the
                                // cancel and failure checks, then reaches the failedResultCode
                                // test or the final generic error.
                                if (TextUtils.equals(resultStatus, successStatus)
                                        && TextUtils.equals(
                                                parsedResult.getFourthPart(), successResultCode)) { // 授权成功
                                    // Even when status and code match, an empty first or second
                                    // part is reported as an error, so onSuccess never receives an
                                    // AlipayAuthBean with an empty value.
                                    if (TextUtils.isEmpty(parsedResult.getFirstPart())
                                            || TextUtils.isEmpty(parsedResult.getSecondPart())) {
                                        StringDecoder.decode(
                                                new byte[] {},
                                                new byte[] {});
                                        notifyError(
                                                callback,
                                                StringDecoder.decode(
                                                        new byte[] {}, new byte[] {}));
                                        return;
                                    }
                                    successCallback(
                                            callback,
                                            new AlipayAuthBean(
                                                    parsedResult.getFirstPart(), parsedResult.getSecondPart()));
                                } else if (TextUtils.equals(
                                        resultStatus, cancelStatus)) { // 用户取消授权
                                    cancelCallback(callback);
                                } else if (TextUtils.equals(resultStatus, failureStatus)) {
                                    notifyError(
                                            callback,
                                            StringDecoder.decode(
                                                    new byte[] {},
                                                    new byte[] {}));
                                } else if (TextUtils.equals(
                                        parsedResult.getFourthPart(), failedResultCode)) {
                                    notifyError(
                                            callback,
                                            StringDecoder.decode(
                                                    new byte[] {},
                                                    new byte[] {}));
                                } else {
                                    notifyError(
                                            callback,
                                            StringDecoder.decode(
                                                    new byte[] {},
                                                    new byte[] {}));
                                }
                            },
                            error -> {
                                // Request-level failures pass the error's own message to onError,
                                // and Throwable.getMessage can be null.
                                notifyError(callback, error.getMessage());
                            });
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(
                    callback,
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
    }

    /**
     * This helper and the two below are null-safe wrappers, so each branch can report its outcome
     * without checking the callback itself.
     */
    private static void successCallback(AlipayAuthCallback callback, AlipayAuthBean result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    private static void notifyError(AlipayAuthCallback callback, String error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    private static void cancelCallback(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
