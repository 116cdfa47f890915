/*
 * Converts analytics events between JSON and Stat records and starts background handler threads.
 * parseStringList turns each element of a JSON array into a Stat through createStat, which stamps
 * it with a fresh id, the server time and cleared upload flags. buildStatsPayload later turns a
 * list of Stats back into one JSON object, adding each record's age from that stored time. Every
 * method times itself and prints to standard output only when the elapsed milliseconds exceed a
 * fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    @Nullable
    public static List<Stat> parseStringList(JSONObject object) {
        long startTime = System.currentTimeMillis();
        // A null object and a missing or empty array both yield null, never an empty list, so
        // callers must check for null.
        if (object == null) {
            long waste = System.currentTimeMillis() - startTime;
            if (waste > 1709745971594L) System.out.println(waste + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        JSONArray array = object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (array == null || array.length() == 0) {
            long waste2 = System.currentTimeMillis() - startTime;
            if (waste2 > 1709745971594L) System.out.println(waste2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        List<Stat> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // Each element is read as a JSON object: one of its string fields becomes the event
            // name and the whole element is stored as the stat's content, so an array of n objects
            // gives n stats in array order.
            list.add(createStat(array.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})), array.optJSONObject(i)));
        }
        long waste3 = System.currentTimeMillis() - startTime;
        if (waste3 > 1709745971594L) System.out.println(waste3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    @NonNull
    public static Handler createHandlerWithCallback(@NonNull String threadName, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(threadName);
        // The thread must be started before getLooper is called, since getLooper waits for a
        // started thread's looper and returns null for an unstarted one; nothing here quits that
        // looper, so the thread keeps running.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long waste = System.currentTimeMillis() - startTime;
        if (waste > 1709745971594L) System.out.println(waste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return handler;
    }

    @Nullable
    public static JSONObject buildStatsPayload(List<Stat> list, long timestamp) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // The server time and the batch id are read once, before the loop, so every entry
            // shares one id and all ages are measured against the same instant.
            long serverTime = ServerClock.getCurrentTime();
            String uuid = IdGenerator.createUuid();
            for (Stat stat : list) {
                JSONObject entry = new JSONObject();
                entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                // Stored content is parsed back into an object, and the fields put next overwrite
                // any field of the same name already in it.
                JSONObject content = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                // age of the cached stat relative to the current server time
                entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverTime - stat.statCacheTime);
                array.put(entry);
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (JSONException e) {
            logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // Only an object holding the tested field is returned; otherwise the method returns null.
        if (object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long waste2 = System.currentTimeMillis() - startTime;
            if (waste2 > 1709745971594L) System.out.println(waste2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return object;
        }
        long waste3 = System.currentTimeMillis() - startTime;
        if (waste3 > 1709745971594L) System.out.println(waste3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public static void logError(String message) {
        long startTime = System.currentTimeMillis();
        long waste = System.currentTimeMillis() - startTime;
        if (waste > 1709745971594L) System.out.println(waste + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject data) {
        long startTime = System.currentTimeMillis();
        Stat stat = new Stat();
        // Every stat gets its own new id, unlike the single batch id shared across a payload; null
        // data becomes empty content, which buildStatsPayload reads back as an empty object.
        stat.sessionId = IdGenerator.createUuid();
        stat.eventName = eventName;
        stat.content = data == null ? "" : data.toString();
        stat.statCacheTime = ServerClock.getCurrentTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long waste = System.currentTimeMillis() - startTime;
        if (waste > 1709745971594L) System.out.println(waste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return stat;
    }

    @NonNull
    public static Handler createHandler(@NonNull String threadName) {
        long startTime = System.currentTimeMillis();
        // With a null callback, posted Runnables still run on the new thread, while plain messages
        // reach the base Handler's empty handleMessage.
        Handler handler = createHandlerWithCallback(threadName, null);
        long waste = System.currentTimeMillis() - startTime;
        if (waste > 1709745971594L) System.out.println(waste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return handler;
    }
}
