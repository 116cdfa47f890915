/*
 * Builds a fixed map of device facts and a persisted JSON store, merges them with each event's
 * data and hands the result to JsonRequestManager, or holds events in a list while
 * PrivacyManager.isAgreed() returns true. The single instance is created through InstanceHolder on
 * the first getInstance call. The constructor collects device info only when isAgreed() is false;
 * otherwise flushQueue(false) collects it later and replays the held events through the same
 * dispatch path. Every read-modify-save of the JSON store locks on jsonStore. dispatchEvent picks
 * one of three routes by comparing the first event name with decoded constants.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据自动收集
 */
public class DataCollector {
    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * 暂存待发送的事件
     */
    public class PendingEvent {
        public String name;
        public String type;
        public JSONObject data;

        public PendingEvent(String name, String type, JSONObject data) {
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    /**
     * Created by the first queueEvent call, so null means nothing was ever queued. flushQueue and
     * queueEvent both lock on this list.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * 数据使用的Key
     */
    public static interface Keys {
        public static final String keyFirst = StringDecoder.decode(new byte[] {}, new byte[] {});

        public static final String keySecond = StringDecoder.decode(new byte[] {}, new byte[] {});

        public static final String keyThird = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * 单例持有类
     */
    public static class InstanceHolder {
        /**
         * The JVM initializes the holder class on its first access, so the private constructor
         * runs exactly once, on the first getInstance call.
         */
        private static final DataCollector instance = new DataCollector();

        private InstanceHolder() {
        }

        public static DataCollector getInstance() {
            return instance;
        }
    }

    /**
     * 获取主类实例
     *
     * @return 主类实例
     */
    public static DataCollector getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The Android ID. It stays null until collected, and collectDeviceInfo adds it to the map only
     * when it is non-empty.
     */
    private String uniqueId = null;
    /**
     * Null until collected. The first route in dispatchEvent builds its payload from this map.
     */
    private Map<String, Object> deviceInfo; // 静态设备信息
    private final ConfigStore jsonStore; // 核心存储
    private final KeyValueStore dateStore;
    /**
     * Created on the first isSameDate call that finds a stored date, then reused.
     */
    private SimpleDateFormat dateFormat;

    private DataCollector() {
        if (!PrivacyManager.getInstance().isAgreed()) {
            // uniqueId has to be set before collectDeviceInfo runs, because that method reads the
            // field.
            uniqueId = DeviceInfo4.getAndroidId(AppSdk.getApplication());
            deviceInfo = collectDeviceInfo();
        }
        jsonStore = new ConfigStore();
        dateStore = new KeyValueStore();
    }

    // 移除指定 key 的数据
    public void removeData(String key) {
        // Locking keeps this read-remove-save from interleaving with saveData, clearData or the
        // store read in dispatchEvent.
        synchronized (jsonStore) {
            JSONObject now = jsonStore.getConfig();
            now.remove(key);
            jsonStore.saveConfig(now);
        }
    }

    // 清除存储的数据
    public void clearData() {
        synchronized (jsonStore) {
            jsonStore.saveConfig(new JSONObject());
        }
    }

    /**
     * 记录事件
     *
     * @param type 事件类型
     */
    public void recordEvent(String type) {
        // Same as recordEventData with an empty JSONObject as data. The decoded name selects the
        // route in dispatchEvent.
        sendEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), type, new JSONObject());
    }

    /**
     * 记录带数据的事件
     *
     * @param type 事件类型
     * @param data 事件数据
     */
    public void recordEventData(String type, JSONObject data) {
        sendEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), type, data);
    }

    /**
     * Does nothing when passed true. With false it refreshes the device fields, replays every
     * queued event through dispatchEvent, and clears the list while still holding its lock.
     */
    public void flushQueue(boolean isAgreed) {
        // 重新收集设备信息并执行之前存下的事件
        if (isAgreed) {
            return;
        }

        // The device fields are refreshed before the replay so that replayed events carry them in
        // their merged payload.
        uniqueId = DeviceInfo4.getAndroidId(AppSdk.getApplication());
        deviceInfo = collectDeviceInfo();
        if (pendingEvents != null) {
            synchronized (pendingEvents) {
                for (PendingEvent e : pendingEvents) {
                    sendEvent(e.name, e.type, e.data);
                }
                pendingEvents.clear();
            }
        }
    }

    /**
     * 收集设备信息
     *
     * @return 不可修改的设备信息
     */
    private Map<String, Object> collectDeviceInfo() {
        // A HashMap of fixed device fields, wrapped unmodifiable at the end.
        Map<String, Object> mapInfo = new HashMap<String, Object>();
        mapInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));

        // If the module lookup or either getter throws, both SDK version entries are left out.
        try {
            SdkConfig2 sdkConfig = ModuleRegistry.getModule(SdkConfig2.class);
            mapInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkConfig.getSdkVersionName());
            mapInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkConfig.getSDKVersionCode());
        } catch (Exception e) {}

        String osVersionKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        String osVersion = Build.VERSION.RELEASE;
        // A null release string is replaced by a decoded default.
        mapInfo.put(osVersionKey, osVersion == null ? StringDecoder.decode(new byte[] {}, new byte[] {}) : osVersion);
        mapInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportUtils2.getDeviceBrand());

        String model = Build.MODEL;
        // A null or empty model gets a default value; any other model is stored trimmed.
        if (TextUtils.isEmpty(model)) {
            mapInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            mapInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), model.trim());
        }

        try {
            // If this lookup fails, the error is logged and the app version entry is left out.
            PackageInfo info = AppSdk.getApplication().getPackageManager().getPackageInfo(AppSdk.getApplication().getPackageName(), 0);
            mapInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), info.versionName);
        } catch (Exception e) {
            String tag = logTag;
            AppLogger2.error(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            AppLogger2.logException(tag, e);
        }

        // 默认取 DisplayMetrics，API 17 起取真实屏幕尺寸
        DisplayMetrics dm = AppSdk.getApplication().getResources().getDisplayMetrics();
        // The fallback size comes from DisplayMetrics, which can be smaller than the physical
        // screen.
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        try {
            Display display = ((WindowManager) AppSdk.getApplication().getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {})))
                    .getDefaultDisplay();
            int rotation = display.getRotation();

            // getRealSize exists only from API 17 (JELLY_BEAN_MR1), so older devices keep the
            // DisplayMetrics values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point p = new Point();
                display.getRealSize(p);
                screenWidth = p.x;
                screenHeight = p.y;
            }
            // Both entries come from ReportUtils2 helpers called with the same rotation, width and
            // height.
            mapInfo.put(StringDecoder.decode(new byte[] { 21, 67, 80, 69, 83, 86, 87, 102, 65, 93, 85, 68, 91 }, new byte[] {}),
                    ReportUtils2.chooseIfNotZeroOrTwo(rotation, screenWidth, screenHeight));
            mapInfo.put(StringDecoder.decode(new byte[] { 21, 67, 80, 69, 83, 86, 87, 102, 94, 81, 88, 87, 91, 67 }, new byte[] {}),
                    ReportUtils2.chooseIfZeroOrTwo(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            // If any step above throws, the current width and height go under other keys. These
            // are the real size if getRealSize had already run, else the DisplayMetrics values.
            mapInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), screenWidth);
            mapInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), screenHeight);
        }

        if (!TextUtils.isEmpty(uniqueId)) {
            mapInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), uniqueId);
        }

        // Callers cannot change the returned map. dispatchEvent copies it into a new JSONObject
        // for each event.
        return Collections.unmodifiableMap(mapInfo);
    }

    // 判断存储的日期与给定时间是否同一天，无记录时视为同一天
    private boolean isSameDate(long currentTime) {
        // An empty or missing stored date counts as the same day. Otherwise the method returns
        // true only if the stored string equals currentTime formatted with the decoded pattern.
        String ServerDate = dateStore.getString();
        if (TextUtils.isEmpty(ServerDate)) {
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}), Locale.getDefault());
        }
        String c = dateFormat.format(currentTime);
        if (ServerDate.equals(c)) {
            return true;
        }
        return false;
    }

    /**
     * 发送请求
     */
    private void sendEvent(String v1Event, String v2Event, JSONObject reportData) {
        // Sends with no success or error listeners.
        dispatchEvent(v1Event, v2Event, reportData, null, null);
    }

    private void dispatchEvent(String v1Event, String v2Event, JSONObject reportData, ApiCallbacks.SuccessListener<JSONObject> listener,
            ApiCallbacks.ErrorListener errorListener) {
        // 此状态下事件先入队，待 flushQueue 时发送
        if (PrivacyManager.getInstance().isAgreed()) {
            queueEvent(v1Event, v2Event, reportData);
            return;
        }

        try {
            // First route: the payload is layered from deviceInfo, then the stored config, then
            // reportData, in that order.
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(v1Event)) {
                JSONObject jsonObject = new JSONObject(deviceInfo);
                synchronized (jsonStore) {
                    ReportUtils2.copyJson(jsonStore.getConfig(), jsonObject);
                }
                ReportUtils2.copyJson(reportData, jsonObject);

                String networkCategory = NetworkTypeHelper.getNetworkTypeName(AppSdk.getApplication());
                // Adds a flag telling whether the network name equals a decoded constant, then
                // adds the name itself.
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        networkCategory.equals(StringDecoder.decode(new byte[] {}, new byte[] {})));
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), networkCategory);

                long currentTime = System.currentTimeMillis();
                // The same-day flag is also true when no date has been stored.
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), isSameDate(currentTime));

                // The deviceInfo value is written only when the merged object already holds one
                // decoded key and deviceInfo holds another.
                if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        && deviceInfo.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            deviceInfo.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
                }

                // v2Event is used only on this route, as the event name for JsonRequestManager.
                JsonRequestManager.getInstance().sendEvent(v2Event, jsonObject);
            } else {
                // The other two routes send only a copy of reportData, with no device or stored
                // fields. A v1Event that matches neither constant is dropped without any error.
                JSONObject jsonObject = new JSONObject();
                ReportUtils2.copyJson(reportData, jsonObject);
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(v1Event)) {
                    // Listeners reach the request only on these two posts.
                    JsonRequestManager.getInstance().postJson(jsonObject, listener, errorListener);
                } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(v1Event)) {
                    JsonRequestManager.getInstance().postJsonAsync(jsonObject, listener, errorListener);
                }
            }
        } catch (JSONException e) {
            // A JSON error is printed and the event is not sent.
            e.printStackTrace();
        }
    }

    /**
     * 将事件加入待发送队列
     */
    private void queueEvent(String v1Event, String v2Event, JSONObject reportData) {
        // reportData is added to the queue as is, not copied.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<PendingEvent>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(v1Event, v2Event, reportData));
        }
    }

    /**
     * 上传数据
     */
    public void uploadData(final JSONObject reportData, ApiCallbacks.SuccessListener<JSONObject> listener,
            ApiCallbacks.ErrorListener errorListener) {
        // The only public entry that passes listeners. v2Event is null, so it must resolve to the
        // second or third route.
        dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), null, reportData, listener, errorListener);
    }

    /**
     * 上报数据
     *
     * @param reportData 上报的数据
     */
    public void reportData(JSONObject reportData) {
        // Sends with a null v2Event and no listeners.
        sendEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), null, reportData);
    }

    /**
     * 获取原始数据
     *
     * @return 原始数据
     */
    public JSONObject getData() {
        // The lock covers only the read of the stored object.
        synchronized (jsonStore) {
            return jsonStore.getConfig();
        }
    }

    /**
     * 合并并保存数据
     */
    public void saveData(JSONObject jsonObject) {
        // A null argument leaves the store unchanged.
        if (jsonObject == null)
            return;

        synchronized (jsonStore) {
            JSONObject jsonDest = jsonStore.getConfig();
            // Merges the incoming keys into the stored object using case-insensitive key matching,
            // then saves the whole object back while still holding the lock.
            ReportUtils2.mergeJsonIgnoreCase(jsonObject, jsonDest);
            jsonStore.saveConfig(jsonDest);
        }
    }

}
