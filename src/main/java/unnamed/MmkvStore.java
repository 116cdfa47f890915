/*
 * Keeps a token, the time it was saved, a count and a free-form value in one MMKV store, which
 * every method reaches through MmkvFactory by a single store name. Reads fall back to "" for
 * strings and 0 for longs when a key was never written. saveToken writes the token first and then
 * the current time, which is the value getTime later returns. Each method also times itself and
 * prints the elapsed milliseconds with a decoded suffix when they exceed a fixed constant.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {

    /**
     * Name passed to MmkvFactory.getStore; changing it points every read and write in this class
     * at a different store.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key for the token string written by saveToken and read by getToken.
     */
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key for the save time of the token, in milliseconds from System.currentTimeMillis.
     */
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Asks MmkvFactory for the store on every call; this class keeps no reference to it, so each
     * getter and setter does its own lookup.
     */
    public static MMKV getStore() {
        long start = System.currentTimeMillis();
        com.tencent.mmkv.MMKV store = MmkvFactory.getStore(storeName);
        long elapsed = System.currentTimeMillis() - start;
        // The print runs only when the measured time exceeds this constant, and every method here
        // applies the same check.
        if (elapsed > 1709745971336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    public static String getToken() {
        long start = System.currentTimeMillis();
        // An absent token and a stored empty token both come back as "".
        String token = getStore().getString(tokenKey, "");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public static void setValue(String value) {
        long start = System.currentTimeMillis();
        getStore().encode(valueKey, value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getCount() {
        long start = System.currentTimeMillis();
        // Returns 0 until setCount has stored a value.
        long count = getStore().getLong(countKey, 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static long getTime() {
        long start = System.currentTimeMillis();
        // Returns 0 before the first saveToken, otherwise the millisecond time taken just after
        // the token was encoded.
        long time = getStore().getLong(timeKey, 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public static void setCount(long count) {
        long start = System.currentTimeMillis();
        getStore().encode(countKey, count);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getValue() {
        long start = System.currentTimeMillis();
        String value = getStore().getString(valueKey, "");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Stores the token together with the time it was saved
    public static void saveToken(String token) {
        long start = System.currentTimeMillis();
        // The token is encoded before the time, and the time is read after that write, so the
        // saved time is never earlier than the token write.
        getStore().encode(tokenKey, token);
        getStore().encode(timeKey, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
