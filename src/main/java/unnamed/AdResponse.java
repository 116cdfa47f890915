package unnamed;

import java.util.List;

/**
 * The server's answer about the user's session and the app's switches and notices, as
 * {@link ConfigParser} reads it and {@link SessionManager} keeps it.
 */
public class AdResponse extends Settings3 {

    public int code;
    public int state;
    public boolean flag;
    public boolean flagEnabled;
    public boolean validated;
    public boolean forced;
    public int failCount;
    public String token;
    public String signature;

    public List<String> allowedCodes;

    public String noticeTitle;
    public String noticeContent;
    public boolean forceNotice;
    public boolean recordPending;
    public Long interval;
    public boolean unusable;

    public boolean showBanner;
    public String headline;
    public String subtitle;
    public String iconUrl;
    public String landingUrl;
    public boolean autoPlay;
    public boolean muted;
    public long expireTime;
    public boolean verified;
    public List<String> extraTags;
    public String remark;
    public String footer;
}
