/*
 * Shows one news channel's content inside a tab page. onViewCreated reads the channel and refresh
 * flag from the arguments and asks the content provider from ComponentManager to build that
 * channel's fragment. The callback passes the result to showDpFragment, which configures it with
 * the refresh flag and swaps it into the id_dp_content container. The arguments come from
 * newInstance; without them nothing is built.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.ContentRequest;
import kotlin.jvm.functions.Function1;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabNewsItemFragment extends LayoutBaseFragment {

    /**
     * Bundle keys used by both newInstance and onViewCreated; they must match for the values to
     * round-trip.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});


    private int retryCount;
    /**
     * Copied from the arguments in onViewCreated before the build request, so showDpFragment sees
     * it when the callback runs.
     */
    private boolean needRefresh;
    private boolean hasDoneReplaceDpRefresh;

    public static TabNewsItemFragment newInstance(String channle,boolean dpRefreshLH) {
        Bundle arguments = new Bundle();
        arguments.putString(CHANNEL, channle);
        arguments.putBoolean(NEED_REFRESH,dpRefreshLH);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Returns early when this fragment is not added, since the callback can arrive after
     * detachment, when no child transaction can be committed.
     */
    private void showDpFragment(Fragment fragment) {
        if (!isAdded()) {
            if (getView() != null) return;
            unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
            String.valueOf(new StringBuilder().append(TabNewsItemFragment.this).append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }

        try {
            unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
            String.valueOf(new StringBuilder().append(TabNewsItemFragment.this).append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})));

            // The fragment is configured before it is attached, so its settings are in place when
            // it first runs.
            ComponentManager.Companion.getInstance().getContentProvider().configureFragment(fragment, needRefresh, 1);
            // commitNowAllowingStateLoss applies the swap immediately and tolerates already saved
            // state; replace removes any earlier fragment, so a repeated callback still leaves
            // one.
            getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, fragment).commitNowAllowingStateLoss();

            unnamed.StringDecoder.decode(new byte[]{-44, -85, -119, -48, -86, -84}, new byte[]{49, 48, 51, 55, 54, 51, 57, 57, 54, 52});

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(TabNewsItemFragment.this);
            stringBuilder.append(unnamed.StringDecoder.decode(new byte[]{101, 81, 81, 121, 83, 68, 74, 112, 66, 81, 92, 118, 65, 86, 81, 94, 92, 87, 66, 20, 80, 84, 87, 23, 69, 91, 86, 78, 114, 68, 119, 66, 82, 80, 91, 86, 87, 77, 22, 80, 94, 94, 86, 25}, new byte[]{49, 48, 51, 55, 54, 51, 57, 57, 54, 52}));
            stringBuilder.toString();
        } catch (Exception error) {
            unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    /**
     * Left empty, so saved state offered by the pager adapter is dropped and a recreated page
     * starts fresh.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no channel, so nothing is requested and the container stays
        // empty.
        if (getArguments() == null) return;
        String channel = getArguments().getString(CHANNEL);

        needRefresh = getArguments().getBoolean(NEED_REFRESH);

        unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(getView() == null);
        stringBuilder.toString();

        // The built fragment arrives through the callback rather than as a return value; the
        // request carries two empty strings.
        ComponentManager.Companion.getInstance().getContentProvider().buildNewsOneTab(getContext(), channel, new ContentRequest("", ""), new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {
                unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(TabNewsItemFragment.this);
                stringBuilder.append(channel);
                stringBuilder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.toString();

                // showDpFragment checks attachment itself; returning null satisfies Function1's
                // Unit return type.
                showDpFragment(fragment);
                return null;
            }
        });
    }
}
