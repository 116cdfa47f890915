/*
 * Fragment that hosts a Baidu CpuAdView inside a FrameLayout root and relays its loading state and
 * lifecycle to the ad SDK wrapper (CpuAdViewHolder). Loading needs both the ad parameters
 * (loadInfo) and the root view (onCreateView), in either order: whichever arrives second starts
 * nativeLoadInfo. nativeLoadInfo takes the ContentConfig and channel from the fragment arguments,
 * or fetches the config over the network, and then loadInfoView builds the holder and attaches its
 * view. Progress and errors from the holder pass through this fragment's changeLoading/changeError
 * to the listener given in setLoading. Pause, resume, destroy and back-key events go to the
 * holder, and Sensors Analytics autotrack helpers record fragment visibility.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.AdConfig5;
import unnamed.AdViewHost;
import unnamed.ApiCallbacks;
import unnamed.CpuAdRequestFactory;
import unnamed.CpuAdViewHolder;
import unnamed.ContentSource;
import unnamed.EventTracker;
import unnamed.LoadErrorListener;
import unnamed.LoadingStateListener;
import unnamed.StringDecoder;

/**
 * 百度cpu广告视图
 *
 */
public final class BaiduInfoFragment extends Fragment implements AdViewHost, LoadingStateListener, ContentSource {

    // 根视图
    private ViewGroup mContentView;

    // 广告实体接口
    private AdConfig5 mParams;

    // 百度广告内容视图布局
    private CpuAdViewHolder mAdLayout;

    // sdk状态回调
    private LoadingStateListener mPluginViewState;

    // 信息流id
    private String mChannel;

    // 信息流配置信息
    private ContentConfig mConfig;


    // 加载信息流视图, 在设置完ad参数后调用
    public void loadInfo(AdConfig5 adConfig){

        long startTime=System.currentTimeMillis();

        // 设置参数
        mParams = adConfig;

        // 判断拉取
        if (mContentView != null && adConfig != null) {
            // When the root view does not exist yet, nothing loads here; onCreateView later picks
            // up the stored mParams.
            nativeLoadInfo(adConfig);
        }
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 加载信息流视图
    private void loadInfoView(AdConfig5 adConfig, ContentConfig config) {


        // This runs only after mContentView has been set, because nativeLoadInfo is reached only
        // from loadInfo with a non-null root or from onCreateView after the root is built.
        long startTime=System.currentTimeMillis();

        // 设置配置 准备加载广告
        mConfig = config;

        // 信息流广告外层 视图
        if (mAdLayout == null) {
            // A channel taken from the fragment arguments takes precedence. Otherwise the config's
            // channel id is used as a string, so an id of 1090 becomes "1090", and with a null
            // config mChannel stays null.
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }
            // The holder is created only once. Later calls reuse it together with the request
            // factory built from the first adConfig, config and channel.
            mAdLayout = new CpuAdViewHolder(new CpuAdRequestFactory(adConfig, config, mChannel));
        }

        // 创建内容视图
        View contentView = mAdLayout.createView(mContentView.getContext());

        // 设置加载信息流状态回调
        if (mAdLayout == null) {
            changeLoading(4);
        } else {
            // Registering this fragment as the holder's listener routes holder progress and errors
            // through changeLoading/changeError to mPluginViewState.
            mAdLayout.setLoading(this);
        }

        // 添加到内部视图
        mContentView.addView(contentView, -1, -1);
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 原生加载信息流数据,获取参数配置
    private void nativeLoadInfo(@NonNull AdConfig5 adConfig){

        long startTime=System.currentTimeMillis();

        // If the arguments supply a ContentConfig, no network request is made and the view is
        // built at once in the else branch.
        ContentConfig contentConfig = null;

        // 获取广告配置信息
        Bundle args = getArguments();
        if (args != null) {
            contentConfig = (ContentConfig) args.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mChannel = args.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 拉取广告配置信息
        if (contentConfig == null) {
            // The anonymous listeners below capture the ad parameters; the success path uses this
            // copy, and the error path reads adConfig directly.
            final AdConfig5 finalAdConfig = adConfig;
            // The config is requested with adConfig.getKeyInstance() as its key. The chain
            // attaches both listeners and only then calls loadData().
            new ContentNetworkController(mContentView.getContext()).getContentConfig(adConfig.getKeyInstance()).setSuccessListener(new ApiCallbacks.SuccessListener<ContentConfig>() {
                @Override
                public void onSuccess(ContentConfig config) {
                    long startTime=System.currentTimeMillis();

                    loadInfoView(finalAdConfig, config);
                    long endTime=System.currentTimeMillis();
                    if (true && (endTime - startTime) > 1709745976713L)
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(new ApiCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long startTime=System.currentTimeMillis();

                    // On failure the state listener gets error code 0, and then the placement
                    // listener gets the Volley message, which can be null because it comes from
                    // Throwable.getMessage().
                    changeError(0);

                    LoadErrorListener listener = adConfig.getPlacementInstance();
                    if (listener != null) {
                        listener.onLoadedError(error.getMessage());
                    }
                    long endTime=System.currentTimeMillis();
                    if (true && (endTime - startTime) > 1709745976712L)
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).loadData();
        } else {
            loadInfoView(adConfig, contentConfig);
        }
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 加载广告onCreateView中调用
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        long startTime=System.currentTimeMillis();

        // 构造内容视图
        mContentView = new FrameLayout(inflater.getContext());

        // 设置参数
        if (mParams != null) {
            // This covers loadInfo having been called before the view existed: mParams was stored
            // then, but the load was skipped because mContentView was null.
            nativeLoadInfo(mParams);
        }

        // 返回根视图
        ViewGroup result=mContentView;
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // 设置sdk加载状态，由加载广告接口传入
    @Override
    public void setLoading(LoadingStateListener listener) {

        long startTime=System.currentTimeMillis();

        // The outer listener is stored either way. If the holder already exists, this fragment is
        // re-registered with it now; otherwise loadInfoView registers it once the holder is built,
        // so setLoading and loading can happen in either order.
        mPluginViewState = listener;
        if (mAdLayout != null) {
            mAdLayout.setLoading(this);
        }
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 信息流加载状态变化
    @Override
    public void changeLoading(int percent) {
        long startTime=System.currentTimeMillis();

        // Progress is dropped when no outer listener has been set.
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(percent);
        }
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 信息流加载错误
    @Override
    public void changeError(int errorCode) {
        long startTime=System.currentTimeMillis();

        if (mPluginViewState != null) {
            mPluginViewState.changeError(errorCode);
        }
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 请求信息流数据
    @Override
    public void requestData() {
        long startTime=System.currentTimeMillis();

        // Before the holder exists, that is before a config has been obtained, this is a no-op and
        // no event is sent. Otherwise the holder is asked for data and an event carrying mConfig,
        // which can still be null, is reported.
        if (mAdLayout != null) {
            mAdLayout.requestData2();
            // 上报事件
            EventTracker.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(mConfig).send();
        }
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 销毁
    @Override
    public void onDestroy() {

        long startTime=System.currentTimeMillis();

        // The holder is destroyed before the fragment's own teardown in super.onDestroy().
        if(mAdLayout != null){
            mAdLayout.destroy();
        }
        super.onDestroy();

        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 返回事件处理
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long startTime=System.currentTimeMillis();

        // Returns false while no holder exists; otherwise the holder decides whether the back key
        // was consumed.
        boolean result=mAdLayout != null && mAdLayout.onBackKeyDown(keyCode, event);

        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // 暂停时触发，调用sdk接口
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long startTime=System.currentTimeMillis();

        super.onPause();
        if (mAdLayout != null) {
            mAdLayout.pause();
        }
        // Records the pause for Sensors Analytics autotracking, after the SDK view has been
        // paused.
        FragmentTrackHelper.trackFragmentPause(this);

        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 切换显示时调用
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {

        long startTime=System.currentTimeMillis();

        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);

        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 继续执行，调用sdk接口
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long startTime=System.currentTimeMillis();

        super.onResume();
        if (mAdLayout != null) {
            mAdLayout.resume();
        }
        // Records the resume for Sensors Analytics autotracking, after the SDK view has been
        // resumed.
        FragmentTrackHelper.trackFragmentResume(this);

        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards the visibility hint both to the framework and to the Sensors Analytics helper, so
     * that visibility-based page tracking sees it.
     */
    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime=System.currentTimeMillis();

        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The view received here is the FrameLayout root returned by onCreateView; it is passed on to
     * the analytics helper.
     */
    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        long startTime=System.currentTimeMillis();

        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 获取SDK内容视图
    @Override
    public CpuAdView getContentView(){
        long startTime=System.currentTimeMillis();

        // Returns null until a config has been obtained and the holder built.
        CpuAdView result=mAdLayout == null ? null : mAdLayout.getCpuAdView();

        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976713L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
