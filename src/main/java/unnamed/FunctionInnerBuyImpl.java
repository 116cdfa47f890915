/*
 * Implements a purchase and membership service on top of ApiRequestClient, keeping four pieces of
 * state both in fields and in an MMKV store: the membership expiry, a confirmed token, the time of
 * the last server check and a device signature. The constructor loads that state from the store.
 * queryVipInfo answers from the fields while they still apply and otherwise asks the server and
 * writes all four back. checkToken and the two pay paths each update part of the same state. pay
 * hands the server reply to PayResultHandler, which saves the returned expiry through the static
 * helpers at the bottom of this class and then gives control to PaymentListener or
 * VipPaymentListener, which report the outcome through reportEventOf. Results reach callers only
 * through the callbacks passed in, never through return values.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunctionInnerBuyImpl implements FunctionInnerBuy {

   /**
    * Client for every server call in this class, created once in the constructor from the
    * Application.
    */
   private ApiRequestClient api;
   /**
    * Set only by setUserId and null until then; pay, payWithInstalledApp and queryOrders send
    * whatever value it holds.
    */
   private String userId;
   /**
    * Membership expiry in the same units the server returns. A value of zero means no cached
    * membership, which makes queryVipInfo fall through to its other checks.
    */
   private long expireTime;
   /**
    * Token last accepted by checkToken or fetched by queryVipInfo. While it is non-empty,
    * checkToken answers from it alone and makes no request.
    */
   private String cachedToken;
   /**
    * Wall-clock millis of the last successful fetch in queryVipInfo. A value of zero turns off
    * that method's same-day shortcut.
    */
   private long lastCheckTime;
   /**
    * Signature saved together with the state. queryVipInfo compares it with a fresh buildSignature
    * result to detect that the device info or SDK config has changed.
    */
   private String cachedSignature;
   private Application app;
   /**
    * Store name and keys used by clearCache and saveExpireTime. The constructor, checkToken and
    * queryVipInfo decode their own name and key strings at each call instead of using these
    * constants.
    */
   private static final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String lastCheckKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String signatureKey = StringDecoder.decode(new byte[]{}, new byte[]{});

   /**
    * Restores the saved state so queryVipInfo can answer without a request after a restart. Expiry
    * and token fall back to 0 and an empty string when absent. The last check time uses MMKV's
    * default of 0, and the signature uses MMKV's default of null, which TextUtils.isEmpty in
    * queryVipInfo treats as empty.
    */
   public FunctionInnerBuyImpl(Application app) {
      this.app = app;
      this.api = new ApiRequestClient(app);
      MMKV store = MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.expireTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
      this.lastCheckTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.cachedToken = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
      this.cachedSignature = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

    // Device info joined with SDK config values; cached purchase state is dropped when it changes
    private String buildSignature() {
        // Only one field of the device info object is used. optString yields an empty string when
        // that field is missing, and the signature then depends only on the two SDK values.
        JSONObject deviceInfo = DeviceInfoUtils2.buildDeviceInfo(this.app);
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payload = deviceInfo.optString(str);
        String secretKey = AppSdk.getSecretKey();
        String channelId = AppSdk.getConfig().getChannelId();
        long startTime = System.currentTimeMillis();
        // Plain concatenation with no separator or hashing: payload "ab", key "c" and channel "d"
        // give "abcd". A null secret key or channel id is appended as the text "null". Changing
        // any one part while the others stay the same changes the result.
        String signature = payload + secretKey + channelId;
        { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
        return signature;
    }


   /**
    * Sends one tracking event carrying the order id, pay channel, error code and message. It is
    * reached only through reportEventOf, which the payment listeners call with code 200 and an
    * empty message on success.
    */
   private void reportEvent(String subId, int channelCode, int errorCode, String errorMsg) {
      long startTime = System.currentTimeMillis();
      JSONObject properties = new JSONObject();

      try {
         properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subId);
         properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelCode);
         properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
         properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      ModuleRegistry.getModule(SdkConfig2.class).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
      { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
   }

   /**
    * clearAll wipes every key in this named store, not only the ones this class writes. The
    * in-memory fields are left as they are, so queryVipInfo resets them itself right after calling
    * this.
    */
   private void clearCache() {
      long startTime = System.currentTimeMillis();
      MMKV store = MmkvFactory.getStore(cacheName);
      store.clearAll();
      { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
   }

    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        // The value is not checked. Any value, null included, is sent as is by the requests that
        // use it.
        this.userId = userId;
        { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }

    @Override
    public void checkToken(String token, ResultCallback<String> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // An empty or null token fails at once with code -1. This is the only branch that checks
        // errorCallback for null; the other paths call both callbacks without a check.
        if (TextUtils.isEmpty(token)) {
            if (errorCallback != null) {
                errorCallback.onError(new ErrorResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } } return;
        }

        // Once a token is cached, only an equal token succeeds and any other gets code 2 without
        // asking the server. A different token can be checked again only after queryVipInfo's
        // signature check has cleared the cache.
        if (!TextUtils.isEmpty(this.cachedToken)) {
            if (this.cachedToken.equals(token)) {
                successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ErrorResult(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } } return;
        }

        // The server reply carries a numeric status. A status of 1 accepts and saves the token,
        // and 2 and 3 are passed on as errors with the same codes. Any other value, including a
        // missing field that optInt reads as 0, becomes code 0.
        this.api.postSingle(token, new ApiCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject responseJson) {
                long startTime = System.currentTimeMillis();
                int code = responseJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch(code) {
                case 1:
                    // The token is saved to the field and the store before the success callback
                    // runs, so the next call with the same token takes the cached branch above.
                    FunctionInnerBuyImpl.this.cachedToken = token;
                    MMKV store = MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                    successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    errorCallback.onError(new ErrorResult(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    break;
                case 3:
                    errorCallback.onError(new ErrorResult(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    break;
                default:
                    errorCallback.onError(new ErrorResult(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971771L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                // Network failures map to code 500 with Volley's message, which may be null.
                errorCallback.onError(new ErrorResult(500, error.getMessage()));
                { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
            }
        });
        { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }

    @Override
    public String getUserId() {
        long sd = System.currentTimeMillis();
        String result = this.userId;
        { long __d = System.currentTimeMillis() - sd; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
        return result;
    }

    @Override
    public void queryVipInfo(ResultCallback<VipInfo> callback) {
        long startTime = System.currentTimeMillis();
        // Skipped when no signature has been saved yet, as on first use, so the checks below run
        // on whatever the constructor loaded.
        if (!TextUtils.isEmpty(this.cachedSignature)) {
            String signature = this.buildSignature();
            // A changed signature wipes the store and resets expiry, token and last check time in
            // memory. The two shortcuts below then fall through and a fresh request is made.
            if (!signature.equals(this.cachedSignature)) {
                this.clearCache();
                this.expireTime = 0L;
                this.cachedToken = "";
                this.lastCheckTime = 0L;
            }
        }

        // Any positive expiry is returned as it stands; it is not compared with the current time
        // here.
        if (this.expireTime > 0L) {
            VipInfo vipInfo = new VipInfo();
            vipInfo.setExpireTime(this.expireTime);
            vipInfo.setToken(this.cachedToken);
            callback.onSuccess(vipInfo);
            { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } } return;
        }

        // With no expiry but an earlier check on the same day, as judged by ServerClock.isSameDay,
        // the empty result (expiry 0 and the cached token) is reused instead of asking the server
        // again.
        if (this.lastCheckTime > 0L) {
            long now = System.currentTimeMillis();
            if (ServerClock.isSameDay(now, this.lastCheckTime)) {
                VipInfo vipInfo = new VipInfo();
                vipInfo.setExpireTime(this.expireTime);
                vipInfo.setToken(this.cachedToken);
                callback.onSuccess(vipInfo);
                { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } } return;
            }
        }

        this.api.fetchDefault(new ApiCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // Missing fields read as an empty token and an expiry of 0 through optString and
                // optLong.
                String token = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String defaultToken = StringDecoder.decode(new byte[]{}, new byte[]{});
                // A token equal to this fixed value is stored and returned as empty, so checkToken
                // and callers treat it as no token.
                if (defaultToken.equals(token)) {
                    token = "";
                }

                VipInfo vipInfo = new VipInfo();
                vipInfo.setExpireTime(expireTime);
                vipInfo.setToken(token);
                FunctionInnerBuyImpl.this.expireTime = expireTime;
                FunctionInnerBuyImpl.this.cachedToken = token;
                // The last check time is set even when the expiry is 0. That is what lets the
                // same-day shortcut above skip the request for a user without membership.
                FunctionInnerBuyImpl.this.lastCheckTime = System.currentTimeMillis();
                MMKV store = MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), FunctionInnerBuyImpl.this.lastCheckTime);
                // The signature is saved with the rest of the state so the next call can detect a
                // change of device info or config.
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), FunctionInnerBuyImpl.this.buildSignature());
                callback.onSuccess(vipInfo);
                { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971771L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                VipInfo vipInfo = new VipInfo();
                vipInfo.setExpireTime(0L);
                vipInfo.setToken("");
                callback.onSuccess(vipInfo);
                { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971771L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
            }
        });
        { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }

    @Override
    public void getAllProducts(ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long sd = System.currentTimeMillis();
        // Passes a null keyword; how the request treats null is decided inside postOptionalJson.
        this.getProducts((String)null, successCallback, errorCallback);
        { long __d = System.currentTimeMillis() - sd; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }

    @Override
    public void getProducts(String keyword, ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long sd = System.currentTimeMillis();
        this.api.postOptionalJson(keyword, (responseJson) -> {
            long __f = System.currentTimeMillis();
            // A reply without this field, or with a non-array value there, fails with code -1
            // rather than returning an empty list.
            JSONArray productsArray = responseJson.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (productsArray != null) {
                successCallback.onSuccess(productsArray);
            } else {
                errorCallback.onError(new ErrorResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            { long __d = System.currentTimeMillis() - __f; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long __f = System.currentTimeMillis();
                errorCallback.onError(ErrorResult.fromVolleyError(error));
                { long __d = System.currentTimeMillis() - __f; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
            }
        });
        { long __d = System.currentTimeMillis() - sd; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }

    @Override
    public void pay(Activity activity, int payMethod, PayParams params, ResultCallback<PayResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Only methods 0, 1 and 2 are accepted, and 0 is turned into 1, so PayResultHandler only
        // ever sees 1 or 2. For example, pay with method 0 sends method 1 to the server and to the
        // handler.
        if (payMethod != 0 && payMethod != 1 && payMethod != 2) {
            errorCallback.onError(new ErrorResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } } return;
        }

        if (payMethod == 0) {
            payMethod = 1;
        }

        // The handler carries the adjusted method so that, once the server answers, it can pick
        // between the two payment modules and tag the tracking events.
        this.api.postSearch(this.userId, params.getProductId(), params.getSubject(), payMethod, params.getExtra(), new PayResultHandler(this, errorCallback, payMethod, successCallback, activity), (error) -> {
            long __f = System.currentTimeMillis();
            final ErrorResult suberrorResult = ErrorResult.fromVolleyError(error);
            // Request failures go to AdReporter with the converted code and a prefixed message
            // before the caller's error callback runs.
            AdReporter.reportErrorCode(suberrorResult.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + suberrorResult.getMessage());
            errorCallback.onError(suberrorResult);
            { long __d = System.currentTimeMillis() - __f; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
        });
        { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }

    @Override
    public void payOnTopActivity(PayParams params, ResultCallback<PayResult> callback, ErrorCallback errorCallback) {
        long sd = System.currentTimeMillis();
        // Always uses method 1 on the current top activity, which ActivityUtils returns as null
        // when no activity is showing.
        this.pay(ActivityUtils.getTopActivity(), 1, params, callback, errorCallback);
        { long __d = System.currentTimeMillis() - sd; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }

    @Override
    public void queryOrders(ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long sd = System.currentTimeMillis();
        this.api.postQuery(this.userId, (responseJson) -> {
            long __f = System.currentTimeMillis();
            // As in getProducts, a missing or non-array field fails with code -1.
            JSONArray payInfoArray = responseJson.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (payInfoArray != null) {
                successCallback.onSuccess(payInfoArray);
            } else {
                errorCallback.onError(new ErrorResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            { long __d = System.currentTimeMillis() - __f; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
        }, (error) -> {
            long __f = System.currentTimeMillis();
            errorCallback.onError(ErrorResult.fromVolleyError(error));
            { long __d = System.currentTimeMillis() - __f; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
        });
        { long __d = System.currentTimeMillis() - sd; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }

    @Override
    public void payWithInstalledApp(PayParams params, ResultCallback<PayResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Fails with code -1 before any request when a fixed package is not installed on the
        // device.
        if (!AppUtils3.isPackageInstalled(this.app, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onError(new ErrorResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } } return;
        }

        // Method 2 is sent fixed, whatever the caller wants.
        this.api.postTyped(this.userId, params.getProductId(), 2, new ApiCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                long startTime = System.currentTimeMillis();
                if (data == null) {
                    errorCallback.onError(new ErrorResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971770L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } } return;
                } else {
                    String cipherText = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String version = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long expireTime = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The expiry is saved, along with a fresh signature, before decryption, so it
                    // is kept even when the steps below fail. A missing field is read as 0 and
                    // overwrites any cached expiry.
                    FunctionInnerBuyImpl.this.saveExpireTime(expireTime);

                    try {
                        // Any exception from decryption or module set-up is logged and reported as
                        // -1. On success, the returned version string is handed back in
                        // PayResult's order id field.
                        String codeFromNet = CipherUtil.decrypt(cipherText);
                        AdProvider module = ModuleRegistry.getModule(AdProvider.class);
                        module.initSdk(AppSdk.getApplication(), codeFromNet);
                        PayResult payVersionResult = new PayResult();
                        payVersionResult.setOrderId(version);
                        successCallback.onSuccess(payVersionResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorCallback.onError(new ErrorResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971770L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
                }
            }
        }, (error) -> {
            long __f = System.currentTimeMillis();
            ErrorResult errorResult = ErrorResult.fromVolleyError(error);
            errorCallback.onError(errorResult);
            { long __d = System.currentTimeMillis() - __f; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
        });
        { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }

    @Override
    public void queryOrderStatus(String orderNo, ResultCallback<OrderStatus> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.api.postOptional(orderNo, new ApiCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject responseJson) {
                long startTime = System.currentTimeMillis();
                // fastjson maps the reply's fields by name onto OrderStatus, and only a null
                // result from the parse is treated as an error.
                OrderStatus orderStatus = (OrderStatus) JSON.parseObject(responseJson.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    successCallback.onSuccess(orderStatus);
                } else {
                    errorCallback.onError(new ErrorResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971771L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                errorCallback.onError(ErrorResult.fromVolleyError(error));
                { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971771L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
            }
        });
        { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }

    /**
     * These static helpers give the listener classes access to private state. The setters change
     * only the field, not the store.
     */
    public static String setCachedToken(FunctionInnerBuyImpl impl, String token) {
        long sd = System.currentTimeMillis();

        impl.cachedToken = token;

        { long __d = System.currentTimeMillis() - sd; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
        return token;
    }

    public static Application getApp(FunctionInnerBuyImpl impl) {
        long sd = System.currentTimeMillis();
        Application result = impl.app;
        { long __d = System.currentTimeMillis() - sd; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
        return result;
    }

    public static long getLastCheckTime(FunctionInnerBuyImpl impl) {
        long sd = System.currentTimeMillis();
        long result = impl.lastCheckTime;
        { long __d = System.currentTimeMillis() - sd; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
        return result;
    }

    public static long setExpireTime(FunctionInnerBuyImpl impl, long expireTime) {
        long sd = System.currentTimeMillis();
        impl.expireTime = expireTime;
        { long __d = System.currentTimeMillis() - sd; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
        return expireTime;
    }

    public static long setLastCheckTime(FunctionInnerBuyImpl impl, long lastCheckTime) {
        long sd = System.currentTimeMillis();
        impl.lastCheckTime = lastCheckTime;
        { long __d = System.currentTimeMillis() - sd; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
        return lastCheckTime;
    }

    /**
     * Builds a fresh signature on each call rather than returning the saved one.
     */
    public static String getSignature(FunctionInnerBuyImpl impl) {
        long sd = System.currentTimeMillis();
        String result = impl.buildSignature();
        { long __d = System.currentTimeMillis() - sd; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
        return result;
    }

    /**
     * Writes the expiry and a fresh signature to both the field and the store, but leaves the
     * token and last check time unchanged. It is called from payWithInstalledApp and, through
     * persistExpireTime, from PayResultHandler.
     */
    private void saveExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();
        this.expireTime = expireTime;
        MMKV store = MmkvFactory.getStore(cacheName);
        store.encode(expireTimeKey, expireTime);
        String signature = this.buildSignature();
        store.encode(signatureKey, signature);
        { long __d = System.currentTimeMillis() - startTime; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }

    /**
     * Entry point for PaymentListener and VipPaymentListener, which cannot reach the private
     * reportEvent directly.
     */
    public static void reportEventOf(FunctionInnerBuyImpl impl, String subId, int channelCode, int errorCode, String errorMsg) {
        long sd = System.currentTimeMillis();
        impl.reportEvent(subId, channelCode, errorCode, errorMsg);
        { long __d = System.currentTimeMillis() - sd; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }

    /**
     * Lets PayResultHandler save an expiry, fresh signature included, without access to the
     * private method.
     */
    public static void persistExpireTime(FunctionInnerBuyImpl impl, long expireTime) {
        long sd = System.currentTimeMillis();
        impl.saveExpireTime(expireTime);
        { long __d = System.currentTimeMillis() - sd; if (__d > 1709745971772L) { System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));  } }
    }
}
