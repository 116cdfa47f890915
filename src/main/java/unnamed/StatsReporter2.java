/*
 * Builds analytics events as JSON objects and routes each one through sendEvent, which buffers it
 * in pendingEvents while the SdkConfig2 module reports enabled and otherwise passes it straight to
 * the AnalyticsReporter2 queue. Callers reach the single instance through getInstance, and the
 * methods share the pendingEvents buffer and the static pendingSource tag, which only
 * reportWithSource consumes. The ad impression, load, request and status reports add no data of
 * their own and forward to StatsReporter. Events buffered while the module is enabled are sent
 * only when flushPending(false) replays them and then asks AnalyticsManager to flush.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计事件上报器
 */
public class StatsReporter2 {

    /**
     * Created lazily by addPending on the first buffered event, so it stays null until then;
     * flushPending checks for that null.
     */
    private List<PendingEvent> pendingEvents;
    private Context appContext;
    /**
     * Output for every event that is not buffered; the constructor creates it once per instance.
     */
    private AnalyticsReporter2 queue;
    private static StatsReporter2 instance;
    /**
     * Static, so a tag set before the singleton exists still applies; volatile so a write from one
     * thread is seen by the thread that reports.
     */
    private static volatile String pendingSource;


    /**
     * Compares only the day-of-year fields of the two calendars in the default time zone; the year
     * is not read. For example, noon and 23:59 of the current day both match, but yesterday's time
     * does not.
     */
    private boolean isSameDay(long time) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time);
        Calendar c2 = Calendar.getInstance();
        return c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 设置待发送的 source；此值仅用于下一次 reportWithSource 上报，上报后清空。
     */
    public static void setPendingSource(String tag) {
        // Overwrites any tag not yet consumed; only the last value set before reportWithSource is
        // sent.
        pendingSource = tag;
    }

    /**
     * 将字符串广告网络类型转换为 UROIAdEnum.ADN。
     */
    private UROIAdEnum.ADN toAdNetwork(String type) {
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(type)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(type)) {
            return UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(type)) {
            return UROIAdEnum.ADN.baidu;
        } else {
            return UROIAdEnum.ADN.other;
        }
    }

    /**
     * 单例模式获取实例
     */
    public static StatsReporter2 getInstance(Context context) {
        // Only the first call's context is used; later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            synchronized (StatsReporter2.class) {
                if (instance == null) {
                    instance = new StatsReporter2(context);
                }
            }
        }
        return instance;
    }

    private StatsReporter2(Context context) {
        // Stores the application context rather than the caller's, so the long-lived singleton
        // does not keep an Activity reachable.
        appContext = context.getApplicationContext();
        queue = new AnalyticsReporter2(appContext);
    }

    /**
     * Keeps an event's name and data exactly as passed to sendEvent, so a later replay sends the
     * same objects.
     */
    public class PendingEvent {
        public String name;
        public JSONObject data;
        public PendingEvent(String name, JSONObject data) {
            this.name = name;
            this.data = data;
        }
    }

    /**
     * Appends in call order, so flushPending replays buffered events in the order they were
     * reported.
     */
    private void addPending(String eventName, JSONObject data) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, data));
    }

    /**
     * 将两个值写入 JSON 的子对象（不存在则新建），解析失败时返回原字符串。
     */
    public static String mergeJsonExtras(String raw, String key, String value) {
        
        // Any parse or put failure falls through to return the input unchanged, e.g. a raw value
        // that is not a JSON object.
        try {
            JSONObject json = new JSONObject(raw);
            JSONObject extras = json.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
            // Reuses an existing nested object so keys already in it are kept; only when it is
            // absent is a new one attached.
            if (extras == null) {
                extras = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), extras);
            }
            // Writes the two arguments under fixed keys, replacing earlier values stored under
            // those keys.
            extras.put(StringDecoder.decode(new byte[]{},new byte[]{}), key);
            extras.put(StringDecoder.decode(new byte[]{},new byte[]{}), value);
            return json.toString();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return raw;
    }

    public void reportEventName(String eventName) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportWithJson(String eventName, JSONObject extra) {
        try {
            // A non-null extra is changed in place, so the caller's object gains the event-name
            // key too.
            JSONObject data = extra == null ? new JSONObject() : extra;
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportExtraJson(String eventName, JSONObject extra) {
        try {
            JSONObject data = extra == null ? new JSONObject() : extra;
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportLongEvent(String eventName, long time) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), time);
            sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackUrl(String url, long timestamp) {
        // A null or empty URL, or a timestamp of zero or less, is only logged and nothing is sent.
        if (TextUtils.isEmpty(url) || timestamp <= 0) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        // A timestamp from any other calendar day is dropped after a warning.
        if (!isSameDay(timestamp)) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        // Keeps the URL's existing query and appends one fixed parameter plus the current time,
        // not the timestamp argument.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder
                .appendQueryParameter(StringDecoder.decode(new byte[]{},new byte[]{}), 
                                     StringDecoder.decode(new byte[]{},new byte[]{}))
                .appendQueryParameter(StringDecoder.decode(new byte[]{},new byte[]{}), 
                                     String.valueOf(
                                     System.currentTimeMillis()));
        String result = uriBuilder.build().toString();
        AppLogger2.info(null, StringDecoder.decode(new byte[]{},new byte[]{}) + result);
        // The finished URL goes to reportStatus directly, skipping sendEvent, so it is never held
        // in the pending buffer.
        queue.reportStatus(result);
    }

    public void reportWithDetail(String eventName, String detail) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
            // An empty or null detail leaves its key out rather than storing an empty value.
            if (!TextUtils.isEmpty(detail)) {
                data.put(StringDecoder.decode(new byte[]{},new byte[]{}), detail);
            }
            sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), data);
            // The same data object also goes to the SDK holder's ad-event callback, whether
            // sendEvent sent it or buffered it.
            SdkInstanceHolder.getInstance().onAdEvent(appContext, 
                                                      StringDecoder.decode(new byte[]{},new byte[]{}), 
                                                      data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportSimpleEvent(String eventName) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportOptionalFields(String source, String subType, String extra) {
        // Without a subType no event is built; source and extra are only added when non-empty.
        if (TextUtils.isEmpty(subType)) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), subType);
            if (!TextUtils.isEmpty(extra)) {
                data.put(StringDecoder.decode(new byte[]{},new byte[]{}), extra);
            }
            if (!TextUtils.isEmpty(source)) {
                data.put(StringDecoder.decode(new byte[]{},new byte[]{}), source);
            }
            sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportTaggedEvent(int type, String name, String version, String extra) {
        try {
            JSONObject data = new JSONObject();
            // The numeric type, name and version are always written; only extra is optional.
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), type);
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), name);
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), version);
            if (!TextUtils.isEmpty(extra)) {
                data.put(StringDecoder.decode(new byte[]{},new byte[]{}), extra);
            }
            sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdImpression(TextHolder adName, String adPosition, String adVersion, int ecpm,
            @androidx.annotation.Nullable Map<String, Object> customParams) {
        // Forwards unchanged to StatsReporter, using the application context held here.
        StatsReporter.getInstance(appContext).trackDhEventType0(adName, adPosition, adVersion, ecpm, customParams);
    }

    public void reportAdLoad(TextHolder adName, String adPosition, String adVersion, int ecpm,
            @androidx.annotation.Nullable Map<String, Object> customParams) {
        StatsReporter.getInstance(appContext).trackDhEventType1(adName, adPosition, adVersion, ecpm, customParams);
    }

    public void reportAdInfo(String actionType, String resultCode, String data, int price,
            @Nullable Map<String, Object> businessTags) {
        StatsReporter.getInstance(appContext).trackEventType3(actionType, resultCode, data, price, businessTags);
    }


    public void reportAdEvent(TextHolder actionType, String resultCode, String data, int price,
            @Nullable Map<String, Object> businessTags, Map<String, Object> ijparams) {
        StatsReporter.getInstance(appContext)
                .trackEventWithExtrasType0( actionType, resultCode, data, price, businessTags,ijparams);
    }

    public void reportAdRequest(TextHolder actionType, String resultCode, String data, int price,
            @Nullable Map<String, Object> businessTags,Map<String, Object> params) {
        StatsReporter.getInstance(appContext)
                .trackEventWithExtrasType1( actionType, resultCode, data, price, businessTags,params);
    }


    public void reportAdDetail(int adId, TextHolder reportName, String adPosition, String adVersion,
            long ecpm,
            Map<String, Object> params) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), adId);
            // Stores the holder's value rather than the holder itself.
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), reportName.getValue());
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), adPosition);
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), adVersion);
            String city = null;
            // The city comes from the current user when the UserService module has one; otherwise
            // city stays null.
            UserInfo userInfo = ModuleRegistry.getModule(UserService.class)
                    .getUserInfo();
            if (userInfo != null) {
                city = userInfo.getCurrentCity();
            }
            // With org.json, putting a null value removes the key, so a missing city leaves no
            // field.
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), city);
            // An ecpm of zero or below is left out.
            if (ecpm > 0) {
                data.put(StringDecoder.decode(new byte[]{},new byte[]{}), ecpm);
            }
            // Caller entries are copied last, so a key equal to one of the fixed keys replaces the
            // value set above.
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将 Map 转为 JSON 后上报；map 为 null 时上报 null 数据，转换出错时打印异常。
     */
    public void reportMap(String eventName, Map<?, ?> value) {
        try {
            JSONObject data = null;
            if (value != null) {
                // Builds the JSON from the map's entries; a null map is passed on as null data.
                data = new JSONObject(value);
            }
            // The map argument's event name is used as given, unlike most methods here, which use
            // a decoded fixed name.
            sendEvent(eventName, data);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 上报两个字符串字段
     */
    public void reportKeyValue(String key, String value) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), key);
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even if a put above failed, with whatever fields were written.
        sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), data);
    }

    /**
     * 上报事件；配置模块启用时先暂存，待 flushPending 时再发送，否则直接交给上报队列。
     */
    public void sendEvent(String eventName, JSONObject data) {
        // While the module reports enabled, the event is buffered instead of queued and waits for
        // flushPending.
        if (ModuleRegistry.getModule(SdkConfig2.class).isEnabled()) {
            addPending(eventName, data);
            return;
        }
        // With the module disabled, the event goes straight to the reporter queue's storage.
        queue.storeEvent(eventName, data);
    }

    public void reportAdStatus(int status, String adName, String adPosition, String adVersion,
            String businessTags) {
        StatsReporter.getInstance(appContext)
                .sendRequest(status, adName, adPosition, adVersion, businessTags);
    }

    public void reportDeviceInfo() {
        // Installs a new provider from AdProviderFactory as the AnalyticsManager filter each time
        // it is called.
        AnalyticsManager.getInstance(appContext).setFilter(new AdProviderFactory().createProvider());
    }

    public void reportEmpty() {
    }

    public void reportWithSource(String businessTags) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), businessTags);
            // The pending tag is added once and then cleared, so the next call sends no tag unless
            // setPendingSource is called again.
            if (!TextUtils.isEmpty(pendingSource)) {
                data.put(StringDecoder.decode(new byte[]{},new byte[]{}), pendingSource);
                pendingSource = null;
            }
            sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), data);
            SdkInstanceHolder.getInstance().onAdEvent(appContext, 
                                                      StringDecoder.decode(new byte[]{},new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 上报不带数据的事件
    public void reportNullEvent() {
        // Passes null data, which sendEvent buffers or queues like any other event.
        sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), null);
    }

    public void reportLaunch() {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), 
                    StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes to the SdkConfig2 module's own reportEvent rather than sendEvent, so it is neither
        // buffered nor sent through the queue.
        ModuleRegistry.getModule(SdkConfig2.class)
                .reportEvent(StringDecoder.decode(new byte[]{},new byte[]{}), data);
    }

    public void flushPending(boolean isFirst) {
        // A call with isFirst true does nothing: buffered events stay and the manager is not
        // flushed.
        if (!isFirst) {
            if(pendingEvents != null){
                for (PendingEvent event : pendingEvents) {
                    sendEvent(event.name, event.data);
                }
                // Cleared after the loop, so events are not sent a second time on the next flush.
                pendingEvents.clear();
            }
            // 触发队列发送
            AnalyticsManager.getInstance(appContext).flush();
        }
    }
}
