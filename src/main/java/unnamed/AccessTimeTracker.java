/*
 * Keeps one shared map from string keys to the wall-clock time, in milliseconds, at which each key
 * was last recorded, reached through a lazily created shared instance. recordAccess stores the
 * current time under a non-null key, replacing any earlier time, and getAccessTime reads it back,
 * giving 0 for a null or unrecorded key. Each method also times itself and prints a line only when
 * the elapsed milliseconds exceed a fixed threshold, which does not change what it returns.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 访问时间追踪器
 * 用于记录和查询访问时间
 */
public class AccessTimeTracker {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * tracker.
     */
    private static volatile AccessTimeTracker instance;
    private Map<String, Long> accessTimes = new ConcurrentHashMap<>();

    public static AccessTimeTracker getInstance() {
        long tm = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AccessTimeTracker.class) {
                    if (instance == null) {
                        instance = new AccessTimeTracker();
                    }
                }
            }
            return instance;
        } finally {
            long diff = System.currentTimeMillis() - tm;
            if (diff > 1709745971071L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取指定键的最后访问时间
     *
     * @param value 键
     * @return 最后访问时间戳，如果不存在返回0
     */
    public long getAccessTime(String value) {
        long tm = System.currentTimeMillis();
        if (value == null) {
            long diff = System.currentTimeMillis() - tm;
            if (diff > 1709745971071L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Long time = accessTimes.get(value);
        long result = (time == null) ? 0 : time;
        long diff = System.currentTimeMillis() - tm;
        if (diff > 1709745971071L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 记录访问时间
     *
     * @param value 键
     */
    public void recordAccess(String value) {
        long tm = System.currentTimeMillis();
        if (value != null) {
            accessTimes.put(value, System.currentTimeMillis());
        }
        long diff = System.currentTimeMillis() - tm;
        if (diff > 1709745971071L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
