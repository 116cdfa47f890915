/*
 * Works out a channel string for the running app and caches it in the static channel field. It
 * first tries ApkInfoReader. If that yields nothing, it scans the APK's zip entries for a name
 * with a given prefix and takes the second segment of that name. A result that does not parse as
 * an int is replaced by an empty string. The scan result is kept in entryName, so the APK is read
 * at most once per process.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {


    /**
     * A non-empty value here makes getChannel return at once. An empty value makes the next call
     * try again.
     */
    public static String channel;

    private static final String ENTRY_PREFIX_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * null means the APK has not been scanned yet. After a scan it holds the last matching name,
     * or an empty string if nothing matched or the read failed.
     */
    private static String entryName;

    /**
     * Opens the installed APK file as a zip and records the name of the last entry with the
     * prefix. IOExceptions are printed, not thrown.
     */
    private static synchronized void scanApkEntry(Context context) {

        long startTimeMillis = System.currentTimeMillis();

        String apkPath = context.getApplicationInfo().sourceDir;
        String ENTRY_PREFIX_VAL = StringDecoder.decode(new byte[]{}, new byte[]{});

        ZipFile zipFile = null;

        try {
            zipFile = new ZipFile(apkPath);

            // the last matching entry wins
            for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements(); ) {

                ZipEntry entry = entries.nextElement();

                String currentEntryName = entry.getName();

                if (currentEntryName.startsWith(ENTRY_PREFIX_VAL)) {
                    entryName = currentEntryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != zipFile) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Setting this in the finally block marks the scan as done even when it failed, so
            // getChannel never scans again.
            if (entryName == null) {
                entryName = "";
            }

            long endTimeMillis = System.currentTimeMillis();
            long cost = endTimeMillis - startTimeMillis;
            if (cost > 1709745971312L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getChannel(Context context) {
        long startTimeMillis = System.currentTimeMillis();

        if (!TextUtils.isEmpty(channel)) {
            long endTimeMillis = System.currentTimeMillis();
            long cost = endTimeMillis - startTimeMillis;
            if (cost > 1709745971312L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return channel;
        }
        // ApkInfoReader takes precedence; the APK scan below runs only if it returns an empty or
        // null value.
        channel = ApkInfoReader.getApkFieldOrNull(context);
        if (!TextUtils.isEmpty(channel)) {
            long endTimeMillis = System.currentTimeMillis();
            long cost = endTimeMillis - startTimeMillis;
            if (cost > 1709745971312L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        }

        if (null == entryName) {
            scanApkEntry(context);
        }

        // For example, a name that splits into the segments a, 42, b gives the channel 42. A name
        // that splits into one segment, including the empty name after a failed scan, leaves the
        // channel empty.
        String[] entryNameSegments = entryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

        channel = "";
        if (entryNameSegments.length >= 2) {
            channel = entryNameSegments[1];
        }

        // The second segment is kept only if Integer.parseInt accepts it. Text, an empty string,
        // or a number beyond the int range such as 3000000000 all turn the channel back to empty.
        try {
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = "";
        }

        long endTimeMillis = System.currentTimeMillis();
        long cost = endTimeMillis - startTimeMillis;
        if (cost > 1709745971312L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }
}
