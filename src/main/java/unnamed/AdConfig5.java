/*
 * Holds one set of ad options under a fixed string key. Instances are created through the nested
 * Builder and read either through instance getters or through static accessors that take the
 * config as an argument. createBuilder(key) starts a Builder with defaults, its chained setters
 * fill it, and build() makes a new AdConfig5 and writes each field through the static setters.
 * toBuilder() goes the other way, reading every field back through the static getters. The two
 * directions swap names in pairs (Builder label and config hint, Builder hint and config label,
 * Builder timeoutMillis and config pageCount), so a config passed through toBuilder().build()
 * keeps the same values.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

/**
 * Final and with only a private constructor, so new instances come only from Builder.build().
 * After that, every field but the key can still be changed through the public static setters,
 * which act on whatever config they are handed.
 */
public final class AdConfig5 {

    /**
     * Set once in the constructor and never reassigned; the Builder copies it unchanged in both
     * directions.
     */
    private final String key;
    /**
     * Written by the static setPlacement and read by getPlacementInstance and the static
     * getPlacement; null unless the builder was given one.
     */
    private ContentLoadListener placement;
    private ContentAdListener loader;
    private boolean autoRefresh;
    /**
     * Filled from the Builder's hint by build() via setTitleValue, and read back into the
     * Builder's hint by toBuilder().
     */
    private String label;
    private int retryCount;
    /**
     * Receives the Builder's timeoutMillis, 10000 by default, and hands it back to timeoutMillis
     * on toBuilder(); no range check is made, so zero or negative values pass through.
     */
    private int pageCount;
    private InfoTextSize textSize;
    /**
     * Filled from the Builder's label by the static setLabel, so it holds whatever was given to
     * Builder.setLabel.
     */
    private String hint;
    private boolean enabled;

    /**
     * Only Builder calls this; every other field keeps its Java default (null, false or 0) until
     * build() assigns it.
     */
    private AdConfig5(String key) {
        this.key = key;
    }

    /**
     * Returns the key given to createBuilder or carried over by toBuilder; nothing checks it, so
     * it is null if a null key was passed in.
     */
    public String getKeyInstance() {
        long tracedStartTime = System.currentTimeMillis();
        String result = key;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976683L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public boolean isAutoRefreshEnabled() {
        long tracedStartTime = System.currentTimeMillis();
        boolean result = autoRefresh;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976683L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public InfoTextSize getTextSizeInstance() {
        long tracedStartTime = System.currentTimeMillis();
        InfoTextSize result = textSize;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976683L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Same field that the static getLoader reads and that the Builder copy constructor copies.
     */
    public ContentAdListener getLoaderInstance() {
        long tracedStartTime = System.currentTimeMillis();
        ContentAdListener result = loader;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976683L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * The only instance setter; it changes this config's loader in place, which is the same field
     * the static setLoader writes.
     */
    public void setLoaderInstance(ContentAdListener loader) {
        long tracedStartTime = System.currentTimeMillis();
        this.loader = loader;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976683L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ContentLoadListener getPlacementInstance() {
        long tracedStartTime = System.currentTimeMillis();
        ContentLoadListener result = placement;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976683L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Holds the Builder's retryCount, which is 10 when left at the default.
     */
    public int getRetryCountInstance() {
        long tracedStartTime = System.currentTimeMillis();
        int result = retryCount;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976683L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Returns the value set with Builder.setHint, not Builder.setLabel: setHint("x") followed by
     * build() makes this return "x".
     */
    public String getLabelInstance() {
        long tracedStartTime = System.currentTimeMillis();
        String result = label;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Mirror case of getLabelInstance: Builder.setLabel("y") followed by build() makes this return
     * "y".
     */
    public String getHintInstance() {
        long tracedStartTime = System.currentTimeMillis();
        String result = hint;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976683L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Returns what Builder.setTimeoutMillis stored, which is 10000 when the builder kept its
     * default.
     */
    public int getPageCountInstance() {
        long tracedStartTime = System.currentTimeMillis();
        int result = pageCount;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976683L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * False unless the builder was told otherwise, because the Builder's enabled starts as false.
     */
    public boolean isEnabled() {
        long tracedStartTime = System.currentTimeMillis();
        boolean result = enabled;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Copies every field into a new Builder, so edits on the builder leave this config as it is,
     * and build() then makes a separate instance. Object fields such as the two listeners and
     * textSize are handed over as the same references, not copies.
     */
    public Builder toBuilder() {
        long tracedStartTime = System.currentTimeMillis();
        Builder result = new Builder(this);
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Each static setter writes straight into the given config and returns the value it stored,
     * and build() relies on them to fill a new instance. A null config throws NullPointerException
     * at the field write.
     */
    public static int setPageCount(AdConfig5 config, int countValue) {
        AdConfig5 adConfig5 = config;
        int value = countValue;
        long tracedStartTime = System.currentTimeMillis();
        adConfig5.pageCount = value;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return value;
    }

    /**
     * Stores the flag later read by isAutoRefreshEnabled and the static isAutoRefresh.
     */
    public static boolean setAutoRefresh(AdConfig5 config, boolean flagValue) {
        AdConfig5 adConfig5 = config;
        boolean flag = flagValue;
        long tracedStartTime = System.currentTimeMillis();
        adConfig5.autoRefresh = flag;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return flag;
    }

    /**
     * Each static getter reads the field of the passed config directly; these are what the Builder
     * copy constructor uses to take a config apart.
     */
    public static ContentAdListener getLoader(AdConfig5 config) {
        AdConfig5 adConfig5 = config;
        long tracedStartTime = System.currentTimeMillis();
        ContentAdListener result =  adConfig5.loader;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public static ContentLoadListener getPlacement(AdConfig5 config) {
        AdConfig5 adConfig5 = config;
        long tracedStartTime = System.currentTimeMillis();
        ContentLoadListener result =  adConfig5.placement;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public static ContentLoadListener setPlacement(AdConfig5 config, ContentLoadListener placementValue) {
        AdConfig5 adConfig5 = config;
        ContentLoadListener placement = placementValue;
        long tracedStartTime = System.currentTimeMillis();
        adConfig5.placement = placement;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return placement;
    }

    /**
     * build() passes the Builder's enabled here; the copy constructor reads it back through
     * isEnabled instead of a static getter.
     */
    public static boolean setEnabled(AdConfig5 config, boolean flagValue) {
        AdConfig5 adConfig5 = config;
        boolean flag = flagValue;
        long tracedStartTime = System.currentTimeMillis();
        adConfig5.enabled = flag;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return flag;
    }

    public static ContentAdListener setLoader(AdConfig5 config, ContentAdListener loaderValue) {
        AdConfig5 adConfig5 = config;
        ContentAdListener loaderInstance = loaderValue;
        long tracedStartTime = System.currentTimeMillis();
        adConfig5.loader = loaderInstance;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return loaderInstance;
    }

    /**
     * Accepts null, since nothing checks the value; the Builder starts it at NORMAL.
     */
    public static InfoTextSize setTextSize(AdConfig5 config, InfoTextSize textSizeValue) {
        AdConfig5 adConfig5 = config;
        InfoTextSize textSize = textSizeValue;
        long tracedStartTime = System.currentTimeMillis();
        adConfig5.textSize = textSize;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return textSize;
    }

    public static boolean isAutoRefresh(AdConfig5 config) {
        AdConfig5 adConfig5 = config;
        long tracedStartTime = System.currentTimeMillis();
        boolean result = adConfig5.autoRefresh;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public static int getPageCount(AdConfig5 config) {
        AdConfig5 adConfig5 = config;
        long tracedStartTime = System.currentTimeMillis();
        int result =  adConfig5.pageCount;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public static InfoTextSize getTextSize(AdConfig5 config) {
        AdConfig5 adConfig5 = config;
        long tracedStartTime = System.currentTimeMillis();
        InfoTextSize result =  adConfig5.textSize;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public static String getHint(AdConfig5 config) {
        AdConfig5 adConfig5 = config;
        long tracedStartTime = System.currentTimeMillis();
        String result =  adConfig5.hint;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Despite the parameter name, this stores into hint. build() passes the Builder's label here,
     * and the copy constructor reads it back with getHint, so the pair stays consistent.
     */
    public static String setLabel(AdConfig5 config, String labelValue) {
        AdConfig5 adConfig5 = config;
        String label = labelValue;
        long tracedStartTime = System.currentTimeMillis();
        adConfig5.hint = label;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return label;
    }

    /**
     * Reads label, which build() filled from the Builder's hint; the copy constructor sends it
     * back to the Builder's hint.
     */
    public static String getLabel(AdConfig5 config) {
        AdConfig5 adConfig5 = config;
        long tracedStartTime = System.currentTimeMillis();
        String result =  adConfig5.label;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public static String getKey(AdConfig5 config) {
        AdConfig5 adConfig5 = config;
        long tracedStartTime = System.currentTimeMillis();
        String result =  adConfig5.key;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Stores into label; build() passes the Builder's hint here.
     */
    public static String setTitleValue(AdConfig5 config, String titleValue) {
        AdConfig5 adConfig5 = config;
        String titleValue1 = titleValue;
        long tracedStartTime = System.currentTimeMillis();
        adConfig5.label = titleValue1;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return titleValue1;
    }

    /**
     * No lower or upper bound is applied, so any int, including negative ones, is kept as given.
     */
    public static int setRetryCount(AdConfig5 config, int countValue) {
        AdConfig5 adConfig5 = config;
        int count = countValue;
        long tracedStartTime = System.currentTimeMillis();
        adConfig5.retryCount = count;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return count;
    }

    public static int getRetryCount(AdConfig5 config) {
        AdConfig5 adConfig5 = config;
        long tracedStartTime = System.currentTimeMillis();
        int result =  adConfig5.retryCount;
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * The only public way to start from a bare key, because Builder(String) is private; the
     * builder starts with the defaults set on its fields.
     */
    public static Builder createBuilder(String keyValue) {
        String key = keyValue;
        long tracedStartTime = System.currentTimeMillis();
        Builder result = new Builder( key);
        long tracedEndTime = System.currentTimeMillis();
        if(tracedEndTime-tracedStartTime> 1709745976684L)
            System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Collects values through chained setters, each returning this, and validates nothing. build()
     * may be called more than once, and each call makes a new AdConfig5 from the values held at
     * that moment.
     */
    public static class Builder {

        private final String key;
        private ContentLoadListener placement;
        private ContentAdListener loader;
        private boolean autoRefresh;
        /**
         * The default label comes from StringDecoder; build() moves it into the config's hint
         * field.
         */
        private String label = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * retryCount starts at 10 and timeoutMillis at 10000; build() sends them to the config's
         * retryCount and pageCount.
         */
        private int retryCount = 10;
        private int timeoutMillis = 10000;
        /**
         * textSize defaults to NORMAL and enabled to false, while placement, loader and hint stay
         * null and autoRefresh false.
         */
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private String hint;
        private boolean enabled = false;

        private Builder(String key) {
            this.key = key;
        }

        /**
         * Reads every field of an existing config, crossing hint into label, label into hint and
         * pageCount into timeoutMillis, so that build() writes each value back to the field it
         * came from. Example: a config with hint "A" and label "B" gives a builder with label "A"
         * and hint "B"; build() then sets hint "A" via setLabel and label "B" via setTitleValue.
         */
        public Builder(AdConfig5 adConfig) {
            this.key = AdConfig5.getKey(adConfig);
            this.placement = AdConfig5.getPlacement(adConfig);
            this.loader = AdConfig5.getLoader(adConfig);
            this.autoRefresh = AdConfig5.isAutoRefresh(adConfig);
            this.label = AdConfig5.getHint(adConfig);
            this.retryCount = AdConfig5.getRetryCount(adConfig);
            this.timeoutMillis = AdConfig5.getPageCount(adConfig);
            this.textSize = AdConfig5.getTextSize(adConfig);
            this.hint = AdConfig5.getLabel(adConfig);
            this.enabled = adConfig.isEnabled();
        }

        public Builder setPlacement(ContentLoadListener placement) {
            long tracedStartTime = System.currentTimeMillis();
            this.placement = placement;
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745976683L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            return this;
        }

        public Builder setAutoRefresh(boolean autoRefresh) {
            long tracedStartTime = System.currentTimeMillis();
            this.autoRefresh = autoRefresh;
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745976683L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            return this;
        }

        public Builder setTextSize(InfoTextSize textSize) {
            long tracedStartTime = System.currentTimeMillis();
            this.textSize = textSize;
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745976683L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            return this;
        }

        public Builder setLoader(ContentAdListener loader) {
            long tracedStartTime = System.currentTimeMillis();
            this.loader = loader;
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745976683L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            return this;
        }

        /**
         * Ends up in the config's hint field, which getHintInstance returns.
         */
        public Builder setLabel(String label) {
            long tracedStartTime = System.currentTimeMillis();
            this.label = label;
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745976683L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            return this;
        }

        /**
         * Ends up in the config's label field, which getLabelInstance returns.
         */
        public Builder setHint(String hint) {
            long tracedStartTime = System.currentTimeMillis();
            this.hint = hint;
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745976683L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            return this;
        }

        public Builder setRetryCount(int retryCount) {
            long tracedStartTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745976683L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            return this;
        }

        /**
         * Ends up as the config's pageCount, read by getPageCountInstance.
         */
        public Builder setTimeoutMillis(int timeoutMillis) {
            long tracedStartTime = System.currentTimeMillis();
            this.timeoutMillis = timeoutMillis;
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745976683L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            return this;
        }

        public Builder setEnabled(boolean enabled) {
            long tracedStartTime = System.currentTimeMillis();
            this.enabled = enabled;
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745976683L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            return this;
        }

        @Deprecated
        public Builder setDeprecatedOption(int deprecatedOption) {
            long tracedStartTime = System.currentTimeMillis();
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745976683L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            return this;
        }

        /**
         * Creates the config with the builder's key, then writes each held value through the
         * static setters. Each call touches its own field, so their order does not change the
         * result. Values are copied at call time, so later builder changes do not reach configs
         * that were already built.
         */
        public AdConfig5 build() {
            long tracedStartTime = System.currentTimeMillis();
            AdConfig5 adConfig5 = new AdConfig5(key);

            AdConfig5.setPlacement(adConfig5, placement);
            AdConfig5.setAutoRefresh(adConfig5, autoRefresh);
            AdConfig5.setLabel(adConfig5, label);

            // Here the builder's hint goes to the config's label, while the label passed just
            // above went to the config's hint.
            AdConfig5.setTitleValue(adConfig5, hint);
            AdConfig5.setRetryCount(adConfig5, retryCount);
            AdConfig5.setPageCount(adConfig5, timeoutMillis);

            AdConfig5.setTextSize(adConfig5, textSize);
            AdConfig5.setEnabled(adConfig5, enabled);
            AdConfig5.setLoader(adConfig5, loader);
            long tracedEndTime = System.currentTimeMillis();
            if(tracedEndTime-tracedStartTime> 1709745976683L)
                System.out.println(tracedEndTime-tracedStartTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            return adConfig5;
        }
    }
}
