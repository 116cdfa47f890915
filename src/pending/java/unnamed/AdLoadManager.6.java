package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoaderGroup implements Observer {
  private static final int RETRY_LIMIT = 25;
  private final Map<AdLoader,Boolean> loaderStates = new HashMap<>();

  private double floorPrice = -1.0;
  public boolean isCancelled;
  public boolean preloadEnabled;
  public boolean bidDisabled;

  //广告加载成功
  private void notifyAdLoaded2() {
    long startId = System.currentTimeMillis();
    AdLoader loader = getActiveLoader();
    if(manager != null && loader != null) {
      manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.lI1IlIi1I().lIii1i());
      manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.I1l1Ii1());
      manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Il1I());
      manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.isEnabled());
      manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.liilli1iI());
    }
    String tag = loader != null ? loader.liilli1iI() : "";
    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
    if(listener != null) {
      listener.onAdLoaded();
    }
    long endId = System.currentTimeMillis() - startId;
    if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  //广告加载失败
  private void notifyAdFailed() {
    long startId = System.currentTimeMillis();
    if(manager != null) {
      manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
    if(listener != null) {
      listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long endId = System.currentTimeMillis() - startId;
    if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  private void appendWaterfallLog(final AdWaterfall loader) {
    long startId = System.currentTimeMillis();
    StringBuffer value = loader != null ? loader.getLog() : null;
    if (value != null) {
      trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      trace.append(value);
      trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long endId = System.currentTimeMillis() - startId;
    if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }


  // Stores the floor price; once ready, the best loader is taken only if its price reaches it.
  private void setFloorPrice(double floorPrice) {
    long startId = System.currentTimeMillis();
    this.floorPrice = floorPrice;
    if (isCancelled) {
      AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})+ floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endId = System.currentTimeMillis() - startId;
      if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    if(preloadEnabled){
      AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})+ floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endId = System.currentTimeMillis() - startId;
      if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    if (!isReady() ) {
      AppLogger2.debug(debugTag, logTag +  StringDecoder.decode(new byte[]{}, new byte[]{})+ floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endId = System.currentTimeMillis() - startId;
      if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    final AdLoader active = findBestLoader();
    if (active != null) {
      if (active.illiii1IIl() >= floorPrice && floorPrice >= 0.0) {
        AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice
            + StringDecoder.decode(new byte[]{}, new byte[]{})+ active.illiii1IIl()
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        enqueueLoader(active);
        processLoadedAd();
      }else{
        AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice
            + StringDecoder.decode(new byte[]{}, new byte[]{})+ active.illiii1IIl()
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    } else {
      AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice
          + StringDecoder.decode(new byte[]{}, new byte[]{}) );
    }

    long endId = System.currentTimeMillis() - startId;
    if (endId > 1709745971199L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }


  public AdLoader getLoader() {
    long startId = System.currentTimeMillis();
    if (filled && headLoader != null) {
      AdLoader loader = headLoader.I11Iilil1l();
      long endId = System.currentTimeMillis() - startId;
      if (endId > 1709745971198L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return loader;
    }
    long endId = System.currentTimeMillis() - startId;
    if (endId > 1709745971198L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }

  @Override
  public void doLoad(final AdLoader loader) {
    long startId = System.currentTimeMillis();
    AppLogger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.llII1il1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(loader.liilli1iI()).
        append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(loader.Il1I()).
        append(StringDecoder.decode(new byte[]{}, new byte[]{}));

    if(sdkEnabled) {
      dispatchLoader(loader);
    }else{
      onLoaderResult(loader);
    }
    if (!preloadEnabled || bidDisabled) {
      onChainEmpty();
    }
    long endId = System.currentTimeMillis() - startId;
    if (endId > 1709745971198L) System.out.println(endId + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

}
