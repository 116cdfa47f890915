/*
 * Obtains a device black-box token from the TDRisk SDK on a background task and hands it to
 * waiting callers. initialize starts the SDK and reads the token both through a callback and
 * synchronously, stores each read in a static Pair, and passes it to dispatchResult.
 * requestBlackBox answers a caller at once from those Pairs or from a token MmkvStore saved within
 * the last seven days. Otherwise, when a stored wait interval is non-zero, it queues the callback,
 * and the queue is flushed by dispatchResult or by a delayed timeout task. The finished flag and
 * the shared callback list keep those two paths from both answering.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxHelper{

    public static final String TAG = StringCipher.decrypt(new byte[]{}, new byte[]{});

    private static String blackBox;

    /**
     * CopyOnWriteArrayList lets the flush loops iterate while other threads add callbacks.
     */
    private static final List<BlackBoxCallback> callbacks = new CopyOnWriteArrayList<BlackBoxCallback>();

    /**
     * Set once a result has been delivered for the current request. dispatchResult and the timeout
     * task skip flushing while it is set.
     */
    private static final AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Makes reportFirstResult run only from the first dispatchResult task.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Filled by the synchronous SDK read. getCachedBlackBox uses it only when callbackResult is
     * still null.
     */
    public static Pair<String, Integer> cachedResult;
    public static Pair<String, Integer> callbackResult;
    /**
     * Reset by initialize, so every elapsed time reported below is measured from SDK start.
     */
    public static long startTime = SystemClock.elapsedRealtime();

    public static final int ERROR_CODE = -1;

    /**
     * Source tags passed to the stats reports to tell the callback read from the synchronous read.
     */
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_SDK = 1;

    public static void initialize(Context context){
        LogUtil.log(TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        startTime = SystemClock.elapsedRealtime();

        // The builder is configured on the calling thread. SDK init and both token reads run later
        // on TaskExecutor.
        TDRisk.Builder builder = new TDRisk.Builder().partnerCode(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .appKey(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();
        TaskExecutor.post(() -> {
            try{
                TDRisk.initWithOptions(context, builder);
            }catch(Exception e){
                // An init failure is only logged, so the getBlackBox calls below still run.
                if(AppEnv.isDebug()){
                    ToastUtils.showLong(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                LogUtil.log(TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }

            TDRisk.getBlackBox(new TDRiskCallback(){
                @Override
                public void onEvent(String blackbox){
                    LogUtil.log(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + blackbox);
                    // Stored before dispatching, so getCachedBlackBox can return it even when no
                    // callback is queued.
                    callbackResult = new Pair<>(blackbox, SOURCE_CALLBACK);
                    reportResult(blackbox, SOURCE_CALLBACK, startTime);

                    // Only non-empty tokens are persisted for the seven-day fallback in
                    // requestBlackBox.
                    if(!TextUtils.isEmpty(blackbox)){
                        MmkvStore.saveToken(blackbox);
                    }
                    new BlackBoxRecorder(context).record(blackbox, null, null);
                }
            });

            try{
                // The synchronous read may return before the callback fires. dispatchResult does
                // not flush on an empty value but still triggers the first-result report.
                String value = TDRisk.getBlackBox();
                LogUtil.log(TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + value);
                cachedResult = new Pair<>(value, SOURCE_SDK);

                dispatchResult(value, SOURCE_SDK, startTime);
            }catch(Exception e){
                e.printStackTrace();
            }
        });

        LogUtil.log(TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public static void requestBlackBox(BlackBoxCallback callback){
        LogUtil.log(TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + callback);
        // Each request starts unfinished, which re-arms the dispatchResult and timeout paths.
        finished.set(false);

        // A null callback has nothing to answer, so the request ends immediately.
        if(callback == null){
            finished.set(true);
            return;
        }

        String result = getCachedBlackBox();

        if(TextUtils.isEmpty(result)){
            // Fall back to the stored black box if it was saved less than a week ago
            long lastTime = MmkvStore.getTime();
            // 1000*60*60*24*7 = 604,800,000 ms. A token saved three days ago gives 259,200,000 ms,
            // which is under the limit, so it is used.
            if(System.currentTimeMillis() - lastTime < 1000L * 60 * 60 * 24 * 7){
                result = MmkvStore.getToken();
                LogUtil.log(TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + result);
            }else{
                LogUtil.log(TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        // This value is written by saveLastRequestTime and is used below as a delay in
        // milliseconds. A value of 0 disables waiting, so the caller gets the result at once, even
        // an empty one.
        long intervalTime = MmkvStore.getCount();
        LogUtil.log(TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + intervalTime);

        // Example: result is "" and intervalTime is 3000. The callback is queued, and the timeout
        // task runs 3000 ms later.
        if(TextUtils.isEmpty(result) && intervalTime != 0){
            // Wait for the SDK result, then answer all pending callbacks with whatever is available
            callbacks.add(callback);
            HandlerUtils.postToBackground(() -> {
                // The timeout does nothing if dispatchResult already flushed the queue.
                if(!finished.get() && callbacks.size() >= 1){
                    TaskExecutor.post(() -> {
                        finished.set(true);
                        // This is "" if no SDK read has produced a value yet, and every queued
                        // caller then receives "".
                        String value = getCachedBlackBox();
                        blackBox = value;

                        for(BlackBoxCallback blackBoxCallback : callbacks){
                            blackBoxCallback.onResult(value);
                        }
                        LogUtil.log(TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + value + StringCipher.decrypt(new byte[]{}, new byte[]{}) + callbacks.size());
                        callbacks.clear();

                        RiskStats.reportFetch(!TextUtils.isEmpty(value), ERROR_CODE, SystemClock.elapsedRealtime() - startTime);
                    });
                }
            }, intervalTime);
        }else{

            // Immediate path, which covers a non-empty result or a zero interval.
            finished.set(true);
            blackBox = result;
            callback.onResult(result);
            RiskStats.reportFetch(!TextUtils.isEmpty(result), ERROR_CODE, SystemClock.elapsedRealtime() - startTime);
            LogUtil.log(TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + result);
        }
    }

    /**
     * The stored value becomes the wait interval that requestBlackBox reads through
     * MmkvStore.getCount.
     */
    public static void saveLastRequestTime(long time){
        LogUtil.log(TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + time);
        MmkvStore.setCount(time);
    }


    /**
     * Each call that finds a stored read also reports a fetch tagged with that read's source. It
     * returns "" rather than null when neither read exists.
     */
    private static String getCachedBlackBox(){

        if(callbackResult != null){
            RiskStats.reportFetch(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            return callbackResult.first;
        }else if(cachedResult != null){
            RiskStats.reportFetch(true, cachedResult.second, SystemClock.elapsedRealtime() - startTime);
            return cachedResult.first;
        }

        return "";
    }

    public static boolean isFinished(){
        return finished.get();
    }

    public static String getBlackBox(){
        return blackBox;
    }

    public interface BlackBoxCallback{
        void onResult(String blackBox);
    }

    public static void reportResult(String result, int source, long startTime){
        dispatchResult(result, source, startTime);
    }

    private static void dispatchResult(String result, int source, long startTime){
        TaskExecutor.post(() -> {
            // Empty results never flush the queue. The first non-empty result arriving while
            // callbacks wait answers all of them.
            if(!TextUtils.isEmpty(result) && callbacks.size() > 0 && !finished.get()){
                finished.set(true);

                blackBox = result;

                for(BlackBoxCallback blackBoxCallback : callbacks){
                    blackBoxCallback.onResult(result);
                }
                callbacks.clear();

                RiskStats.reportFetch(!TextUtils.isEmpty(result), ERROR_CODE, SystemClock.elapsedRealtime() - startTime);
                LogUtil.log(TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + result + StringCipher.decrypt(new byte[]{}, new byte[]{}) + source);
            }

            // This runs whether or not a flush happened above, so the first dispatch always sends
            // the first-result report.
            if(initialized.get()){
                return;
            }
            initialized.set(true);

            RiskStats.reportFirstResult(false, SystemClock.elapsedRealtime() - startTime, source);
        });
    }
}
