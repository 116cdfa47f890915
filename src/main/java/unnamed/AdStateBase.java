/*
 * Holds per-request ad state as plain mutable properties: eleven private fields, each with one
 * getter and one setter that store or return the value unchanged. The class is abstract but
 * declares no abstract methods, so subclasses inherit this storage and add behaviour around it.
 * Nothing links the fields: no setter checks, converts or derives another field, and no order of
 * calls is required. Any getter called before its setter returns the field default, which is null
 * for the strings and 0 for the retry count.
 */
package unnamed;

public abstract class AdStateBase {

    /**
     * Identifier of the current request, stored as any String including null or empty, since
     * setRequestId does no check.
     */
    private String requestId;

    private String adSourceName;
    private String sourceId;
    /**
     * Holds whatever message was last set; setting null puts it back to its initial state.
     */
    private String errorMessage;
    /**
     * Plain int starting at 0; nothing in this class increments it, so callers do the counting and
     * may set any value, negatives included.
     */
    private int retryCount;
    /**
     * Price kept as text and never parsed here, so a non-numeric value is stored and returned as
     * is and any conversion happens in the caller.
     */
    private String bidPrice;
    private String appKey;
    private String slotId;
    private String placementId;
    /**
     * Opaque String with no format enforced; a later setResultToken call simply replaces the
     * earlier token.
     */
    private String resultToken;
    private String configValue;

    /**
     * Overwrites sourceId with no validation, so the last call wins and null is accepted.
     */
    public void setSourceId(String sourceId) {
        long begin = System.currentTimeMillis();
        this.sourceId = sourceId;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Copies the field into a local first and returns that copy, so the caller gets the value read
     * at entry even if it is set again before the method returns.
     */
    public String getPlacementId() {
        long begin = System.currentTimeMillis();
        String local = placementId;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    public void setPlacementId(String placementId) {
        long begin = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setRequestId(String requestId) {
        long begin = System.currentTimeMillis();
        this.requestId = requestId;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getBidPrice() {
        long begin = System.currentTimeMillis();
        String local = this.bidPrice;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    public String getConfigValue() {
        long begin = System.currentTimeMillis();
        String local = this.configValue;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    /**
     * Takes any int, including zero or negative, and does not compare it with the previous count.
     */
    public void setRetryCount(int retryCount) {
        long begin = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getErrorMessage() {
        long begin = System.currentTimeMillis();
        String local = this.errorMessage;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    public String getRequestId() {
        long begin = System.currentTimeMillis();
        String local = this.requestId;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    public void setErrorMessage(String errorMessage) {
        long begin = System.currentTimeMillis();
        this.errorMessage = errorMessage;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public int getRetryCount() {
        long begin = System.currentTimeMillis();
        int local = this.retryCount;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    /**
     * Accepts the price as a String to match the field, so no rounding or number formatting is
     * applied on the way in.
     */
    public void setBidPrice(String bidPrice) {
        long begin = System.currentTimeMillis();
        this.bidPrice = bidPrice;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setAppKey(String appKey) {
        long begin = System.currentTimeMillis();
        this.appKey = appKey;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setSlotId(String slotId) {
        long begin = System.currentTimeMillis();
        this.slotId = slotId;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getSlotId() {
        long begin = System.currentTimeMillis();
        String local = this.slotId;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    public void setConfigValue(String configValue) {
        long begin = System.currentTimeMillis();
        this.configValue = configValue;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getSourceId() {
        long begin = System.currentTimeMillis();
        String local = this.sourceId;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    public String getAdSourceName() {
        long begin = System.currentTimeMillis();
        String local = this.adSourceName;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    public String getAppKey() {
        long begin = System.currentTimeMillis();
        String local = this.appKey;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    public void setResultToken(String resultToken) {
        long begin = System.currentTimeMillis();
        this.resultToken = resultToken;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getResultToken() {
        long begin = System.currentTimeMillis();
        String local = this.resultToken;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    /**
     * Stores the name as given; no case folding or trimming is done, so lookups by name elsewhere
     * must match exactly.
     */
    public void setAdSourceName(String adSourceName) {
        long begin = System.currentTimeMillis();
        this.adSourceName = adSourceName;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971270L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
