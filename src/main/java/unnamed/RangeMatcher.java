package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class RangeMatcher {
    private static final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 是否满足分层规则
     *
     * @param adTimesList 分时分层
     * @param rankSummary 排名分层
     * @param ecpm        待比较的 ecpm
     * @return true-满足 false-不满足
     */
    public static boolean matchesRule(List<AdRecord> adTimesList, RankSummary rankSummary,
                                          String ecpm) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (adTimesList != null) {
                adTimesList.toString();
            }
            if (rankSummary != null) {
                rankSummary.toString();
            }
        }

        final AdDailyStats jiSuRecord = ConfigCache.getConfig();
        if (jiSuRecord != null) {
            String configMessage = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + jiSuRecord.toString();

            if (adTimesList != null) {
                final long todayRealShowCount = jiSuRecord.rewardVideoFinishCount;
                for (AdRecord timesInfo : adTimesList) {
                    if (timesInfo.startVideoTimes <= todayRealShowCount
                            && todayRealShowCount <= timesInfo.endVideoTimes) {
                        if (DebugConfig.isDebug()) {
                            String matchMessage = StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + timesInfo.toString();
                        }

                        try {
                            final BigDecimal valueBigDecimal = new BigDecimal(ecpm);
                            final BigDecimal targetBigDecimal = new BigDecimal(timesInfo.ecpm);
                            if (valueBigDecimal.compareTo(targetBigDecimal) >= 0) {
                                if (DebugConfig.isDebug()) {
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                    }
                }
            }


            if (DebugConfig.isDebug()) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            if (rankSummary != null && jiSuRecord.lastRewardVideoEcpms != null) {
                final List<String> rewardVideoEcpmList =
                        Arrays.asList(jiSuRecord.lastRewardVideoEcpms.split(
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{})));
                final int count = rankSummary.recentTimes;

                if (DebugConfig.isDebug()) {
                    String sizeMessage = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + rewardVideoEcpmList.size();
                }
                if (rewardVideoEcpmList.size() >= count) {
                    if (DebugConfig.isDebug()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }
                    final int size = rewardVideoEcpmList.size();
                    List<String> timesEcpmList = rewardVideoEcpmList;
                    //取最后n条数据进行判断；
                    if (size > count) {
                        timesEcpmList =
                                rewardVideoEcpmList.subList(size - count, rewardVideoEcpmList.size());
                    }
                    try {
                    BigDecimal sum = new BigDecimal(0);
                    for (String s : timesEcpmList) {
                        sum = sum.add(new BigDecimal(s));
                    }
                        final BigDecimal avgBigDecimal = sum.divide(new BigDecimal(timesEcpmList.size()),
                                RoundingMode.HALF_UP);
                        final BigDecimal standardEcpmBigDecimal =
                                avgBigDecimal.multiply(new BigDecimal(rankSummary.beyondPercent).multiply(
                                        new BigDecimal(StringDecoder.decode(new byte[]{},
                                                new byte[]{}))));
                        if (DebugConfig.isDebug()) {
                            String standardMessage = StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + standardEcpmBigDecimal.toString();
                        }
                        if (new BigDecimal(ecpm).compareTo(standardEcpmBigDecimal) >= 0) {
                            if (DebugConfig.isDebug()) {
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return false;
    }


}
