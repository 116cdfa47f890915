/*
 * Serializable scene settings kept in public fields, each paired with a getter that returns the
 * field unchanged.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

/**
 * Fields are public and there are no setters, so callers assign them directly; the getters add no
 * copying or validation.
 */
public class SceneConfig implements Serializable {

    public String sceneId;//场景id

    public String adInsertId;//插屏广告id

    public String adId;//广告id

    public String placeId;//位置id

    public String id;

    public String platformName;


    /**
     * Like every getter here, it returns the stored field as is, null when never set, with no
     * default, unlike ContentConfig.getChannelId, which substitutes 1090.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String result = adId;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709745976686L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdInsertId() {
        long startTime = System.currentTimeMillis();
        String result = adInsertId;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709745976686L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getId() {
        long startTime = System.currentTimeMillis();
        String result = id;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709745976686L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlaceId() {
        long startTime = System.currentTimeMillis();
        String result = placeId;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709745976686L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Nothing in this class checks the value against the ContentPlatform constants; any string is
     * returned as stored.
     */
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        String s = platformName;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709745976686L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getSceneId() {
        long startTime = System.currentTimeMillis();
        String s = sceneId;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709745976686L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
