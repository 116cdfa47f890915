/*
 * Answers a debug tool's queries about the host SDK by forwarding each IDebugModelProvider method
 * to a static source: AppSdk and its config and store objects, PrivacyManager, AdConfigStore,
 * ReportBuilder, AppUtils3, IntentUtils3 and ReflectionHelper. The class keeps no fields of its
 * own, and its only lifecycle hook here is init, which hands the Application to ApplicationHolder.
 * Every method except isBlocked wraps its work in the same pair of clock reads and prints the
 * elapsed time when it passes a fixed threshold. Several getters dereference AppSdk.getConfig()
 * directly, so they need a loaded config, which a caller can check with isConfigMissing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class DebugInfoProvider extends ApplicationHolder implements IDebugModelProvider {

    @Override
    public void sendEvent(String tag, JSONObject jsonObject) {
        // now2 is read before the delegate call and now3 after it, so their difference is the
        // call's duration in milliseconds; this bracket recurs in each method below except
        // isBlocked.
        long now2 = System.currentTimeMillis();
        // Passes the tag and the caller's JSON object through unchanged, whereas uploadEvent
        // repacks its JSON into a ReportBean.
        ReportBuilder.sendJson(tag, jsonObject);
        long now3 = System.currentTimeMillis();
        // Only a duration greater than this fixed threshold prints anything. For example, now2 =
        // 1000 and now3 = 1012 give 12, which is below it, so nothing is printed; otherwise the
        // duration is printed followed by a suffix from StringDecoder.decode.
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getProductCode() {
        long now2 = System.currentTimeMillis();
        int productCode = AppSdk.readProductCode();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return productCode;
    }

    @Override
    public boolean isDebugMode() {
        long now2 = System.currentTimeMillis();
        // Reports AppSdk.isDebugEnabled(), while isDebug further down reports
        // AppSdk.isTestEnvironment(); only isDebug steers getAppVersionCode.
        boolean isDebugEnabled = AppSdk.isDebugEnabled();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDebugEnabled;
    }

    @Override
    public boolean isSdkInitializing() {
        long now2 = System.currentTimeMillis();
        boolean isInitializing = AppSdk.isInitializing();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isInitializing;
    }

    @Override
    public boolean isExceptionReportOpen() {
        long now2 = System.currentTimeMillis();
        boolean isExceptionOpen = AppSdk.isExceptionOpen();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExceptionOpen;
    }

    @Override
    public void uploadEvent(JSONObject jSONObject) {
        long now2 = System.currentTimeMillis();
        ReportBean reportBean = new ReportBean();
        // hasMore is always set to a fixed decoded string here and is not taken from the input.
        reportBean.hasMore = StringDecoder.decode(new byte[]{}, new byte[]{});
        // optString yields an empty string rather than null when a key is absent, so label and
        // action are never null; the first key's value becomes label and the second's becomes
        // action.
        String u = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String u2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportBean.label = u;
        reportBean.action = u2;
        // The bean is handed off only after all three fields are set.
        ReportBuilder.uploadSerializedBean(reportBean);
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getOriginalSourceId() {
        long now2 = System.currentTimeMillis();
        // getConfig() is dereferenced without a null check, so this throws NullPointerException
        // when no config is loaded; the same holds for getWcfgUrl, getComponentClass, getTraceId
        // and isInstantPowerboost.
        int originalSourceId = AppSdk.getConfig().originalSourceId();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originalSourceId;
    }

    @Override
    public String getCurrentAccountId() {
        long now2 = System.currentTimeMillis();
        String accountId = AppSdk.getAccountId();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accountId;
    }

    @Override
    public String getClientName() {
        long now2 = System.currentTimeMillis();
        String clientName = AppSdk.readClientName();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clientName;
    }

    @Override
    public String getWcfgUrl() {
        long now2 = System.currentTimeMillis();
        String wcfgURL = AppSdk.getConfig().wcfgUrl();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wcfgURL;
    }

    @Override
    public boolean isDebug() {
        long now2 = System.currentTimeMillis();
        // Returns AppSdk.isTestEnvironment(), and getAppVersionCode calls this method to decide
        // whether the configured override applies.
        boolean ensureFormalUrl = AppSdk.isTestEnvironment();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ensureFormalUrl;
    }

    @Override
    public boolean isStatusEnabled() {
        long now2 = System.currentTimeMillis();
        // A null GlobalConfig is treated as disabled: it is logged and z stays false.
        GlobalConfig loadSourceList = AdConfigStore.loadSourceList();
        boolean z = false;
        if (loadSourceList == null) {
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The log line appends one of two decoded suffixes, chosen by whether enableStatus
            // equals 1.
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (loadSourceList.enableStatus == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // Only enableStatus exactly 1 enables, so 0 or 2 both return false; the null test is
        // repeated because this condition is evaluated separately from the logging branch above.
        if (loadSourceList != null && loadSourceList.enableStatus == 1) {
            z = true;
        }
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public Class<? extends SdkComponent> getComponentClass() {
        long now2 = System.currentTimeMillis();
        // The value arrives as a raw Class, so the SdkComponent bound on the return type is not
        // checked at this point.
        Class componentClass = AppSdk.getConfig().componentClass();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return componentClass;
    }

    @Override
    public String getChannelSid() {
        long now2 = System.currentTimeMillis();
        // Unlike getOriginalSourceId, this guards against a missing config and returns null in
        // that case; getConfig() is called twice, once for the test and once for the read.
        String channelSId = AppSdk.getConfig() != null ? AppSdk.getConfig().channelSid() : null;
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelSId;
    }

    @Override
    public String getOaid() {
        long now2 = System.currentTimeMillis();
        String oaid = AppSdk.readOaid();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    @Override
    public String getOaidToken() {
        long now2 = System.currentTimeMillis();
        // Uses the same null guard as getChannelSid, so a missing config yields null instead of an
        // exception.
        String oaidToken = AppSdk.getConfig() != null ? AppSdk.getConfig().oaidToken() : null;
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaidToken;
    }

    @Override
    public int getSDKVersionCode() {
        long now2 = System.currentTimeMillis();
        // No work lies between the two clock reads, and the result is a fixed value rather than
        // one read from AppSdk.
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30014;
    }

    @Override
    public String getTraceId() {
        long now2 = System.currentTimeMillis();
        String traceId = AppSdk.getConfig().traceId();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return traceId;
    }

    @Override
    public String getSdkTraceId() {
        long now2 = System.currentTimeMillis();
        String sdkTraceId = AppSdk.readSdkTraceId();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkTraceId;
    }

    @Override
    public String getElevatorTraceId() {
        long now2 = System.currentTimeMillis();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns the empty string without consulting any source.
        return "";
    }

    @Override
    public boolean isConfigMissing() {
        long now2 = System.currentTimeMillis();
        // True exactly when getConfig() returns null; the getters that dereference the config
        // without a guard can only succeed when this is false.
        boolean z = AppSdk.getConfig() == null;
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /** Reporting stops while the user has refused the privacy policy. */
    @Override
    public boolean isBlocked() {
        // Unlike its neighbours, this query is not timed.
        return PrivacyManager.getInstance().isRefused();
    }

    @Override
    public boolean isPrivacyAgreed() {
        long now2 = System.currentTimeMillis();
        // isPrivacyAgreed and isBlocked query the object from PrivacyManager.getInstance() through
        // separate methods, isAgreed and isRefused.
        boolean isAgreed = PrivacyManager.getInstance().isAgreed();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAgreed;
    }

    @Override
    public void init(Application application) {
        long now2 = System.currentTimeMillis();
        // Only the superclass call is timed, and nothing else is set up here.
        super.init(application);
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAppVersionCode() {
        long now2 = System.currentTimeMillis();
        // The context is fetched up front but used only on the fallback path below.
        Context context = AppSdk.getContext();
        // in debug mode a positive configured value overrides the installed version code
        if (isDebug()) {
            String configString = ReflectionHelper.getConfigString();
            // The string is parsed twice, once for the check and once for the value, and a
            // non-numeric string makes Integer.parseInt throw a NumberFormatException that is not
            // caught here. For example, "120" returns 120, while "0" or "-3" falls through to the
            // installed version code.
            if (configString != null && Integer.parseInt(configString) > 0) {
                int parseInt = Integer.parseInt(configString);
                long now3 = System.currentTimeMillis();
                if (now3 - now2 > 1709745971364L) {
                    System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parseInt;
            }
        }
        // Reads the version code of the app's own package by its package name.
        int appVersionCode = AppUtils3.getVersionCode(context, context.getPackageName());
        // A separate now4 is used because now3 belongs to the early-return path above; both
        // measure from the same now2.
        long now4 = System.currentTimeMillis();
        if (now4 - now2 > 1709745971364L) {
            System.out.println((now4 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersionCode;
    }

    @Override
    public String getSdkTag() {
        long now2 = System.currentTimeMillis();
        // The tag is a constant produced by StringDecoder and is not read from AppSdk.
        String sdkTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkTag;
    }

    @Override
    public String getAuthSp() {
        long now2 = System.currentTimeMillis();
        // authSp, note and firstInstallTime below all come from AppSdk.getStore(), which is
        // dereferenced without a null check.
        String authSp = AppSdk.getStore().authSp();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authSp;
    }

    @Override
    public String getNote() {
        long now2 = System.currentTimeMillis();
        String note = AppSdk.getStore().note();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return note;
    }

    @Override
    public String getDeviceId() {
        long now2 = System.currentTimeMillis();
        // The device id is read with the context AppSdk holds, not with one passed in by the
        // caller.
        String deviceId = AppSdk.readDeviceId(AppSdk.getContext());
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    @Override
    public boolean isInstantPowerboost() {
        long now2 = System.currentTimeMillis();
        boolean instantPowerboost = AppSdk.getConfig().instantPowerboost();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instantPowerboost;
    }

    @Override
    public JSONObject getSignInNotifyResult() {
        long now2 = System.currentTimeMillis();
        JSONObject signInNotifyResult = AppSdk.readSignInNotifyResult();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signInNotifyResult;
    }

    @Override
    public String getFirstInstallTime() {
        long now2 = System.currentTimeMillis();
        String firstInstallTime = AppSdk.getStore().firstInstallTime();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime;
    }

    @Override
    public void dispatchIntent(Context context, String str) {
        long now2 = System.currentTimeMillis();
        // Forwards the caller's context and string unchanged to IntentUtils3.dispatch.
        IntentUtils3.dispatch(context, str);
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getConfigSources() {
        long now2 = System.currentTimeMillis();
        // A missing GlobalConfig yields null rather than an empty list, so callers must handle
        // both null and empty.
        GlobalConfig loadSourceList = AdConfigStore.loadSourceList();
        List list = null;
        if (loadSourceList == null) {
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The list held in the GlobalConfig field is returned as that same object, with no
            // copy made here; joinList renders it only for the log line.
            list = loadSourceList.sources;
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinList(list));
        }
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Renders a list as a decoded prefix, then each element followed by a decoded separator, then
     * a decoded suffix. For example, [a, b] becomes prefix, a, separator, b, separator, suffix, so
     * the last element also carries a separator. A null or empty list gives just the prefix plus
     * the suffix, and null elements print as "null" through StringBuilder.append(Object).
     */
    private String joinList(List<?> list) {
        long now2 = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                sb.append(obj);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sb2 = sb.toString();
        long now3 = System.currentTimeMillis();
        if (now3 - now2 > 1709745971364L) {
            System.out.println((now3 - now2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

}
