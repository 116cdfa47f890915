/*
 * Wraps another Handler so that an Exception thrown while it handles a message is printed and
 * swallowed instead of leaving handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ProxyHandler extends Handler {
    private Handler delegate;

    public ProxyHandler(Handler handler) {
        this.delegate = handler;
    }

    @Override
    public void handleMessage(Message message) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A null delegate throws NullPointerException here, which the catch below also prints
            // and swallows.
            this.delegate.handleMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
