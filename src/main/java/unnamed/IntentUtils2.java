/*
 * Starts activities for links, URIs, the app market and other installed packages. Each start runs
 * inside a try/catch, so a start that throws is printed and reported as false rather than
 * propagated. openUri and openLink build an intent with a decoded action and the new-task flag.
 * openAppMarket falls back to openLink when its first intent cannot start.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {

    public static void doNothing() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void doNothingVoid() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void openAppMarket(Context context) {
        String appPkg = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        // The market intent is tried first; the web link is used only if starting it throws.
        if (!startActivitySafely(context,
                new Intent(StringDecoder.decode(
                        new byte[]{}, new byte[]{}),
                        Uri.parse(appPkg)))) {
            String url = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            openLink(context, url);
        }
    }

    public static void sendStatistics(String key, String value,
                                      boolean f1, boolean f2, boolean f3,
                                      boolean f4, boolean f5) {
        String template = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        try {
            String encodedKey = URLEncoder.encode(key, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            String.format(template, encodedKey, value, f1, f2, f3, f4, f5);
        } catch (Exception e) {
            // Ignore exceptions
        }
    }

    public static boolean openUri(Context context, String uriString) {
        // A null context or a null or empty string returns false before any parsing.
        if (context == null || TextUtils.isEmpty(uriString)) {
            return false;
        }
        Uri uri = Uri.parse(uriString);
        if (uri == null) {
            return false;
        }
        Intent intent = new Intent(StringDecoder.decode(
                new byte[]{}, new byte[]{}), uri);
        // The new-task flag lets a non-Activity context, such as the application context, start
        // the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return startActivitySafely(context, intent);
    }

    public static boolean launchApp(Context context, String packageName) {
        try {
            // Any exception while looking up or starting the launch intent is printed and returns
            // false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean startActivityForResultSafely(Activity activity,
                                                       Intent intent, int code) {
        try {
            // Same catch-and-return-false pattern as startActivitySafely, with the request code
            // passed through to onActivityResult.
            activity.startActivityForResult(intent, code);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        // Catches every Exception, such as ActivityNotFoundException when nothing handles the
        // intent, prints it and returns false.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean openLink(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // The url is appended to a decoded prefix before parsing.
        Uri uri = Uri.parse(StringDecoder.decode(
                new byte[]{}, new byte[]{}) + url);
        Intent intent = new Intent(StringDecoder.decode(
                new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafely(context, intent);
    }
}
