/*
 * Builds two requests against the content service and turns their replies into app data. One posts
 * a single value and maps the JSON reply to a ContentConfig stamped with this controller's session
 * id. The other fetches an encrypted list of platform keys, decrypts it and builds a map keyed by
 * platform plus platform type. Each getter creates the request with newContentRequest, attaches a
 * ResponseParser through parse and returns the request unsent, so the caller adds listeners and
 * calls loadData. The static update method follows that order and passes a non-null key map to
 * PlatformKeyStore.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallbacks;
import unnamed.ApiRequest4;
import unnamed.Decryptor;
import unnamed.DeviceInfoReporter;
import unnamed.ErrorConverter;
import unnamed.EventTracker;
import unnamed.Logger;
import unnamed.PlatformKeyStore;
import unnamed.ResponseParser;
import unnamed.StringConstants8;
import unnamed.StringDecoder;
import unnamed.TaskTimingUtils;

// Every method carries an elapsed-time check whose threshold is never reached in practice.
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Returns as soon as the task is posted through TaskTimingUtils.postTimed. The controller is
     * created inside the task from the given context, so the fetch and the store update both
     * happen later, when the task runs.
     */
    public static void update(final Context context) {
        long startTime = System.currentTimeMillis();
        TaskTimingUtils.postTimed(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // Builds the key request, attaches the success listener and sends it with loadData
                // in one chain. No error listener is attached here, so a failed fetch only goes
                // through whatever handling the request itself has.
                new ContentNetworkController(context).getContentKeyConfig()
                        .setSuccessListener(new ApiCallbacks.SuccessListener() {
                            // Called only from onSuccess below. parseJson returns null when the
                            // reply or its encrypted field is missing, and then the store is not
                            // updated. An empty map, which parseJson returns when the decrypted
                            // text is not a JSON array, is still passed to the store.
                            public void handleKeyMap(Map<String, ContentPlatformKey> map) {
                                long startTime = System.currentTimeMillis();
                                if (map == null) {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1709745976690L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                    return;
                                }
                                PlatformKeyStore.getInstance().update(map);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1709745976690L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            @Override
                            public void onSuccess(Object response) {
                                long startTime = System.currentTimeMillis();
                                // The raw cast depends on the parser attached in
                                // getContentKeyConfig, which returns either a Map or null.
                                handleKeyMap((Map) response);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1709745976690L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }
                        })
                        .loadData();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745976690L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976691L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Written by getContentConfig and read later by its parser, only for the debug log. If
     * getContentConfig is called again before the first reply arrives, the log shows the newer
     * url.
     */
    private String mUrl;
    /**
     * Generated once per controller. It is sent with every tracking event of the config request
     * and copied into the parsed ContentConfig. The parser reads this field when the reply
     * arrives, so setSessionId also affects requests already in flight.
     */
    private String mSessionId = DeviceInfoReporter.generateRequestId();

    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * Adds nothing of its own and only runs the base teardown.
     */
    @CallSuper
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976691L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body object holds one decoded key. With org.json, putting a null value removes the key,
     * so a null argument sends an empty object. If put fails, the exception is logged and the
     * request is still built with the body as it stands.
     */
    public ApiRequest4<ContentConfig> getContentConfig(@Nullable String value) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
        } catch (JSONException e) {
            Logger.logException(e);
        }
        // The path goes through the base getUrl. The result is stored in the field rather than a
        // local so that the parser, which runs later, can include it in its log line.
        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        ApiRequest4 request = newContentRequest()
                .setUrl(mUrl)
                .setBody(jsonObject)
                .setListener(new ApiCallbacks.ErrorListener() {
                    // On a network or server error, sends a tracking event that carries only the
                    // session id. Nothing is returned to the caller from here.
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        EventTracker.newBuilder(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                                .put(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), mSessionId)
                                .send();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709745976690L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .build();

        // Whatever the parser returns becomes the response that success listeners receive, which
        // is the contract the cast in update relies on for the other request.
        parse(request, new ResponseParser() {
            @Override
            public Object parse(Object response) {
                long startTime = System.currentTimeMillis();
                ContentConfig t = parseJson((JSONObject) response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745976690L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return t;
            }

            // There are three outcomes. A null reply sends a tracking event and returns null. A
            // null result from fastjson sends a different tracking event and returns null.
            // Otherwise the config is stamped with the session id, reported and returned.
            public ContentConfig parseJson(JSONObject response) {
                long startTime = System.currentTimeMillis();
                if (response == null) {
                    EventTracker.newBuilder(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), mSessionId)
                            .send();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745976690L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }
                // fastjson parses text, so the org.json object is turned back into a string first.
                // That same string is what the debug log prints.
                String data = response.toString();
                ContentConfig contentConfig = JSON.parseObject(data, ContentConfig.class);
                if (contentConfig == null) {
                    EventTracker.newBuilder(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), mSessionId)
                            .send();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745976690L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }
                if (Logger.isEnabled()) {
                    Logger.logDebug(StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + mUrl
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + data);
                }
                // The session id is set before the success event is built so that the event
                // content carries it and can be matched against error events sent with the same
                // id.
                contentConfig.setSessionId(mSessionId);
                EventTracker.newBuilder(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        .withContent(contentConfig)
                        .send();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745976690L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return contentConfig;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976691L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * The url is a final local because the anonymous parser captures it. Unlike the config
     * request, concurrent calls here do not overwrite each other's url.
     */
    public ApiRequest4<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // The method code 1 and the single query parameter are passed as they are to the request
        // builder.
        ApiRequest4 request = newContentRequest()
                .setUrl(url)
                .setMethod(1)
                .putParam(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringConstants8.maxIntText)
                .build();

        parse(request, new ResponseParser() {
            @Override
            public Object parse(Object response) {
                long startTime = System.currentTimeMillis();
                Map<String, ContentPlatformKey> map = parseJson((JSONObject) response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745976691L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return map;
            }

            public Map<String, ContentPlatformKey> parseJson(JSONObject response) {
                long startTime = System.currentTimeMillis();
                if (response == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745976691L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }
                // optString returns an empty string for a missing field, so the empty check below
                // covers both an absent and an empty payload. Both cases return null, and update
                // skips the store for null.
                String encrypted = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (TextUtils.isEmpty(encrypted)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745976691L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }
                // The decrypted text is expected to be a JSON array of platform objects. Anything
                // else falls into the JSONException branch below.
                String data = Decryptor.decrypt(encrypted,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (Logger.isEnabled()) {
                    // The decrypted payload holds platform keys, so only the url is logged.
                    Logger.logDebug(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + url);
                }
                // LinkedHashMap keeps the server's order of entries. If the array cannot be
                // parsed, this empty map is returned instead of null.
                Map<String, ContentPlatformKey> map = new LinkedHashMap<>();
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(data);
                } catch (JSONException e) {
                    Logger.logException(e);
                }
                if (jsonArray == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709745976691L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return map;
                }
                try {
                    // Each element fills one ContentPlatformKey from its top-level fields. A
                    // JSONException from any element, such as an unparseable extra string, jumps
                    // to the catch below. That ends the loop and keeps only the entries added
                    // before the failing one.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonPlatform = jsonArray.optJSONObject(i);
                        ContentPlatformKey contentPlatformKey = new ContentPlatformKey();
                        contentPlatformKey.platform = jsonPlatform.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        contentPlatformKey.platformType = jsonPlatform.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        contentPlatformKey.appId = jsonPlatform.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        contentPlatformKey.appKey = jsonPlatform.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // The extra field is a JSON object encoded as a string, so it is parsed
                        // separately. When it is empty, the partner, web and secure key fields
                        // stay unset.
                        String extra = jsonPlatform.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(extra)) {
                            JSONObject jsonObject = new JSONObject(extra);
                            contentPlatformKey.appPartner = jsonObject.optString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            contentPlatformKey.appWebKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            contentPlatformKey.appSecureKey = jsonObject.optString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // If the first secure-key field is empty, the value falls back to a
                            // second field in the same extra object.
                            if (TextUtils.isEmpty(contentPlatformKey.appSecureKey)) {
                                contentPlatformKey.appSecureKey = jsonObject.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            // For one specific platform name, appId is taken from the extra object
                            // and replaces the top-level value read above.
                            if (StringDecoder.decode(new byte[]{},
                                    new byte[]{}).equals(contentPlatformKey.platform)) {
                                contentPlatformKey.appId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // The key is the plain concatenation of platform and type, for example
                        // platform "a" with type "1" gives "a1". A later element with the same
                        // pair replaces the earlier value, but LinkedHashMap keeps the first
                        // insertion position.
                        map.put(contentPlatformKey.platform + contentPlatformKey.platformType, contentPlatformKey);
                    }
                } catch (JSONException e) {
                    Logger.logException(e);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745976691L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return map;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976691L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Returns the application context of mContext, not mContext itself, so callers that keep the
     * result do not hold the original context.
     */
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context r = mContext.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976691L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns a decoded constant that overrides the base class's function name.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String r = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976691L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * The host comes from ErrorConverter.getNetworkStatusLabel, not from a constant in this class.
     */
    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String r = ErrorConverter.getNetworkStatusLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976691L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Only forwards lifecycle events to the base class.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        super.onStateChanged(source, event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976691L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the id for all later tracking events and parsed configs. This includes replies to
     * config requests that were sent before the call.
     */
    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        mSessionId = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976691L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
