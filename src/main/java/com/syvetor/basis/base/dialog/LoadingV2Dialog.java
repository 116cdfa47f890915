/*
 * Loading dialog built in code with a spinner, an image slot and a hint line, all tinted with one
 * color, white by default. setHint and setImageUrl store their value and touch views only once
 * onCreate has made them, and onCreate then replays both stored values, so either may be called
 * before show. A non-empty image URL hides the spinner and loads the image into the slot with
 * Glide; an empty or null one shows the spinner instead.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * 加载中弹窗：转圈加提示文字，文字与转圈使用构造时给出的颜色
 */
public class LoadingV2Dialog extends Dialog {
    private final int tintColor;
    private TextView hintView;
    private CharSequence hint;
    private ProgressBar progressBar;
    private ImageView imageView;
    private String imageUrl;

    public LoadingV2Dialog(@NonNull Context context) {
        this(context, Color.WHITE);
    }

    public LoadingV2Dialog(@NonNull Context context, @ColorInt int tintColor) {
        super(context);
        this.tintColor = tintColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // All sizes are in dp, converted to pixels for the current screen density.
        int padding = dp(16);
        root.setPadding(padding, padding, padding, padding);

        progressBar = new ProgressBar(getContext());
        // The tint colors the indeterminate spinner to match the hint text.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(tintColor));
        root.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

        imageView = new ImageView(getContext());
        // Spinner and image both start visible; the setImageUrl call at the end of onCreate leaves
        // exactly one of them shown.
        root.addView(imageView, new LinearLayout.LayoutParams(dp(64), dp(64)));

        hintView = new TextView(getContext());
        hintView.setTextColor(tintColor);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = dp(8);
        root.addView(hintView, hintParams);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The page behind the dialog is not dimmed.
            window.setDimAmount(0f);
        }
        // Applies values set before onCreate, when the view fields were still null.
        setHint(hint);
        setImageUrl(imageUrl);
    }

    /**
     * 用网络图片（可为动图）代替转圈，为空时显示转圈
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // onCreate sets imageView and progressBar together before it replays this call, so
        // checking one covers both.
        if (imageView == null) {
            return;
        }
        boolean hasImage = !TextUtils.isEmpty(imageUrl);
        imageView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(hasImage ? View.GONE : View.VISIBLE);
        if (hasImage) {
            Glide.with(imageView).load(imageUrl).into(imageView);
        }
    }

    /**
     * 提示文字，为空时隐藏
     */
    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (hintView != null) {
            hintView.setText(hint);
            hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        }
    }

    private int dp(int value) {
        // For example dp(16) at a density of 3.0 gives 48 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
