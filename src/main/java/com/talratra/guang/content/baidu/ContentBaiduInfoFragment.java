/*
 * Shows a list of content items inside a load view that supports refresh and load-more, and
 * inserts an ad placeholder after every few items. initData reads a ContentConfig from the
 * arguments and builds the adapter and data list. initSetup then asks the SDK config to load with
 * this fragment as the placement. onLoaded receives a loader and a channel list and requests
 * content for the first channel; the results arrive in onLoadedContent or onLoadedContentError.
 * Refresh and load-more both replay onLoaded with the stored loader and channels. initSetup uses
 * mLoadView and mRecyclerView, so initView must run before initData.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdViewHost;
import unnamed.ContentActions;
import unnamed.ContentInfo;
import unnamed.ContentInfoWrapper;
import unnamed.ContentLoadListener;
import unnamed.ContentLoadListener2;
import unnamed.ContentLoader;
import unnamed.AdConfig5;
import unnamed.LoadingStateListener;
import unnamed.SdkInitializer;
import unnamed.StringDecoder;
import unnamed.Toaster;
import unnamed.UrlHolder;
import unnamed.ViewUtils2;

public final class ContentBaiduInfoFragment extends BaseFragment implements AdViewHost, ContentLoadListener, ContentLoadListener2 {
    /**
     * Position ids given out in turn, through mAdIdIndex, to each inserted ad placeholder.
     */
    private static final String[] XM_AD_POSITION = {};
    /**
     * Number of content items between ad placeholders. With 3, items 1–3 are followed by a
     * placeholder, then items 4–6 by the next one, and so on.
     */
    private static final int BAIDU_COUNT = 3;
    private ListView mRecyclerView;
    private List<ContentActions> mInfoData;
    private ContentBaiduInfoAdapter mAdapter;
    private String mContentId;
    /**
     * Next index into XM_AD_POSITION. It is set to 0 when a config is read and wraps around when
     * it passes the end.
     */
    private int mAdIdIndex;
    /**
     * Content items added since the last placeholder. The count carries over between load-more
     * batches, so the spacing continues across pages; refresh resets it to 0.
     */
    private int mCount = 0;
    /**
     * Channel list and loader from the last onLoaded call, kept so refresh and load-more can
     * request again. Both stay null until onLoaded first runs.
     */
    private List<String> mChannels;
    private ContentLoader mLoader;
    private ContentBaiduInfoLoadView mLoadView;
    /**
     * Set through setLoading. While it is null, the loading and error state updates are skipped.
     */
    private LoadingStateListener mPluginViewState;

    /**
     * Starts the SDK request first, then wires up the refresh callbacks, the adapter and the item
     * clicks.
     */
    private void initSetup() {
        long currentTimeMillis = System.currentTimeMillis();
        loadData();

        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadListener() {
            @Override
            public void onRefresh() {
                long currentTimeMillis = System.currentTimeMillis();
                // Restarting the spacing count matches onLoadedContent, which clears mInfoData
                // when a refresh is in progress. Without this, the first ad after a refresh would
                // appear early.
                mCount = 0;
                // If onLoaded has never run, mChannels is null and this call returns without
                // making a request.
                onLoaded(mLoader, mChannels);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971751L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLoadMore() {
                long currentTimeMillis = System.currentTimeMillis();
                // Load-more leaves mCount as it is, so ads keep their spacing across pages.
                onLoaded(mLoader, mChannels);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971751L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long currentTimeMillis = System.currentTimeMillis();
                // A position past the end of mInfoData has no entry to act on, so only the
                // tracking call runs.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971751L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                ContentActions data = mInfoData.get(position);
                // Only content wrappers handle clicks. Ad placeholder entries do nothing here.
                if (data instanceof ContentInfoWrapper) {
                    ((ContentInfoWrapper) data).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971751L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadData() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a content id from the arguments, no request is made and the load view stays
        // hidden.
        if (TextUtils.isEmpty(mContentId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971751L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Builds the load settings from the content id, with this fragment as the placement.
        AdConfig5 settings = AdConfig5.createBuilder(mContentId)
                .setPlacement(this)
                .build();
        SdkInitializer.getConfig()
                .onAdLoaded(requireActivity(), settings);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.content_sdk_fragment_content_baidu;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initData() {
        long currentTimeMillis = System.currentTimeMillis();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A ContentConfig is used only if one is stored under this key. Any other value leaves
            // mContentId null, so loadData does nothing.
            Serializable serializable = arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (serializable instanceof ContentConfig) {
                ContentConfig config = (ContentConfig) serializable;
                mContentId = config.contentPosId;
                mAdIdIndex = 0;
            }
        }
        // The adapter and the list must exist before initSetup, which binds the adapter and whose
        // listeners read the list.
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        // The ListView comes from the load view, so refresh and footer handling stay with
        // ContentBaiduInfoLoadView.
        mRecyclerView = mLoadView.getListView();

        // The view stays hidden until the first content batch arrives in onLoadedContent.
        ViewUtils2.hide(mLoadView);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();

        // Releases the ad holders of each ad row currently attached to the list before the
        // fragment is destroyed. getChildCount counts only attached children.
        if (mRecyclerView != null) {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View childAt = mRecyclerView.getChildAt(i);
                if (childAt instanceof ContentBaiduInfoItemXmView) {
                    ContentBaiduInfoItemXmView mItemView = (ContentBaiduInfoItemXmView) childAt;
                    mItemView.release();
                }
            }
        }
        super.onDestroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaded(@NonNull ContentLoader loader, List<String> channelArrays) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stores the loader and channels even when the list is empty, so a later refresh replays
        // the same values.
        if (channelArrays != mChannels) {
            mChannels = channelArrays;
        }
        if (loader != mLoader) {
            mLoader = loader;
        }
        // A null or empty channel list stops here without making a content request.
        if (channelArrays == null || channelArrays.isEmpty()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971751L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only the first channel is requested. Its results come back through this fragment's
        // content callbacks.
        mLoader.loadContent(channelArrays.get(0), this);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContent(String channel, List<ContentInfo> infoList) {
        long currentTimeMillis = System.currentTimeMillis();
        // Tells the host's state listener, if one is set, that loading has reached a new state.
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }
        if (mAdapter != null) {
            ViewUtils2.show(mLoadView);
            // A refresh replaces the list; load-more appends to it.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }
            // A null or empty batch leaves the list and adapter as they are. finishLoading below
            // still runs.
            if (infoList != null && !infoList.isEmpty()) {
                // 每 BAIDU_COUNT 条内容后插入一个广告位
                for (int i = 0; i < infoList.size(); i++) {
                    ContentInfoWrapper contentInfo = new ContentInfoWrapper(infoList.get(i));
                    mInfoData.add(contentInfo);
                    // Example with mCount 0 and a batch of 5: after item 3 a placeholder is added
                    // and the count drops to 0; items 4 and 5 leave it at 2. The first item of the
                    // next batch brings it to 3, so a placeholder follows that item.
                    if (++mCount == BAIDU_COUNT) {
                        // Wraps the index with a modulo, so the position ids are used in a cycle.
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex %= XM_AD_POSITION.length;
                        }
                        String posId = XM_AD_POSITION[mAdIdIndex++];
                        UrlHolder model = new UrlHolder(posId);
                        mInfoData.add(model);
                        mCount = 0;
                    }
                }
                // The dismiss listener is replaced on every non-empty batch. It removes only
                // UrlHolder entries, so content rows cannot be dismissed through it.
                mAdapter.setDismissListener(new ContentBaiduInfoItemXmView.ItemDismissListener() {
                    @Override
                    public void onItemDismissed(ContentActions entity) {
                        long currentTimeMillis = System.currentTimeMillis();
                        synchronized (this) {
                            // remove returns false for an entry that is already gone, so a
                            // repeated dismissal does not trigger another redraw.
                            if (entity instanceof UrlHolder && mInfoData.remove(entity)) {
                                mAdapter.setData(mInfoData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709745971751L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs for every batch, including an empty one, so the refresh or load-more indicator
        // always stops.
        mLoadView.finishLoading();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        // An error at the SDK stage is reported to the state listener, if one is set, and the
        // footer state is updated.
        if (mPluginViewState != null) {
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooterState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoading(LoadingStateListener loadingStateListener) {
        long currentTimeMillis = System.currentTimeMillis();
        mPluginViewState = loadingStateListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContentError(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        // A toast is shown only for a failed refresh. A failed load-more only updates the footer.
        if (mLoadView.isRefreshing()) {
            Toaster.showToast(requireContext(), msg);
        }
        mLoadView.updateFooterState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
