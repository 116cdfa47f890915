/*
 * Drives WeChat login and payment through the WeChat OpenSDK and reports outcomes to listeners.
 * authorize files each login listener into one of two lists chosen by tempFrom. responseRouter
 * shares those lists and requestQueue and picks the listener for each later result or response.
 * authorize answers at once from a logged-in user's stored info or from a failed package check,
 * and otherwise sends an auth request whose reply comes back through onWxResponse. pay holds a
 * single pending payCallback until onWxResponse sees the pay response or sending fails, and then
 * clears it.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName:WxLoginPayHandler
 * handle wechat login and pay
 */
public class WxLoginPayHandler extends ApplicationHolder implements WxResultListener {

    /**
     * Holds listeners from authorize calls with any tempFrom other than 1; tempRequests holds
     * those with tempFrom 1. Both lists are only appended to here and are shared by reference with
     * responseRouter.
     */
    private final List<AuthListener2> mainRequests = new ArrayList<>();
    private final List<AuthListener2> tempRequests = new ArrayList<>();

    private ForwardingListener requestQueue = new ForwardingListener();
    /**
     * Field initializers run top to bottom, so this must stay below the two lists and requestQueue
     * or it would receive nulls. It also keeps the requestQueue object present now, so a later
     * reassignment of requestQueue would not reach it.
     */
    private final AuthCallbackHub responseRouter = new AuthCallbackHub(mainRequests, tempRequests, requestQueue);

    /**
     * Holds at most one pending payment. A new pay call that reaches sendReq replaces any earlier
     * callback, which then gets no result.
     */
    private PayResultCallback payCallback;

    /**
     * Maps scene 1 to 1 and every other value to 2, so both 0 and 5 give 2.
     */
    public static int toSceneCode(int scene) {
        long startTime = System.currentTimeMillis();
        int res = scene == 1 ? 1 : 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Builds a level 0, success result from the stored account so that a logged-in user needs no
     * WeChat round trip; the weixin name becomes the nickname.
     */
    private void reportUserInfo(int tempFrom, UserInfo info) {
        long startTime = System.currentTimeMillis();
        Route2 resp = new Route2();
        resp.setLevel(0);
        Route2.Endpoint userInfo = new Route2.Endpoint();
        userInfo.setSex(info.getSex());
        userInfo.setHeadImgUrl(info.getHeadImgUrl());
        userInfo.setNickName(info.getWeixinName());
        resp.setUserInfo(userInfo);

        resp.setAccessToken(info.getAccessToken());
        resp.setUnionId(info.getWeixinUnionId());
        resp.setOpenId(info.getWeixinOpenId());
        resp.setSuccess(true);
        LogUtils.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendResult(tempFrom, resp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //微信登录和支付回调
    @Override
    public void onWxResponse(int tempFrom, BaseResp resp) {
        long startTime = System.currentTimeMillis();
        // Only a type 5 response with a pending payCallback takes the pay branch. Any other
        // response, including a type 5 with no pending payment, goes to an auth listener below.
        if (resp.getType()==5&&payCallback!=null) {//pay
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            int resultCode;
            // ERR_OK gives 0, user cancel gives 1 and ERR_COMM gives 2. Anything else gives 3,
            // with resp.errStr or a default text when errStr is null or empty. For example, a
            // cancelled payment calls onPayResult(1, msg).
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    resultCode = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    resultCode = 1;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    resultCode = 2;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    msg = (null == resp.errStr || "".equals(resp.errStr)) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : resp.errStr;
                    resultCode = 3;
                    break;
            }
            if (resultCode == 0) {
                payCallback.onPaySuccess();
            } else {
                payCallback.onPayResult(resultCode, msg);
            }
            // Cleared after delivery, so a repeated or late pay response falls through to auth
            // routing instead of being reported twice.
            payCallback = null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971765L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AuthListener2 l = responseRouter.getCallback(tempFrom);
        l.onResp(resp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores l in requestQueue, the same ForwardingListener instance that responseRouter was
     * constructed with.
     */
    @Override
    public void registerRequest(AuthListener2 l) {
        long startTime = System.currentTimeMillis();
        requestQueue.setListener(l);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void authorize(Context context, int tempFrom, AuthListener2 l) {
        long startTime = System.currentTimeMillis();
        // The listener is filed before any branch, so each of the three exits below reports to it,
        // either through sendResult or through a later onWxResponse keyed by the same tempFrom.
        if (tempFrom == 1) {
            tempRequests.add(l);
        } else {
            mainRequests.add(l);
        }

        UserService userService = ModuleRegistry.getModule(UserService.class);
        // A logged-in user with non-null info is answered at once. A logged-in user whose info is
        // null falls through to the package check and a fresh auth request.
        if (userService.isLoggedIn()) {
            UserInfo info = userService.getUserInfo();
            if (null != info) {
                reportUserInfo(tempFrom, info);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971765L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // When the package check fails, a level -1 result with a title is sent and no request is
        // made.
        if (!AppUtils3.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Route2 toastTip = new Route2();
            toastTip.setLevel(-1);
            toastTip.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(null, toastTip.toLogString());
            sendResult(tempFrom, toastTip);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971765L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, AppSdk.getConfig().getWxAppId(), true);
        SendAuth.Req wxReq = new SendAuth.Req();
        wxReq.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        wxReq.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        wxApi.sendReq(wxReq);
        // Recorded in WXEntryActivity's static field after sendReq; a second authorize before the
        // first reply arrives overwrites it.
        WXEntryActivity.tempFrom = tempFrom;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendResult(int tempFrom, Route2 content) {
        long startTime = System.currentTimeMillis();
        // A null content becomes a level -1 result with a title, so the listener's onResult always
        // receives a non-null Route2.
        if (content == null) {
            content = new Route2();
            content.setLevel(-1);
            content.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        responseRouter.getCallback(tempFrom).onResult(content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Context context, String order, PayResultCallback payCallback) {
        long startTime = System.currentTimeMillis();
        // The order is parsed before the package check, so it must parse as an AppWXPayBean even
        // when payment then stops early.
        AppWXPayBean bean = JSON.parseObject(order, AppWXPayBean.class);
        boolean wechatAppInstalled = AppUtils3.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both pre-checks report code 2 without storing payCallback, so onWxResponse never sees
        // these attempts.
        if (!wechatAppInstalled) {
            payCallback.onPayResult(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971765L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, bean.appid, false);
        int wxSdkVersion = api.getWXAppSupportAPI();
        // Payment proceeds only when the installed app's supported API level is at least
        // PAY_SUPPORTED_SDK_INT.
        boolean paySupported = (wxSdkVersion >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT);
        if (!paySupported) {
            payCallback.onPayResult(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971765L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Stored before sendReq so that the reply in onWxResponse can find it. If sendReq returns
        // false, the callback gets code 3 and is cleared at once.
        this.payCallback = payCallback;
        PayReq req = new PayReq();
        req.appId = bean.appid;
        req.partnerId = bean.partnerId;
        req.prepayId = bean.prepayId;
        req.packageValue = bean.replacePackage;
        req.nonceStr = bean.nonceStr;
        req.timeStamp = bean.timestamp;
        req.sign = bean.sign;
        boolean success = api.sendReq(req);
        if (!success) {
            this.payCallback.onPayResult(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.payCallback = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
