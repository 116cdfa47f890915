/*
 * Immutable settings built through its Builder; any value not set on the builder stays false, 0 or
 * null.
 */
package unnamed;

/** Settings of the HTTP log channel set up at start: cache, retries, timeout in seconds and address. */
public class HttpRequest {
    public final boolean cache;
    public final int retry;
    public final int timeoutSeconds;
    public final String url;

    /**
     * Copies the builder's values, so changing the builder later leaves a built request as it is,
     * and one builder can build several requests.
     */
    private HttpRequest(Builder builder) {
        this.cache = builder.cache;
        this.retry = builder.retry;
        this.timeoutSeconds = builder.timeoutSeconds;
        this.url = builder.url;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each with-method sets one value and returns the same builder for chaining; a later call for
     * the same value replaces the earlier one.
     */
    public static class Builder {
        private boolean cache;
        private int retry;
        private int timeoutSeconds;
        private String url;

        public Builder withCache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public Builder withRetry(int retry) {
            this.retry = retry;
            return this;
        }

        public Builder withTimeout(int timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
