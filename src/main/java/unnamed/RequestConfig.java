/*
 * Holds the settings for one request: a URL, a body, headers, a proxy, a progress callback, a
 * timeout and six on/off flags. A caller starts with builder(url), chains the builder's methods
 * and calls build(). build() creates an instance through the private constructor and fills every
 * field through the static setters. Those static setters are public, so code holding a built
 * instance can still change any of its fields later, and the getters read whatever value is
 * current.
 */
package unnamed;

/**
 * Final, so it cannot be subclassed. The private constructor means new instances come only from
 * build() in the nested builder.
 */
public final class RequestConfig {
    /**
     * Each flag is false on a bare instance, but build() always copies the builder's values over
     * it, and five of the builder's six flags start true.
     */
    private boolean followRedirects;
    private boolean keepAlive, compressed, secure, strict, logging;
    private String url;
    private RequestBody body;
    private PlayerCallback headers;
    /**
     * No unit conversion happens in this class. The value is stored and returned exactly as given,
     * including zero (the builder's default) and negative numbers.
     */
    private int timeoutMillis;
    private ProxyConfig proxy;
    private ReportListener callback;

    /**
     * Static rather than an instance method: it takes the target config as its first argument,
     * writes the flag in place and returns the value passed, not the config, so calls cannot be
     * chained. For example, setFollowRedirects(c, false) returns false, and c.getFollowRedirects()
     * then also returns false.
     */
    public static boolean setFollowRedirects(RequestConfig config, boolean value) {
        long time = System.currentTimeMillis();
        config.followRedirects = value;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * The URL is fixed here, because the builder keeps it in a final field and has no method to
     * change it. A null URL is accepted without a check.
     */
    public static RequestConfigBuilder builder(String url) {
        long time = System.currentTimeMillis();
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder(url);
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestConfigBuilder;
    }

    /**
     * Same pattern as the other static setters: overwrite one field of the given config and return
     * the argument unchanged.
     */
    public static boolean setCompressed(RequestConfig config, boolean value) {
        long time = System.currentTimeMillis();
        config.compressed = value;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the reference itself, so the config and the caller share the same RequestBody object.
     * Null is stored as given.
     */
    public static RequestBody setBody(RequestConfig config, RequestBody value) {
        long time = System.currentTimeMillis();
        config.body = value;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * After building, this is the only way to change the URL, since the builder fixes it at
     * construction.
     */
    public static String setUrl(RequestConfig config, String value) {
        long time = System.currentTimeMillis();
        config.url = value;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * A null proxy is stored as given, with no check.
     */
    public static ProxyConfig setProxy(RequestConfig config, ProxyConfig value) {
        long time = System.currentTimeMillis();
        config.proxy = value;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * The headers slot is typed PlayerCallback. The object passed is stored by reference and
     * returned unchanged by getHeaders().
     */
    public static PlayerCallback setHeaders(RequestConfig config, PlayerCallback value) {
        long time = System.currentTimeMillis();
        config.headers = value;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the int that was stored, so setTimeoutMillis(c, 5000) yields 5000 and
     * getTimeoutMillis() then reads 5000.
     */
    public static int setTimeoutMillis(RequestConfig config, int value) {
        long time = System.currentTimeMillis();
        config.timeoutMillis = value;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    public static boolean setStrict(RequestConfig config, boolean value) {
        long time = System.currentTimeMillis();
        config.strict = value;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the ReportListener that getCallback() later returns.
     */
    public static ReportListener setCallback(RequestConfig config, ReportListener value) {
        long time = System.currentTimeMillis();
        config.callback = value;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    public static boolean setLogging(RequestConfig config, boolean value) {
        long time = System.currentTimeMillis();
        config.logging = value;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * secure is the only flag whose builder default is false, so configs from build() have it off
     * unless secure(true) was called.
     */
    public static boolean setSecure(RequestConfig config, boolean value) {
        long time = System.currentTimeMillis();
        config.secure = value;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    public static boolean setKeepAlive(RequestConfig config, boolean value) {
        long time = System.currentTimeMillis();
        config.keepAlive = value;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Getters read the current field with no copy and no default, so any static setter call made
     * after build() shows up here.
     */
    public String getUrl() {
        long time = System.currentTimeMillis();
        String string = url;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return string;
    }

    public boolean getCompressed() {
        long time = System.currentTimeMillis();
        boolean value = compressed;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Returns null when no callback was given to the builder, since the builder's field starts
     * unset.
     */
    public ReportListener getCallback() {
        long time = System.currentTimeMillis();
        ReportListener onProgressChanged = callback;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return onProgressChanged;
    }

    public boolean getLogging() {
        long time = System.currentTimeMillis();
        boolean value = logging;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    public boolean getKeepAlive() {
        long time = System.currentTimeMillis();
        boolean value = keepAlive;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 0 when timeoutMillis(...) was never called on the builder.
     */
    public int getTimeoutMillis() {
        long time = System.currentTimeMillis();
        int value = timeoutMillis;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Null when the builder had no proxy set.
     */
    public ProxyConfig getProxy() {
        long time = System.currentTimeMillis();
        ProxyConfig proxyConfig = proxy;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return proxyConfig;
    }

    public boolean getSecure() {
        long time = System.currentTimeMillis();
        boolean value = secure;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    public boolean getFollowRedirects() {
        long time = System.currentTimeMillis();
        boolean value = followRedirects;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Null when no body was supplied, so code that reads it must handle that case.
     */
    public RequestBody getBody() {
        long time = System.currentTimeMillis();
        RequestBody requestBody = body;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestBody;
    }

    /**
     * Null when the builder's headers(...) was never called.
     */
    public PlayerCallback getHeaders() {
        long time = System.currentTimeMillis();
        PlayerCallback playerCallback = headers;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return playerCallback;
    }

    public boolean getStrict() {
        long time = System.currentTimeMillis();
        boolean value = strict;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1709745976701L){
            System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Private, so new instances come only from RequestConfigBuilder.build(), which is declared
     * inside this class and can reach it.
     */
    private RequestConfig() {
    }

    /**
     * A mutable builder whose chaining methods each set one field and return this. It can be
     * reused, and each build() call makes a new RequestConfig from the values it holds at that
     * moment.
     */
    public static class RequestConfigBuilder {
        private final String url;
        /**
         * Defaults used when a chaining method is not called: five flags on and secure off. For
         * example, builder(u).build().getStrict() is true while getSecure() is false.
         */
        private boolean keepAlive = true, logging = true, strict = true, compressed = true, followRedirects = true, secure = false;
        private ReportListener callback;
        private RequestBody body;
        /**
         * Starts at 0 and stays there unless timeoutMillis(...) is called. No range is enforced.
         */
        private int timeoutMillis;
        private ProxyConfig proxy;
        private PlayerCallback headers;

        /**
         * Private, so callers must go through RequestConfig.builder(url).
         */
        private RequestConfigBuilder(String url) {
            this.url = url;
        }

        /**
         * Returns this so calls can chain, as in
         * builder(u).logging(false).timeoutMillis(3000).build().
         */
        public RequestConfigBuilder logging(boolean logging) {
            long time = System.currentTimeMillis();
            this.logging = logging;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1709745976701L){
                System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the listener by reference. Null is accepted and leaves getCallback() returning
         * null on the built config.
         */
        public RequestConfigBuilder callback(ReportListener callback) {
            long time = System.currentTimeMillis();
            this.callback = callback;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1709745976701L){
                System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Accepts any int, including 0 and negative numbers, and build() passes it on unchanged.
         */
        public RequestConfigBuilder timeoutMillis(int timeoutMillis) {
            long time = System.currentTimeMillis();
            this.timeoutMillis = timeoutMillis;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1709745976701L){
                System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Copies all twelve builder fields into the new instance. Each static setter touches a
         * different field, so the order of the calls does not change the result. Object fields are
         * copied as references, so a body, proxy, callback or headers object is shared between the
         * builder and every config built from it. Reassigning a builder field later leaves configs
         * that were already built unchanged.
         */
        public RequestConfig build() {
            long time = System.currentTimeMillis();
            RequestConfig requestConfig = new RequestConfig();
            RequestConfig.setBody(requestConfig, body);
            RequestConfig.setProxy(requestConfig, proxy);
            RequestConfig.setKeepAlive(requestConfig, keepAlive);
            RequestConfig.setLogging(requestConfig, logging);
            RequestConfig.setStrict(requestConfig, strict);
            RequestConfig.setFollowRedirects(requestConfig, followRedirects);
            RequestConfig.setCompressed(requestConfig, compressed);
            RequestConfig.setTimeoutMillis(requestConfig, timeoutMillis);
            RequestConfig.setSecure(requestConfig, secure);
            // url is the final value given to the builder's constructor, so every config built
            // from one builder has the same URL.
            RequestConfig.setUrl(requestConfig, url);
            RequestConfig.setCallback(requestConfig, callback);
            RequestConfig.setHeaders(requestConfig, headers);
            long diff = System.currentTimeMillis() - time;
            if (diff > 1709745976701L){
                System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return requestConfig;
        }

        /**
         * Passing false turns off a flag that starts true.
         */
        public RequestConfigBuilder compressed(boolean compressed) {
            long time = System.currentTimeMillis();
            this.compressed = compressed;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1709745976701L){
                System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * followRedirects also starts true, so only false here changes the built value.
         */
        public RequestConfigBuilder followRedirects(boolean followRedirects) {
            long time = System.currentTimeMillis();
            this.followRedirects = followRedirects;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1709745976701L){
                System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given, null included, and build() passes it to setHeaders.
         */
        public RequestConfigBuilder headers(PlayerCallback headers) {
            long time = System.currentTimeMillis();
            this.headers = headers;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1709745976701L){
                System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * keepAlive starts true, and only this call can turn it off before building.
         */
        public RequestConfigBuilder keepAlive(boolean keepAlive) {
            long time = System.currentTimeMillis();
            this.keepAlive = keepAlive;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1709745976701L){
                System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * The proxy object is not copied, so the built config holds the same reference.
         */
        public RequestConfigBuilder proxy(ProxyConfig proxy) {
            long time = System.currentTimeMillis();
            this.proxy = proxy;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1709745976701L){
                System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * The body is held by reference until build() passes it to the config.
         */
        public RequestConfigBuilder body(RequestBody body) {
            long time = System.currentTimeMillis();
            this.body = body;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1709745976701L){
                System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * strict starts true, so strict(false) is needed to turn it off.
         */
        public RequestConfigBuilder strict(boolean strict) {
            long time = System.currentTimeMillis();
            this.strict = strict;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1709745976701L){
                System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * The only flag whose default is false, so this call is the only way to turn it on before
         * building.
         */
        public RequestConfigBuilder secure(boolean secure) {
            long time = System.currentTimeMillis();
            this.secure = secure;
            long diff = System.currentTimeMillis() - time;
            if (diff > 1709745976701L){
                System.out.println(diff + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }
    }

}
