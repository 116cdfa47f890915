// Stand-in for the Baidu content SDK's IBasicCPUData (not served): one placeholder item of a content feed.
package com.baidu.mobads.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class IBasicCPUData {
    private final String title;
    private final String type;

    IBasicCPUData(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    /** "news" for content, "ad" for an ad among it. */
    public String getType() {
        return type;
    }

    public String getLabel() {
        return null;
    }

    /**
     * Every item has this same author and zero comment and play counts.
     */
    public String getAuthor() {
        return "Placeholder";
    }

    public int getCommentCounts() {
        return 0;
    }

    public int getPlayCounts() {
        return 0;
    }

    /** The placeholder has no pictures or videos to fetch. */
    public List<String> getImageUrls() {
        return new ArrayList<>();
    }

    public String getImage() {
        return null;
    }

    public List<String> getSmallImageUrls() {
        return new ArrayList<>();
    }

    public String getThumbUrl() {
        return null;
    }

    public String getVUrl() {
        return null;
    }

    public int getDuration() {
        return 0;
    }

    public String getUpdateTime() {
        return null;
    }

    /**
     * No item is ever an app download, so the app fields below are all null.
     */
    public boolean isNeedDownloadApp() {
        return false;
    }

    public String getAppPermissionUrl() {
        return null;
    }

    public String getAppPrivacyUrl() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getAppPackageName() {
        return null;
    }

    public String getAppPublisher() {
        return null;
    }

    public String getHotWord() {
        return null;
    }

    public String getBrandName() {
        return null;
    }

    public double getScore() {
        return 0;
    }
}
