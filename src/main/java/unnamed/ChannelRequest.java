package unnamed;

/** A request for the news channels of a key for a user. */
public class ChannelRequest {
    public String key;
    public String userId;
}
