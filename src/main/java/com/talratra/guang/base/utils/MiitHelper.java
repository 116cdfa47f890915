/*
 * Asks the MSA SDK for the device OAID and reports the outcome through Callback: onSuccess with a
 * non-empty id, or onFailure with a code.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * 通过移动安全联盟 SDK 取 OAID
 */
public class MiitHelper {

    private final Callback callback;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void fetch(Context context) {
        int code;
        try {
            code = MdidSdkHelper.InitSdk(context, true, (supported, idSupplier) -> {
                // A missing supplier, an unsupported device and an empty id all lead to
                // onFailure(-1).
                String oaid = supported && idSupplier != null ? idSupplier.getOAID() : null;
                if (TextUtils.isEmpty(oaid)) {
                    callback.onFailure(-1);
                } else {
                    callback.onSuccess(oaid);
                }
            });
        } catch (Throwable e) {
            // Any throwable from the SDK call is mapped to 1008615 so it takes the failure branch
            // below.
            code = 1008615;
        }
        // 厂商不支持、设备不支持、配置加载失败、调用出错：不会再有回调
        if (code == 1008611 || code == 1008612 || code == 1008613 || code == 1008615) {
            callback.onFailure(code);
        }
    }

    public interface Callback {
        void onFailure(int code);

        void onSuccess(@NonNull String deviceId);
    }
}
