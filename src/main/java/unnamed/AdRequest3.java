/*
 * Holds the settings of one ad request and a nested builder that collects them before the request
 * is created. The settings are the ad id, slot name, page id, loader, and the closable, preload
 * and enabled flags. The outer constructor is private, so new instances come from
 * AdRequestBuilder.build. build copies each builder field into a fresh object through the public
 * static setters. Those setters take the target request as their first argument and return the
 * value just stored. They remain callable after building, so a request can still be changed field
 * by field, and prependAdId can rewrite its id.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Fields start at the Java defaults (null for the strings and loader, false for the flags) and are
 * written only by the static setters or prependAdId; nothing checks the values, so null ids or a
 * null loader are stored as given.
 */
public class AdRequest3 {
    // 广告Id
    private String adId;
    // 广告位功能
    private String slotName;
    // 是否可关闭
    private boolean closable;
    // 是否需要预加载
    private boolean preload;
    // 是否启用广告
    private boolean enabled;
    // 页面Id
    private String pageId;
    // 加载器
    private AdLoader loader;

    /**
     * Private so that code outside this class cannot create requests directly; the nested builder
     * may still call it because a nested class shares access to its enclosing class's private
     * members.
     */
    private AdRequest3() {
    }

    /**
     * Static rather than instance setter: writes enabled on loc and returns the same value, which
     * lets build fill a new request without exposing instance setters; a null loc throws
     * NullPointerException at the assignment.
     */
    public static boolean setEnabled(AdRequest3 loc, boolean value) {
        long startTime = System.currentTimeMillis();
        boolean result = (loc.enabled = value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same pattern as setEnabled: assigns pageId on loc and returns whatever was stored, null
     * included.
     */
    public static String setPageId(AdRequest3 loc, String value) {
        long startTime = System.currentTimeMillis();
        String result = (loc.pageId = value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the preload flag on loc and returns it; false is a valid value and is also the
     * default.
     */
    public static boolean setPreload(AdRequest3 loc, boolean value) {
        long startTime = System.currentTimeMillis();
        boolean result = (loc.preload = value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference itself, so a built request and the builder that produced it point at
     * one AdLoader object.
     */
    public static AdLoader setLoader(AdRequest3 loc, AdLoader value) {
        long startTime = System.currentTimeMillis();
        AdLoader result = (loc.loader = value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Assigns slotName on loc; the builder's create leaves this null unless withSlotName was
     * called.
     */
    public static String setSlotName(AdRequest3 loc, String value) {
        long startTime = System.currentTimeMillis();
        String result = (loc.slotName = value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites the id completely, unlike prependAdId, which keeps the old id as a suffix.
     */
    public static String setAdId(AdRequest3 loc, String value) {
        long startTime = System.currentTimeMillis();
        String result = (loc.adId = value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Assigns closable on loc and returns it, like the other static setters.
     */
    public static boolean setClosable(AdRequest3 loc, boolean value) {
        long startTime = System.currentTimeMillis();
        boolean result = (loc.closable = value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the field directly; false unless withClosable(true) or setClosable set it.
     */
    public boolean getClosable() {
        long startTime = System.currentTimeMillis();
        boolean result = closable;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null when the builder never received withSlotName.
     */
    public String getSlotName() {
        long startTime = System.currentTimeMillis();
        String result = slotName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * May return null when the builder never received withLoader; callers must check before using
     * it.
     */
    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = loader;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Defaults to false, so a request stays disabled unless withEnabled(true) or setEnabled was
     * called.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getPreload() {
        long startTime = System.currentTimeMillis();
        boolean result = preload;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null when no page id was supplied to the builder.
     */
    public String getPageId() {
        long startTime = System.currentTimeMillis();
        String result = pageId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reflects any earlier prependAdId calls, so it can differ from the id given to create.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String result = adId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Puts s in front of the current id, e.g. adId "123" with s "x" gives "x123"; string
     * concatenation turns a null operand into the text "null", so a null adId with s "x" gives
     * "xnull". Each call prepends again: calling twice with "x" yields "xx123".
     */
    public void prependAdId(String s) {
        long startTime = System.currentTimeMillis();
        this.adId = s + adId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971243L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告请求构建器
     */
    public static final class AdRequestBuilder {
        // 广告Id，创建构建器时传入
        private String adId;
        // 广告位功能
        private String slotName;
        // 是否可关闭
        private boolean closable;
        // 是否需要预加载
        private boolean preload;
        // 是否启用广告
        private boolean enabled;
        // 页面Id
        private String pageId;
        // 加载器
        private AdLoader loader;

        /**
         * Private, so create is the only way to obtain a builder; the id given here can later be
         * replaced by withAdId.
         */
        private AdRequestBuilder(String adId) {
            this.adId = adId;
        }

        /**
         * 通过广告Id创建构建器
         *
         * @param adId 广告Id
         * @return 广告构建器
         */
        public static AdRequestBuilder create(String adId) {
            long startTime = System.currentTimeMillis();
            // Every call returns a fresh builder, so two requests built from separate create calls
            // never share builder state.
            AdRequestBuilder result = new AdRequestBuilder(adId);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971243L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 指定是否启用
         *
         * @param enabled 是否启用，默认为false
         * @return 广告构建器
         */
        public AdRequestBuilder withEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            // Each with* method returns this so calls chain, e.g.
            // create(id).withEnabled(true).withPreload(true).build(); calling the same method
            // twice keeps only the later value.
            this.enabled = enabled;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971243L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 指定广告Id
         *
         * @param adId 广告Id
         * @return 广告构建器
         */
        public AdRequestBuilder withAdId(String adId) {
            long startTime = System.currentTimeMillis();
            // Replaces the id passed to create; whichever value is set last before build is used.
            this.adId = adId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971243L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 指定广告是否可关闭
         *
         * @param closable 是否可关闭
         * @return 广告构建器
         */
        public AdRequestBuilder withClosable(boolean closable) {
            long startTime = System.currentTimeMillis();
            // Stored only in the builder until build copies it; requests already built keep their
            // old value.
            this.closable = closable;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971243L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 指定广告页面Id
         *
         * @param pageId 页面Id
         * @return 广告构建器
         */
        public AdRequestBuilder withPageId(String pageId) {
            long startTime = System.currentTimeMillis();
            // A null pageId is accepted and passed through to the request unchanged.
            this.pageId = pageId;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971243L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 指定是否预加载广告
         *
         * @param preload 是否预加载，默认为false
         * @return 广告构建器
         */
        public AdRequestBuilder withPreload(boolean preload) {
            long startTime = System.currentTimeMillis();
            // Default false; only true when set explicitly before build.
            this.preload = preload;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971243L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 指定广告加载器
         *
         * @param loader 加载器
         * @return 广告构建器
         */
        public AdRequestBuilder withLoader(AdLoader loader) {
            long startTime = System.currentTimeMillis();
            // The reference is kept, not duplicated, so every request built from this builder uses
            // the same loader instance.
            this.loader = loader;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971243L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 构造广告请求参数
         *
         * @return 广告请求参数
         */
        public AdRequest3 build() {
            long startTime = System.currentTimeMillis();
            // Makes a new request on each call, so one builder can produce several requests; field
            // values are copied now, and later with* calls do not change requests already built,
            // although the loader object stays shared.
            AdRequest3 result = new AdRequest3();
            // The order of these calls does not matter: each writes a separate field and none
            // reads another.
            setAdId(result, adId);
            setPageId(result, pageId);
            setSlotName(result, slotName);
            setLoader(result, loader);
            setEnabled(result, enabled);
            setPreload(result, preload);
            setClosable(result, closable);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971243L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 指定广告功能
         *
         * @param slotName 广告功能
         * @return 广告构建器
         */
        public AdRequestBuilder withSlotName(String slotName) {
            long startTime = System.currentTimeMillis();
            // The only builder method that sets slotName; create leaves it null.
            this.slotName = slotName;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971243L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
