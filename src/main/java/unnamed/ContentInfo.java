/*
 * One feed entry. It reports impressions and clicks against a view and gives texts, counts,
 * images, app-download facts, and its info and content types. Only the core getters are abstract.
 * The rest default to null, 0 or false, so a source overrides only what it has, and callers must
 * handle those neutral values.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 资讯信息流里的一条内容；各来源独有的字段缺省为空
 */
public interface ContentInfo {

    void onImpression(View view);

    void onClick(View view);

    int getVideoDuration();

    int getCommentCount();

    String getUpdateTime();

    String getTitle();

    String getLabel();

    String getAuthor();

    /**
     * These app getters are abstract, so every implementation must supply them, even for entries
     * that are not apps.
     */
    String getAppVersion();

    String getAppPublisher();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getAppPackageName();

    List<String> getImageUrls();

    InfoType getInfoType();

    ContentType getType();

    default String getDescription() {
        return null;
    }

    /**
     * Like the other list defaults, this returns null and not an empty list, so check for null
     * before iterating.
     */
    default List<String> getSmallImageUrls() {
        return null;
    }

    /**
     * Zero is the default, so it cannot be told apart from a real zero value.
     */
    default long getTimestamp() {
        return 0;
    }

    default long getScore() {
        return 0;
    }

    default long getCreateTime() {
        return 0;
    }

    default int getPlayCount() {
        return 0;
    }

    default int getLikeCount() {
        return 0;
    }

    default int getImageCount() {
        return 0;
    }

    default boolean isPlayable() {
        return false;
    }

    default boolean isNeedDownloadApp() {
        return false;
    }

    default boolean isDownloadable() {
        return false;
    }

    default String getThumbUrl() {
        return null;
    }

    default String getSourceUrl() {
        return null;
    }

    default String getSource() {
        return null;
    }

    default String getImageUrl() {
        return null;
    }

    /**
     * The id defaults to null, so callers cannot rely on ids to tell entries apart unless a source
     * supplies them.
     */
    default String getId() {
        return null;
    }

    default String getHotWord() {
        return null;
    }

    default String getExtra() {
        return null;
    }

    default String getCoverUrl() {
        return null;
    }

    default String getContentId() {
        return null;
    }

    default String getBrand() {
        return null;
    }

    /**
     * Returns null by default, not an empty list.
     */
    default List<String> getTags() {
        return null;
    }
}
