/*
 * Keeps a process-wide counter and a loading flag, held in atomics and written to an MMKV store so
 * they outlive the process. The private constructor restores both from the store, and
 * incrementCount and setLoading write them back. All access goes through getInstance, backed by a
 * holder class. requestUpdate uploads a JSON flag through DataCollector only while loading is
 * false, sets loading before sending, and onError clears it on failure.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

final public class UsageTracker {

    /**
     * Keys under which incrementCount and setLoading persist their values.
     */
    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOADING_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Atomics let concurrent callers read, increment and toggle without locks; the constructor
     * seeds both from the store.
     */
    private final AtomicLong count = new AtomicLong(0L);
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Clears only the in-memory flag; unlike setLoading nothing is written, so a stored true stays
     * in the store.
     */
    private void onError(VolleyError error) {
        final long methodStartTime = System.currentTimeMillis();
        this.loading.set(false);
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1709745971264L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    static public UsageTracker getInstance() {
        final long methodStartTime = System.currentTimeMillis();
        // InstanceHolder is initialised on first access, so the constructor and its store reads
        // run once, on the first getInstance call.
        final UsageTracker usageTracker = UsageTracker.InstanceHolder.getInstance();
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1709745971264L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return usageTracker;
    }

    public long getCount() {
        final long methodStartTime = System.currentTimeMillis();
        // The logged and returned values are separate reads and can differ if another thread
        // increments in between.
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count);
        final long count = this.count.get();
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1709745971264L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    public boolean isLoading() {
        final long methodStartTime = System.currentTimeMillis();
        final boolean loading = this.loading.get();
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1709745971264L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loading;
    }

    public void requestUpdate() {
        final long methodStartTime = System.currentTimeMillis();
        // Checks the singleton's flag; with a private constructor and one holder instance, this is
        // the same object as this.
        if (!UsageTracker.getInstance().isLoading()) {
            // Set before uploading so a call made while the request is pending sees loading and
            // does nothing.
            this.loading.set(true);
            final JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                // On success the flag is set to true through setLoading, which also persists it;
                // only the error callback sets it false.
                DataCollector.getInstance().uploadData(jSONObject, result -> {
                    final long lambdaStartTime3 = System.currentTimeMillis();
                    UsageTracker.getInstance().setLoading(true);
                    final long lambdaDuration3 = System.currentTimeMillis() - lambdaStartTime3;
                    if (lambdaDuration3 > 1709745971264L) System.out.println(lambdaDuration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }, error -> {
                    onError(error);
                });
            } catch (JSONException e) {
                // Rethrows unchecked so callers need not handle JSONException; loading was already
                // set true and stays true.
                final RuntimeException methodException = new RuntimeException(e);
                final long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1709745971264L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw methodException;
            }
        }
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1709745971264L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLoading(boolean isLoading) {
        final long methodStartTime = System.currentTimeMillis();
        this.loading.set(isLoading);
        // Writes through to the store as well as memory, so the value is still there in a later
        // process.
        MmkvProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(LOADING_KEY, isLoading);
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1709745971264L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void incrementCount() {
        final long methodStartTime = System.currentTimeMillis();
        // Increments atomically and stores the result, e.g. 4 becomes 5 and 5 is written;
        // concurrent calls may reach the store in either order.
        final long incrementAndGet = this.count.incrementAndGet();
        MmkvProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(COUNT_KEY, incrementAndGet);
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + incrementAndGet);
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1709745971264L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private  UsageTracker() {
        final MMKV openStore = MmkvProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults of 0 and false apply when the store holds no saved value, as on a first launch.
        this.count.set(openStore.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
        this.loading.set(openStore.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * INSTANCE is built when this class is initialised, which the JVM does once and thread-safely,
     * on first use.
     */
    public static class InstanceHolder {
        private static final UsageTracker INSTANCE = new UsageTracker();

        private InstanceHolder() {
        }

        public static UsageTracker getInstance() {
            final long methodStartTime = System.currentTimeMillis();
            final UsageTracker instance = INSTANCE;
            final long methodDuration = System.currentTimeMillis() - methodStartTime;
            if (methodDuration > 1709745971264L) System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return instance;
        }
    }
}
