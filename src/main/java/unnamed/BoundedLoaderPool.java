/*
 * Abstract base for a Channel that keeps a set of AdLoader instances capped at maxSize and guards
 * the set with a read-write lock. addLoader compares the current count with maxSize, logs and
 * refuses when full, and otherwise marks the loader cached on the main thread, inserts it under
 * the write lock and logs the result. removeLoader deletes under the write lock, first by equality
 * and then by matching source and position id. setMaxSize should run before any addLoader, because
 * maxSize starts at 0 and every add is refused until it is raised.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * An implementation of the {@link Channel} interface that maintains a collection of {@link AdLoader} instances
 * up to a maximum size.
 */
public abstract class BoundedLoaderPool implements Channel {
    /**
     * Shared by getSize, addLoader and removeLoader; reads take the read lock and every change to
     * loaders takes the write lock.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Built lazily by logEvent from the first loader it sees, then reused for all later log lines.
     */
    public String channelTag;
    public Set<AdLoader> loaders = new HashSet<>();
    /**
     * Defaults to 0, which makes addLoader reject every loader since any count is at least 0.
     */
    public int maxSize;

    @Override
    public void setMaxSize(int maxSize) {
        long startTime = System.currentTimeMillis();
        // Stored without the lock, so it only affects adds that check the limit afterwards.
        this.maxSize = maxSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getSize() {
        long startTime = System.currentTimeMillis();
        // The finally block releases the read lock even when size() throws, so a failing read
        // never leaves writers blocked.
        this.lock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971261L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Reads the set size directly, without the read lock that getSize takes; addLoader uses this
     * count for its limit check.
     */
    public int getLoaderCount() {
        long startTime = System.currentTimeMillis();
        int size = this.loaders.size();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    @Override
    public boolean addLoader(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int curSize = this.getLoaderCount();
        // With maxSize 3 and 3 loaders held, the check fails and the loader is logged and refused;
        // with 2 held it proceeds.
        if (curSize >= this.maxSize) {
            this.logEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971261L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // markCached is posted to the main thread rather than run here, so it may run after
            // this method has already returned true.
            HandlerUtils.runOnMainThread(loader::markCached);
            this.lock.writeLock().lock();

            try {
                // HashSet.add ignores an equal loader already present, yet the method still logs
                // and returns true in that case.
                this.loaders.add(loader);
            } catch (Throwable e) {
                // Releases the write lock before rethrowing, because the success-path unlock below
                // is skipped when add throws.
                this.lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971261L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            this.lock.writeLock().unlock();
            // curSize is the count taken before insertion, so adding to a set of 2 logs 2, not 3.
            this.logEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971261L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    @Override
    public void removeLoader(final AdLoader loader, boolean attemptLoad) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();

        try {
            // A successful equality removal returns at once; the finally block still releases the
            // lock.
            if (this.loaders.remove(loader)) {
                return;
            }
            // Runs while the write lock is still held, which removeMatchingLoader relies on since
            // it changes the set through an iterator.
            this.removeMatchingLoader(loader);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971261L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    // Falls back to matching by source and position id when the instance itself is not in the set.
    private void removeMatchingLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Iterator itq = this.loaders.iterator();

        while (itq.hasNext()) {
            AdLoader iLoader = (AdLoader) itq.next();
            if (iLoader.getSourceId().equals(loader.getSourceId()) && iLoader.getPositionId().equals(loader.getPositionId())) {
                // Removes only the first loader whose source id and position id both match; any
                // further matches stay in the set.
                itq.remove();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logEvent(AdLoader loader, String details) {
        long startTime = System.currentTimeMillis();
        // Covers both a null and an empty tag, so the tag is set once and later loaders from other
        // sources reuse it.
        if (TextUtils.isEmpty(this.channelTag)) {
            this.channelTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName();
        }

        // Each message goes out under the channel tag, so logs from one channel can be grouped.
        AppLogger2.debug(this.channelTag, details);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
