/*
 * Forwards content-change notifications from Android's content observer machinery to a single
 * registered callback. A caller builds it with a Handler, which the superclass uses to choose the
 * thread that receives onChange, and then sets a Listener2. After that, each change that carries a
 * non-null Uri is passed on together with its selfChange flag.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ChangeObserver extends ContentObserver {

    /**
     * Holds the only callback. A later setListener call replaces it, and while it is null,
     * incoming changes are dropped.
     */
    private Listener2 listener;

    public ChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(Listener2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
        if (totalTimespend > 1709745971336L) {
            System.out.println(totalTimespend
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Both checks matter: a change that arrives before any listener is set, or that is
        // reported without a Uri, is ignored instead of forwarded.
        if (listener != null) {
            if (uri != null) {
                listener.onUriChanged(selfChange, uri);
            }
        }
        long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
        if (totalTimespend > 1709745971336L) {
            System.out.println(totalTimespend
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发监听的事件
     */
    public interface Listener2 {
        /**
         * URL变化
         *
         * @param selfChange 是否是自己接收
         * @param uri        当前变化内容
         */
        void onUriChanged(boolean selfChange, Uri uri);
    }

}
