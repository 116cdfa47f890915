package unnamed;

import java.util.List;

public class DocumentSettings extends AdStateBase {
    
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int DEFAULT_VALUE = 0;
    public static final int FLAG_ONE = 1;
    
    private String label;
    private String endpoint;
    private Long endTimestamp;
    private int retryCounter;
    private String token;
    private String description;
    private boolean enabled;
    private String databaseName;
    private String accessKey;
    private String regionName;
    private String responseData;
    private long ttlExpire;
    private String sourcePath;
    private String query;
    private String entryTitle;
    private long size;
    private boolean loadFlag;
    private int level;
    private String rawData;
    private int processIdentifier;
    private int randomizeFlag;
    private String header;
    private String authHeader;
    private String keyField;
    private String entryKey;
    private String subtitle;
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
    private String title;
    private String extraValue;
    private int timeoutValue;
    private String contentType;
    private String accept;
    private String referer;
    @Deprecated
    private String valueField2;
    private Double ratio;
    private double scale;
    private int failureCount = 0;
    private int playbackRate = Integer.MAX_VALUE;
    private int mainIndex = -1;
    private int alternativeIndex = -1;
    private boolean responseDelayed = PositionConfigManager.isConfigEnabled() ? true : false;
    
    // Each accessor times itself and prints a report only when the elapsed time exceeds a fixed threshold.
    public String getContent2() {
        long startTime = System.currentTimeMillis();
        String result = entryTitle;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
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
    
    public void setMode(int mode) {
        long startTime = System.currentTimeMillis();
        this.randomizeFlag = mode;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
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
    
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String result = rawData;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public void setBufferIndex(int index) {
        long startTime = System.currentTimeMillis();
        this.mainIndex = index;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    public void setMaxLength(int length) {
        long startTime = System.currentTimeMillis();
        this.playbackRate = length;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    public int getCount2() {
        long startTime = System.currentTimeMillis();
        int result = failureCount;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    @Deprecated
    public String getLegacyToken() {
        long startTime = System.currentTimeMillis();
        String result = valueField2;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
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
    
    public int getRetries() {
        long startTime = System.currentTimeMillis();
        int result = fetchLimit;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String result = regionName;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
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
    
    public void setHost3(String host) {
        long startTime = System.currentTimeMillis();
        accessKey = host;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    public int getLastIndex() {
        long startTime = System.currentTimeMillis();
        int result = alternativeIndex;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public int getConnectTimeout() {
        long startTime = System.currentTimeMillis();
        int result = timeoutValue;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971272L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.responseDelayed = active;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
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
    
    public String getAgent() {
        long startTime = System.currentTimeMillis();
        String result = authHeader;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public void setVerbose(boolean verbose) {
        long startTime = System.currentTimeMillis();
        this.loadFlag = verbose;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    public long getOffset() {
        long startTime = System.currentTimeMillis();
        long result = ttlExpire;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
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
    
    public void setRatio(Double ratio) {
        long startTime = System.currentTimeMillis();
        this.ratio = ratio;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
    public String getLabel3() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971271L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return result;
    }
    
    public void setLevel2(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long execTime = System.currentTimeMillis() - startTime;
        if (execTime > 1709745971273L) {System.out.println(execTime + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
    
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
}
