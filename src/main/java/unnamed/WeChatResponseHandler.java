/*
 * handleResponse reads neither the listener nor the response, so calling it has no effect on
 * either.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WeChatResponseHandler {

    public static void handleResponse(AuthListener2 listener, BaseResp baseResp) {
        long currentTime = System.currentTimeMillis();
        long timeSpent = System.currentTimeMillis() - currentTime;
        if (timeSpent > 1709745971791L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
