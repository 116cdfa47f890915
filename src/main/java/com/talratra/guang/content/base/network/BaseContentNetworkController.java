/*
 * Serves as the base for content network controllers built on ApiBase. When the given Context
 * resolves to a ComponentActivity, the constructor subscribes to that Activity's lifecycle.
 * ON_DESTROY then calls destroy, which unsubscribes before running the ApiBase cleanup. Subclasses
 * create request builders with newContentRequest and attach a JSON response converter with parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.ApiBase;
import unnamed.ApiRequest4;
import unnamed.RequestBuilder2;
import unnamed.ResponseParser;
import unnamed.StringDecoder;

public abstract class BaseContentNetworkController extends ApiBase implements LifecycleEventObserver {

    /**
     * 生命周期只有Activity的生命周期能给出
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        // If the resolved Activity is not a ComponentActivity, or is null, no lifecycle is
        // attached, and the owner has to call destroy itself.
        Activity activity = ActivityHelper.getActivity(context);
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            // From here on, the Lifecycle holds a reference to this controller until destroy
            // removes it.
            mLifecycle.addObserver(this);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        // All lifecycle events other than ON_DESTROY are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745976690L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The null check means a second destroy, or a controller without a lifecycle, skips the
        // unsubscribe step.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        // The observer is removed first and ApiBase cleanup runs after it; @CallSuper requires
        // overrides to reach this method.
        super.destroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745976690L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RequestBuilder2 newContentRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call asks RequestBuilder2.create for a builder bound to the mContext inherited from
        // ApiBase.
        RequestBuilder2 create = RequestBuilder2.create(mContext);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745976690L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return create;
    }

    public <T> void parse(ApiRequest4<T> apiRequest, ResponseParser<T, JSONObject> responseConverter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Attaches the converter so that the request's JSON response is turned into T.
        apiRequest.setParser(responseConverter);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745976690L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
