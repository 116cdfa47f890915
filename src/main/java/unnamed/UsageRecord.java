package unnamed;

/** How often something was used today and in all, and when last (ms); kept as JSON by AppPrefsStore. */
public class UsageRecord {
    public int todayCount;
    public int totalCount;
    public long lastTime;
}
