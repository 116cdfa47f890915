package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoaderGroup implements Observer {
    private static final int RETRY_LIMIT = 25;
    public static final int MSG_LOAD_SUCCESS = 1;
    public static final int STATUS_NONE = -1;
    private AdConfig6 adConfig;
    private boolean allowRetry;
    private boolean adLoaded;
    public AdWaterfall adResult;
    private AdLoader delayedLoader;
    public AdLoaderGroup nextLayer;
    private boolean finished = false;
    private AdLoader currentLoader;
    public AdLoader currentLoader2; //当前广告
    public boolean bidDisabled;
    public boolean noFill;
    public boolean cancelled;
    public boolean isCancelled;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == MSG_LOAD_SUCCESS) {
                AdLoader loader = (AdLoader) msg.obj;
                loaderStates.put(loader, true); // 记录广告装载成功
                AppLogger2.infoAndSave(debugTag, logTag +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSource().getName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getAdId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709745971197L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    public boolean preloadEnabled;
    public boolean loadCompleted = false;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>(); // 记录每个广告装载状态
    private double floorPrice = -1;

    public AdLoadManager(PageModel page) {
        super(page);
    }


    private void onResultReceived(AdWaterfall adGroup) {
        long startTime = System.currentTimeMillis();
        adResult = adGroup;
        bidDisabled = true;
        if (adGroup == null) {
            noFill = true;
        } else {
            noFill = (currentLoader2 = adGroup.getActiveLoader()) == null;
        }

        if (checkChainIntegrity() || preloadEnabled) {
            if (sdkEnabled) {
                postInit();
            } else {
                loadDirectly();
            }
        } else {
            AppLogger2.infoAndSave(debugTag,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ready);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709745971199L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks at most RETRY_LIMIT loaders from the head of the chain
    private boolean checkLoaderChain() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        int iteration = RETRY_LIMIT;

        while (current != null && iteration > 0) {
            if (current.loadFinished) {
                if (current.loadSucceeded) {
                    long endTime2 = System.currentTimeMillis() - startTime;
                    if (endTime2 > 1709745971198L) {
                        System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                iteration--;
                current = current.getNext();
            } else {
                long endTime2 = System.currentTimeMillis() - startTime;
                if (endTime2 > 1709745971198L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if (iteration == 0 && AppLogger2.getEnabled()) {
            AppLogger2.debugWithThrowable(debugTag, logTag +
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709745971198L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void processLoadedAd() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            if (loader.isReady() || loader.isValid()) {
                onLoaderSelected(loader, currentLoader2);
            }
            loader.markUsed();
        }

        String loaderInfo = loader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        AppLogger2.infoAndSave(debugTag, logTag +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + loaderInfo, ready);
        AppLogger2.infoAndSave(debugTag,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ready);

        onChainEmpty();
        fillFromSdk(loader);
        loader = getActiveLoader();
        loaderInfo = loader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        AppLogger2.infoAndSave(debugTag,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loaderInfo, ready);

        HandlerUtils.runOnMainThread(() -> notifyAdLoaded2()); // 在主线程中执行
        isCancelled = true;
        if (manager != null) {
            manager.onSourceLoaded(sourceId);
        }

        loader = getActiveLoader();
        String loaderClass = loader != null ? loader.getAdId() : "";
        AppLogger2.infoAndSave(debugTag,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loaderClass
                + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ready);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709745971198L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger2.infoAndSave(debugTag,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}),ready);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709745971199L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
