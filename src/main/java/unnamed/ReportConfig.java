/*
 * Turns the app's crash reporting on or off from a first-run flag in the default shared
 * preferences. init must be called first. It stores the context, opens the preferences, registers
 * this object as a change listener, and installs the reporter if the flag reads true. Later writes
 * to that flag reach onSharedPreferenceChanged, which installs the reporter again when the flag is
 * true and restores the default crash handler when it is false. initReporter takes the upload URI,
 * interaction mode and extras from public getters, which a subclass may override.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class ReportConfig implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_BASE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_APP = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_MODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String KEY_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String PREF_FIRST_RUN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context appContext = null;
    public SharedPreferences prefs = null;

    public void init(Context context) {
        appContext = context;
        prefs = PreferenceManager
                .getDefaultSharedPreferences(context.getApplicationContext());
        // Android holds preference change listeners weakly, so this object must stay referenced
        // elsewhere for flag changes to reach it.
        prefs.registerOnSharedPreferenceChangeListener(this);
        boolean first = false;
        try {
            // With no stored value the flag counts as true, so reporting is enabled; a stored
            // non-boolean value throws, is ignored, and leaves first false.
            first = prefs.getBoolean(PREF_FIRST_RUN, true);
        } catch (Exception e) {
        }
        if (first) {
            initReporter();
        } else {
            LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initReporter() {
        LogHelper.logDebug(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The handler gets its URI, mode and extras before install, and pending reports are sent
        // only after install.
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.setUploadUri(getReportUri());
        crashHandler.setInteractionMode(getInteractionMode());
        crashHandler.setExtras(getReportExtras());
        crashHandler.install(appContext.getApplicationContext());
        crashHandler.sendReportsAsync();
    }

    public String getAppSuffix() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;

    }

    public Uri getReportUri() {
        // The URI is a fixed prefix, then the suffix from getAppSuffix, then a fixed tail, all
        // concatenated before parsing.
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppSuffix()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Bundle getReportExtras() {
        return new Bundle();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        // Changes to any other key are ignored.
        if (PREF_FIRST_RUN.equals(key)) {
            Boolean first = false;
            try {
                first = prefs.getBoolean(PREF_FIRST_RUN, true);
            } catch (Exception e) {

            }
            if (first) {
                // Each change to true runs initReporter again, which reinstalls the handler and
                // sends pending reports once more.
                initReporter();
            } else {
                // When the flag is false, this asks the crash handler singleton to restore the
                // default handler.
                CrashHandler.getInstance().restoreDefaultHandler();
            }
        }
    }
}
