/*
 * Singleton client that builds signed, optionally encrypted POST requests carrying device
 * information. Each public method follows one sequence: sign a path against getHost() with the
 * NetConfig encryption flag, build a JSON body from DeviceInfoCollector, add method-specific
 * fields, and wrap the body with the same flag. The request is then marked to use the base URL,
 * added to RequestQueue2, and returned as a RequestHandle so callers can track it. Results reach
 * the caller only through the passed success and error listeners.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class RequestManager3 extends BaseApiClient {

  /**
   * volatile makes the double-checked locking in getInstance publish a fully constructed instance
   * to other threads.
   */
  private static volatile RequestManager3 instance;

  private RequestManager3() {
    super(AppSystemUtils.getApplication());
  }

  public static RequestManager3 getInstance() {
    if (instance == null) {
      synchronized (RequestManager3.class) {
        if (instance == null) {
          instance = new RequestManager3();
        }
      }
    }
    return instance;
  }

  @Override
  public String getApiPath() {
    return StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  /** 带单个参数的POST请求 - 包含设备信息和传入值 */
  public RequestHandle postWithValue(
      String value,
      ApiCallbacks.SuccessListener<JSONObject> listener,
      ApiCallbacks.ErrorListener errorListener)
      throws Exception {

    // The signing and the body wrapping both read NetConfig.isEncrypt(), so the URL and the body
    // follow the same encryption setting.
    String url =
        DeviceInfoCollector.buildSignedParam(
            StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), NetConfig.isEncrypt());
    JSONObject body = DeviceInfoCollector.getDeviceInfoJson(context);
    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    ServerRequest request =
        new ServerRequest(
            url,
            DeviceInfoCollector.wrapJsonObject(body, NetConfig.isEncrypt()),
            listener,
            errorListener);
    // Set before queueing so the queue resolves the signed path against the base URL.
    request.setUseBaseUrl(true);
    RequestQueue2.add(request);
    return RequestHandle.create(request);
  }

  /** 基础POST请求 - 仅签名和设备信息 */
  public RequestHandle postBasic(
      ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener)
      throws Exception {

    String url =
        DeviceInfoCollector.buildSignedParam(
            StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), NetConfig.isEncrypt());
    // Unlike postWithValue, this body comes from getWrappedDeviceInfo with false, not
    // getDeviceInfoJson.
    JSONObject body = DeviceInfoCollector.getWrappedDeviceInfo(context, false);
    ServerRequest request =
        new ServerRequest(
            url,
            DeviceInfoCollector.wrapJsonObject(body, NetConfig.isEncrypt()),
            listener,
            errorListener);
    request.setUseBaseUrl(true);
    RequestQueue2.add(request);
    return RequestHandle.create(request);
  }

  /** 带用户ID和页码的POST请求 - 包含用户标识、页码和设备信息 */
  public RequestHandle postPaged(
      int pageNumber,
      ApiCallbacks.SuccessListener<JSONObject> listener,
      ApiCallbacks.ErrorListener errorListener)
      throws Exception {

    // Read before the request is built; the name suggests it is created on first use if absent.
    String userId = AppSystemUtils.getOrCreateUniqueId();
    String url =
        DeviceInfoCollector.buildSignedParam(
            StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), NetConfig.isEncrypt());
    JSONObject body = DeviceInfoCollector.getWrappedDeviceInfo(context, false);
    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageNumber);
    ServerRequest request =
        new ServerRequest(
            url,
            DeviceInfoCollector.wrapJsonObject(body, NetConfig.isEncrypt()),
            listener,
            errorListener);
    request.setUseBaseUrl(true);
    RequestQueue2.add(request);
    return RequestHandle.create(request);
  }

  /** 带设备详细信息的POST请求 - 包含完整设备信息 */
  public RequestHandle postWithDeviceInfo(
      ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener)
      throws Exception {

    String url =
        DeviceInfoCollector.buildSignedParam(
            StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), NetConfig.isEncrypt());
    JSONObject body = DeviceInfoCollector.getDeviceInfoJson(context);
    try {
      String u =
          DeviceInfoUtils.getDeviceId(context);
      if (!TextUtils.isEmpty(u)) {
        byte[] uu = u.getBytes();
        // The device ID is compressed at level 3 and then Base64-encoded without line breaks, so
        // the field holds one unbroken line of text.
        uu = LzCodec.compress(uu, 3);
        u = new String(Base64.encode(uu, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{}));
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), u);
      }
      body.put(
          StringDecoder.decode(new byte[]{}, new byte[]{}),
          ComponentManager.Companion.getInstance()
              .getBaseService()
              .getAppInfo());
      body.put(
          StringDecoder.decode(new byte[]{}, new byte[]{}),
          AppSettings.getInstance().isFlagSet());
      // The config service is refreshed before the three stored strings are read into the body.
      ComponentManager.Companion.getInstance().getConfigService()
          .refresh();
      body.put(
          StringDecoder.decode(new byte[]{}, new byte[]{}),
          AppSettings.getInstance().getStoredString());
      body.put(
          StringDecoder.decode(new byte[]{}, new byte[]{}),
          AppSettings.getInstance().loadStoredString());
      body.put(
          StringDecoder.decode(new byte[]{}, new byte[]{}),
          AppSettings.getInstance().getStoredStringValue());

    } catch (Exception ignored) {
      ignored.printStackTrace();
    }

    ServerRequest request =
        new ServerRequest(
            url,
            DeviceInfoCollector.wrapJsonObject(body, NetConfig.isEncrypt()),
            listener,
            errorListener);
    request.setUseBaseUrl(true);
    RequestQueue2.add(request);
    return RequestHandle.create(request);
  }

  /** 无请求体的请求 - 地址中带设备标识 */
  public RequestHandle postWithAppId(
      ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener)
      throws Exception {

    // The device IMEI is placed between two fixed path pieces before signing, and the request is
    // sent with a null body.
    String rawUrl =
        StringDecoder.decode(new byte[]{}, new byte[]{})
            + DeviceInfoCollector.getDeviceImei(AppSystemUtils.getApplication())
            + StringDecoder.decode(new byte[]{}, new byte[]{});
    String url = DeviceInfoCollector.buildSignedParam(rawUrl, getHost(), NetConfig.isEncrypt());
    ServerRequest request = new ServerRequest(url, null, listener, errorListener);
    request.setUseBaseUrl(true);
    RequestQueue2.add(request);
    return RequestHandle.create(request);
  }
}
