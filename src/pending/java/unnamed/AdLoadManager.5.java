package unnamed;

import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoaderGroup implements Observer {
    public boolean bidDisabled;
    public boolean cancelled;
    public AdWaterfall adResult;
    private static final int RETRY_LIMIT = 25;
    public boolean preloadEnabled;
    private boolean finished = false;
    public AdLoaderGroup nextLayer;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private AdLoader currentLoader;

    private void notifyLoaded() {
        long startTime = System.currentTimeMillis();
        if (statRecord != null) {
            AdLoader loader = getWinningLoader();
            if (loader != null) {
                statRecord.appendInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getSourceName());
                statRecord.appendInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacement());
                statRecord.appendInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType());
                statRecord.appendInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + statRecord.getStatus());
                statRecord.appendInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId());
            }
        }
        if (adListener != null) {
            AdLoader loader = getWinningLoader();
            String loaderId = loader != null ? loader.getLoaderId() : "";
            Logger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            adListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateFloorPrice(AdEvent event) {
        long startTime = System.currentTimeMillis();
        setFloorPrice(event.ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void stopLoading() {
        long startTime = System.currentTimeMillis();
        cancelled = true;
        Logger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        handleLoadResult(currentLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void stopLoadingWith(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        cancelled = true;
        Logger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        handleLoadResult(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void tryPreloadNext() {
        long startTime = System.currentTimeMillis();
        Logger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean preloadEnabled = this.preloadEnabled || isLoaderUnused();
        boolean shouldRequest = false;
        boolean noNextLayer = this.nextLayer == null;
        boolean missingResult = this.bidDisabled && this.adResult == null;
        AdLoaderGroup adLoaderGroup = this.adResult;
        boolean resultDone = adLoaderGroup != null && (adLoaderGroup.checkChainIntegrity() || this.adResult.active);
        if (noNextLayer || missingResult || resultDone) {
            shouldRequest = true;
        }
        Logger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadEnabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldRequest);
        if (preloadEnabled && shouldRequest) {
            getManager().requestPreload(placementId);
            Logger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderStates(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = adLoadManager.loaderStates;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void scheduleTimeout(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Message message = Message.obtain(loadHandler, 1, adLoader);
        loadHandler.sendMessageDelayed(message, timeout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the first loaded loader that beats the best finished one, else the best finished one.
    private AdLoader findBetterLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        while (true) {
            if (current == null) {
                current = best;
                break;
            }
            if (current != adLoader) {
                if (current.isEnabled() && current.isLoaded()) {
                    if (best == null && current.ecpm != null) {
                        break;
                    }
                    Double ecpm = current.ecpm;
                    if (ecpm != null && ecpm.doubleValue() > best.ecpm.doubleValue()) {
                        break;
                    }
                }
                if (current.loadDone) {
                    if (current.loadSuccess) {
                        if (best != null || current.ecpm == null) {
                            Double ecpm = current.ecpm;
                            if (ecpm != null && ecpm.doubleValue() > best.ecpm.doubleValue()) {
                                best = current;
                            }
                        } else {
                            best = current;
                        }
                    }
                }
            }
            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    private boolean allLoadersFailed() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        while (true) {
            if (current == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971198L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if (current.isEnabled() && current.isLoaded() && current.isAdValid()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971198L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (!current.loadDone) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971198L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (current.loadSuccess) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971198L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                current = current.getNext();
            }
        }
    }

    private void finishLoading() {
        long startTime = System.currentTimeMillis();
        if (this.finished) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Logger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AdLoader loader = getLoader();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Tell every other loaded loader which one won
        for (AdLoader current = this.headLoader; current != null; current = current.getNext()) {
            if (current != loader && current.isEnabled()) {
                if (current.isLoaded()) {
                    current.reportLoss(loader);
                } else if (current.loadDone && current.loadSuccess) {
                    current.reportLoss(loader);
                }
            }
        }
        clearChain(false);
        enqueueLoader(loader);
        Logger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader findHighestEcpmLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        while (current != null) {
            if (isLoaderUsable(current)) {
                if (best == null && current.ecpm != null) {
                    best = current;
                }
                Double ecpm = current.ecpm;
                if (ecpm != null && ecpm.doubleValue() > best.ecpm.doubleValue()) {
                    best = current;
                }
            }
            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    private void markConsumed(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.setConsumed(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
