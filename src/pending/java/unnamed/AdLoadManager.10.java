package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoaderGroup implements Observer {

    public boolean bidDisabled;
    public AdLoaderGroup nextLayer;
    public boolean preloadEnabled;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderAdded(AdLoader instance) {
        long T0 = System.currentTimeMillis();
        {
            String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag, instance.getPriority(), instance.positionId, instance.getSourceName(), instance.getSource().getSourceType());
            AppLogger2.infoAndSave(debugTag, content, ready);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(instance.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(instance.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (sdkEnabled) dispatchLoader(instance);
            else {
                onLoaderResult(instance);
            }
            if (!preloadEnabled || bidDisabled) {
                onChainEmpty();
            }
            markExposed(instance);
        }
        long T1 = System.currentTimeMillis();
        long T2 = T1 - T0;
        if (T2 > 1709745971198L) {
            System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleSelectAndLoad() {
        long T0 = System.currentTimeMillis();
        {
            HandlerUtils.runOnMainThreadOrPost(() -> selectAndLoad(), false);
        }
        long T1 = System.currentTimeMillis();
        long T2 = T1 - T0;
        if (T2 > 1709745971198L) {
            System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long T0 = System.currentTimeMillis();
        {
            super.destroy();
            if (nextLayer != null) nextLayer.destroy();
            mainHandler.removeCallbacksAndMessages(null);
            loadHandler.removeCallbacksAndMessages(null);
        }
        long T1 = System.currentTimeMillis();
        long T2 = T1 - T0;
        if (T2 > 1709745971199L) {
            System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isChainReady() {
        AdLoader cursor = headLoader;
        long T0 = System.currentTimeMillis();
        // Walks at most 25 loaders of the chain
        int index = 25;
        for (; cursor != null && index > 0; cursor = cursor.getNextLoader()) {
            Boolean cached = loaderStates.get(cursor);
            boolean cacheReady = cursor.hasCache() && Boolean.TRUE.equals(cached);
            if (!(cursor.loadFinished || cacheReady)) {
                long T1 = System.currentTimeMillis();
                long T2 = T1 - T0;
                if (T2 > 1709745971198L) {
                    System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            index--;
        }
        if (index == 0 && AppLogger2.getEnabled())
            AppLogger2.debugWithThrowable(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        long T1 = System.currentTimeMillis();
        long T2 = T1 - T0;
        if (T2 > 1709745971198L) {
            System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void update(Observable observable, Object object) {
        long T0 = System.currentTimeMillis();
        {
            if (!(object instanceof AdSlotData)) {
                long T1 = System.currentTimeMillis();
                long T2 = T1 - T0;
                if (T2 > 1709745971198L) {
                    System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdSlotData event = (AdSlotData) object;
            String cmd = event.slotId;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cmd)) {
                AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (sdkEnabled) postInit();
                else {
                    scheduleSelectAndLoad();
                }
                onChainEmpty();
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cmd)) {
                appendLog(event.status);
                onResultReceived(event.status);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cmd)) {
                AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + event.ecpm);
                HandlerUtils.runOnMainThread(() -> updatePrice(event));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cmd)) {
                AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (sdkEnabled) postInit();
                else {
                    scheduleSelectAndLoad();
                }
            }
        }
        long T1 = System.currentTimeMillis();
        long T2 = T1 - T0;
        if (T2 > 1709745971199L) {
            System.out.println(T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    abstract public void compareLoaders(AdLoader loader1, AdLoader loader2);
}
