/*
 * Shows the GDT open-or-install app dialog, stores the SDK's return code in the shared static
 * dialogResult, and turns that code plus the user's button choice into one AppActionCallback call
 * and one stats event. showOpenOrInstallDialog must run first, because the click handlers read
 * dialogResult to choose INSTALL (code 1) or OPEN (any other code). A button result of 1 goes
 * through handleOpenOrInstall to onConfirm; any other result goes through handleInstallOrOpen to
 * onCancel. Each reported event carries the dialog code and a marker: -100 when the dialog is
 * shown, 0 on confirm, 1 on cancel.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广点通安装/打开应用弹窗的处理与上报
 */
public class AppOpenReporter {

    /**
     * Shared by all calls and all dialogs; it stays -100 until a dialog has been shown, and the
     * handlers treat that value as OPEN.
     */
    private static int dialogResult = -100;

    public static void handleInstallOrOpen(AppActionCallback iAppActionNotify) {
        long startTime = System.currentTimeMillis();
        notifyInstallOrOpen(iAppActionNotify);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745970984L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showOpenOrInstallDialog(AppActionCallback iAppActionNotify) {
        long startTime = System.currentTimeMillis();
        // The listener runs later, when the user taps a button, and relies on dialogResult already
        // holding this call's return code.
        dialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int operationResult) {
                long startTime = System.currentTimeMillis();
                if (operationResult == 1) {
                    handleOpenOrInstall(iAppActionNotify);
                } else {
                    handleInstallOrOpen(iAppActionNotify);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709745970984L)
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Codes 1 and 2 only log the display, with marker 0xFFFFFF9C (which is -100 as an int).
        // Code 0 means there is no app to act on, so the caller is cancelled with NO_APP at once.
        // Any other code is neither reported nor passed to the callback.
        switch (dialogResult) {
            case 1:
                reportAppState(1, 0xFFFFFF9C);
                break;
            case 2:
                reportAppState(2, 0xFFFFFF9C);
                break;
            case 0:
                iAppActionNotify.onCancel(GdtApkType.Type.NO_APP);
                reportAppState(0, 0xFFFFFF9C);
                break;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745970984L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends one event holding the dialog code and the marker through the StatsReporter2 singleton;
     * a JSONException is printed and the event is dropped.
     */
    private static void reportAppState(int flag, int showDialog) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showDialog);
            StatsReporter2.getInstance(AppSdk.getApplication()).
                    sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745970984L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Maps code 1 to INSTALL and any other code to OPEN; for example, code 2 gives onCancel(OPEN)
     * and event (2, 1).
     */
    private static void notifyInstallOrOpen(AppActionCallback iAppActionNotify) {
        long startTime = System.currentTimeMillis();
        if (dialogResult == 1) {
            iAppActionNotify.onCancel(GdtApkType.Type.INSTALL);
            reportAppState(1, 1);
        } else {
            iAppActionNotify.onCancel(GdtApkType.Type.OPEN);
            reportAppState(2, 1);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745970984L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses the same mapping as the cancel path but calls onConfirm with marker 0; for example,
     * code 1 gives onConfirm(INSTALL) and event (1, 0).
     */
    private static void handleInstallOrOpenQuietly(AppActionCallback iAppActionNotify) {
        long startTime = System.currentTimeMillis();
        if (dialogResult == 1) {
            iAppActionNotify.onConfirm(GdtApkType.Type.INSTALL);
            reportAppState(1, 0);
        } else {
            iAppActionNotify.onConfirm(GdtApkType.Type.OPEN);
            reportAppState(2, 0);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745970984L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void handleOpenOrInstall(AppActionCallback iAppActionNotify) {
        long startTime = System.currentTimeMillis();
        handleInstallOrOpenQuietly(iAppActionNotify);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745970984L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
