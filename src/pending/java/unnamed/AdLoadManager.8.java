package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoaderGroup implements Observer {

   private boolean adLoaded;

   private AdLoader currentLoader;

   public AdWaterfall adResult;

   public boolean bidDisabled;

   public AdLoaderGroup nextLayer;

   /**
    * 标记此次广告加载流程是否已取消
    */
   public boolean isCancelled;

   /**
    * 标记此次广告加载流程是否允许重试,针对batch加载流程，若参与竞争的其中一个加载单元发生错误或者超时的状况，则重启此次加载流程
    */
   private boolean allowRetry;

   /**
    * 广告策略，广告加载策略不同以及各自流程细节不同
    * 请在外部调用setStrategy对其进行设置
    */
   private AdConfig6 adConfig;

   /**
    * 是否允许预加载流程
    */
   public boolean preloadEnabled;

   public final Handler mainHandler = new Handler(Looper.getMainLooper());

   @Override
   public void onReset() {
      long currentTimeMillis = System.currentTimeMillis();
      loaders.clear();
      if (!adConfig.supportsReload()) {
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1709745971198L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }
      AdLoader loader = this.headLoader;
      AppLogger2.info(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + (sdkEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));

      for (; loader != null; loader = loader.getNextLoader()) {
         String loaderStatus = loader.isLoadSucceed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isLoadFailed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
         AppLogger2.trace(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderStatus + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
         loader.startLoad();
         getManager().recordLoaderStart(placementId);
      }

      mainHandler.postDelayed(adConfig.getTimeoutTask(), timeout);
      new AdPositionLoader2.AdRequestWrapper(requestParams).execute();
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setSuccessor(AdLoaderGroup nextLayer) {
      long currentTimeMillis = System.currentTimeMillis();
      this.nextLayer = nextLayer;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onChainEmpty() {
      long currentTimeMillis = System.currentTimeMillis();
      if (sdkEnabled) {
         refreshState();
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1709745971198L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }
      AdLoaderGroup result = this.adResult;
      if (result != null) {
         if (!bidDisabled) {
            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709745971198L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
         }
         if (!result.active && !result.checkChainIntegrity()) {
            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709745971198L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
         }
      } else if (!bidDisabled && !preloadEnabled) {
         AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1709745971198L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }
      if (adLoaded) {
         if (isCancelled && getActiveLoader() != null) {
            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getManager().finishLoad(placementId);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709745971198L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
         }
         if (!allowRetry) {
            AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709745971198L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
         }
      }
      if (!preloadEnabled && !checkChainIntegrity()) {
         AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1709745971198L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }
      AppLogger2.debug(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
      getManager().finishLoad(placementId);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void processLoader(AdLoader loader) {
      long currentTimeMillis = System.currentTimeMillis();
      if (preloadEnabled) {
         loader.setEcpm(0.0);
      }

      loader.resetState();
      markExposed(loader);
      if (sdkEnabled) {
         dispatchLoader(loader);
      } else {
         onLoaderResult(loader);
      }

      if (preloadEnabled) {
         loader.setLoadStatus(2);
      }
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public AdLoaderGroup getSuccessor() {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoaderGroup nextLayer = this.nextLayer;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return nextLayer;
   }

   public AdLoader findBestLoader() {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader loader = this.headLoader;
      AdLoader winner = null;
      if (loader == null) {
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1709745971198L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return null;
      }
      // the walk is capped at 25 loaders
      int i;
      for (i = 25; loader != null && i > 0; i--, loader = loader.getNextLoader()) {
         if (isLoaderUsable(loader) && loader.cached && loader.valid) {
            if (winner != null || loader.ecpm == null) {
               Double ecpm = loader.ecpm;
               if (ecpm == null || !(ecpm > winner.ecpm)) {
                  continue;
               }
            }
            winner = loader;
         }
      }
      if (i == 0 && AppLogger2.getEnabled()) {
         AppLogger2.error(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
      }
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return winner;
   }

   public void postInit() {
      long currentTimeMillis = System.currentTimeMillis();
      HandlerUtils.runOnMainThreadOrPost(() -> requestAd(), false);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setStrategy(AdConfig6 adConfig) {
      long currentTimeMillis = System.currentTimeMillis();
      this.adConfig = adConfig;
      closed = adConfig instanceof AdRequestHandler || adConfig instanceof BidFirstFlow;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1709745971198L) {
         System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
