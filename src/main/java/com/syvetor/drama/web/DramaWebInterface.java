/*
 * Serves JavaScript calls from a dsbridge DWebView; onCreate must run first to store the web view
 * and the injected container that later calls use. The calls with no reply read keys from a
 * JSONObject and then change the UI on the main thread or broadcast EventBus events. The calls
 * that take a CompletionHandler ask DataCenter for data and reply asynchronously with fastjson
 * strings. Every JSON key and compared value comes from StringDecoder.decode at call time.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.BalanceEventHandler;
import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.HomeEventHandler;
import unnamed.InjectJsContainer;
import unnamed.MainFragmentEventHandler;
import unnamed.PlayActivityEventHandler;
import unnamed.StringDecoder;
import unnamed.TouchAreaReceiver;
import unnamed.WebInterface;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * 短剧h5通信
 */
@Keep
public class DramaWebInterface implements WebInterface {
    /**
     * Set in onCreate and null before it; controlMainTabMask returns early while it is null.
     */
    private DWebView dWebView;
    /**
     * Used only by videoDisableTouchArea, which acts only when it is a TouchAreaReceiver.
     */
    private InjectJsContainer injectJSContainer;

    public DramaWebInterface() {
    }

    @Override
    public void onCreate(DWebView dWebView, InjectJsContainer injectJSContainer) {
        this.dWebView = dWebView;
        this.injectJSContainer = injectJSContainer;
    }

    @Override
    public void onDestroy(DWebView dWebView) {

    }

    /**
     * 主页底部tab和导航栏颜色支持
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject json) {
        final JSONObject jsonObject = json;
        if (json == null) {
            return;
        }
        if (dWebView == null) {
            return;
        }
        // 格式化的参数文本，未被使用
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String realJson = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString());

        // JavaScript interface methods are invoked on a WebView background thread, so the work
        // moves to the UI thread, where applyMainTabMask can read from the WebView.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyMainTabMask(jsonObject);
            }
        });

    }

    /**
     * Reads type, status, delay (default 0 ms) and duration (default 250 ms); the web view's
     * original URL is passed on as activityName. A type that matches neither decoded value does
     * nothing in either branch.
     */
    private void applyMainTabMask(JSONObject json) {
        String activityName = dWebView.getOriginalUrl();
        int durationInt = 250;
        String type = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String status = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        //延迟时间
        long delay = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long duration = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), durationInt);
        // The branch is chosen once, at call time, not when the delayed task runs.
        boolean underTheCurtain = ComponentManager.Companion.getInstance().getConfigService().isAdEnabled();
        if (underTheCurtain) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        // The boolean tells the main fragment which of the two type values
                        // matched; status, duration and the URL are passed through unchanged.
                        EventBus.getDefault().post(new MainFragmentEventHandler(true, status, duration, activityName));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        EventBus.getDefault().post(new MainFragmentEventHandler(false, status, duration, activityName));
                    }
                }
            }, delay);
        } else {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // The top activity is looked up when the delayed task runs, so it may not be
                    // the one on screen when the call arrived.
                    Activity activity = ActivityUtils.getTopActivity();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, com.syvetor.drama.R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, com.syvetor.drama.R.color.color_ffffff));
                    }
                }
            }, delay);
        }
    }

    /**
     * 查询会员是否生效
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject json, final CompletionHandler handler) {
        // The json argument is unused; the Boolean result is sent as fastjson text, for example
        // true becomes "true".
        DataCenter.Companion.getInstance().checkAllAccess(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    /**
     * 查询会员状态
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject json, final CompletionHandler handler) {
        // Same pattern as memberUserWhetherItWorks, but asks checkMemberUser.
        DataCenter.Companion.getInstance().checkMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject json) {
        if (json == null) {
            return;
        }

        // 格式化的参数文本，未被使用
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String des = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString());
        // Parsing happens on the bridge thread; only the hand-off to the container runs on the UI
        // thread.
        List<DisableTouchAreaBean> list = JSON.parseArray(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // instanceof is false for null, so nothing happens if onCreate was never called.
                if (injectJSContainer instanceof TouchAreaReceiver) {
                    ((TouchAreaReceiver) injectJSContainer).setTouchAreas(list);
                }
            }
        });
    }

    @JavascriptInterface
    public void floatWindowStateChange(JSONObject json) {
        if (json == null) {
            return;
        }

        // 格式化的参数文本，未被使用
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString());

        // A missing key gives an empty string from optString and skips everything. Any other state
        // goes to the float window first; the checks below are separate ifs, so one state can fire
        // more than one event. All of this runs on the calling bridge thread.
        String state = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(state)) {

            DramaCommonWebView.Companion.getFloatWindow().onNavigate(state);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new HomeEventHandler());
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new BalanceEventHandler());
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new PlayActivityEventHandler());
                // Tells the float window the simple class name of the play activity.
                DramaCommonWebView.Companion.getFloatWindow().sendEvent(DramaPlayActivity.class.getSimpleName());
            }
        }
    }

    @JavascriptInterface
    public void dramaHistory(JSONObject json, final CompletionHandler handler) {
        // size defaults to 10 and hasAll to true; hasAll false narrows the range passed to
        // DataCenter from Long.MAX_VALUE to 30_000. The reply keeps only the first size entries,
        // so 25 results with size 10 sends entries 0 to 9.
        int size = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean hasAll = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long timeRange = Long.MAX_VALUE;
        if (!hasAll) {
            timeRange = 30_000L;
        }
        DataCenter.Companion.getInstance().requestDramaListHistory(timeRange, new Function1<List<DramaInfo>, Unit>() {
            @Override
            public Unit invoke(List<DramaInfo> list) {
                if (list.size() > size) {
                    handler.complete(JSON.toJSONString(list.subList(0, size)));
                } else {
                    handler.complete(JSON.toJSONString(list));
                }
                return null;
            }
        });
    }

    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject json, final CompletionHandler handler) {
        int size = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean hasAll = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long timeRange = Long.MAX_VALUE;
        if (!hasAll) {
            timeRange = 30_000L;
        }
        // The outer list is sent whole; each item's dramaInfos is cut in place to its first size
        // entries, so an item with 15 infos and size 10 keeps 10.
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(timeRange, new Function1<List<DramaItem>, Unit>() {
            @Override
            public Unit invoke(List<DramaItem> list) {
                for (DramaItem item : list) {
                    if (item.dramaInfos.size() > size) {
                        item.dramaInfos = item.dramaInfos.subList(0, size);
                    }
                }
                handler.complete(JSON.toJSONString(list));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject json, final CompletionHandler handler) {
        int size = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean hasAll = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long timeRange = Long.MAX_VALUE;
        if (!hasAll) {
            timeRange = 30_000L;
        }
        // Same size and range handling as requestAllDramaListByHeatType, but the data comes from
        // requestAllDramaListByFirstHeatType.
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(timeRange, new Function1<List<DramaItem>, Unit>() {
            @Override
            public Unit invoke(List<DramaItem> list) {
                for (DramaItem item : list) {
                    if (item.dramaInfos.size() > size) {
                        item.dramaInfos = item.dramaInfos.subList(0, size);
                    }
                }
                handler.complete(JSON.toJSONString(list));
                return null;
            }
        });
    }

}
