/*
 * The result for one channel: its items on success, or an error message.
 */
package unnamed;

import java.util.List;

/**
 * 某个频道的内容加载结果
 */
public interface ContentLoadListener2 {

    void onLoadedContent(String channel, List<ContentInfo> infoList);

    void onLoadedContentError(String msg);
}
