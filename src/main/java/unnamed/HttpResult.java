/*
 * A mutable record with one setter per field; a load fills it in step by step and reads back what
 * it needs. The boxed fields finishTime, retryable and success start as null, so null reads as not
 * yet known and differs from false or 0. Nothing is synchronized, so a record shared between
 * threads needs outside coordination.
 */
package unnamed;

/**
 * The state of one ad position's load: what it asked for, when, how it answered (code, error, size),
 * and its retries. The controller sets and reads it as the load goes on.
 */
public class HttpResult {
    private String authToken;
    private String body;
    private String contentType;
    private long deadline;
    private String encoding;
    private long endTime;
    private int errorCategory;
    private int errorCount;
    private String errorMessage;
    /**
     * Boxed, unlike endTime: it stays null until setFinishTime runs, so not finished yet differs
     * from time 0.
     */
    private Long finishTime;
    /**
     * Set independently of finishTime; neither setter touches the other field.
     */
    private boolean finished;
    private String host;
    private int limit;
    private String location;
    private String path;
    private int port;
    private String protocol;
    private int queueIndex;
    private String redirectUrl;
    private String requestId;
    private int responseSize;
    private String responseText;
    /**
     * retryCount, attempts and errorCount are separate counters, each with its own setter. None is
     * incremented here, so callers supply every new value.
     */
    private int retryCount;
    /**
     * Three states: null when never set, then true or false.
     */
    private Boolean retryable;
    private double scale;
    private long startTime;
    private int statusCode;
    private String statusLine;
    private Boolean success;
    private double timeout;
    private int ttl;
    private String url;
    private String userAgent;
    private Object weight;
    private int attempts;
    /**
     * Kept apart from statusCode: classifyResponseCode writes this field and setStatusCode writes
     * the other, and only this one has a getter.
     */
    private int responseCode;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setErrorCategory(int errorCategory) {
        this.errorCategory = errorCategory;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Can return null; unboxing the result into a long before setFinishTime has run throws
     * NullPointerException.
     */
    public Long getFinishTime() {
        return finishTime;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setQueueIndex(int queueIndex) {
        this.queueIndex = queueIndex;
    }

    public int getQueueIndex() {
        return queueIndex;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResponseSize(int responseSize) {
        this.responseSize = responseSize;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryable(Boolean retryable) {
        this.retryable = retryable;
    }

    /**
     * Null when never set; check for null before using it in a condition, since auto-unboxing null
     * throws.
     */
    public Boolean getRetryable() {
        return retryable;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusLine(String statusLine) {
        this.statusLine = statusLine;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * The same three states as getRetryable; null means no outcome has been recorded yet.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setTimeout(double timeout) {
        this.timeout = timeout;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    /** Keeps the code of the last answer. */
    public void classifyResponseCode(int code) {
        this.responseCode = code;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** The slot that answered last (kept with setLocation). */
    public String getLastSlotId() {
        // Reads location, so it is null until setLocation runs and always shows the latest value
        // set.
        return location;
    }

    /**
     * The plain difference of the two stored times, in whatever unit they were set in: a start of
     * 1000 and an end of 1350 give 350. While endTime is still 0, the result is minus startTime,
     * for example -1000.
     */
    public long getElapsed() {
        return endTime - startTime;
    }
}
