/*
 * Schedules a repeating server report. It uses java.util.Timer when both the app's target SDK and
 * the device are API 31 or higher, and an AlarmScheduler otherwise. Each tick calls report(),
 * which initializes all ad loaders, sends an empty JSON object and logs a timestamped line. The
 * schedule handles are static, so calling start() again replaces the earlier schedule instead of
 * adding a second one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static Timer timer; // AlarmScheduler on <API31
    private static AlarmScheduler reporter;
    /**
     * First run comes 5 minutes after start: 5 * 60 * 1000 = 300000 ms.
     */
    private static final int INITIAL_DELAY_MILLIS = 5 * 60 * 1000;
    /**
     * Later runs repeat every 25 minutes: 25 * 60 * 1000 = 1500000 ms.
     */
    private static final int PERIOD_MILLIS = 25 * 60 * 1000;

    public static void start() {
        log(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        int applicationAPI = AppSdk.getApplication().getApplicationInfo().targetSdkVersion;
        // Both checks must pass; an app targeting API 30 on an API 33 device takes the alarm path.
        if (applicationAPI >= 31 && Build.VERSION.SDK_INT >= 31) {
            // API >= 31 使用TimerTask 进行向服务器同步数据
            if (timer != null) {
                // Cancels the old timer first, otherwise a repeated start() would leave two timers
                // reporting.
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    report(); // 异步同步信息到服务器
                }
            }, INITIAL_DELAY_MILLIS, PERIOD_MILLIS);
        } else { // <API31
            // API < 31 使用AlarmScheduler 进行向服务器同步数据
            if (reporter != null) {
                // Cancelling and then reusing alarm id 4 keeps a single repeating alarm; the
                // scheduler is only fetched from preferences on first use.
                reporter.cancelAlarm(4);
            } else {
                PreferencesManager pm = PreferencesManager.getInstance(AppSdk.getApplication());
                reporter = pm.getPrefs(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            reporter.scheduleRepeating(4, INITIAL_DELAY_MILLIS, PERIOD_MILLIS, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int id) {
                    report(); // 异步同步信息到服务器
                }
            });
        }
    }

    public static String formatNow() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new Date());
    }

    public static void report() {
        Application application = AppSdk.getApplication();
        // With no application nothing is sent, but the completion line is still logged.
        if (application != null) {
            AdLoaderDispatcher.getInstance().initAll();
            JSONObject params = new JSONObject();
            ReportBuilder.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            prepare(application);
        }
        log(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes to two independent sinks: logcat in the test environment, and the tagged app log when
     * logging is enabled.
     */
    private static void log(String info) {
        if (AppSdk.isTestEnvironment()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        }
        // A null config counts as logging disabled.
        boolean debugLog = AppSdk.getConfig() != null ? AppSdk.getConfig().isLogEnabled() : false;
        if (debugLog) {
            AppLogger2.forTag(TAG).appendLine(info);
        }
    }

    private static void prepare(Context context) {
    }
}
