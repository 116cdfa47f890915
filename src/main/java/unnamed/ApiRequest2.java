/*
 * Builds a request value of eight string fields and resolves each field through the shared
 * PlatformKeyStore instance. Callers get a Builder from newBuilder, chain its with* setters, then
 * call build, which creates the object through the private constructor and copies every builder
 * field in through the public static set* helpers. Each fetch* method reads one stored field and
 * passes it, after two strings from StringDecoder, to a PlatformKeyStore lookup, returning that
 * lookup's result unchanged. Because the set* helpers are public, fields of an already-built
 * object can still be reassigned later.
 */
package unnamed;

public final class ApiRequest2 {

    /**
     * The fields are written only by the static set* helpers, which build calls for all eight; any
     * value the builder never received stays null here.
     */
    private String userId;
    private String token;
    private String appId;
    private String host;
    private String locale;
    private String path;
    private String region;
    private String sessionKey;

    /**
     * Private, so outside code gets instances only through Builder.build, and every field starts
     * null until build copies values in.
     */
    private ApiRequest2() {
        super();
    }

    /**
     * Returns a new, empty Builder on every call, so builders are never shared between callers.
     * The timing around it covers only the builder construction, and prints only when the elapsed
     * milliseconds exceed the constant.
     */
    public static Builder newBuilder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return builder;
    }

    /**
     * Takes the target object first and overwrites host with no check, so null or empty input is
     * stored as given. It returns the stored value rather than the object, so calls cannot be
     * chained; fetchHost later reads this field.
     */
    public static String setHost(ApiRequest2 newBuilder, String host) {
        long startTime = System.currentTimeMillis();
        newBuilder.host = host;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return host;
    }

    /**
     * Same pattern as setHost, for token; fetchToken passes this value to getAppSecureKey.
     */
    public static String setToken(ApiRequest2 withToken, String token) {
        long startTime = System.currentTimeMillis();
        withToken.token = token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return token;
    }

    /**
     * Same pattern as setHost, for path; fetchPath passes this value to getAppId.
     */
    public static String setPath(ApiRequest2 withPath, String path) {
        long startTime = System.currentTimeMillis();
        withPath.path = path;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return path;
    }

    /**
     * Same pattern as setHost, for locale; fetchLocale passes this value to getAppSecureKey.
     */
    public static String setLocale(ApiRequest2 withLocale, String locale) {
        long startTime = System.currentTimeMillis();
        withLocale.locale = locale;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return locale;
    }

    /**
     * Same pattern as setHost, for region; fetchAppKey passes this value to getAppKey.
     */
    public static String setRegion(ApiRequest2 build, String region) {
        long startTime = System.currentTimeMillis();
        build.region = region;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return region;
    }

    /**
     * Same pattern as setHost, for userId; fetchUserId passes this value to getAppKey.
     */
    public static String setUserId(ApiRequest2 build, String userId) {
        long startTime = System.currentTimeMillis();
        build.userId = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return userId;
    }

    /**
     * Same pattern as setHost, for appId; fetchAppId passes this value to getAppKey.
     */
    public static String setAppId(ApiRequest2 build, String appId) {
        long startTime = System.currentTimeMillis();
        build.appId = appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return appId;
    }

    /**
     * Same pattern as setHost, for sessionKey; fetchSessionKey passes this value to
     * getAppSecureKey.
     */
    public static String setSessionKey(ApiRequest2 withSessionKey, String sessionKey) {
        long startTime = System.currentTimeMillis();
        withSessionKey.sessionKey = sessionKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return sessionKey;
    }

    /**
     * Looks the stored token up through getAppSecureKey and returns the answer as is. If token was
     * never set, null is the third argument, and the outcome is up to the key store.
     */
    public String fetchToken() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppSecureKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    /**
     * The only fetch method that calls getAppPartner; host is its third argument and the result is
     * returned unchanged.
     */
    public String fetchHost() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppPartner(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), host);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    /**
     * Same getAppSecureKey lookup as fetchToken, with sessionKey as the third argument.
     */
    public String fetchSessionKey() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppSecureKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), sessionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    /**
     * Calls getAppKey with the stored region as the third argument; fetchAppId and fetchUserId
     * call the same method with their own fields.
     */
    public String fetchAppKey() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), region);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    /**
     * Same getAppKey lookup as fetchAppKey, with appId as the third argument.
     */
    public String fetchAppId() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    /**
     * Same getAppKey lookup as fetchAppKey, with userId as the third argument.
     */
    public String fetchUserId() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    /**
     * The only fetch method that calls getAppId; the stored path is its third argument.
     */
    public String fetchPath() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppId(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    /**
     * Third getAppSecureKey lookup, after fetchToken and fetchSessionKey, here with locale as the
     * third argument.
     */
    public String fetchLocale() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppSecureKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), locale);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    /**
     * Mutable holder mirroring the eight request fields. Each with* method overwrites one field
     * and returns this for chaining, so a second call for the same field replaces the first value.
     */
    public static class Builder {
        private String userId;
        private String token;
        private String appId;
        private String host;
        private String locale;
        private String path;
        private String region;
        private String sessionKey;

        /**
         * Private, so builders come only from newBuilder.
         */
        private Builder() {
            super();
        }

        public Builder withUserId(String userId) {
            long startTime = System.currentTimeMillis();
            this.userId = userId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976679L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }

        public Builder withPath(String path) {
            long startTime = System.currentTimeMillis();
            this.path = path;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976679L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }

        public Builder withAppId(String appId) {
            long startTime = System.currentTimeMillis();
            this.appId = appId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976679L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }

        public Builder withSessionKey(String sessionKey) {
            long startTime = System.currentTimeMillis();
            this.sessionKey = sessionKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976679L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }

        public Builder withToken(String token) {
            long startTime = System.currentTimeMillis();
            this.token = token;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976679L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }

        public Builder withHost(String host) {
            long startTime = System.currentTimeMillis();
            this.host = host;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976679L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }

        public Builder withLocale(String locale) {
            long startTime = System.currentTimeMillis();
            this.locale = locale;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976679L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new object on each call and copies all eight current values into it. The call
         * order has no effect, since each helper writes a different field. The builder itself is
         * untouched, so a second build yields an independent object with the same values, and
         * fields never set arrive as null.
         */
        public ApiRequest2 build() {
            long startTime = System.currentTimeMillis();
            ApiRequest2 request = new ApiRequest2();
            setAppId(request, appId);
            setToken(request, token);
            setRegion(request, region);
            setLocale(request, locale);
            setHost(request, host);
            setPath(request, path);
            setSessionKey(request, sessionKey);
            setUserId(request, userId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976679L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return request;
        }

        /**
         * Sets the value that fetchAppKey later passes to getAppKey once build has copied it over.
         */
        public Builder withRegion(String region) {
            long startTime = System.currentTimeMillis();
            this.region = region;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976679L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }
    }
}
