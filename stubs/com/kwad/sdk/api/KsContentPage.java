// Stand-in for the Kuaishou content SDK's KsContentPage (not served): a placeholder player page that reports play, end and the lock.
package com.kwad.sdk.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import sdkstub.DramaCatalog;
import sdkstub.EpisodePlayerFragment;

/**
 * Episodes, lock state and playback come from the channel data and a local fragment rather than
 * the SDK's content service. Unlocks live only in this page's set, so a new page locks every
 * episode past the free count again.
 */
public class KsContentPage {
    private static WeakReference<EpisodePlayerFragment> current = new WeakReference<>(null);
    private final KSTubeChannelData channel;
    private final Set<Integer> unlocked = new HashSet<>();
    private final EpisodePlayerFragment fragment;
    private PageListener pageListener;
    private VideoListener videoListener;

    public static class TubeData {
        public String authorId;
        public String authorName;
        public long tubeId;
        public String tubeName;
        public int episodeNumber;
        public int totalEpisodeCount;
        public long playCount;
        public String coverUrl;
        public boolean isFinished;
        public boolean isLocked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
    }

    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public TubeData tubeData;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    KsContentPage(KSTubeChannelData channel) {
        this.channel = channel;
        this.fragment = EpisodePlayerFragment.create(new EpisodePlayerFragment.Host() {
            private int entered;

            @Override
            public String title() {
                return channel.tubeName;
            }

            @Override
            public String cover() {
                return channel.coverUrl;
            }

            @Override
            public int total() {
                return channel.totalEpisodeCount;
            }

            @Override
            public boolean blocked(final int episode, final Runnable unlock) {
                ContentItem item = item(episode);
                KsTubePage.InteractListener listener = KsTubePage.interactListener;
                if (!item.tubeData.isLocked || listener == null || !listener.isNeedBlock(item)) return false;
                Activity activity = fragment.getActivity();
                listener.showAdIfNeeded(activity, item, new KsTubePage.RewardCallback() {
                    @Override
                    public void onRewardArrived() {
                        int count = Math.max(1, channel.unlockEpisodeCount);
                        for (int i = episode; i < episode + count; i++) unlocked.add(i);
                        unlock.run();
                    }

                    @Override
                    public void onRewardFail(int code) {
                    }
                });
                return true;
            }

            @Override
            public void pageChanged(int episode) {
                if (pageListener == null) return;
                if (entered > 0) pageListener.onPageLeave(item(entered));
                entered = episode;
                pageListener.onPageEnter(item(episode));
            }

            @Override
            public void started(int episode) {
                current = new WeakReference<>(fragment);
                if (videoListener != null) videoListener.onVideoPlayStart(item(episode));
            }

            @Override
            public void paused(int episode) {
                if (pageListener != null) pageListener.onPagePause(item(episode));
                if (videoListener != null) videoListener.onVideoPlayPaused(item(episode));
            }

            @Override
            public void resumed(int episode) {
                if (pageListener != null) pageListener.onPageResume(item(episode));
                if (videoListener != null) videoListener.onVideoPlayResume(item(episode));
            }

            @Override
            public void completed(int episode) {
                // No host callback leads to onVideoPlayError, so this page never reports a play
                // error.
                if (videoListener != null) videoListener.onVideoPlayCompleted(item(episode));
            }
        }, 1);
    }

    /** The item of an episode (1-based); it is locked past the free episodes until a reward unlocks it. */
    ContentItem item(int episode) {
        TubeData data = new TubeData();
        data.authorId = channel.authorId;
        data.authorName = channel.authorName;
        data.tubeId = channel.tubeId;
        data.tubeName = channel.tubeName;
        data.episodeNumber = episode;
        data.totalEpisodeCount = channel.totalEpisodeCount;
        data.playCount = channel.playCount;
        data.coverUrl = channel.coverUrl;
        data.isFinished = channel.isFinished;
        data.isLocked = episode > channel.freeEpisodeCount && !unlocked.contains(episode);
        data.freeEpisodeCount = channel.freeEpisodeCount;
        data.unlockEpisodeCount = channel.unlockEpisodeCount;
        ContentItem item = new ContentItem();
        item.id = channel.tubeId + "_" + episode;
        item.position = episode - 1;
        item.videoDuration = DramaCatalog.EPISODE_MS;
        item.tubeData = data;
        return item;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * This always returns false, leaving the back press to the host. The SDK's page instead
     * returns whether it handled the press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    static void pauseCurrent() {
        EpisodePlayerFragment playing = current.get();
        if (playing != null) playing.pausePlayback();
    }

    static void resumeCurrent() {
        EpisodePlayerFragment playing = current.get();
        if (playing != null) playing.resumePlayback();
    }
}
