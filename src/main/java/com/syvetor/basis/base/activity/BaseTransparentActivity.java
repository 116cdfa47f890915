/*
 * Builds the screen in a fixed order in onCreate: a pre-content hook, the window background color,
 * a FrameLayout root with its own background color, the subclass layout inflated into that root,
 * then initView. Subclasses supply the two color resources and the layout, and the root is kept so
 * it can be fetched later.
 */
package com.syvetor.basis.base.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * 透明背景页面：窗口用 {@link #activityBackgroundColor()}，内容根布局 {@link #getBaseContentMain()} 用 {@link #backgroundColor()}
 */
public abstract class BaseTransparentActivity extends AppCompatActivity {
    private FrameLayout baseContentMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, which is the point by which window features must be
        // requested.
        initBeforeContentView();
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())));
        baseContentMain = new FrameLayout(this);
        baseContentMain.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        // Inflated with attachToRoot true, so the layout's own params are resolved against the
        // FrameLayout root.
        LayoutInflater.from(this).inflate(layoutResID(), baseContentMain, true);
        setContentView(baseContentMain);
        initView();
    }

    /**
     * 内容根布局，页面布局在其中；露出的部分即半透明背景
     */
    public FrameLayout getBaseContentMain() {
        return baseContentMain;
    }

    /**
     * 设置内容布局之前的窗口处理
     */
    protected void initBeforeContentView() {
    }

    @ColorRes
    protected abstract int backgroundColor();

    @ColorRes
    protected abstract int activityBackgroundColor();

    @LayoutRes
    protected abstract int layoutResID();

    protected abstract void initView();
}
