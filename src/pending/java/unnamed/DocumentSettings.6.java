package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;

public class DocumentSettings extends AdStateBase {

    public static final int NO_VALUE = -1;
    public static final int DEFAULT_VALUE = 0;
    public static final int MODE_OFF = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_FOUR = 4;

    private double amount;
    private String label;
    private String labelP;
    private double ecpmLimitValue;
    private double maxValue = NO_VALUE;
    private double marginRatio = NO_VALUE;
    private double discountRate = NO_VALUE;
    private boolean active;
    private int retryCount2;
    private int attempts;
    private String moduleName;
    private String adPosStrKey;
    private boolean enabled2;
    private String adPosDetail;
    private int pageSize;
    private String adPosTitle;
    private String cacheKey2;
    private String adPosTypeName;
    private String configId;
    private String adPosAlias;
    private String crowdName;
    private String adPosTag;
    private List<String> pendingKeys;
    private int indexF;
    private long baseTime;
    private long deadline;
    private String fileName;
    private long elapsedBase;
    private long lastCheckTime;
    private long duration;
    private int lastIndex = -1;
    private String label2;
    private String crowdAlias;
    private String lastError;
    private long startUptime;
    private Long expiryTime;
    private String bannerText;
    private String contactEmail;
    private int autoStrategyFlag;
    private String code2;
    private String code;
    private int autoStrategyType;
    private int batchSize;
    private boolean configFromCache;
    private int ecpmCount;
    private int minValue = Integer.MAX_VALUE;
    private Boolean cachedFlag = null;

    public static final String
            KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{}),

            KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{}),

            KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private long idA = -1;

    private String code3;

    public String getToken() {
        final long b2 = System.currentTimeMillis();
        String str = this.configId;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public long getElapsedSinceStart2() {
        final long b2 = System.currentTimeMillis();
        final Long expiryTime = this.expiryTime;
        if (expiryTime != null && expiryTime > 0 && this.startUptime > 0) {
            final long l1 = Math.max(0, startUptime - expiryTime);
            Logger2.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + expiryTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime + StringDecoder.decode(new byte[]{}, new byte[]{}) + l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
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

    public String getMode() {
        final long b2 = System.currentTimeMillis();
        String str = this.adPosTitle;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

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

    public int getPriority() {
        final long b2 = System.currentTimeMillis();
        int i = this.pageSize;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    public void setOrigin(String origin) {
        final long b2 = System.currentTimeMillis();
        this.adPosTag = origin;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSlot(int slotIndex) {
        final long b2 = System.currentTimeMillis();
        this.lastIndex = slotIndex;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971273L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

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

    public void setHost2(String host) {
        final long b2 = System.currentTimeMillis();
        this.crowdAlias = host;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971273L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setOwner2(String owner) {
        final long b2 = System.currentTimeMillis();
        this.moduleName = owner;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971273L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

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

    public String getCategory() {
        final long b2 = System.currentTimeMillis();
        String str = this.adPosDetail;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public void setLabel2(String unit) {
        final long b2 = System.currentTimeMillis();
        this.label = unit;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971273L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getOffsetMillis() {
        final long b2 = System.currentTimeMillis();
        long l = this.idA;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return l;
    }

    public double getPrimaryValue() {
        final long b2 = System.currentTimeMillis();
        double d = this.amount;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }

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
        this.labelP = builder.toString();
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSummary(String format) {
        final long b2 = System.currentTimeMillis();
        this.crowdName = format;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public List<String> getPendingKeys() {
        final long b2 = System.currentTimeMillis();
        List<String> keys = this.pendingKeys;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return keys;
    }

    public String getAuthority() {
        final long b2 = System.currentTimeMillis();
        String str = this.adPosAlias;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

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

    public int getRetryCount2() {
        final long b2 = System.currentTimeMillis();
        int i = this.retryCount2;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    public void setContentId(String contentId) {
        final long b2 = System.currentTimeMillis();
        this.contactEmail = contentId;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEnabled(boolean enable) {
        final long b2 = System.currentTimeMillis();
        this.enabled2 = enable;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getTag() {
        final long b2 = System.currentTimeMillis();
        String str = this.label2;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public void setCachedFlag(Boolean state) {
        final long b2 = System.currentTimeMillis();
        this.cachedFlag = state;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971273L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSourceUrl(String url) {
        final long b2 = System.currentTimeMillis();
        this.bannerText = url;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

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

    public boolean isSameType(Object o) {
        final long b2 = System.currentTimeMillis();
        boolean b = o instanceof DocumentSettings;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    public void setPath(String path) {
        final long b2 = System.currentTimeMillis();
        this.adPosTypeName = path;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getFallbackValue() {
        final long b2 = System.currentTimeMillis();
        double d = this.discountRate;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971271L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return d;
    }

    public boolean isActive() {
        final long b2 = System.currentTimeMillis();
        boolean b = this.active;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    public int getAttempts() {
        final long b2 = System.currentTimeMillis();
        int i = this.attempts;
        final long a2 = System.currentTimeMillis();
        if (a2 - b2 > 1709745971272L)
            System.out.println(a2 - b2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

}
