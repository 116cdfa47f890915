/*
 * Award claim result with amounts as doubles and times as longs; the last two fields carry the
 * drama and the server message.
 */
package unnamed;

/**
 * 领取奖励的结果
 */
public class ReceiveAwardBean {

    public String title;
    public String subTitle;
    public long startTime;
    public long endTime;
    public int type;
    public double amount;
    public double totalAmount;
    public double withdrawAmount;
    public double price;
    public String extra;
    public int status;
    /** 领奖所属的短剧，播放页用它补全影票结果 */
    public DramaInfo dramaItem;
    /** 领奖接口返回的提示语 */
    public String message;
}
