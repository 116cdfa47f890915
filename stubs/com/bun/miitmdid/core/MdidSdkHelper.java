// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which Maven Central does not serve. Device identity is
// not rebuilt: it answers at once that this device gives no id.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** Returned by InitSdk: the device gives no id. */
    public static final int DEVICE_NOT_SUPPORTED = -1;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        listener.onSupport(false, null);
        return DEVICE_NOT_SUPPORTED;
    }
}
