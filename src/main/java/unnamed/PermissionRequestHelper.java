/*
 * Gates one runtime permission for callers. A lazily created singleton checks the grant; when it
 * is missing, it either asks through PermissionUtils or, if a stored settings timestamp is less
 * than a day old, reports denial and launches an intent carrying this app's package name.
 * Timestamps live in a SharedPrefsHelper store: the constructor loads two of them into fields, and
 * saveRequestTime writes the current time back while keeping the matching field in step. A
 * PermissionTipScheduler shows a tip before the system request, and both result callbacks dismiss
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionRequestHelper {

    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000; this is the cooldown window that
     * requestPermission compares against settingsRequestTime.
     */
    private static final int ONE_DAY_MILLIS = 86400000;

    private static final String LOG_TAG;

    private static PermissionRequestHelper instance;

    /**
     * Epoch millis saved under the first key that saveRequestTime checks; it is loaded at
     * construction and changed only by saveRequestTime.
     */
    private long permissionRequestTime;

    /**
     * Epoch millis saved under the second key saveRequestTime checks; requestPermission treats
     * zero as never recorded and then skips the one-day cooldown.
     */
    private long settingsRequestTime;

    /**
     * Holds the tip display; showTip and dismissTip only forward to it.
     */
    private PermissionTipScheduler tipScheduler;

    /**
     * Private, so getInstance is the only way to build one; reading both timestamps from stored
     * preferences lets the cooldown carry over a process restart.
     */
    private PermissionRequestHelper() {
        final SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(AppSdk.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.permissionRequestTime = sharedPrefsHelper.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.settingsRequestTime = sharedPrefsHelper.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.tipScheduler = new PermissionTipScheduler();
    }

    /**
     * Builds the instance on the first call while holding a lock on the class, and checks for null
     * again after taking the lock so two threads racing past the outer check still create only
     * one. A Throwable from the constructor is rethrown, which leaves instance null so a later
     * call tries again.
     */
    public static PermissionRequestHelper getInstance() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (PermissionRequestHelper.instance == null) {
            synchronized (PermissionRequestHelper.class) {
                try {
                    if (PermissionRequestHelper.instance == null) {
                        PermissionRequestHelper.instance = new PermissionRequestHelper();
                    }
                } catch (final Throwable e) {
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1709745971409L) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        final PermissionRequestHelper helper = PermissionRequestHelper.instance;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709745971409L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return helper;
    }

    /**
     * Each branch ends in either onGranted or onDenied, so neither may be null; tipText may be
     * null or empty. On the already-granted path the callback runs synchronously; otherwise it
     * runs later from the PermissionUtils callbacks.
     */
    public void requestPermission(final Activity activity, final String tipText, final Runnable onGranted, final Runnable onDenied) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1709745971409L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        else {
            // Example: a settings time saved at T, checked at T + 3,600,000, gives 3,600,000 <
            // 86,400,000, so no request is made and onDenied runs before the toast and intent. At
            // T + 90,000,000 the window has passed and the normal request path runs.
            if (this.settingsRequestTime != 0L && System.currentTimeMillis() - this.settingsRequestTime < ONE_DAY_MILLIS) {
                AppLogger2.error(PermissionRequestHelper.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                onDenied.run();
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                final long n2 = System.currentTimeMillis() - currentTimeMillis;
                if (n2 > 1709745971409L) {
                    System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            else {
                // The attempt is stamped before asking, so the stored value and its matching field
                // already reflect it on the next call.
                saveRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String tip;
                // TextUtils.isEmpty treats null and "" alike, so either one falls back to the
                // built-in tip text.
                if (TextUtils.isEmpty(tipText)) {
                    tip = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                else {
                    tip = tipText;
                }
                showTip(tip);
                // Taken after the tip appears and just before request() is built, this is the
                // start point for the 500 ms quick-denial test in onDenied.
                final long currentTimeMillis2 = System.currentTimeMillis();
                // Builds the request for the permission group returned by PermissionConstants;
                // theme makes the library's helper activity full screen, and request() starts the
                // flow, with results arriving later through the callback below.
                PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}))).rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final UtilsTransActivity utilsTransActivity, final ShouldRequest shouldRequest) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        // Continues straight to the system prompt whenever the library would pause
                        // for a rationale, so no custom rationale screen is shown.
                        shouldRequest.again(true);
                        final long n = System.currentTimeMillis() - currentTimeMillis;
                        if (n > 1709745971408L) {
                            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(final List<String> list) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        // The tip is dismissed before the caller's callback runs, so that code
                        // starts with the tip already gone.
                        PermissionRequestHelper.this.dismissTip();
                        onGranted.run();
                        final long n = System.currentTimeMillis() - currentTimeMillis;
                        if (n > 1709745971408L) {
                            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDenied(final List<String> deniedForever, final List<String> denied) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        PermissionRequestHelper.this.dismissTip();
                        // A null list and an empty list both count as having no entries.
                        final boolean anyDeniedForever = deniedForever != null && deniedForever.size() > 0;
                        final boolean anyDenied = denied != null && denied.size() > 0;
                        // A denial this soon after the request means no dialog was shown; open the app settings instead
                        if (anyDeniedForever && anyDenied && System.currentTimeMillis() - currentTimeMillis2 < 500L) {
                            // Example: a denial arriving 80 ms after currentTimeMillis2, with
                            // entries in both lists, launches the intent; at 600 ms, or with
                            // either list empty, only onDenied runs.
                            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                        // Runs in both cases, after the intent launch when one happens.
                        onDenied.run();
                        final long n = System.currentTimeMillis() - currentTimeMillis;
                        if (n > 1709745971408L) {
                            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).theme(ScreenUtils::setFullScreen).request();
                final long n3 = System.currentTimeMillis() - currentTimeMillis;
                if (n3 > 1709745971409L) {
                    System.out.println(n3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
    
    /**
     * Opens the same preference store as the constructor on every call and reads the key directly,
     * so the value comes from storage rather than from the cached fields.
     */
    public long getRecordedTime(final String key) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long recordedTime = new SharedPrefsHelper(AppSdk.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(key);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709745971409L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordedTime;
    }
    
    /**
     * The key is always written. Only a key equal to one of the two compared names also updates a
     * field, so a key matching neither is persisted but not cached; the first comparison is
     * checked before the second.
     */
    public void saveRequestTime(final String key) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long currentTimeMillis2 = System.currentTimeMillis();
        new SharedPrefsHelper(AppSdk.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).saveLong(key, currentTimeMillis2);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            this.permissionRequestTime = currentTimeMillis2;
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1709745971409L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        else {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                this.settingsRequestTime = currentTimeMillis2;
            }
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1709745971409L) {
                System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * API 23 is the level where Android runtime permissions begin; below it the code logs and
     * passes 1 to SessionManager.scheduleRequest, and otherwise it passes 2.
     */
    public void updateStatusBySdk(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < 23) {
            AppLogger2.error(PermissionRequestHelper.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SessionManager.getInstance().scheduleRequest(1);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1709745971409L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        else {
            SessionManager.getInstance().scheduleRequest(2);
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1709745971409L) {
                System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * Called from both FullCallback results, and public so callers can clear the tip themselves.
     */
    public void dismissTip() {
        final long currentTimeMillis = System.currentTimeMillis();
        this.tipScheduler.dismiss();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709745971409L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * requestPermission calls this before starting the system request; the text reaches the
     * scheduler as given.
     */
    public void showTip(final String tipText) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.tipScheduler.showTip(tipText);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709745971409L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    static {
        // Set once when the class loads, before any instance exists, so the logging calls in
        // requestPermission and updateStatusBySdk always have a tag.
        LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
