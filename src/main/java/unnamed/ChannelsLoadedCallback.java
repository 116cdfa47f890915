/*
 * A Kotlin Function1 adapter: invoking it with a channel list passes the list to the news
 * fragment's onChannelsLoaded and returns that method's result.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 资讯频道取到后交给资讯标签页建标签
 */
public class ChannelsLoadedCallback implements Function1<List<?>, CallbackResult> {

    private final TabBaiduNewsFragment fragment;

    public ChannelsLoadedCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public CallbackResult invoke(List<?> channels) {
        return fragment.onChannelsLoaded(channels);
    }
}
