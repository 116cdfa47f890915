/*
 * Packs a list of Stat records into one JSON payload and hands it to a DbHolder for sending. Each
 * upload builds the payload with StatUtils.buildStatsPayload, stamped with the reporter's creation
 * time, and skips sending when the list is empty or no payload results.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {
    private final DbHolder sink;

    /**
     * Milliseconds since boot from elapsedRealtime, read once in the constructor and passed with
     * every payload; wall-clock changes do not alter it.
     */
    private final long createdAt;

    public StatReporter(DbHolder sink) {
        this.sink = sink;
        createdAt = SystemClock.elapsedRealtime();
    }

    public void upload(List<Stat> list) {
        long start = System.currentTimeMillis();
        // A null or empty list sends nothing.
        if (list == null || list.isEmpty()) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1709745971595L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject object = StatUtils.buildStatsPayload(list, createdAt);
        // A null payload from the builder also means nothing is sent.
        if (object == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1709745971595L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        sink.sendReport(object);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1709745971595L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
