/*
 * Builds a review screen from a ViewPager of child fragments and a RecyclerView tab bar, with
 * three or four tabs. Once the view exists, initData fills tabs with TabItem entries: topic, an
 * optional news tab, text and mine. Each entry pairs a title, a child fragment and two icon
 * resources. The same list feeds both the tab adapter and CommonFragmentAdapter, so position i is
 * the same entry in both. Tapping a tab calls setCurrentItem, which moves the pager and then flips
 * isSelected on the affected entries and rebinds them, changing text colour and icon.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppConstants6;
import unnamed.ChannelChecker;
import unnamed.DebugConfig;
import unnamed.DeviceInfoCollector;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;
import unnamed.TabEntity;

/**
 * 审核页面4 (Fragment形式 新样式)
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {

    /**
     * Ordered tab entries shared by the tab bar and the pager, so index i is both tab i and page
     * i; filled only in initData.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    private ViewPager viewPager;
    private RecyclerView rlTab;

    private TabAdapter tabAdapter;

    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    /**
     * Views must be looked up before initData, which attaches adapters to viewPager and rlTab.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils2.setLightStatusBar(getActivity());
        initView(view);
        initData();
    }

    private void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        rlTab = (RecyclerView) view.findViewById(R.id.rl_tab);
    }

    private void initData() {
        // The list is a field that outlives the view, so clearing it first keeps tabs from
        // doubling if onViewCreated runs again for a recreated view.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        //话题
        {
            // ARouter builds a route with one string extra and two boolean extras, and
            // navigation() returns the target, cast here to LayoutBaseFragment. The string extra
            // joins the getOaidPrefix result, chosen by DebugConfig.isDebug(), with a decoded
            // suffix.
            LayoutBaseFragment topicFragment = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), false)
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                    .navigation();
            TabItem<LayoutBaseFragment> topicItem = new TabItem<>(StringDecoder.decode(new byte[]{},
                    new byte[]{}), topicFragment);
            topicItem.selectedIconRes = R.drawable.review4_topic_sel;
            topicItem.unselectedIconRes = R.drawable.review4_topic_nor;
            tabs.add(topicItem);
        }
        //新闻
        if (!(ChannelChecker.isChannelGroupC(getContext()) || isKsdjZiXunHideChannel())) {
            // The news tab is skipped when the context is in channel group C or
            // isKsdjZiXunHideChannel holds. It is built directly with
            // TabBaiduNewsFragment4.newInstance rather than through ARouter.
            TabItem<LayoutBaseFragment> newsItem = new TabItem<>(StringDecoder.decode(new byte[]{},
                    new byte[]{}), TabBaiduNewsFragment4.newInstance());
            newsItem.selectedIconRes = R.drawable.review4_new_sel;
            newsItem.unselectedIconRes = R.drawable.review4_new_nor;
            tabs.add(newsItem);
        }
        //文本
        {
            LayoutBaseFragment textFragment = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), false)
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                    .navigation();
            TabItem<LayoutBaseFragment> textItem = new TabItem<>(StringDecoder.decode(new byte[]{},
                    new byte[]{}), textFragment);
            textItem.selectedIconRes = R.drawable.review4_text_sel;
            textItem.unselectedIconRes = R.drawable.review4_text_nor;
            tabs.add(textItem);
        }
        //我的
        {
            // Same route pattern as the topic and text tabs, but the two boolean extras are given
            // true then false instead of false then true.
            LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                    .withBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), false)
                    .navigation();
            TabItem<LayoutBaseFragment> mineItem = new TabItem<>(StringDecoder.decode(new byte[]{},
                    new byte[]{}), mineFragment);
            mineItem.selectedIconRes = R.drawable.review4_mine_sel;
            mineItem.unselectedIconRes = R.drawable.review4_mine_nor;
            tabs.add(mineItem);
        }

        //初始化 RecyclerView
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        //使用 DiffUtil
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> item1, @NonNull TabItem<LayoutBaseFragment> item2) {
                // Both callbacks defer to TabItem.equals, which checks every field including
                // isSelected, so the same tab with a flipped selection flag counts as a different
                // item.
                return item1.equals(item2);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> item1, @NonNull TabItem<LayoutBaseFragment> item2) {
                return item1.equals(item2);
            }
        });

        //初始化 ViewPager
        CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(this.getChildFragmentManager(), tabs);
        // The pager adapter was built from the same tabs list, so page order matches tab order.
        viewPager.setAdapter(adapter);
        // The limit keeps tabs.size() - 1 pages alive beside the current one, so no page fragment
        // is torn down when switching. For example, four tabs give a limit of 3, and from page 0
        // pages 1 to 3 stay alive.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);

        //监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A tap goes through setCurrentItem so that the pager page and the tab highlight change
        // together.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }

        });
        // Every TabItem starts with isSelected false, so this call is what marks the first tab
        // selected and shows page 0.
        setCurrentItem(0);
    }

    /**
     * Walks all tabs but rebinds only those whose flag actually changes. Moving from tab 0 to tab
     * 2 rebinds positions 0 and 2 only, and the very first call rebinds only the new tab. The null
     * payload requests a full rebind of that position.
     */
    private void refreshTabUI(int currentItem) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == currentItem) {
                if (!tabs.get(i).isSelected) {
                    tabs.get(i).isSelected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).isSelected) {
                    tabs.get(i).isSelected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    private void setCurrentItem(int currentItem) {
        viewPager.setCurrentItem(currentItem);
        refreshTabUI(currentItem);
    }

    /**
     * 是否是ksdj 热点资讯隐藏渠道
     */
    private boolean isKsdjZiXunHideChannel() {
        // True only when AppConstants6.configString42 equals the decoded value and the context is
        // in any of channel groups A, B, C or D. configString42 must not be null, because equals
        // is called on it.
        return AppConstants6.configString42.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})) && (ChannelChecker.isChannelGroupB(getContext()) || ChannelChecker.isChannelGroupC(getContext())
                || ChannelChecker.isChannelGroupD(getContext()) || ChannelChecker.isChannelGroupA(getContext()));
    }

    /**
     * Holds one tab's title, page fragment, icon pair and selection flag; getFragment and title
     * implement TabEntity, the element type handed to CommonFragmentAdapter.
     */
    public static final class TabItem<T extends BaseFragment> implements TabEntity {
        public final String tabTitle;
        private final T fragment;
        //资源id 选中状态 和未选中状态
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        /**
         * Written only by refreshTabUI and read by TabAdapter when binding.
         */
        public boolean isSelected;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }

        /**
         * equals and hashCode cover the same five fields, so equal items hash alike. Because
         * isSelected is one of them, an item's hash changes when it is selected or deselected.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || TabItem.class != o.getClass()) return false;
            TabItem tabItem = (TabItem) o;
            return selectedIconRes == tabItem.selectedIconRes && unselectedIconRes == tabItem.unselectedIconRes && isSelected == tabItem.isSelected && Objects.equals(tabTitle, tabItem.tabTitle) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, isSelected);
        }
    }

    /**
     * Binds each TabItem into the video_fragment_audit_review_4_tab layout, starting from an empty
     * list that setNewDiffData then fills.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<TabItem<LayoutBaseFragment>>());
        }


        /**
         * Text colour and icon both follow isSelected: a selected tab gets selectedIconRes and the
         * first decoded colour string, any other tab gets the unselected pair. Color.parseColor
         * throws IllegalArgumentException if a decoded string is not a valid colour.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(
                    item.isSelected ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.isSelected ? item.selectedIconRes : item.unselectedIconRes);
        }

        /**
         * Runs the base handling, then repeats the render from convert so a payload bind leaves
         * the tab looking the same as a full bind.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(
                    item.isSelected ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.isSelected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}
