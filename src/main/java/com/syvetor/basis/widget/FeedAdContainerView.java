/*
 * Container laid over a web page that holds native feed ad views and moves them to window
 * coordinates the page reports. addAdView takes a view out of any other parent and adds it once.
 * updateAdLayout converts window coordinates into this container's space as translations and sets
 * visibility. removeAdView detaches the view. Each operation does nothing for null views or for
 * views this container does not hold.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 盖在网页上的信息流广告容器，广告按网页给出的窗口坐标摆放
 */
public class FeedAdContainerView extends FrameLayout {
    /**
     * Reused buffer for this container's window position, refilled on each update.
     */
    private final int[] location = new int[2];

    public FeedAdContainerView(@NonNull Context context) {
        super(context);
    }

    public FeedAdContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加入一条广告，宽度为 maxWidth（不大于 0 时铺满）
     */
    public void addAdView(int maxWidth, ViewGroup adView) {
        if (adView == null) {
            return;
        }
        // A view still attached elsewhere is detached first, since addView rejects a child that
        // already has a parent. A view already in this container stays where it is and keeps its
        // layout params.
        if (adView.getParent() instanceof ViewGroup && adView.getParent() != this) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        if (adView.getParent() == null) {
            // maxWidth is in pixels; 0 or less gives MATCH_PARENT, and the height always wraps the
            // content.
            addView(adView, new LayoutParams(maxWidth > 0 ? maxWidth : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 把广告移到窗口坐标 (x, y)；display 为 false 时不占位，visible 为 false 时隐藏
     */
    public void updateAdLayout(View adView, int x, int y, boolean visible, boolean display) {
        if (adView == null || adView.getParent() != this) {
            return;
        }
        // The container's own window position is subtracted so the ad lands on the window point:
        // with the container at (0, 200) and x, y at (16, 500), the translation is (16, 300).
        getLocationInWindow(location);
        adView.setTranslationX(x - location[0]);
        adView.setTranslationY(y - location[1]);
        // display false gives GONE, so the view takes no layout space. display true with visible
        // false gives INVISIBLE, which keeps the space but hides the view.
        adView.setVisibility(!display ? View.GONE : visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 移除一条广告
     */
    public void removeAdView(View adView, boolean visible) {
        if (adView != null && adView.getParent() == this) {
            removeView(adView);
        }
    }
}
