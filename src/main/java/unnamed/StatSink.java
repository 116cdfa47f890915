package unnamed;

import org.json.JSONObject;

/** Takes analytics events and sends those that are pending. */
public interface StatSink {
    void track(String eventName, JSONObject properties);

    void flush();
}
