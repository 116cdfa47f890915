/*
 * Reports one event carrying a timestamp and an attempt count as a Runnable. run() checks the
 * timestamp, then sendEvent() packs both values into a JSON object, writes an info log line and
 * hands the object to the DataCollector singleton under a fixed event name.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporterTask implements Runnable {
    private final long timestamp;
    private final int attempt;

    public EventReporterTask(long timeStamp, int attempt) {
        this.timestamp = timeStamp;
        this.attempt = attempt;
    }

    /**
     * If either put throws JSONException, the log line and the recordEventData call are both
     * skipped because they share the try; only the stack trace is printed.
     */
    private void sendEvent() {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), attempt);

            AppLogger2.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + attempt
            );
            DataCollector.getInstance().recordEventData(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    params
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Diagnostic timing: the elapsed milliseconds are printed only when they exceed this fixed
        // threshold.
        if (elapsed > 1709745971321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // A negative timestamp skips the report entirely; 0 or any positive value is sent.
        if (timestamp >= 0) {
            sendEvent();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
