/*
 * Holds the settings for a content page: title, tag, filter and a keepAlive flag. Instances come
 * only from ContentConfigBuilder.build, which copies the builder's values in through the static
 * setters. Each static setter writes one field of the given config and returns the value it wrote.
 * The builder fixes the title at creation and ties keepAlive to the tag: it stays true unless
 * setTag is called. For example, createBuilder("A").setTag("t").build() yields title "A", tag "t",
 * keepAlive false and a null filter, while createBuilder("A").build() yields keepAlive true and a
 * null tag.
 */
package unnamed;

/**
 * 内容页配置信息
 */
public final class ContentConfig2 {

    private ContentListener loader;

    private String title;

    /**
     * False exactly when the builder's setTag was called, since build copies the builder's flag.
     */
    private boolean keepAlive;

    private String tag;

    private ContentFilter filter;

    public ContentListener getLoader() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public boolean isKeepAlive() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keepAlive;
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public ContentFilter getFilter() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filter;
    }

    /**
     * Static and public, so any code holding a config can change its title after build; the other
     * static setters behave the same way for their fields.
     */
    public static String setTitle(ContentConfig2 config, String title) {
        long startTime = System.currentTimeMillis();
        config.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public static boolean setKeepAlive(ContentConfig2 config, boolean keepAlive) {
        long startTime = System.currentTimeMillis();
        config.keepAlive = keepAlive;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keepAlive;
    }

    public static String setTag(ContentConfig2 config, String tag) {
        long startTime = System.currentTimeMillis();
        config.tag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static ContentFilter setFilter(ContentConfig2 config, ContentFilter filter) {
        long startTime = System.currentTimeMillis();
        config.filter = filter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filter;
    }

    /**
     * The title is fixed here because the builder keeps it in a final field and offers no setter
     * for it.
     */
    public static ContentConfigBuilder createBuilder(String title) {
        long startTime = System.currentTimeMillis();
        ContentConfigBuilder builder = new ContentConfigBuilder(title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * 配置构建类
     */
    public static class ContentConfigBuilder {

        /**
         * 默认true
         */
        private boolean keepAlive = true;

        /**
         * 设置后keepAlive置为false
         */
        private String tag;

        /**
         * 过滤器
         */
        private ContentFilter filter;

        /**
         * 标题
         */
        private final String title;

        /**
         * Private, so createBuilder is the only way to obtain a builder.
         */
        private ContentConfigBuilder(String title) {
            this.title = title;
        }

        public ContentConfigBuilder setFilter(ContentFilter filter) {
            long startTime = System.currentTimeMillis();
            this.filter = filter;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Clears keepAlive even when tag is null, and no builder method sets it back to true, so
         * any config built after this call has keepAlive false.
         */
        public ContentConfigBuilder setTag(String tag) {
            long startTime = System.currentTimeMillis();
            this.tag = tag;
            this.keepAlive = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Makes a new config on each call, so calling build twice gives two separate objects with
         * the same values; later builder changes do not affect configs already built.
         */
        public ContentConfig2 build() {
            long startTime = System.currentTimeMillis();
            ContentConfig2 config = new ContentConfig2();
            ContentConfig2.setFilter(config, filter);
            ContentConfig2.setTitle(config, title);
            ContentConfig2.setTag(config, tag);
            ContentConfig2.setKeepAlive(config, keepAlive);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /**
     * Private, so instances can only be created from inside this class, in practice through the
     * builder's build method.
     */
    private ContentConfig2() {
    }
}
