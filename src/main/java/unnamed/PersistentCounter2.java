/*
 * An ad task that keeps a running count of loads from loaders whose ad type is 6 or 4. The count
 * is read from an MMKV store when the object is built, defaulting to 0. Each counted load
 * increments it under a write lock, reports the new value to the listener and writes it back to
 * the store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentCounter2 implements AdTask {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the write lock is used. It serialises the increment, the listener call and the store
     * write.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Loaded once at construction. Later increments continue from the stored value, or from 0 if
     * nothing is stored.
     */
    private int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void prepare(AdTaskListener listener) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1709745971299L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null loader is ignored, as is a loader of any other ad type. Example: a stored count of 3
     * and a loader of type 6 give 4, reported to `l` as "4" and then stored.
     */
    @Override
    public void incrementCount(AdLoader loader, AdTaskListener l) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1709745971299L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adPlatform = loader.getAdType();
        // only loaders of these two platform types are counted
        if (adPlatform == 6 || adPlatform == 4) {
            lock.writeLock().lock();
            try {
                count++;
                String unitId = loader.getUnitId();
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                // The listener runs while the lock is held and before the store write. If it
                // throws, the in-memory count is already raised but not persisted, and the lock is
                // released in the catch before the exception is rethrown.
                l.onCountResult(String.valueOf(count));
                store.encode(countKey, count);
            } catch (Throwable e) {
                lock.writeLock().unlock();
                long end = System.currentTimeMillis();
                if (end - start > 1709745971299L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            // Normal-path unlock. Together with the unlock in the catch, the lock is released on
            // every exit from the try block.
            lock.writeLock().unlock();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709745971299L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1709745971299L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }
}
