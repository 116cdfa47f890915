/*
 * Sends JSON over OkHttp asynchronously and turns each reply into either a success callback with
 * the parsed object or an error callback with a CommonServerError. postJson builds the request,
 * optionally passing the body through GZEncodeUtils, and enqueues it on one lazily created client.
 * The enqueued callback parses the reply, reads a status object from it and picks the outcome.
 * Every outcome also goes through reportSuccess or reportFailure, which do nothing unless
 * DebugConfig is enabled.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于 okHttp 的纯 json 类网络请求
 */
public class JsonHttpClient {

  public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * A reply counts as success only when the status object's code holds this value and its error
   * code is 0.
   */
  public static final int SUCCESS_CODE = 1;

  private static OkHttpClient client;

  /**
   * 发起一个 Post 请求
   *
   * @param url     API 地址
   * @param payload 请求体
   */
  public static Call postJson(boolean encode, final String url, final JSONObject payload, final ApiCallbacks.SuccessListener<JSONObject> success, final ApiCallbacks.ErrorListener error) {

    // With a null payload no body is attached, so OkHttp sends the request as a GET.
    Request.Builder builder = new Request.Builder().url(url);
    if (payload != null) {
      RequestBody requestBody;
      MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // When encode is true the body is the byte array from GZEncodeUtils.aEn3, not the JSON text.
      if (encode) {
        byte[] bs = GZEncodeUtils.aEn3(payload.toString());
        requestBody = RequestBody.create(mediaType, bs);
      } else {
        requestBody = RequestBody.create(mediaType, payload.toString());
      }
      builder.post(requestBody);
    }
    Request request = builder.build();
    // The call runs asynchronously and this method returns at once; both callbacks, and so both
    // listeners, run on an OkHttp worker thread, not the caller's.
    Call call = getClient().newCall(request);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // Network failures, timeouts and cancellation land here; the error listener gets only the
        // exception text as the response, with no status or error code.
        JsonHttpClient.reportFailure(call, payload, e);
        if (error != null) {
          CommonServerError requestError = new CommonServerError();
          requestError.setResponse(e.toString());
          error.onError(requestError);
        }
      }

      @Override
      public void onResponse(@NonNull Call call, @NonNull Response response) {

        ResponseBody body = response.body();
        // code starts at 0, so success needs the reply to carry code 1; a missing error code reads
        // as 0 and does not block success.
        int code = 0;
        int errorCode = 0;
        JSONObject jsonObject = null;
        JSONObject errorBody;
        CommonServerError requestError = null;
        if (body != null) {
          String json;
          try {
            json = body.string();
            if (encode) {
              // Bodies that are not already plain JSON are decoded first
              if (!json.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                      || !json.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // If the aDe3 output is not valid JSON, the raw text is parsed instead; if that
                // also fails, the outer catch turns it into a request error.
                try {
                  jsonObject = new JSONObject(GZEncodeUtils.aDe3(json));
                } catch (JSONException jsonException) {
                  jsonObject = new JSONObject(json);
                }
              } else {
                jsonObject = new JSONObject(json);
              }
            } else {
              jsonObject = new JSONObject(json);
            }
            // getJSONObject throws when the status object is missing, which the catch below treats
            // like unparsable JSON.
            errorBody = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            code = errorBody.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCode = errorBody.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
          } catch (Exception ex) {
            requestError = new CommonServerError();
            if (jsonObject != null) {
              requestError.setMessage(jsonObject.toString());
            } else {
              requestError.setMessage(ex.getMessage());
            }
            errorBody = null;
          }

        } else {
          // A reply without a body stops here; the HTTP status code is never read, so outcomes
          // depend only on the body.
          requestError = new CommonServerError();
          requestError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
          JsonHttpClient.reportFailure(call, payload, requestError);
          if (error != null) {
            error.onError(requestError);
          }
          return;
        }

        if (requestError != null) {
          JsonHttpClient.reportFailure(call, payload, requestError);
          if (error != null) {
            error.onError(requestError);
          }
        } else if (code == SUCCESS_CODE && errorCode == 0) {
          JsonHttpClient.reportSuccess(call, payload, jsonObject);
          if (success != null) {
            success.onSuccess(jsonObject);
          }
        } else {
          // A reply reporting a server-side error is still logged through reportSuccess, while the
          // error listener gets an error built from the status object with code as its status.
          JsonHttpClient.reportSuccess(call, payload, jsonObject);
          if (error != null) {
            CommonServerError commonServerError = JsonHttpClient.createServerError(errorBody, jsonObject.toString(), code);
            error.onError(commonServerError);
          }

        }
      }
    });
    return call;
  }

  /**
   * Built once and shared by later calls; connect timeout is 10 seconds, other timeouts keep
   * OkHttp defaults, and failed connections are retried.
   */
  private static OkHttpClient getClient() {
    if (client == null) {
      TimeUnit timeoutUnit = TimeUnit.SECONDS;

      client = new OkHttpClient.Builder()
              .connectTimeout(10, timeoutUnit)
              .retryOnConnectionFailure(true)
              .build();
    }
    return client;
  }

  public static Call postGzipJson(final String url, final JSONObject payload, final ApiCallbacks.SuccessListener<JSONObject> success, final ApiCallbacks.ErrorListener error) {
    return postJson(true, url, payload, success, error);
  }

  public static void reportSuccess(@NonNull final Call request, final JSONObject payload, final JSONObject response) {
    logSuccess(request, payload, response);
  }

  private static void logSuccess(@NonNull final Call request, final JSONObject payload, final JSONObject response) {
    // Returns at once unless debugging is enabled; the text built below covers method, URL,
    // payload and response, with a null payload shown as empty.
    if (!DebugConfig.isEnabled()) {
      return;
    }
    String separatorLine = StringDecoder.decode(new byte[]{}, new byte[]{});
    String dotLine = StringDecoder.decode(new byte[]{}, new byte[]{});
    Request defaultRequest = request.request();
    String requestString = StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultRequest.method();
    String urlString = StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultRequest.url();

    String postBody = payload == null ? "" : payload.toString();
    String payloadString = StringDecoder.decode(new byte[]{}, new byte[]{}) + postBody;
    String responseString = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;
    String finishedLine = StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  /**
   * jsonObject must be non-null, as it is read directly; a missing error code reads as 0 and a
   * missing message as an empty string.
   */
  public static CommonServerError createServerError(JSONObject jsonObject, String body, int status) {
    int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
    String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
    serverError.setStatus(status);
    serverError.setErrorCode(errorCode);
    serverError.setMessage(message);
    serverError.setResponse(body);
    return serverError;
  }

  public static void reportFailure(@NonNull final Call request, final JSONObject payload, final Exception ex) {
    logFailure(request, payload, ex);
  }

  private static void logFailure(@NonNull final Call request, final JSONObject payload, final Exception ex) {
    // Same as logSuccess, but ends with the exception message instead of the response.
    if (!DebugConfig.isEnabled()) {
      return;
    }
    String separatorLine = StringDecoder.decode(new byte[]{}, new byte[]{});
    String dotLine = StringDecoder.decode(new byte[]{}, new byte[]{});
    Request defaultRequest = request.request();
    String requestString = StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultRequest.method();
    String urlString = StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultRequest.url();

    String postBody = payload == null ? "" : payload.toString();
    String payloadString = StringDecoder.decode(new byte[]{}, new byte[]{}) + postBody;
    String responseString = StringDecoder.decode(new byte[]{}, new byte[]{}) + ex.getMessage();
    String finishedLine = StringDecoder.decode(new byte[]{}, new byte[]{});
  }
}
