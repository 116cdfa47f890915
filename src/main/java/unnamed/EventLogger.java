/*
 * Implements each ReportListener callback as an empty method. App start and stop, error, page
 * view, click, expose, share, login, pay and register events passed to this class are accepted and
 * dropped with no side effects.
 */
package unnamed;

import java.util.Map;

public class EventLogger implements ReportListener {
    @Override
    public void onAppStart(Map<String, Object> data) {
    }

    @Override
    public void onAppStop(Map<String, Object> data) {
    }

    @Override
    public void onError(int function, String errCode, Map<String, Object> data) {
    }

    @Override
    public void onPageView(Map<String, Object> data) {
    }

    @Override
    public void onClick(Map<String, Object> data) {
    }

    @Override
    public void onExpose(Map<String, Object> data) {
    }

    @Override
    public void onShare(Map<String, Object> data) {

    }

    @Override
    public void onLogin(Map<String, Object> data) {

    }

    @Override
    public void onPay(Map<String, Object> data) {

    }

    @Override
    public void onRegister(Map<String, Object> data) {

    }
}
