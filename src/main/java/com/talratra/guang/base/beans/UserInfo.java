/*
 * Holds one account's profile as plain mutable state: identity, WeChat and Alipay binding, avatar,
 * sex, city and two time values. Nothing is derived or checked, and each setter stores what it
 * receives. A new instance has both binding flags false, numbers at 0 and strings null until they
 * are filled.
 */
package com.talratra.guang.base.beans;

/**
 * 账号信息：用户 id、设备、微信与支付宝绑定、城市和服务器时间
 */
public class UserInfo {

    private String userId;
    private String deviceId;
    /**
     * ctime and currentTimeStamp are both raw longs, and this class applies no unit or conversion
     * to them.
     */
    private long ctime;
    private long currentTimeStamp;
    private String currentCity;
    /**
     * This is only a flag; the WeChat fields below are not cleared or checked against it.
     */
    private boolean bindWeixinFlag;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;
    /**
     * Held as given; this class neither refreshes nor validates it.
     */
    private String accessToken;
    private String headImgUrl;
    /**
     * Stored as an int code, and this class defines no mapping for it.
     */
    private int sex;
    /**
     * Alipay binding is tracked apart from WeChat, and aliUserId is not checked against this flag.
     */
    private boolean bindAliFlag;
    private String aliUserId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
