// Part of the CSJ content SDK stand-in (not served): an IDPWidget over the shared placeholder player page.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

import sdkstub.EpisodePlayerFragment;

class DPPlayerWidget implements IDPWidget {
    private final EpisodePlayerFragment fragment;
    private final IDPDramaListener listener;

    DPPlayerWidget(EpisodePlayerFragment fragment, IDPDramaListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public int getCurrentDramaIndex() {
        return fragment.getEpisode();
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        fragment.open(index);
    }

    /** Pages of a draw stream count from 0. */
    @Override
    public void setCurrentPage(int page) {
        fragment.open(page + 1);
    }

    @Override
    public void seekTo(long timeMs) {
        fragment.seekTo(timeMs);
        if (listener != null) listener.onDPSeekTo(fragment.getEpisode(), timeMs);
    }

    @Override
    public void refresh() {
        fragment.open(fragment.getEpisode());
    }

    @Override
    public void backRefresh() {
        refresh();
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void scrollToTop() {
        fragment.open(1);
    }

    @Override
    public void destroy() {
        fragment.release();
    }
}
