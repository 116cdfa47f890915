/*
 * Runs a payment through the WeChat SDK and turns its outcome into an integer code and a message.
 * startWeChatPay checks the installed app's supported API level, stores the caller's callback in
 * PayManager, and sends a PayReq copied field by field from the order. parsePayResponse maps an
 * SDK response to a code and description pair. postPayResult publishes a code and message on the
 * default EventBus as a PayResultEvent.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WeChatPayHelper {
    public static Pair<Integer, String> parsePayResponse(BaseResp resp) {
        String description = StringDecoder.decode(new byte[]{}, new byte[]{});
        // These defaults stand for any response whose type is not 5: code 3 with the default
        // description.
        int code = 3;
        int type = resp.getType();
        if (type == 5) {
            // Error codes map 0 to 0, -2 to 1, -1 to 2, and anything else to 3; for example
            // errCode -1 yields code 2 with its fixed description.
            switch (resp.errCode) {
                case 0:
                    code = 0;
                    description = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -1:
                    code = 2;
                    description = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -2:
                    code = 1;
                    description = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    code = 3;
                    // Unknown codes use the SDK's errStr and fall back to fixed text only when
                    // errStr is null or empty.
                    if (resp.errStr == null || "".equals(resp.errStr)) {
                        description = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    } else {
                        description = resp.errStr;
                        break;
                    }
            }
        }
        return Pair.create(code, description);
    }

    public static void postPayResult(int code, String description) {
        PayResultEvent event = new PayResultEvent();
        event.code = code;
        event.message = description;
        EventBus.getDefault().post(event);
    }

    public static void startWeChatPay(Activity activity, WxPayOrder order, PayCallback cb) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, order.appId, false);

        // Below this supported API level no request is sent. The failure goes to the callback
        // already held by PayManager, not to cb, and that slot is then cleared.
        if (api.getWXAppSupportAPI() < 0x22000001) {
            PayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setCallback(null);
            ToastHelper.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // cb is stored before sending and stays in PayManager after a successful send; here it is
        // cleared only when sending fails.
        PayManager.getInstance().setCallback(cb);

        PayReq request = new PayReq();

        request.appId = order.appId;
        request.partnerId = order.partnerId;
        request.prepayId = order.prepayId;
        request.packageValue = order.packageValue;
        request.nonceStr = order.nonceStr;
        request.timeStamp = order.timeStamp;
        request.sign = order.sign;

        // When sendReq returns false, code 3 is reported at once through the stored cb.
        if (!api.sendReq(request)) {
            PayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setCallback(null);
        }
    }
}
