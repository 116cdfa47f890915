/*
 * Writes debug log text to files under external storage, each write on a background thread.
 * logJson and logJsonIfLarge skip tags whose extracted field is in an ignore set and log only when
 * DebugConfig is enabled. They pass formatted text to logEvent or logDetail, which add a prefix
 * and call writeLogAsync. writeLogAsync names a file from the prefix, part of the tag and the
 * time, prepares a per-date directory and writes the content there.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Android 日志记录类
 */
public class FileLogger2 {
    public static final int largeLogThreshold = 500;
    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Set<String> ignoredTags = new HashSet<String>();

    static {
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private FileLogger2() {
    }

    public static FileLogger2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns null only when the root cannot be listed. Otherwise it prunes the root, then returns
     * the path of the dated subdirectory.
     */
    private String prepareLogDirectory(String subDirName) {
        String rootPath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File rootDir = new File(rootPath);
        if(!rootDir.exists()) {
            rootDir.mkdirs();
        }

        File[] children = rootDir.listFiles();
        if(children == null) {
            return null;
        } else {
            // oldest first
            Arrays.sort(children, new Comparator<File>() {
                public int compare(File first, File second) {
                    long diff = first.lastModified() - second.lastModified();
                    // Compares by sign instead of casting the long difference to int, which could
                    // overflow and flip the order.
                    return diff > 0L?1:(diff == 0L?0:-1);
                }
            });
            // keep only the three newest entries
            int count = children.length;
            // With five entries, excess is 2, so children[0] and children[1], the two oldest, are
            // deleted. The new subdirectory is created afterwards, so four entries may exist until
            // the next call.
            if(count > 3) {
                int excess = count - 3;

                for(int i = 0; i < excess; ++i) {
                    FileUtils2.deletePath(children[i].getAbsolutePath());
                }
            }

            File subDir = new File(rootPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + subDirName);
            return !subDir.exists() && subDir.mkdirs()?subDir.getAbsolutePath():subDir.getAbsolutePath();
        }
    }

    private void writeLogAsync(final String prefix, final String tag, final String content) {
        // Each call builds a new cached thread pool, so the caller never blocks on file work.
        Executors.newCachedThreadPool().execute(new Runnable() {
            public void run() {
                String taggedName = buildTaggedMessage(prefix, tag);
                // The directory date comes from TimeProvider, while the time in the file name
                // comes from System.currentTimeMillis, so the two can differ.
                String dateText = DateFormatter.format(new Date(TimeProvider.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD);
                String directory = prepareLogDirectory(dateText);
                if (directory != null) {
                    String fileName = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            taggedName, DateFormatter.format(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    String cleanFileName = replaceInvalidChars(fileName);
                    String filePath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            directory, cleanFileName);
                    // write to file
                    FileUtils2.writeText(filePath, content, false);
                }
            }
        });
    }

    private String buildTaggedMessage(String prefix, String source) {
        // When both markers occur, takes the text starting five characters after the first marker
        // and ending at the index of a further search. Otherwise the whole source follows the
        // prefix and separator.
        int startIndex = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int endMarkerIndex = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String part;
        if(startIndex != -1 && endMarkerIndex != -1) {
            part = source.substring(startIndex + 5, source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            part = source;
        }

        return prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + part;
    }

    private String extractField(String source) {
        // Like buildTaggedMessage, but it skips six characters and returns null when either marker
        // is absent.
        String field = null;
        int startIndex = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int endMarkerIndex = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(startIndex != -1 && endMarkerIndex != -1) {
            field = source.substring(startIndex + 6, source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return field;
    }

    private String replaceInvalidChars(String target) {
        return target.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logJson(String tag, String message, JSONObject json) {
        String field = this.extractField(tag);
        // A null field is looked up like any other value, so tags without markers are not ignored
        // unless null is in the set.
        if(!ignoredTags.contains(field)) {
            if(DebugConfig.isEnabled()) {
                // json must be non-null, since its toString is called here.
                String text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message, json.toString());
                this.logEvent(tag, text);
            }

        }
    }

    public void logJsonIfLarge(String tag, String message, JSONObject json) {
        String field = this.extractField(tag);
        if(!ignoredTags.contains(field)) {
            // optInt yields 0 for a missing or non-numeric key, so such objects are never logged;
            // 499 is skipped and 500 is logged.
            int value = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(value >= 500 && DebugConfig.isEnabled()) {
                String text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message, Integer.valueOf(value));
                this.logDetail(tag, text);
            }

        }
    }

    public void logDetail(String tag, String content) {
        // logDetail and logEvent differ only in the decoded prefix, which starts the file name.
        this.writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, content);
    }

    public void logEvent(String tag, String content) {
        this.writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, content);
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which JVM class initialization makes
         * happen once.
         */
        private static final FileLogger2 INSTANCE = new FileLogger2();

        private InstanceHolder() {
        }

        public static FileLogger2 getInstance() {
            return INSTANCE;
        }
    }
}
