/*
 * Provides a lazily created shared instance and two timing helpers; each reads the system clock
 * twice and prints the difference, followed by text from StringDecoder.decrypt, to standard output
 * only when that difference exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ElapsedTimeLogger {
  /**
   * Volatile so a thread that passes the unlocked null check sees a fully built object.
   */
  private static volatile ElapsedTimeLogger instance;

  private ElapsedTimeLogger(Context context) {
  }

  public void logElapsed() {
    var start = System.currentTimeMillis();
    var elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1709745971082L) {
      var sb = new StringBuilder();
      sb.append(elapsed);
      sb.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      System.out.println(sb.toString());
    }
  }

  public void logElapsedWithLabel(String label) {
    var start = System.currentTimeMillis();
    var elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1709745971082L) {
      var sb = new StringBuilder();
      sb.append(elapsed);
      sb.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      System.out.println(sb.toString());
    }
  }

  /**
   * Double-checked locking builds one instance, and calls after the first ignore their Context.
   * The finally block times the call the same way the helpers do.
   */
  public static ElapsedTimeLogger getInstance(Context context) {
    var start = System.currentTimeMillis();
    try {
      if (instance == null) {
        synchronized (ElapsedTimeLogger.class) {
          if (instance == null) {
            instance = new ElapsedTimeLogger(context);
          }
        }
      }
      return instance;
    } finally {
      var end = System.currentTimeMillis();
      if (end - start > 1709745971082L) {
        var sb = new StringBuilder();
        sb.append(end - start);
        sb.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        System.out.println(sb.toString());
      }
    }
  }
}
