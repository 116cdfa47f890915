/*
 * A dialog holding only a spinning ProgressBar.
 */
package com.talratra.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * 只含一个转圈进度条的等待对话框
 */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view is set before super.onCreate, because AlertDialog builds its layout there and
        // picks up the view at that point.
        setView(new ProgressBar(getContext()));
        super.onCreate(savedInstanceState);
    }
}
