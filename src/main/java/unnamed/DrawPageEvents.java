package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * What a draw (full-screen video stream) page tells its host: its item views, ad events, errors, rewards,
 * completion and close; and what the host can ask of the page ({@link PageCallback}).
 */
public interface DrawPageEvents {

    View createView(ViewGroup parent);

    void bindView(View view, List<String> texts, int first, int second, PageItem item, Map<String, Object> params);

    void onAdEvent(Map<String, Object> params);

    void onError(int code, Map<String, Object> params);

    void onReward(Map<String, Object> params);

    void onComplete(Map<String, Object> params);

    void onClose();

    /** Paging and pausing of a loaded draw page. */
    interface PageCallback {

        void pause();

        void resume();

        void onNextPage();

        void onPreviousPage();
    }

    /** One item of the stream that a host view is bound to. */
    class PageItem {
    }
}
