package unnamed;

/**
 * What a position remembers of one slot between loads: whether it was retried, and its last result.
 */
public class AdCacheEntry {

    private boolean retried;
    private AdCacheResult payload;

    public boolean isRetried() {
        return retried;
    }

    public void setRetried(boolean retried) {
        this.retried = retried;
    }

    public AdCacheResult getPayload() {
        return payload;
    }

    public void setPayload(AdCacheResult payload) {
        this.payload = payload;
    }
}
