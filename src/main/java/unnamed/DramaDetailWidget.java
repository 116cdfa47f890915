/*
 * Handle on an embedded drama player: its fragment, current episode, refresh, back handling,
 * seeking and teardown.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 短剧详情播放组件
 */
public interface DramaDetailWidget {

    Fragment getFragment();

    void setCurrentDramaIndex(int index);

    int getCurrentDramaIndex();

    void refresh();

    void backRefresh();

    boolean canBackPress();

    void seekTo(int index, long time);

    void destroy();

    void scrollToTop();
}
