/*
 * Holds one token string computed by lll11li.li1llI1ll at load.
 */
package unnamed;

public interface StringConstants6 {

    interface TokenStrings {
        String authToken = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    }


}
