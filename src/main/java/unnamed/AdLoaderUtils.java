/*
 * Detects a loop in a chain of AdLoader objects linked through getNext, using slow and fast
 * pointers, and returns the two adjacent loaders at the point where the pointers meet.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderUtils {
    // Two-pointer walk over the loader chain; returns the pair where the chain loops back, or null
    public static AdLoader[] findLoopPair(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A chain of zero or one loader cannot form a loop, so null is returned before the
        // pointers are set up.
        if (loader == null || loader.getNext() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971407L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader slow = loader.getNext(); // slow 指针
        AdLoader fast = loader.getNext().getNext(); // fast 指针

        // pre trails slow by one step, so when fast lands on slow, pre is the loader whose
        // getNext() is slow.
        AdLoader pre = loader;
        while (fast != null && fast.getNext() != null) {
            if (fast.getNext() != slow && fast != slow) {
                pre = slow;
                slow = slow.getNext();
                fast = fast.getNext().getNext();
                continue;
            }
            // Both branches return {x, y} with x.getNext() == y. Example: in A -> B -> C -> B,
            // slow starts at B and fast at C; C's next is B, so {C, B} is returned.
            AdLoader[] pair = fast.getNext() == slow ? new AdLoader[]{fast, slow} : new AdLoader[]{pre, slow};
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971407L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pair;
        }
        // Reached only when fast runs off the end, which means the chain ends without a loop.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
