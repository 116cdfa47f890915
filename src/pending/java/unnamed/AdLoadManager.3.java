package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoaderGroup implements Observer {

    public boolean isLoading;

    private boolean hasLoaded;

    private void finishLoading(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader != null) {
            this.loadLog.append(XReadProperties.decode(new byte[]{}, new byte[]{}));
            onLoaderFinished(adLoader);
        }
        this.isLoading = false;
        this.isRequesting = false;
        this.hasLoaded = true;
        if (this.isCacheLoad) {
            finishCacheLoad();
        } else {
            finishNormalLoad();
        }
        // Report the elapsed time when it passes the threshold
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971198L) {
            System.out.println(currentTimeMillis2 + XReadProperties.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = getLoadedAdLoader();
        AdPositionLoader2 positionLoader = this.positionLoader;
        if (positionLoader != null && adLoader != null) {
            positionLoader.appendLog(XReadProperties.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceName());
            this.positionLoader.appendLog(XReadProperties.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType());
            this.positionLoader.appendLog(XReadProperties.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority());
            this.positionLoader.appendLog(XReadProperties.decode(new byte[]{}, new byte[]{}) + this.positionLoader.isEnabled());
            this.positionLoader.appendLog(XReadProperties.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
        }
        String positionId = adLoader != null ? adLoader.getPositionId() : "";
        Logger2.log(this.tag, this.adPositionName + XReadProperties.decode(new byte[]{}, new byte[]{}) + positionId + XReadProperties.decode(new byte[]{}, new byte[]{}), this.showLog);
        AdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        // Report the elapsed time when it passes the threshold
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971199L) {
            System.out.println(currentTimeMillis2 + XReadProperties.decode(new byte[]{}, new byte[]{}));
        }
    }
}
