/*
 * Splits init into setupWindow then initView, ties the layout to getLayoutId, and calls onShowing
 * once the enter animation has had time to finish.
 */
package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * 带进出场动画的弹窗，进场动画结束后回调 {@link #onShowing()}
 */
public abstract class AnimationDialog2 extends AnimationDialog {

    public AnimationDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public final int getLayoutResource() {
        return getLayoutId();
    }

    @Override
    public final void init() {
        setupWindow();
        initView();
    }

    /**
     * 窗口样式
     */
    public void setupWindow() {
    }

    /**
     * 查找并初始化视图
     */
    public void initView() {
    }

    /**
     * 进场动画结束，视图已完成布局
     */
    public void onShowing() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The delay is the inAnimationDuration set by the parent's onStart just before; the
            // isShowing check skips onShowing if the dialog closed during the wait.
            window.getDecorView().postDelayed(() -> {
                if (isShowing()) {
                    onShowing();
                }
            }, inAnimationDuration);
        }
    }
}
