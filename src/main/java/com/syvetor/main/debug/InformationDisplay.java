/*
 * Builds a read-only debug page of four rows, each labelled as name: value: screen size and
 * density, maker, model and Android release, app version name and code, and channel. Tapping a row
 * copies only its value to the clipboard and shows the row's name in a Toast as confirmation.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.AppUtils2;
import unnamed.ChannelUtil;

/**
 * 调试页：设备与应用信息，点击一项复制其值
 */
public final class InformationDisplay {

    /**
     * The class holds only static members, and the private constructor prevents instances.
     */
    private InformationDisplay() {
    }

    public static DebugModel createModel(Activity activity) {
        // Metrics are read once, when the model is built, so the shown size does not follow a
        // later rotation.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        String packageName = activity.getPackageName();
        return DebugModel.newDebugModel(activity, "设备信息")
                .appendItem(infoItem("屏幕", metrics.widthPixels + "x" + metrics.heightPixels + " @" + metrics.densityDpi + "dpi"))
                .appendItem(infoItem("系统", Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE))
                .appendItem(infoItem("版本", AppUtils2.getVersionName(activity, packageName) + " (" + AppUtils2.getVersionCode(activity, packageName) + ")"))
                .appendItem(infoItem("渠道", ChannelUtil.getChannel(activity)));
    }

    private static com.talratra.guang.debugtools.model.subitem.DebugModelItem infoItem(String name, String value) {
        return new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(name + ": " + value) {
            @Override
            public void onClick(Context context) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService can return null, and then both the copy and the Toast are
                // skipped.
                if (clipboard != null) {
                    // The row name becomes the clip label, and the clip text is only the value, so
                    // 1080x2340 @440dpi is copied without 屏幕.
                    clipboard.setPrimaryClip(ClipData.newPlainText(name, value));
                    Toast.makeText(context, name, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
