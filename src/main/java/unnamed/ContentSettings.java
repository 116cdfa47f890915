package unnamed;

/**
 * Settings of a Baidu content page: its content id, the listener of its loading, and the page options
 * that the CPU ad requests read (each at its default unless the builder sets it).
 */
public class ContentSettings {
    private final String contentId;
    private final ContentLoadListener listener;
    private final int pageSize;
    private final ContentTextSize textSize;

    private ContentSettings(Builder builder) {
        this.contentId = builder.contentId;
        this.listener = builder.listener;
        this.pageSize = 10;
        this.textSize = ContentTextSize.REGULAR;
    }

    public static Builder createBuilder(String contentId) {
        return new Builder(contentId);
    }

    public boolean isAutoRefreshEnabled() {
        return false;
    }

    public String getCity() {
        return "";
    }

    public String getLabelInstance() {
        return null;
    }

    public int getRetryCountInstance() {
        return pageSize;
    }

    public ContentTextSize getTextSizeInstance() {
        return textSize;
    }

    public ConfigLoader2 getLoaderInstance() {
        return null;
    }

    public int getPageCount() {
        return 0;
    }

    public boolean canShowWhenLocked() {
        return false;
    }

    public static class Builder {
        private final String contentId;
        private ContentLoadListener listener;

        private Builder(String contentId) {
            this.contentId = contentId;
        }

        public Builder setListener(ContentLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public ContentSettings build() {
            return new ContentSettings(this);
        }
    }
}
