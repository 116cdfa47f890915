/*
 * Listener for app analytics events. Each callback receives a map of event data, and onError also
 * receives a function number and an error code string.
 */
package unnamed;

import java.util.Map;

/** Receives the app's report events, each with its data. */
public interface ReportListener {
    void onAppStart(Map<String, Object> data);

    void onAppStop(Map<String, Object> data);

    void onError(int function, String errCode, Map<String, Object> data);

    void onPageView(Map<String, Object> data);

    void onClick(Map<String, Object> data);

    void onExpose(Map<String, Object> data);

    void onShare(Map<String, Object> data);

    void onLogin(Map<String, Object> data);

    void onPay(Map<String, Object> data);

    void onRegister(Map<String, Object> data);
}
