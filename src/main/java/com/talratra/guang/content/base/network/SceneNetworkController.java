/*
 * Builds requests that fetch a SceneConfig for a scene id, in two variants. Each variant puts the
 * scene id and one fixed value into a JSON body, resolves a path through getUrl, and builds the
 * request with method 1 through newContentRequest. It then attaches, via parse, a converter that
 * copies five string fields from the response into a new SceneConfig and sets sceneId from the
 * argument. The built request is returned to the caller. Lifecycle handling and cleanup are
 * delegated to BaseContentNetworkController.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequest4;
import unnamed.ErrorConverter;
import unnamed.Logger;
import unnamed.ResponseConverter;
import unnamed.StringDecoder;

/**
 * 场景请求API
 */
public final class SceneNetworkController extends BaseContentNetworkController {
    /**
     * A context backed by a ComponentActivity lets the base class destroy this controller
     * automatically on ON_DESTROY.
     */
    public SceneNetworkController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745976695L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String networkStatusText = ErrorConverter.getNetworkStatusText();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745976695L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return networkStatusText;
    }

    /**
     * Returns the built request with its converter attached; this method does not run the request.
     */
    public ApiRequest4<SceneConfig> getJuXiangWanConfig(String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        // A JSONException is logged rather than rethrown, so the request is still built with
        // whichever fields were put before the failure.
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            // The second body field holds a constant, so only sceneId varies between calls.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e2) {
            Logger.logException(e2);
        }
        // Declared final so that the anonymous converter can include it in its debug log line.
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Body, URL and method 1 are all set on the builder before build().
        ApiRequest4<SceneConfig> build = newContentRequest().setBody(jSONObject).setUrl(url).setMethod(1).build();
        // The converter captures this call's sceneId and url, so each returned request maps its
        // response to its own scene.
        parse(build, new ResponseConverter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject data) {
                long currentTimeMillis3 = System.currentTimeMillis();
                SceneConfig parseSceneConfig = parseSceneConfig(data);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1709745976695L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parseSceneConfig;
            }

            private SceneConfig parseSceneConfig(JSONObject data) {
                long currentTimeMillis3 = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null response yields an empty SceneConfig instead of null, so consumers can
                // read fields without a null check. sceneId is not assigned on this path.
                if (data == null) {
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1709745976695L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sceneConfig;
                }
                // The debug string is only concatenated when logging is enabled.
                if (Logger.isEnabled()) {
                    Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
                }
                // This Log.e runs for every non-null response, independent of Logger.isEnabled.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
                // optString returns an empty string for a missing key, so absent response fields
                // end up as empty strings rather than null.
                sceneConfig.adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The scene id comes from the request argument, not from the response.
                sceneConfig.sceneId = sceneId;
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1709745976695L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745976695L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Builds the request the same way as getJuXiangWanConfig: a JSON body with sceneId plus a
     * constant, getUrl, and method 1. Its converter differs only in not making the unconditional
     * Log.e call.
     */
    public ApiRequest4<SceneConfig> getXiaomanConfig(String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            // The second field is a constant, so the body differs between calls only in sceneId.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e2) {
            // On failure, the request is still built from the fields put so far.
            Logger.logException(e2);
        }
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApiRequest4<SceneConfig> build = newContentRequest().setBody(jSONObject).setUrl(url).setMethod(1).build();
        // Captures sceneId and url so that the converter can fill in and log this particular
        // request.
        parse(build, new ResponseConverter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject data) {
                long currentTimeMillis2 = System.currentTimeMillis();
                SceneConfig parseSceneConfig = parseSceneConfig(data);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745976695L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parseSceneConfig;
            }

            private SceneConfig parseSceneConfig(JSONObject data) {
                long currentTimeMillis2 = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null response returns an empty SceneConfig and leaves sceneId unassigned.
                if (data == null) {
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1709745976695L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sceneConfig;
                }
                // The response is written out only through the debug logger, and only when logging
                // is enabled.
                if (Logger.isEnabled()) {
                    Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
                }
                // Missing keys become empty strings through optString.
                sceneConfig.adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // sceneId is copied from the argument, so it is set whenever the response is
                // non-null.
                sceneConfig.sceneId = sceneId;
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745976695L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745976695L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @CallSuper
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only delegates, so the base removes the lifecycle observer before ApiBase cleanup.
        super.destroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745976695L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegating keeps ON_DESTROY routed to destroy().
        super.onStateChanged(source, event);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745976695L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
