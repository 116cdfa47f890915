/*
 * Callbacks for one content placement: load, show, click, reward, close and failure, each tagged
 * with the content ad type where one is given. It also supplies the placement id and inherits
 * LoadErrorListener's error callback.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * 内容场景的事件：加载、展示、点击、奖励与关闭
 */
public interface ContentListener extends LoadErrorListener {

    void onContentFailed(ContentAdType contentAdType, String errMsg);

    void onContentClosed();

    void onContentShown(ContentAdType contentAdType);

    void onContentClicked(ContentAdType contentAdType);

    void onContentRewarded(ContentAdType contentAdType);

    String getPlacementId();

    void onLoaded();
}
