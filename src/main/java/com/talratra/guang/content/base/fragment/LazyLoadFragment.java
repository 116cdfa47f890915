/*
 * Base fragment that hands lazy-loading decisions to a LazyFragmentBase proxy and turns the
 * proxy's callbacks into three abstract hooks for subclasses. Two flags record whether the view
 * and the host activity exist, and whichever of onViewCreated and onActivityCreated runs second
 * calls markPrepared. onResume and setUserVisibleHint then notify the proxy. Its callbacks
 * onVisibleReady, onHidden and onLazyLoad are forwarded to onVisible, onInvisible and
 * lazyFetchData. Most lifecycle overrides also report the event to the Sensors Data fragment
 * tracking helper after calling super.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyFragmentBase;
import unnamed.StringDecoder;

/**
 * Fragment的基类
 */
public abstract class LazyLoadFragment extends Fragment {

    /**
     * Set in onViewCreated and never cleared in this class, so after a view is recreated the next
     * onViewCreated calls markPrepared again.
     */
    private boolean mViewCreate = false;
    /**
     * Set in onActivityCreated. Together with mViewCreate it gates markPrepared, so the proxy is
     * marked prepared only once both the view and the activity exist.
     */
    private boolean mActivityCreate = false;

    /**
     * Built in the field initializer with this fragment, so the proxy exists before any lifecycle
     * callback runs. Each override below calls the matching abstract hook of the fragment.
     */
    private LazyFragmentBase lazyLoadProxyFragment = new LazyFragmentBase(this) {

        @Override
        public void onVisibleReady() {
            long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976682L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onHidden() {
            long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976682L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onLazyLoad() {
            long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.lazyFetchData();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745976682L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        // If the view already exists, this call is the second of the pair and completes
        // preparation; otherwise onViewCreated will do it.
        if (mViewCreate) {
            lazyLoadProxyFragment.markPrepared();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        // Runs after super.onResume, so the proxy is told only once the framework's own resume
        // handling has finished.
        lazyLoadProxyFragment.restoreVisibility();
        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        // Mirrors onActivityCreated: whichever callback runs last calls markPrepared, so the order
        // the framework uses does not matter.
        if (mActivityCreate) {
            lazyLoadProxyFragment.markPrepared();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // super runs first, so the new hint is already stored on the fragment when the proxy is
        // told that visibility changed.
        lazyLoadProxyFragment.onVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Keep
    public abstract void lazyFetchData();

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        // Only the tracking helper hears about this change; the proxy is not called from here.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached through the proxy's onHidden callback.
     */
    @Keep
    public abstract void onInvisible();

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745976682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached through the proxy's onVisibleReady callback.
     */
    @Keep
    public abstract void onVisible();
}
