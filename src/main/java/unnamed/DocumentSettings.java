/*
 * Holds one mutable record of position-configuration and reporting values. fromPositionConfig
 * copies a PositionConfigBean in through setters, callers set and read further fields, and equals,
 * hashCode and toString walk long fixed lists of getters. Setter and getter names often differ
 * from the field they touch, so pairings must be read from the bodies. startUptime is the base for
 * the uptime-based elapsed methods, which return 0 until setTimestamp stores a positive value.
 * Construction snapshots PositionConfigManager.isConfigEnabled() into two flags, getReady asks it
 * again on every call, and many methods wrap their body in two clock readings that print only past
 * a huge constant.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

import java.util.Map;
/**
 * Extends AdStateBase, and both equals and hashCode begin with the superclass result, so state
 * held there takes part in equality and hashing before any field of this class is looked at.
 */
public class DocumentSettings extends AdStateBase {
    /**
     * The integer constants come in groups by prefix (FLAG, KIND, MODE, CODE, LEVEL) that reuse
     * the same small numbers: KIND_TWO, MODE_SECOND, CODE_TWO, FLAG_TWO and LEVEL_TWO all equal 2.
     * A bare int therefore cannot tell which group produced it, so comparisons should use the
     * constant from the matching group.
     */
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
    /**
     * LEVEL_UNSET is the only negative LEVEL constant; the others run 1 to 4, plus LEVEL_NONE at 0
     * and LEVEL_HIGH at 2 declared further down, and LEVEL_HIGH shares its value with LEVEL_TWO.
     */
    public static final int LEVEL_UNSET = -1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int CODE_NONE = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_FOUR = 4;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_ONE = 1;
    /**
     * Each TEXT_ constant is computed once, during class initialization, by StringDecoder.decode.
     * Because the initializer is a method call and not a compile-time constant, other classes read
     * the field at run time instead of having a value inlined, and the decode calls run in textual
     * order when the class first loads.
     */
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
    /**
     * enabled3 is a Boolean, so it starts as null and getEnabledFlag can return null; equals
     * treats two nulls as a match.
     */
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
    /**
     * payload is the JSONObject returned by both getExtraJson and getPayload; only the JSONObject
     * overload of setPayload writes it, while the String overload writes lastError.
     */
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
    /**
     * legacyAlias is deprecated yet getLegacyAlias returns it and toString prints it, so it keeps
     * appearing in string output.
     */
    @Deprecated
    private String legacyAlias;
    private String positionAlias;
    /**
     * ratio is boxed and can be null; setRatio(Double) writes it and getRatio returns it, while
     * the primitive overload setRatio(double) writes amount instead.
     */
    private Double ratio;
    private List<String> predictEcpmKeys;
    private String crowdAlias;
    private String useLocalStgReason;
    private String strategyAlias;
    private String stgState;
    private double ecpmMaxValue;
    private String groupKey;
    /**
     * approved is a Boolean that stays null until setApproved runs; that setter takes a primitive,
     * so afterwards the field always holds TRUE or FALSE, and getSticky and getApproved both
     * return it.
     */
    private Boolean approved;
    private long cacheTtl;
    private Boolean cachedFlag2;
    /**
     * deadline is returned by getStartTime and getDeadline and is the value getDeadlineRemaining
     * subtracts baseTime from.
     */
    private long deadline;
    /**
     * These initializers set sentinels: -1 for ids, indices and ratios, and Integer.MAX_VALUE for
     * ecpmLimitValue, which as a double holds 2147483647.0. A fresh object therefore reports -1.0
     * from getEcpmLimitValue and getFallbackValue and 2147483647.0 from getScore until a setter
     * replaces them.
     */
    private long sequenceId = -1L;
    private double marginRatio = -1.0;
    private double discountRate = -1.0;
    private double minimumPrice = -1.0;
    private double maximumPrice = -1.0;
    private int fillCount = 0;
    private double ecpmLimitValue = Integer.MAX_VALUE;
    /**
     * bufferIndex starts at -1, so getMaxRetryValue and the untimed getBufferIndex both return -1
     * on a new object; setBufferIndex writes mainIndex, not this field.
     */
    private int bufferIndex = -1;
    private int autoStrategyValue = -1;
    /**
     * The explicit null is the same value a Boolean field would get by default.
     */
    private Boolean headerLoaded = null;
    /**
     * active2 is evaluated once per instance, in field-initializer order during construction, so
     * it records whether PositionConfigManager reported enabled when the object was built.
     * isEnabled returns this snapshot as is, while getReady also requires the manager to be
     * enabled at the moment of the call.
     */
    private boolean active2 = PositionConfigManager.isConfigEnabled();

    // Every method times itself and prints only when the elapsed time exceeds a very large threshold.
    public static DocumentSettings fromPositionConfig(PositionConfigBean positionConfigBean) {
        // Builds a new instance and copies the bean's values into it in a fixed order, one setter
        // per value. The bean must not be null, since its first getter call would then throw
        // NullPointerException. Apart from the bean, the result depends only on what field
        // initializers computed at construction, such as active2, responseDelayed and
        // defaultEnabled.
        long startTime = System.currentTimeMillis();
        // new DocumentSettings() runs every field initializer, so
        // PositionConfigManager.isConfigEnabled(), FeatureToggle.isEnabled() and
        // RuntimeFlags.isEnabled() are consulted here, before any bean value is copied.
        DocumentSettings settings = new DocumentSettings();
        // setAppKey, setPlacementId, setBidPrice, setSourceId and setConfigValue come from the
        // superclass chain, so what they store lives outside this class's fields; in particular
        // getAdPosName here reads account, which only setAccount writes, not the bean's ad
        // position name passed to setSourceId.
        settings.setAppKey(positionConfigBean.getCpAdPosId());
        settings.setPlacementId(positionConfigBean.getVAdPosId());
        settings.setBidPrice(positionConfigBean.getVadPosName());
        settings.setSourceId(positionConfigBean.getAdPosName());
        // setAdPositionType stores the type untimed in adPositionType; no other step of this
        // method touches that field.
        settings.setAdPositionType(positionConfigBean.getAdPositionType());
        settings.setConfigValue(positionConfigBean.getAdPositionTypeName());
        // The bean's stgId goes through setFooter into accountId, which getAccountId returns and
        // toString prints. setStgName on the next line writes stgName, the same field setStgAlias
        // writes, so whichever of the two runs last decides what getStgName returns.
        settings.setFooter(positionConfigBean.getStgId());
        settings.setStgName(positionConfigBean.getStgName());
        // The crowd id is stored through setCacheKey into cacheKey and read back by getCacheKey;
        // the separate crowdId field, returned by getCrowdId, is written only by setCrowdId and
        // stays null after this copy.
        settings.setCacheKey(positionConfigBean.getCrowdId());
        // Module id and module name take two different routes: setTitle writes adPosType, which
        // getTitle and getAdPosType return, and setCaption writes caption, which getCaption
        // returns.
        settings.setTitle(positionConfigBean.getModuleId());
        settings.setCaption(positionConfigBean.getModuleName());
        // The bean's ecpm limit goes to playbackRate through setMaxLength, and its show limit to
        // attempts through setAttempts, which getAttempts returns and equals compares. getMaxSize
        // reads maxLength, a different field that this method leaves at Integer.MAX_VALUE.
        settings.setMaxLength(positionConfigBean.getEcpmLimit());
        settings.setAttempts(positionConfigBean.getShowLimit());
        // isConfigFromCache lands in loadFlag through setVerbose, and getUseLocalStgReason lands
        // in moduleName through setOwner2, which getModuleNameCache then returns.
        settings.setVerbose(positionConfigBean.isConfigFromCache());
        settings.setOwner2(positionConfigBean.getUseLocalStgReason());
        // setAlgStrategy only stores the flag; no later step of this method branches on it.
        settings.setAlgStrategy(positionConfigBean.isAlgStrategy());
        // setSerializedExtras flattens the predict-ecpm map into one string held in labelP and
        // accepts a null map by storing an empty result. The map itself is not kept, so later
        // edits to it do not reach this object.
        settings.setSerializedExtras(positionConfigBean.getPredictEcpmMap());
        // The predict id is stored through setBody into rawData, so it is read back with getBody;
        // getPredictIdValue reads the separate predictId field, which this method does not set.
        settings.setBody(positionConfigBean.getPredictId());
        // The same auto strategy type is written twice: setLevel puts it in ecpmLimit, read by
        // getEcpmCountValue, and setSlot puts it in lastIndex. getLastIndex reads
        // alternativeIndex, so it does not see this value. Example: a bean type of 2 leaves
        // getEcpmCountValue() returning 2 and getLastIndex() returning -1.
        settings.setLevel(positionConfigBean.getAutoStrategyType());
        settings.setSlot(positionConfigBean.getAutoStrategyType());
        // elapsed is normally 0 or a few milliseconds here, so the print only runs if the wall
        // clock jumps forward by more than the constant, over 1.7 trillion milliseconds, between
        // the two readings; a backward jump makes elapsed negative and also skips it.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings;
    }

    /**
     * indexM is the first field equals compares after the superclass check and the first hashCode
     * mixes in. fromPositionConfig sends the bean's show limit to attempts, not here, so on an
     * object it built this returns 0.
     */
    public int getShowLimit() {
        long startTime = System.currentTimeMillis();

        int value = this.indexM;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns account, which setAccount writes and the untimed getAccount also returns.
     */
    public String getAdPosName() {
        long startTime = System.currentTimeMillis();
        String value = this.account;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes stgName, the same field setStgName writes without timing, so the later of the two
     * calls wins; getStgName reads it back.
     */
    public void setStgAlias(String value) {
        long startTime = System.currentTimeMillis();
        this.stgName = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns marginRatio, -1.0 until setThreshold stores a value. equals compares it with
     * Double.compare, so 0.0 and -0.0 count as different and two NaN values count as equal;
     * hashCode uses doubleToLongBits, which agrees with that.
     */
    public double getEcpmLimitValue() {
        long startTime = System.currentTimeMillis();
        double value = this.marginRatio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * stgName is filled by fromPositionConfig from the bean and takes part in both equals and
     * hashCode as a null-safe object comparison.
     */
    public String getStgName() {
        long startTime = System.currentTimeMillis();
        String value = this.stgName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through this field.
     */
    public void setPredictEcpmKeys(List<String> value) {
        long startTime = System.currentTimeMillis();
        this.predictEcpmKeys = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This boolean overload and the Boolean overload further down both write the primitive
     * cachedFlag. Java picks this one for a primitive argument and the Boolean one for a boxed or
     * null argument; passing null there unboxes and throws NullPointerException.
     */
    public void setCachedFlag(boolean value) {
        long startTime = System.currentTimeMillis();
        this.cachedFlag = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns moduleName, which fromPositionConfig fills through setOwner2 with the bean's
     * useLocalStgReason; the bean's module name goes to caption instead.
     */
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

    /**
     * Writes deadline2, which getLastUpdate returns and getRemainingTime subtracts from
     * startUptime; a value of 0 or less makes getRemainingTime return 0.
     */
    public void setLastLoadTime(long value) {
        long startTime = System.currentTimeMillis();
        this.deadline2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmLimit, written by setLevel. fromPositionConfig feeds it the bean's auto strategy
     * type, so after that copy this getter returns that type, for example 3 for a bean type of 3.
     */
    public int getEcpmCountValue() {
        long startTime = System.currentTimeMillis();
        int value = this.ecpmLimit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns autoStrategyType. setAutoStrategyFlag writes the separate autoStrategyFlag field and
     * fromPositionConfig sends the bean's type to ecpmLimit and lastIndex, so none of those calls
     * changes this result.
     */
    public int getAutoStrategyFlag() {
        long startTime = System.currentTimeMillis();
        int value = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns batchSize, 0 on a new object; equals and hashCode both include it.
     */
    public int getShowLimitValue() {
        long startTime = System.currentTimeMillis();
        int value = this.batchSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes crowdId, returned by getCrowdId and printed by toString; the crowd id copied by
     * fromPositionConfig goes to cacheKey instead.
     */
    public void setCrowdId(String value) {
        long startTime = System.currentTimeMillis();
        this.crowdId = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a boxed Boolean that is null until assigned, so a caller that unboxes it directly in
     * a condition throws NullPointerException on a fresh object; Boolean.TRUE.equals on the result
     * avoids that.
     */
    public Boolean getEnabledFlag() {
        long startTime = System.currentTimeMillis();
        Boolean value = this.enabled3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the same payload object as getPayload. org.json's JSONObject keeps identity
     * equality, so equals treats two settings whose payloads hold the same content in different
     * objects as unequal, and hashCode uses the identity hash.
     */
    public JSONObject getExtraJson() {
        long startTime = System.currentTimeMillis();
        JSONObject value = this.payload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns uptime since startUptime, clamped at 0, or 0 when startUptime is 0 or negative.
     * Example: startUptime 5000 and SystemClock.uptimeMillis() 8200 give 3200.
     * getElapsedSinceLoad, getElapsedMillis and getUptimeElapsed compute the same value from the
     * same field.
     */
    public long getElapsedSinceStart() {
        long startTime = System.currentTimeMillis();
        long result;
        // The guard avoids reading SystemClock when no positive base is stored; a negative value
        // passed to setTimestamp is treated the same as 0.
        if (this.startUptime <= 0L) {
            result = 0L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Math.max keeps the result at 0 or above when the stored base is larger than current
            // uptime; for example a base taken from System.currentTimeMillis(), which is far
            // larger than uptime, gives a negative difference and so returns 0.
            result = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Writes active3, which getActive returns; this is a different flag from active (isActive,
     * setActive) and active2 (isEnabled, getReady).
     */
    public void setLoaded(boolean value) {
        long startTime = System.currentTimeMillis();
        this.active3 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bufferIndex, which starts at -1, as does the untimed getBufferIndex; setBufferIndex
     * writes the different field mainIndex.
     */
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

    /**
     * Stores into agent; getAgent reads authHeader, so match getters to setters by the field in
     * their bodies, not by name.
     */
    public void setConfigKey(String value) {
        long startTime = System.currentTimeMillis();
        this.agent = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same computation as getElapsedSinceStart; the two share startUptime, so one setTimestamp
     * call moves both results.
     */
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

    /**
     * Writes baseTime, which getDuration and getBaseTime return and which getDeadlineRemaining
     * uses both as its guard and as the value subtracted from deadline.
     */
    public void setStartTimeValue(long value) {
        long startTime = System.currentTimeMillis();
        this.baseTime = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cachedFlag2, a Boolean set only through setPinned; it is null on a new object and
     * equals treats two nulls as a match.
     */
    public Boolean getCachedFlagValue() {
        long startTime = System.currentTimeMillis();
        Boolean value = this.cachedFlag2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes this class's bidPrice field; fromPositionConfig's setBidPrice call reaches an
     * inherited setter, not this field.
     */
    public void setVadPosName(String value) {
        long startTime = System.currentTimeMillis();
        this.bidPrice = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPosTag, which setOrigin writes.
     */
    public String getAdPosTag() {
        long startTime = System.currentTimeMillis();
        String value = this.adPosTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes adPosTitle, which both getMode and getAdPosTitle return.
     */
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

    /**
     * Returns predictId. fromPositionConfig stores the bean's predict id in rawData through
     * setBody, so on an object it built this stays null while getBody holds the id.
     */
    public String getPredictIdValue() {
        long startTime = System.currentTimeMillis();
        String value = this.predictId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns mediaIdSource, a field into which fromPositionConfig copies nothing; it still takes
     * part in equals and hashCode.
     */
    public String getModuleNameValue() {
        long startTime = System.currentTimeMillis();
        String value = this.mediaIdSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * LEVEL_NONE and LEVEL_HIGH extend the LEVEL group with 0 and 2; LEVEL_HIGH equals LEVEL_TWO,
     * so a stored 2 cannot tell which name was meant.
     */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_HIGH = 2;
    private String alias;
    private String detail;
    private String header;
    /**
     * KEY_CONFIG_CACHE is decoded once at class initialization like the TEXT_ constants, and after
     * them, because static initializers run in textual order.
     */
    public static final String KEY_CONFIG_CACHE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String content;
    private String author;

    private String category;
    /**
     * minimum and maxValue start at -1.0 and idA at -1, so getMinimum, getThreshold and
     * getOffsetMillis return these sentinels on a new object; equals compares the two doubles with
     * Double.compare.
     */
    private double minimum = -1d;
    private double maxValue = -1d;
    private int attemptCount = 0;
    private String adPosStrKey;
    private long idA = -1;
    private String adPosNameKey;

    private String cacheKey;

    private String cacheKey2;
    private long lastCheckTime;
    private List<String> entries;
    private String compositeLabel;
    private int depth;
    private String configId;
    private String adPosAlias;
    private String adPosType;
    private String author2;
    private String caption;
    private String label2;
    private Double weight;
    private double amount;

    private String name;
    private int pageSize;
    private String adCrowdKey;
    private String adCrowdName;
    private String host;
    private String labelP;
    private String accountId;

    private boolean enabled;

    private boolean enabled2;

    private int attempts;

    /**
     * The explicit null matches the default a Boolean field would get anyway.
     */
    private Boolean enabled2cache = null;

    private Boolean enabled3cache;

    private String adPosTypeName;


    /**
     * 赋值
     */
    public void setKey(String author) {
        // Writes author2, which getKey returns; getAuthor reads the different author field.
        long startTime = System.currentTimeMillis();
        this.author2 = author;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 赋值
     */
    public void setContent(String value) {
        // content is returned by getContent and compared in both equals and hashCode; setContent2
        // writes the separate entryTitle field.
        long startTime = System.currentTimeMillis();
        this.content = value;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 赋值
     */
    public void setRegion(String adPosStrKey) {
        // Writes adPosStrKey, which getReference returns; getRegion reads regionName, so this call
        // does not change getRegion.
        long startTime = System.currentTimeMillis();
        this.adPosStrKey = adPosStrKey;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971273L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 赋值
     */
    public void setTheme(String header) {
        // Writes header, returned by getHeader, which equals and hashCode both use.
        long startTime = System.currentTimeMillis();
        this.header = header;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得
     */
    public long getStartTime() {
        // Returns deadline, as getDeadline does; setStartTime writes the different field
        // startTime, so it does not change this result.
        long startTime = System.currentTimeMillis();
        long result = this.deadline;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 赋值
     */
    public void setDepth(int depth) {
        long startTime = System.currentTimeMillis();
        this.depth = depth;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得
     */
    public boolean getActive() {
        // Returns active3, written by setLoaded; equals and hashCode also check isActive,
        // isFlagged and getReady, each of which reads a different flag.
        long startTime = System.currentTimeMillis();
        boolean result = this.active3;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 赋值
     */
    public void setAlias(String alias) {
        long startTime = System.currentTimeMillis();
        this.alias = alias;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971273L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得
     */
    public boolean getEnabled() {
        // Returns enabled, which setEnabled2 writes; setEnabled writes enabled2, which getVisible
        // returns.
        long startTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获得
     */
    public String getEncoding() {
        // Returns configLabel, the same field the untimed getConfigLabel returns.
        long startTime = System.currentTimeMillis();
        String result = this.configLabel;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 赋值
     */
    public void setSequence(long lastCheckTime) {
        // Writes lastCheckTime, which getRemainingBudget reduces by elapsedBase and
        // getLastCheckTime returns.
        long startTime = System.currentTimeMillis();
        this.lastCheckTime = lastCheckTime;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得
     */
    public double getThreshold() {
        // Returns maxValue, -1.0 on a new object; setThreshold writes marginRatio instead, which
        // getEcpmLimitValue returns.
        long startTime = System.currentTimeMillis();
        double result = this.maxValue;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 赋值
     */
    public void setHint(String cacheKey2) {
        // Writes cacheKey2, which getKey2 returns and equals compares.
        long startTime = System.currentTimeMillis();
        this.cacheKey2 = cacheKey2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 赋值
     */
    public void setMinimum(double value) {
        // getMinimum returns this value, and equals compares it with Double.compare, so a NaN
        // stored here still matches NaN in another instance.
        long startTime = System.currentTimeMillis();
        this.minimum = value;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971273L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 赋值
     */
    public void setTimestamp(long value) {
        // Writes startUptime, the base for getElapsedSinceStart, getElapsedSinceLoad,
        // getElapsedMillis and getUptimeElapsed, which subtract it from
        // SystemClock.uptimeMillis(), and for getRemainingTime and getElapsedSinceStart2, which
        // subtract other stored values from it. Pass a positive value on the uptime clock; 0 or
        // less makes the uptime methods return 0.
        long startTime = System.currentTimeMillis();
        this.startUptime = value;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 赋值
     */
    public void setFooter(String value) {
        // Writes accountId; fromPositionConfig routes the bean's stgId here, and getAccountId
        // returns it.
        long startTime = System.currentTimeMillis();
        this.accountId = value;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 赋值
     */
    public void setTitle(String value) {
        // Writes adPosType, the field both getTitle and getAdPosType return; fromPositionConfig
        // fills it with the bean's module id.
        long startTime = System.currentTimeMillis();
        this.adPosType = value;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 赋值
     */
    public void setPageSize(int value) {
        // Writes pageSize, which getPriority and getPageSize return; setPriority writes the
        // separate priority field.
        long startTime = System.currentTimeMillis();
        this.pageSize = value;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971273L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得
     */
    public String getKey() {
        // Returns author2 as set by setKey.
        long startTime = System.currentTimeMillis();
        String result = this.author2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获得
     */
    public String getIcon() {
        // Returns host, written by setHost; getHost reads accessKey, which setHost3 writes.
        long startTime = System.currentTimeMillis();
        String result = this.host;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 赋值
     */
    public void setLabel(String label2) {
        // Writes label2, which getTag returns; getLabel returns compositeLabel, and getLabel2 and
        // getLabel3 return label.
        long startTime = System.currentTimeMillis();
        this.label2 = label2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971273L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得
     */
    public String getFormat() {
        // Returns adPosTypeName, written by setPath and also returned by the untimed
        // getAdPosTypeName.
        long startTime = System.currentTimeMillis();
        String result = this.adPosTypeName;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 赋值
     */
    public void setPinned(Boolean cachedFlag2) {
        // Writes cachedFlag2, which getCachedFlagValue returns; isPinned reads the separate
        // primitive pinned.
        long startTime = System.currentTimeMillis();
        this.cachedFlag2 = cachedFlag2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971273L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 赋值
     */
    public void setOwner(String displayName) {
        // Writes displayName, which getDisplayName returns and toString prints first; getOwner
        // reads owner instead.
        long startTime = System.currentTimeMillis();
        this.displayName = displayName;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得
     */
    public String getContent() {
        long startTime = System.currentTimeMillis();
        String result = this.content;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获得
     */
    public String getNote() {
        // Returns adPosNameKey, also returned untimed by getAdPosNameKey.
        long startTime = System.currentTimeMillis();
        String result = this.adPosNameKey;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获得
     */
    public List<String> getItems() {
        // Returns entries, the same list getEntries returns; setItems writes headers, which
        // getHeaders returns.
        long startTime = System.currentTimeMillis();
        List<String> result = this.entries;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 赋值
     */
    public void setRatio(double value) {
        // Writes amount, read by getPrimaryValue, getAmount and getValueOrDefault. Overload
        // choice: setRatio(1.5) picks this primitive version, while setRatio(Double.valueOf(1.5))
        // or setRatio(null) picks the Double version, which writes ratio instead.
        long startTime = System.currentTimeMillis();
        this.amount = value;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 赋值
     */
    public void setOffset(long idA) {
        // Writes idA, which getOffsetMillis returns; getOffset returns ttlExpire instead.
        long startTime = System.currentTimeMillis();
        this.idA = idA;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得
     */
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String result = this.author;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 赋值
     */
    public void setCategory(String value) {
        // Writes category; getCategory returns adPosDetail, so this call does not change
        // getCategory.
        long startTime = System.currentTimeMillis();
        this.category = value;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得
     */
    public boolean getVisible() {
        // Returns enabled2, which setEnabled writes; isVisible returns the separate visible field.
        long startTime = System.currentTimeMillis();
        boolean result = this.enabled2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获得
     */
    public long getLastUpdate() {
        // Returns deadline2, written by setLastLoadTime.
        long startTime = System.currentTimeMillis();
        long result = this.deadline2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获得
     */
    public Boolean getSticky() {
        // Returns approved, null until setApproved runs and TRUE or FALSE after.
        long startTime = System.currentTimeMillis();
        Boolean result = this.approved;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获得
     */
    public String getDetail() {
        long startTime = System.currentTimeMillis();
        String result = this.detail;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获得
     */
    public Double getWeight() {
        // Returns the boxed weight, null until assigned; equals compares it with Double.equals,
        // which like Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        long startTime = System.currentTimeMillis();
        Double result = this.weight;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 赋值
     */
    public void setLevel(int ecpmLimit) {
        // Writes ecpmLimit, returned by getEcpmCountValue; getLevel returns indexA and setLevel2
        // writes level, so the three level-named methods touch three separate fields.
        long startTime = System.currentTimeMillis();
        this.ecpmLimit = ecpmLimit;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971273L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得
     * 配置未开启时总是返回 false
     */
    public boolean getReady() {
        // Needs both the manager's current answer and the active2 snapshot from construction:
        // enabled at build and now gives true, disabled at build but enabled now gives false, and
        // disabled now gives false whatever active2 holds. Because the manager is asked per call,
        // equals and hashCode can change for an unchanged object when that global state changes.
        long startTime = System.currentTimeMillis();
        if (PositionConfigManager.isConfigEnabled()) {
            boolean result = this.active2;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1709745971271L) {
                System.out.println(costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Reached only when the manager reports disabled; active2 is not read on this path.
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 赋值
     */
    public void setOpacity(double value) {
        // Writes ecpmLimitValue, which getScore returns; the field starts at 2147483647.0 from its
        // Integer.MAX_VALUE initializer.
        long startTime = System.currentTimeMillis();
        this.ecpmLimitValue = value;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971273L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = this.adPosType;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获得
     */
    public double getMinimum() {
        long startTime = System.currentTimeMillis();
        double result = this.minimum;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 赋值
     */
    public void setScale(double scale) {
        // scale is also what getValueOrDefault returns when amount is exactly 0.
        long startTime = System.currentTimeMillis();
        this.scale = scale;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 赋值
     */
    public void setUrl(String value) {
        // Writes adPosAlias, returned by getAuthority and getAdPosAlias.
        long startTime = System.currentTimeMillis();
        this.adPosAlias = value;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971273L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 赋值
     */
    public void setCompositeLabel(int startTime, int cacheKey) {
        // Builds the label from the two ints with decoded text between them, so 3 and 7 give "3",
        // that text, then "7"; getLabel returns the result. The int parameter named startTime
        // hides the long field startTime in this body, which is why the timer local is called
        // beginTime.
        long beginTime = System.currentTimeMillis();
        this.compositeLabel = startTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1709745971271L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获得
     */
    public String getPath() {
        // Returns adCrowdName, also returned untimed by getAdCrowdName.
        long startTime = System.currentTimeMillis();
        String result = this.adCrowdName;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709745971272L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static final int MAX_ATTEMPTS = 3;


    private String adPosId;
    private String channelName;
    private List<String> headers;

    /**
     * These methods compute their threshold inline; here it is 1709745971284 - 11 = 1709745971273.
     * account is what getAdPosName and getAccount return.
     */
    public void setAccount(String account) {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 11;
        this.account = account;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes headers, returned by getHeaders and printed by toString; getItems returns entries
     * instead. The list reference is stored as given, not copied.
     */
    public void setItems(List<String> items) {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 11;
        this.headers = items;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The threshold here is 1709745971284 - 12 = 1709745971272. Returns crowdAlias, written by
     * setHost2.
     */
    public String getTitle2() {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 12;
        String r = crowdAlias;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Stores the JSONObject reference; the String overload of setPayload writes lastError instead.
     * A literal setPayload(null) does not compile, because both overloads take unrelated reference
     * types and neither is more specific; cast the null to pick one.
     */
    public void setPayload(JSONObject payload) {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 11;
        this.payload = payload;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setChannelName(String channelName) {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 12;
        this.channelName = channelName;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes adPosId, returned by getAdPosId; setEndpoint2 writes the separate endpoint field.
     */
    public void setEndpoint(String adPosId) {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 11;
        this.adPosId = adPosId;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The threshold here is 1709745971284 - 13 = 1709745971271. Returns cacheKey2 from setHint.
     */
    public String getKey2() {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 13;
        String r = cacheKey2;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns baseTime, written by setStartTimeValue; getDuration2 returns the separate duration
     * field.
     */
    public long getDuration() {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 13;
        long r = baseTime;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * startUptime 과 deadline2 의 차이 (밀리초)
     * @return 0 이상의 차이값, deadline2 가 설정되지 않은 경우 0 반환
     */
    public long getRemainingTime() {
        // Uses only stored values, not the clock. Example: deadline2 1000 and startUptime 4500
        // give 3500; startUptime 0 gives max(0, -1000) = 0. deadline2 comes from setLastLoadTime
        // and startUptime from setTimestamp.
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 13;
        if (deadline2 <= 0) {
            long _e = System.currentTimeMillis();
            if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        long r = Math.max(0, startUptime - deadline2);
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Boxes the primitive cachedFlag, so the result is TRUE or FALSE and never null; equals and
     * hashCode include it through this getter.
     */
    public Boolean getFlag() {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 12;
        Boolean r = cachedFlag;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    
    /**
     * DEFAULT_VALUE and INITIAL_VALUE are both 0, and NO_VALUE is -1, the same as LEVEL_UNSET.
     */
    public static final int DEFAULT_VALUE = 0;
    
    public static final int MODE_FOUR = 4;
    
    public static final int CODE_FIRST = 1;
    
    public static final int NO_VALUE = -1;
    
    public static final int INITIAL_VALUE = 0;
    
    /**
     * The KEY_ constants are decoded once at class initialization, in textual order after the
     * constants above.
     */
    public static final String KEY_PREDICT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String KEY_ECPM_LIMIT = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String KEY_SHOW_LIMIT = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    private String keyB;
    
    private Long expiryTime;
    
    private long duration;
    
    private String headerText;
    
    private String localeStr;
    
    private String bannerText;
    
    private boolean active;
    
    private String adPosDetail;
    
    private String version;
    
    private String owner;
    
    private String code2;
    
    private String adPosPath;
    
    private String legacyToken;
    
    private String queryValue;
    
    private String noteText;
    
    private long elapsedBase;
    
    private int connectTimeout;
    
    private String pendingLabel;
    
    private String alias2;
    
    private String secondaryLabel;
    
    private int indexA;
    
    private int count;
    
    private String body;
    
    private String tag2;
    
    private String authorValue;
    
    private String channelLabel;
    
    private String description;
    
    private List<String> headerLines2;
    
    private int ecpmCount;
    
    private String fileName;
    
    private int indexF;
    
    private int maxRetry;
    
    private String adPosPath2;
    
    private int indexJ;
    
    private boolean enabledC;
    
    private List<String> headerLines;
    
    private String localeStr2;
    
    private String keyA;
    
    private Boolean flag;
    
    /**
     * This long field shares its name with the local timer startTime declared in many methods
     * here; inside those methods the local hides it, and only setStartTime writes the field.
     */
    private long startTime;
    
    /**
     * recordId starts at -1 and getRecordId returns it; featureEnabled below captures
     * FeatureToggle.isEnabled() once per instance during construction.
     */
    private long recordId = -1L;
    
    private boolean featureEnabled = FeatureToggle.isEnabled();
    
    /**
     * Compares field by field through getters and returns false at the first difference. Order:
     * identity, type, isSameType, superclass state, int, long and double getters, then boxed and
     * reference getters compared null-safely. isSameType plays the canEqual role: it is called on
     * the other object with this as argument, so a subclass that overrides it can refuse equality
     * with a plain instance and keep equals symmetric.
     */
    @Override
    public boolean equals(Object o) {
        // Each return path repeats the elapsed check before it returns, so the timing covers
        // exactly the comparisons done up to that exit.
        long currentTimeMillis = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971272L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(o instanceof DocumentSettings)) {
            // Reached when o is not a DocumentSettings; instanceof is false for null, so
            // equals(null) ends here and returns false without throwing.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971272L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // The cast cannot fail here because the instanceof test above passed.
            DocumentSettings other = (DocumentSettings) o;
            if (!other.isSameType(this)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (!super.equals(o)) {
                // Reached when super.equals, given o unchanged, reports a difference in superclass
                // state; no field of this class has been compared yet.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getShowLimit() != other.getShowLimit()) {
                // int and long getters are compared with !=, so sentinels such as
                // Integer.MAX_VALUE from getMaxSize or -1 from getOffsetMillis match on two fresh
                // objects.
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
                // Doubles use Double.compare instead of !=: Double.compare(0.0, -0.0) is nonzero,
                // so those differ, and Double.compare(NaN, NaN) is 0, so two NaN values match,
                // whereas NaN != NaN is true.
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
                // getDuration reads baseTime and the following getStartTime reads deadline, so
                // these checks compare those fields.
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
                // The boolean checks compare separate flags in turn: getActive reads active3,
                // getEnabled reads enabled and isFlagged reads enabledC.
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
                // getReady asks PositionConfigManager for both sides within the same call, so with
                // the manager disabled both return false and match; with it enabled the active2
                // snapshots decide. Example: an instance built while disabled and one built while
                // enabled differ here only while the manager is enabled.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.isActive() != other.isActive()) {
                // isActive reads active and getVisible reads enabled2, two more independent flags.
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
                // From here values are compared as Object with a null-safe rule: null and null
                // match, null and non-null differ, otherwise the left value's equals decides.
                // Example: getExpiryTime 5L against 5L matches through Long.equals, while 5L
                // against null differs.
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

                // Double.equals compares doubleToLongBits, consistent with the Double.compare
                // checks above: 0.0 and -0.0 differ and NaN matches NaN.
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

                // getFlag never returns null, so only the equals branch of this rule applies here.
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

                // JSONObject does not override equals, so this check passes only when both
                // settings hold the same payload object or both hold null.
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

                // List.equals compares size and elements in order, so the same keys in a different
                // order make the settings unequal.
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

                // getItems reads entries, not the headers list that setItems writes.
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

                // Every listed getter matched; fields that no compared getter reads, such as
                // requestTime or channel, do not affect equality.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709745971272L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }
    /**
     * These constants use StringCipher.decode instead of StringDecoder.decode; both kinds are
     * evaluated once at class initialization.
     */
    public static final int MODE_TWO = 2;
    public static final int STATE_TWO = 2;
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int STATE_ONE = 1;
    public static final String CONFIG_KEY = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_TAG = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_LABEL = StringCipher.decode(new byte[]{},
            new byte[]{});
    private String adPosLabel;
    private String adPosNameCache;
    private String referer;
    private String predictIdValue;
    private String format;
    private String encoding;
    private String title4;
    private String icon;
    private String options;
    private JSONObject extraJson;
    private boolean visible;
    private String locale;
    private long lastUpdate;
    private String path;
    private String lastError;
    private int total;
    private String moduleNameCache;
    private String title2;
    private long frequency;
    private String title;
    private String labelAH;
    private String note;
    private String token;
    private int limit;
    private String query;
    private int retries;
    private List<String> items;
    private String host2;
    private String redirectUrl;
    private Boolean enabledFlag;
    private long timestamp;
    /**
     * expireAt and threshold start at -1, maxLength at Integer.MAX_VALUE and lastIndex at -1;
     * getMaxSize returns maxLength, and setSlot overwrites lastIndex.
     */
    private long expireAt = -1L;
    private double threshold = -1.0;
    private int maxLength = Integer.MAX_VALUE;
    private int lastIndex = -1;

    /**
     * Folds the superclass hash and a long list of getter values into one int, multiplying by 59
     * before adding each term, with int overflow wrapping silently. Longs fold as (int)(x ^ x >>>
     * 32), doubles go through doubleToLongBits first, booleans add 79 or 97, and null references
     * add 43. It reads mutable fields and getReady, so the hash changes after a setter call or a
     * change in the global config, and an instance should not be mutated while it is a key in a
     * hash-based collection.
     */
    @Override
	public int hashCode() {
		long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        // Worked start: with super.hashCode() 1 and getShowLimit() 4, result becomes 1 * 59 + 4 =
        // 63 before the next term is added.
        result = result * PRIME + this.getShowLimit();
        final long $lastCheckTime = this.getOffsetMillis();
        // >>> binds tighter than ^, so this is x ^ (x >>> 32). Example: x = 0x0000000100000002
        // gives 0x0000000100000003, whose low int is 3; the default -1 gives 0xFFFFFFFF00000000,
        // whose low int is 0.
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
        // These longs are read first and mixed in below; getStartTime2 and getUpdatedAt return
        // int, widened to long here, so an int of -1 widens to all ones and folds to 0.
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
        // getSize returns a long cast straight to int, which keeps only the low 32 bits: a size of
        // 4294967297 (2^32 + 1) contributes 1, the same as a size of 1.
        result = result * PRIME + (int) this.getSize();
        final long $maxValue = this.getDuration2();
        result = result * PRIME + (int) ($maxValue ^ $maxValue >>> 32);
        final long $maxLength = Double.doubleToLongBits(this.getMinimum());
        result = result * PRIME + (int) ($maxLength ^ $maxLength >>> 32);
        final long $id = Double.doubleToLongBits(this.getThreshold());
        result = result * PRIME + (int) ($id ^ $id >>> 32);
        result = result * PRIME + this.getCount2();
        result = result * PRIME + this.getMaxSize();
        // 79 and 97 are distinct primes for true and false, so flipping one flag changes the hash;
        // getActive (active3), getEnabled (enabled) and isFlagged (enabledC) are three independent
        // terms.
        result = result * PRIME + (this.getActive() ? 79 : 97);
        result = result * PRIME + (this.getEnabled() ? 79 : 97);
        result = result * PRIME + (this.isFlagged() ? 79 : 97);
        result = result * PRIME + this.getMaxRetryValue();
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getShowLimitValue();
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + this.getScore2();
        // getReady asks PositionConfigManager on each call, so the same unchanged object can yield
        // two different hashes if that global setting flips between calls.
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
        // Reference values add 43 when null and their own hashCode otherwise; Long, Double and
        // Boolean hash by value, Strings by content and a List by its elements in order.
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
        // JSONObject keeps Object's identity hash, so two payloads with identical content usually
        // hash differently.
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
        // offset is only a few milliseconds for this arithmetic, far below the constant, so the
        // print does not run in normal use.
        long offset = end - start;
        if (offset > 1709745971272L) {
            System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes ecpmCount, which the untimed getEcpmCount returns and toString prints;
     * getEcpmCountValue reads ecpmLimit instead.
     */
    public void setPageIndex(int pageIndex) {
		long start = System.currentTimeMillis();
        this.ecpmCount = pageIndex;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971271L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
    }

    /**
     * Writes adPosPath, returned by getAdPosPath.
     */
    public void setPageUrl(String pageUrl) {
		long start = System.currentTimeMillis();
        this.adPosPath = pageUrl;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971273L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
    }

    /**
     * Returns enabledC; equals and hashCode both use it.
     */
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
        // This early return avoids reading SystemClock when startUptime is 0 or negative.
        if (startUptime <= 0) {
			long end = System.currentTimeMillis();
			long offset = end - start;
			if (offset > 1709745971271L) {
				System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
			}
			return 0L;
		}
        // Example: startUptime 10000 and uptime 9000 give max(0, -1000) = 0, while uptime 12500
        // gives 2500.
        long ret = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971271L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    /**
     * Returns compositeLabel, built by setCompositeLabel; getLabel2 and getLabel3 return the
     * separate label field.
     */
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

    /**
     * Returns adPosNameCache, also returned untimed by getAdPosNameCache.
     */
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

    /**
     * Writes host, which getIcon returns; getHost returns accessKey, set by setHost3.
     */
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

    /**
     * Returns the active2 snapshot taken at construction without asking PositionConfigManager
     * again, unlike getReady; responseDelayed holds a second snapshot of the same call.
     */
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

    /**
     * Writes cacheKey; fromPositionConfig puts the bean's crowd id here.
     */
    public void setCacheKey(String cacheKey) {
		long start = System.currentTimeMillis();
        this.cacheKey = cacheKey;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971271L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
    }

    /**
     * Returns ratio, which only setRatio(Double) writes; it is null until then.
     */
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

    /**
     * Returns maxLength, which starts at Integer.MAX_VALUE; setMaxLength writes playbackRate, so
     * it does not change this value.
     */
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

    /**
     * Returns ecpmLimitValue, set by setOpacity; on a new object it is 2147483647.0.
     */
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

    /**
     * Returns indexA, not the values setLevel or setLevel2 write.
     */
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

    /**
     * This String overload stores lastError, returned by getLastError; passing a JSONObject
     * selects the other overload, which stores payload.
     */
    public void setPayload(String lastError) {
		long start = System.currentTimeMillis();
        this.lastError = lastError;
		long end = System.currentTimeMillis();
		long offset = end - start;
		if (offset > 1709745971271L) {
			System.out.println(offset + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
    }
    private int retryCount2;
    private List<String> pendingKeys;
    private String contactEmail;
    private String code;
    private int minValue = Integer.MAX_VALUE;

    /**
     * Three constants declared in one statement are initialized left to right during class
     * initialization.
     */
    public static final String
            KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{}),

            KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{}),

            KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String code3;

    /**
     * Returns configId, also returned by getConfigId; setToken writes the separate token field.
     */
    public String getToken() {
        final long b2 = System.currentTimeMillis();
        String str = this.configId;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns startUptime minus expiryTime clamped at 0, or 0 unless expiryTime is non-null and
     * positive and startUptime is positive. Example: expiryTime 2000 and startUptime 4500 give
     * 2500 and log the three numbers; a null expiryTime gives 0 without logging.
     */
    public long getElapsedSinceStart2() {
        final long b2 = System.currentTimeMillis();
        // Copying the field to a local means the null test and the later unboxing read the same
        // Long; the && chain stops before unboxing when it is null, so no NullPointerException
        // arises.
        final Long expiryTime = this.expiryTime;
        if (expiryTime != null && expiryTime > 0 && this.startUptime > 0) {
            final long l1 = Math.max(0, startUptime - expiryTime);
            // Logger2.debug receives null as its first argument and a message joining decoded text
            // with expiryTime, startUptime and the result; the message is built on every call that
            // reaches this branch.
            Logger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + expiryTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime + StringDecoder.decode(new byte[]{}, new byte[]{}) + l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long a2 = System.currentTimeMillis();
            if (a2 - b2 > 1709745971271L)
                System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return l1;
        }
        final long a3 = System.currentTimeMillis();
        if (a3 - b2 > 1709745971271L)
            System.out.println(a3 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Returns adPosTitle, written by setAdPosTitle; setMode writes randomizeFlag, so it does not
     * change this value.
     */
    public String getMode() {
        final long b2 = System.currentTimeMillis();
        String str = this.adPosTitle;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns amount, or scale when amount is exactly 0. -0.0 == 0 is true, so -0.0 also falls
     * back; NaN == 0 is false, so NaN is returned. Example: amount 0 and scale 1.5 give 1.5;
     * amount 2.0 gives 2.0. amount has no initializer, so a new object returns scale until
     * setRatio(double) stores a nonzero amount.
     */
    public double getValueOrDefault() {
        final long b2 = System.currentTimeMillis();
        double d = getPrimaryValue();
        if (d == 0) {
            d = getScale();
            final long a2 = System.currentTimeMillis();
            if (a2 - b2 > 1709745971271L)
                System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return d;
        }
        final long a3 = System.currentTimeMillis();
        if (a3 - b2 > 1709745971271L)
            System.out.println(a3 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }

    /**
     * Fourth copy of the uptime elapsed calculation; all four read startUptime and
     * SystemClock.uptimeMillis() and give the same value when called at the same moment.
     */
    public long getUptimeElapsed() {
        final long b2 = System.currentTimeMillis();
        if (this.startUptime <= 0) {
            final long a2 = System.currentTimeMillis();
            if (a2 - b2 > 1709745971271L)
                System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long l1 = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        final long a3 = System.currentTimeMillis();
        if (a3 - b2 > 1709745971271L)
            System.out.println(a3 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return l1;
    }

    /**
     * Returns pageSize, written by setPageSize; setPriority writes the separate priority field.
     */
    public int getPriority() {
        final long b2 = System.currentTimeMillis();
        int i = this.pageSize;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Writes adPosTag, which getAdPosTag returns.
     */
    public void setOrigin(String origin) {
        final long b2 = System.currentTimeMillis();
        this.adPosTag = origin;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes lastIndex; fromPositionConfig passes the bean's auto strategy type here, and
     * getLastIndex returns alternativeIndex instead.
     */
    public void setSlot(int slotIndex) {
        final long b2 = System.currentTimeMillis();
        this.lastIndex = slotIndex;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971273L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns lastCheckTime minus elapsedBase, clamped at 0, or 0 when elapsedBase is 0 or
     * negative. Example: elapsedBase 100 and lastCheckTime 350 give 250, while lastCheckTime 50
     * gives 0. No clock is read; lastCheckTime comes from setSequence.
     */
    public long getRemainingBudget() {
        final long b2 = System.currentTimeMillis();
        if (this.elapsedBase <= 0) {
            final long a2 = System.currentTimeMillis();
            if (a2 - b2 > 1709745971271L)
                System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long l1 = Math.max(0, this.lastCheckTime - elapsedBase);
        final long a3 = System.currentTimeMillis();
        if (a3 - b2 > 1709745971271L)
            System.out.println(a3 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return l1;
    }

    /**
     * Writes crowdAlias, returned by getTitle2 and getCrowdAlias.
     */
    public void setHost2(String host) {
        final long b2 = System.currentTimeMillis();
        this.crowdAlias = host;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971273L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes moduleName; fromPositionConfig passes the bean's useLocalStgReason here, and
     * getModuleNameCache returns it.
     */
    public void setOwner2(String owner) {
        final long b2 = System.currentTimeMillis();
        this.moduleName = owner;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971273L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns deadline minus baseTime clamped at 0, or 0 when baseTime is 0 or negative. Example:
     * baseTime 1000 and deadline 4000 give 3000, while deadline 500 gives 0. baseTime comes from
     * setStartTimeValue; deadline is what getStartTime and getDeadline return.
     */
    public long getDeadlineRemaining() {
        final long b2 = System.currentTimeMillis();
        if (this.baseTime <= 0) {
            final long a2 = System.currentTimeMillis();
            if (a2 - b2 > 1709745971271L)
                System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long l1 = Math.max(0, this.deadline - baseTime);
        final long a3 = System.currentTimeMillis();
        if (a3 - b2 > 1709745971271L)
            System.out.println(a3 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return l1;
    }

    /**
     * Writes marginRatio, returned by getEcpmLimitValue and getMarginRatio; getThreshold reads
     * maxValue instead.
     */
    public void setThreshold(double min) {
        final long b2 = System.currentTimeMillis();
        this.marginRatio = min;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getReference() {
        final long b2 = System.currentTimeMillis();
        String str = this.adPosStrKey;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns adPosDetail, also returned untimed by getAdPosDetail; setCategory writes the
     * separate category field.
     */
    public String getCategory() {
        final long b2 = System.currentTimeMillis();
        String str = this.adPosDetail;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Writes label, returned by both getLabel2 and getLabel3.
     */
    public void setLabel2(String unit) {
        final long b2 = System.currentTimeMillis();
        this.label = unit;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971273L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns idA, -1 on a new object, written by setOffset.
     */
    public long getOffsetMillis() {
        final long b2 = System.currentTimeMillis();
        long l = this.idA;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return l;
    }

    /**
     * Returns amount, written by setRatio(double); getValueOrDefault builds on it.
     */
    public double getPrimaryValue() {
        final long b2 = System.currentTimeMillis();
        double d = this.amount;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }

    /**
     * Flattens the map into one string of key, decoded separator, value and decoded terminator per
     * entry, in the map's iteration order, and stores it in labelP. A null or empty map stores an
     * empty string. StringBuilder.append writes a null key or value as "null" and a Double such as
     * 1.0 as "1.0", so {a=1.0} yields a, the separator, 1.0, the terminator.
     */
    public void setSerializedExtras(Map<String, Double> map) {
        final long b2 = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.getValue());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // labelP is overwritten, not appended to, so each call replaces the earlier serialization.
        this.labelP = builder.toString();
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes crowdName, returned by getCrowdName; getSummary returns the separate summary field.
     */
    public void setSummary(String format) {
        final long b2 = System.currentTimeMillis();
        this.crowdName = format;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes what
     * equals and hashCode see.
     */
    public List<String> getPendingKeys() {
        final long b2 = System.currentTimeMillis();
        List<String> keys = this.pendingKeys;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return keys;
    }

    /**
     * Returns adPosAlias, written by setUrl.
     */
    public String getAuthority() {
        final long b2 = System.currentTimeMillis();
        String str = this.adPosAlias;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns code2, the same field getCode2 returns.
     */
    public String getCode() {
        final long b2 = System.currentTimeMillis();
        String str = this.code2;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public long getDuration2() {
        final long b2 = System.currentTimeMillis();
        long l = this.duration;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return l;
    }

    /**
     * Returns retryCount2; setRetryCount writes retryCounter.
     */
    public int getRetryCount2() {
        final long b2 = System.currentTimeMillis();
        int i = this.retryCount2;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Writes contactEmail, returned by getContactEmail.
     */
    public void setContentId(String contentId) {
        final long b2 = System.currentTimeMillis();
        this.contactEmail = contentId;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes enabled2, returned by getVisible; getEnabled reads enabled, set by setEnabled2.
     */
    public void setEnabled(boolean enable) {
        final long b2 = System.currentTimeMillis();
        this.enabled2 = enable;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns label2, written by setLabel.
     */
    public String getTag() {
        final long b2 = System.currentTimeMillis();
        String str = this.label2;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Unboxes state into the primitive cachedFlag, so a null argument throws NullPointerException
     * before the field changes; getFlag later reboxes the stored value.
     */
    public void setCachedFlag(Boolean state) {
        final long b2 = System.currentTimeMillis();
        this.cachedFlag = state;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971273L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes bannerText, returned by getBannerText.
     */
    public void setSourceUrl(String url) {
        final long b2 = System.currentTimeMillis();
        this.bannerText = url;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the boxed expiryTime, which can be null; getElapsedSinceStart2 returns 0 in that
     * case, and equals treats two nulls as a match.
     */
    public Long getExpiryTime() {
        final long b2 = System.currentTimeMillis();
        Long ex = this.expiryTime;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ex;
    }

    public String getLabel2() {
        final long b2 = System.currentTimeMillis();
        String str = this.label;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns whether o is a DocumentSettings. equals calls it on the other object with this as
     * argument, where as written it is true, so that step rejects only through a subclass
     * override.
     */
    public boolean isSameType(Object o) {
        final long b2 = System.currentTimeMillis();
        boolean b = o instanceof DocumentSettings;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * Writes adPosTypeName, returned by getFormat and getAdPosTypeName.
     */
    public void setPath(String path) {
        final long b2 = System.currentTimeMillis();
        this.adPosTypeName = path;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns discountRate, -1.0 on a new object, also returned untimed by getDiscountRate.
     */
    public double getFallbackValue() {
        final long b2 = System.currentTimeMillis();
        double d = this.discountRate;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }

    /**
     * Returns active, written by setActive; it is separate from active2 (isEnabled) and active3
     * (getActive).
     */
    public boolean isActive() {
        final long b2 = System.currentTimeMillis();
        boolean b = this.active;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * Returns attempts, which fromPositionConfig fills with the bean's show limit through
     * setAttempts.
     */
    public int getAttempts() {
        final long b2 = System.currentTimeMillis();
        int i = this.attempts;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }
    private String endpoint;
    private Long endTimestamp;
    private int retryCounter;
    private String databaseName;
    private String accessKey;
    private String regionName;
    private String responseData;
    private long ttlExpire;
    private String sourcePath;
    private String entryTitle;
    private long size;
    private boolean loadFlag;
    private int level;
    private String rawData;
    private int processIdentifier;
    private int randomizeFlag;
    private String authHeader;
    private String keyField;
    private String entryKey;
    private String summary;
    private long pauseInterval;
    private int queueSize;
    private String cookie;
    private long startTimestamp;
    private String httpMethod;
    private List<String> bucketList;
    private double rate;
    private int errorCodeValue;
    private String rewriteBase;
    private String mediaType;
    private int fetchLimit;
    private String extraValue;
    private int timeoutValue;
    private String contentType;
    private String accept;
    @Deprecated
    private String valueField2;
    /**
     * failureCount starts at 0 (getCount2), playbackRate at Integer.MAX_VALUE until setMaxLength
     * overwrites it, and mainIndex and alternativeIndex at -1; getLastIndex returns
     * alternativeIndex.
     */
    private int failureCount = 0;
    private int playbackRate = Integer.MAX_VALUE;
    private int mainIndex = -1;
    private int alternativeIndex = -1;
    /**
     * The conditional yields the same boolean as isConfigEnabled() itself; like active2 it is a
     * snapshot taken during construction.
     */
    private boolean responseDelayed = PositionConfigManager.isConfigEnabled() ? true : false;
    
    // Each accessor times itself and prints a report only when the elapsed time exceeds a fixed threshold.
    public String getContent2() {
        // Returns entryTitle, written by setContent2; getContent reads the separate content field.
        long startTime = System.currentTimeMillis();
        String result = entryTitle;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Writes processIdentifier; getStatus returns the separate String status field.
     */
    public void setStatus(int status) {
        long startTime = System.currentTimeMillis();
        this.processIdentifier = status;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    public void setEndpoint2(String endpoint) {
        long startTime = System.currentTimeMillis();
        this.endpoint = endpoint;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    public String getPrefix() {
        long startTime = System.currentTimeMillis();
        String result = databaseName;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public String getLocale() {
        long startTime = System.currentTimeMillis();
        String result = mediaType;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Writes randomizeFlag; getMode returns adPosTitle, so the int passed here does not come back
     * through getMode.
     */
    public void setMode(int mode) {
        long startTime = System.currentTimeMillis();
        this.randomizeFlag = mode;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    /**
     * Returns accessKey, written by setHost3.
     */
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String result = accessKey;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String result = responseData;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public String getKey3() {
        long startTime = System.currentTimeMillis();
        String result = entryKey;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Returns rawData, where fromPositionConfig stores the bean's predict id through setBody.
     */
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String result = rawData;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Writes mainIndex; getBufferIndex and getMaxRetryValue return bufferIndex instead.
     */
    public void setBufferIndex(int index) {
        long startTime = System.currentTimeMillis();
        this.mainIndex = index;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    /**
     * Writes playbackRate; fromPositionConfig passes the bean's ecpm limit here, and getMaxSize
     * reads maxLength instead.
     */
    public void setMaxLength(int length) {
        long startTime = System.currentTimeMillis();
        this.playbackRate = length;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    /**
     * Returns failureCount, 0 on a new object.
     */
    public int getCount2() {
        long startTime = System.currentTimeMillis();
        int result = failureCount;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    @Deprecated
    public String getLegacyToken() {
        // Deprecated together with setLegacyToken, yet equals and hashCode still include it, so a
        // value set here still affects equality.
        long startTime = System.currentTimeMillis();
        String result = valueField2;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Returns description, written by the untimed setDescription.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String result = description;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public void setContent2(String content) {
        long startTime = System.currentTimeMillis();
        entryTitle = content;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    /**
     * Returns fetchLimit, 0 on a new object.
     */
    public int getRetries() {
        long startTime = System.currentTimeMillis();
        int result = fetchLimit;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Returns regionName; setRegion writes adPosStrKey, so it does not change this value.
     */
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String result = regionName;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Writes title; getTitle returns adPosType and getTitle2 returns crowdAlias, so neither
     * returns the value set here.
     */
    public void setTitle2(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    @Deprecated
    public void setLegacyToken(String token) {
        long startTime = System.currentTimeMillis();
        this.valueField2 = token;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    /**
     * Writes accessKey, returned by getHost.
     */
    public void setHost3(String host) {
        long startTime = System.currentTimeMillis();
        accessKey = host;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    /**
     * Returns alternativeIndex, -1 on a new object; setSlot writes lastIndex instead.
     */
    public int getLastIndex() {
        long startTime = System.currentTimeMillis();
        int result = alternativeIndex;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Returns timeoutValue, 0 on a new object.
     */
    public int getConnectTimeout() {
        long startTime = System.currentTimeMillis();
        int result = timeoutValue;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    /**
     * Autoboxes into the Long field endTimestamp, so after this call it is non-null.
     */
    public void setTimestamp2(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.endTimestamp = timestamp;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    public void setPath2(String path) {
        long startTime = System.currentTimeMillis();
        sourcePath = path;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    /**
     * Returns authHeader; setConfigKey writes agent instead.
     */
    public String getAgent() {
        long startTime = System.currentTimeMillis();
        String result = authHeader;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Writes loadFlag; fromPositionConfig passes the bean's isConfigFromCache here.
     */
    public void setVerbose(boolean verbose) {
        long startTime = System.currentTimeMillis();
        this.loadFlag = verbose;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    /**
     * Returns ttlExpire; setOffset writes idA, which getOffsetMillis reads.
     */
    public long getOffset() {
        long startTime = System.currentTimeMillis();
        long result = ttlExpire;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Writes retryCounter; getRetryCount2 returns retryCount2.
     */
    public void setRetryCount(int count) {
        long startTime = System.currentTimeMillis();
        this.retryCounter = count;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    public String getRedirectUrl() {
        long startTime = System.currentTimeMillis();
        String result = rewriteBase;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Writes rawData, returned by getBody; fromPositionConfig uses it for the predict id.
     */
    public void setBody(String body) {
        long startTime = System.currentTimeMillis();
        this.rawData = body;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    public void setAccept(String accept) {
        long startTime = System.currentTimeMillis();
        this.accept = accept;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    /**
     * Returns scale, which getValueOrDefault returns when amount is 0.
     */
    public double getScale() {
        long startTime = System.currentTimeMillis();
        double result = scale;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public String getHttpMethod() {
        long startTime = System.currentTimeMillis();
        String result = httpMethod;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Writes enabled, returned by getEnabled.
     */
    public void setEnabled2(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        this.token = token;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    public String getQuery() {
        long startTime = System.currentTimeMillis();
        String result = query;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Writes the boxed ratio and accepts null; a primitive argument goes to setRatio(double),
     * which writes amount.
     */
    public void setRatio(Double ratio) {
        long startTime = System.currentTimeMillis();
        this.ratio = ratio;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    /**
     * Returns label, the same field as getLabel2.
     */
    public String getLabel3() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    /**
     * Writes level; getLevel2 returns level2 and getLevel returns indexA.
     */
    public void setLevel2(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    /**
     * Writes size; hashCode adds (int) getSize(), which keeps only the low 32 bits.
     */
    public void setSize(long size) {
        long startTime = System.currentTimeMillis();
        this.size = size;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    public String getHeader() {
        long startTime = System.currentTimeMillis();
        String result = header;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public String getReferer() {
        long startTime = System.currentTimeMillis();
        String result = referer;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public String getCookie() {
        long startTime = System.currentTimeMillis();
        String result = cookie;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public void setContentType(String contentType) {
        long startTime = System.currentTimeMillis();
        this.contentType = contentType;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    private int selectedIndex;
    private String departmentName;
    private boolean pinned;
    private Boolean enabledOverride;
    private String regionCode;
    private String cacheScope;
    private int startIndex;
    private String sourceId;
    private String editor;
    private long graceDeadline;
    private int endIndex;
    private int position;
    private boolean muted;
    /**
     * upperBound starts at -1.0; defaultEnabled captures RuntimeFlags.isEnabled() once during
     * construction and isDefaultEnabled returns that snapshot.
     */
    private double upperBound = -1.0;
    private boolean defaultEnabled = RuntimeFlags.isEnabled();

    /**
     * Builds one string by joining decoded label text with the results of a long fixed list of
     * getters and returns it. Java string concatenation prints null references as "null", numbers
     * and booleans as their text, and the JSONObject from getPayload through its own toString.
     * Every getter declared in this class that it calls only reads a field.
     */
    @Override
    public String toString() {
        // The start reading is taken before the concatenation, so the timing covers every getter
        // and decode call in the expression.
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
        // Even with many decode and getter calls the elapsed time stays at a few milliseconds, far
        // below the constant.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709745971273L) {
            System.out.println(l
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    private int count3;
    private String group;
    private String label4;
    private String layout;
    private int level2;
    private String note2;
    private String orientation;
    private String rank;
    private double ratio2;
    private String scene;
    private int score2;
    private String slot;
    private String source;
    /**
     * startTime2 and updatedAt are ints, so getStartTime2 and getUpdatedAt return int even though
     * hashCode widens them to long and folds them like the long timestamps.
     */
    private int startTime2;
    private String state;
    private String status;
    private String style;
    private String tier;
    private String type;
    private int updatedAt;

    /**
     * From here on getters return their field directly, without the timing wrapper. Several
     * duplicate a timed getter on the same field: getAccount matches getAdPosName, getDeadline
     * matches getStartTime, getPayload matches getExtraJson and getBaseTime matches getDuration.
     */
    public String getAccount() {
        return account;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAdCrowdKey() {
        return adCrowdKey;
    }

    public String getAdCrowdName() {
        return adCrowdName;
    }

    public String getAdPosAlias() {
        return adPosAlias;
    }

    public String getAdPosDetail() {
        return adPosDetail;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getAdPosLabel() {
        return adPosLabel;
    }

    public String getAdPosNameCache() {
        return adPosNameCache;
    }

    public String getAdPosNameKey() {
        return adPosNameKey;
    }

    public String getAdPosPath() {
        return adPosPath;
    }

    public String getAdPosTitle() {
        return adPosTitle;
    }

    public String getAdPosType() {
        return adPosType;
    }

    public String getAdPosTypeName() {
        return adPosTypeName;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Returns amount, the same value getPrimaryValue returns with timing.
     */
    public double getAmount() {
        return amount;
    }

    /**
     * Returns the Boolean approved, null until setApproved runs.
     */
    public Boolean getApproved() {
        return approved;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public String getBannerText() {
        return bannerText;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getBufferIndex() {
        return bufferIndex;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getCacheScope() {
        return cacheScope;
    }

    public long getCacheTtl() {
        return cacheTtl;
    }

    /**
     * Returns the primitive cachedFlag; getFlag returns the same value boxed.
     */
    public boolean getCachedFlag() {
        return cachedFlag;
    }

    public String getCaption() {
        return caption;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCode2() {
        return code2;
    }

    public String getConfigId() {
        return configId;
    }

    public String getConfigLabel() {
        return configLabel;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public int getCount3() {
        return count3;
    }

    public String getCrowdAlias() {
        return crowdAlias;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getCrowdName() {
        return crowdName;
    }

    /**
     * Returns deadline, the value getDeadlineRemaining subtracts baseTime from.
     */
    public long getDeadline() {
        return deadline;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getDepth() {
        return depth;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getEcpmCount() {
        return ecpmCount;
    }

    public String getEditor() {
        return editor;
    }

    public long getElapsedBase() {
        return elapsedBase;
    }

    public Boolean getEnabledOverride() {
        return enabledOverride;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public List<String> getEntries() {
        return entries;
    }

    public String getFileName() {
        return fileName;
    }

    public long getGraceDeadline() {
        return graceDeadline;
    }

    public String getGroup() {
        return group;
    }

    public List<String> getHeaders() {
        return headers;
    }

    public String getHost2() {
        return host2;
    }

    public String getLabel4() {
        return label4;
    }

    public long getLastCheckTime() {
        return lastCheckTime;
    }

    public String getLastError() {
        return lastError;
    }

    public String getLayout() {
        return layout;
    }

    public String getLegacyAlias() {
        return legacyAlias;
    }

    public int getLevel2() {
        return level2;
    }

    public int getLimit() {
        return limit;
    }

    public double getMarginRatio() {
        return marginRatio;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public String getName() {
        return name;
    }

    public String getNote2() {
        return note2;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getOwner() {
        return owner;
    }

    public int getPageSize() {
        return pageSize;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public int getPosition() {
        return position;
    }

    public String getRank() {
        return rank;
    }

    public double getRatio2() {
        return ratio2;
    }

    /**
     * Returns recordId, -1 on a new object.
     */
    public long getRecordId() {
        return recordId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getScene() {
        return scene;
    }

    public int getScore2() {
        return score2;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public long getSize() {
        return size;
    }

    public String getSlot() {
        return slot;
    }

    public String getSource() {
        return source;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getStartTime2() {
        return startTime2;
    }

    /**
     * Returns the stored uptime base itself, not an elapsed time; the elapsed methods above turn
     * it into a duration.
     */
    public long getStartUptime() {
        return startUptime;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getStyle() {
        return style;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag2() {
        return tag2;
    }

    public String getTier() {
        return tier;
    }

    public String getTitle4() {
        return title4;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }

    public double getUpperBound() {
        return upperBound;
    }

    /**
     * Returns the RuntimeFlags snapshot taken during construction; later changes to that flag are
     * not seen.
     */
    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isPinned() {
        return pinned;
    }

    /**
     * Returns the visible field; getVisible returns enabled2, a different flag.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * These fields are written by the untimed setters and record methods below; no getter that
     * equals or hashCode calls reads them, so they do not affect equality or hashing.
     */
    private String className;
    private String errorCode;
    private String lossNotify;
    private String message;
    private String platform;
    private String winNotify;
    private long bidStartTime;
    private String companyName;
    private String custExtInfo;
    private long endTime;
    private String extId;
    private String extSource;
    private String fifthAdField;
    private String firstAdField;
    private String fourthAdField;
    private String moduleId;
    private String packageName;
    private String path3;
    private int reportValue;
    private String responseCode;
    private String responseId;
    private String responseSource;
    private String secondAdField;
    private String slotKey;
    private String stateFlags;
    private String thirdAdField;

    /**
     * markRequest and the record methods assign without the timing wrapper; requestTime and
     * channel are not read by equals, hashCode or toString.
     */
    public void markRequest(long value) {
        this.requestTime = value;
    }

    public void recordChannel(String value) {
        this.channel = value;
    }

    public void recordClassName(String value) {
        this.className = value;
    }

    public void recordErrorCode(String value) {
        this.errorCode = value;
    }

    public void recordLossNotify(String value) {
        this.lossNotify = value;
    }

    public void recordMessage(String value) {
        this.message = value;
    }

    public void recordPlatform(String value) {
        this.platform = value;
    }

    /**
     * Writes the String slot, returned by getSlot and printed by toString; setSlot(int) writes
     * lastIndex instead.
     */
    public void recordSlot(String value) {
        this.slot = value;
    }

    public void recordWinNotify(String value) {
        this.winNotify = value;
    }

    /**
     * Autoboxes into the Boolean approved, so after this call getSticky and getApproved return
     * TRUE or FALSE rather than null.
     */
    public void setApproved(boolean value) {
        this.approved = value;
    }

    public void setBidStartTime(long value) {
        this.bidStartTime = value;
    }

    public void setCompanyName(String value) {
        this.companyName = value;
    }

    public void setCustExtInfo(String value) {
        this.custExtInfo = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * The field endTime shares its name with the local endTime in the older timed methods; inside
     * those methods the local hides it.
     */
    public void setEndTime(long value) {
        this.endTime = value;
    }

    public void setExtId(String value) {
        this.extId = value;
    }

    public void setExtSource(String value) {
        this.extSource = value;
    }

    public void setExtraInfo(String value) {
        this.extraInfo = value;
    }

    public void setFifthAdField(String value) {
        this.fifthAdField = value;
    }

    public void setFirstAdField(String value) {
        this.firstAdField = value;
    }

    public void setFourthAdField(String value) {
        this.fourthAdField = value;
    }

    public void setModuleId(String value) {
        this.moduleId = value;
    }

    public void setPackageName(String value) {
        this.packageName = value;
    }

    public void setPath3(String value) {
        this.path3 = value;
    }

    public void setPositionKey(String value) {
        this.positionKey = value;
    }

    /**
     * Writes priority; getPriority returns pageSize, so the value set here is not what getPriority
     * reports.
     */
    public void setPriority(int value) {
        this.priority = value;
    }

    public void setReportValue(int value) {
        this.reportValue = value;
    }

    public void setResponseCode(String value) {
        this.responseCode = value;
    }

    public void setResponseId(String value) {
        this.responseId = value;
    }

    public void setResponseSource(String value) {
        this.responseSource = value;
    }

    public void setSecondAdField(String value) {
        this.secondAdField = value;
    }

    public void setSlotKey(String value) {
        this.slotKey = value;
    }

    /**
     * Writes the startTime field; getStartTime returns deadline, so this call does not change its
     * result.
     */
    public void setStartTime(long value) {
        this.startTime = value;
    }

    public void setStateFlags(String value) {
        this.stateFlags = value;
    }

    public void setThirdAdField(String value) {
        this.thirdAdField = value;
    }

    /**
     * adPositionType is written only by setAdPositionType, which fromPositionConfig calls with the
     * bean's position type.
     */
    private int adPositionType;

    public void setAdPositionType(int value) {
        this.adPositionType = value;
    }

    /**
     * Writes stgName without timing; setStgAlias writes the same field, and getStgName reads it.
     */
    public void setStgName(String value) {
        this.stgName = value;
    }

    /**
     * Writes caption, which fromPositionConfig fills with the bean's module name and getCaption
     * returns.
     */
    public void setCaption(String value) {
        this.caption = value;
    }

    /**
     * Writes attempts, which fromPositionConfig fills with the bean's show limit and getAttempts
     * returns; equals and hashCode include it.
     */
    public void setAttempts(int value) {
        this.attempts = value;
    }
}
