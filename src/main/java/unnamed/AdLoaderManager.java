/*
 * Resolves the adapter and factory classes registered for an SDK key through SourceManager and
 * creates them by reflection. getAdapter turns a key into a new BaseAdLoader2 on each call. loadAd
 * takes such a loader, looks up its key again, builds the matching AdLoaderFactory and hands the
 * whole load request to it. Lookup and construction failures become a null return instead of an
 * exception, so callers must check for null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderManager {

   /**
    * Uses the class's no-argument constructor. An exception thrown by newInstance, such as a
    * missing accessible constructor, or a cast failure when the class is not a BaseAdLoader2, is
    * caught and silently yields null.
    */
   private static BaseAdLoader2 instantiateAdapter(Class<?> adapterClass) {
      long startTimea = System.currentTimeMillis();
      BaseAdLoader2 adapter = null;
      if (adapterClass != null) {
         try {
            adapter = (BaseAdLoader2) adapterClass.newInstance();
         } catch (Exception e) {
         }
      }

      // Logging happens only when construction succeeded, and it includes the adapter's own SDK
      // key.
      if (adapter != null) {
         Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
               StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getSdkKey()
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter);
      }

      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971206L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adapter;
   }

   public static BaseAdLoader2 getAdapter(String sdkKey) {
      long startTimea = System.currentTimeMillis();
      // A key with no registered config returns null without attempting any instantiation.
      AdConfig2 config = SourceManager.getConfig(sdkKey);
      if (config != null) {
         BaseAdLoader2 adapter = instantiateAdapter(config.adapterClass);
         long endTimea = System.currentTimeMillis();
         long duration = endTimea - startTimea;
         if (duration > 1709745971206L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return adapter;
      }
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971206L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
   }

   private static AdLoaderFactory instantiateFactory(Class<?> factoryClass) {
      long startTimea = System.currentTimeMillis();
      AdLoaderFactory factory = null;
      try {
         // Unlike instantiateAdapter, there is no null check on the class. A null factoryClass
         // throws NullPointerException, which the catch swallows, so the result is still null.
         factory = (AdLoaderFactory) factoryClass.newInstance();
      } catch (Exception e) {
      }
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971205L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return factory;
   }

   public static AdLoader loadAd(Context context, BaseAdLoader2 source,
                                 PositionConfigBean.PositionConfigItem itemConfig,
                                 AdListener listener, ViewState viewState, String adposition) {
      long startTimea = System.currentTimeMillis();
      String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adposition + StringDecoder.decode(new byte[]{}, new byte[]{});
      // A null source maps to an empty key, so the config lookup still runs instead of failing on
      // a null dereference.
      String sdkKey = source != null ? source.getSdkKey() : "";
      AdConfig2 config2 = SourceManager.getConfig(sdkKey);
      AdLoaderFactory factory = config2 != null ? instantiateFactory(config2.factoryClass) : null;
      if (factory != null) {
         // The factory receives every argument unchanged, and its AdLoader, possibly null, is
         // returned as is.
         AdLoader adLoader = factory.loadAd(context, source, itemConfig, listener, viewState, adposition);
         long endTimea = System.currentTimeMillis();
         long duration = endTimea - startTimea;
         if (duration > 1709745971205L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return adLoader;
      }

      // Reached when the config is missing or the factory could not be created. Both cases log a
      // warning naming the key and return null.
      Logger2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endTimea = System.currentTimeMillis();
      long duration = endTimea - startTimea;
      if (duration > 1709745971205L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
   }

}
