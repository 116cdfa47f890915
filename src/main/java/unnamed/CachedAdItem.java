/*
 * Pairs a DocumentSettings object with the time it was cached and with its authority, which
 * becomes the lookup key. Instances come only from create, which returns null for input that
 * cannot give a key, so every instance has a non-empty key.
 */
package unnamed;

import android.text.TextUtils;

public class CachedAdItem {
    private final long createTime;
    private final String key;

    public final DocumentSettings item;

    /**
     * Private so every instance passes create's checks; getAuthority is read once here, and the
     * key keeps that value afterwards.
     */
    private CachedAdItem(DocumentSettings item, long createTime) {
        this.createTime = createTime;
        this.key = item.getAuthority();
        this.item = item;
    }

    public static CachedAdItem create(DocumentSettings item) {
        final long methodStartTime = System.currentTimeMillis();
        // A null item yields null rather than an exception, so callers must null-check the result.
        if (item == null) {
            final long methodDuration = System.currentTimeMillis() - methodStartTime;
            if (methodDuration > 1709745971189L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // TextUtils.isEmpty treats null and "" alike, so both give null instead of an item with an
        // unusable key.
        if (TextUtils.isEmpty(item.getAuthority())) {
            final long methodDuration = System.currentTimeMillis() - methodStartTime;
            if (methodDuration > 1709745971189L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // createTime is a separate clock read in epoch milliseconds, taken just after validation.
        final CachedAdItem cachedAdItem = new CachedAdItem(item, System.currentTimeMillis());
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1709745971189L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cachedAdItem;
    }

    public long getCreateTime() {
        final long methodStartTime = System.currentTimeMillis();
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1709745971189L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return createTime;
    }

    public String getKey() {
        final long methodStartTime = System.currentTimeMillis();
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1709745971189L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }
}
