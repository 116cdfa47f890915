/*
 * Keeps one process-wide list of package names, loaded from shared preferences when the singleton
 * is created. savePackageNames replaces the list in memory and writes it back, joined by a
 * separator, only when its contents differ from the stored list; the constructor splits that
 * string again on the next load. getInstalledPackage walks the list in order and returns the first
 * name the device reports as installed. The instance is created lazily with double-checked locking
 * on a volatile field.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class InstalledPackages {

    /**
     * Initialized before the constructor body reads from it, so AppSdk.getApplication() must
     * already return the application when getInstance is first called.
     */
    private SharedPrefsHelper prefs = new SharedPrefsHelper(AppSdk.getApplication()
            , StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
    private volatile static InstalledPackages instance;

    /**
     * Null when nothing was stored. When loaded from storage it is a fixed-size list backed by the
     * split array.
     */
    private List<String> packageNames;

    public static InstalledPackages getInstance() {
        long start = System.currentTimeMillis();
        try {
            // The second null check inside the lock stops two threads from each creating an
            // instance. Because the field is volatile, readers outside the lock see a fully built
            // object.
            if (instance == null) {
                synchronized (InstalledPackages.class) {
                    if (instance == null) {
                        instance = new InstalledPackages();
                    }
                }
            }
            return instance;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971322L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    public InstalledPackages() {
        String value = prefs.getString(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        // A missing or empty stored string leaves packageNames null rather than an empty list.
        if (!TextUtils.isEmpty(value)) {
            packageNames = Arrays.asList(value.split(StringDecoder.decode(
                    new byte[]{}, new byte[]{})));
        }
    }

    public boolean savePackageNames(List<String> packageNames) {
        long start = System.currentTimeMillis();
        try {
            int oldSize = this.packageNames != null ? this.packageNames.size() : 0;
            int newSize = packageNames != null ? packageNames.size() : 0;
            // The lists count as unchanged only when they have equal sizes and every old name
            // appears in the new list. For example, old [a,b] and new [b,a] are unchanged, while
            // old [a,b] and new [a,c] stop at b and count as changed. Duplicates are not counted,
            // so old [a,a] and new [a,b] are also treated as unchanged.
            boolean contains = oldSize == newSize;
            // Two empty or null lists skip the loop and are treated as unchanged, so nothing is
            // written.
            if (contains && oldSize > 0) {
                for (String packageName : this.packageNames) {
                    contains = false;
                    for (String pn : packageNames) {
                        if (pn.equals(packageName)) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains) {
                        break;
                    }
                }
            }
            // The list is replaced in memory even when it is unchanged, so a reordering updates
            // the lookup order without touching storage.
            this.packageNames = packageNames;
            // Persist the joined list only when it differs from the stored one
            if (!contains) {
                StringBuffer sb = new StringBuffer();
                // A null new list writes an empty string, which the constructor later reads back
                // as a null list.
                if (packageNames != null) {
                    for (String packageName : packageNames) {
                        if (sb.length() > 0) {
                            sb.append(StringDecoder.decode(
                                    new byte[]{}, new byte[]{}));
                        }
                        sb.append(packageName);
                    }
                }
                prefs.saveString(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), sb.toString());
            }

            // Returns true exactly when the list was written to preferences.
            return !contains;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971322L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getInstalledPackage() {
        long start = System.currentTimeMillis();
        try {
            if (this.packageNames != null && this.packageNames.size() > 0) {
                for (String packageName : this.packageNames) {
                    if (AppUtils3.isPackageInstalled(AppSdk.getApplication(), packageName)) {
                        return packageName;
                    }
                }
            }
            // Null when the list is null or empty, or when none of its packages is installed.
            return null;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971322L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

}
