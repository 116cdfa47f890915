/*
 * Stacks a BaseWebView inside a SwipeRefreshLayout, with a centred ProgressBar and a full-size
 * error TextView drawn over it. The WebViewClient drives the state. A page start clears loadFailed
 * and may show the spinner. A main-frame error marks the load as failed and shows the error view.
 * A page finish hides both indicators and reports success unless the load failed. Results go to
 * the callback from setResultCallback. The JS interface is attached by setJsCallback and told to
 * release the WebView on detach.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;
import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

import unnamed.BooleanCallback;
import unnamed.InjectJsContainer;
import unnamed.QuanWebCallback;
import unnamed.TouchAreaReceiver;
import unnamed.WebInterface;

/**
 * 业务网页容器：网页、下拉刷新、加载中与失败重试，并把业务 JS 接口注入网页
 */
public class QuanWebView extends FrameLayout implements InjectJsContainer, TouchAreaReceiver {
    /**
     * The child views are created and added in the constructor. The error view is added last, so
     * it covers the page and the spinner.
     */
    private final SwipeRefreshLayout refreshLayout;
    private final BaseWebView webView;
    private final ProgressBar loadingView;
    private final TextView errorView;

    /**
     * The switches behind setLoadingEnabled and setErrorViewEnabled, both on until changed.
     */
    private boolean loadingEnabled = true;
    private boolean errorViewEnabled = true;
    /**
     * Set by onLoadFailed and cleared at each page start. onPageFinished reads it to decide
     * whether to report success.
     */
    private boolean loadFailed;
    /**
     * The showLoading argument of the last loadUrl. The spinner shows only when this and
     * loadingEnabled are both true.
     */
    private boolean showLoading;
    private BooleanCallback<Boolean> resultCallback;
    /**
     * Receives the touch areas passed to setTouchAreas, and may be null.
     */
    private QuanWebCallback jsCallback;
    /**
     * The JS interface currently attached. It is kept so the same object is not attached twice and
     * so the old one can be released.
     */
    private WebInterface webInterface;

    public QuanWebView(@NonNull Context context) {
        // Delegates to the two-argument constructor with no attributes, so both paths build the
        // same views.
        this(context, null);
    }

    public QuanWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        webView = new BaseWebView(context);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(webView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Pulling to refresh reloads the current page. The refresh spinner is stopped in
        // onPageFinished or onLoadFailed.
        refreshLayout.setOnRefreshListener(webView::reload);
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setText(android.R.string.httpErrorBadUrl);
        errorView.setVisibility(GONE);
        // Tapping the error view hides it and reloads the page. A new main-frame error shows it
        // again.
        errorView.setOnClickListener(v -> {
            errorView.setVisibility(GONE);
            webView.reload();
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cleared here so a failure of an earlier load does not hold back this load's
                // success report.
                loadFailed = false;
                // Runs on every page start, including reloads and refreshes, and reuses the
                // showLoading of the last loadUrl.
                if (loadingEnabled && showLoading) {
                    loadingView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both indicators are hidden on finish whether or not the load failed.
                loadingView.setVisibility(GONE);
                refreshLayout.setRefreshing(false);
                // onPageFinished can follow a failed load, and the flag keeps that failure from
                // also being reported as success.
                if (!loadFailed) {
                    notifyResult(true);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame errors count, so a failed image or script leaves the page
                // treated as loaded.
                if (request.isForMainFrame()) {
                    onLoadFailed();
                }
            }
        });
    }

    /**
     * Shared by main-frame errors and by loadUrl with an empty address, and reports false each
     * time it runs.
     */
    private void onLoadFailed() {
        loadFailed = true;
        loadingView.setVisibility(GONE);
        refreshLayout.setRefreshing(false);
        // With the error view off, the failure reaches the caller only through the result
        // callback.
        if (errorViewEnabled) {
            errorView.setVisibility(VISIBLE);
        }
        notifyResult(false);
    }

    /**
     * When no callback is set, results are dropped.
     */
    private void notifyResult(boolean success) {
        if (resultCallback != null) {
            resultCallback.onResult(success);
        }
    }

    public void enablePullToRefresh(boolean enable) {
        // Disabling the SwipeRefreshLayout turns off the pull gesture but leaves the page usable.
        refreshLayout.setEnabled(enable);
    }

    public void setLoadingEnabled(boolean enabled) {
        loadingEnabled = enabled;
        // Turning this off also hides a spinner that is already showing. Turning it on shows
        // nothing until the next page start.
        if (!enabled) {
            loadingView.setVisibility(GONE);
        }
    }

    public void setErrorViewEnabled(boolean enabled) {
        errorViewEnabled = enabled;
        // Turning this off also hides an error view that is already showing. Turning it on does
        // not bring back an error view already hidden.
        if (!enabled) {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * 注入 JS 接口；jsInterface 为空时用网页业务服务给出的接口
     */
    public void setJsCallback(@Nullable WebInterface jsInterface, @Nullable QuanWebCallback callback) {
        // The callback is replaced even when the interface below stays the same.
        jsCallback = callback;
        if (jsInterface == null) {
            // Falls back to the web business service's interface when the service exists.
            IWebBusinessService service = ComponentManager.Companion.getInstance().getWebBusinessService();
            jsInterface = service != null ? service.getWebInterface() : null;
        }
        // With nothing to attach, the interface already attached stays in place. With the same
        // object, the method returns so it is not created and added twice.
        if (jsInterface == null || jsInterface == webInterface) {
            return;
        }
        if (webInterface != null) {
            // The old interface releases the WebView before the new one takes over.
            webInterface.onDestroy(webView);
        }
        webInterface = jsInterface;
        // onCreate receives the WebView and this container before the object is added to the page.
        webInterface.onCreate(webView, this);
        webView.addJavascriptObject(webInterface, null);
    }

    /**
     * 页面加载结果：true 成功，false 失败
     */
    public void setResultCallback(@Nullable BooleanCallback<Boolean> callback) {
        resultCallback = callback;
    }

    public void loadUrl(String url, boolean showLoading) {
        // A null or empty address goes straight to the failure path, with the error view shown and
        // a false result, and the WebView is left untouched.
        if (TextUtils.isEmpty(url)) {
            onLoadFailed();
            return;
        }
        // Stored before loading, because onPageStarted reads it.
        this.showLoading = showLoading;
        // Hides the error view left from an earlier failure before the new load.
        errorView.setVisibility(GONE);
        webView.loadUrl(url);
    }

    public BaseWebView getWebView() {
        return webView;
    }

    /**
     * true from a main-frame error until the next page start.
     */
    public boolean isLoadFailed() {
        return loadFailed;
    }

    @Override
    public void setTouchAreas(List<DisableTouchAreaBean> areas) {
        // Dropped when no JS callback was set or the list is null.
        if (jsCallback != null && areas != null) {
            jsCallback.onTouchAreasChanged(areas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reattaching the view does not call onCreate again. Only setJsCallback with a different
        // interface does that.
        if (webInterface != null) {
            webInterface.onDestroy(webView);
        }
    }
}
