/*
 * Wraps a JSON API call around a JsonApiRequest2 helper. The helper does the request, builds the
 * body and builds the payload. The constructor registers this object as the helper's success and
 * error listener, so every helper result comes back here. A success goes from onSuccess to
 * deliverResult. deliverResult passes the raw JSONObject to the listener captured at construction,
 * and, if a parser is set, passes the parsed T to the listener set through setSuccessListener.
 * Errors are converted once and sent to both the captured fallback listener and the one from
 * setErrorListener, and checkLogin makes sure a user id exists before loadData starts the request.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public final class ApiRequest4<T> extends ApiRequestSender
    implements ApiCallbacks.SuccessListener,
        ApiCallbacks.ErrorListener
{

  /**
   * Optional. When null, deliverResult sends only the raw JSON and the typed listener is never
   * called.
   */
  private ResponseParser<T, JSONObject>       parser;
  /**
   * Receives the parsed T, but only when parser is also set.
   */
  private ApiCallbacks.SuccessListener<T>     successListener2;
  /**
   * Set through setErrorListener and read through getErrorListener. onError notifies it after
   * fallbackListener.
   */
  private ApiCallbacks.ErrorListener    errorListener2;
  /**
   * Copy of the inherited successListener, taken once in the constructor. Later changes to the
   * inherited field are not seen here.
   */
  private final ApiCallbacks.SuccessListener<JSONObject>     callback;
  /**
   * Copy of the inherited errorListener, taken once in the constructor. onError notifies it first.
   */
  private final ApiCallbacks.ErrorListener     fallbackListener;
  /**
   * Last payload returned by the helper. It is kept across calls, so a failed build in
   * buildPayload returns the previous value.
   */
  private String                        token;
  /**
   * Does the request work. Its success and error callbacks are both pointed back at this object.
   */
  private final JsonApiRequest2 helper;

  public ApiRequest4(final unnamed.RequestBuilder2 builder) {
    super(builder.builder);
    // The helper gets the whole builder, while the superclass gets only builder.builder.
    helper = new JsonApiRequest2(builder);
    // listeners inherited from BaseApiRequest
    callback = successListener;
    // Runs after super(...), so both copies hold whatever the superclass constructor left in the
    // inherited fields, which is null if it assigned none.
    fallbackListener = errorListener;
    // Routes the helper's results to onSuccess and onError below. Without these two calls,
    // deliverResult and the error conversion would never run.
    helper.setSuccessListener(this);
    helper.setErrorListener(this);
  }

  /**
   * Static accessor the Runnable in deliverResult uses to reach the raw JSON listener.
   */
  public static ApiCallbacks.SuccessListener getCallback(final ApiRequest4 request) {
    final long startTime = System.currentTimeMillis();
    final ApiCallbacks.SuccessListener callback = request.callback;
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return callback;
    }

  /**
   * Returns the listener set through setErrorListener, not the inherited one.
   */
  public static ApiCallbacks.ErrorListener getErrorListener(final ApiRequest4 request) {
    final long startTime = System.currentTimeMillis();
    final ApiCallbacks.ErrorListener listener = request.errorListener2;
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return listener;
    }

  /**
   * Read inside the posted Runnable, so the typed listener is looked up when the Runnable runs,
   * not when it is created.
   */
  public static ApiCallbacks.SuccessListener getSuccessListener2(final ApiRequest4 request) {
    final long startTime = System.currentTimeMillis();
    final ApiCallbacks.SuccessListener successListener2 = request.successListener2;
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return successListener2;
    }

  /**
   * Returns the inherited error listener captured in the constructor.
   */
  public static ApiCallbacks.ErrorListener getFallbackListener(final ApiRequest4 request) {
    final long startTime = System.currentTimeMillis();
    final ApiCallbacks.ErrorListener fallbackListener = request.fallbackListener;
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return fallbackListener;
    }

  /**
   * Fluent setter. It must be called before a response arrives, because deliverResult reads parser
   * at that moment.
   */
  public ApiRequest4<T> setParser(final ResponseParser<T, JSONObject> parser) {
    final long startTime = System.currentTimeMillis();
    this.parser = parser;
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return this;
    }

  /**
   * Fluent setter for the typed listener. This is separate from the inherited successListener,
   * which still receives the raw JSON.
   */
  public ApiRequest4<T> setSuccessListener(final ApiCallbacks.SuccessListener<T> successListener) {
    final long startTime = System.currentTimeMillis();
    successListener2 = successListener;
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return this;
    }

  /**
   * Starts the helper's request with no login check. checkLogin calls this once a user id is
   * known.
   */
  public final void loadData() {
    final long startTime = System.currentTimeMillis();
    helper.execute();
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    }

  /**
   * Body building is left entirely to the helper.
   */
  @Override
  public JSONObject buildRequestBody() {
    final long startTime = System.currentTimeMillis();
    final JSONObject result = helper.buildRequestBody();
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
    }

  /**
   * Example: getUserInfo returns null, or an info whose id is null or "". TextUtils.isEmpty is
   * then true, so fetchUserInfo runs first and loadData runs from its success callback. A
   * non-empty id such as "42" goes straight to loadData.
   */
  public final void checkLogin() {
    final long startTime = System.currentTimeMillis();
    final UserService userService;
    try {
      // If the service cannot be obtained, the method logs and returns without loading. No
      // listener on this request is told.
      userService = ModuleRegistry.getModule(UserService.class);
    } catch (Exception ignored) {
      Logger.logInfo(
          StringDecoder.decode(new byte[] {}, new byte[] {}));
      final long endTime = System.currentTimeMillis();
      final long duration = endTime - startTime;
      if (duration > 1709745976693L) {
        System.out.println(
            duration
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return;
    }
    final UserInfo userInfo = userService.getUserInfo();
    // A missing UserInfo is treated the same as an empty id.
    final String userId = userInfo == null ? null : userInfo.getUserId();
    if (TextUtils.isEmpty(userId)) {
      userService.fetchUserInfo(
          new ApiCallbacks.SuccessListener() {


            // The fetched info is not used; its arrival only triggers the load.
            public void onUserInfo(final UserInfo userInfo) {
              final long startTime3 = System.currentTimeMillis();
              loadData();
              final long endTime3 = System.currentTimeMillis();
              final long duration3 = endTime3 - startTime3;
              if (duration3 > 1709745976693L) {
                System.out.println(
                    duration3
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
              }
              }

            @Override
            public void onSuccess(Object response) {
              final long startTime4 = System.currentTimeMillis();
              // Expects the response to be a UserInfo. Any other type makes the cast throw, and
              // loadData never runs.
              this.onUserInfo((UserInfo) response);
              final long endTime4 = System.currentTimeMillis();
              final long duration4 = endTime4 - startTime4;
              if (duration4 > 1709745976693L) {
                System.out.println(
                    duration4
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
              }
              }
          },
          new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(final VolleyError error) {
              final long startTime5 = System.currentTimeMillis();
              // A failed user fetch goes through this request's own onError, so it is converted
              // and reaches both error listeners.
              ApiRequest4.this.onError(error);
              final long endTime5 = System.currentTimeMillis();
              final long duration5 = endTime5 - startTime5;
              if (duration5 > 1709745976693L) {
                System.out.println(
                    duration5
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
              }
              }
            });
    } else {
      loadData();
    }
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    }

  /**
   * On any exception from the helper, the stack trace is printed and the method returns the token
   * from the last successful call, or null if none succeeded.
   */
  @Override
  public String buildPayload(final boolean isEncrypt) {
    final long startTime = System.currentTimeMillis();
    try {
      token = helper.buildPayload(isEncrypt);
    } catch (Exception e) {
      e.printStackTrace();
    }
    final String result = token;
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
    }

  /**
   * The raw JSON listener is handed its work first and the typed listener second.
   */
  public void deliverResult(final JSONObject responseBody) {
    final long startTime = System.currentTimeMillis();
    // The raw JSON is handed to TaskTimingUtils.executeTimed rather than delivered inline.
    if (callback != null) {
      TaskTimingUtils.executeTimed(
          new Runnable() {
            @Override
            public void run() {
              final long startTime2 = System.currentTimeMillis();
              getCallback(ApiRequest4.this).onSuccess(responseBody);
              final long endTime2 = System.currentTimeMillis();
              final long duration2 = endTime2 - startTime2;
              if (duration2 > 1709745976693L) {
                System.out.println(
                    duration2
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
              }
              }
            });
    }
    // Parsing runs here on the calling thread even when no typed listener is set. Only the
    // delivery of the parsed result goes through executeTimed.
    if (parser != null) {
      // Declared final so the anonymous Runnable can capture it.
      final T result = parser.parse(responseBody);
      if (successListener2 != null) {
        TaskTimingUtils.executeTimed(
            new Runnable() {
              @Override
              public void run() {
                final long startTime3 = System.currentTimeMillis();
                getSuccessListener2(ApiRequest4.this).onSuccess(result);
                final long endTime3 = System.currentTimeMillis();
                final long duration3 = endTime3 - startTime3;
                if (duration3 > 1709745976693L) {
                  System.out.println(
                      duration3
                          + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                }
              });
      }
    }
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    }

  /**
   * The error is converted once, before the handoff, so both listeners receive the same converted
   * object.
   */
  @Override
  public void onError(final VolleyError error) {
    final long startTime = System.currentTimeMillis();
    final VolleyError friendlyError = ErrorConverter.toUserFriendlyError(error);
    TaskTimingUtils.executeTimed(
        new Runnable() {
          @Override
          public void run() {
            final long startTime6 = System.currentTimeMillis();
            // Each listener is read and null-checked inside the Runnable, so either one may be
            // absent.
            if (getFallbackListener(ApiRequest4.this) != null) {
              getFallbackListener(ApiRequest4.this)
                  .onError(friendlyError);
            }
            if (getErrorListener(ApiRequest4.this) != null) {
              getErrorListener(ApiRequest4.this).onError(friendlyError);
              }
            final long endTime6 = System.currentTimeMillis();
            final long duration6 = endTime6 - startTime6;
            if (duration6 > 1709745976693L) {
              System.out.println(
                  duration6
                      + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            }
          });
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    }

  /**
   * Entry point for the helper's success. It expects a JSONObject; any other type makes the cast
   * throw before any listener runs.
   */
  @Override
  public void onSuccess(Object response) {
    final long startTime = System.currentTimeMillis();
    deliverResult((JSONObject) response);
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    }

  /**
   * Only cancels the helper's request and starts nothing new. Reloading takes another call to
   * loadData or checkLogin.
   */
  public final void refresh() {
    final long startTime = System.currentTimeMillis();
    helper.cancel();
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    }

  /**
   * Returns ApiRequest4<?> rather than ApiRequest4<T>, so any setter chained after this one loses
   * the type argument.
   */
  public ApiRequest4<?> setErrorListener(final ApiCallbacks.ErrorListener errorListener) {
    final long startTime = System.currentTimeMillis();
    errorListener2 = errorListener;
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745976693L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return this;
    }
}
