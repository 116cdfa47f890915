/*
 * Made up only of getters, through which the SDK pulls host settings, keys, ids, device facts, and
 * campaign and tracing values. This lets one implementation gather all of them in one place.
 */
package unnamed;

import android.app.Application;

/**
 * The host app's settings and the device's facts that the SDK reads ({@link AppConfigImpl}).
 */
public interface ConfigSource {

    String getPrimaryKey();

    int getCodeBase();

    String getSecretKey();

    String getAppId();

    String getFallbackValue();

    String getHostName();

    String getAppKey();

    String getBaseUrl();

    /**
     * Returns the Application, which gives callers a context that lasts as long as the process.
     */
    Application getApplicationContext();

    String getAuthToken();

    String getChannelName();

    String getVersionName();

    int getMinVersionCode();

    String getDeviceId();

    String getSignature();

    String getPackageName();

    /**
     * The byte count is an int, so it can be at most about 2 GiB.
     */
    int getMaxCacheBytes();

    String getUserAgent();

    String getMetaValue();

    String getReferrer();

    String getRegion();

    String getLanguage();

    String getCountry();

    String getOperator();

    String getNetworkType();

    /**
     * Unlike the int and long getters, this returns a boxed Float, so callers have to allow for
     * null.
     */
    Float getScale();

    /**
     * The value is a long because a millisecond duration passes the int range after about 24.8
     * days.
     */
    long getCacheDurationMillis();

    String getDeviceModel();

    String getOsVersion();

    String getSdkVersion();

    String getBrand();

    String getTopicId();

    String getSource();

    String getMedium();

    String getCampaign();

    String getAdUnit();

    String getPlacement();

    String getFormat();

    String getTheme();

    String getLocale();

    String getTimezone();

    String getSessionId();

    String getUserId();

    String getVisitorId();

    String getRequestId();

    String getTraceId();

    String getSpanId();

    String getParentId();

    String getCorrelationId();

    String getOrigin();

    String getReferrerUrl();

    String getBuildTag();

    String getProvider();

    String getSecret();

    String getEndpoint();

    int getRetryCount();

    String getAccount();

    String getPassword();

    String getServerName();

    String getRegionCode();

    String getClientId();

    String getClientSecret();

    String getScope();

    String getAudience();

    String getIssuer();

    String getRealm();

}
