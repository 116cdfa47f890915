/*
 * Keeps an ad token and the time of its last refresh in an MMKV store, and reports how many
 * seconds are left before a 60-second window since that refresh runs out. The only instance comes
 * from SingletonHolder through getInstance. requestToken's success path goes to saveToken, which
 * writes TOKEN_KEY. refreshToken's success path writes TIME_KEY, and computeRemainingTime reads
 * it. Both failure paths go to dispatchError, and every AccountCallback gets a success flag, a
 * code, a message and JSON data. Each method also times its own body with System.currentTimeMillis
 * and prints the elapsed value only above a fixed large threshold, which never changes any result.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 保存并查询 token 及其上次刷新时间
 */
public class AdTokenManager {
    /**
     * Key for the stored token: saveToken writes it and getToken reads it, so hasToken depends on
     * it too.
     */
    private static final String TOKEN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the SystemClock.elapsedRealtime value that refreshToken writes on success, which
     * computeRemainingTime reads back with a default of 0.
     */
    private static final String TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The constructor is private, so callers must go through getInstance, which hands out the one
     * SingletonHolder instance.
     */
    private AdTokenManager() {
    }

    /**
     * Success handler of requestToken. It starts checkToken for appKey, whose callbacks only time
     * themselves. Without waiting for them, it stores appKey under TOKEN_KEY and then reports
     * success with the response JSON. Because the write comes before onResult, a callback that
     * calls getToken or hasToken already sees the new value.
     */
    private void saveToken(String appKey, AccountService.AccountCallback callback, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // The success callback casts its result to String, so a result of any other type throws
        // ClassCastException inside that callback.
        AppSdk.getInnerBuy().checkToken(appKey, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                long currentTimeMillis2 = System.currentTimeMillis();
                onTokenReceived((String) obj);
                long currentTimeMillis3 = System.currentTimeMillis();
                long elapsed = currentTimeMillis3 - currentTimeMillis2;
                if (elapsed > 1709745971405L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onTokenReceived(String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis();
                long elapsed = currentTimeMillis3 - currentTimeMillis2;
                if (elapsed > 1709745971405L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ErrorResult errorResult) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis();
                long elapsed = currentTimeMillis3 - currentTimeMillis2;
                if (elapsed > 1709745971406L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Only TOKEN_KEY is written here; the refresh time in TIME_KEY stays as it was, so
        // getRemainingTime does not change after a token request.
        MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(TOKEN_KEY, appKey);
        // A null callback is allowed; the store is still updated and only the notification is
        // skipped.
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 返回距上次刷新满 ttl 秒还剩余的秒数，未刷新过或已过期时为 0
    private long computeRemainingTime(long ttl) {
        long currentTimeMillis = System.currentTimeMillis();
        long remaining = 0;
        // A non-positive ttl falls back to 60 seconds, so ttl is always positive in the arithmetic
        // below.
        if (ttl <= 0) {
            ttl = 60;
        }
        // The default of 0 stands for "never refreshed", and that case returns 0 right away.
        long decodeLong = MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(TIME_KEY, 0L);
        if (decodeLong == 0) {
            long currentTimeMillis2 = System.currentTimeMillis();
            long elapsed = currentTimeMillis2 - currentTimeMillis;
            if (elapsed <= 1709745971406L) {
                return 0L;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        }
        // Milliseconds since the stored refresh. elapsedRealtime counts from boot, so after a
        // reboot the current value can be below the stored one, and a non-positive difference also
        // returns 0.
        long elapsedRealtime = SystemClock.elapsedRealtime() - decodeLong;
        if (elapsedRealtime <= 0) {
            long currentTimeMillis3 = System.currentTimeMillis();
            long elapsed = currentTimeMillis3 - currentTimeMillis;
            if (elapsed <= 1709745971406L) {
                return 0L;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        }
        // The time left is rounded up to whole seconds. For example, with ttl 60 and 12,300 ms
        // elapsed, (60000 - 12300) / 1000 = 47.7 and ceil gives 48. With 75,000 ms elapsed the
        // result is -15.
        long ceil = (long) Math.ceil((ttl * 1000.0d - elapsedRealtime) / 1000.0d);
        // A negative value means the window has passed, so remaining keeps its initial 0. The
        // result therefore lies between 0 and ttl.
        if (ceil >= 0) {
            remaining = ceil;
        }
        long currentTimeMillis4 = System.currentTimeMillis();
        long elapsed = currentTimeMillis4 - currentTimeMillis;
        if (elapsed > 1709745971406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    /**
     * Delegates to SingletonHolder. JVM class initialization creates INSTANCE once, on first use,
     * even when several threads call at the same time.
     */
    public static AdTokenManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdTokenManager instance = SingletonHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Error handler for requestToken. It has the same body as handleRequestError and forwards to
     * dispatchError with its arguments swapped into dispatchError's order.
     */
    private void notifyFailure(AccountService.AccountCallback callback, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(error, callback);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error handler for refreshToken. A failed refresh leaves TIME_KEY untouched, so the countdown
     * keeps running from the last successful refresh.
     */
    private void handleRequestError(AccountService.AccountCallback callback, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(error, callback);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a Volley failure into a failed AccountCallback result. Code and message start from
     * decoded defaults and are replaced only for server errors.
     */
    private void dispatchError(VolleyError volleyError, AccountService.AccountCallback accountCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only YGServerError carries a server error code. For any other VolleyError subtype the
        // defaults are kept. getErrorCode is converted with String.valueOf because the callback
        // takes the code as a string.
        if (volleyError instanceof YGServerError) {
            YGServerError yGServerError = (YGServerError) volleyError;
            code = String.valueOf(yGServerError.getErrorCode());
            message = yGServerError.getMessage();
        }
        if (accountCallback != null) {
            // On failure the callback always gets a fresh empty JSONObject rather than null, so
            // its data argument is non-null on both paths.
            accountCallback.onResult(false, code, message, new JSONObject());
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the token request with appKey and appId. The lambdas capture appKey and callback, so
     * saveToken can store this call's key and notify this call's callback.
     */
    public void requestToken(String appKey, String appId, AccountService.AccountCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        new ApiRequest5(AppSdk.getApplication()).requestWithParams(appKey, appId, response -> saveToken(appKey, callback, response), error -> notifyFailure(callback, error));
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a refresh request with appKey only. Success stamps the refresh time and passes the
     * server response to the callback, but it does not write TOKEN_KEY.
     */
    public void refreshToken(String appKey, AccountService.AccountCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        new ApiRequest5(AppSdk.getApplication()).requestWithParam(appKey, response -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            // elapsedRealtime is used instead of wall-clock time, so changes to the device clock
            // do not move the countdown. It is written before onResult, so getRemainingTime called
            // inside the callback reports close to the full 60 seconds.
            MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(TIME_KEY, SystemClock.elapsedRealtime());
            if (callback != null) {
                callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
            }
            long currentTimeMillis3 = System.currentTimeMillis();
            long elapsed = currentTimeMillis3 - currentTimeMillis2;
            if (elapsed > 1709745971406L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> handleRequestError(callback, error));
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always uses a 60-second ttl, so the result is between 0 and 60.
     */
    public long getRemainingTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long computeRemainingTime = computeRemainingTime(60L);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return computeRemainingTime;
    }

    /**
     * Returns the empty string when nothing has been stored, never the decodeString default of
     * null.
     */
    public String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String decodeString = MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(TOKEN_KEY, "");
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodeString;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this is false both before any successful
     * requestToken and when an empty key was stored.
     */
    public boolean hasToken() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = !TextUtils.isEmpty(getToken());
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1709745971406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lazy-holder singleton: the nested class is initialized only when its getInstance is first
     * called.
     */
    public static final class SingletonHolder {
        private static final AdTokenManager INSTANCE = new AdTokenManager();

        private SingletonHolder() {
        }

        public static AdTokenManager getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdTokenManager adTokenManager = INSTANCE;
            long currentTimeMillis2 = System.currentTimeMillis();
            long elapsed = currentTimeMillis2 - currentTimeMillis;
            if (elapsed > 1709745971406L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adTokenManager;
        }
    }
}
