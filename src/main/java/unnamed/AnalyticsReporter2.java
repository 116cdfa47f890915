/*
 * Sends analytics events and a status ping through the shared ApiBase request machinery.
 * recordInBackground hands the event to TaskExecutor, so storeEventInternal and then storeEvent
 * run after the caller has returned, and storeEvent forwards to the AnalyticsManager instance
 * obtained for mContext. reportStatus builds a cached request to the given URL with null params,
 * and its callback only writes a log line. Each method except the constructor wraps its body in a
 * timing try/finally that prints only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class AnalyticsReporter2 extends ApiBase {

    public AnalyticsReporter2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // The start time is taken before the return expression so the finally block measures it;
        // finally runs on both return and exception.
        long startTime = System.currentTimeMillis();
        try {
            return lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971593L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void recordInBackground(String event, JSONObject properties) {
long startTime = System.currentTimeMillis();
try {
        // The lambda captures the properties reference, not a copy, so changes the caller makes
        // before the task runs are what the tracker receives.
        TaskExecutor.post(() -> storeEventInternal(event, properties));
} finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971593L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }

    private void storeEventInternal(String event, JSONObject properties) {
long startTime = System.currentTimeMillis();
try {
        storeEvent(event, properties);
} finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971593L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }

    public void storeEvent(String event, JSONObject properties) {
long startTime = System.currentTimeMillis();
try {
        // getInstance is called on every event, using the mContext held by ApiBase.
        AnalyticsManager.getInstance(mContext).track(event, properties);
} finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971593L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }

    public void reportStatus(String url) {
long startTime = System.currentTimeMillis();
try {
        // request is never assigned, so setParams is always given null.
        JSONObject request = null;
        requestBuilder()
                .setUrl(url).setPriority(0)
                .setParams(request)
                .setCallback(obj -> {
long callbackStart = System.currentTimeMillis();
try {
                    // The callback ignores obj, so success and response content make no difference
                    // to what is logged.
                    AppLogger2.info(null, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
} finally {
long callbackElapsed = System.currentTimeMillis() - callbackStart;
if(callbackElapsed > 1709745971593L) {
System.out.println(callbackElapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
                }).setShouldCache(true).build().send();
} finally {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1709745971593L) {
System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
}
}
    }
}
