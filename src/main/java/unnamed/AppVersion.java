/*
 * Reads the app's versionName from PackageManager once and caches it, then splits it with a
 * separator from lll11li.li1llI1ll into major, minor and patch numbers. Each number is cached in a
 * static field where -1 means not yet parsed, and getVersionString joins major and minor with a
 * separator.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {

    /**
     * Cached after the first non-empty build; an empty value is rebuilt on the next call.
     */
    private static String versionString;

    /**
     * A part that is missing from the name leaves its field at -1, so parsing is retried on every
     * later call.
     */
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static String versionName = null;
    private static int patchVersion = -1;

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String[] contents = getVersionName(context).split(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            // The third split element becomes the patch; a non-numeric element makes
            // Integer.parseInt throw NumberFormatException, which is not caught here.
            if (contents.length >= 3) {
                patchVersion = Integer.parseInt(contents[2]);
            }
        }
        return patchVersion;
    }

    private static int parseMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] contents = getVersionName(context).split(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            // An empty name splits into a single empty element, so parseInt runs on "" and throws
            // NumberFormatException.
            if (contents.length != 0) {
                majorVersion = Integer.parseInt(contents[0]);
            }
        }
        return majorVersion;
    }

    private static int parseMinorVersion(Context context) {
        if (minorVersion == -1) {
            String[] contents = getVersionName(context).split(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            if (contents.length >= 2) {
                minorVersion = Integer.parseInt(contents[1]);
            }
        }
        return minorVersion;
    }

    public static String getVersionString(Context context) {
        if (versionString == null || versionString.equals("")) {
            // If either part could not be parsed, its -1 appears in the cached string.
            versionString = "" + parseMajorVersion(context) + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + parseMinorVersion(context);
        }
        return versionString;
    }

    public static String getVersionName(Context context) {
        // On a lookup failure versionName stays null, so the lookup is repeated on the next call
        // and "" is returned meanwhile.
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = pinfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName == null ? "" : versionName;
    }
}
