/*
 * Wraps the DisplayUtils3 conversions pxToDp and dpToPx in wall-clock timing. Each method returns
 * the conversion's result unchanged. It prints the elapsed milliseconds with a decoded suffix only
 * when the time passes a fixed threshold.
 */
package unnamed;

import java.io.PrintStream;

public class FloatBitsTimer {

   // Times the conversion and prints the elapsed milliseconds if they exceed the threshold.
   public static int floatToIntTimed(float value) {
      long start = System.currentTimeMillis();
      int result = DisplayUtils3.pxToDp(value);
      // Elapsed time is a difference of millisecond clock readings, so a fast call gives zero and
      // skips the print.
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709745971316L) {
         PrintStream out = System.out;
         long printedElapsed = elapsed;
         String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
         out.println(printedElapsed + suffix);
      }

      return result;
   }

   /**
    * Same timing and print logic as floatToIntTimed, but calls dpToPx.
    */
   public static int floatToIntBitsTimed(float value) {
      long start = System.currentTimeMillis();
      int result = DisplayUtils3.dpToPx(value);
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709745971316L) {
         PrintStream out = System.out;
         long printedElapsed = elapsed;
         String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
         out.println(printedElapsed + suffix);
      }

      return result;
   }
}
