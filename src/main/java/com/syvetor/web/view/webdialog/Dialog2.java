/*
 * A dialog without a title that shows Config.content as centred black 16sp text on a white card
 * with 12dp corners, over a transparent window. A tap on the text closes it, and a positive
 * duration also closes it after that many milliseconds.
 */
package com.syvetor.web.view.webdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 文字提示弹窗，duration 大于 0 时到时自动关闭，否则点击关闭
 */
public class Dialog2 extends Dialog {

    /**
     * 弹窗内容
     */
    public static class Config {
        /**
         * Milliseconds before the dialog closes itself. Zero or less leaves it open until tapped.
         */
        public long duration;
        /**
         * Shown as given, and null shows no text.
         */
        public String content;
    }

    public Dialog2(@NonNull Context context) {
        super(context);
        // Called in the constructor because window features must be requested before any content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void show(Config config) {
        // A null config shows nothing.
        if (config == null) {
            return;
        }
        // Each call builds a new TextView and sets it as the content.
        TextView textView = new TextView(getContext());
        int padding = dp(20);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        textView.setBackground(background);
        textView.setText(config.content);
        textView.setOnClickListener(v -> dismiss());
        setContentView(textView);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background leaves only the rounded card visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The dialog is shown before the close is scheduled, so the delay counts from display.
        show();
        if (config.duration > 0) {
            // Posted on the text view. The isShowing check skips dismiss when the dialog was
            // already closed by a tap.
            textView.postDelayed(() -> {
                if (isShowing()) {
                    dismiss();
                }
            }, config.duration);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen and truncates the result, so 20dp at density 2.75
        // gives 55 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
