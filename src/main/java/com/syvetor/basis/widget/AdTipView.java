/*
 * Floating tip label that an Activity shows near the top of its window for an ad slot. bind stores
 * the slot id, the text and the click listener. show, given the same slot id, adds the view to the
 * window's decor view, centered horizontally 64dp below the top, and removes it again after three
 * seconds. The view keeps its Activity for the decor lookup and the finishing check. One instance
 * can be shown again after it has been removed.
 */
package com.syvetor.basis.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 广告展示时在页面顶部给出的提示条，几秒后自动消失
 */
public class AdTipView extends AppCompatTextView {
    /**
     * Milliseconds between adding the tip and removing it.
     */
    private static final long SHOW_DURATION = 3000L;

    private final Activity activity;
    private String slotId;

    public AdTipView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        int padding = dp(12);
        // Horizontal padding is 12dp, and vertical padding is half of that, 6dp.
        setPadding(padding, padding / 2, padding, padding / 2);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable background = new GradientDrawable();
        // Black at alpha 0xCC, about 80 percent opaque, behind the white text.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(16));
        setBackground(background);
    }

    /**
     * 绑定广告位与提示文字
     */
    public void bind(String slotId, String tip, View.OnClickListener onClickListener) {
        this.slotId = slotId;
        setText(tip);
        setOnClickListener(onClickListener);
    }

    /**
     * 为已绑定的广告位显示提示
     */
    public void show(String slotId) {
        // Shows only for the slot it was bound to, only with non-empty text, only while the
        // Activity is not finishing, and only while the view is not attached. A second show during
        // the three seconds therefore does nothing, where addView would reject a child that
        // already has a parent.
        if (!TextUtils.equals(this.slotId, slotId) || TextUtils.isEmpty(getText()) || activity.isFinishing()
                || getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = dp(64);
        decor.addView(this, params);
        // The removal is posted on this view and runs after SHOW_DURATION. Once it runs, getParent
        // is null again, so a later show can add the view back.
        postDelayed(() -> decor.removeView(this), SHOW_DURATION);
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates; at a density of 3, dp(12) is 36 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
