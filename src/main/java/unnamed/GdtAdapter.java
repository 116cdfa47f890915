/*
 * Plugs one ad SDK into the BaseAdLoader2 lifecycle. doLoad resolves an app id from AdConfig4,
 * applies global settings, initializes GDTAdSdk and then calls markLoaded, while reportResult
 * passes the user's privacy choice to GlobalSetting. When an activity is attached on API 23 or
 * later, the runtime permissions not yet granted are requested in one batch. Only doLoad writes
 * the appId field, so getAppId returns null until a load has run. The type filters accept ad types
 * 6 and 12 and template type 6, and the priority is fixed at 30002.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtAdapter extends BaseAdLoader2 {
    /**
     * Set only by doLoad; null before the first load, and possibly null or empty after a load that
     * found no id.
     */
    private String appId;

    // Requests the runtime permissions that have not been granted yet.
    @TargetApi(23)
    private void requestMissingPermissions(Activity activity) {
        long j = System.currentTimeMillis();
        // Holds only the permissions whose check fails, so ones already granted are not asked for
        // again.
        List arrayList = new ArrayList();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An empty list means all three checks passed and no dialog is shown. Otherwise the list
        // is copied into a sized array and sent as a single request with request code 1024.
        if (!arrayList.isEmpty()) {
            String[] strArr = new String[arrayList.size()];
            arrayList.toArray(strArr);
            activity.requestPermissions(strArr, 1024);
        }
        j = System.currentTimeMillis() - j;
        if (j > 1709745970965L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportResult(boolean agreed) {
        long j = System.currentTimeMillis();
        // Passes the consent flag directly to the SDK's global setting, then logs it under this
        // adapter's key.
        GlobalSetting.setAgreePrivacyStrategy(agreed);
        AppLogger2.warn(null, getSdkKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + agreed);
        j = System.currentTimeMillis() - j;
        if (j > 1709745970965L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long j = System.currentTimeMillis();
        // The base class handles the activity first. The permission request follows only on API
        // 23+, where checkSelfPermission and requestPermissions exist on Activity.
        super.onActivityAttached(activity);
        if (Build.VERSION.SDK_INT >= 23) {
            requestMissingPermissions(activity);
        }
        j = System.currentTimeMillis() - j;
        if (j > 1709745970964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppId() {
        long j = System.currentTimeMillis();
        // Logs the current id on every call; the value is null if doLoad has not run yet.
        AppLogger2.info(null, getSdkKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId);
        String str = this.appId;
        j = System.currentTimeMillis() - j;
        if (j > 1709745970965L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getSlotId() {
        long j = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        j = System.currentTimeMillis() - j;
        if (j > 1709745970965L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public void doLoad(Context context, AdConfig4 adConfig4) {
        long j = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The id comes first from adConfig4.muted(). Only when that is null or empty is the first
        // entry of the priority list for this adapter's lookup key used; for example, an empty
        // muted() with a list ["a","b"] gives "a".
        this.appId = adConfig4.muted();
        List priority;
        if (TextUtils.isEmpty(this.appId)) {
            priority = adConfig4.priority(decode);
            if (priority != null && priority.size() > 0) {
                this.appId = (String) priority.get(0);
            }
        }
        // With no id from either source the load stops after logging an error, so GDTAdSdk.init
        // and markLoaded are both skipped.
        if (TextUtils.isEmpty(this.appId)) {
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            j = System.currentTimeMillis() - j;
            if (j > 1709745970964L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Install-status collection is switched off before GDTAdSdk.init runs, and multi-process
        // mode is set after init. markLoaded is reached only on this success path.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, this.appId);
        MultiProcessFlag.setMultiProcess(true);
        markLoaded();
        j = System.currentTimeMillis() - j;
        if (j > 1709745970964L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailableFor(int type) {
        long j = System.currentTimeMillis();
        // Accepts only ad types 6 and 12; every other value returns false.
        boolean available = type == 6 || type == 12;
        j = System.currentTimeMillis() - j;
        if (j > 1709745970965L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public int getPriority() {
        long j = System.currentTimeMillis();
        j = System.currentTimeMillis() - j;
        if (j > 1709745970965L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A constant that does not depend on the config or on load state.
        return 30002;
    }

    @Override
    public String getSdkKey() {
        long j = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        j = System.currentTimeMillis() - j;
        if (j > 1709745970965L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public boolean isCompatible(int templateType) {
        long j = System.currentTimeMillis();
        // Only template type 6 is compatible.
        boolean compatible = templateType == 6;
        j = System.currentTimeMillis() - j;
        if (j > 1709745970965L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compatible;
    }
}
