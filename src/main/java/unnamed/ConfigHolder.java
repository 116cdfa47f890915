/*
 * Holds a pair of key names computed by lll11li.li1llI1ll.
 */
package unnamed;

public class ConfigHolder {
    public interface KeyNames {
        String nameKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String valueKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    }
}
