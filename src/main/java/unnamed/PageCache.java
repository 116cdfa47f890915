/*
 * Keeps one process-wide map from string keys to DocumentSettings objects, shared by every caller
 * through getInstance. putPage stores or replaces a value under its key, and getPage reads it
 * back. The map is created with the instance and is never cleared by this class, so entries live
 * as long as the process.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

/**
 * @Description: Page缓存管理
 */
public class PageCache {

    private LinkedTreeMap<String, DocumentSettings> pages = new LinkedTreeMap<>();

    /**
     * volatile makes a fully built instance visible to threads that skip the synchronized block.
     */
    private static volatile PageCache instance;

    public static PageCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PageCache.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating separate instances.
                if (instance == null) {
                    instance = new PageCache();
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971251L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public DocumentSettings getPage(String key) {
        long startTime = System.currentTimeMillis();
        // Null and empty keys return null without touching the map; an absent key also yields
        // null.
        if (TextUtils.isEmpty(key)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709745971251L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        DocumentSettings result = pages.get(key);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971251L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putPage(String key, DocumentSettings setting) {
        long startTime = System.currentTimeMillis();
        pages.put(key, setting);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971251L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
