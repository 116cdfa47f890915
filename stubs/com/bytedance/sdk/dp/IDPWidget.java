// Stand-in for the CSJ content SDK's IDPWidget (not served): a content page (player, draw stream or news) as a Fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void setCurrentPage(int page);

    void seekTo(long timeMs);

    void refresh();

    void backRefresh();

    boolean canBackPress();

    void scrollToTop();

    void destroy();
}
