/*
 * Coordinates one config sync attempt through a lazily created singleton. syncNow first checks
 * canSync and then acts on the delay last stored by onDelayChanged: 0 means none has arrived, so
 * it waits up to five seconds for one; -1 ends the sync; any other value starts an ad load through
 * the component provider. After a successful load, the loaded ad info is posted to the server, and
 * a successful post stores a flag and the ecpm in AppSettings. Each outcome shown here ends in
 * finish or notifyFinished, which post a sticky SyncEvent and notify the sync service.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 配置同步管理
 */
public class ConfigSyncManager {

    /**
     * Marker for "no delay available"; onDelayChanged and syncNow test the same value, -1.
     */
    public static final long NONE = -1;
    /**
     * Handle for the five-second wait timer; only cancelTimer disposes it.
     */
    private Disposable timerDisposable;

    /**
     * Last delay received while not waiting; the initial 0 tells syncNow that nothing has arrived
     * yet.
     */
    private final AtomicLong pendingDelay = new AtomicLong(0L);
    /**
     * Null until the first canSync call, then kept for the singleton's lifetime, so later
     * AppSettings changes do not alter it.
     */
    private Boolean cachedResult;
    /**
     * True only between syncNow starting the timer and either onDelayChanged or the timer tick
     * clearing it.
     */
    private AtomicBoolean isWaiting = new AtomicBoolean(false);
    private static volatile ConfigSyncManager sInstance;
    /**
     * Current ad loader; cancelPending destroys and clears it before a new one is created.
     */
    public AdLoader3 pendingRequest;
    /**
     * Double-checked locking; the volatile field lets other threads see the constructed instance.
     */
    public static ConfigSyncManager getInstance() {
        if (sInstance == null) {
            synchronized (ConfigSyncManager.class) {
                if (sInstance == null) {
                    sInstance = new ConfigSyncManager();
                }
            }
        }
        return sInstance;
    }

    private ConfigSyncManager() {
    }

    /**
     * In debug builds a manually entered ecpm is uploaded instead of loading an ad; otherwise the
     * delay is passed to the request as text, e.g. 3000 becomes "3000".
     */
    private void startRequest(long delay) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean uploadResult = tryUploadStoredRecord();
        if (uploadResult) {
            return;
        }
        // Destroys any earlier loader so only one request stays live.
        cancelPending();
        AdRequest2 paint = new AdRequest2();
        paint.setApplication(AppSystemUtils.getApplication());
        paint.setDelay(String.valueOf(delay));

        pendingRequest = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(paint);
        pendingRequest.setListener(new AdListener4() {
            @Override
            public void onLoadSuccess() {
                super.onLoadSuccess();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Reads the field rather than a captured loader, so if cancelPending cleared it
                // meanwhile, the sync ends without uploading.
                AdLoader3 loader = pendingRequest;
                if (loader == null) {
                    finish(true, false);
                    return;
                }
                AdInfoHolder record = loader.getAdInfo();
                if (record == null) {
                    finish(true, false);
                } else {
                    uploadRecord(record);
                }
            }

            @Override
            public void onLoadError(String desc) {
                super.onLoadError(desc);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                finish(true, false);
            }
        });
        pendingRequest.load();
    }

    /**
     * b is true on every path that reached startRequest and false when the sync was skipped or no
     * delay was available; cacheValue is true only after a successful upload.
     */
    private void finish(boolean b, boolean cacheValue) {
        postSyncEvent(cacheValue);
        ComponentManager.Companion.getInstance().getSyncService().onSyncFinished(b, cacheValue);
    }

    private void cancelPending() {
        if (pendingRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            pendingRequest.destroy();
            pendingRequest = null;
        }
    }

    /**
     * The tick runs onTimerTick on an io thread, so timeout events are posted off the main thread.
     */
    private void scheduleDelayedReset() {
        timerDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(this::onTimerTick);
    }

    /**
     * 是否可以同步
     */
    public boolean canSync() {
        // Checks run in order: flag off gives false, feature flag set gives true, a non-empty user
        // id or the stored boolean gives false, and otherwise true. The stored boolean is set by
        // onUploadSuccess, so any evaluation reaching that check after a successful upload returns
        // false.
        if (cachedResult == null) {
            if (!AppSettings.getInstance().isFlagEnabledDefaultTrue()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedResult = false;
                return false;
            }
            if (AppSettings.getInstance().isFeatureFlagSet()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedResult = true;
                return true;
            }
            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountService().getUserId())
                    || AppSettings.getInstance().getStoredBoolean()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedResult = false;
                return false;
            }
            cachedResult = true;
        }

        return cachedResult;
    }

    /**
     * 统一的回调接口
     *
     * @param delay -1 表示没有可用的值，其他值用于发起请求
     */
    public void onDelayChanged(long delay) {
        // A delay is used at once if syncNow is waiting for it and stored otherwise. Example:
        // syncNow finds 0 and starts the timer; 3000 arrives at two seconds, cancels the timer and
        // starts a request. While waiting, any value other than -1, including 0, starts a request.
        long widthConfig = delay;
        if (isWaiting.get()) {
            // Clearing the flag first makes a repeated call store its delay instead of starting a
            // second request.
            isWaiting.set(false);
            cancelTimer();
            if (widthConfig != -1) {
                startRequest(widthConfig);
            } else {
                finish(false, false);
            }
        } else {
            pendingDelay.set(delay);
        }
    }

    /**
     * 检查并同步配置
     */
    public void syncNow() {
        if (canSync()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingDelay.get();
            // pendingDelay is never reset here, so a later syncNow reuses the last stored value.
            long delay = pendingDelay.get();
            if (delay == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                isWaiting.set(true);
                scheduleDelayedReset();
            } else if (delay == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                isWaiting.set(false);
                finish(false, false);
            } else {
                isWaiting.set(false);
                startRequest(delay);
            }
        } else {
            isWaiting.set(false);
            finish(false, false);
        }
    }

    /**
     * Timeout path: the sync service gets onSyncTimeout instead of onSyncFinished.
     */
    private void onTimerTick(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        isWaiting.set(false);
        notifyFinished();
    }

    private void notifyFinished() {
        postSyncEvent(false);
        ComponentManager.Companion.getInstance().getSyncService().onSyncTimeout();
    }

    /**
     * Sticky posting lets subscribers that register later still receive the latest result.
     */
    private void postSyncEvent(boolean b) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + b;
        ComponentManager.Companion.getInstance().getSyncService().onSyncStateChanged();
        EventBus.getDefault().postSticky(new SyncEvent(b));
    }

    /**
     * 取消计时器
     */
    public void cancelTimer() {
        // Disposing an already fired or disposed timer has no effect.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Only in debug builds and only with an ecpm entered through InformationEdit that is non-empty
     * and differs from a fixed string. Example: "12.5" is uploaded as 12.5 and true is returned,
     * so startRequest skips the ad load; non-numeric text returns false and the normal request
     * proceeds.
     */
    private boolean tryUploadStoredRecord() {
        if (DebugConfig.isDebug()) {
            String ecpmText = InformationEdit.getEcpm();
            if (!TextUtils.isEmpty(ecpmText) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ecpmText)) {
                AdInfoHolder record = new AdInfoHolder();
                record.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                record.setPositionId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                record.setAdId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    double ecpm = Double.parseDouble(ecpmText);
                    record.setEcpm(ecpm);
                } catch (NumberFormatException error) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                uploadRecord(record);
                return true;
            }
        }

        return false;
    }

    private void uploadRecord(AdInfoHolder record) {
        // Any exception while building or posting the JSON ends the sync with (true, false);
        // server replies go to onUploadSuccess or onRequestError.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getSource());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getEcpm());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getPositionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getAdId());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString();
            ServerApi.getInstance().postEncryptedWithTimeout(jsonObject, new ApiCallbacks.SuccessListener<JSONObject>() {

                @Override
                public void onSuccess(JSONObject response) {
                    onUploadSuccess(record, response);
                }
            }, new ApiCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    onRequestError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            finish(true, false);
        }
    }

    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        finish(true, false);
    }

    private void onUploadSuccess(AdInfoHolder record, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The ecpm is stored as text, e.g. 12.5 becomes "12.5".
        AppSettings.getInstance().storeBoolean(true);
        AppSettings.getInstance().storeString(String.valueOf(record.getEcpm()));
        finish(true, true);
    }
}
