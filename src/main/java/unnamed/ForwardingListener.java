/*
 * Relays auth callbacks to one optional delegate set through setListener. onResp and onEvent pass
 * their argument on only while a delegate is set, and onUserInfo never reaches the delegate.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class ForwardingListener implements AuthListener2 {
    /**
     * Null until setListener is called; while it is null, the relayed callbacks are dropped
     * without error.
     */
    private AuthListener2 listener;

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long startTime = System.currentTimeMillis();
        // The delegate is checked again on each callback, so it can be swapped or cleared between
        // calls.
        if (listener != null) {
            listener.onResp(resp);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEvent(Route2 info) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onEvent(info);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any earlier delegate, and passing null detaches it. The field is neither volatile
     * nor guarded, so another thread may keep seeing the old value.
     */
    public void setListener(AuthListener2 listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745971768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
