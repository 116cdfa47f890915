/*
 * Builds analytics events and hands them to one of two reporters. newBuilder creates an
 * EventBuilder whose constructor first adds device info, then put, withScene and withContent add
 * more fields to the same JSONObject. report() sends the event through track and dispatch to a
 * DataCollector created on first use, while send() gives it to the StatsReporter2 for the
 * application. Both write the event name and parameters to the debug log when Logger is enabled.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 事件跟踪器
 */
public final class EventTracker {
    private static final String trackTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by every dispatch call; stays null until the first event is sent.
     */
    private static DataCollector tracker;

    private static void dispatch(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // 延迟创建上报实例
        if(tracker == null) {
            // The lock plus the second null check inside it mean that threads racing on the first
            // event end up calling getInstance only once.
            synchronized(EventTracker.class) {
                try {
                    if(tracker == null) {
                        tracker = DataCollector.getInstance();
                    }
                } catch(Throwable e) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if(l > 1709745976696L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        // Name and parameters are passed on unchanged; nothing here checks for null or empty
        // values.
        tracker.recordEventData(str, jSONObject);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745976696L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point, also used by EventBuilder.report; it only forwards to dispatch.
     */
    public static void track(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatch(str, jSONObject);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745976696L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static EventBuilder newBuilder(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBuilder eventBuilder = new EventBuilder(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745976696L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventBuilder;
    }

    public static class EventBuilder {
        private final String eventName;
        /**
         * Created per builder and filled in place by the chained calls, so a builder describes
         * exactly one event.
         */
        private final JSONObject params;

        public EventBuilder(String str) {
            this.eventName = str;
            this.params = new JSONObject();
            // Runs inside the constructor, so device fields are already in params before any
            // caller field is added.
            DeviceInfoReporter.putDeviceInfo(this);
        }

        public void report() {
            long currentTimeMillis = System.currentTimeMillis();
            // The log message and its JSON formatting are only built when logging is on, which
            // saves the cost of params.toString() otherwise.
            if(Logger.isEnabled()) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.logDebugTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonFormatter.format(s));
            }
            // Sends through the DataCollector path, unlike send(), which uses StatsReporter2.
            EventTracker.track(this.eventName, this.params);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if(l > 1709745976695L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public EventBuilder put(@NonNull String str, @Nullable Object obj) {
            long currentTimeMillis = System.currentTimeMillis();
            // An empty or null key, or a null value, is skipped without error and the chain goes
            // on; for example put("x", null) leaves params as it was.
            if(TextUtils.isEmpty(str) || obj == null) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if(l > 1709745976695L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            try {
                // JSONObject.put throws JSONException for non-finite numbers such as NaN; that is
                // logged and the field is dropped.
                this.params.put(str, obj);
            } catch(JSONException e) {
                Logger.logException(e);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if(l > 1709745976695L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EventBuilder withScene(@Nullable SceneConfig sceneConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            // A null scene leaves the builder unchanged, so callers can chain this call without
            // checking first.
            if(sceneConfig == null) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if(l > 1709745976695L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            DeviceInfoReporter.putSceneConfig(this, sceneConfig);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if(l > 1709745976695L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EventBuilder withContent(@Nullable ContentConfig contentConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            // As with withScene, a null config is ignored and the builder is returned as it is.
            if(contentConfig == null) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if(l > 1709745976695L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            DeviceInfoReporter.putContentConfig(this, contentConfig);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if(l > 1709745976695L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public void send() {
            long currentTimeMillis = System.currentTimeMillis();
            if(Logger.isEnabled()) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.logDebugTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonFormatter.format(s));
            }
            // The reporter is looked up for the application held by AppSdk on every send, not
            // cached in the builder.
            StatsReporter2.getInstance(AppSdk.getApplication()).sendEvent(this.eventName, this.params);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if(l > 1709745976695L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
