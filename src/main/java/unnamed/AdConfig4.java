/*
 * Holds the host app's ad settings as plain fields read through getters, with a few helpers at the
 * end that derive answers from them. Four fields (launch activity, app name, user id and the close
 * switch) have setters here; the rest have only getters and start as null, false or zero. The
 * helpers read userId, appId, url, hostName and appName, and ask AppSdk for the SDK-wide started
 * state rather than reading anything in this object.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad SDK's start-up settings as the host app gives them ({@link AppSdk#init}): the app ids and keys of each
 * ad platform, the host's pages and the switches. What the host does not set stays empty or off.
 */
public class AdConfig4 {

    /**
     * The user id; hasToken counts it as present only when it is non-null and non-empty.
     */
    private String userId;
    private String baiduAppSid;
    private String wxAppId;
    private String supportGroupPackages;
    private Class<? extends Activity> loginActivity;
    private Class<? extends Activity> launchActivity;
    private FlagChecker flagChecker;
    private String adTitle;
    private String secondaryIdentifier;
    private boolean heartbeatEnabled;
    private String wcfgUrl;
    private String traceId;
    private int originalSourceId;
    private String oaidToken;
    private boolean toastEnabled;
    private boolean skipCache;
    private boolean scheduleEnabled;
    private boolean prefetchDisabled;
    private boolean logEnabled;
    private boolean locationEnabled;
    private boolean eventReportDisabled;
    /**
     * One switch read by three getters, isDebugMode, isDebugEnabled and isDebug, which always
     * agree.
     */
    private boolean debug;
    private boolean instantPowerboost;
    private String productId;
    private InitCallback plan;
    private String channelId;
    private int adType;
    private Class<?> componentClass;
    private String channelSid;
    private String source;
    private String gdtAppId;
    private String description;
    private String appName;
    private String url;
    private String port;
    private String appLoader;
    private String appKey;
    private String privacyText;
    private String debugValue;
    private String reportEnabled;
    private String logTag;
    private String sourceName;
    private String version;
    /**
     * Handed out by getBlockedIds as the array itself, so a caller that changes an element changes
     * this config.
     */
    private String[] blockedIds;
    private String errorCode;
    private String hostName;
    private String ksAppId;
    private String ksAppKey;
    private String ksAppWebKey;
    private String appSecret;
    private RevokeCallback revokeCallback;
    private int retryCount;
    private boolean showClose;
    private String appId;

    /** Called when the user takes back the privacy consent. */
    public interface RevokeCallback {
        void onRevoke();
    }

    public String getUserId() {
        return userId;
    }

    public String getServerTime() {
        return baiduAppSid;
    }

    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getSupportGroupPackages() {
        return supportGroupPackages;
    }

    public Class<? extends Activity> getLoginActivity() {
        return loginActivity;
    }

    public Class<? extends Activity> getLaunchActivity() {
        return launchActivity;
    }

    /** The host's launch activity, which the SDK opens when an ad asks for the app. */
    public void setLaunchActivity(Class<? extends Activity> launchActivity) {
        this.launchActivity = launchActivity;
    }

    public FlagChecker getFlagChecker() {
        return flagChecker;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getSecondaryIdentifier() {
        return secondaryIdentifier;
    }

    public boolean getAdPosName() {
        return heartbeatEnabled;
    }

    public String wcfgUrl() {
        return wcfgUrl;
    }

    public String traceId() {
        return traceId;
    }

    public int originalSourceId() {
        return originalSourceId;
    }

    public String oaidToken() {
        return oaidToken;
    }

    public boolean isToastEnabled() {
        return toastEnabled;
    }

    public boolean isSkipCache() {
        return skipCache;
    }

    public boolean isScheduleEnabled() {
        return scheduleEnabled;
    }

    public boolean isPrefetchDisabled() {
        return prefetchDisabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isEventReportDisabled() {
        return eventReportDisabled;
    }

    public boolean isDebugMode() {
        return debug;
    }

    public boolean isDebugEnabled() {
        return debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean instantPowerboost() {
        return instantPowerboost;
    }

    public String getProductId() {
        return productId;
    }

    public InitCallback getPlan() {
        return plan;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getAdType() {
        return adType;
    }

    public Class<?> componentClass() {
        return componentClass;
    }

    public String channelSid() {
        return channelSid;
    }

    public String getSource() {
        return source;
    }

    public String getMuted() {
        return gdtAppId;
    }

    public String muted() {
        return gdtAppId;
    }

    public String getDescription() {
        return description;
    }

    public String getAppName() {
        return appName;
    }

    /** The host app's name from its settings, which the SDKs are started with. */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getUrl() {
        return url;
    }

    public String getPort() {
        return port;
    }

    public String getAppLoader() {
        return appLoader;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPrivacyText() {
        return privacyText;
    }

    public String getDebugValue() {
        return debugValue;
    }

    public String isReportEnabled() {
        return reportEnabled;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getVersion() {
        return version;
    }

    public String[] getBlockedIds() {
        return blockedIds;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getHostName() {
        return hostName;
    }

    public String getKsAppId() {
        return ksAppId;
    }

    public String getKsAppKey() {
        return ksAppKey;
    }

    public String getKsAppWebKey() {
        return ksAppWebKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public RevokeCallback getRevokeCallback() {
        return revokeCallback;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * No check is made here, so null or an empty id can be stored; hasToken then reports false.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    /**
     * True only when a user id has been set to a non-empty value; null and an empty string both
     * count as absent.
     */
    public boolean hasToken() {
        return userId != null && !userId.isEmpty();
    }

    /**
     * Reads the SDK-wide started state from AppSdk, so the answer is the same for every config
     * instance and depends on no field here.
     */
    public boolean checkInitialized() {
        return AppSdk.isSdkInitialized();
    }

    /**
     * Looks only at appId: a config with every other field set but no app id, or an empty one, is
     * empty.
     */
    public boolean isEmpty() {
        return appId == null || appId.isEmpty();
    }

    /**
     * The exact opposite of isEmpty, so it too depends on appId alone.
     */
    public boolean isValid() {
        return !isEmpty();
    }

    /**
     * Falls back to hostName only when url is null; an empty url string is returned as it is, and
     * when both are null the result is null.
     */
    public String getUrlOrDefault() {
        return url != null ? url : hostName;
    }

    /**
     * Never returns null: a missing app id becomes an empty string.
     */
    public String getAppIdOrDefault() {
        return appId != null ? appId : "";
    }

    /**
     * Same rule for appName, so callers can use the title without a null check.
     */
    public String getTitleOrDefault() {
        return appName != null ? appName : "";
    }

    /** The ids set for a platform: the given one, when it is set. */
    public List<String> getValues(String id) {
        // A new list on each call, so callers may change it freely; it holds at most one element.
        List<String> values = new ArrayList<>();
        // Example: "1001" gives ["1001"], while null or an empty string gives an empty list.
        if (id != null && !id.isEmpty()) {
            values.add(id);
        }
        return values;
    }

    /**
     * Gives the same result as getValues for the same id.
     */
    public List<String> priority(String id) {
        return getValues(id);
    }
}
