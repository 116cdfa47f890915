/*
 * Immutable pairing of a title and a fragment for one tab; the getters return the fields as given,
 * so either may be null.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 标题与页面组成的标签页
 */
public class TabInfo<T extends Fragment> implements TabEntity {

    public final String title;
    public final T fragment;

    public TabInfo(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public String title() {
        return title;
    }
}
