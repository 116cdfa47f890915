/*
 * Feeds a ViewPager from a list of tab entities, reading the count, the page fragment and the
 * title from the same list by position.
 */
package com.syvetor.basis.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import unnamed.TabEntity;

/**
 * 以标签列表为数据的 ViewPager 适配器，每个标签给出标题和页面
 */
public class CommonFragmentAdapter<T extends TabEntity> extends FragmentPagerAdapter {
    private final List<T> tabs;

    public CommonFragmentAdapter(@NonNull FragmentManager fm, @NonNull List<T> tabs) {
        // With this behavior only the current page's fragment reaches the resumed state; the
        // others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list is stored as given, so changing it elsewhere changes what this adapter returns.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title();
    }
}
