/*
 * Builds tracking events as JSON and forwards them to SdkInstanceHolder, and separately sends
 * stats requests through AdRequest. The class is a lazily created singleton that holds only the
 * application context. Every public track method calls buildPayload, either through reportWithType
 * (no caller-supplied origin map) or directly (with one). buildPayload fills the fixed fields,
 * extras, the nested origin object and optional counts, then hands the result to dispatchEvent.
 * dispatchEvent maps the numeric type to an event name, drops unknown types, flattens one nested
 * object and reports the event. Each method also times itself and prints when the elapsed time
 * passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：埋点消息上报类
 * 说明:该类为单例类，外部使用的地方请通过：getInstance(context)来获取实例
 */
public class StatsReporter {

    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it outside the lock in the first null check.
     */
    private static volatile StatsReporter instance;
    /**
     * Used only by sendRequest; the track methods report through SdkInstanceHolder instead.
     */
    private AdRequest sender;
    /**
     * Passed to the module lookups and to onAdEvent; being the application context, it does not
     * hold on to the caller's Activity.
     */
    private Context appContext;

    /**
     * Both fields take the application context, so it does not matter which Context the first
     * getInstance call passes.
     */
    private StatsReporter(Context context) {
        appContext = context.getApplicationContext();
        sender = new AdRequest(context.getApplicationContext());
    }

    /**
     * 获取单例
     *
     * @param context 上下文
     * @return 此类的单例实例
     */
    public static StatsReporter getInstance(Context context) {
        long startMillis = System.currentTimeMillis();
        // Double-checked locking: the lock is taken only while the instance is still null, and the
        // second check inside stops two racing threads from each building one.
        if (instance == null) {
            try {
                synchronized (StatsReporter.class) {
                    if (instance == null) {
                        instance = new StatsReporter(context);
                    }
                }
            } catch (Throwable e) {
                // 如果时间超过预警阈值，则进行警告
                long elapsed = System.currentTimeMillis() - startMillis;
                // The threshold check only prints; it never changes the result or the control
                // flow.
                if (elapsed > 1709745971600L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Whatever the constructor threw is rethrown after the timing check, so instance
                // stays null and a later call tries again.
                throw e;
            }
        }
        // Reads the volatile field once, so the value returned is the same one that was checked.
        StatsReporter result = instance;
        // 如果时间超过预警阈值，则进行警告
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 所有上报数据都会经过该方法组装
     *
     * @param trackParam          数字形式的标识
     * @param actionType          第二位标识
     * @param pageId              第三位标识
     * @param contentType         大于0时才写入
     * @param type                事件类型
     * @param cardId              卡片
     * @param dataExtraJsonObject 附加数据
     * @param originParam         原始参数
     */
    private void buildPayload(String trackParam, String actionType, String pageId, int contentType, int type, TextHolder cardId, Map<String, Object> dataExtraJsonObject, Map<String, Object> originParam) {
        long startMillis = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // -1 is kept when trackParam is null or not a whole number, for example "abc" gives -1 and
        // "12" gives 12.
        int trackId = -1;
        try {
            trackId = Integer.parseInt(trackParam);
        } catch (Exception e) {
            //ignore
        }
        try {
            // The keys are produced by StringDecoder.decode at call time; JSONObject.put throws
            // JSONException on a null key, which the catch below handles.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trackId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageId);
            // Non-positive content types become an empty string, for example 0 gives "" and 7
            // gives "7".
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentType > 0 ? String.valueOf(contentType) : "");
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(actionType, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Extras are written after the fixed fields, so an extra whose key matches one of them
            // replaces its value.
            if (dataExtraJsonObject != null) {
                for (Map.Entry<String, Object> entry : dataExtraJsonObject.entrySet()) {
                    params.put(entry.getKey(), entry.getValue()); // 附加参数里的键值
                }
            }
            // When a caller does pass a map, the city entry below is put into that same map, so it
            // must accept put.
            if (originParam == null) {
                originParam = new HashMap<>();
            }

            //用户绑定的城市
            UserService userService = ModuleRegistry.getModule(UserService.class);
            UserInfo userInfo = userService.getUserInfo(); // 获取用户信息
            String currentCityName = (userInfo == null ? null : userInfo.getCurrentCity());

            originParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCityName);

            // The origin map, now holding the city, is wrapped as one nested JSON object rather
            // than being merged into the top level.
            JSONObject dataValue = new JSONObject(originParam);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataValue); // 参数

            SourceTypeTwo sourceTypeTwo = ModuleRegistry.getModule(SourceTypeTwo.class);
            int primary = sourceTypeTwo.getPrimaryCount(appContext);
            // Counts are written only when positive, so a zero or negative count leaves its key
            // out of the event.
            if (primary > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primary);
            }
            int secondary = sourceTypeTwo.getSecondaryCount(appContext);
            if (secondary > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondary);
            }

        } catch (JSONException e) {
            // A JSONException stops the remaining puts, but the partly filled params are still
            // dispatched below.
            e.printStackTrace();
        }
        // Dispatch happens inside this call, so timing for buildPayload includes the whole send.
        dispatchEvent(params, type); // 开始发送事件
        //报警
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始具体事件的发送，未知类型不发送
     * @param params
     * @param type
     */
    private void dispatchEvent(@NonNull JSONObject params, int type) {
        long startMillis = System.currentTimeMillis();
        String eventType = "";

        // Only types 0, 1, 3, 4 and 5 get an event name; any other value, including 2 from
        // trackEventType2, leaves eventType empty.
        switch (type) {
            case 0:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // With no event name the payload is discarded and nothing is reported.
        if (TextUtils.isEmpty(eventType)) {
            //报警
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709745971600L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // optJSONObject returns null when the key is missing or its value is not a JSONObject, and
        // flattening is then skipped.
        JSONObject nested = params.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (nested != null) {
            // 将嵌套对象的字段平铺到顶层
            params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> iterator = nested.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // A nested key that matches a top-level key replaces the top-level value.
                    params.put(key, nested.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Receives the flattened params and the event name picked by the switch.
        SdkInstanceHolder.getInstance().onAdEvent(appContext, eventType, params); // 进行事件上报
        //报警
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportWithType(String trackParam, String actionType, String
            pageId, int contentType, int type, TextHolder cardId, Map<String, Object> dataExtras) {
        long startMillis = System.currentTimeMillis();
        // Passing null for originParam makes buildPayload create a fresh map that holds only the
        // city entry.
        buildPayload(trackParam, actionType, pageId, contentType, type, cardId, dataExtras, null);
        //报警
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackDhEventType0(TextHolder cardId, String pageId, String actionType, int contentType, Map<String, Object> dataExtras) {
        long startMillis = System.currentTimeMillis();
        // The card's text becomes the track parameter, so buildPayload parses it into the numeric
        // id; cardId must not be null.
        reportWithType(cardId.getText(), pageId, actionType, contentType, 0, cardId, dataExtras);
        //报警
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackDhEventType1(TextHolder cardId, String pageId, String actionType, int contentType, Map<String, Object> dataExtras) {
        long startMillis = System.currentTimeMillis();
        reportWithType(cardId.getText(), pageId, actionType, contentType, 1, cardId, dataExtras);
        //报警
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackEventType2(String trackParam, String actionType, String pageId, int contentType, Map<String, Object> dataExtras) {
        long startMillis = System.currentTimeMillis();
        // Type 2 has no case in dispatchEvent, so this builds a payload that is then dropped.
        reportWithType(trackParam, actionType, pageId, contentType, 2, null, dataExtras);
        //报警
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackEventType3(String trackParam, String actionType, String pageId, int contentType, Map<String, Object> dataExtras) {
        long startMillis = System.currentTimeMillis();
        reportWithType(trackParam, actionType, pageId, contentType, 3, null, dataExtras);
        //报警
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackEventType4(String trackParam, String actionType, String pageId, int contentType, Map<String, Object> dataExtras) {
        long startMillis = System.currentTimeMillis();
        reportWithType(trackParam, actionType, pageId, contentType, 4, null, dataExtras);
        //报警
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackEventType5(String trackParam, String pageId, int contentType, Map<String, Object> dataExtras) {
        long startMillis = System.currentTimeMillis();
        // The action type is supplied here from a decoded constant rather than by the caller.
        reportWithType(trackParam, StringDecoder.decode(new byte[]{}, new byte[]{}), pageId, contentType, 5, null, dataExtras);
        //报警
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackEventWithExtrasType0(TextHolder trackId, String pageId, String actionType,
                                          int contentType, Map<String, Object> dataExtraJsonObject, Map<String, Object> originParam) {
        long startMillis = System.currentTimeMillis();
        // Calls buildPayload directly so the caller's originParam reaches the nested object, with
        // the city added to it.
        buildPayload(trackId.getText(), pageId, actionType, contentType, 0, trackId, dataExtraJsonObject, originParam);
        //报警
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackEventWithExtrasType1(TextHolder trackId, String pageId, String actionType,
                                          int contentType, Map<String, Object> dataExtraJsonObject, Map<String, Object> originParam) {
        long startMillis = System.currentTimeMillis();
        buildPayload(trackId.getText(), pageId, actionType, contentType, 1, trackId, dataExtraJsonObject, originParam);
        //报警
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(int id, String pageUri, String pageId, String actionType, String extraKey) {
        long startMillis = System.currentTimeMillis();
        // The two lambdas are the success and error callbacks given to AdRequest.reportStats; both
        // only log and return nothing to the caller.
        sender.reportStats(id, pageUri, pageId, actionType, extraKey, response -> {
            long startMillis1 = System.currentTimeMillis();
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            //报警
            long elapsed1 = System.currentTimeMillis() - startMillis1;
            if (elapsed1 > 1709745971600L) {
                System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long startMillis1 = System.currentTimeMillis();
            // The error's message is appended to a decoded prefix, so a null message shows up as
            // the text "null".
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            //报警
            long elapsed1 = System.currentTimeMillis() - startMillis1;
            if (elapsed1 > 1709745971600L) {
                System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        //报警
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
