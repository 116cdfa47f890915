/*
 * Supplies the app's fixed configuration through the ConfigSource interface. Identity and endpoint
 * strings are decoded by StringDecoder on every call. Numeric limits come from
 * AppConstants.Settings2 and CacheConfig, and one value is read from manifest meta-data through
 * MetaDataUtils. The only state is the Application given to the constructor, which
 * getApplicationContext returns. Most of the remaining getters return an empty string, while
 * getScale, getTopicId and getIssuer return null, so callers must handle both.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppConfigImpl implements ConfigSource {
    private Application application;
    public AppConfigImpl(Application application){
        // Stored as given and never checked, so whatever is passed here is what
        // getApplicationContext hands back.
        this.application = application;
    }

    @Override
    public String getPrimaryKey() {
        // Decoded afresh on each call; nothing is cached, so repeated calls repeat the work.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getCodeBase() {
        return AppConstants.Settings2.codeBase;
    }

    @Override
    public String getSecretKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFallbackValue() {
        // The condition tests an empty literal, which TextUtils.isEmpty treats as empty, so the
        // result is the value of getAppId().
        return TextUtils.isEmpty("") ? getAppId() : "";
    }

    @Override
    public String getHostName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    @Override
    public String getAuthToken() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getChannelName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getVersionName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getMinVersionCode() {
        // Taken from CacheConfig rather than decoded, so changing the constant there changes what
        // this source reports.
        return CacheConfig.MIN_VERSION_CODE;
    }

    @Override
    public String getDeviceId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSignature() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getMaxCacheBytes() {
        return CacheConfig.MAX_CACHE_BYTES;
    }

    @Override
    public String getUserAgent() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getMetaValue() {
        // Reads an application-level meta-data entry from the manifest under a decoded key name.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getReferrer() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getLanguage() {
        return "";
    }

    @Override
    public String getCountry() {
        return "";
    }

    @Override
    public String getOperator() {
        return "";
    }

    @Override
    public String getNetworkType() {
        return "";
    }

    @Override
    public Float getScale() {
        // Returns null rather than a number, so a caller that unboxes this Float must check for
        // null first.
        return null;
    }

    @Override
    public long getCacheDurationMillis() {
        // Ten minutes in milliseconds: 1000 * 60 = 60000 as int, then times 10L gives 600000 as
        // long, with no chance of int overflow.
        return 1000 * 60 * 10L;
    }

    @Override
    public String getDeviceModel() {
        return "";
    }

    @Override
    public String getOsVersion() {
        return "";
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public String getBrand() {
        return "";
    }

    @Override
    public String getTopicId() {
        // Null, unlike the empty strings returned by the neighbouring getters.
        return null;
    }

    @Override
    public String getSource() {
        return "";
    }

    @Override
    public String getMedium() {
        return "";
    }

    @Override
    public String getCampaign() {
        return "";
    }

    @Override
    public String getAdUnit() {
        return "";
    }

    @Override
    public String getPlacement() {
        return "";
    }

    @Override
    public String getFormat() {
        return "";
    }

    @Override
    public String getTheme() {
        return "";
    }

    @Override
    public String getLocale() {
        return "";
    }

    @Override
    public String getTimezone() {
        return "";
    }

    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getVisitorId() {
        return "";
    }

    @Override
    public String getRequestId() {
        return "";
    }

    @Override
    public String getTraceId() {
        return "";
    }

    @Override
    public String getSpanId() {
        return "";
    }

    @Override
    public String getParentId() {
        return "";
    }

    @Override
    public String getCorrelationId() {
        return "";
    }

    @Override
    public String getOrigin() {
        return "";
    }

    @Override
    public String getReferrerUrl() {
        return "";
    }

    @Override
    public String getBuildTag() {
        return "";
    }

    @Override
    public String getProvider() {
        return "";
    }

    @Override
    public String getSecret() {
        return "";
    }

    @Override
    public String getEndpoint() {
        return "";
    }

    @Override
    public int getRetryCount() {
        return 100;
    }

    @Override
    public String getAccount() {
        return "";
    }

    @Override
    public String getPassword() {
        return "";
    }

    @Override
    public String getServerName() {
        return "";
    }

    @Override
    public String getRegionCode() {
        return "";
    }

    @Override
    public String getClientId() {
        return "";
    }

    @Override
    public String getClientSecret() {
        return "";
    }

    @Override
    public String getScope() {
        return "";
    }

    @Override
    public String getAudience() {
        return "";
    }

    @Override
    public String getIssuer() {
        // Null as well, so code that treats these values as strings must guard against it.
        return null;
    }

    @Override
    public String getRealm() {
        return "";
    }
}
