/*
 * Plain data model for a user-state payload that fastjson binds by the names in each @JSONField,
 * nesting member goods, balance and withdraw rules, viewing records, statistics and content
 * configuration under one root. Fields carry no validation; values missing from the JSON keep
 * their Java defaults, which is why some fields start at -1, 1, an empty list or Double.MIN_VALUE.
 * Behavior lives only in the MemberGoods pay-type helpers, which inspect payTypes, and in
 * BalanceRatioConfig.toString. Money appears as double in some fields and as String in others.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UserInfo2 {
    /**
     * Five tag strings decoded once when the class initializes, so the decoding cost is paid on
     * first use of UserInfo2.
     */
    public static final String TAG_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG_QUINARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "userLevel")
    public int userLevel;
    /**
     * currTime, userCtime and userExp are longs; this class converts none of them.
     */
    @JSONField(name = "currTime")
    public long currTime;
    @JSONField(name = "userExp")
    public long userExp;
    /**
     * Null when the key is missing, unlike viewDramaDetails, which starts as an empty list; check
     * before iterating.
     */
    @JSONField(name = "highEcpmJudgeList")
    public List<AdRecord> highEcpmJudgeList;
    @JSONField(name = "everydayTasks")
    public List<IntRange> everydayTasks;
    /**
     * realUserMode and userMode are free text; nothing here restricts their values.
     */
    @JSONField(name = "realUserMode")
    public String realUserMode;
    @JSONField(name = "userStatisticalData")
    public UserStatisticalData userStatisticalData;
    @JSONField(name = "newUser")
    public boolean newUser;
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    @JSONField(name = "userMode")
    public String userMode;
    /**
     * A single RankSummary object, not a list like highEcpmJudgeList.
     */
    @JSONField(name = "highEcpmComparePre")
    public RankSummary highEcpmComparePre;
    @JSONField(name = "userCtime")
    public long userCtime;
    @JSONField(name = "activityChannel")
    public int activityChannel;
    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;
    /**
     * Defaults to 1, not 0, when the payload omits it.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "viewDramaDetails")
    public List<ViewDramaDetail> viewDramaDetails = new ArrayList();
    /**
     * -1 when absent, keeping it apart from a real index 0; ViewDramaDetail carries its own
     * viewOrder with the same default.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;

    /**
     * One entry of withdrawInfos; amount and withdrawId are text, while withdrawStatus, ord and
     * type are raw integers this class never interprets.
     */
    public static class WithdrawInfo {
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;
        @JSONField(name = "amount")
        public String amount;
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;
        @JSONField(name = "withdrawId")
        public String withdrawId;
        @JSONField(name = "ord")
        public int ord;
        @JSONField(name = "type")
        public int type;

        /**
         * targetNum, lastShow and conditionType are raw integers, each 0 when absent.
         */
        public static class WithdrawCondition {
            @JSONField(name = "targetNum")
            public int targetNum;
            @JSONField(name = "lastShow")
            public int lastShow;
            @JSONField(name = "conditionType")
            public int conditionType;
        }
    }

    /**
     * carouselDramas reuses ConfigInfo.RecommendDramaConfig, so carousel items bind from the same
     * JSON shape as recommended dramas.
     */
    public static class MemberInfo {
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
        @JSONField(name = "userMemberInfo")
        public MemberUserInfo userMemberInfo;
        @JSONField(name = "carouselDramas")
        public List<UserInfo2.ConfigInfo.RecommendDramaConfig> carouselDramas;

        /**
         * The pay-type constants mix final and non-final statics: PAY_TYPE_ONE, TWO, FOUR and
         * EIGHT can be reassigned at runtime, and the helpers below compare against whatever value
         * they hold at call time.
         */
        public static class MemberGoods {
            public static int PAY_TYPE_TWO = 2;
            public static final int PAY_TYPE_TEN = 10;
            public static int PAY_TYPE_FOUR = 4;
            public static int PAY_TYPE_ONE = 1;
            public static final int PAY_TYPE_TWENTY = 20;
            public static final int PAY_TYPE_DEFAULT = 1;
            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
            public static int PAY_TYPE_EIGHT = 8;
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;
            @JSONField(name = "showCommodityName")
            public String showCommodityName;
            @JSONField(name = "remark")
            public String remark;
            @JSONField(name = "subDesc")
            public String subDesc;
            @JSONField(name = "payType")
            public int payType;
            @JSONField(name = "shelveStatus")
            public String shelveStatus;
            @JSONField(name = "prdId")
            public String prdId;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
            @JSONField(name = "status")
            public String status;
            @JSONField(name = "prdName")
            public String prdName;
            @JSONField(name = "tips")
            public String tips;
            @JSONField(name = "defaultPayType")
            public int defaultPayType;
            @JSONField(name = "payTypeSwitch")
            public int payTypeSwitch;
            @JSONField(name = "unitPrice")
            public String unitPrice;
            @JSONField(name = "firstPeriod")
            public int firstPeriod;
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
            @JSONField(name = "timeliness")
            public String timeliness;
            @JSONField(name = "firstPrice")
            public String firstPrice;
            /**
             * basePrice is the only numeric price; unitPrice, firstPrice and originalPrice stay
             * text and need parsing before arithmetic.
             */
            @JSONField(name = "basePrice")
            public double basePrice;
            /**
             * May be null, empty or hold null elements; hasPayTypeOne and hasPayTypeTwo skip null
             * elements and return false for a null or empty list.
             */
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "originalPrice")
            public String originalPrice;
            @JSONField(name = "commodityName")
            public String commodityName;
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
            @JSONField(name = "commodityId")
            public String commodityId;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "mchid")
            public String mchid;
            @JSONField(name = "memberType")
            public int memberType;

            /**
             * Scans payTypes for PAY_TYPE_ONE: for [null, 2, 1] it skips null, passes 2 and
             * returns true; for null or [] it returns false.
             */
            public boolean hasPayTypeOne() {
                if (this.payTypes != null && !this.payTypes.isEmpty()) {
                    for (Integer type : this.payTypes) {
                        // The Integer is unboxed before ==, so values compare numerically rather
                        // than by reference.
                        if (null != type && type == PAY_TYPE_ONE) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return false;
                }
            }

            // Uses defaultPayType when it is offered, otherwise the first offered pay type.
            public int resolvePayType() {
                // contains receives a boxed Integer and matches by equals; a defaultPayType of 0
                // or below is never chosen. Example: defaultPayType 4 with payTypes [2, 4] gives
                // 4; defaultPayType 8 with [2, 4] gives 2; null payTypes gives 0.
                if (this.defaultPayType > 0 && this.payTypes != null && this.payTypes.contains(this.defaultPayType)) {
                    return this.defaultPayType;
                } else {
                    return null != this.payTypes && !this.payTypes.isEmpty() ? (Integer) this.payTypes.get(0) : 0;
                }
            }

            /**
             * Same scan as hasPayTypeOne against PAY_TYPE_TWO: [1, 2] gives true, [1, 4] gives
             * false.
             */
            public boolean hasPayTypeTwo() {
                if (this.payTypes != null && !this.payTypes.isEmpty()) {
                    for (Integer type : this.payTypes) {
                        if (null != type && type == PAY_TYPE_TWO) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return false;
                }
            }
        }

        /**
         * User-side member record; its memberDay, memberType and expireTime are separate from the
         * same-named fields of MemberGoods.
         */
        public static class MemberUserInfo {
            @JSONField(name = "preOrderId")
            public String preOrderId;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "startTime")
            public long startTime;
            @JSONField(name = "payTimes")
            public int payTimes;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "expireTime")
            public long expireTime;
        }
    }

    /**
     * Balances are doubles while showBalance is text, and no code here keeps the displayed text in
     * step with balance.
     */
    public static class BalanceInfo {
        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<BalanceRatioConfig> withdrawBalanceRatioConfigs;
        @JSONField(name = "totalBalance")
        public double totalBalance;
        @JSONField(name = "balance")
        public double balance;
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;
        @JSONField(name = "adTimes")
        public int adTimes;
        @JSONField(name = "cashbackRate")
        public double cashbackRate;
        @JSONField(name = "addTimes")
        public int addTimes;
        /**
         * Each element pairs a text redpackRate with a long adTimes, while adTimes on BalanceInfo
         * itself is an int.
         */
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateConfig> adTimesRedpackRateReverses;
        @JSONField(name = "balanceVersion")
        public int balanceVersion;
        @JSONField(name = "expireTime")
        public long expireTime;
        @JSONField(name = "showBalance")
        public String showBalance;
        @JSONField(name = "effectTime")
        public long effectTime;

        /**
         * Describes a level range from startLv to endLv with its ratios; nothing here checks that
         * startLv is at most endLv or that ranges in the list do not overlap.
         */
        public static class BalanceRatioConfig {
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;
            @JSONField(name = "endLv")
            public long endLv;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "startLv")
            public long startLv;

            /**
             * Concatenates decoded labels with the fields in the order startLv, endLv,
             * withdrawRatio, noWithdrawAllUpgrade, cashbackRatio, configId, then closes with a
             * brace; doubles print through string concatenation, so 0.5 shows as 0.5.
             */
            @Override
            public String toString() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startLv + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.endLv + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.withdrawRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.noWithdrawAllUpgrade + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cashbackRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.configId + "}";
            }
        }

        /**
         * redpackRate is text and adTimes a long, so the rate needs parsing before any arithmetic.
         */
        public static class RedpackRateConfig {
            @JSONField(name = "redpackRate")
            public String redpackRate;
            @JSONField(name = "adTimes")
            public long adTimes;
        }

        /**
         * Money amounts and limits here are text while the ratios are doubles.
         */
        public static class UserWithdrawInfo {
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            @JSONField(name = "configVersion")
            public int configVersion;
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;
            /**
             * Double.MIN_VALUE is the smallest positive double, not a negative number; a payload
             * without this key leaves that value, so comparing against it tells an absent ratio
             * from an explicit 0.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;
            @JSONField(name = "value")
            public int value;
        }
    }

    /**
     * Per-drama viewing record; the episode lists hold strings, so episode entries compare as
     * text.
     */
    public static class ViewDramaDetail {
        @JSONField(name = "lastViewNo")
        public int lastViewNo;
        @JSONField(name = "lastViewTime")
        public String lastViewTime;
        @JSONField(name = "id")
        public String id;
        /**
         * -1 when absent, keeping it apart from a real value 0.
         */
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;
        /**
         * Both episode lists start empty rather than null when the payload omits them.
         */
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList();
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList();
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
    }

    /**
     * All counters are ints defaulting to 0; only dataTime is a long.
     */
    public static class UserStatisticalData {
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        @JSONField(name = "dataTime")
        public long dataTime;
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
        @JSONField(name = "value")
        public int value;
        @JSONField(name = "statisticValue")
        public int statisticValue;
        @JSONField(name = "dramaCount")
        public int dramaCount;
        @JSONField(name = "adCount")
        public int adCount;
    }

    /**
     * maxBalanceAward and minEcpm are text while episodeBalanceAward and viewFinishEpisodeRatio
     * are doubles; the two config lists start empty, but lvConfigs and unlockEpisodeConfigInfo
     * stay null when absent.
     */
    public static class ConfigInfo {
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;
        @JSONField(name = "lvConfigs")
        public List<LvConfig> lvConfigs;
        @JSONField(name = "minEcpm")
        public String minEcpm;
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList();
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDramaConfig> recommendDramaConfigs = new ArrayList();

        /**
         * id is a String and heatNum a long; center is a raw int this class does not interpret.
         */
        public static class RecommendDramaConfig {
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "recommendation")
            public String recommendation;
            @JSONField(name = "center")
            public int center;
        }

        /**
         * excludeIds holds String ids, the same type as the id in RecommendDramaConfig.
         */
        public static class DramaTypeConfig {
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "ord")
            public int ord;
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList();
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList();

            /**
             * id is a String here but a long in SpecialUnlockConfig, so ids from the two lists
             * need conversion before comparing.
             */
            public static class SpecialIdxConfig {
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatNum")
                public long heatNum;
                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "id")
                public String id;
            }
        }

        /**
         * specialUnlockConfigs starts empty; globalUnlockEpisode is 0 when absent.
         */
        public static class UnlockEpisodeConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList();

            public static class SpecialUnlockConfig {
                @JSONField(name = "id")
                public long id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        /**
         * Experience bounds are longs like UserInfo2.userExp; nothing here orders the list or
         * validates the ranges.
         */
        public static class LvConfig {
            @JSONField(name = "startExp")
            public long startExp;
            @JSONField(name = "lv")
            public int lv;
            @JSONField(name = "endExp")
            public long endExp;
        }
    }

    public static class IntRange {
        public int start;
        public int end;
    }

    /**
     * Second-based timings are doubles, so fractional values such as 1.5 are kept.
     */
    public static class FastAdConfig {
        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;
        @JSONField(name = "firstAdAbandonSec")
        public double firstAdAbandonSec;
        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec;
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;
        /**
         * A boxed Integer, so it is null when absent, unlike the primitive fields that become 0.
         */
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec;
        /**
         * rewardVideoEcpmDiscount is text whereas firstAdMinEcpm is a double.
         */
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;
        @JSONField(name = "secondAdToast")
        public String secondAdToast;
    }
}
