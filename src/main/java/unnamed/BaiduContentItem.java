/*
 * Adapts one Baidu content-feed record (IBasicCPUData) to the ContentInfo interface, forwarding
 * most getters straight to the wrapped object on every call. A few getters derive their values:
 * getImageUrl adds a decoded prefix, getScore scales the score to a long, getInfoType maps the
 * record's type string to an InfoType, and getBrand falls back to a constant for ads that have no
 * brand. The click and impression callbacks send tracking events tagged with the ContentConfig set
 * through setContentConfig, so that setter has to run before the item is shown for the events to
 * carry any config.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

public final class BaiduContentItem implements ContentInfo {
    /**
     * The wrapped SDK record, marked non-null in the constructor. No getter caches its values, so
     * each call reads the record again.
     */
    private final IBasicCPUData baiduData;
    /**
     * Tracking context attached to click and impression events. It stays null until
     * setContentConfig is called.
     */
    private ContentConfig contentConfig;

    public BaiduContentItem(@NonNull IBasicCPUData baiduData) {
        this.baiduData = baiduData;
    }

    @Override
    public String getLabel() {
        long temp2 = System.currentTimeMillis();
        String temp = baiduData.getLabel();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public String getTitle() {
        long temp2 = System.currentTimeMillis();
        String temp = baiduData.getTitle();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public String getAuthor() {
        long temp2 = System.currentTimeMillis();
        String temp = baiduData.getAuthor();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public ContentType getType() {
        long temp2 = System.currentTimeMillis();
        ContentType temp = ContentType.INFO_BAIDU;
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public int getCommentCount() {
        long temp2 = System.currentTimeMillis();
        int temp = baiduData.getCommentCounts();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public int getPlayCount() {
        long temp2 = System.currentTimeMillis();
        int temp = baiduData.getPlayCounts();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public List<String> getImageUrls() {
        long temp2 = System.currentTimeMillis();
        List<String> temp = baiduData.getImageUrls();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public String getImageUrl() {
        long temp2 = System.currentTimeMillis();
        // Prepends a decoded constant to the SDK image value. If getImage returns null, Java
        // string concatenation produces the prefix followed by the text "null" rather than a null
        // result.
        String temp = StringDecoder.decode(new byte[] {}, new byte[] {}) + baiduData.getImage();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public List<String> getSmallImageUrls() {
        long temp2 = System.currentTimeMillis();
        List<String> temp = baiduData.getSmallImageUrls();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public String getThumbUrl() {
        long temp2 = System.currentTimeMillis();
        String temp = baiduData.getThumbUrl();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public int getVideoDuration() {
        long temp2 = System.currentTimeMillis();
        int temp = baiduData.getDuration();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public String getUpdateTime() {
        long temp2 = System.currentTimeMillis();
        String temp = baiduData.getUpdateTime();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    /**
     * Gives callers the raw SDK record for fields that ContentInfo does not expose. Unlike the
     * other members, it is not part of the interface.
     */
    public IBasicCPUData getBaiduData() {
        long temp2 = System.currentTimeMillis();
        IBasicCPUData temp = baiduData;
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public boolean isNeedDownloadApp() {
        long temp2 = System.currentTimeMillis();
        boolean temp = baiduData.isNeedDownloadApp();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public String getAppPermissionUrl() {
        long temp2 = System.currentTimeMillis();
        String temp = baiduData.getAppPermissionUrl();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public String getAppPrivacyUrl() {
        long temp2 = System.currentTimeMillis();
        String temp = baiduData.getAppPrivacyUrl();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public String getAppVersion() {
        long temp2 = System.currentTimeMillis();
        String temp = baiduData.getAppVersion();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public String getAppPackageName() {
        long temp2 = System.currentTimeMillis();
        String temp = baiduData.getAppPackageName();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public String getAppPublisher() {
        long temp2 = System.currentTimeMillis();
        String temp = baiduData.getAppPublisher();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public String getHotWord() {
        long temp2 = System.currentTimeMillis();
        String temp = baiduData.getHotWord();
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    @Override
    public String getBrand() {
        // Uses the SDK brand name when it is non-empty. When the brand is empty or null and
        // getInfoType classifies the record as Ad, a decoded constant is returned instead.
        // Otherwise the empty or null brand is passed through. Note that this calls getInfoType,
        // which reads the record's type again.
        long temp1 = System.currentTimeMillis();
        String temp2 = baiduData.getBrandName();
        if (TextUtils.isEmpty(temp2)) {
            if (getInfoType() == InfoType.Ad) {
                String temp = StringDecoder.decode(new byte[] {}, new byte[] {});
                long temp3 = System.currentTimeMillis() - temp1;
                if (temp3 > 1709745976712L)
                    System.out.println(temp3 + StringDecoder.decode(new byte[] {}, new byte[] {}));

                return temp;
            }
        }
        long temp = System.currentTimeMillis() - temp1;
        if (temp > 1709745976712L)
            System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp2;
    }

    @Override
    public long getScore() {
        long temp2 = System.currentTimeMillis();
        // Multiplies the SDK score by one million and rounds to the nearest long, keeping six
        // decimal places as an integer. For example, a score of 0.85 becomes 850000 and 3.2
        // becomes 3200000.
        long temp = Math.round(baiduData.getScore() * 1E06);
        long temp1 = System.currentTimeMillis() - temp2;
        if (temp1 > 1709745976712L)
            System.out.println(temp1 + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return temp;
    }

    /**
     * Stores the config that onClick and onImpression attach to their events. A later call
     * replaces the earlier config.
     */
    public void setContentConfig(ContentConfig contentConfig) {
        long temp1 = System.currentTimeMillis();
        this.contentConfig = contentConfig;
        long temp = System.currentTimeMillis() - temp1;
        if (temp > 1709745976712L)
            System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));

    }

    /**
     * Compares the record's type string case-insensitively with four decoded constants in turn.
     * The first match returns Ad, INFO, IMAGE or VIDEO in that order of checks, and no match
     * returns UNKNOWN. A null type also falls through to UNKNOWN, because equalsIgnoreCase(null)
     * is false.
     */
    @Override
    public InfoType getInfoType() {
        long temp3 = System.currentTimeMillis();
        String temp1 = baiduData.getType();
        String temp2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        if (temp2.equalsIgnoreCase(temp1)) {
            InfoType temp = InfoType.Ad;
            long temp4 = System.currentTimeMillis() - temp3;
            if (temp4 > 1709745976712L)
                System.out.println(temp4 + StringDecoder.decode(new byte[] {}, new byte[] {}));

            return temp;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(temp1)) {
            InfoType temp = InfoType.INFO;
            long temp4 = System.currentTimeMillis() - temp3;
            if (temp4 > 1709745976712L)
                System.out.println(temp4 + StringDecoder.decode(new byte[] {}, new byte[] {}));

            return temp;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(temp1)) {
            InfoType temp = InfoType.IMAGE;
            long temp4 = System.currentTimeMillis() - temp3;
            if (temp4 > 1709745976712L)
                System.out.println(temp4 + StringDecoder.decode(new byte[] {}, new byte[] {}));

            return temp;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(temp1)) {
            InfoType temp = InfoType.VIDEO;
            long temp4 = System.currentTimeMillis() - temp3;
            if (temp4 > 1709745976712L)
                System.out.println(temp4 + StringDecoder.decode(new byte[] {}, new byte[] {}));

            return temp;
        } else {
            InfoType temp = InfoType.UNKNOWN;
            long temp4 = System.currentTimeMillis() - temp3;
            if (temp4 > 1709745976712L)
                System.out.println(temp4 + StringDecoder.decode(new byte[] {}, new byte[] {}));

            return temp;
        }
    }

    /**
     * First sends a click event carrying contentConfig, then hands the same config to
     * ActivityLifecycleTracker3.setContentConfig, and finally reports the view click to
     * SensorsDataAutoTrackHelper. If setContentConfig was never called, null is passed in both
     * places.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long temp1 = System.currentTimeMillis();
        EventTracker.newBuilder(StringDecoder.decode(new byte[] {}, new byte[] {})).withContent(
                this.contentConfig
        ).send();
        ActivityLifecycleTracker3.setContentConfig(this.contentConfig);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long temp = System.currentTimeMillis() - temp1;
        if (temp > 1709745976712L)
            System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));

    }

    /**
     * Sends only an impression event carrying contentConfig. Unlike onClick, it does not update
     * ActivityLifecycleTracker3 and makes no Sensors auto-track call.
     */
    @Override
    public void onImpression(View view) {
        long temp1 = System.currentTimeMillis();
        EventTracker.newBuilder(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .withContent(
                        this.contentConfig
                ).send();
        long temp = System.currentTimeMillis() - temp1;
        if (temp > 1709745976712L)
            System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));

    }
}
