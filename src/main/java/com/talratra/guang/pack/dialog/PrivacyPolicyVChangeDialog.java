/*
 * Tells the user the privacy policy changed, in a dialog that cannot be cancelled and whose OK
 * button only closes it.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 隐私政策更新的告知框
 */
public class PrivacyPolicyVChangeDialog {

    public static void show(Activity activity, String content) {
        new AlertDialog.Builder(activity)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
