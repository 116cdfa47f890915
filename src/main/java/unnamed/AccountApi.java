package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi extends BaseApiClient {

    private static AccountApi instance;

    public AccountApi() {
        super(AppSystemUtils.getApplication());
    }

    /**
     * 获取AccountApi实例
     */
    public static synchronized AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    @Override
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 上传用户信息
     */
    public RequestHandle uploadUserInfo(AuthResult authResult, ApiCallbacks.SuccessListener<JSONObject> successListener,
            ApiCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
            getBaseUrl(), DebugConfig.isDebugMode());

        JSONObject jsonObject = DeviceInfoCollector.getDeviceInfoJson(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.uid);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.mobile);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.code);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.channel);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.nickname);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.avatar);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.extraInfo);

        ServerRequest request = new ServerRequest(url,
            DeviceInfoCollector.wrapJsonObject(jsonObject, DebugConfig.isDebugMode()), successListener, errorListener);
        request.setUseBaseUrl(true);
        RequestQueue2.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle postSignedRequest(ApiCallbacks.SuccessListener<JSONObject> successListener,
            ApiCallbacks.ErrorListener errorListener) throws Exception {
        String signedUrl = DeviceInfoCollector.joinParams(DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebugMode()),
            StringDecoder.decode(new byte[]{}, new byte[]{}), getServerPath(), DebugConfig.isDebugMode());

        JSONObject jsonObject = DeviceInfoCollector.getDeviceInfoJson(context);
        ServerRequest request = new ServerRequest(signedUrl,
            DeviceInfoCollector.wrapJsonObject(jsonObject, DebugConfig.isDebugMode()), successListener, errorListener);
        request.setUseBaseUrl(true);
        RequestQueue2.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle postDeviceInfo(ApiCallbacks.SuccessListener<JSONObject> successListener,
            ApiCallbacks.ErrorListener errorListener) throws Exception {
        String oaidPrefix = DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebugMode());
        String signedUrl = DeviceInfoCollector.joinParams(oaidPrefix,
            StringDecoder.decode(new byte[]{}, new byte[]{}), getServerPath(), DebugConfig.isDebugMode());

        JSONObject jsonObject = DeviceInfoCollector.getDeviceInfoJson(context);
        int userId = UserStore.getInstance().getUserId();
        if (userId > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }
        String accessToken = ComponentManager.Companion.getInstance().getUserComponent().getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accessToken);
        }
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserStore.getInstance().getUserState());

        ServerRequest request = new ServerRequest(signedUrl,
            DeviceInfoCollector.wrapJsonObject(jsonObject, DebugConfig.isDebugMode()), response -> {
                try {
                    // 将前缀添加到响应结果中
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaidPrefix);
                } catch (JSONException e) {}
                successListener.onSuccess(response);
            }, errorListener);
        request.setUseBaseUrl(true);
        RequestQueue2.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle postAuthChannel(AuthResult authResult, ApiCallbacks.SuccessListener<JSONObject> successListener,
            ApiCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
            getBaseUrl(), DebugConfig.isDebugMode());
        JSONObject jsonObject = DeviceInfoCollector.getDeviceInfoJson(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.channel);
        ServerRequest request = new ServerRequest(url,
            DeviceInfoCollector.wrapJsonObject(jsonObject, DebugConfig.isDebugMode()), successListener, errorListener);
        request.setUseBaseUrl(true);
        RequestQueue2.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle postSimple(ApiCallbacks.SuccessListener<JSONObject> successListener,
            ApiCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
            getBaseUrl(), DebugConfig.isDebugMode());

        JSONObject jsonObject = DeviceInfoCollector.getDeviceInfoJson(context);
        ServerRequest request = new ServerRequest(url,
            DeviceInfoCollector.wrapJsonObject(jsonObject, DebugConfig.isDebugMode()), successListener, errorListener);
        request.setUseBaseUrl(true);
        RequestQueue2.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle postPlain(ApiCallbacks.SuccessListener<JSONObject> successListener,
            ApiCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
            getBaseUrl(), DebugConfig.isDebugMode());

        JSONObject jsonObject = DeviceInfoCollector.getDeviceInfoJson(context);
        ServerRequest request = new ServerRequest(url,
            DeviceInfoCollector.wrapJsonObject(jsonObject, DebugConfig.isDebugMode()), successListener, errorListener);
        request.setUseBaseUrl(true);
        RequestQueue2.add(request);
        return RequestHandle.of(request);
    }

    /**
     * 上报支付宝授权信息
     */
    public RequestHandle postAlipayAuth(AlipayAuthBean authResult, ApiCallbacks.SuccessListener<JSONObject> successListener,
            ApiCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
            getBaseUrl(), DebugConfig.isDebugMode());
        JSONObject jsonObject = DeviceInfoCollector.getDeviceInfoJson(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.aliOpenId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.aliUserId);
        ServerRequest request = new ServerRequest(url,
            DeviceInfoCollector.wrapJsonObject(jsonObject, DebugConfig.isDebugMode()), successListener, errorListener);
        request.setUseBaseUrl(true);
        RequestQueue2.add(request);
        return RequestHandle.of(request);
    }

    /**
     * 上报状态值
     */
    public RequestHandle postStatus(
        int status,
        ApiCallbacks.SuccessListener<JSONObject> successListener,
        ApiCallbacks.ErrorListener errorListener
    )
        throws Exception {
        String signedUrl = DeviceInfoCollector.joinParams(DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebugMode()),
            StringDecoder.decode(new byte[]{}, new byte[]{}), getServerPath(), DebugConfig.isDebugMode());

        JSONObject jsonObject = DeviceInfoCollector.getDeviceInfoJson(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);

        ServerRequest request = new ServerRequest(signedUrl,
            DeviceInfoCollector.wrapJsonObject(jsonObject, DebugConfig.isDebugMode()), successListener, errorListener);
        request.setUseBaseUrl(true);
        RequestQueue2.add(request);
        return RequestHandle.of(request);
    }
}
