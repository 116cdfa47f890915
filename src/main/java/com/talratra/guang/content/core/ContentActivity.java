/*
 * Shows a content detail screen: it reads a title, content id and session id from the launching
 * Intent, fetches a ContentConfig for that id, and swaps in a fragment chosen by the config's type
 * and platform. Only the Baidu platform is handled, either as an info fragment given the config in
 * its arguments or as a hot-search fragment built through the ContentLoaderFactory module. Once a
 * fragment is attached, that fragment drives the loading and error views through the
 * LoadingStateListener callbacks it receives via setLoading. A new Intent re-reads the extras and
 * reloads into the existing views.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.AdViewHost;
import unnamed.ApiCallbacks;
import unnamed.ContentLoaderFactory;
import unnamed.AdConfig5;
import unnamed.LoadingStateListener;
import unnamed.Logger;
import unnamed.ModuleRegistry2;
import unnamed.StringDecoder;
import unnamed.ViewUtils2;

/**
 * 内容详情页面
 */
public class ContentActivity extends BaseActivity implements LoadingStateListener {

    private View mLayoutLoading;

    private CommonErrorView mLayoutError;

    private CommonActionBar mActionBar;

    private String mTitle;

    /**
     * When this is empty, reset skips the network request, and the screen keeps its initial
     * layout.
     */
    private String mContentId;

    /**
     * 用户进入的会话标识，跟用户的每次进入隔离
     */
    private String mSessionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras must be parsed before initSetup, because the reset call inside it reads mTitle
        // and mContentId.
        initData();

        setContentView(R.layout.content_sdk_activity_content);

        initView();

        // Must run after initView, since it attaches listeners to the views found there and may
        // start a load.
        initSetup();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Extras missing from the new intent become null and replace the earlier values.
        parseData(intent);

        reset();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void initData() {
        Intent intent = getIntent();
        parseData(intent);
    }

    private void parseData(Intent intent) {
        if (null == intent) {
            return;
        }

        // Each extra is read under a key returned by StringDecoder.decode; an absent extra gives
        // null.
        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void initView() {
        this.mActionBar = this.findViewById(R.id.content_sdk_content_layout_actionbar);
        this.mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        this.mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
    }

    private void initSetup() {
        this.mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A retry reuses the stored content id and session id.
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        reset();
    }

    private void reset() {
        // An empty or null title leaves the action bar's current title unchanged.
        if (!TextUtils.isEmpty(this.mTitle)) {
            this.mActionBar.setTitle(this.mTitle);
        }

        // Without a content id nothing is requested, so neither the loading view nor the error
        // view is switched here.
        if (!TextUtils.isEmpty(this.mContentId)) {
            loadDataFromNetwork();
        }
    }

    private void loadDataFromNetwork() {
        // Hiding the error view and showing the loading view first means a retry from the error
        // view shows progress.
        ViewUtils2.hide(this.mLayoutError);
        ViewUtils2.show(this.mLayoutLoading);

        // A new controller is created for each load and given the session id before the request is
        // built.
        final ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(this.mSessionId);

        controller.getContentConfig(this.mContentId)
                .setSuccessListener(new ApiCallbacks.SuccessListener<ContentConfig>() {
                    @Override
                    public void onSuccess(ContentConfig response) {
                        // A null body is treated like a failure: the loading view is hidden and
                        // the error view with its retry button is shown.
                        if (null == response) {
                            ViewUtils2.hide(mLayoutLoading);
                            ViewUtils2.show(mLayoutError);
                        } else {
                            // 设置回话id
                            response.setSessionId(mSessionId);
                            showContent(response);
                        }
                    }
                }).setErrorListener(new ApiCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        ViewUtils2.hide(mLayoutLoading);
                        ViewUtils2.show(mLayoutError);
                        Logger.logThrowable(error);
                    }
                }).loadData();
    }

    private void showContent(ContentConfig response) {
        if (null == response) {
            ViewUtils2.hide(mLayoutLoading);
            ViewUtils2.show(mLayoutError);
            return;
        }

        final String type = response.type;
        final String platform = response.platform;
        final String contentPosId = response.contentPosId;

        // Only INFO or HOT_SEARCH combined with the BAIDU platform attaches a fragment; every
        // other combination only logs, and the loading view stays visible.
        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // 百度内容
                final ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();

                final Bundle bundle = new Bundle();
                bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), response);

                fragment.setArguments(bundle);
                // The activity's loading view stays shown until this fragment calls changeLoading
                // or changeError.
                fragment.setLoading(this);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                // commitAllowingStateLoss lets the replace go through even when the response
                // arrives after the activity's state was saved; the cost is that the transaction
                // is not restored.
                transaction.commitAllowingStateLoss();


            } else {
                Logger.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }

        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {

                // The settings carry only the content position id from the config.
                AdConfig5 settings = AdConfig5.createBuilder(contentPosId).build();

                Fragment baidu = ModuleRegistry2.getModule(ContentLoaderFactory.class)
                        .createLoader(this, settings, response)
                        .createFragment(String.valueOf(1090));

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, baidu);
                transaction.commitAllowingStateLoss();

                // A fragment that implements AdViewHost takes over the loading view; any other
                // fragment has the loading view hidden at once, since nothing else would clear it.
                if (baidu instanceof AdViewHost) {
                    ((AdViewHost) baidu).setLoading(this);
                } else {
                    ViewUtils2.hide(mLayoutLoading);
                }

            } else {
                Logger.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }

        } else {
            Logger.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
    }

    @Override
    public void changeLoading(int visible) {
        // Any loading change also hides the error view; for example, changeLoading(View.GONE)
        // leaves both views hidden.
        ViewUtils2.hide(this.mLayoutError);

        if (View.VISIBLE == visible) {
            ViewUtils2.show(this.mLayoutLoading);
        } else {
            ViewUtils2.hide(this.mLayoutLoading);
        }
    }

    @Override
    public void changeError(int visible) {
        // Mirrors changeLoading: the loading view is always hidden, so changeError(View.VISIBLE)
        // shows only the error view.
        ViewUtils2.hide(this.mLayoutLoading);

        if (View.VISIBLE == visible) {
            ViewUtils2.show(this.mLayoutError);
        } else {
            ViewUtils2.hide(this.mLayoutError);
        }
    }
}
