// Helper shared by the content SDK stand-ins in stubs/ (no SDK class): a plain episode player page that "plays" each episode for EPISODE_MS.
package sdkstub;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class EpisodePlayerFragment extends Fragment {
    /** What the page plays and whom it tells; episodes count from 1. */
    public interface Host {
        String title();

        String cover();

        int total();

        /** True when the episode is locked; then {@code unlock} is run once it is unlocked. */
        boolean blocked(int episode, Runnable unlock);

        void pageChanged(int episode);

        void started(int episode);

        void paused(int episode);

        void resumed(int episode);

        void completed(int episode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::onEpisodeEnd;
    private Host host;
    private TextView view;
    private int episode = 1;
    private boolean playing;
    private boolean started;
    private boolean resumed;
    private boolean episodeOpen;
    private long position;
    private long playedFrom;

    public EpisodePlayerFragment() {
    }

    public static EpisodePlayerFragment create(Host host, int episode) {
        EpisodePlayerFragment fragment = new EpisodePlayerFragment();
        fragment.host = host;
        fragment.episode = Math.max(1, episode);
        return fragment;
    }

    public int getEpisode() {
        return episode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        try {
            view.setBackgroundColor(Color.parseColor(host != null ? host.cover() : ""));
        } catch (RuntimeException e) {
            view.setBackgroundColor(Color.DKGRAY);
        }
        show("");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (host == null) return;
        if (!started) {
            started = true;
            open(episode);
        } else {
            resumePlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
        resumed = false;
    }

    public void pausePlayback() {
        if (playing) {
            stop();
            host.paused(episode);
        }
    }

    public void resumePlayback() {
        if (resumed && episodeOpen && !playing) {
            host.resumed(episode);
            play();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    /** Stops playing for good. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        episodeOpen = false;
    }

    /** Goes to an episode: reports the page change, then waits for its unlock or plays it from the start. */
    public void open(int target) {
        if (host == null || target < 1 || target > host.total()) return;
        if (!started) {
            episode = target;
            return;
        }
        stop();
        episode = target;
        position = 0;
        episodeOpen = false;
        host.pageChanged(target);
        final int asked = target;
        if (host.blocked(target, () -> handler.post(() -> {
            if (episode == asked && !episodeOpen) start();
        }))) {
            show(" (locked)");
            return;
        }
        start();
    }

    private void start() {
        episodeOpen = true;
        show("");
        host.started(episode);
        play();
    }

    /** Moves within the playing episode. */
    public void seekTo(long ms) {
        boolean wasPlaying = playing;
        stop();
        position = Math.max(0, Math.min(ms, DramaCatalog.EPISODE_MS));
        if (wasPlaying) play();
    }

    private void play() {
        if (!resumed) return;
        playing = true;
        playedFrom = SystemClock.uptimeMillis();
        handler.postDelayed(end, DramaCatalog.EPISODE_MS - position);
    }

    private void stop() {
        if (playing) position += SystemClock.uptimeMillis() - playedFrom;
        playing = false;
        handler.removeCallbacks(end);
    }

    private void onEpisodeEnd() {
        playing = false;
        episodeOpen = false;
        host.completed(episode);
        if (episode < host.total()) open(episode + 1);
    }

    private void show(String state) {
        if (view != null && host != null) {
            view.setText(host.title() + " · episode " + episode + "/" + host.total() + state);
        }
    }
}
