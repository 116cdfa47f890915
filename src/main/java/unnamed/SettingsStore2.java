/*
 * Keeps one boolean flag in a PrefStore opened on the application. isFlagSet reads it with a
 * default of true, so the flag counts as set until setFlag saves false.
 */
package unnamed;

public class SettingsStore2 {
    /**
     * Created when a SettingsStore2 is constructed, so AppSdk.getApplication must already return
     * the application at that point.
     */
    private final PrefStore store = new PrefStore(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public boolean isFlagSet() {
        long startTime = System.currentTimeMillis();
        boolean booleanOrDefault = this.store.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971404L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanOrDefault;
    }

    public void setFlag(boolean flag) {
        long startTime = System.currentTimeMillis();
        this.store.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971404L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
