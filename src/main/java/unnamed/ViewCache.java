/*
 * Holds views by string key through weak references, so the cache itself keeps no view alive and a
 * collected view reads back as null. putView stores a fresh reference unless the same instance is
 * already held, getView unwraps it, and clearViews clears every reference and then drops the map.
 * Each method times itself and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ViewCache {

    /**
     * Values are weak references; the field becomes null after clearViews, which turns getView and
     * putView into early returns.
     */
    private Map<String, WeakReference<? extends View>> viewCache = new HashMap<>();

    public void clearViews() {
        long start = System.currentTimeMillis();
        if (viewCache == null || viewCache.isEmpty()) {
            long time = System.currentTimeMillis() - start;
            // Elapsed time is compared with a fixed threshold and printed only when it exceeds it.
            if (time > 1709745971061L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Set<Map.Entry<String, WeakReference<? extends View>>> entries = viewCache.entrySet();
        for (Map.Entry<String, WeakReference<? extends View>> entry : entries) {
            WeakReference<? extends View> weakRef = entry.getValue();
            // Null values are skipped so clear is called only on real references.
            if (weakRef == null) {
                continue;
            } else {
                weakRef.clear();
            }
        }

        viewCache.clear();
        // After this the instance stays emptied: later puts are ignored and gets return null.
        viewCache = null;
        long time = System.currentTimeMillis() - start;
        if (time > 1709745971061L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getView(String key) {
        long start = System.currentTimeMillis();
        if (viewCache == null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971061L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        WeakReference<? extends View> weakRef = viewCache.get(key);
        // A missing key and a view already collected both yield null.
        View view = weakRef != null ? weakRef.get() : null;
        long time = System.currentTimeMillis() - start;
        if (time > 1709745971061L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public <T extends View> void putView(String key, T view) {
        long start = System.currentTimeMillis();
        if (viewCache == null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1709745971061L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WeakReference<? extends View> weakRef = viewCache.get(key);
        // Identity comparison: the entry is kept only when it still holds this exact instance; a
        // different view, or one that was collected, gets a new reference under the key.
        boolean hasPut = weakRef != null && weakRef.get() != null && weakRef.get() == view;
        if (!hasPut) {
            weakRef = new WeakReference<>(view);
            viewCache.put(key, weakRef);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1709745971061L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
