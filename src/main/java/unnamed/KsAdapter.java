/*
 * Starts a second ad SDK, KsAdSDK, inside the BaseAdLoader2 lifecycle. doLoad resolves an app id,
 * builds an SdkConfig from AdConfig4 values plus a KsCustomController, calls KsAdSDK.init and then
 * markLoaded. The controller answers the SDK's device-data questions: its can* methods return
 * false, while its getters still supply an IMEI, a device UUID and a stored OAID. reportResult
 * keeps the base behaviour and also switches personalised recommendations with the same flag. Ad
 * types 1 and 2 are accepted, and no template type is compatible.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdapter extends BaseAdLoader2 {
    @Override
    public void reportResult(boolean agreed) {
        long j = System.currentTimeMillis();
        // Base handling runs first, then the same consent flag drives the SDK's
        // personal-recommendation switch.
        super.reportResult(agreed);
        KsAdSDK.setPersonalRecommend(agreed);
        j = System.currentTimeMillis() - j;
        if (j > 1709745971616L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(final Context context, AdConfig4 adConfig4) {
        long j = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The id, key and web key are read together, but only the id falls back to the first entry
        // of the priority list for this adapter's lookup key.
        String ksAppId = adConfig4.getKsAppId();
        String ksAppKey = adConfig4.getKsAppKey();
        String ksAppWebKey = adConfig4.getKsAppWebKey();
        if (TextUtils.isEmpty(ksAppId)) {
            List priority = adConfig4.priority(decode);
            if (priority != null && priority.size() > 0) {
                ksAppId = (String) priority.get(0);
            }
        }
        // Without an id the load ends after an error log, and both KsAdSDK.init and markLoaded are
        // skipped.
        if (TextUtils.isEmpty(ksAppId)) {
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            j = System.currentTimeMillis() - j;
            if (j > 1709745971616L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A null key or web key becomes an empty string before it reaches the builder. The app
        // name and debug flag come straight from adConfig4, and the notification option is always
        // on.
        KsAdSDK.init(context, new SdkConfig.Builder().appId(ksAppId).appName(adConfig4.getAppName()).showNotification(true).debug(adConfig4.isDebugMode()).appKey(ksAppKey == null ? "" : ksAppKey).appWebKey(ksAppWebKey == null ? "" : ksAppWebKey).customController(new KsCustomController() {
            // Each can* method below returns false unconditionally, whatever the consent or
            // config.
            @Override
            public boolean canReadInstalledPackages() {
                long currentTimeMillis = System.currentTimeMillis();
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1709745971616L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public boolean canUsePhoneState() {
                long currentTimeMillis = System.currentTimeMillis();
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1709745971616L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public boolean canUseOaid() {
                long currentTimeMillis = System.currentTimeMillis();
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1709745971616L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public String getImei() {
                long currentTimeMillis = System.currentTimeMillis();
                // The device id is looked up from the captured context each time the SDK asks for
                // it.
                String imei = DeviceInfo4.getImei(context);
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1709745971616L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return imei;
            }

            @Override
            public String getAndroidId() {
                long currentTimeMillis = System.currentTimeMillis();
                // The Android-id slot is filled from DeviceInfo4.getDeviceUuid.
                String deviceUuid = DeviceInfo4.getDeviceUuid(context);
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1709745971616L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deviceUuid;
            }

            @Override
            public String getOaid() {
                long currentTimeMillis = System.currentTimeMillis();
                // The OAID is read from the shared store held by AppSdk on each call.
                String oaid = AppSdk.getStore().getOaid();
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1709745971616L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return oaid;
            }
        }).build());
        // Reached only after init has returned without throwing.
        markLoaded();
        j = System.currentTimeMillis() - j;
        if (j > 1709745971616L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailableFor(int type) {
        long j = System.currentTimeMillis();
        // Accepts only ad types 1 and 2.
        boolean available = type == 1 || type == 2;
        j = System.currentTimeMillis() - j;
        if (j > 1709745971616L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public String getSdkKey() {
        long j = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        j = System.currentTimeMillis() - j;
        if (j > 1709745971616L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public boolean isCompatible(int templateType) {
        long j = System.currentTimeMillis();
        j = System.currentTimeMillis() - j;
        if (j > 1709745971616L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for every template type, so this adapter is never picked by template.
        return false;
    }
}
