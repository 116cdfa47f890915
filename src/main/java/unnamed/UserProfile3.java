/*
 * Plain data holder for a user's account, reward, task and viewing state, read and written with
 * fastjson. Fields carrying @JSONField map to the named JSON key, and the other instance fields
 * keep their own names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserProfile3 {
    /**
     * Both flags start false; the unset primitives default to 0 or false, and references to null.
     */
    public boolean isLoggedIn = false;
    public boolean hasShownGuide = false;
    public boolean isSignedIn;
    public boolean isRewardClaimed;
    public int dailyLimit;
    public String sessionKey;
    public String displayName;
    public String phoneNumber;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;//影票
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "balance")
    public double balance;//余额
    @JSONField(name = "adTimes")
    public int adTimes;//看广告次数
    public boolean flagEnabled;
    @JSONField(name = "viewDramaDetails")
    public List<UserInfo2.ViewDramaDetail> viewDramaDetails;
    @JSONField(name = "awardBalance")
    public double awardBalance;
    @JSONField(name = "awardExp")
    public long awardExp;
    @JSONField(name = "awardMovieTicket")
    public int awardMovieTicket;
    @JSONField(name = "addTimes")
    public int addTimes;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;//影票总数
    public DramaInfo.Episode configItem;
    @JSONField(name = "userLevel")
    public int userLevel;//用户等级
    @JSONField(name = "everydayTasks")
    public List<UserInfo2.IntRange> everydayTasks;
    public DramaInfo appConfig;
    public boolean isAdUnlocked;
    @JSONField(name = "userStatisticalData")
    public UserInfo2.UserStatisticalData userStatisticalData;
    @JSONField(name = "totalBalance")
    public double totalBalance;
    /**
     * Static, so it belongs to the class and is left out of an instance's JSON; the unlocked
     * episode list below is read from the key currUnlockEpisodes, not from its field name.
     */
    public static final String prefixKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 已解锁的剧集
     */
    @JSONField(name = "currUnlockEpisodes")
    public List<Integer> unlockedEpisodes;
}
