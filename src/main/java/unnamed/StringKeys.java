/*
 * Groups string constants used as keys: a nested set for drama fields plus one root key. Each
 * value is computed once, when its interface is first initialized.
 */
package unnamed;

public interface StringKeys {
    public interface Drama {
        String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_COVER = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_EPISODES = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TOTAL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_LAST_VIEW = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    String KEY_ROOT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
