package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DocumentSettings extends AdStateBase {
    public static final int FLAG_ONE = 1;
    public static final int KIND_THREE = 3;
    public static final int MODE_FOURTH = 4;
    public static final int KIND_TWO = 2;
    public static final int MODE_OFF = 0;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    public static final int MODE_FIRST = 1;
    public static final int CODE_THREE = 3;
    public static final int CODE_TWO = 2;
    public static final int FLAG_TWO = 2;
    public static final int KIND_FOUR = 4;
    public static final int KIND_NONE = 0;
    public static final int KIND_ONE = 1;
    public static final int LEVEL_UNSET = -1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int CODE_NONE = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_FOUR = 4;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_ONE = 1;
    public static final String TEXT_ALPHA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_BETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_GAMMA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_DELTA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_EPSILON = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_ZETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_ETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_THETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_IOTA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KAPPA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_LAMBDA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_MU = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_NU = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_XI = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_OMICRON = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double weightValue;
    private String extraInfo;
    private String sourceName;
    private String sessionId;
    private String requestId;
    private Long reportTime;
    private int loadCount;
    private int showCount;
    private long loadTime;
    private String moduleName;
    private String bidPrice;
    private String adSource;
    private String adType;
    private int priority;
    private boolean preload;
    private int retryCount;
    private boolean bidding;
    private String adPosTitle;
    private Boolean enabled3;
    private String positionName;
    private String positionKey;
    private boolean cachedFlag;
    private Double predictEcpm;
    private String groupId;
    private String stgName;
    private String groupName;
    private String glideUrl;
    private String crowdName;
    private String typeKey;
    private String typeName;
    private String displayName;
    private int displayLimit;
    private long startUptime;
    private String strategyKey;
    private String channel;
    private JSONObject payload;
    private boolean algStrategy;
    private String sourceType;
    private String sourceKey;
    private String crowdId;
    private long requestTime;
    private int bidType;
    private String unitId;
    private boolean configFromCache;
    private String adPosTag;
    private String unitName;
    private String configText;
    private double ecpm;
    private int batchSize;
    private String extraKey;
    private String mediaIdSource;
    private int stepIndex;
    private int positionIndex;
    private int autoStrategyFlag;
    private String predictId;
    private String predictionId;
    private int autoStrategyType;
    private int fillLimit;
    private String subtitle;
    private String agent;
    private String remark;
    private String storeKey;
    private String account;
    private String configLabel;
    private long baseTime;
    private int ecpmLimit;
    private String strategyName;
    private long deadline2;
    private String label;
    private List<String> pluginList;
    private double scale;
    private int tryCount;
    private String configSource;
    private String compositeKey;
    private int maxAttempts;
    private String configIcon;
    private String configTitle;
    private int maxRetries;
    private String parentTypeId;
    private String parentTypeName;
    private String parentTypeKey;
    private int indexM;
    private boolean active3;
    @Deprecated
    private String legacyAlias;
    private String positionAlias;
    private Double ratio;
    private List<String> predictEcpmKeys;
    private String crowdAlias;
    private String useLocalStgReason;
    private String strategyAlias;
    private String stgState;
    private double ecpmMaxValue;
    private String groupKey;
    private Boolean approved;
    private long cacheTtl;
    private Boolean cachedFlag2;
    private long deadline;
    private long sequenceId = -1L;
    private double marginRatio = -1.0;
    private double discountRate = -1.0;
    private double minimumPrice = -1.0;
    private double maximumPrice = -1.0;
    private int fillCount = 0;
    private int ecpmLimitValue = Integer.MAX_VALUE;
    private int bufferIndex = -1;
    private int autoStrategyValue = -1;
    private Boolean headerLoaded = null;
    private boolean active2 = PositionConfigManager.isConfigEnabled();

    // Every method times itself and prints only when the elapsed time exceeds a very large threshold.
    public static DocumentSettings fromPositionConfig(PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        DocumentSettings settings = new DocumentSettings();
        settings.setAppKey(positionConfigBean.getCpAdPosId());
        settings.setPlacementId(positionConfigBean.getVAdPosId());
        settings.setBidPrice(positionConfigBean.getVadPosName());
        settings.setSourceId(positionConfigBean.getAdPosName());
        settings.setAdPositionType(positionConfigBean.getAdPositionType());
        settings.setConfigValue(positionConfigBean.getAdPositionTypeName());
        settings.setFooter(positionConfigBean.getStgId());
        settings.setStgName(positionConfigBean.getStgName());
        settings.setCacheKey(positionConfigBean.getCrowdId());
        settings.setTitle(positionConfigBean.getModuleId());
        settings.setCaption(positionConfigBean.getModuleName());
        settings.setMaxLength(positionConfigBean.getEcpmLimit());
        settings.setAttempts(positionConfigBean.getShowLimit());
        settings.setVerbose(positionConfigBean.isConfigFromCache());
        settings.setOwner2(positionConfigBean.getUseLocalStgReason());
        settings.setAlgStrategy(positionConfigBean.isAlgStrategy());
        settings.setSerializedExtras(positionConfigBean.getPredictEcpmMap());
        settings.setBody(positionConfigBean.getPredictId());
        settings.setLevel(positionConfigBean.getAutoStrategyType());
        settings.setSlot(positionConfigBean.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings;
    }

    public int getShowLimit() {
        long startTime = System.currentTimeMillis();

        int value = this.indexM;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAdPosName() {
        long startTime = System.currentTimeMillis();
        String value = this.account;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setStgAlias(String value) {
        long startTime = System.currentTimeMillis();
        this.stgName = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getEcpmLimitValue() {
        long startTime = System.currentTimeMillis();
        double value = this.marginRatio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getStgName() {
        long startTime = System.currentTimeMillis();
        String value = this.stgName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPredictEcpmKeys(List<String> value) {
        long startTime = System.currentTimeMillis();
        this.predictEcpmKeys = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCachedFlag(boolean value) {
        long startTime = System.currentTimeMillis();
        this.cachedFlag = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getModuleNameCache() {
        long startTime = System.currentTimeMillis();
        String value = this.moduleName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAlgStrategy(boolean value) {
        long startTime = System.currentTimeMillis();
        this.algStrategy = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLastLoadTime(long value) {
        long startTime = System.currentTimeMillis();
        this.deadline2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getEcpmCountValue() {
        long startTime = System.currentTimeMillis();
        int value = this.ecpmLimit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getAutoStrategyFlag() {
        long startTime = System.currentTimeMillis();
        int value = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getShowLimitValue() {
        long startTime = System.currentTimeMillis();
        int value = this.batchSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCrowdId(String value) {
        long startTime = System.currentTimeMillis();
        this.crowdId = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getEnabledFlag() {
        long startTime = System.currentTimeMillis();
        Boolean value = this.enabled3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public JSONObject getExtraJson() {
        long startTime = System.currentTimeMillis();
        JSONObject value = this.payload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getElapsedSinceStart() {
        long startTime = System.currentTimeMillis();
        long result;
        if (this.startUptime <= 0L) {
            result = 0L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public void setLoaded(boolean value) {
        long startTime = System.currentTimeMillis();
        this.active3 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getMaxRetryValue() {
        long startTime = System.currentTimeMillis();
        int value = this.bufferIndex;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAutoStrategyFlag(int value) {
        long startTime = System.currentTimeMillis();
        this.autoStrategyFlag = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfigKey(String value) {
        long startTime = System.currentTimeMillis();
        this.agent = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getElapsedSinceLoad() {
        long startTime = System.currentTimeMillis();
        long result;
        if (this.startUptime <= 0L) {
            result = 0L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public void setStartTimeValue(long value) {
        long startTime = System.currentTimeMillis();
        this.baseTime = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getCachedFlagValue() {
        long startTime = System.currentTimeMillis();
        Boolean value = this.cachedFlag2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setVadPosName(String value) {
        long startTime = System.currentTimeMillis();
        this.bidPrice = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdPosTag() {
        long startTime = System.currentTimeMillis();
        String value = this.adPosTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAdPosTitle(String value) {
        long startTime = System.currentTimeMillis();
        this.adPosTitle = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setModuleLabel(String value) {
        long startTime = System.currentTimeMillis();
        this.glideUrl = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPredictIdValue() {
        long startTime = System.currentTimeMillis();
        String value = this.predictId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getModuleNameValue() {
        long startTime = System.currentTimeMillis();
        String value = this.mediaIdSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
