/*
 * Base for ad loaders: a subclass supplies the SDK key and the loading work. The base class keeps
 * a volatile loaded flag and a public enabled field, and gives fixed defaults for slot id,
 * priority, readiness, availability and compatibility. loadAd runs doLoad and then reports success
 * to the callback. markLoaded and markUnloaded set the flag that isLoaded reads. Subclasses
 * override whichever defaults they need.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class BaseAdLoader2 {
    /**
     * Starts as true, and callers may change it directly because it is public.
     */
    public boolean enabled = true;
    /**
     * Volatile, so a value written by markLoaded or markUnloaded on one thread is seen by isLoaded
     * on another.
     */
    private volatile boolean loaded;

    public abstract String getSdkKey();

    /**
     * Returns null by default while setSlotId discards its argument, so a slot id is kept only if
     * a subclass overrides both methods.
     */
    public String getSlotId() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        // The elapsed milliseconds are printed only above this fixed threshold, and every method
        // here repeats this pattern.
        if (cost > 1709745971264L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setSlotId(String slotId) {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745971264L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to getSdkKey, so the name equals the SDK key unless a subclass overrides this
     * method.
     */
    public String getName() {
        long st = System.currentTimeMillis();
        String name = getSdkKey();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745971264L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * By default answers false for every type.
     */
    @Deprecated
    public boolean isAvailableFor(int type) {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745971264L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * By default every loader has priority 0.
     */
    public int getPriority() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745971264L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns false by default whatever the loaded flag holds, so readiness and loaded state are
     * independent unless a subclass links them.
     */
    public boolean isReady() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745971264L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void markLoaded() {
        long st = System.currentTimeMillis();
        this.loaded = true;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745971264L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markUnloaded() {
        long st = System.currentTimeMillis();
        this.loaded = false;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745971264L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaded() {
        long st = System.currentTimeMillis();
        boolean isLoaded = this.loaded;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745971264L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaded;
    }

    /**
     * By default accepts every template type.
     */
    @Deprecated
    public boolean isCompatible(int templateType) {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745971264L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs doLoad synchronously, then reports success with a null message to a non-null callback.
     * An exception thrown by doLoad propagates before the callback runs. loadAd does not touch the
     * loaded flag, which changes only through markLoaded and markUnloaded.
     */
    public void loadAd(Context context, AdConfig4 adConfig, LoadCallback callback) {
        long st = System.currentTimeMillis();
        doLoad(context, adConfig);
        if (callback != null) {
            callback.onResult(true, null);
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745971264L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void doLoad(Context context, AdConfig4 adConfig4);

    /**
     * By default ignores the activity.
     */
    public void onActivityAttached(Activity activity) {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745971264L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a warning through Logger2 with a null tag and a message that begins with the SDK key.
     */
    public void reportResult(boolean shown) {
        long st = System.currentTimeMillis();
        Logger2.warn((String) null, getSdkKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745971264L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base loadAd calls this once for each load, with success true and a null message.
     */
    public interface LoadCallback {
        void onResult(boolean success, String message);
    }
}
