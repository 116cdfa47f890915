/*
 * Shows one news channel page. newInstance stores the channel, a refresh flag and a content
 * position name and id in the arguments, and onViewCreated reads them back and calls refreshData.
 * The first refreshData asks the news provider to load a content fragment; onDpFragmentReady
 * places that fragment in the id_dp_content container and keeps the runnable passed with it. Later
 * refreshData calls run that runnable instead of loading again, as long as the content fragment is
 * still added.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.CallbackResult;
import unnamed.DpFragmentReadyCallback;
import unnamed.StringDecoder;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {

    /**
     * The keys are decoded once, when the class loads, and shared by newInstance and
     * onViewCreated.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String channel;
    private boolean needRefresh;
    private String contentPosName;
    private String contentPosId;

    /**
     * 刷新Fragment数据
     */
    private Runnable refreshFragmentRunnable;

    // 活动fragment
    private Fragment dpFragment;

    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh, String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment instance = new TabBaiduNewsItemFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void setInitialSavedState(@Nullable SavedState savedSt) {

    }

    private void showDpFragment(Fragment baseFragment) {
        // The reference is kept even when the fragment is not added, so refreshData can check it
        // later.
        this.dpFragment = baseFragment;
        if (isAdded()) {
            try {
                String FRAGMENT_CACHE_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = this + FRAGMENT_CACHE_TAG;
                // replace swaps out any previous content fragment; commitNowAllowingStateLoss
                // applies the change at once and is allowed after state has been saved.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, baseFragment).commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else if (getView() != null) {
        }
    }


    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fields stay null and no load is started.
        if (getArguments() == null) {
            return;
        }
        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);
        // 自动请求
        refreshData();
    }

    public void refreshData() {
        // The stored runnable is reused only when the content fragment exists, is still added, and
        // a runnable has been received; otherwise a fresh load is made.
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
            return;
        }
        // A null or empty channel starts no load at all.
        if (!TextUtils.isEmpty(channel)) {
            ComponentManager.Companion.getInstance().getNewsProvider().loadContentFragment(getContext(),contentPosId, channel, needRefresh ,2 ,new DpFragmentReadyCallback(TabBaiduNewsItemFragment.this));
        }
    }

    /**
     * Fragment准备完毕
     */
    public CallbackResult onDpFragmentReady(@NonNull Fragment fragment, @NonNull Runnable refreshRunnable) {
        showDpFragment(fragment);
        // The runnable is kept so that later refreshData calls can reuse it.
        refreshFragmentRunnable = refreshRunnable;
        return null;
    }

}
