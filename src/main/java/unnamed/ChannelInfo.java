/*
 * An immutable value that holds a notification channel's id and its name, both set once in the
 * constructor.
 */
package unnamed;

/**
 * 通知渠道的 id 与名称
 */
public class ChannelInfo {

    public final String channelId;
    public final String channelName;

    public ChannelInfo(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
