/*
 * Sends signed JSON requests through one shared OkHttp client and delivers the parsed result to
 * success or error listeners. post() builds a header object from device info, stamps and signs it,
 * encodes the wrapped params as the body and enqueues the call on getClient(). The OkHttp callback
 * decodes the reply, chooses success, server error or parse error, and passes each listener call
 * to HandlerUtils.runOnMainThread together with a verbose log of the exchange through logRequest
 * or logError. Log output appears only when AppLogger2 is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {
    /**
     * Created lazily by getClient() and reused for every request; post() reaches it only through
     * getClient().
     */
    private static OkHttpClient client;
    static final public String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Emits a framed block of verbose lines only when AppLogger2 is enabled: method and URL read
     * back from the built request, then the remaining arguments. A null body is logged as an empty
     * string, while a null headers object is concatenated as the text null.
     */
    private static void printRequestLog(@NonNull Call call, String requestURL, JSONObject requestBody,
                                        JSONObject requestHeaders){
        long startTime = System.currentTimeMillis();
        if (AppLogger2.getEnabled()) {
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestBody == null ? "" : requestBody.toString()));
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestURL);
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestHeaders);
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Diagnostic timing, repeated in every method here: the elapsed milliseconds are printed
        // only above this fixed threshold.
        if (elapsed > 1709745971813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by post() on the success and server-error paths; it only forwards to printRequestLog
     * inside the timing check.
     */
    public static void logRequest(Call call, String requestURL, JSONObject requestHeaders,
                           JSONObject requestBody) {
        long startTime = System.currentTimeMillis();
        printRequestLog(call, requestURL, requestHeaders, requestBody);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fires the request asynchronously and returns at once; results arrive only through the
     * listeners. Either listener may be null, in which case that outcome is dropped and is not
     * logged either, because the logging call sits inside the posted task.
     */
    public static void post(Context context, String url, JSONObject params,
                            final ApiCallbacks.SuccessListener<JSONObject> onSuccess, final ApiCallbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();

        // The whole device info object becomes a single header value, so every field added below
        // travels in one header.
        JSONObject headersParamsObj = DeviceInfoUtils2.buildDeviceInfo(context);
        try {
            // Order matters: the timestamp is added before computeSignature runs, so the signature
            // covers it, and the signature is added last so it is not part of its own input. A
            // JSONException here is swallowed, and the request still goes out with whatever fields
            // were already added.
            headersParamsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String cpMd5String = Convert.computeSignature(headersParamsObj);
            headersParamsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cpMd5String);
        } catch (JSONException ignored) {
        }

        final String headerJson = headersParamsObj.toString();

        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii accepts non-ASCII characters in the serialized JSON, which OkHttp's
        // plain add would reject with an exception.
        builder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);

        Request.Builder okRequestBuilder = new Request.Builder()
                .url(url)
                .headers(builder.build());

        // With null params no body is set, so the builder keeps OkHttp's default GET method.
        // Otherwise params are nested under one key, and the serialized wrapper passes through
        // Convert.encodeBody before being sent with the decoded media type.
        if (params != null) {
            JSONObject bodyObject = new JSONObject();
            try {
                bodyObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            okRequestBuilder.post(
                    RequestBody.create(
                            MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                            Convert.encodeBody(bodyObject.toString())
                    ));
        }
        Request okRequest = okRequestBuilder.build();
        Call mCall = getClient().newCall(okRequest);

        // Callbacks run on an OkHttp dispatcher thread, not the caller's. Every listener call is
        // re-posted through HandlerUtils.runOnMainThread and captures headerJson and params for
        // logging.
        mCall.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                long callbackStart = System.currentTimeMillis();
                if (onError != null) {
                    HandlerUtils.runOnMainThread(() -> {
                        long taskStart = System.currentTimeMillis();
                        logError(call, headerJson, params, e);
                        onError.onError(new VolleyError(e.getMessage()));
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1709745971812L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709745971812L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() reads the whole reply, which Convert.decodeBody decodes
                        // before JSON parsing. Any failure in reading, decoding or parsing falls
                        // to the catch below as a ParseError.
                        final JSONObject object = new JSONObject(Convert.decodeBody(body.string()));
                        // optInt yields 0 when the status field is missing or not numeric, so a
                        // reply that lacks it takes the success path.
                        int code = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            if (onSuccess != null) {
                                HandlerUtils.runOnMainThread(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logRequest(call, headerJson, params, object);
                                    // optJSONObject returns null when the payload field is absent
                                    // or not an object, so onSuccess can receive null.
                                    onSuccess.onSuccess(object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1709745971812L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }

                        } else {
                            // Any non-zero status becomes a server error carrying that code and
                            // the reply's message text; for example, a status of 1001 reaches
                            // onError with error code 1001.
                            final String msg = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(code);
                            serverError.setMessage(msg);
                            if (onError != null) {
                                HandlerUtils.runOnMainThread(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logRequest(call, headerJson, params, object);
                                    onError.onError(serverError);
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1709745971812L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A reply with no body is reported as a ParseError wrapping a
                        // NullPointerException, with the NPE's stack trace copied onto it so both
                        // point here.
                        final NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError parseError = new ParseError(e);
                        parseError.setStackTrace(e.getStackTrace());
                        if (onError != null) {
                            HandlerUtils.runOnMainThread(() -> {
                                long taskStart = System.currentTimeMillis();
                                logError(call, headerJson, params, e);
                                onError.onError(parseError);
                                long taskElapsed = System.currentTimeMillis() - taskStart;
                                if (taskElapsed > 1709745971812L) {
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the listeners are not caught here, because they run
                    // later inside the posted task. The stack trace is printed only when logging
                    // is enabled.
                    if (AppLogger2.getEnabled()) {
                        e.printStackTrace();
                    }
                    // The original exception is wrapped, and its trace is copied so the error
                    // shows where parsing failed.
                    final VolleyError parseError = new ParseError(e);
                    parseError.setStackTrace(e.getStackTrace());
                    if (onError != null) {
                        HandlerUtils.runOnMainThread(() -> {
                            long taskStart = System.currentTimeMillis();
                            logError(call, headerJson, params, e);
                            onError.onError(parseError);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1709745971812L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709745971812L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Produces the same framed verbose block as printRequestLog but ends with the exception
     * message instead of headers; the exception must be non-null whenever logging is enabled,
     * since getMessage is called on it.
     */
    private static void printErrorLog(@NonNull Call call, String requestURL, JSONObject requestBody,
                                      Exception exception){
        long startTime = System.currentTimeMillis();
        if (AppLogger2.getEnabled()) {
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestBody == null ? "" : requestBody.toString()));
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestURL);
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage());
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the shared client on the first call and returns the same instance afterwards. It uses
     * a 30-second connect timeout, retries on connection failure, and a CallTimingListener factory
     * that supplies an event listener per call.
     */
    public static OkHttpClient getClient() {
        long startTime = System.currentTimeMillis();
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(CallTimingListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient result = client;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counterpart of logRequest for failures, used by the transport-failure, missing-body and
     * parse-error paths.
     */
    public static void logError(Call call, String requestURL, JSONObject requestBody,
                                Exception exception) {
        long startTime = System.currentTimeMillis();
        printErrorLog(call, requestURL, requestBody, exception);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
