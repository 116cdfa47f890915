/*
 * Adapts a BaiduContentItem to the app's ContentInfo contract and to the adapter library's
 * MultiItemEntity, so one object can be listed and shown by a multi-type list. Most getters pass
 * straight to the wrapped item, and some ContentInfo getters are served by item getters with other
 * names. getItemType inspects the underlying SDK data to pick a layout. Clicks and impressions are
 * forwarded to the wrapped item, and clicks are also reported to the Sensors Data auto-track
 * helper.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class AdItemWrapper implements MultiItemEntity, ContentInfo {

    /**
     * Set once in the constructor and never replaced. Every getter and both event methods read
     * through it, so a null item makes each of them throw NullPointerException.
     */
    private final BaiduContentItem wrappedItem;

    public AdItemWrapper(BaiduContentItem item) {
        wrappedItem = item;
    }

    @Override
    public List<String> getImageUrls() {
        return wrappedItem.getImageUrls();
    }

    @Override
    public String getAppPackageName() {
        return wrappedItem.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return wrappedItem.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return wrappedItem.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return wrappedItem.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return wrappedItem.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return wrappedItem.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return wrappedItem.getCommentCount();
    }

    /**
     * Layout codes returned by getItemType. TYPE_THREE_IMAGE is zero and is also the fallback
     * layout.
     */
    public static final int TYPE_THREE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_ONE_IMAGE = 2;

    @Override
    public int getItemType() {
        // Reads the type and image lists from the raw SDK record, not from the wrapped item's own
        // getters. getType() must not return null, or the equals calls below throw.
        IBasicCPUData baiduData = wrappedItem.getBaiduData();
        String wrappedItemType = baiduData.getType();
        List<String> imageUrls = baiduData.getImageUrls();
        List<String> smallImageUrls = baiduData.getSmallImageUrls();

        // Java binds && tighter than ||, so a match on the first type alone selects video, while a
        // match on the second also needs a non-empty video URL.
        if (wrappedItemType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || wrappedItemType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(baiduData.getVUrl())) {
            return TYPE_VIDEO;
        }

        // Either list having three or more entries wins before the one-image check. For example, 1
        // small image and 4 large images gives TYPE_THREE_IMAGE.
        if ((smallImageUrls != null && smallImageUrls.size() >= 3)
                || (imageUrls != null && imageUrls.size() >= 3)) {
            return TYPE_THREE_IMAGE;
        }

        if ((smallImageUrls != null && smallImageUrls.size() == 1)
                || (imageUrls != null && imageUrls.size() == 1)) {
            return TYPE_ONE_IMAGE;
        }
        // Reached when both lists are null or hold zero or two entries. For example, two images in
        // each list still get the three-image layout.
        return TYPE_THREE_IMAGE;
    }

    @Override
    public String getLabel() {
        return wrappedItem.getLabel();
    }

    @Override
    public String getTitle() {
        return wrappedItem.getTitle();
    }

    @Override
    public ContentType getType() {
        return wrappedItem.getType();
    }

    @Override
    public String getUpdateTime() {
        return wrappedItem.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return wrappedItem.getVideoDuration();
    }

    public BaiduContentItem getWrappedItem() {
        return wrappedItem;
    }

    @Override
    public boolean isDownloadable() {
        return wrappedItem.isNeedDownloadApp();
    }

    @Override
    public String getExtra() {
        return wrappedItem.getBrand();
    }

    @Override
    public int getImageCount() {
        return wrappedItem.getPlayCount();
    }

    @Override
    public long getCreateTime() {
        return wrappedItem.getScore();
    }

    @Override
    public List<String> getSmallImageUrls() {
        return wrappedItem.getSmallImageUrls();
    }

    @Override
    public String getSource() {
        return wrappedItem.getThumbUrl();
    }

    @Override
    public String getDescription() {
        return wrappedItem.getImageUrl();
    }

    @Override
    public String getId() {
        return wrappedItem.getHotWord();
    }

    @Override
    public InfoType getInfoType() {
        return wrappedItem.getInfoType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The wrapped item handles the click first, then the view click is reported for analytics.
        wrappedItem.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view) {
        wrappedItem.onImpression(view);
    }
}
