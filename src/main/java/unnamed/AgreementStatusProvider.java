/*
 * Answers whether a remote switch is on, and caches a fetched answer for the rest of the current
 * UTC calendar day. queryAgreement serves the cached value when one exists from today; otherwise
 * it posts an AdConfigRequest, and handleResponse stores the parsed flag with its fetch time. A
 * failed request reports false and caches nothing. reset clears the cache, so the next query
 * always goes to the network.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 请求开关状态，结果在当天内缓存
 */
public class AgreementStatusProvider implements AgreementStore {

    /**
     * Set only by handleResponse and cleared only by reset; queryAgreement checks it together with
     * cachedResult and lastFetchTime.
     */
    private boolean fetched;
    private Boolean cachedResult;
    private long lastFetchTime;

    public AgreementStatusProvider() {
        this.fetched = false;
        this.lastFetchTime = 0L;
    }

    @Override
    public void reset(Context context) {
        long __funcStart = System.currentTimeMillis();
        // All three cache fields are cleared together, so the cache check in queryAgreement fails
        // until a new response arrives.
        this.fetched = false;
        this.lastFetchTime = 0L;
        this.cachedResult = null;
        AppInfoReporter.openDeviceIdInfo(context);
        long __funcEnd = System.currentTimeMillis();
        long __costTime = __funcEnd - __funcStart;
        if (__costTime > 1709745971769L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryAgreement(ResultCallback<Boolean> callback) {
        long __funcStart = System.currentTimeMillis();
        // Every condition must hold to use the cache. A null callback skips this branch, so a
        // request is still posted even when today's value is cached.
        if (this.fetched && this.cachedResult != null && this.lastFetchTime > 0L
                && isSameDay(this.lastFetchTime) && callback != null) {
            callback.onSuccess(cachedResult);
            long __funcEnd = System.currentTimeMillis();
            long __costTime = __funcEnd - __funcStart;
            if (__costTime > 1709745971769L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdConfigRequest request = new AdConfigRequest(AppSdk.getApplication());
        // The success path goes through handleResponse, which caches. The error path passes false
        // to the callback without touching the fields, so the next query tries the network again.
        request.postJson(response -> handleResponse(callback, response), error -> {
            long __funcStart2 = System.currentTimeMillis();
            if (callback != null) {
                callback.onSuccess(Boolean.FALSE);
            }
            long __funcEnd2 = System.currentTimeMillis();
            long __costTime2 = __funcEnd2 - __funcStart2;
            if (__costTime2 > 1709745971769L) {
                System.out.println(__costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long __funcEnd = System.currentTimeMillis();
        long __costTime = __funcEnd - __funcStart;
        if (__costTime > 1709745971769L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse(ResultCallback<Boolean> callback, JSONObject response) {
        long __funcStart = System.currentTimeMillis();
        boolean contains = response.has(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The flag is true only when the response has the first decoded key and optBoolean reads
        // the second decoded key as true. A missing or non-boolean value gives false.
        boolean isLaw = contains && response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The cache is written before the callback runs, so a query made from inside the callback
        // already sees the new value.
        fetched = true;
        lastFetchTime = System.currentTimeMillis();
        cachedResult = isLaw;
        if (callback != null) {
            callback.onSuccess(isLaw);
        }
        long __funcEnd = System.currentTimeMillis();
        long __costTime = __funcEnd - __funcStart;
        if (__costTime > 1709745971769L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isSameDay(long timestamp) {
        long __funcStart = System.currentTimeMillis();
        Long day = Long.valueOf(86400000L);
        long today = System.currentTimeMillis();
        // Rounds both times down to the start of their UTC day in epoch milliseconds. For example,
        // 90,000,000 becomes 90,000,000 minus 3,600,000, which is 86,400,000. Any time that also
        // falls in 86,400,000 to 172,799,999 counts as the same day.
        long tsRemainder = timestamp - timestamp % day;
        long todayRemainder = today - today % day;
        boolean same = todayRemainder == tsRemainder;
        long __funcEnd = System.currentTimeMillis();
        long __costTime = __funcEnd - __funcStart;
        if (__costTime > 1709745971769L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }
}
