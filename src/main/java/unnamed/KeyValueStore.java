/*
 * Persists a single string value in a shared-preferences store. getString reads it and putString
 * overwrites it, both using a key produced by StringDecoder.decode from the same arguments.
 */
package unnamed;

public class KeyValueStore {
    private final SharedPrefsHelper store;

    {
        // Runs at every construction, so AppContextHolder must already hold the application before
        // the first instance is created.
        store = new SharedPrefsHelper(AppContextHolder.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getString() {
        long start = System.currentTimeMillis();
        String result = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public void putString(String value) {
        long start = System.currentTimeMillis();
        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745971404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
