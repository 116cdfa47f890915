/*
 * Callback for ad request reporting; each method takes a slot key, source and bid string.
 */
package unnamed;

public interface ReportCallback {

    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onRequestResult(String slotKey, String source, String bid, int code, String msg);

    void onRequestStart(String slotKey, String source, String bid);

    int onShouldRetry(String slotKey, String source, String bid, boolean cancelable, boolean last);
}
