/*
 * Builds string constants through StringDecoder.decode and the storage directory paths made from
 * them. The StoragePaths static block first roots every path at the shared external storage
 * directory. resolveStorageRoot can later rebase the same public static fields onto the app's own
 * Documents directory, on API 30 and above when all-files access is absent. Code that reads the
 * paths before that call sees the external-storage values, so the call should come before the
 * paths are used.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * Encoded string constants and the storage paths built from them.
 */
public interface PathConstants {

    /**
     * Interface fields are implicitly public static final, so each decode call here runs once,
     * when PathConstants itself is initialized.
     */
    String storageKeyNames =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    String cacheDirNames =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    String appDirNames =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    String dataDirNames =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Separator placed between path segments. */
    String pathSeparator = SharedConstants.separator;

    /**
     * A nested interface is initialized separately from its enclosing interface, so these thirty
     * decode calls run on first access to one of its fields. The values are method results rather
     * than compile-time constants, so any such access triggers that initialization.
     */
    interface StringKeys {
        String stringValue01 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue02 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue03 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue04 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue05 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue06 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue07 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue08 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue09 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue10 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue11 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue12 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue13 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue14 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue15 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue16 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue17 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue18 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue19 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue20 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue21 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue22 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue23 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue24 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue25 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue26 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue27 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue28 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue29 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringValue30 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Like StringKeys, these twelve values are decoded only when AltKeys is first initialized,
     * independently of the outer constants.
     */
    interface AltKeys {
        String altValue01 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String altValue02 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String altValue03 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String altValue04 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String altValue05 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String altValue06 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String altValue07 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String altValue08 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String altValue09 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String altValue10 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String altValue11 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String altValue12 =
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The fields are public, static and non-final, so every caller shares one copy and sees
     * whatever the static block or resolveStorageRoot last wrote.
     */
    class StoragePaths {

        /** Storage root; starts as the external storage directory. */
        public static String externalRoot;
        /** Base subdirectory under the storage root. */
        public static String baseDir;
        /**
         * Subdirectory under baseDir, named by a decoded segment.
         */
        public static String cacheDir;
        /** Subdirectory named after the app's package. */
        public static String appDir;
        /**
         * Subdirectory under baseDir, named by a decoded segment.
         */
        public static String dataDir;

        static {
            // The static block runs on first use of StoragePaths, so every field holds an
            // external-storage path before resolveStorageRoot can run.
            externalRoot = Environment.getExternalStorageDirectory().getPath();
            // Every later path is concatenated from baseDir, so baseDir must be assigned before
            // them; reordering would build paths from a null base.
            baseDir = externalRoot + pathSeparator +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            cacheDir = baseDir + pathSeparator +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            // The decoded suffix is appended straight after the package name with no separator
            // between them.
            appDir = baseDir + pathSeparator +
                    AppUtils.getAppPackageName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            dataDir = baseDir + pathSeparator +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * On API 30+ without all-files access, moves every path under the
         * app's own documents directory.
         */
        @TargetApi(30)
        public static void resolveStorageRoot(Context context) {
            // Wall-clock start, used only for the elapsed-time check at the end.
            long startTs = System.currentTimeMillis();
            // Both the app's target SDK and the running device must be at 30 or above; otherwise
            // the paths stay as the static block set them.
            if (context.getApplicationInfo().targetSdkVersion >= 30 &&
                    Build.VERSION.SDK_INT >= 30) {
                // When all-files access is granted, the external storage root is kept unchanged.
                if (!Environment.isExternalStorageManager()) {
                    // The app-specific Documents directory under external storage replaces the
                    // shared root for every path below.
                    externalRoot = context.getExternalFilesDir(
                            Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    // The derived paths were concatenated from the old root, so each must be
                    // rebuilt in the same order as the static block. For example, with new root R,
                    // baseDir becomes R plus the separator plus the decoded segment, and cacheDir,
                    // appDir and dataDir extend that new value.
                    baseDir = externalRoot + pathSeparator +
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                    cacheDir = baseDir + pathSeparator +
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Same shape as the static block: the package name followed directly by the
                    // decoded suffix.
                    appDir = baseDir + pathSeparator +
                            AppUtils.getAppPackageName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                    dataDir = baseDir + pathSeparator +
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // Elapsed milliseconds across the check; the message prints only when this exceeds the
            // literal threshold below.
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1709745971793L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
