/*
 * Wraps another ContentInfo and answers every content query by forwarding it to that object,
 * returning its value unchanged. Each method records the start time, makes a single delegate call,
 * then measures the elapsed time and prints a line only if it exceeds a fixed threshold, so the
 * timing never alters what is returned. The one behaviour added on top of forwarding is in
 * onClick, which reports the click to the Sensors Data auto-track helper after the delegate has
 * handled it. The wrapper keeps no state of its own beyond the delegate reference.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * Implements both ContentActions and ContentInfo so one object can be handed to code expecting
 * either; all answers come from the single delegate.
 */
public class ContentInfoWrapper implements ContentActions, ContentInfo {

    /**
     * Fixed at construction and never replaced; every getter and both view callbacks read through
     * it, so the wrapper reflects any later change in the delegate's own data.
     */
    private final ContentInfo delegate;

    /**
     * No null check is made: a null delegate is accepted here and only fails with a
     * NullPointerException on the first forwarded call.
     */
    public ContentInfoWrapper(ContentInfo delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<String> getTags() {
        // The start time is taken right before the delegate call, so the measured span covers just
        // that call.
        long l = System.currentTimeMillis();
        // The list is passed back as the delegate returned it; the wrapper makes no copy of its
        // own, so no defensive copying happens at this layer.
        List<String> strings = delegate.getTags();
        long elapsed = System.currentTimeMillis() - l;
        // The same threshold comparison appears in every method of this class, and the print
        // happens after the value is already in hand, so it cannot change the return value.
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strings;
    }

    @Override
    public String getAppPackageName() {
        long l = System.currentTimeMillis();
        String appPackageName = delegate.getAppPackageName();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long l = System.currentTimeMillis();
        String appPermissionUrl = delegate.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long l = System.currentTimeMillis();
        String appPrivacyUrl = delegate.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long l = System.currentTimeMillis();
        String appPublisher = delegate.getAppPublisher();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long l = System.currentTimeMillis();
        String appVersion = delegate.getAppVersion();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long l = System.currentTimeMillis();
        String author = delegate.getAuthor();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override
    public int getCommentCount() {
        long l = System.currentTimeMillis();
        // Counts are primitive ints, so they are returned by value and no null can come back from
        // this path.
        int commentCount = delegate.getCommentCount();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commentCount;
    }

    @Override
    public String getLabel() {
        long l = System.currentTimeMillis();
        String label = delegate.getLabel();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getTitle() {
        long l = System.currentTimeMillis();
        // Title and label are separate delegate calls; the wrapper never falls back from one to
        // the other when one is empty.
        String title = delegate.getTitle();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public ContentType getType() {
        long l = System.currentTimeMillis();
        // The returned ContentType is whatever the delegate reports; the wrapper does no mapping
        // between types.
        ContentType type = delegate.getType();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public String getUpdateTime() {
        long l = System.currentTimeMillis();
        String updateTime = delegate.getUpdateTime();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long l = System.currentTimeMillis();
        // The duration is passed through in whatever unit the delegate uses; nothing here scales
        // or validates it.
        int videoDuration = delegate.getVideoDuration();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoDuration;
    }

    @Override
    public boolean isPlayable() {
        long l = System.currentTimeMillis();
        boolean playable = delegate.isPlayable();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return playable;
    }

    @Override
    public String getDescription() {
        long l = System.currentTimeMillis();
        String description = delegate.getDescription();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public int getLikeCount() {
        long l = System.currentTimeMillis();
        int likeCount = delegate.getLikeCount();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return likeCount;
    }

    @Override
    public long getTimestamp() {
        long l = System.currentTimeMillis();
        // A long is read here rather than an int, so large values pass through without narrowing.
        long timestamp = delegate.getTimestamp();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    @Override
    public List<String> getImageUrls() {
        long l = System.currentTimeMillis();
        // Like getTags, the image URL list is returned as received, with no copy and no null
        // replacement.
        List<String> imageUrls = delegate.getImageUrls();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getCoverUrl() {
        long l = System.currentTimeMillis();
        String coverUrl = delegate.getCoverUrl();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return coverUrl;
    }

    @Override
    public String getContentId() {
        long l = System.currentTimeMillis();
        String contentId = delegate.getContentId();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentId;
    }

    @Override
    public String getSourceUrl() {
        long l = System.currentTimeMillis();
        // The local is named for a media URL but holds exactly what the delegate's getSourceUrl
        // returns.
        String mediaUrl = delegate.getSourceUrl();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaUrl;
    }

    @Override
    public InfoType getInfoType() {
        long l = System.currentTimeMillis();
        // InfoType comes straight from the delegate, so callers that branch on it see the
        // delegate's classification.
        InfoType infoType = delegate.getInfoType();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoType;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long l = System.currentTimeMillis();
        // The delegate handles the click first; if it throws, the tracking call below is skipped
        // because nothing catches the exception.
        delegate.onClick(view);
        // Tracking runs after the delegate's own handling, and the elapsed time measured
        // afterwards therefore includes both calls.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        long l = System.currentTimeMillis();
        // Unlike onClick, an impression is only forwarded; no tracking call is made here.
        delegate.onImpression(view);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
