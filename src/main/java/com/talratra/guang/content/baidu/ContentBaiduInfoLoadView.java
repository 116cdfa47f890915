/*
 * Wraps a ListView in a SwipeRefreshLayout and adds a list footer holding either a loading row or
 * a tap-to-retry row, giving pull-to-refresh plus load-more paging. Scroll callbacks record how
 * far the list reaches. When scrolling stops with the last row showing and no load pending, the
 * view sets its loading flag, shows the loading row and calls the listener's onLoadMore. The
 * caller then calls finishLoading on success, or updateFooterState while the load is still pending
 * to show the retry row; both clear the flag so the next load can start. Pull gestures go straight
 * to the listener's onRefresh.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.FloatBitsTimer;
import unnamed.StringDecoder;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private ViewGroup footerView;
    private View retryView;
    private View loadingView;

    /**
     * One past the last visible adapter position, taken from the latest onScroll; it equals
     * totalCount only when the final row, which includes the footer, is on screen.
     */
    private int lastVisibleIndex;
    private int totalCount;

    /**
     * Set while a load-more request is outstanding, so repeated idle events or retry taps cannot
     * fire onLoadMore twice.
     */
    private boolean loading = false;
    private LoadListener loadListener;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout loadingLayout = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView loadingText = new TextView(context);
        TextView retryText = new TextView(context);
        LinearLayout retryLayout = new LinearLayout(context);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        // Stacks the retry and loading rows in one FrameLayout; the code keeps at most one of them
        // visible at a time.
        footerView = new FrameLayout(context);

        loadingView = loadingLayout;
        retryView = retryLayout;

        int textColor = Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadingText.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadingText.setTextColor(textColor);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        retryText.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        retryText.setTextColor(textColor);
        retryText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        loadingLayout.setOrientation(HORIZONTAL);
        loadingLayout.setGravity(Gravity.CENTER);
        // Both rows start hidden and appear only once a load starts or fails.
        loadingLayout.setVisibility(GONE);
        retryLayout.setOrientation(HORIZONTAL);
        retryLayout.setGravity(Gravity.CENTER);
        retryLayout.setVisibility(GONE);

        LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams swipeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams listParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams footerLoadParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams footerRetryParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The same value is used as the margin on all four sides of the retry text.
        int space = FloatBitsTimer.floatToIntBitsTimed(6.0F);
        retryParams.setMargins(space, space, space, space);

        loadingLayout.addView(progressBar, loadingParams);
        loadingLayout.addView(loadingText, textParams);
        retryLayout.addView(retryText, retryParams);

        footerView.addView(retryLayout, footerRetryParams);
        footerView.addView(loadingLayout, footerLoadParams);
        listView.addFooterView(footerView);

        swipeRefreshLayout.addView(listView, listParams);
        addView(swipeRefreshLayout, swipeParams);

        // Refresh is forwarded only when a listener is set; a pull with no listener leaves the
        // spinner running until setRefreshing(false) or finishLoading.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loadListener != null) {
                    loadListener.onRefresh();
                }
            }
        });
        listView.setOnScrollListener(this);
        // A retry tap re-runs the idle-scroll check, so a new load starts only if the list is
        // still at its end and the flag has been cleared.
        retryLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onScrollStateChanged(listView, SCROLL_STATE_IDLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    /**
     * Ends both pull-refresh and load-more in one call and hides the whole footer.
     */
    public void finishLoading() {
        setRefreshing(false);
        loading = false;
        footerView.setVisibility(GONE);
    }

    public ListView getListView() {
        return this.listView;
    }

    public void setRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Reports a failed load: while a load is pending it swaps the loading row for the retry row;
     * otherwise it hides the footer and stops the refresh spinner.
     */
    public void updateFooterState() {
        if (loading) {
            footerView.setVisibility(VISIBLE);
            retryView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            footerView.setVisibility(GONE);
            setRefreshing(false);
        }
        // Cleared on both paths so a later scroll to the end or a retry tap can request again.
        this.loading = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example first 10 and 6 visible gives 16; with totalItemCount 16 the footer is
        // visible and the end counts as reached.
        this.lastVisibleIndex = firstVisibleItem + visibleItemCount;
        this.totalCount = totalItemCount;
    }

    // Requests more items once the list has come to rest at its end.
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (totalCount == lastVisibleIndex && scrollState == SCROLL_STATE_IDLE && this.loadListener != null && !loading) {
            // The flag is set before the listener runs, so any scroll or retry event raised during
            // onLoadMore is ignored.
            loading = true;
            footerView.setVisibility(VISIBLE);
            loadingView.setVisibility(VISIBLE);
            retryView.setVisibility(GONE);
            loadListener.onLoadMore();
        }
    }

    /**
     * Receives pull-to-refresh and end-of-list requests; the listener must report back through
     * finishLoading or updateFooterState.
     */
    public interface LoadListener {

        void onRefresh();

        void onLoadMore();

    }
}
