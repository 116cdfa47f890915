/*
 * Sends app log messages to Android's Log at warn, info, debug, verbose and error levels, gated by
 * a static enabled flag and a LogFilter tag filter. Each logging path first asks isLoggable, then
 * normalizes the tag through withPrefix and drops null messages. Info, debug and verbose split
 * long text into fixed-size pieces, and infoAndSave and errorAndSave can also append a line to a
 * file under the app directory through FileUtils3. Nothing is logged until setEnabled(true) is
 * called, because enabled starts false. Every method also times itself and prints the elapsed
 * milliseconds to standard output only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class Logger2 {

    /**
     * Read only by withPrefix, where a tag already starting with it is returned unchanged so it is
     * not prefixed twice.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Because the chunk loops test i <= MAX_CHUNK_COUNT, they emit up to 5 pieces before the final
     * remainder call; debugMany doubles the bound and allows 9.
     */
    public static final int MAX_CHUNK_COUNT = 4;
    /**
     * Size in chars of each piece the chunk loops cut off the front of a long message.
     */
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * Static and shared by all callers, with no synchronization; while false, isLoggable rejects
     * every tag.
     */
    private static boolean enabled = false;

    /**
     * Unlike info and debug, warn does no chunking, so a long message goes to Log.w in one call.
     */
    public static void warn(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = withPrefix(tag);
            if (message != null) {
                Log.w(tag, message);
            }
        }
        // Elapsed wall-clock milliseconds for this call, printed only if above the fixed
        // threshold; the same pattern closes every method here.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void info(String tag, String message) {
        long startTime = System.currentTimeMillis();
        infoAndSave(tag, message, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        Logger2.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs at info level with chunking and, when writeToDisk is true, also queues one text line
     * for the app directory; a null message skips both.
     */
    public static void infoAndSave(String tag, String message, boolean writeToDisk) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = withPrefix(tag);
            if (message != null) {
                // Example: a 10,500-char message logs two 4,000-char pieces, then the loop stops
                // at 2,500 chars, which the call after the loop logs.
                if (message.length() > MAX_CHUNK_LENGTH) {
                    int i = 0;
                    while (message.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT) {
                        String m = message.substring(0, MAX_CHUNK_LENGTH);
                        message = message.substring(MAX_CHUNK_LENGTH);
                        Log.i(tag, m);
                        i++;
                    }
                }
                // After the loop, message holds only the unlogged remainder, or the whole text if
                // it was short; past the 5-piece bound, everything left goes out in this one call.
                Log.i(tag, message);
                if (writeToDisk) {
                    // Since the loop shortened message, the file line holds only the final
                    // remainder, not the pieces already sent to Log; the tag written is the
                    // prefixed one, and the line ends with CRLF.
                    FileUtils3.writeTextToFileAsync(PathConstants.StoragePaths.appDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The throwable reaches Log.d only with a non-null message; a null message drops both.
     */
    public static void debugWithThrowable(String tag, String message, Throwable th) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = withPrefix(tag);
            if (message != null) {
                Log.d(tag, message, th);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes five warn lines with the title appended to the third; each line passes through warn,
     * so each is checked and prefixed on its own.
     */
    public static void warnBlock(String tag, String title) {
        long startTime = System.currentTimeMillis();
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A tag matched by the filter is suppressed.
    private static boolean isLoggable(String tag) {
        long startTime = System.currentTimeMillis();
        if (enabled) {
            // The filter is consulted only while enabled, so it is never queried when logging is
            // off.
            boolean loggable = !LogFilter.getInstance().matchesEnabled(tag);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loggable;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Same as debug but with twice the piece bound, for messages expected to be longer.
     */
    public static void debugMany(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = withPrefix(tag);
            if (message != null) {
                if (message.length() > MAX_CHUNK_LENGTH) {
                    int i = 0;
                    // Example: a 40,000-char message runs nine iterations (i from 0 to 8), leaving
                    // exactly 4,000 chars for the final call, so ten Log.d calls in all.
                    while (message.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT * 2) {
                        String m = message.substring(0, MAX_CHUNK_LENGTH);
                        message = message.substring(MAX_CHUNK_LENGTH);
                        Log.d(tag, m);
                        i++;
                    }
                }
                Log.d(tag, message);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same chunking and checks as debug, at verbose level.
     */
    public static void verbose(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = withPrefix(tag);
            if (message != null) {
                if (message.length() > MAX_CHUNK_LENGTH) {
                    int i = 0;
                    while (message.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT) {
                        String m = message.substring(0, MAX_CHUNK_LENGTH);
                        message = message.substring(MAX_CHUNK_LENGTH);
                        Log.v(tag, m);
                        i++;
                    }
                }
                Log.v(tag, message);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the 5-piece bound; text beyond 5 pieces is logged in one final call.
     */
    public static void debug(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = withPrefix(tag);
            if (message != null) {
                if (message.length() > MAX_CHUNK_LENGTH) {
                    int i = 0;
                    while (message.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT) {
                        String m = message.substring(0, MAX_CHUNK_LENGTH);
                        message = message.substring(MAX_CHUNK_LENGTH);
                        Log.d(tag, m);
                        i++;
                    }
                }
                Log.d(tag, message);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info-level counterpart of warnBlock, built from five info calls.
     */
    public static void infoBanner(String tag, String title) {
        long startTime = System.currentTimeMillis();
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null throwable throws NullPointerException at getMessage. The raw tag is passed to error,
     * which checks it again and applies the prefix.
     */
    public static void errorFromThrowable(String tag, Throwable throwable) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String message = throwable.getMessage();
            if (message == null) {
                // With no message, the stack trace goes to standard error rather than through Log.
                throwable.printStackTrace();
            } else {
                error(tag, message);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new LogFileWriter on each call; neither the enabled flag nor the filter is checked
     * here.
     */
    public static LogFileWriter forTag(@Nullable String tag) {
        long startTime = System.currentTimeMillis();
        LogFileWriter writer = new LogFileWriter(tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return writer;
    }

    /**
     * Reads the static flag that setEnabled writes.
     */
    public static boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        boolean isEnabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    /**
     * Error-level counterpart of infoAndSave without chunking, so the whole message goes both to
     * Log.e and into the file line.
     */
    public static void errorAndSave(String tag, String message, boolean writeToDisk) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = withPrefix(tag);
            if (message != null) {
                Log.e(tag, message);
                if (writeToDisk) {
                    FileUtils3.writeTextToFileAsync(PathConstants.StoragePaths.appDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three cases: a null or empty tag is replaced by a fixed default, a tag already starting with
     * TAG_PREFIX is kept, and any other tag gets a fixed string prepended.
     */
    private static String withPrefix(String tag) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultTag;
        }
        if (tag.startsWith(TAG_PREFIX)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        }
        String prefixed = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefixed;
    }

    /**
     * Logs at error level without writing to the file.
     */
    public static void error(String tag, String message) {
        long startTime = System.currentTimeMillis();
        errorAndSave(tag, message, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
