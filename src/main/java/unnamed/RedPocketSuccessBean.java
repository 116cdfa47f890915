/*
 * Data for the new-user red packet dialog, extending UserProfile3. Setting the amount also writes
 * its formatted text into the inherited sessionKey.
 */
package unnamed;

/**
 * 新用户红包领取成功弹窗的数据
 */
public class RedPocketSuccessBean extends UserProfile3 {

    public String title;
    public String subTitle;
    public long startTime;
    public long endTime;
    public int type;
    /**
     * Private, and setAmount is its only setter, which keeps sessionKey in step with it.
     */
    private double amount;
    public double totalAmount;
    public double withdrawAmount;
    public String extra;
    public int status;

    public double getAmount() {
        return amount;
    }

    /** 领到的金额；RedPocketSuccessDialog 以 sessionKey 显示它 */
    public void setAmount(double amount) {
        this.amount = amount;
        this.sessionKey = DecimalMath.formatDouble(amount);
    }
}
