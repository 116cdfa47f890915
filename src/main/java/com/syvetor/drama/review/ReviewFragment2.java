/*
 * Shows a pager of two fragment pages with a tab bar drawn by a RecyclerView grid, one column per
 * tab. onViewCreated binds the views, then initData builds the TabItem list, feeds that list to
 * the tab adapter through a diff callback and to the pager adapter, and selects the first tab.
 * setCurrentItem is the route for selection: it resumes or pauses the first CSJVideoFragment in
 * the list, moves the pager, then lets refreshTabUI flip each TabItem's selected flag and redraw
 * only rows that changed. TabAdapter paints each row from the item's title, selected flag and icon
 * pair.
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

import unnamed.DebugConfig;
import unnamed.DeviceInfoCollector;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;
import unnamed.TabEntity;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    private RecyclerView rlTab;
    private ViewPager viewPager;
    /**
     * Used by the tab adapter, the pager adapter and the selection logic; its order gives both the
     * tab column and the pager index of each fragment.
     */
    private final List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    private TabAdapter tabAdapter;

    private void initData() {
        // Emptied first so a second call, after the view is recreated, does not append duplicate
        // tabs to this retained field.
        tabs.clear();


        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);


        // The first tab's fragment is built by ARouter with no extras, unlike the second.
        LayoutBaseFragment shoutianxiaFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .navigation();
        TabItem<LayoutBaseFragment> shoutianxiaTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), shoutianxiaFragment);
        shoutianxiaTab.selectedIconRes = R.drawable.review2_tab_look_sj_select;
        shoutianxiaTab.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
        tabs.add(shoutianxiaTab);


        // The second tab's fragment gets a string extra built from
        // DeviceInfoCollector.getOaidPrefix for the debug flag plus a fixed suffix, and one
        // boolean extra set to false.
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> mineTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        mineTab.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        mineTab.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(mineTab);

        // Span count equals the tab count, so with two tabs each takes half the width and both sit
        // side by side in one row.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));



        // Both callbacks compare with TabItem.equals, which includes the icons and the selected
        // flag, so an item whose selection flipped counts as a different item rather than a
        // changed one.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // The pager receives the same TabItem list, relying on TabItem implementing TabEntity with
        // getFragment and title.
        CommonFragmentAdapter<?> pagerAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 1 for two tabs keeps both pages alive.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A tap goes through setCurrentItem with the row position, which equals the pager index
        // because both adapters were given the same list order.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });

        // Every selected flag starts false, so this call both shows page 0 and marks tab 0
        // selected and highlighted.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils2.setLightStatusBar(getActivity());
        // Views are bound before initData, which uses rlTab and viewPager straight away.
        initView(view);
        initData();
    }

    /**
     * Changes only the flags that differ from the wanted state and notifies just those rows. For
     * example, moving from 0 to 1 flips tab 0 off and tab 1 on and notifies both, while
     * re-selecting the current tab notifies nothing. A null payload asks for a full rebind of the
     * row.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    private void setCurrentItem(int index) {
        // Only the first video tab is resumed or paused
        for (int i = 0; i < tabs.size(); i++) {
            // fragmentOf returns a BaseFragment; the cast holds because every entry here is a
            // TabItem<LayoutBaseFragment>.
            LayoutBaseFragment itemFragment = (LayoutBaseFragment) TabItem.fragmentOf(tabs.get(i));
            if (itemFragment instanceof CSJVideoFragment) {
                // For example, with the video fragment at index 0, selecting 0 calls onVideoResume
                // and selecting 1 calls onVideoPause.
                if (index == i) {
                    ((CSJVideoFragment) itemFragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) itemFragment).onVideoPause();
                }
                break;
            }
        }
        viewPager.setCurrentItem(index);
        refreshTabUI(index);
    }

    /**
     * Tab model used by both the bar and the pager. Title and fragment are fixed at construction,
     * while the two drawable ids and the selected flag are public and set afterwards.
     */
    public static final class TabItem<T extends BaseFragment> implements TabEntity {
        public final String tabTitle;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;

        public boolean selected;

        private final T fragment;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        /**
         * Static accessor for the private fragment, typed as BaseFragment so callers can pass any
         * TabItem<?>.
         */
        public static BaseFragment fragmentOf(TabItem<?> tabItem) {
            return tabItem.fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            // Two items are equal only when title, fragment (by its own equals), both icons and
            // selection all match.
            return selectedIconRes == tabItem.selectedIconRes && unselectedIconRes == tabItem.unselectedIconRes && selected == tabItem.selected && Objects.equals(tabTitle, tabItem.tabTitle) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, keeping the two consistent.
            return Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }

    }

    /**
     * Binds each TabItem to a tab row layout, starting from an empty list that setNewDiffData
     * fills.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, TabItem<LayoutBaseFragment> tabItem) {
            holder.setText(R.id.tv_tab_text, tabItem.tabTitle);
            // The label color is parsed from one of two decoded color strings chosen by the
            // selected flag; the icon follows the same flag.
            holder.setTextColor(R.id.tv_tab_text, Color.parseColor(tabItem.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            holder.setImageResource(R.id.iv_tab_icon, tabItem.selected ? tabItem.selectedIconRes : tabItem.unselectedIconRes);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

}
