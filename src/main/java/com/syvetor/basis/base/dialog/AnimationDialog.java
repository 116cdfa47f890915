/*
 * Dialog base that animates the first child of the window's content view. onStart plays the enter
 * set and records its length, and dismiss plays the exit set and then calls the real
 * Dialog.dismiss through callDismiss after the exit duration. The dismissing flag, reset on each
 * start, makes a second dismiss or dismissNoAnimation during the exit animation do nothing.
 * Subclasses give the layout and init, and either animation getter may return null to skip that
 * animation.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 带进出场动画的弹窗：出场动画结束后由 {@link #callDismiss()} 真正关闭
 */
public abstract class AnimationDialog extends Dialog {
    private static final long DEFAULT_DURATION = 200L;

    /**
     * True from the first dismiss call until the next onStart; keeps callDismiss from being
     * scheduled twice.
     */
    private boolean dismissing;

    /**
     * Enter animation length in ms from the latest onStart, 0 when there is none; subclasses read
     * it to wait for the animation.
     */
    protected long inAnimationDuration;

    public AnimationDialog(@NonNull Context context) {
        this(context, 0);
    }

    public AnimationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @LayoutRes
    public abstract int getLayoutResource();

    /**
     * 内容布局设置后初始化视图
     */
    public abstract void init();

    @Nullable
    public AnimationSet getInAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // Scales from 80% to full size around the view's center while the fade in runs.
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(DEFAULT_DURATION);
        return set;
    }

    @Nullable
    public AnimationSet getOutAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DEFAULT_DURATION);
        // Holds the faded-out state until the dialog closes, so the view does not return to full
        // opacity before callDismiss.
        set.setFillAfter(true);
        return set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView for the no-title feature to apply.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResource());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window is full screen and transparent, so any backdrop comes from the layout
            // itself.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        dismissing = false;
        View content = getContentRoot();
        AnimationSet in = getInAnimation();
        inAnimationDuration = in == null ? 0L : in.getDuration();
        if (content != null) {
            content.clearAnimation();
            if (in != null) {
                content.startAnimation(in);
            }
        }
    }

    @Override
    public void dismiss() {
        if (dismissing || !isShowing()) {
            return;
        }
        dismissing = true;
        View content = getContentRoot();
        AnimationSet out = getOutAnimation();
        if (content == null || out == null) {
            callDismiss();
            return;
        }
        content.startAnimation(out);
        // With the default 200 ms, callDismiss runs about 200 ms after the exit animation starts.
        content.postDelayed(this::callDismiss, out.getDuration());
    }

    /**
     * 不播出场动画，立即关闭
     */
    public void dismissNoAnimation() {
        if (dismissing || !isShowing()) {
            return;
        }
        dismissing = true;
        View content = getContentRoot();
        if (content != null) {
            content.clearAnimation();
        }
        callDismiss();
    }

    /**
     * 出场动画结束，关闭弹窗
     */
    public void callDismiss() {
        super.dismiss();
    }

    @Nullable
    private View getContentRoot() {
        Window window = getWindow();
        if (window == null) {
            return null;
        }
        ViewGroup content = window.findViewById(android.R.id.content);
        // The layout root is what both animations move; null before any content is set.
        return content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
    }
}
