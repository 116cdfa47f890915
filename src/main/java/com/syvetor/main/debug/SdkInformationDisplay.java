/*
 * Shows a dialog titled SDK with the version name and code from the SDK service held by
 * ComponentManager, for example 1.2.3 (123).
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.sdk.ISdkService;

/**
 * 调试页：广告 SDK 版本信息
 */
public final class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    public static void show(Activity activity) {
        // Precondition: ComponentManager must already provide an SDK service when this runs.
        ISdkService sdkService = ComponentManager.Companion.getInstance().getSdkService();
        // The OK button has no listener, so clicking it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("SDK")
                .setMessage(sdkService.getSDKVersionName() + " (" + sdkService.getSDKVersionCode() + ")")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
