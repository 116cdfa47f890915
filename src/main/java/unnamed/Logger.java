/*
 * Wraps android.util.Log behind a single static on/off flag. The short public methods pass a fixed
 * default tag to their tagged counterparts. The tagged error, debug and throwable methods check
 * isEnabled first and only then write to Log, using a tag from buildTag. buildTag adds a prefix
 * and, through findCallerElement, the file name and line number of the first frame after the
 * Logger frames. The warning, trace and warning-exception methods return without output, so
 * logException, logInfo and logWarning produce nothing. The "recorded" variants also show the
 * message through RemoteLogger when logging is enabled.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Final, with a private constructor, so it can be neither subclassed nor instantiated.
 */
public final class Logger {

    /**
     * Starts false, so nothing reaches Log until setEnabled(true) is called; the value is shared
     * by every caller in the process.
     */
    private static boolean enabled; 

    /**
     * Throws even when reached through reflection.
     */
    private Logger() {
        throw new RuntimeException(Logger.class.getSimpleName() + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }

    /**
     * Logs an exception as an error.
     */
    public static void logThrowable(Throwable t) {
        long start = System.currentTimeMillis();
        // Output appears only when logging is enabled, because logThrowableTag checks the flag.
        logThrowableTag(StringDecoder.decode(new byte[] {  }, new byte[] {  }), t);
        // Prints the elapsed time if it exceeds the threshold.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Passes the exception to logWarnExceptionTag.
     */
    public static void logException(Throwable t) {
        long start = System.currentTimeMillis();
        // The target returns without output, so this call has no visible effect apart from the
        // elapsed-time check.
        logWarnExceptionTag(StringDecoder.decode(new byte[] {  }, new byte[] {  }), t);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Shows the error as a toast when logging is enabled, then logs it as an error.
     */
    public static void logErrorRecorded(String errorMessage) {
        long start = System.currentTimeMillis();
        // The toast and the error entry use the same flag, so normally both happen or neither
        // does.
        if (isEnabled()) {
            RemoteLogger.showToast(AppContextProvider.getApplication(), errorMessage);
        }
        // Logs with the fixed default tag; logErrorRecordedTag does the same with a caller-given
        // tag.
        logErrorTag(StringDecoder.decode(new byte[] {  }, new byte[] {  }), errorMessage);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Logs an error.
     */
    public static void logErrorMessage(String errorMessage) {
        long start = System.currentTimeMillis();
        logErrorTag(StringDecoder.decode(new byte[] {  }, new byte[] {  }), errorMessage);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Passes the message to logTrace.
     */
    public static void logInfo(String errorMessage) {
        long start = System.currentTimeMillis();
        // logTrace discards its arguments, so info messages never reach Log.
        logTrace(StringDecoder.decode(new byte[] {  }, new byte[] {  }), errorMessage);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Returns the first stack frame outside this class that follows a frame of this class.
     */
    @Nullable
    private static StackTraceElement findCallerElement() {
        long start = System.currentTimeMillis();
        // The top frames belong to the stack-walking calls themselves, followed by a run of Logger
        // frames, then the code that called Logger.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = Logger.class.getName();
        boolean lastWasLogger = false;
        
        // Looks for the first step from a Logger frame to a non-Logger frame. Example: a stack of
        // Thread.getStackTrace, findCallerElement, buildTag, logErrorTag, logErrorMessage, then a
        // caller frame returns that caller frame. The earlier non-Logger frame above the run is
        // skipped because no Logger frame comes before it.
        for (StackTraceElement element : stackTrace) {
            boolean isLogger = element.getClassName().equals(name);
            if (lastWasLogger && !isLogger) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709745976680L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
                return element;
            }
            lastWasLogger = isLogger;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Reached when no Logger frame is followed by another frame; buildTag then leaves out the
        // location.
        return null;
    }

    /**
     * Logs a debug entry.
     */
    public static void logDebug(String message) {
        long start = System.currentTimeMillis();
        // Output appears only when logging is enabled, because logDebugTag checks the flag.
        logDebugTag(StringDecoder.decode(new byte[] {  }, new byte[] {  }), message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Does nothing with the message.
     */
    public static void logTrace(String tag, String message) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Logs a throwable when logging is enabled.
     */
    public static void logThrowableTag(String tag, Throwable t) {
        long start = System.currentTimeMillis();
        // Returns early when disabled, after the same elapsed-time check as the normal path.
        if (!isEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745976680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }        
        // t must not be null. A null or empty message prints the stack trace to standard error
        // instead of Log; otherwise only the message is logged at error level, with no stack
        // trace.
        if (TextUtils.isEmpty(t.getMessage())) {
            t.printStackTrace();
        } else {
            Log.e(buildTag(tag), t.getMessage());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Enables/disables logs.
     */
    public static void setEnabled(boolean flag) {
        long start = System.currentTimeMillis();
        // Takes effect for every later call from any class, since the flag is static.
        enabled = flag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Logs an error message when logging is enabled.
     */
    public static void logErrorTag(String tag, String message) {
        long start = System.currentTimeMillis();
        if (!isEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745976680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        // Error level; the tag carries the caller's location when it can be found.
        Log.e(buildTag(tag), message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Does nothing with the exception.
     */
    public static void logWarnExceptionTag(String tag, Throwable t) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Returns whether logs are enabled or not.
     */
    public static boolean isEnabled() {
        long start = System.currentTimeMillis();
        // Every gated method reads the flag through this method rather than reading the field
        // directly.
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Logs a debug message when logging is enabled.
     */
    public static void logDebugTag(String tag, String message) {
        long start = System.currentTimeMillis();
        if (!isEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745976680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        // Debug level, with the same tag building as the error methods.
        Log.d(buildTag(tag), message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Does nothing with the message.
     */
    public static void logWarningTag(String tag, String message) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Builds a non-empty tag: a given tag gets a prefix if it lacks one, a missing or empty tag
     * is replaced by a default. The caller's file name and line number are appended when known.
     */
    @NonNull
    private static String buildTag(@Nullable String tag) {
        long start = System.currentTimeMillis();
        // A null or empty tag is replaced by a fixed default. A tag that lacks the fixed prefix
        // gets two fixed strings put in front, so "Net" becomes the first string, then the second,
        // then "Net".
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        } else if (!tag.startsWith(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
            tag = StringDecoder
                    .decode(new byte[] {  }, new byte[] {  })
                    .concat(StringDecoder.decode(new byte[] {  }, new byte[] {  }))
                    .concat(tag);
        }

        // Called only from inside Logger, so the stack holds Logger frames above the real caller.
        StackTraceElement caller = findCallerElement();
        if (caller != null) {
            // Appends a fixed string, the file name, another fixed string, the line number and a
            // closing fixed string; an unknown line number appears as its negative value.
            tag = tag
                    .concat(StringDecoder.decode(new byte[] {  }, new byte[] {  }))
                    .concat(caller.getFileName())
                    .concat(StringDecoder.decode(new byte[] {  }, new byte[] {  }))
                    .concat(String.valueOf(caller.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return tag;
    }

    /**
     * Shows the error as a toast when logging is enabled, then logs it as an error.
     */
    public static void logErrorRecordedTag(String tag, String errorMessage) {
        long start = System.currentTimeMillis();
        // The tag goes unchanged to logErrorTag, which builds the final tag through buildTag.
        if (isEnabled()) {
            RemoteLogger.showToast(AppContextProvider.getApplication(), errorMessage);
        }
        logErrorTag(tag, errorMessage);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Passes the message to logWarningTag.
     */
    public static void logWarning(String message) {
        long start = System.currentTimeMillis();
        // logWarningTag discards the message, so warnings never reach Log.
        logWarningTag(StringDecoder.decode(new byte[] {  }, new byte[] {  }), message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

}
