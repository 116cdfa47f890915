/*
 * Decides whether an ad placement may be shown, using per-placement rules received as a JSON array
 * and persisted in an MMKV store. updateRules parses a new rule string into the in-memory map at
 * once and writes the raw string to the store on a background task. getRules, used by canShow,
 * parses the stored string only while the map is still null. Parsing is skipped when the device
 * IMEI is empty, so the map stays null and canShow answers false. Otherwise canShow checks the
 * days since the user's start time and the launch count against the placement's limits.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AdFrequencyControl - 广告频次控制管理器
 * <p>
 * 按广告位保存下发的规则（用户分组、天数与次数），并据此判断广告位是否可展示。
 * </p>
 */
public class AdFrequencyControl {

    private static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** MMKV 中的缓存键 */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdFrequencyControl.class.getSimpleName();

    private final MMKV store;

    /**
     * Holds the single instance, which is created once, when this holder class is first
     * initialized by the JVM, so construction waits until getInstance is first called.
     */
    public static final class InstanceHolder {
        private static final AdFrequencyControl INSTANCE = new AdFrequencyControl();
        private InstanceHolder() {}

        public static AdFrequencyControl getInstance() {
            return INSTANCE;
        }
    }

    public static AdFrequencyControl getInstance() {
        return AdFrequencyControl.InstanceHolder.getInstance();
    }

    /**
     * Maps each placement to its rule. Null means no successful parse yet, which makes getRules
     * try the store again on each call.
     */
    private Map<String, AdRule> rules = null;

    private AdFrequencyControl() {
        // Opens the MMKV instance through MmkvManager under a decoded id; rules are not loaded
        // here but on the first getRules call.
        this.store = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 保存广告规则到缓存 */
    private void saveRules(String rulesStr) {
        // Any exception from the write is swallowed, so a failed save only loses persistence; the
        // in-memory rules set by updateRules stay in use.
        try {
            store.encode(cacheKey, rulesStr);
        } catch (Exception ignored) {
        }
    }

    /** 读取广告规则，首次访问时从缓存解析 */
    private Map<String, AdRule> getRules() {
        // An absent key yields the empty-string default, which is then handed to parseRules.
        if (rules == null) {
            String rulesStr = store.decodeString(cacheKey, "");
            parseRules(rulesStr);
        }
        return rules;
    }

    /** 解析规则字符串，满足条件则写入内存缓存 */
    private void parseRules(String rulesStr) {
        Context context = AppSystemUtils.getApplication();
        String imei = DeviceInfoCollector.getDeviceImei(context);
        // Without an IMEI no rules are parsed, and the existing map, possibly null, is left as it
        // is.
        if (TextUtils.isEmpty(imei)) {
            return;
        }
        if (rulesStr != null) {
            try {
                // Each element is read into AdRule by the JSONField names adPlacement, userGroup
                // and dayAndTimes; a malformed string throws and is swallowed below.
                List<AdRule> adRules = JSON.parseArray(rulesStr, AdRule.class);
                if (adRules != null) {
                    // A fresh map replaces the old one before filling. An exception mid-loop, such
                    // as a rule whose userGroup is null making splitUserGroups return null, leaves
                    // only the entries added so far.
                    rules = new HashMap<>();
                    for (AdRule adRule : adRules) {
                        String[] userGroups = adRule.splitUserGroups();
                        for (String userGroup : userGroups) {
                            // A rule is kept if at least one of its groups passes
                            // CheckCode.isValid. Repeated valid groups re-put the same entry, and
                            // a later rule for the same placement overwrites an earlier one.
                            if (CheckCode.isValid(userGroup)) {
                                rules.put(adRule.adPlacement, adRule);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 判断广告位是否可展示：
     * <ul>
     *     <li>距用户起始时间的天数需小于规则中的天数</li>
     *     <li>规则次数为 -1 时不限次数，否则总启动次数不得超过规则次数</li>
     * </ul>
     */
    public boolean canShow(String adPlacement) {

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String startMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

        // A null map (no IMEI or nothing parsed) and an empty map both deny the placement.
        Map<String, AdRule> rules = getRules();
        if (rules == null) {
            String detailMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (rules.isEmpty()) {
            String detailMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        // Placements with no rule are denied; a rule is present only if one of its user groups was
        // valid.
        if (rules.containsKey(adPlacement)) {
            AdRule adRule = rules.get(adPlacement);
            if (null != adRule) {
                String ruleMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    String dayAndTimes = adRule.dayAndTimes;

                    // dayAndTimes holds two integers joined by a separator: first the day window,
                    // then the launch limit. A missing part or non-numeric text throws and ends in
                    // the catch, returning false.
                    String[] split = dayAndTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int days = Integer.parseInt(split[0]);
                    int times = Integer.parseInt(split[1]);
                    String daysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
                    String timesMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;

                    // Without user info the start time falls back to now, so the day difference is
                    // measured from the current moment.
                    SessionInfo userInfo = ComponentManager.Companion.getInstance().getUserComponent().getUserInfo();
                    long installTime = System.currentTimeMillis();
                    if (userInfo!=null){
                        installTime = userInfo.startTime;
                    }
                    long diffDays = DateTimeUtils.daysBetween(installTime, System.currentTimeMillis());
                    String diffDaysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Example: with days 7 and times 3, a user 2 days past the start time with 3
                    // launches gets true and with 4 launches gets false. At 7 days or more the
                    // answer is false whatever the count.
                    if(diffDays < days) {
                        String withinDaysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays;
                        // A limit of -1 allows the placement without reading the launch count.
                        if (times == -1) {
                            String unlimitedMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;
                            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        } else {
                            //查询用户总使用次数
                            long loadTimes = AppSettings.getLaunchCount();
                            String loadTimesMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTimes + StringDecoder.decode(new byte[]{}, new byte[]{});
                            // The limit is inclusive: a launch count equal to times still allows
                            // the placement.
                            if(loadTimes <= times) {
                                String allowedMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;
                                String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                return true;
                            }else{
                                String exceededMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays;
                                String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                return false;
                            }
                        }
                    } else {
                        String outOfDaysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays;
                        String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                } catch (Exception e) {
                    String errorMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            } else {
                String detailMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        } else {
            String detailMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    /** 更新下发的广告规则，解析后异步保存到缓存 */
    public void updateRules(final String rulesStr) {
        // Null or empty input is ignored, keeping both the stored string and the in-memory rules
        // unchanged.
        if (!TextUtils.isEmpty(rulesStr)) {
            // Parsing runs on the caller's thread before the save is queued. The raw string is
            // saved even when parsing is skipped or fails, so a later getRules on a fresh instance
            // parses it again.
            parseRules(rulesStr);
            //异步保存
            TaskExecutor3.getInstance().execute(()->saveRules(rulesStr));
        }
    }

    /** 单条广告规则实体 */
    public static class AdRule {
        /**
         * These field names must match the keys of each element in the rule JSON array.
         */
        @JSONField(name="adPlacement")
        public String adPlacement;
        @JSONField(name="userGroup")
        public String userGroup;
        @JSONField(name="dayAndTimes")
        public String dayAndTimes;

        /**
         * Splits userGroup on a decoded separator and returns null when userGroup is null.
         */
        public String[] splitUserGroups() {
            return (null != userGroup)
                    ? userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    : null;
        }
    }
}
