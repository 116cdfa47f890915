/*
 * Drives an Alipay sign-in and an Alipay payment through the Alipay SDK's AuthTask and PayTask,
 * and reports each stage as event data. For sign-in, showAd either answers at once with the stored
 * Ali user id when UserService reports a login, or calls requestAuthInfo. That path fetches an
 * encoded auth payload through the FeedbackApi in authRequester, decodes it with Base64Cipher and
 * posts startAlipayAuth to TaskExecutor. The SDK result is handled on the main thread and, on
 * success, is sent back through requestWithParams before the callback fires. loadAd runs payV2 off
 * the caller's thread and delivers the outcome to an AdRequestListener on the main thread, and
 * setApplication must run before showAd because it creates authRequester.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The overridden entry points are showAd for sign-in, loadAd for payment, initSdk for opening a
 * URI and setApplication for wiring. The application field inherited from ApplicationHolder is
 * what setApplication hands to FeedbackApi.
 */
public class AlipayAuthManager extends ApplicationHolder implements AdProvider {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until setApplication runs. requestAuthInfo, processLoginJson and getAuthRequester
     * all dereference it with no null check.
     */
    private FeedbackApi authRequester;

    /**
     * Turns a failed authRequester.requestData call into a failure callback plus a status-3
     * report, through notifyFailure, using a fixed message.
     */
    private void onRequestError(AuthCallback permissionCallback, VolleyError volleyError) {
        long t0 = System.currentTimeMillis();
        String errorMsg =StringDecoder.decode(new byte[]{},
                new byte[]{});
        notifyFailure( errorMsg, permissionCallback);
        long t1 = System.currentTimeMillis(); long latency=t1-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    /**
     * Parses res and reads a string nested under one key of a child object. Only when that string
     * differs from a fixed value are the raw res and secretKey forwarded to
     * authRequester.reportEvent. A null or empty res does nothing. A missing key or malformed JSON
     * throws JSONException, which is printed and swallowed, so nothing is reported.
     */
    private void processLoginJson(String res, String secretKey) {
        long t0 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(res)) {
            try {
                JSONObject resJson = new JSONObject(res);
                String response = resJson.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(response)) {
                    authRequester.reportEvent(res, secretKey);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long t1 = System.currentTimeMillis(); long latency=t1-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    /**
     * Runs on a TaskExecutor thread because loadAd posts it there, which keeps the blocking payV2
     * call off the caller's thread. Listener callbacks for an SDK result are moved to the main
     * thread.
     */
    private void startAlipayPay(final Activity context, String payment, AdRequestListener adInfo, final String s) {
        long t0 = System.currentTimeMillis();
        try {
            // Checks that a class can be loaded before touching PayTask. If it is absent,
            // ClassNotFoundException leads to onError(501) on this worker thread, not on the main
            // thread.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PayTask alipay = new PayTask(context);
            final Map<String, String> result = alipay.payV2(payment, true);
            // result is final so the Runnable can capture it. Every branch below calls exactly one
            // of onSuccess or onError.
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long t0 = System.currentTimeMillis();
                    if (result != null) {
                        String resultStatus = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String resultInfo = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The fixed success status goes to onSuccess. Any other status is parsed
                        // as the error code, so a status of "123" becomes onError(123,
                        // resultInfo).
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                            adInfo.onSuccess();
                        } else {
                            try {
                                int errorCode = Integer.parseInt(resultStatus);
                                adInfo.onError(errorCode, resultInfo);
                            } catch(Exception ex) {
                                // A null or non-numeric status makes Integer.parseInt throw
                                // NumberFormatException, and code 500 is used instead.
                                adInfo.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            try {
                                // Runs only after a non-success result, passing one entry of the
                                // map together with s to processLoginJson. Every exception is
                                // swallowed so this reporting cannot disturb the callback already
                                // delivered.
                                processResponse(AlipayAuthManager.this,result.get(StringDecoder.decode(new byte[]{}, new byte[]{})), s);
                            } catch(Exception ex) {
                                
                            }
                        }
                    } else {
                        // A null result map from payV2 is reported as code 502.
                        adInfo.onError(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long t1 = System.currentTimeMillis(); long latency=t1-t0;      if (latency>1709745971763L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                            new byte[]{}));}
                }
            });
        } catch (ClassNotFoundException ignored) {
            adInfo.onError(501, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long t1 = System.currentTimeMillis(); long latency=t1-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    /**
     * Runs on a TaskExecutor thread via runAuthAsync. It sends a status-1 report, blocks in
     * authV2, and then handles the result on the main thread.
     */
    private void startAlipayAuth(final Activity activity, final String authPayload, final AuthCallback listener) {
        long t0 = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));

            // Both branches send status 1. Only the message differs, depending on whether
            // ChannelProvider says the URI intent can be resolved.
            if (ChannelProvider.canResolveUriIntent(activity.getApplicationContext())) {
                String statusMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                int b=1;
                sendStatusReport(b, statusMessage, null, null);
            } else {
                sendStatusReport(1, StringDecoder.decode(new byte[]{},
                        new byte[]{}), null, null);
            }

            // 开放平台，调用该方法，拉取支付宝授权页面
            final AuthTask authTask = new AuthTask(activity);
            // authV2 blocks until the authorization page returns, which is why this method is
            // never called directly on the caller's thread.
            final Map<String, String> authResult = authTask.authV2(authPayload, true);

            ThreadUtil.runOnMainThread(new Runnable() {
                // Appends error.toString() to a fixed prefix. That text goes to the listener and
                // to a success=false auth report, which still carries both ids from the SDK
                // result.
                private void onAuthFailure(AuthCallback listener, String authInfo, String authCode, VolleyError error) {
                    long t0 = System.currentTimeMillis();
                    String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                    String LOG_TAG=StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger2.info(LOG_TAG, errMsg);
                    listener.onFailure(errMsg);
                    sendAuthResult(AlipayAuthManager.this,false, errMsg, authInfo, authCode);
                    long t1 = System.currentTimeMillis(); long latency=t1-t0;      if (latency>1709745971763L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                            new byte[]{}));}
                }

                // Stores authInfo as the Ali user id in UserService and returns the same value as
                // the NamedItem name. It then sends a success=true auth report with both ids.
                private void onAuthSuccess(final String authInfo, AuthCallback listener, final String authCode, JSONObject response) {
                    long t0 = System.currentTimeMillis();
                    UserService userService = ServiceLocator.getModule(UserService.class);
                    userService.setAliUserId(authInfo);
                    NamedItem userInfo = new NamedItem();
                    userInfo.setName(authInfo);
                    listener.onSuccess(userInfo);

                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger2.info(LOG_TAG, msg);
                    sendAuthResult(AlipayAuthManager.this,true, msg, authInfo, authCode);
                    long i = System.currentTimeMillis(); long latency=i-t0;      if (latency>1709745971763L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                            new byte[]{}));}        }

                @Override
                public void run() {
                    long t0 = System.currentTimeMillis();
                    // Parses the raw SDK result map; its status decides which branch runs below.
                    AuthInfoParser payload = new AuthInfoParser(authResult, true);
                    String statusCode = payload.getStatus();

                    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + statusCode);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode)) {
                        String authCode = payload.getUserId();
                        final String authInfo = payload.getToken();
                        // Status 2 is reported as soon as the SDK succeeds, before the server
                        // round trip in requestWithParams decides between onAuthSuccess and
                        // onAuthFailure.
                        notifyStatus(AlipayAuthManager.this,2, StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo, authCode);
                        getAuthRequester(AlipayAuthManager.this).requestWithParams(authCode, authInfo,
                                response -> onAuthSuccess(authInfo, listener, authCode, response),
                                error -> onAuthFailure(listener, authInfo, authCode, error));
                    } else {
                        // The status-3 report gets a formatted text with both status and memo. The
                        // listener only receives a fixed prefix plus the status code.
                        String formattedMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode, payload.getMemo());
                        listener.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + statusCode);
                        notifyStatus(AlipayAuthManager.this,3, formattedMsg, null, null);
                    }
                    long t1 = System.currentTimeMillis(); long latency=t1-t0;      if (latency>1709745971763L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                            new byte[]{}));}
                }
            });
        } catch (ClassNotFoundException ignored) {
            // When the class check fails, the failure is posted to the main thread. This differs
            // from the payment path, which reports 501 on the worker thread.
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long t0 = System.currentTimeMillis();
                    String formattedMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    listener.onFailure(formattedMsg);
                    notifyStatus(AlipayAuthManager.this,3, formattedMsg, null, null);
                    long t1 = System.currentTimeMillis(); long latency=t1-t0;      if (latency>1709745971763L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                            new byte[]{}));}
                }
            });
        }
        long i = System.currentTimeMillis(); long latency=i-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    /**
     * Builds the JSON for one status event: the status number, the message, and a fixed third
     * field. The two ids are added only when non-empty. Statuses used are 1 before the SDK call, 2
     * after an SDK success, and 3 on any failure. If a put throws, the exception is printed and
     * the partly filled object is still sent.
     */
    private void sendStatusReport(int status, String info, String authCode, String authInfo) {
        long t0 = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (!TextUtils.isEmpty(authCode)) {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
            if (!TextUtils.isEmpty(authInfo)) {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppContextProvider.reportEventData(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        long t1 = System.currentTimeMillis(); long latency=t1-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    /**
     * This and the other static helpers take the instance explicitly. They are what the anonymous
     * Runnables and lambdas call to reach private members of this class.
     */
    public static FeedbackApi getAuthRequester(AlipayAuthManager alipayAuthManager) {
        long t0 = System.currentTimeMillis();
        FeedbackApi x=alipayAuthManager.authRequester;
        long t1 = System.currentTimeMillis(); long latency=t1-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
        return x;
    }

    /**
     * Moves the blocking authV2 call in startAlipayAuth off the thread that delivered the auth
     * payload. The method returns before authorization starts.
     */
    private void runAuthAsync(final Activity activity, final String payloadStr, final AuthCallback callback) {
        long t0 = System.currentTimeMillis();
        TaskExecutor.post(() -> startAlipayAuth(activity, payloadStr, callback));
        long i = System.currentTimeMillis(); long latency=i-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    /**
     * Forwards to reportAuthResult, keeping the caller's order of success, message, authInfo and
     * authCode.
     */
    public static void sendAuthResult(AlipayAuthManager alipayAuthManager, boolean success, String message, String authInfo, String authCode) {
        long t0 = System.currentTimeMillis();
        alipayAuthManager.reportAuthResult(success, message, authInfo, authCode);
        long i = System.currentTimeMillis(); long latency=i-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    /**
     * Forwards the SDK result entry as s and the value from loadAd as s1 to processLoginJson.
     */
    public static void processResponse(AlipayAuthManager alipayAuthManager, String s, String s1) {
        long l=System.currentTimeMillis();
        alipayAuthManager.processLoginJson(s,s1);
        long a=System.currentTimeMillis(); long latency=a-l;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    /**
     * Same pattern as sendStatusReport but under a different event name. It records a success flag
     * and message, and each id only when it is non-empty.
     */
    private void reportAuthResult(boolean success, String message, String authInfo, String authCode) {
        long t0 = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            if (!TextUtils.isEmpty(authInfo)) {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo);
            }
            if (!TextUtils.isEmpty(authCode)) {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppContextProvider.reportEventData(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        long i = System.currentTimeMillis(); long latency=i-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    /**
     * Zero means no request has been made yet. The stamp is set before the request is sent, so a
     * request that fails still blocks retries for 1000 ms.
     */
    private long lastRequestTime;

    private void requestAuthInfo(final Activity context, final boolean i_version, final AuthCallback listener) {

        long a=System.currentTimeMillis();
        // Ignore repeated requests within one second
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < 1000) {
            String LOG_TAG = logTag;
            String errMsg=StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // For example, with a request at t=5000, a call at t=5600 gives 600 < 1000 and is
            // dropped here. A call at t=6000 gives exactly 1000 and goes through.
            Logger2.info(LOG_TAG,errMsg);
            long t1 = System.currentTimeMillis(); long latency=t1-a;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                    new byte[]{}));}
            // A dropped call returns without invoking listener at all, so the caller gets neither
            // success nor failure.
            return;
        }
        lastRequestTime = System.currentTimeMillis();

        // Asynchronous: the response goes to handleAuthInfo and the error goes to onRequestError,
        // with i_version carried along unchanged.
        authRequester.requestData(response -> handleAuthInfo(i_version, context, listener, response),
                error -> onRequestError(listener, error));
        long b = System.currentTimeMillis(); long latency=b-a;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    /**
     * Forwards the two id arguments positionally into sendStatusReport's third and fourth
     * parameters.
     */
    public static void notifyStatus(AlipayAuthManager alipayAuthManager, int i, String msg, String authInfo, String authCode) {
        long t0 = System.currentTimeMillis();
        alipayAuthManager.sendStatusReport(i, msg, authInfo, authCode);
        long i1 = System.currentTimeMillis(); long latency=i1-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }


    /**
     * The listener is notified before the status-3 report is sent.
     */
    private void notifyFailure(String message, AuthCallback listener) {
        long t0 = System.currentTimeMillis();
        listener.onFailure(message);
        sendStatusReport(3, message, null, null);
        long t1 = System.currentTimeMillis(); long latency=t1-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    /**
     * Extracts one field from the response, decodes it with Base64Cipher.decryptString and then
     * starts SDK authorization with the result. A null response or a missing field ends in
     * notifyFailure with a fixed message.
     */
    private void handleAuthInfo(final boolean i_version, final Activity context, final AuthCallback listener, JSONObject response) {
        long t0 = System.currentTimeMillis();
        try {
            if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String base64Encoded = response.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String authData = Base64Cipher.decryptString(base64Encoded);

                // Appends a suffix only when the decoded payload lacks a fixed marker. i_version
                // chooses between the two suffixes, and a payload that already has the marker
                // passes through unchanged.
                if (!authData.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (i_version) {
                        authData += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        authData += StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }

                runAuthAsync(context, authData, listener);
            } else {
                notifyFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON read error gets its own failure message, separate from the missing-field
            // case.
            notifyFailure(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        }
        long i = System.currentTimeMillis(); long latency=i-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    /**
     * When UserService reports a login, no network call or SDK call is made. The stored Ali user
     * id is reported as a success with no auth code and returned to the listener. Otherwise the
     * throttled requestAuthInfo path runs.
     */
    @Override
    public void showAd(Activity activity, boolean i_version, final AuthCallback listener) {
        long t0 = System.currentTimeMillis();
        UserService userService = ServiceLocator.getModule(UserService.class);
        if (userService.isLoggedIn()) {
            reportAuthResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userService.getUserInfo().getAliUserId(), null);
            NamedItem userInfo = new NamedItem();
            userInfo.setName(userService.getUserInfo().getAliUserId());
            listener.onSuccess(userInfo);
        } else {
            requestAuthInfo(activity, i_version, listener);
        }
        long t1 = System.currentTimeMillis(); long latency=t1-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    

    /**
     * Opens url through an Intent with a fixed action. FLAG_ACTIVITY_NEW_TASK is needed when
     * context is not an Activity, such as an application context. A null url makes Uri.parse
     * throw. If no activity handles the intent, startActivity throws ActivityNotFoundException to
     * the caller.
     */
    @Override
    public void initSdk(Context context, String url) {
        long t0 = System.currentTimeMillis();
        Uri uri=Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long t1 = System.currentTimeMillis(); long latency=t1-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    @Override
    public void setApplication(Application application) {
        long t0 = System.currentTimeMillis();
        // The superclass call must come first so that this.application is set before FeedbackApi
        // is built from it.
        super.setApplication(application);
        authRequester = new FeedbackApi(this.application);
        long i = System.currentTimeMillis(); long latency=i-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }

    @Override
    public void loadAd(Activity activity, String s, String s1, AdRequestListener simpleListener) {
        long t0 = System.currentTimeMillis();
        // s is the payment string passed to payV2, and s1 is only used later as processLoginJson's
        // secretKey after a non-success result. The method returns at once, and the listener hears
        // the outcome later.
        TaskExecutor.post(() -> startAlipayPay(activity,s,simpleListener,s1));
        long i = System.currentTimeMillis(); long latency=i-t0;      if (latency>1709745971764L){System.out.println(latency+StringDecoder.decode(new byte[]{},
                new byte[]{}));}
    }
}
