/*
 * Abstract base for AdManager implementations; getApp looks up the SdkConfig2 module from
 * ModuleRegistry on each call rather than caching it.
 */
package unnamed;

public abstract class BaseComponent implements AdManager {
    public SdkConfig2 getApp() {
        long startTime = System.currentTimeMillis();
        SdkConfig2 result = ModuleRegistry.getModule(SdkConfig2.class);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971603L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
