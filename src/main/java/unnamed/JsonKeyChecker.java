/*
 * Parses the input as a JSON object and compares one string field against an expected decoded
 * value. Only an exact match returns true; a missing or empty field, a different value, or a parse
 * failure all return false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonKeyChecker extends JumpHandler {
    @Override
    public boolean handleLocally(final Context context, final String s) {
        final long start = System.currentTimeMillis();
        try {
            // Breaking out of this labeled block skips the match test and falls through to the
            // false return below it.
            check: {
                // optString yields an empty string when the key is absent, so a missing key and an
                // empty value both take the break.
                final String value = new JSONObject(s).optString(StringDecoder.decode(new byte[0], new byte[0]));
                if (TextUtils.isEmpty(value)) {
                    break check;
                }
                if (value.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                    final long threshold = 1709745971301L;
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return true;
                }
            }
            final long threshold = 1709745971301L;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        catch (Exception t) {
            // Malformed input lands here: the trace is printed and the method returns false
            // instead of throwing.
            t.printStackTrace();
        }
        final long threshold = 1709745971301L;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }
}
