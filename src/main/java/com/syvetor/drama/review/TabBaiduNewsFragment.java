/*
 * Shows news channels as tabs in a ViewPager paired with a TabLayout. onViewCreated binds the
 * views, sizes the status-bar spacer, colours the divider, and asks the news provider from
 * ComponentManager for the channel list, handing it a ChannelsLoadedCallback that wraps this
 * fragment. When onChannelsLoaded receives that list, setupTabs rebuilds SHOW_TABS: each usable
 * channel string becomes a TabInfo with its own TabBaiduNewsItemFragment, and the list is bound
 * through TabPagerAdapter. The views must be bound in onViewCreated before the channels arrive,
 * because setupTabs uses viewPager and newTopTab directly.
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
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallbackResult;
import unnamed.ChannelRequest;
import unnamed.ChannelsLoadedCallback;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;
import unnamed.UserManager;

public class TabBaiduNewsFragment extends LayoutBaseFragment {
    
    private ViewPager viewPager;
    private TabLayout newTopTab;
    
    /**
     * The adapter keeps this same list instance rather than a copy, so clearing or refilling it
     * changes what an existing adapter reports.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();
    
    /**
     * 设置Tab
     */
    private CallbackResult setupTabs(List channels ) {
        // A null list leaves the earlier tabs and adapter as they were.
        if (channels != null) {
            // Clearing first means a second load replaces the tabs instead of appending to them.
            SHOW_TABS.clear();
            for (Object channel : channels) {
                // The list is raw, so each element is cast to String and any other element type
                // throws ClassCastException.
                String channleString = (String) channel;
                // Only entries that contain the decoded separator become tabs, so there can be
                // fewer tabs than channels.
                if(channleString.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    String[] split = channleString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // split treats the separator as a regular expression; with one occurrence the
                    // text before it is the title and the text after is the channel, and any
                    // further parts are ignored.
                    TabInfo tabInfo = new TabInfo(split[0], split[1]);
                    // The page receives the whole unsplit entry as its channel, with needRefresh
                    // set to true.
                    Fragment newsFragment = TabBaiduNewsItemFragment.newInstance(channleString,true,StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                    tabInfo.fragment = newsFragment;
                    SHOW_TABS.add(tabInfo);
                }
            }

            // A new adapter is built for every load, on this fragment's child fragment manager.
            TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(pagerAdapter);
            // The limit counts every raw entry, skipped ones included; 5 entries give 4, and 1
            // entry gives 0, which ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(channels.size() - 1);
            // setupWithViewPager creates the tabs from the adapter's getPageTitle values.
            newTopTab.setupWithViewPager(viewPager);

        }
        return null;
    }

    public static TabBaiduNewsFragment newInstance() {
        // Without the flag, the status-bar spacer keeps the height set in the layout.
        return newInstance(false);
    }
    
    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View divider = view.findViewById(R.id.v_divider);
        // This reads the flag under the key that newInstance(boolean) writes; missing arguments or
        // a missing flag count as false.
        if(getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)){
            // 设置状态栏边距
            View paddingLayout = view.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = paddingLayout.getLayoutParams();
            // The spacer takes the status bar's height so the tabs sit below the bar.
            layoutParams.height = StatusBarUtils2.getStatusBarHeight(getActivity());
        }
        // 设置分割线色值
        divider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        ChannelRequest baiduMainFragmentRequestM = new ChannelRequest();
        baiduMainFragmentRequestM.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // getUserInfo() is dereferenced directly, so it must not return null when the view is
        // created.
        baiduMainFragmentRequestM.userId = UserManager.getInstance().getUserInfo().getUserId();

        // setupTabs runs only through onChannelsLoaded; the request itself returns nothing here.
        ComponentManager.Companion.getInstance().getNewsProvider().requestChannels(getContext(),baiduMainFragmentRequestM, new ChannelsLoadedCallback(TabBaiduNewsFragment.this));
    }

    /**
     * status_bar存留参数初始化
     */
    public static TabBaiduNewsFragment newInstance(boolean needTopMargin) {
        TabBaiduNewsFragment fragment = new TabBaiduNewsFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onViewCreated, or the flag is read as false.
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), needTopMargin);
        fragment.setArguments(bundle);
        return fragment;
    }

    public CallbackResult onChannelsLoaded(@Nullable List channels) {
        setupTabs(channels);
        return null;
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen pages and save their state, but getItem
     * returns the instances that were built beforehand, not new ones.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        
        private final List<TabInfo> tabs;
        
        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabs) {
            // The child fragment manager nests the pages in this fragment's lifecycle.
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }
        
        @Override
        public int getCount() {
            // The size is read live from the shared list.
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
