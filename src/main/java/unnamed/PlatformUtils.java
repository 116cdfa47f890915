/*
 * Static helpers that take a Context: reportEvent reads neither of its arguments, and getToken
 * returns an empty string whatever context is passed.
 */
package unnamed;

import android.content.Context;

public class PlatformUtils {

    public static void reportEvent(Context context, String eventId) {
        long t1 = System.currentTimeMillis();
        long cost1 = System.currentTimeMillis() - t1;
        if (cost1 > 1709745972238L) {
            System.out.println(cost1 + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

    public static String getToken(Context context) {
        long t0 = System.currentTimeMillis();
        String result = "";
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709745972238L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
        return result;
    }
}
