/*
 * The host implements the abstract methods, and the default methods derive the rest from them.
 * Several event names forward to sendEvent or uploadEvent. Many getters are aliases of getWcfgUrl,
 * getMode, getClientName, getSdkTag or getConfigSources. App id and secret come from AppSdk's
 * config, and a group of optional strings default to null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * The module that tells the SDK's parts about the host app and the device, and sends their events
 * ({@link DebugInfoProvider}). The values it does not name itself come from {@link AppSdk}.
 */
public interface SdkConfig2 extends AdBase {

    void sendEvent(String tag, JSONObject jsonObject);

    int getProductCode();

    boolean isDebugMode();

    boolean isSdkInitializing();

    boolean isExceptionReportOpen();

    void uploadEvent(JSONObject jsonObject);

    int getOriginalSourceId();

    String getCurrentAccountId();

    String getClientName();

    String getWcfgUrl();

    boolean isDebug();

    boolean isStatusEnabled();

    Class<? extends SdkComponent> getComponentClass();

    String getChannelSid();

    String getOaid();

    String getOaidToken();

    int getSDKVersionCode();

    String getTraceId();

    String getSdkTraceId();

    String getElevatorTraceId();

    boolean isConfigMissing();

    boolean isPrivacyAgreed();

    @Override
    void init(Application application);

    int getAppVersionCode();

    String getSdkTag();

    String getAuthSp();

    String getNote();

    String getDeviceId();

    boolean isInstantPowerboost();

    JSONObject getSignInNotifyResult();

    String getFirstInstallTime();

    void dispatchIntent(Context context, String str);

    List<String> getConfigSources();

    /**
     * Alias of uploadEvent; reportEvent and trackEvent below go to sendEvent instead.
     */
    default void report(JSONObject data) {
        uploadEvent(data);
    }

    default void reportEvent(String event, JSONObject data) {
        sendEvent(event, data);
    }

    default void trackEvent(String event, JSONObject data) {
        sendEvent(event, data);
    }

    default String getSdkVersionName() {
        // Built from the numeric code, so version code 123 gives "123", not a dotted version name.
        return String.valueOf(getSDKVersionCode());
    }

    default boolean isEnabled() {
        return isStatusEnabled();
    }

    default String getAppId() {
        AdConfig4 config = AppSdk.getConfig();
        // Returns null while AppSdk has no config; getSecret below does the same.
        return config == null ? null : config.getAppId();
    }

    default String getUserId() {
        return getCurrentAccountId();
    }

    default String getSecret() {
        AdConfig4 config = AppSdk.getConfig();
        return config == null ? null : config.getAppSecret();
    }

    /** 0 on the production servers, 1 in the test environment. */
    default int getMode() {
        return AppSdk.isTestEnvironment() ? 1 : 0;
    }

    /**
     * getEnvironment, getEnvironmentMode and getSwitch all return getMode, so overriding getMode
     * changes all four.
     */
    default int getEnvironment() {
        return getMode();
    }

    default int getEnvironmentMode() {
        return getMode();
    }

    default int getSwitch() {
        return getMode();
    }

    default long getState() {
        // Reads AppSdk's agreement state, which is separate from isPrivacyAgreed.
        return AppSdk.getAgreementState();
    }

    default String getOverrideUrl() {
        // Both override URLs fall back to the same wcfg URL.
        return getWcfgUrl();
    }

    default String getVersionOverrideUrl() {
        return getWcfgUrl();
    }

    default boolean useFixedDeviceId() {
        return false;
    }

    default String getAppCode() {
        // Product code as decimal text, so code 7 gives "7".
        return String.valueOf(getProductCode());
    }

    default String getAppTag() {
        return getSdkTag();
    }

    default String getAppLabel() {
        return getClientName();
    }

    default String getAppFlag() {
        // This and the optional strings below default to null; an implementer overrides only the
        // ones it supplies.
        return null;
    }

    default String getSourceInfo() {
        return null;
    }

    default String getStateInfo() {
        return null;
    }

    default String getUserCodeList() {
        return null;
    }

    default String getReferer() {
        return null;
    }

    default String getExtraInfo() {
        return null;
    }

    default String getSessionInfo() {
        return null;
    }

    default List<String> getWhitelist() {
        // Returns the same list as getConfigSources.
        return getConfigSources();
    }

    default boolean isOverrideDisabled() {
        // True unless getAdManagerClass is overridden to return a class; with the default null it
        // is always true.
        return getAdManagerClass() == null;
    }

    default Class<? extends AdManager> getAdManagerClass() {
        return null;
    }
}
