/*
 * Small helpers that drive the device vibrator obtained from the Context's system services.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class Vibrations {
    /**
     * -1 tells the Vibrator to play the pattern once; repeatIndex is used only when repeat is
     * true.
     */
    public static void vibratePattern(Context context, final long[] pattern, boolean repeat, int repeatIndex) {
        ((Vibrator)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(
                pattern,
                repeat ? repeatIndex : -1
        );
    }

    public static void vibrate(Context context, final long milliseconds) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(milliseconds);
    }
}
