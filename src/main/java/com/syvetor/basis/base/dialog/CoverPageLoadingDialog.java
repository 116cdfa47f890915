/*
 * Full-screen loading dialog built in code: a centered vertical column with a spinner above a
 * white text line, over a semi-transparent dark backdrop. The constructor text is kept in desc and
 * applied when the views are made. showDesc updates the field and, once the view exists, the view
 * too, so it works before or after show.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 盖住整个页面的加载弹窗，中间显示转圈与说明文字
 */
public class CoverPageLoadingDialog extends Dialog {
    private TextView descView;
    private CharSequence desc;

    public CoverPageLoadingDialog(@NonNull Context context, CharSequence desc, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        this.desc = desc;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // An alpha of 0x99 out of 0xFF gives black at about 60% opacity over the page behind.
        root.setBackgroundColor(0x99000000);

        ProgressBar progressBar = new ProgressBar(getContext());
        root.addView(progressBar);

        descView = new TextView(getContext());
        descView.setTextColor(Color.WHITE);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        descView.setGravity(Gravity.CENTER);
        descView.setText(desc);
        root.addView(descView);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A transparent, match-parent window lets the darkened root fill the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * 更新说明文字
     */
    public void showDesc(CharSequence desc) {
        this.desc = desc;
        // Null until onCreate, which applies the stored text instead.
        if (descView != null) {
            descView.setText(desc);
        }
    }
}
