/*
 * Adapts TabBaiduNewsItemFragment.onDpFragmentReady to a Kotlin two-argument function, so it fits
 * where a Function2 is expected; invoke forwards the content fragment and refresh runnable and
 * returns the page's CallbackResult unchanged.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.jvm.functions.Function2;

/**
 * 资讯内容页建好后交给频道页放入
 */
public class DpFragmentReadyCallback implements Function2<Fragment, Runnable, CallbackResult> {

    private final TabBaiduNewsItemFragment fragment;

    public DpFragmentReadyCallback(TabBaiduNewsItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public CallbackResult invoke(Fragment contentFragment, Runnable refreshRunnable) {
        return fragment.onDpFragmentReady(contentFragment, refreshRunnable);
    }
}
