/*
 * Holds WeChat payment parameters parsed by fastjson.
 */
package com.talratra.guang.pack.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 服务端下发的微信支付参数
 */
public class AppWXPayBean {

    public String appid;
    public String partnerId;
    public String prepayId;
    /**
     * package is a Java keyword, so JSONField maps that JSON key onto this field.
     */
    @JSONField(name = "package")
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
