/*
 * Routes page and fragment requests through ARouter from URL or path strings. The two open methods
 * are alike: blank input is ignored, a missing route is passed to reportLostRoute and sent as an
 * analytics event, and any exception becomes a toast on the UI thread. That toast shows the
 * exception message in debug mode and a fixed text otherwise. openRouteWithArgs always opens one
 * fixed route and forwards its two arguments as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面跳转工具
 */

public class NavigationHelper {

    /**
     * Whatever object the route resolves to is cast to Fragment, so a path registered for a
     * different type throws ClassCastException here.
     */
    public static Fragment getFragment(String url) {
        return (Fragment) ARouter.getInstance().build(url).navigation();
    }

    public static void openUrlWithTransition(String url, Activity activity, int enter, int exit) {
        DebugConfig.isDebugMode();
        // A null or empty URL returns without navigating, reporting or showing a toast.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(url))
                    .withTransition(enter, exit)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            reportLostRoute(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // The application context is taken before the runnable is built, so the toast does not
            // depend on the activity's later state.
            final Context context = activity.getApplicationContext();
            if (DebugConfig.isDebugMode()) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context,
                                StringObfuscator.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

        }
    }

    /**
     * 打开固定路由的页面，两个参数作为跳转参数传入
     */

    public static void openRouteWithArgs(String path, String targetUrl) {
        // The route itself is a constant; path is sent as an extra, not as the destination,
        // together with targetUrl and a boolean that is always true.
        ARouter.getInstance().build(StringObfuscator.decode(new byte[]{}, new byte[]{}))
                .withString(StringObfuscator.decode(new byte[]{}, new byte[]{}), targetUrl)
                .withBoolean(StringObfuscator.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringObfuscator.decode(new byte[]{}, new byte[]{}), path)
                .navigation();
    }
    /**
     * 在某个context中打开链接
     */
    public static void openUrl(String url, final Context context) {
        // Same flow as openUrlWithTransition, minus any animation, and the toast uses the caller's
        // context directly rather than the application context.
        DebugConfig.isDebugMode();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(url))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            reportLostRoute(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (DebugConfig.isDebugMode()) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context,
                                StringObfuscator.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }


    /**
     * Both navigation callbacks call this when a route can't be found; all work is delegated to
     * trackRouteArrival.
     */
    public static void reportLostRoute(Postcard postcard){
        trackRouteArrival(postcard);
    }


    private static void trackRouteArrival(Postcard postcard) {

        Uri uri = postcard.getUri();
        // Events are sent only in release mode and only when the postcard carries a URI, so routes
        // built without a URI are never reported.
        if(!DebugConfig.isDebugMode() && null != uri){
            try {
                JSONObject properties = new JSONObject();
                // Each event carries the full URI string plus one fixed property, under a single
                // fixed event name.
                properties.put(StringObfuscator.decode(new byte[]{}, new byte[]{}), uri.toString());
                properties.put(StringObfuscator.decode(new byte[]{}, new byte[]{}),
                        StringObfuscator.decode(new byte[]{}, new byte[]{}));

                SensorsDataAPI.sharedInstance().track(
                        StringObfuscator.decode(new byte[]{}, new byte[]{}), properties);
            } catch (JSONException e) {
                // A JSON failure is printed and the event is dropped, so nothing is tracked for
                // that route.
                e.printStackTrace();
            }

        }

    }


}
