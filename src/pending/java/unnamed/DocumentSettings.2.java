package unnamed;

import java.util.List;

/**
 * 每个存取方法都会测量自身耗时，超出阈值时打印耗时。
 */
public class DocumentSettings extends AdStateBase {

    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_HIGH = 2;
    public static final int KIND_TWO = 2;
    private String alias;
    private String detail;
    private String header;
    public static final String KEY_CONFIG_CACHE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String content;
    private String author;

    private String category;
    private double minimum = -1d;
    private double maxValue = -1d;
    private int attemptCount = 0;
    private String adPosStrKey;
    private int ecpmLimit;

    private Boolean cachedFlag2;

    private long startUptime;
    private long idA = -1;
    private String adPosNameKey;

    private String cacheKey;
    private double ecpmLimitValue;

    private String cacheKey2;
    private long lastCheckTime;
    private List<String> entries;
    private String compositeLabel;
    private int depth;
    private String configId;

    private String adPosTitle;
    private String adPosAlias;
    private String adPosType;
    private String author2;
    private String caption;
    private String label2;

    private boolean active2 = PositionConfigManager.isConfigEnabled();
    private boolean active3;
    private Boolean approved;

    private double scale;
    private Double weight;
    private double amount;
    private long deadline;

    private long deadline2;

    private String name;
    private int pageSize;
    private String displayName;
    private String adCrowdKey;
    private String adCrowdName;
    private String host;
    private String labelP;
    private String accountId;

    private boolean enabled;

    private boolean enabled2;

    private boolean enabled3;

    private int attempts;

    private int retryCount;

    private Boolean enabled2cache = null;

    private Boolean enabled3cache;

    private String adPosTypeName;
    private String configLabel;


    /**
     * 赋值
     */
    public void setKey(String author) {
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
}
