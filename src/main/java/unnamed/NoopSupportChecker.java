/*
 * Supplies a JumpHandler whose handleLocally returns false for every context and string, so it
 * handles nothing locally.
 */
package unnamed;

import android.content.Context;

public class NoopSupportChecker extends JumpHandler {
    @Override
    public boolean handleLocally(Context context, String str) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709745971302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
