/*
 * A FrameLayout that hosts an ad's video view.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 承载广告视频的布局，内容为其第一个子 View
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getContentView() {
        // With no children the layout returns itself, so callers never get null.
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
