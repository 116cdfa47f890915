/*
 * Static helpers that change the Paint of a given TextView: stroke width, fake bold and
 * strike-through. setStroke1 to setStroke4 pass their fixed width to applyStroke, which sets the
 * FILL_AND_STROKE style so a stroke is drawn around each glyph as well as its fill, thickening the
 * text. Each call edits that TextView's own Paint, so the change stays on that view until another
 * helper overrides it.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyler {

    /**
     * Passes width 4 to applyStroke; the other numbered setters differ only in the width.
     */
    public static void setStroke4(TextView textView) {
        long t0 = System.currentTimeMillis();
        applyStroke(textView, 4);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709745971824L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Turns off fake bold only; any stroke set by applyStroke remains.
     */
    public static void clearBold(TextView textView) {
        long t1 = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);
        long cost1 = System.currentTimeMillis() - t1;
        if (cost1 > 1709745971824L) {
            System.out.println(cost1 + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

    public static void setStroke2(TextView textView) {
        long t2 = System.currentTimeMillis();
        applyStroke(textView, 2);
        long cost2 = System.currentTimeMillis() - t2;
        if (cost2 > 1709745971824L) {
            System.out.println(cost2 + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

    public static void applyStroke(TextView textView, int width) {
        long t3 = System.currentTimeMillis();
        // Negative widths are clamped to 0: -3 becomes 0, while 2 stays 2.
        width = width < 0 ? 0 : width;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // Width is in pixels, as Paint measures stroke width.
        textView.getPaint().setStrokeWidth(width);
        long cost3 = System.currentTimeMillis() - t3;
        if (cost3 > 1709745971824L) {
            System.out.println(cost3 + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

    public static void setStrikeThrough(TextView textView) {
        long t4 = System.currentTimeMillis();
        // Replaces every existing flag with these two, so flags set earlier, such as fake bold or
        // underline, are cleared. Call setBold after this if both effects are wanted.
        textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        long cost4 = System.currentTimeMillis() - t4;
        if (cost4 > 1709745971824L) {
            System.out.println(cost4 + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

    public static void setBold(TextView textView) {
        long t5 = System.currentTimeMillis();
        // Fake bold is stored as a paint flag, so a later setStrikeThrough clears it.
        textView.getPaint().setFakeBoldText(true);
        long cost5 = System.currentTimeMillis() - t5;
        if (cost5 > 1709745971824L) {
            System.out.println(cost5 + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

    public static void setStroke3(TextView textView) {
        long t6 = System.currentTimeMillis();
        applyStroke(textView, 3);
        long cost6 = System.currentTimeMillis() - t6;
        if (cost6 > 1709745971824L) {
            System.out.println(cost6 + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

    public static void clearStroke(TextView textView) {
        long t7 = System.currentTimeMillis();
        // Leaves the style at FILL_AND_STROKE with width 0, which matches applyStroke(textView,
        // 0).
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
        long cost7 = System.currentTimeMillis() - t7;
        if (cost7 > 1709745971824L) {
            System.out.println(cost7 + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

    public static void setStroke1(TextView textView) {
        long t8 = System.currentTimeMillis();
        applyStroke(textView, 1);
        long cost8 = System.currentTimeMillis() - t8;
        if (cost8 > 1709745971824L) {
            System.out.println(cost8 + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }
}
