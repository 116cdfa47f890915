/*
 * Two small helpers: one appends a suffix to a string that contains one marker but neither of two
 * others, and one loads a drawable resource with its bounds set to its intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableUtils {

    /**
     * The string must be non-null, since contains is called on it; when the conditions do not all
     * hold it is returned unchanged.
     */
    public static String appendIfMissing(String str) {
        if (str.contains(StringDecryptor.decrypt(new byte[] {},
                new byte[] {}))
                && !str.contains(StringDecryptor.decrypt(new byte[] {},
                new byte[] {}))
                && !str.contains(StringDecryptor.decrypt(new byte[] {},
                new byte[] {}))
        ) {
            return str + StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        }

        return str;
    }

    public static Drawable loadDrawable(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // A freshly loaded Drawable has empty bounds and draws nothing until they are set, so this
        // sizes it to its natural width and height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
