/*
 * Hands the loaded channel list straight to the held fragment and returns that fragment's result,
 * so the fragment can be passed where a Kotlin Function1 is expected.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 资讯频道取到后交给资讯标签页建标签
 */
public class Fragment4ChannelsCallback implements Function1<List<?>, CallbackResult> {

    private final TabBaiduNewsFragment4 fragment;

    public Fragment4ChannelsCallback(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public CallbackResult invoke(List<?> channels) {
        return fragment.onChannelsLoaded(channels);
    }
}
