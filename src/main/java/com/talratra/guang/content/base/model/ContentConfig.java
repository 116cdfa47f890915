/*
 * Serializable content-position settings read from JSON by fastjson, whose JSONField annotations
 * map differently named keys onto the ad-id fields. Beyond its plain fields, it derives a numeric
 * channel id from the first string in channelIds. It also holds a session id that is generated on
 * first read unless one was set.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.DeviceInfoReporter;
import unnamed.StringDecoder;

/**
 * 内容配置
 */
public class ContentConfig implements Serializable {

    public List<String> channelIds;//频道id

    public String contentPosId;//内容位id

    public String contentPosName;//内容位名称

    public String promoteId;//推广id

    public String style;//样式

    public String adPosId;//广告位id

    public String prdId;//产品id

    public String platform;//平台

    public String sourceId;//来源id

    public String stgId;//策略id

    public String audienceId;//受众id

    public String type;

    /**
     * The annotation binds this field to the JSON key baseBannerAdvertisingId, and the four ad-id
     * fields below are bound the same way, so renaming any of these Java fields leaves its JSON
     * key unchanged.
     */
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;//穿山甲广告位id(横幅)

    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;//穿山甲广告位id(章节前)

    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;//穿山甲广告位id(章节间)

    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;//穿山甲插屏广告位id

    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;//穿山甲激励广告

    /**
     * Private and unannotated; it is filled only through setSessionId or lazily by getSessionId.
     */
    private String mSessionId;//本次会话ID

    /**
     * Parses only the first entry of channelIds and falls back to 1090 whenever no number can be
     * read. ["12","5"] gives 12, while null, an empty list, a null or empty first entry, "abc", "
     * 12" or "99999999999" (outside int range) all give 1090.
     */
    public int getChannelId() {
        long startTime = System.currentTimeMillis();
        if (channelIds != null && !channelIds.isEmpty()) {
            int id;
            String channelId = channelIds.get(0);
            if (TextUtils.isEmpty(channelId)) {
                long l = System.currentTimeMillis() - startTime;
                if (l > 1709745976684L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1090;
            }
            try {
                id = Integer.parseInt(channelId);
            } catch (Exception e) {
                id = 1090;
            }
            long l = System.currentTimeMillis() - startTime;
            if (l > 1709745976684L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return id;
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709745976684L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1090;
    }

    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        // A null or empty id, including one passed to setSessionId, makes this call generate a new
        // id with DeviceInfoReporter.generateRequestId. Later calls return the cached value until
        // it is replaced.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = DeviceInfoReporter.generateRequestId();
        }
        String sessionId = mSessionId;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709745976684L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        mSessionId = sessionId;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709745976684L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
