package unnamed;

import com.bytedance.sdk.dp.IDPDrawListener;

import java.util.Map;

/**
 * Hands a draw page's events on to the host's {@link DrawPageEvents}, and keeps the page's position in
 * its holder so that paging moves from it.
 */
public class DrawPageListener extends IDPDrawListener {

    private final DrawPageEvents events;
    private final DrawFeedLoader.DrawFeedHolder holder;

    public DrawPageListener(DrawPageEvents events, DrawFeedLoader.DrawFeedHolder holder) {
        this.events = events;
        this.holder = holder;
    }

    @Override
    public void onDPPageChange(int position, Map<String, Object> map) {
        holder.setPosition(position);
        events.onAdEvent(map);
    }

    @Override
    public void onDPVideoCompletion(Map<String, Object> map) {
        events.onComplete(map);
    }

    @Override
    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
        events.onError(code, map);
    }

    @Override
    public void onDPClose() {
        events.onClose();
    }
}
