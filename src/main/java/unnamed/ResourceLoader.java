/*
 * Loads one ad source, identified by the key given at construction, once a scene and minimum
 * version have been set through the chained setters. load checks in order for a context, the SDK
 * config, the source from SourceManager, a loadable source type and a high enough target version.
 * Only then does it mark the loader as loaded and start doLoad, unless the source has already
 * loaded. isReady needs both that flag and a loaded source, and handleError can clear the flag
 * again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class ResourceLoader {

    /**
     * loaded stays false until a call to load passes every check.
     */
    public ResourceLoader(String resourceKey) {
        this.key = resourceKey;
        this.loaded = false;
    }

    public boolean isReady() {
        long start = System.currentTimeMillis();
        // request is null before the first load or after a failed lookup, so it is tested before
        // isLoaded is called.
        boolean ready = loaded && request != null && request.isLoaded();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public ResourceLoader setScene(String scene) {
        long start = System.currentTimeMillis();
        this.scene = scene;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void handleError(String error, String logMsg) {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null or "", so only an empty error logs and clears loaded;
        // any non-empty error leaves the state untouched.
        if (TextUtils.isEmpty(error)) {
            Logger.logErrorRecorded(logMsg);
            loaded = false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void load(Context context) {
        long start = System.currentTimeMillis();
        // The config is fetched before the context check, although a null context returns without
        // using it.
        AdConfig4 config = AppSdk.getConfig();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745976699L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Early returns leave loaded as it was, so a later failed load does not reset a flag set
        // by an earlier successful one.
        if (config == null) {
            Logger.logErrorRecorded(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745976699L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The source id config is initialised before the lookup that may depend on it.
        AdSourceIdConfigManager.init(context);
        // Replaces any earlier request; if the lookup returns null, isReady becomes false even
        // when loaded is still true.
        request = SourceManager.getInstance(config).getSource(key);
        if (request == null) {
            Logger.logErrorRecorded(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745976699L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // These source types are not loaded here
        if (request instanceof StubSettings || request instanceof SourceAdapter) {
            Logger.logErrorRecorded(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745976699L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.getOrCreateInfo(key);
        // With minVersion 5 and a target code of 3 the load stops here; at the default
        // Integer.MIN_VALUE no target code is smaller, and a null info always passes.
        if (versionInfo != null && versionInfo.getTargetCode() < minVersion) {
            Logger.logErrorRecorded(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + scene);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745976699L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the isLoaded check, so a source that has already loaded makes isReady true
        // without another doLoad.
        loaded = true;
        if (request.isLoaded()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709745976699L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        request.doLoad(context, config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ResourceLoader setMinVersion(int version) {
        long start = System.currentTimeMillis();
        this.minVersion = version;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709745976699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    private String scene;

    /**
     * Integer.MIN_VALUE turns the version check off until setMinVersion is called.
     */
    private int minVersion = Integer.MIN_VALUE;

    private boolean loaded;

    private final String key;

    /**
     * Source returned by SourceManager for the key; it is what isReady asks whether loading has
     * finished.
     */
    private BaseAdLoader2 request;
}
