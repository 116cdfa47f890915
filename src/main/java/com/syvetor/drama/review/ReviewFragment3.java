/*
 * Builds a tabbed review screen in which a ViewPager holds the child page fragments and a
 * RecyclerView grid acts as the tab bar. initData assembles the ReviewTab list, gives that same
 * list to both the tab adapter and the pager adapter, and selects page 0. A tap on a tab calls
 * setCurrentItem, which moves the pager and then has refreshTabUI flip each tab's selected flag,
 * rebinding only the tabs that changed. The tabs list is the state shared by all of these, so its
 * order fixes which page sits at which position.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private AsyncListDiffer<ReviewTab<LayoutBaseFragment>> diffUtil;
    private TabAdapter tabAdapter;
    /**
     * Index i is both tab i in the grid and page i in the pager. It is filled by initData and its
     * elements are mutated by refreshTabUI.
     */
    private List<ReviewTab<LayoutBaseFragment>> tabs = new ArrayList<>();


    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    /**
     * initView must run before initData, because initData dereferences viewPager and rlTab.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils2.setLightStatusBar(getActivity());
        initView(view);
        initData();
    }


    private void initData() {
        // Clearing first keeps a repeated call from appending a second set of tabs.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // Each routed page is created through ARouter with one string extra and two boolean
        // extras, and navigation() returns the instance that is cast here. The string is a
        // DeviceInfoCollector prefix, chosen by the debug flag, plus a decoded suffix. This first
        // page passes the booleans as false then true, while the later routed pages pass true then
        // false.
        LayoutBaseFragment baseFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        ReviewTab<LayoutBaseFragment> reviewFragment1L1 = new ReviewTab(StringDecoder.decode(new byte[]{}, new byte[]{}), baseFragment);
        reviewFragment1L1.selectedIcon = R.drawable.review2_tab_look_tq_select;
        reviewFragment1L1.unselectedIcon = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(reviewFragment1L1);

        LayoutBaseFragment videoForReviewFragmentL2 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        ReviewTab<LayoutBaseFragment> reviewFragment1L2 = new ReviewTab(StringDecoder.decode(new byte[]{}, new byte[]{}), videoForReviewFragmentL2);
        reviewFragment1L2.selectedIcon = R.drawable.review2_tab_look_ys_select;
        reviewFragment1L2.unselectedIcon = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(reviewFragment1L2);

        // Optional tab, added only when configString37 is non-empty and the context is in neither
        // channel group. The list therefore holds four or five tabs, and when this tab is absent
        // every later tab moves up one position.
        if (!TextUtils.isEmpty(AppConstants6.configString37) && (!ChannelChecker.isChannelGroupA(getContext())) && !ChannelChecker.isChannelGroupB(getContext())) {
            ReviewTab reviewFragment2 = new ReviewTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            reviewFragment2.selectedIcon = R.drawable.review2_tab_look_sj_select;
            reviewFragment2.unselectedIcon = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(reviewFragment2);
        }

        LayoutBaseFragment videoForReviewFragmentL3 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        ReviewTab<LayoutBaseFragment> reviewFragment3 = new ReviewTab(StringDecoder.decode(new byte[]{}, new byte[]{}), videoForReviewFragmentL3);
        reviewFragment3.selectedIcon = R.drawable.review2_tab_look_mw_select;
        reviewFragment3.unselectedIcon = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(reviewFragment3);

        LayoutBaseFragment videoForReviewFragmentL4 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        ReviewTab<LayoutBaseFragment> reviewFragment4 = new ReviewTab(StringDecoder.decode(new byte[]{}, new byte[]{}), videoForReviewFragmentL4);
        reviewFragment4.selectedIcon = R.drawable.review2_tab_look_wd_select;
        reviewFragment4.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(reviewFragment4);

        // The span count equals the tab count, so all tabs share one row at equal width; for
        // example, 5 tabs give 5 spans.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));

        // Diffs the adapter's current items against tabs and installs them. Both callbacks use
        // ReviewTab.equals, which also compares the selected flag.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<ReviewTab<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // Keeps every page other than the current one alive. With 5 tabs the limit is 4, so no
        // page fragment is torn down while switching.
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

        // A tap on tab position p selects page p through the same path as the initial selection
        // below.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });

        // Every tab starts with selected false, so this call marks tab 0 and rebinds it.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        rlTab = (RecyclerView) view.findViewById(R.id.rl_tab);
    }

    /**
     * Makes a single pass that sets selected only at position and clears it elsewhere, calling
     * notifyItemChanged only for tabs whose flag actually changed; a null payload acts like a
     * plain notifyItemChanged. For example, moving from 0 to 2 rebinds tabs 0 and 2 and leaves the
     * others alone. A position outside the list clears every tab.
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

    /**
     * The pager moves first and the tab highlight is then brought in line with the requested
     * position.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Pairs a page fragment with its title, its two icons and a selection flag. It implements
     * TabEntity so that the list can be passed to CommonFragmentAdapter.
     */
    public static final class ReviewTab<T extends BaseFragment> implements TabEntity {
        public boolean selected;
        public final String title;
        private final T fragment;
        @DrawableRes
        public int selectedIcon;
        @DrawableRes
        public int unselectedIcon;

        public ReviewTab(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        /**
         * Compares every field, including the mutable selected flag, so a tab whose flag flips no
         * longer equals its earlier state. hashCode uses the same five fields so the two stay
         * consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || ReviewTab.class != o.getClass()) {
                return false;
            }
            ReviewTab<?> that = (ReviewTab<?>) o;
            return selectedIcon == that.selectedIcon && unselectedIcon == that.unselectedIcon && selected == that.selected && Objects.equals(title, that.title) && Objects.equals(fragment, that.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIcon, unselectedIcon, selected);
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

    /**
     * Draws each tab's title, text colour and icon according to its selected flag.
     */
    public static final class TabAdapter extends BaseQuickAdapter<ReviewTab<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        /**
         * Partial-rebind path: after the base call it redraws the same three views as convert, so
         * any payload produces a full redraw of the tab.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, ReviewTab<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            // The text colour is one of two decoded strings picked by selected. Color.parseColor
            // throws IllegalArgumentException if it cannot parse the string.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReviewTab item) {
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }
}
