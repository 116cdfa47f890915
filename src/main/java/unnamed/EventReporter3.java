/*
 * Sends analytics events and fetches per-user JSON from the backend, with one shared instance
 * reached through the nested holder class. Both request methods turn a path into a full address
 * with getUrl, which signs it together with the base URL and the value from getFunName.
 * submitEvent posts a JSON body unless the app config turns event reporting off, and its callbacks
 * only log. fetchJson builds a path from the product id and a user id, sends it through a cached
 * request builder, and passes either the response's inner object or an error to the caller's
 * listeners.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 extends ApiBase {
    /**
     * Binds the reporter to the application object held by AppSdk, so AppSdk must be initialised
     * before the first getInstance call, which is what triggers this constructor.
     */
    public EventReporter3() {
        super(AppSdk.getApplication());
    }

    /**
     * Returns the shared reporter from the holder; the JVM initialises the holder class, and so
     * builds the reporter, once on first use, even when several threads call at the same time.
     */
    public static EventReporter3 getInstance() {
        long time = System.currentTimeMillis();
        EventReporter3 instance = EventReporter3.SingletonHolder.getInstance();
        time = System.currentTimeMillis() - time;
        // Elapsed milliseconds are compared against a fixed threshold and printed only when they
        // exceed it; the same check closes every method in this class.
        if (time > 1709745971397L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

        return instance;
    }

    /**
     * Supplies the function name that getUrl passes to the signing helper alongside the base URL
     * and the path.
     */
    @Override
    public String getFunName() {
        long time = System.currentTimeMillis();
        String funName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        time = System.currentTimeMillis() - time;
        if (time > 1709745971397L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

        return funName;
    }

    /**
     * Builds the request address by passing the base URL, this reporter's function name and the
     * given path to DeviceInfoUtils2.buildSignedToken, and returns that helper's result unchanged.
     */
    @Override
    public String getUrl(String token) {
        long time = System.currentTimeMillis();
        String url = DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getBaseUrl(), this.getFunName(), token);
        time = System.currentTimeMillis() - time;
        if (time > 1709745971397L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

        return url;
    }

    /**
     * Posts one event. pageName and type are always written to the body, but eventName only when
     * it is non-empty, so a null or empty eventName leaves that key out instead of sending it
     * blank.
     */
    public void submitEvent(String pageName, String eventName, String type) {
        long time = System.currentTimeMillis();
        // When the config disables event reports, nothing is built or sent and only the timing
        // check runs.
        if (AppSdk.getConfig().isEventReportDisabled()) {
            time = System.currentTimeMillis() - time;
            if (time > 1709745971397L) {
                System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            }

        } else {
            String path = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String url = this.getUrl(path);

            // JSONObject.put can throw JSONException; this catch prints any exception from
            // building or sending the request, so a failed report never reaches the caller.
            try {
                JSONObject body = new JSONObject();
                body.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pageName);
                if (!TextUtils.isEmpty(eventName)) {
                    body.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventName);
                }

                body.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
                // The request is sent at priority 1. The success and error callbacks only write a
                // debug log, so the caller gets no signal about the outcome.
                requestBuilder().setUrl(url).setParams(body).setCallback((response) -> {
                    long callbackTime = System.currentTimeMillis();
                    AppLogger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    callbackTime = System.currentTimeMillis() - callbackTime;
                    if (callbackTime > 1709745971397L) {
                        System.out.println(callbackTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                    }

                }).setListener((error) -> {
                    long callbackTime = System.currentTimeMillis();
                    AppLogger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + error.getMessage());
                    callbackTime = System.currentTimeMillis() - callbackTime;
                    if (callbackTime > 1709745971397L) {
                        System.out.println(callbackTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                    }

                }).setPriority(1).build().send();
            } catch (Exception e) {
                e.printStackTrace();
            }

            time = System.currentTimeMillis() - time;
            if (time > 1709745971397L) {
                System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            }

        }
    }

    /**
     * Requests JSON for the current user and an optional page. For each response, either success
     * receives the inner object or failed receives an error, never both.
     */
    public void fetchJson(String pageName, ApiCallbacks.SuccessListener<JSONObject> success, ApiCallbacks.ErrorListener failed) {
        long time = System.currentTimeMillis();
        String userId;
        // Falls back to the device identifier when no account id is set
        if (TextUtils.isEmpty(AppSdk.getAccountId())) {
            userId = AppSdk.getDeviceIdentifier();
        } else {
            userId = AppSdk.getAccountId();
        }

        // The path joins fixed segments with the configured product id and the chosen user id.
        // pageName adds one more segment only when it is non-empty, so a null pageName gives the
        // shorter path.
        String path = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + AppSdk.getConfig().getProductId()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + userId;
        if (!TextUtils.isEmpty(pageName)) {
            path = path + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + pageName;
        }

        String url = this.getUrl(path);
        ((CachedRequestBuilder) CachedRequestBuilder.newBuilder(AppSdk.getApplication()).setUrl(url).setCallback((response) -> {
            long callbackTime = System.currentTimeMillis();

            try {
                // The response text is parsed and one named child taken. optJSONObject returns
                // null when that key is missing or does not hold an object, and that case is
                // reported as an error below.
                JSONObject data = (new JSONObject(response)).optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (data != null) {
                    success.onSuccess(data);
                    callbackTime = System.currentTimeMillis() - callbackTime;
                    if (callbackTime > 1709745971397L) {
                        System.out.println(callbackTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                    }

                    return;
                }

                // If the child object is missing, failed receives a new VolleyError and control
                // falls through to the shared timing check.
                failed.onError(new VolleyError(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            } catch (JSONException e) {
                // Response text that cannot be parsed also goes to failed, with its own message.
                failed.onError(new VolleyError(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            }

            callbackTime = System.currentTimeMillis() - callbackTime;
            if (callbackTime > 1709745971397L) {
                System.out.println(callbackTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            }

        }).setListener((error) -> {
            long callbackTime = System.currentTimeMillis();
            // Errors from the request itself are passed to failed unchanged.
            failed.onError(error);
            callbackTime = System.currentTimeMillis() - callbackTime;
            if (callbackTime > 1709745971397L) {
                System.out.println(callbackTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            }

        }).build()).send();
        time = System.currentTimeMillis() - time;
        if (time > 1709745971397L) {
            System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * Holds the single EventReporter3, which is created when this class is first initialised; the
     * private constructor stops the holder itself from being instantiated.
     */
    public static class SingletonHolder {
        private static final EventReporter3 INSTANCE = new EventReporter3();

        private SingletonHolder() {
        }

        public static EventReporter3 getInstance() {
            long time = System.currentTimeMillis();
            EventReporter3 instance = EventReporter3.SingletonHolder.INSTANCE;
            time = System.currentTimeMillis() - time;
            if (time > 1709745971397L) {
                System.out.println(time + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            }

            return instance;
        }
    }
}
