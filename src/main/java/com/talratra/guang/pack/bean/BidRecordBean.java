/*
 * Records one ad position's latest bid: its sessions, source, price and whether it was shown.
 */
package com.talratra.guang.pack.bean;

/**
 * 一个广告位最近一次竞价的记录
 */
public class BidRecordBean {

    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String sourceAppId;
    public int positionId;
    /**
     * ecpm is the bid's price per thousand impressions, as the term is used in ad bidding.
     */
    public double ecpm;
    public String sourceAdId;
    public boolean isShowed;
    public long requestTime;

    /**
     * The empty constructor sits alongside the full one so the object can also be built field by
     * field.
     */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String sourceAppId,
                         int positionId, double ecpm, String sourceAdId, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.sourceAppId = sourceAppId;
        this.positionId = positionId;
        this.ecpm = ecpm;
        this.sourceAdId = sourceAdId;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
