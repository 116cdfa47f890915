/*
 * A tab page: its fragment, and a title that defaults to null.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 一个标签页：页面与标题
 */
public interface TabEntity {

    Fragment getFragment();

    default String title() {
        return null;
    }
}
