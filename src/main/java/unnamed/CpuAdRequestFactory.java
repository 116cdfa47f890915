/*
 * Builds Baidu CPU content requests in two forms from an AdConfig5, a ContentConfig and a channel
 * id string: an embedded CPUAdRequest and a web-page CPUWebAdRequestParam. Both forms share the
 * generated user id, the dark-mode flag and the optional sub-channel from settings. The other
 * getters pass through values from settings or contentConfig.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.info.InfoTextSize;
import com.talratra.guang.content.base.model.ContentConfig;

/**
 * Baidu SDK request builder: embedded vs web (one place for parameter assembly).
 */
public final class CpuAdRequestFactory {

    private final AdConfig5 settings;
    private final ContentConfig contentConfig;
    private final String channelIdText;

    public CpuAdRequestFactory(@NonNull AdConfig5 settings, @NonNull ContentConfig contentConfig,
                               @NonNull String channelIdText) {
        this.settings = settings;
        this.contentConfig = contentConfig;
        this.channelIdText = channelIdText;
    }

    /**
     * Dark mode is read from settings.isAutoRefreshEnabled(), and both request builders pass this
     * value as the landing-page dark mode.
     */
    public boolean isDarkMode() {
        return settings.isAutoRefreshEnabled();
    }

    /** CPU SDK embedded ad request. */
    public CPUAdRequest buildAdRequest() {
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(UserIdProvider.getOrCreateId());
        builder.setLpFontSize(getFontSize());
        builder.setLpDarkMode(isDarkMode());
        // Channel 1080 adds the city hint and channel 1090 sets list scene 19. Because unparsable
        // text falls back to 1090, a channelIdText of "abc" also gets scene 19.
        int cid = getChannelId();
        if (cid == 1080) {
            builder.setCityIfLocalChannel(settings.getHintInstance());
        } else if (cid == 1090) {
            builder.setListScene(19);
        }
        // An empty or null label is skipped, so no blank sub-channel id is sent.
        if (!TextUtils.isEmpty(settings.getLabelInstance())) {
            builder.setSubChannelId(settings.getLabelInstance());
        }
        return builder.build();
    }

    public ContentConfig getContentConfig() {
        return contentConfig;
    }

    /** CPU SDK web page ad request parameters. */
    public CPUWebAdRequestParam buildWebAdRequest() {
        String userId = UserIdProvider.getOrCreateId();
        boolean isNightMode = isDarkMode();
        String cityIfLocalChannel = settings.getHintInstance();
        // Unlike buildAdRequest, the web request always uses the regular font size and sets the
        // city hint whatever the channel id.
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(userId)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(isNightMode)
                .setCityIfLocalChannel(cityIfLocalChannel);
        if (!TextUtils.isEmpty(settings.getLabelInstance())) {
            builder.setSubChannelId(settings.getLabelInstance());
        }
        return builder.build();
    }

    public int getPageSize() {
        return settings.getRetryCountInstance();
    }

    /** Font size passed to Baidu CPU SDK. */
    public CpuLpFontSize getFontSize() {
        InfoTextSize textSize = settings.getTextSizeInstance();
        // Only SMALL and LARGE have their own mapping; any other text size becomes REGULAR, and a
        // null value makes the switch throw NullPointerException.
        switch (textSize) {
            case SMALL:
                return CpuLpFontSize.SMALL;
            case LARGE:
                return CpuLpFontSize.LARGE;
            default:
                return CpuLpFontSize.REGULAR;
        }
    }

    public ContentAdListener getContentAdListener() {
        return settings.getLoaderInstance();
    }

    /** Baidu provider source id. */
    public String getSourceId() {
        return contentConfig.sourceId;
    }

    /** Baidu channel id for CPU SDK. */
    public int getChannelId() {
        int channelId;
        // The text is parsed again on every call. Any parse failure, such as empty or non-numeric
        // text, gives 1090.
        try {
            channelId = Integer.parseInt(channelIdText);
        } catch (Exception exception) {
            channelId = 1090;
        }
        return channelId;
    }

    public int getScene() {
        return settings.getPageCountInstance();
    }
}
