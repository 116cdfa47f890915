/*
 * Creates an empty naturally ordered TreeSet, so its elements must be Comparable.
 */
package unnamed;

import java.util.TreeSet;

public class SetFactory {

    public static <T> TreeSet<T> newTreeSet() {
        return new TreeSet<>();
    }
}
