/*
 * Holds one snapshot of ad statistics, with each field mapped by fastjson to the JSON key named in
 * its annotation. The public fields are read and written directly. toString joins them into one
 * readable line.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告数据统计
 */
public class AdDailyStats {

    @JSONField(name = "dataTime")
    public long dataTime;//当前数据时间戳
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;//实时总arpu值
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;//激励视频完成次数
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;//今日激励视频完成次数
    @JSONField(name = "splashShowCount")
    public long splashShowCount;//开屏广告展示次数
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;//第一次激励视频的ecpm
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;//最近激励视频的ecpm

    @Override
    public String toString() {
        // Each field value follows a decoded label. The three String fields are wrapped in single
        // quotes, and the last one also closes the brace. A null String field prints as the text
        // null between the quotes.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dataTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + "'}";
    }
}
