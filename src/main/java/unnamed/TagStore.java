/*
 * Declares a store of string entries with a token, an enabled check and an active switch. Its four
 * key-name constants are decoded once, when the interface is initialized.
 */
package unnamed;

import java.util.Set;

public interface TagStore {
    String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean isEnabled();
    /**
     * Returns an int for a set of entries; its meaning is left to implementations.
     */
    int removeEntries(Set<String> queue);
    String getToken();
    void setToken(String token);
    void addEntries(Set<String> token);
    void clearAll();
    boolean containsEntry(String token);
    void setActive(boolean flag);
}
