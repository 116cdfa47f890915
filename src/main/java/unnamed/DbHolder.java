package unnamed;

import org.json.JSONObject;

/** Where the statistics queue hands a batch of stored events for upload. */
public interface DbHolder {
    void sendReport(JSONObject body);
}
