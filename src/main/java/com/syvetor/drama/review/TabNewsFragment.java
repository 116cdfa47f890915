/*
 * Shows a strip of tabs above a swipeable pager, with one news channel page per tab. The
 * constructor fills a fixed list of title/channel pairs. onViewCreated copies that list into the
 * displayed list, attaches a new item fragment to each entry, and hands the list to a state pager
 * adapter that the tab strip then mirrors. The newInstance factory stores a flag in the arguments
 * that decides whether the status bar placeholder is sized to the status bar height.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {

    private ViewPager viewPager;

    private TabLayout newTopTab;

    /**
     * Filled with eleven entries in the constructor and never changed afterward, so it is the
     * source each time the displayed list is rebuilt.
     */
    private final List<TabInfo> GREEN_TABS = new ArrayList<>();

    /**
     * The list the adapter reads; it is rebuilt on every onViewCreated, so a recreated view gets
     * fresh child fragments.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    /**
     * Same as newInstance(false), so no status bar spacing is applied.
     */
    public static TabNewsFragment newInstance() {
        return newInstance(false);
    }

    public TabNewsFragment () {
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View mViewDivider = view.findViewById(R.id.v_divider);
        if(getArguments() != null){
            // The flag that newInstance(boolean) stored under the same decoded key; it defaults to
            // false when absent.
            boolean topMarginStatusBar = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false);
            if(topMarginStatusBar){
                View mViewStatus = view.findViewById(R.id.status_bar);
                ViewGroup.LayoutParams mViewStatusLP = mViewStatus.getLayoutParams();
                // Sets the placeholder's height to the status bar height so the tabs sit below the
                // status bar.
                mViewStatusLP.height = StatusBarUtils2.getStatusBarHeight(getActivity());
            }
        }
        mViewDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // Cleared first so that a second onViewCreated does not append duplicates; with eleven
        // entries the list stays at 11 rather than growing to 22.
        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);

        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabInfo tabInfo = SHOW_TABS.get(i);
            // Each pass replaces any fragment left from an earlier view with a new instance, and
            // true sets that item's refresh flag.
            tabInfo.fragment = TabNewsItemFragment.newInstance(tabInfo.channel, true);
        }
        // The adapter keeps this same list object, so its page count and titles follow SHOW_TABS.
        TabNewsPagerAdapter adapter = new TabNewsPagerAdapter(this, SHOW_TABS);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter because the tab strip builds one tab per adapter page, taking each
        // tab's label from getPageTitle.
        newTopTab.setupWithViewPager(viewPager);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Both factories put the flag into the arguments, so getArguments() is non-null for fragments
     * made through them.
     */
    public static TabNewsFragment newInstance(boolean topMarginStatusBar){
        TabNewsFragment tabNewsFragment = new TabNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),topMarginStatusBar);
        tabNewsFragment.setArguments(bundle);
        return tabNewsFragment;
    }



    /**
     * getItem returns the fragment already stored on each entry rather than creating one, so every
     * entry must have its fragment set before the pager asks for pages.
     */
    public static class TabNewsPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> tabs;

        public TabNewsPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabList) {
            // Using the child fragment manager ties the pages' lifecycle to the hosting fragment.
            super(fragment.getChildFragmentManager());
            this.tabs = tabList;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }

    /**
     * Pairs a tab title with the channel passed to the item fragment; fragment stays null until
     * onViewCreated fills it.
     */
    public static class TabInfo {

        public String title;
        public String channel;
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }
}
