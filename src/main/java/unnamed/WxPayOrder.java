/*
 * Plain holder of the WeChat pay request fields, all strings, none validated.
 */
package unnamed;

/**
 * 微信支付下单参数
 */
public class WxPayOrder {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
