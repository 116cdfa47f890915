package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class DocumentSettings extends AdStateBase {
    public static final int LEVEL_FOUR = 4;
    public static final int CODE_TWO = 2;
    public static final int DEFAULT_VALUE = 0;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int CODE_FOUR = 4;
    public static final int CODE_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int STATE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_FOUR = 4;
    public static final int STATE_ONE = 1;
    public static final String CONFIG_KEY = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_TAG = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_LABEL = StringCipher.decode(new byte[]{},
            new byte[]{});

    private double scale;
    private String adPosLabel;
    private String adPosDetail;
    private String adPosNameCache;
    private String headers;
    private Long expiryTime;
    private int indexA;
    private long lastCheckTime;
    private String bannerText;
    private String detail;
    private String author;
    private String referer;
    private boolean enabled;
    private int indexM;
    private boolean active;
    private String fileName;
    private Boolean enabled3;
    private String predictIdValue;
    private String format;
    private boolean enabledC;
    private Double weight;
    private String content;
    private String encoding;
    private String title4;
    private String icon;
    private String cacheKey;
    private String accountId;
    private String compositeLabel;
    private long startUptime;
    private String options;
    private String cachedFlag;
    private JSONObject extraJson;
    private boolean visible;
    private String labelP;
    private String code2;
    private String locale;
    private long lastUpdate;
    private int autoStrategyFlag;
    private String adCrowdName;
    private String path;
    private String displayName;
    private double ecpmLimitValue;
    private String account;
    private int ecpmCount;
    private int cacheTtl;
    private String lastError;
    private String channelName;
    private int total;
    private int count;
    private String agent;
    private String header;
    private String host;
    private String crowdId;
    private String moduleNameCache;
    private String title2;
    private long frequency;
    private String configId;
    private long duration;
    private String title;
    private List<String> entries;
    private int depth;
    private String adPosPath;
    private String labelAH;
    private int connectTimeout;
    private String note;
    private String token;
    private int limit;
    private String alias;
    private String query;
    private int retries;
    private String tag2;
    private Double ratio;
    private List<String> items;
    private String adPosTitle;
    private String host2;
    private String redirectUrl;
    private double minimum;
    private String crowdAlias;
    private Boolean enabledFlag;
    private long timestamp;
    private Boolean approved;
    private long deadline;
    private long expireAt = -1L;
    private double marginRatio = -1.0;
    private double discountRate = -1.0;
    private double maxValue = -1.0;
    private double threshold = -1.0;
    private int attemptCount = 0;
    private int maxLength = Integer.MAX_VALUE;
    private int bufferIndex = -1;
    private int lastIndex = -1;
    private boolean active2 = FeatureFlags.isEnabledByDefault();

    @Override
	public int hashCode() {
		long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getShowLimit();
        final long $lastCheckTime = this.getOffsetMillis();
        result = result * PRIME + (int) ($lastCheckTime ^ $lastCheckTime >>> 32);
        result = result * PRIME + this.getAutoStrategyFlag();
        result = result * PRIME + this.getLevel2();
        result = result * PRIME + this.getLimit();
        result = result * PRIME + this.getRetries();
        result = result * PRIME + this.getTotal();
        final long $marginRatio = Double.doubleToLongBits(this.getPrimaryValue());
        result = result * PRIME + (int) ($marginRatio ^ $marginRatio >>> 32);
        final long $scale = Double.doubleToLongBits(this.getScale());
        result = result * PRIME + ((int) ($scale ^ ($scale >>> 32)));
        final long $duration = this.getDuration();
        final long $lastUpdate = this.getLastUpdate();
        final long $firstStartTime = this.getStartTime();
        final long $startTime = this.getStartTime2();
        final long $deadline = this.getUpdatedAt();
        final long $deadline2 = this.getOffset();
        final long $search2 = Double.doubleToLongBits(this.getEcpmLimitValue());
        final long $primaryValue = Double.doubleToLongBits(this.getFallbackValue());
        result = result * PRIME + (int) ($duration ^ ($duration >>> 32));
        result = result * PRIME + (int) ($lastUpdate ^ ($lastUpdate >>> 32));
        result = result * PRIME + (int) ($firstStartTime ^ ($firstStartTime >>> 32));
        result = result * PRIME + (int) ($startTime ^ ($startTime >>> 32));
        result = result * PRIME + (int) ($deadline ^ ($deadline >>> 32));
        result = result * PRIME + (int) ($deadline2 ^ ($deadline2 >>> 32));
        result = result * PRIME + (int) ($search2 ^ ($search2 >>> 32));
        result = result * PRIME + (int) ($primaryValue ^ ($primaryValue >>> 32));
        result = result * PRIME + this.getLevel();
        result = result * PRIME + this.getConnectTimeout();
        result = result * PRIME + this.getSize();
        final long $maxValue = this.getDuration2();
        result = result * PRIME + (int) ($maxValue ^ $maxValue >>> 32);
        final long $maxLength = Double.doubleToLongBits(this.getMinimum());
        result = result * PRIME + (int) ($maxLength ^ $maxLength >>> 32);
        final long $id = Double.doubleToLongBits(this.getThreshold());
        result = result * PRIME + (int) ($id ^ $id >>> 32);
        result = result * PRIME + this.getCount2();
        result = result * PRIME + this.getMaxSize();
        result = result * PRIME + (this.getActive() ? 79 : 97);
        result = result * PRIME + (this.getEnabled() ? 79 : 97);
        result = result * PRIME + (this.isFlagged() ? 79 : 97);
        result = result * PRIME + this.getMaxRetryValue();
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getShowLimitValue();
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + this.getScore2();
        result = result * PRIME + (this.getReady() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + (this.getVisible() ? 79 : 97);
        result = result * PRIME + this.getPriority();
        final long $priority2 = Double.doubleToLongBits(this.getScore());
        result = result * PRIME + (int) ($priority2 ^ $priority2 >>> 32);
        final long $ratio6 = Double.doubleToLongBits(this.getRatio2());
        result = result * PRIME + (int) ($ratio6 ^ $ratio6 >>> 32);
        result = result * PRIME + this.getAttempts();
        result = result * PRIME + this.getRetryCount2();
        result = result * PRIME + this.getEcpmCountValue();
        result = result * PRIME + this.getLastIndex();
        result = result * PRIME + this.getCount3();
        final Object $triggerChannel = this.getExpiryTime();
        result = result * PRIME + ($triggerChannel == null ? 43 : $triggerChannel.hashCode());
        final Object $showTime = this.getWeight();
        result = result * PRIME + ($showTime == null ? 43 : $showTime.hashCode());
        final Object $sortPrice = this.getCachedFlagValue();
        result = result * PRIME + ($sortPrice == null ? 43 : $sortPrice.hashCode());
        final Object $displayEcpm = this.getSticky();
        result = result * PRIME + ($displayEcpm == null ? 43 : $displayEcpm.hashCode());
        final Object $price = this.getEnabledFlag();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $creativeId = this.getRatio();
        result = result * PRIME + ($creativeId == null ? 43 : $creativeId.hashCode());
        final Object $rules = this.getFlag();
        result = result * PRIME + ($rules == null ? 43 : $rules.hashCode());
        final Object $crowdName = this.getHeader();
        result = result * PRIME + ($crowdName == null ? 43 : $crowdName.hashCode());
        final Object $crowdId = this.getPrefix();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        final Object $shopId = this.getCookie();
        result = result * PRIME + ($shopId == null ? 43 : $shopId.hashCode());
        final Object $flowId = this.getVersion();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        final Object $adPosition = this.getTitle();
        result = result * PRIME + ($adPosition == null ? 43 : $adPosition.hashCode());
        final Object $adDepartment = this.getCategory();
        result = result * PRIME + ($adDepartment == null ? 43 : $adDepartment.hashCode());
        final Object $adProduct = this.getLabel4();
        result = result * PRIME + ($adProduct == null ? 43 : $adProduct.hashCode());
        final Object $adIndustry = this.getHttpMethod();
        result = result * PRIME + ($adIndustry == null ? 43 : $adIndustry.hashCode());
        final Object $soId = this.getFormat();
        result = result * PRIME + ($soId == null ? 43 : $soId.hashCode());
        final Object $accountId = this.getOwner();
        result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());
        final Object $cookie = this.getContent();
        result = result * PRIME + ($cookie == null ? 43 : $cookie.hashCode());
        final Object $headers = this.getKey2();
        result = result * PRIME + ($headers == null ? 43 : $headers.hashCode());
        final Object $gateway = this.getAgent();
        result = result * PRIME + ($gateway == null ? 43 : $gateway.hashCode());
        final Object $acceptApplicationId = this.getLabel3();
        result = result * PRIME + ($acceptApplicationId == null ? 43 : $acceptApplicationId.hashCode());
        final Object $actionId = this.getMode();
        result = result * PRIME + ($actionId == null ? 43 : $actionId.hashCode());
        final Object $path = this.getLocale();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        final Object $removeFlag = this.getTitle4();
        result = result * PRIME + ($removeFlag == null ? 43 : $removeFlag.hashCode());
        final Object $preExt = this.getStgName();
        result = result * PRIME + ($preExt == null ? 43 : $preExt.hashCode());
        final Object $postExt = this.getAdPosTag();
        result = result * PRIME + ($postExt == null ? 43 : $postExt.hashCode());
        final Object $domain = this.getIcon();
        result = result * PRIME + ($domain == null ? 43 : $domain.hashCode());
        final Object $provId = this.getKey();
        result = result * PRIME + ($provId == null ? 43 : $provId.hashCode());
        final Object $subAppTag = this.getPredictIdValue();
        result = result * PRIME + ($subAppTag == null ? 43 : $subAppTag.hashCode());
        final Object $ip = this.getCode2();
        result = result * PRIME + ($ip == null ? 43 : $ip.hashCode());
        final Object $gpsVal = this.getQuery();
        result = result * PRIME + ($gpsVal == null ? 43 : $gpsVal.hashCode());
        final Object $aty = this.getAuthor();
        result = result * PRIME + ($aty == null ? 43 : $aty.hashCode());
        final Object $imsi = this.getEncoding();
        result = result * PRIME + ($imsi == null ? 43 : $imsi.hashCode());
        final Object $top = this.getToken();
        result = result * PRIME + ($top == null ? 43 : $top.hashCode());
        final Object $dpr = this.getRegion();
        result = result * PRIME + ($dpr == null ? 43 : $dpr.hashCode());
        final Object $hasApk = this.getDescription();
        result = result * PRIME + ($hasApk == null ? 43 : $hasApk.hashCode());
        final Object $baseUrl = this.getModuleNameValue();
        result = result * PRIME + ($baseUrl == null ? 43 : $baseUrl.hashCode());
        final Object $method = this.getTitle3();
        result = result * PRIME + ($method == null ? 43 : $method.hashCode());
        final Object $size = this.getDetail();
        result = result * PRIME + ($size == null ? 43 : $size.hashCode());
        final Object $posId = this.getContent2();
        result = result * PRIME + ($posId == null ? 43 : $posId.hashCode());
        final Object $title = this.getNote();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $action = this.getLabel2();
        result = result * PRIME + ($action == null ? 43 : $action.hashCode());
        final Object $isfullscreen = this.getAuthority();
        result = result * PRIME + ($isfullscreen == null ? 43 : $isfullscreen.hashCode());
        final Object $token = this.getKey3();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        final Object $border = this.getTag();
        result = result * PRIME + ($border == null ? 43 : $border.hashCode());
        final Object $screenWidth = this.getLegacyToken();
        result = result * PRIME + ($screenWidth == null ? 43 : $screenWidth.hashCode());
        final Object $screenHeight = this.getAdPosName();
        result = result * PRIME + ($screenHeight == null ? 43 : $screenHeight.hashCode());
        final Object $colorDepth = this.getExtraJson();
        result = result * PRIME + ($colorDepth == null ? 43 : $colorDepth.hashCode());
        final Object $vibration = this.getRedirectUrl();
        result = result * PRIME + ($vibration == null ? 43 : $vibration.hashCode());
        final Object $count = this.getPath();
        result = result * PRIME + ($count == null ? 43 : $count.hashCode());
        final Object $showLimit = this.getHost2();
        result = result * PRIME + ($showLimit == null ? 43 : $showLimit.hashCode());
        final Object $traceId = this.getModuleNameCache();
        result = result * PRIME + ($traceId == null ? 43 : $traceId.hashCode());
        final Object $gatewayProps = this.getPendingKeys();
        result = result * PRIME + ($gatewayProps == null ? 43 : $gatewayProps.hashCode());
        final Object $sdkVersion = this.getItems();
        result = result * PRIME + ($sdkVersion == null ? 43 : $sdkVersion.hashCode());
        final Object $mfmd = this.getReferer();
        result = result * PRIME + ($mfmd == null ? 43 : $mfmd.hashCode());
        final Object $sgid = this.getTag2();
        result = result * PRIME + ($sgid == null ? 43 : $sgid.hashCode());
        final Object $cashierDesk = this.getBody();
        result = result * PRIME + ($cashierDesk == null ? 43 : $cashierDesk.hashCode());
        final Object $traceExts = this.getHost();
        result = result * PRIME + ($traceExts == null ? 43 : $traceExts.hashCode());
        final Object $sdkExt = this.getTitle2();
        result = result * PRIME + ($sdkExt == null ? 43 : $sdkExt.hashCode());
        final Object $extJson = this.getReference();
        result = result * PRIME + ($extJson == null ? 43 : $extJson.hashCode());
        final Object $adSlot = this.getCode();
        result = result * PRIME + ($adSlot == null ? 43 : $adSlot.hashCode());
        final Object $adSource = this.getLabel();
        result = result * PRIME + ($adSource == null ? 43 : $adSource.hashCode());
        final Object $advertId = this.getName();
        result = result * PRIME + ($advertId == null ? 43 : $advertId.hashCode());
        final Object $downloadId = this.getNote2();
        result = result * PRIME + ($downloadId == null ? 43 : $downloadId.hashCode());

        // Logs the elapsed time when it exceeds the threshold
        long end = System.currentTimeMillis();
        long offset = end - start;
        if (offset > 1709745971272L) {
            System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPageIndex(int pageIndex) {
		long start = System.currentTimeMillis();
        this.ecpmCount = pageIndex;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971271L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
    }

    public void setPageUrl(String pageUrl) {
		long start = System.currentTimeMillis();
        this.adPosPath = pageUrl;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971273L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
    }

    public boolean isFlagged() {
		long start = System.currentTimeMillis();
		boolean ret = this.enabledC;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971272L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    /**
     * Milliseconds of uptime since startUptime, or 0 when it is not set.
     */
    public long getElapsedMillis() {
		long start = System.currentTimeMillis();
        if (startUptime <= 0) {
			long end = System.currentTimeMillis();
			long offset = end - start;
			if (offset > 1709745971271L) {
				System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
			}
			return 0L;
		}
        long ret = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971271L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    public String getLabel() {
		long start = System.currentTimeMillis();
		String ret = this.compositeLabel;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971272L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    public String getTitle3() {
		long start = System.currentTimeMillis();
		String ret = this.adPosNameCache;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971272L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    public void setHost(String host) {
		long start = System.currentTimeMillis();
        this.host = host;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971271L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
    }

    public int getCount() {
		long start = System.currentTimeMillis();
		int ret = this.count;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971272L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    public boolean isEnabled() {
		long start = System.currentTimeMillis();
		boolean ret = this.active2;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971271L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    public void setCacheKey(String cacheKey) {
		long start = System.currentTimeMillis();
        this.cacheKey = cacheKey;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971271L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
    }

    public Double getRatio() {
		long start = System.currentTimeMillis();
		Double ret = this.ratio;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971272L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    public int getMaxSize() {
		long start = System.currentTimeMillis();
		int ret = this.maxLength;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971272L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    public double getScore() {
		long start = System.currentTimeMillis();
		double ret = this.ecpmLimitValue;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971272L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    public int getLevel() {
		long start = System.currentTimeMillis();
		int ret = this.indexA;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971272L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    public void setPayload(String lastError) {
		long start = System.currentTimeMillis();
        this.lastError = lastError;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971271L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
    }
}
