/*
 * Puts the refresh flag and the position into a fragment's arguments and returns that same
 * fragment.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 给内容页写入启动参数：是否需要刷新、所在位置
 */
public class FragmentBuilder {

    public static final String KEY_NEED_REFRESH = "need_refresh";
    public static final String KEY_INDEX = "index";

    private final Fragment fragment;
    private final boolean needRefresh;
    private final int index;

    private FragmentBuilder(Fragment fragment, boolean needRefresh, int index) {
        this.fragment = fragment;
        this.needRefresh = needRefresh;
        this.index = index;
    }

    public static FragmentBuilder create(Fragment fragment, boolean needRefresh, int index) {
        return new FragmentBuilder(fragment, needRefresh, index);
    }

    public Fragment build() {
        // Reusing an existing bundle keeps the other keys already set in it.
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putBoolean(KEY_NEED_REFRESH, needRefresh);
        args.putInt(KEY_INDEX, index);
        // setArguments throws once the state is saved; then only an existing bundle, changed in
        // place, carries the values.
        if (!fragment.isStateSaved()) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
