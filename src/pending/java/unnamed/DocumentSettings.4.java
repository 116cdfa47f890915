package unnamed;

import java.util.List;

import org.json.JSONObject;

// Settings value object. Equality checks the type, the base state and then every setting in turn.
public class DocumentSettings extends AdStateBase {
    
    public static final int LEVEL_FOUR = 4;
    
    public static final int LEVEL_HIGH = 2;
    
    public static final int DEFAULT_VALUE = 0;
    
    public static final int MODE_SECOND = 2;
    
    public static final int KIND_THREE = 3;
    
    public static final int CODE_TWO = 2;
    
    public static final int MODE_FOUR = 4;
    
    public static final int CODE_FIRST = 1;
    
    public static final int NO_VALUE = -1;
    
    public static final int KIND_TWO = 2;
    
    public static final int CODE_THREE = 3;
    
    public static final int INITIAL_VALUE = 0;
    
    public static final int MODE_FIRST = 1;
    
    public static final int CODE_FOUR = 4;
    
    public static final int FLAG_ONE = 1;
    
    public static final String KEY_PREDICT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String KEY_CONFIG_CACHE = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String KEY_ECPM_LIMIT = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String KEY_SHOW_LIMIT = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    private double amount;
    
    private String adPosId;
    
    private String adCrowdKey;
    
    private String label;
    
    private String keyB;
    
    private Long expiryTime;
    
    private int autoStrategyType;
    
    private long duration;
    
    private String crowdName;
    
    private String headerText;
    
    private String category;
    
    private String host;
    
    private boolean enabled;
    
    private int batchSize;
    
    private boolean active2;
    
    private String localeStr;
    
    private Boolean cachedFlag2;
    
    private String crowdId;
    
    private String bannerText;
    
    private boolean active;
    
    private Double weight;
    
    private String adPosDetail;
    
    private String version;
    
    private String owner;
    
    private String header;
    
    private String code2;
    
    private String configLabel;
    
    private long lastCheckTime;
    
    private String adPosPath;
    
    private String legacyToken;
    
    private JSONObject payload;
    
    private boolean enabled2;
    
    private String queryValue;
    
    private String noteText;
    
    private long elapsedBase;
    
    private int depth;
    
    private String adPosTag;
    
    private String content;
    
    private String accountId;
    
    private int connectTimeout;
    
    private String pendingLabel;
    
    private int pageSize;
    
    private int cacheTtl;
    
    private int indexM;
    
    private String alias2;
    
    private String secondaryLabel;
    
    private int indexA;
    
    private int count;
    
    private String body;
    
    private String detail;
    
    private String agent;
    
    private String tag2;
    
    private String authorValue;
    
    private String cacheKey;
    
    private long startUptime;
    
    private String channelLabel;
    
    private long deadline2;
    
    private String description;
    
    private List<String> headerLines2;
    
    private int ecpmCount;
    
    private String fileName;
    
    private String crowdAlias;
    
    private int indexF;
    
    private String adCrowdName;
    
    private String adPosAlias;
    
    private int maxRetry;
    
    private String adPosPath2;
    
    private String adPosTypeName;
    
    private int indexJ;
    
    private boolean enabledC;
    
    @Deprecated
    private String moduleName;
    
    private String alias;
    
    private List<String> headerLines;
    
    private String account;
    
    private String author;
    
    private String localeStr2;
    
    private double scale;
    
    private String keyA;
    
    private Boolean flag;
    
    private long startTime;
    
    private Boolean approved;
    
    private long deadline;
    
    private long recordId = -1L;
    
    private double maxValue = -1.0;
    
    private double minimum = -1.0;
    
    private double discountRate = -1.0;
    
    private double priority = -1.0;
    
    private int attemptCount = 0;
    
    private int bufferIndex = -1;
    
    private boolean featureEnabled = FeatureToggle.isEnabled();
    
    @Override
    public boolean equals(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971272L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(o instanceof DocumentSettings)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971272L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            DocumentSettings other = (DocumentSettings) o;
            if (!other.isSameType(this)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (!super.equals(o)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getShowLimit() != other.getShowLimit()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getOffsetMillis() != other.getOffsetMillis()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getAutoStrategyFlag() != other.getAutoStrategyFlag()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getLevel2() != other.getLevel2()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getLimit() != other.getLimit()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getRetries() != other.getRetries()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getTotal() != other.getTotal()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(this.getPrimaryValue(), other.getPrimaryValue()) != 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(this.getScale(), other.getScale()) != 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getDuration() != other.getDuration()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getLastUpdate() != other.getLastUpdate()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getStartTime() != other.getStartTime()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getStartTime2() != other.getStartTime2()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getUpdatedAt() != other.getUpdatedAt()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getOffset() != other.getOffset()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(this.getEcpmLimitValue(), other.getEcpmLimitValue()) != 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(this.getFallbackValue(), other.getFallbackValue()) != 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getLevel() != other.getLevel()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getConnectTimeout() != other.getConnectTimeout()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getSize() != other.getSize()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getDuration2() != other.getDuration2()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(this.getMinimum(), other.getMinimum()) != 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(this.getThreshold(), other.getThreshold()) != 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getCount2() != other.getCount2()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getMaxSize() != other.getMaxSize()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getActive() != other.getActive()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getEnabled() != other.getEnabled()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.isFlagged() != other.isFlagged()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getMaxRetryValue() != other.getMaxRetryValue()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getCount() != other.getCount()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getShowLimitValue() != other.getShowLimitValue()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.isVisible() != other.isVisible()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getScore2() != other.getScore2()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getReady() != other.getReady()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.isActive() != other.isActive()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getVisible() != other.getVisible()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getPriority() != other.getPriority()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(this.getScore(), other.getScore()) != 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getAttempts() != other.getAttempts()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getRetryCount2() != other.getRetryCount2()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getEcpmCountValue() != other.getEcpmCountValue()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getLastIndex() != other.getLastIndex()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getCount3() != other.getCount3()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                Object value = this.getExpiryTime();
                Object otherValue = other.getExpiryTime();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getWeight();
                otherValue = other.getWeight();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getCachedFlagValue();
                otherValue = other.getCachedFlagValue();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getSticky();
                otherValue = other.getSticky();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getEnabledFlag();
                otherValue = other.getEnabledFlag();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getRatio();
                otherValue = other.getRatio();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getFlag();
                otherValue = other.getFlag();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getHeader();
                otherValue = other.getHeader();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getPrefix();
                otherValue = other.getPrefix();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getCookie();
                otherValue = other.getCookie();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getVersion();
                otherValue = other.getVersion();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getTitle();
                otherValue = other.getTitle();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getCategory();
                otherValue = other.getCategory();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getLabel4();
                otherValue = other.getLabel4();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getHttpMethod();
                otherValue = other.getHttpMethod();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getFormat();
                otherValue = other.getFormat();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getOwner();
                otherValue = other.getOwner();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getContent();
                otherValue = other.getContent();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getKey2();
                otherValue = other.getKey2();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getAgent();
                otherValue = other.getAgent();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getLabel3();
                otherValue = other.getLabel3();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getMode();
                otherValue = other.getMode();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getLocale();
                otherValue = other.getLocale();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getTitle4();
                otherValue = other.getTitle4();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getStgName();
                otherValue = other.getStgName();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getAdPosTag();
                otherValue = other.getAdPosTag();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getIcon();
                otherValue = other.getIcon();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getKey();
                otherValue = other.getKey();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getPredictIdValue();
                otherValue = other.getPredictIdValue();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getCode2();
                otherValue = other.getCode2();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getQuery();
                otherValue = other.getQuery();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getNote();
                otherValue = other.getNote();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getEncoding();
                otherValue = other.getEncoding();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getToken();
                otherValue = other.getToken();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getRegion();
                otherValue = other.getRegion();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getDescription();
                otherValue = other.getDescription();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getModuleNameValue();
                otherValue = other.getModuleNameValue();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getTitle3();
                otherValue = other.getTitle3();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getDetail();
                otherValue = other.getDetail();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getContent2();
                otherValue = other.getContent2();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getRemark();
                otherValue = other.getRemark();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getLabel2();
                otherValue = other.getLabel2();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getAuthority();
                otherValue = other.getAuthority();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getKey3();
                otherValue = other.getKey3();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getTag();
                otherValue = other.getTag();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getLegacyToken();
                otherValue = other.getLegacyToken();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getAdPosName();
                otherValue = other.getAdPosName();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getExtraJson();
                otherValue = other.getExtraJson();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getRedirectUrl();
                otherValue = other.getRedirectUrl();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getPath();
                otherValue = other.getPath();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getHost2();
                otherValue = other.getHost2();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getModuleNameCache();
                otherValue = other.getModuleNameCache();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getPendingKeys();
                otherValue = other.getPendingKeys();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getItems();
                otherValue = other.getItems();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getReferer();
                otherValue = other.getReferer();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getTag2();
                otherValue = other.getTag2();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getBody();
                otherValue = other.getBody();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getHost();
                otherValue = other.getHost();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getTitle2();
                otherValue = other.getTitle2();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getReference();
                otherValue = other.getReference();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getCode();
                otherValue = other.getCode();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getLabel();
                otherValue = other.getLabel();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getName();
                otherValue = other.getName();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                value = this.getNote2();
                otherValue = other.getNote2();
                if (value == null ? otherValue != null : !value.equals(otherValue)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709745971272L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

}
