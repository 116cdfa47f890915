/*
 * Declares the contract between a short-drama content page supplied by an SDK and the app around
 * it. Page hands over the Fragment to host and takes back presses. PageListener and VideoListener
 * receive page lifecycle and playback events for a DramaDetail. InteractListener decides per drama
 * whether to gate an episode and runs an unlock step that answers through RewardCallback, and
 * TubeChannelListener receives the TubeInfo picked in the channel.
 */
package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.DramaDetail;
import unnamed.TubeInfo;

/**
 * 快手短剧页面与其回调
 */
public interface GZKsContentPage {

    /**
     * 一个短剧页面
     */
    interface Page {
        Fragment getFragment();

        boolean onBackPressed();
    }

    /**
     * 剧集页面进出
     */
    interface PageListener {
        void onPageEnter(DramaDetail drama);

        void onPageResume(DramaDetail drama);

        void onPagePause(DramaDetail drama);

        void onPageLeave(DramaDetail drama);
    }

    /**
     * 剧集播放
     */
    interface VideoListener {
        void onVideoPlayStart(DramaDetail drama);

        void onVideoPlayPaused(DramaDetail drama);

        void onVideoPlayResume(DramaDetail drama);

        void onVideoPlayCompleted(DramaDetail drama);

        /**
         * Default no-op, so implementers override only the four required playback events; what and
         * extra arrive as the caller gives them.
         */
        default void onVideoPlayError(DramaDetail drama, int what, int extra) {
        }

        default void onVideoPlayProgress(DramaDetail drama, int videoPosition, int videoDuration) {
        }
    }

    /**
     * 剧集解锁
     */
    interface InteractListener {

        /**
         * 解锁结果
         */
        interface RewardCallback {
            void onRewardArrived();

            void onRewardFail(int code);
        }

        boolean isNeedBlock(DramaDetail drama);

        /**
         * The outcome arrives through callback: onRewardArrived on success, or onRewardFail with
         * an int code.
         */
        void showAdIfNeeded(Activity activity, DramaDetail drama, RewardCallback callback);
    }

    /**
     * 剧场中点选了一部剧
     */
    interface TubeChannelListener {
        void onTubeChannelClick(TubeInfo tube);
    }
}
