package unnamed;

import java.util.List;

import org.json.JSONObject;

public class DocumentSettings extends AdStateBase {
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_HIGH = 2;
    public static final int LEVEL_NONE = 0;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int MODE_SECOND = 2;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIRST = 1;
    public static final int NO_VALUE = -1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int DEFAULT_VALUE = 0;
    public static final int FLAG_ONE = 1;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIRST = 1;
    public static final String KEY_PRIMARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TERTIARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    private double amount;
    private String label;
    private String crowdName;
    private String adPosNameCache;
    private String contactEmail;
    private Long expiryTime;
    private int selectedIndex;
    private long elapsedBase;
    private String departmentName;
    private String description;
    private String adPosDetail;
    private String adPosType;
    private boolean enabled;
    private int pageSize;
    private boolean pinned;
    private String adPosTitle;
    private Boolean enabledOverride;
    private String accountId;
    private String configId;
    private boolean visible;
    private Double weight;
    private String caption;
    private String adCrowdKey;
    private String author;
    private String category;
    private String cacheKey;
    private String subtitle;
    private long startUptime;
    private String content;
    private String adPosNameKey;
    private JSONObject payload;
    private boolean active;
    private String bannerText;
    private String crowdId;
    private long deadline;
    private int depth;
    private String regionCode;
    private String adPosTag;
    private String cacheScope;
    private int batchSize;
    private String fileName;
    private int ecpmCount;
    private int startIndex;
    private int maxValue;
    private String sourceId;
    private String lastError;
    private int autoStrategyType;
    private int count;
    private String header;
    private String agent;
    private String host;
    private String adPosId;
    private String account;
    private String editor;
    private long baseTime;
    private String channelName;
    private long graceDeadline;
    private String adPosLabel;
    private List<String> headers;
    private int cacheTtl;
    private String adPosPath;
    private String summary;
    private int endIndex;
    private String detail;
    private String displayName;
    private int connectTimeout;
    private String adCrowdName;
    private String alias;
    private int position;
    private boolean muted;
    @Deprecated
    private String legacyAlias;
    private String adPosAlias;
    private List<String> entries;
    private String owner;
    private String crowdAlias;
    private String adPosTypeName;
    private double scale;
    private String configLabel;
    private Boolean approved;
    private long lastCheckTime;
    private Boolean cachedFlag;
    private long duration;
    private long recordId = -1L;
    private double marginRatio = -1.0;
    private double discountRate = -1.0;
    private double minimum = -1.0;
    private double upperBound = -1.0;
    private int attemptCount = 0;
    private int bufferIndex = -1;
    private boolean defaultEnabled = RuntimeFlags.isEnabled();

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = StringCodec.decode(new byte[]{}, new byte[]{}) + getDisplayName()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getCount()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdCrowdName()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getHost()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getStatus()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getType()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAmount()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getScale()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getMode()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getConfigId()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getBatchSize()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getExpiryTime()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAlias()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getCachedFlag()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getConfigLabel()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + isVisible()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdPosNameKey()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getCacheTtl()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getDetail()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getChannelName()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getLevel()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getHeader()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getPriority()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getMinimum()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getApproved()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getState()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getSource()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdPosDetail()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAccountId()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getFormat()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getStyle()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getVersion()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getPayload()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAuthor()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + isEnabled()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getLegacyAlias()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + isMuted()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdPosPath()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getRecordId()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getEndIndex()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getCaption()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getCrowdName()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdPosTitle()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getRegionCode()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getGraceDeadline()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getSourceId()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getBaseTime()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAttemptCount()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdPosType()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getGroup()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getTier()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getHeaders()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getEntries()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getCacheKey()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getRank()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getTag()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getSlot()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getScene()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getOrientation()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getStartIndex()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getLayout()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getEnabledOverride()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAccount()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getDeadline()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getUpperBound()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getPageSize()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + isPinned()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getEditor()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getLabel()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + isActive()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getDepartmentName()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getElapsedBase()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getSummary()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getBannerText()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getStartUptime()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getBufferIndex()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getSelectedIndex()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdPosNameCache()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getFileName()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getWeight()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getCrowdAlias()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getConnectTimeout()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getDescription()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getCategory()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getDiscountRate()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getDuration()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getSubtitle()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getLastError()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdPosAlias()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdPosId()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAgent()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdCrowdKey()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdPosTag()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getContent()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getCacheScope()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getDepth()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getOwner()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAutoStrategyType()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getMaxValue()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getEcpmCount()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + isDefaultEnabled()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdPosTypeName()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getContactEmail()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdPosLabel()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getCrowdId()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getPosition()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getMarginRatio()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + getLastCheckTime()
                + StringCodec.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971273L) {
            System.out.println(l
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
