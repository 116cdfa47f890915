/*
 * Asks the user to confirm withdrawing privacy consent, with the app's label as the title.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 撤回隐私政策同意的确认框
 */
public class RevokePrivacyPolicyDialog {

    public static void show(Activity activity, Runnable onCancel, Runnable onRevoke) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setOnCancelListener(dialog -> onCancel.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onRevoke.run())
                .show();
    }
}
