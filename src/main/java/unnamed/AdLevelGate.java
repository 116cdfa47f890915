/*
 * Loads a numeric level once, at construction, from a looked-up string, and then answers whether a
 * requested level reaches it.
 */
package unnamed;

public class AdLevelGate {

    private final int maxLevel = 100;
    private int level = 100;
    private final boolean debug = false;
    private final boolean enabled = true;

    public AdLevelGate() {
        loadLevel();
    }

    private synchronized void loadLevel() {
        String value = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        // The six known values map to levels 7 down to 2; a null value or one with no match keeps
        // the default of 100.
        if (value != null) {
            if (value.equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                level = 7;
            } else if (value.equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                level = 6;
            } else if (value.equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                level = 5;
            } else if (value.equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                level = 4;
            } else if (value.equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                level = 3;
            } else if (value.equals(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                level = 2;
            }
        }
    }

    /**
     * Passes when requiredLevel is at or above the stored level: with level 4, isAtLeast(5) is
     * true and isAtLeast(3) false; with the default, only 100 or more passes.
     */
    public final boolean isAtLeast(int requiredLevel) {
        return requiredLevel >= level;
    }

    public final boolean isSupported() {
        return true;
    }

    public final boolean isRestricted() {
        return false;
    }
}
