/*
 * On success it receives the non-null loader with the channel names; failures come through
 * LoadErrorListener.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 资讯频道加载结果：加载器与频道列表，或失败原因
 */
public interface ContentLoadListener extends LoadErrorListener {

    void onLoaded(@NonNull ContentLoader loader, List<String> channelArrays);
}
