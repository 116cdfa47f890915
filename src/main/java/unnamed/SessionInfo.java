package unnamed;

/** The user's session from the server: the user id, its token, and when the user started (ms). Parsed with fastjson. */
public class SessionInfo {
    public String userId;
    public String token;
    public long startTime;
}
