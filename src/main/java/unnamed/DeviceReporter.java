/*
 * Builds a JSON report about the device and sends it to a signed URL, and also sends a smaller
 * one-off event report. reportDeviceInfo fills in the payload and asks ConfigLoader to add its
 * hosts to a shared set. It then asks BlackBoxHelper for a value, and the callback for that value
 * runs sendReport. sendReport adds the value and the hosts, sends the request, and passes the
 * install time to updateLastReportTime. That method stores the install time through
 * SharedPrefsHelper and records a DataCollector event only when the time differs from the last one
 * seen.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReporter extends ApiBase {
    /**
     * Preferences store opened in the constructor under a decoded name; it keeps the last install
     * time that was handled.
     */
    private SharedPrefsHelper storage;
    /**
     * Last install time seen. It is loaded from storage at construction and replaced by
     * updateLastReportTime, which compares against it so that an event is recorded only on change.
     */
    private long lastReportTime;

    public DeviceReporter(Context context) {
        super(context);
        this.storage = new SharedPrefsHelper(AppSdk.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reading the stored value here means that after a restart, a report with an unchanged
        // install time records no new event.
        this.lastReportTime = storage.getLong(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
    }

    /**
     * Adds the black-box value when it is non-empty, adds the host set as a JSON array, then sends
     * with one retry and updates the stored install time. If a JSON step throws, the error is
     * printed and the request still goes out with the fields added so far.
     */
    private void sendReport(JSONObject jsonObject, Set set, String s,
                            ApiCallbacks.SuccessListener successListener, ApiCallbacks.ErrorListener errorListener,
                            long installTime, String blackBox) {
        long startTime = System.currentTimeMillis();

        try {
            if (!TextUtils.isEmpty(blackBox)) {
                jsonObject.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), blackBox);
            }

            // Entries are written in iteration order at indexes 0, 1, 2 and so on, and a HashSet
            // gives no fixed order. An empty set produces an empty array, and a non-String entry
            // throws a ClassCastException that the catch below swallows, so the array key is left
            // out.
            JSONArray jsonArray = new JSONArray();
            Iterator it = set.iterator();
            int position = 0;

            while (it.hasNext()) {
                jsonArray.put(position++, (String) it.next());
            }

            jsonObject.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The full payload is logged only in the test environment.
        if (AppSdk.isTestEnvironment()) {
            AppLogger2.debug(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
        }

        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(this.mContext)
                .setUrl(s)
                .setParams(jsonObject)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMaxRetries(1)
                .build()).send();

        // Called directly after send() rather than from the success listener, so the stored value
        // is updated whatever the outcome of the request.
        updateLastReportTime(installTime);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971334L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only when the install time has changed. It saves the new time, then records an event
     * carrying AppSdk.getSecretKey() and the time formatted by DateUtils2. Example: with 1000
     * stored, 1000 does nothing, while 2000 saves 2000 and records one event. The field and
     * storage are updated before the JSON is built, so a JSONException still leaves the new value
     * stored.
     */
    private void updateLastReportTime(long installTime) {
        JSONObject jsonObject;
        long startTime = System.currentTimeMillis();
        if (installTime != this.lastReportTime) {
            this.lastReportTime = installTime;
            this.storage.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);
            jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppSdk.getSecretKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DateUtils2.formatMillis(this.lastReportTime, null));
                DataCollector.getInstance().recordEventData(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971334L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        // Returns a fixed decoded name, which getUrl passes to buildSignedToken as the function
        // part of the URL.
        long startTime = System.currentTimeMillis();
        String decodedString = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971334L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodedString;
    }

    @Override
    public String getUrl(String str) {
        // Combines the base URL, getFunName() and the given argument through
        // DeviceInfoUtils2.buildSignedToken.
        long startTime = System.currentTimeMillis();
        String buildSignedToken = DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getBaseUrl(), getFunName(), str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971334L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignedToken;
    }

    public void reportDeviceInfo(ApiCallbacks.SuccessListener<JSONObject> successListener,
                                 ApiCallbacks.ErrorListener errorListener) {
        // Collects device fields into one JSON object and hands it to sendReport once a black-box
        // value arrives; the listeners are only passed through to the request. If building throws
        // before the callbacks are registered, the error is printed and nothing is sent.
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject jsonObject = new JSONObject();
            // The install time is both sent in the payload and later passed to
            // updateLastReportTime.
            long installTime = DeviceInfo4.getInstallTime(this.mContext);
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);

            String userAgent = DeviceInfo4.getUserAgent();
            String systemUserAgent = DeviceInfo4.getSystemUserAgent();

            // Each user agent is URL-encoded with the platform default charset and skipped when
            // null or empty.
            if (!TextUtils.isEmpty(userAgent)) {
                jsonObject.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        URLEncoder.encode(userAgent));
            }

            if (!TextUtils.isEmpty(systemUserAgent)) {
                jsonObject.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        URLEncoder.encode(systemUserAgent));
            }

            // Location fields are added only when the SDK config enables them and a non-null array
            // comes back; indexes 0 and 1 go under two separate keys.
            if (AppSdk.getConfig().isLocationEnabled()) {
                double[] location = DeviceInfo4.getLastKnownLocation(this.mContext);
                if (location != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[0]);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[1]);
                }
            }

            // Four boolean flags are always written: development settings, ADB, the named network
            // interface check and SIM readiness.
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo4.isDevelopmentSettingsEnabled(this.mContext));
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo4.isAdbEnabled(this.mContext));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    NetworkUtils3.hasNamedNetworkInterface());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo4.isSimCardReady());

            // When present, the selected URL is sent as a one-element array.
            String selectedUrl = ConfigLoader.getInstance().getSelectedUrl();
            if (!TextUtils.isEmpty(selectedUrl)) {
                JSONArray jArray = new JSONArray();
                jArray.put(selectedUrl);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jArray);
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

            // Shared by the two callbacks: the config callback fills this set and sendReport reads
            // it. The code does not make one callback wait for the other, so sendReport sends
            // whatever hosts have been added by the time the black-box callback runs.
            Set<String> validHosts = new HashSet<>();

            ConfigLoader.getInstance().loadConfig(mContext, configs -> {
                long callbackStartTime = System.currentTimeMillis();
                validHosts.addAll(ConfigLoader.getInstance().getValidHosts());
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1709745971334L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });

            // Sending and the stored-time update both happen inside this callback, so nothing is
            // sent unless BlackBoxHelper invokes it.
            BlackBoxHelper.requestBlackBox(blackBox -> {
                sendReport(jsonObject, validHosts, url, successListener, errorListener, installTime, blackBox);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(String str) {
        // Sends a two-field event, a decoded key set to true plus the given string, with one retry
        // and no listeners. It then records the same string with AppSdk.getSecretKey() in
        // DataCollector. A JSONException in the inner block skips only that local record, while an
        // earlier failure skips both.
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            String decodedString = StringDecoder.decode(new byte[]{}, new byte[]{});
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(decodedString, true);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            // Unlike the log in sendReport, this debug log is not limited to the test environment.
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(this.mContext).setUrl(url).setParams(jsonObject).setMaxRetries(1).build()).send();
            JSONObject eventObject = new JSONObject();
            try {
                eventObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getSecretKey());
                eventObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                DataCollector.getInstance().recordEventData(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
