/*
 * Decides which ad loader a waterfall should show, and shows it. loadAndShow takes the loader at
 * the head of the waterfall's queue, or one from AdPicker when the queue is empty. A failed or
 * expired head is swapped for a replacement, while a usable head may be traded for a loader from
 * findLoaders or preload before a copy of it is shown. With no loader at all, the call goes to the
 * parent waterfall or ends in a listener error. isReady makes the same head-of-queue checks
 * without showing anything, and showAd routes every show through loadAndShow.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Waterfall variant whose readiness check and show path replace stale queue heads before they are
 * used.
 */
public class WaterfallAdLoader
        extends AdWaterfall {

   /**
    * Builds logTag from the category, the page summary and the mode, joined by decrypted
    * fragments; every log line in this class starts with it.
    */
   public WaterfallAdLoader(PageModel pageModel) {
      super(pageModel);
      this.logTag = StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.category +
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}) +
                    pageModel.getSummary() + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) +
                    this.mode + StringDecryptor.decrypt(new byte[] {}, new byte[] {});
   }

   // Highest priority wins, then sub-priority, then load time.
   private static AdLoader pickBestLoader(List<AdLoader> loaderList) {
      long startTime = System.currentTimeMillis();
      // Only strictly greater values replace the current best, so exact ties keep the earlier list
      // element, and an empty list returns null. Example: priorities 5, 5, 3 with sub-priorities
      // 1, 1, 9 and load times 100, 200, 300 pick the second, since priority 3 loses and 200 beats
      // 100.
      AdLoader bestLoader = null;
      for (AdLoader currentLoader : loaderList) {
         if (bestLoader == null ||
             (bestLoader.getPriority() == currentLoader.getPriority() ?
                     (bestLoader.getSubPriority() == currentLoader.getSubPriority() ?
                             bestLoader.getLoadTime() < currentLoader.getLoadTime() :
                             bestLoader.getSubPriority() < currentLoader.getSubPriority()) :
                     bestLoader.getPriority() < currentLoader.getPriority())) {
            bestLoader = currentLoader;
         }
      }
      // Elapsed milliseconds are printed only when they exceed this fixed constant; the same
      // timing wrapper closes each method here except the constructor.
      long totalTime = System.currentTimeMillis() - startTime;
      if (totalTime > 1709745971222L) {
         System.out.println(
                 totalTime + StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      }
      return bestLoader;
   }

   /**
    * Static and given the waterfall explicitly, so the recursive showAd calls below re-enter it
    * with the updated queue state.
    */
   public static void loadAndShow(AdWaterfall waterfall, Activity activity, int requestCode) {
      long startTime = System.currentTimeMillis();
      AppLogger2.info(
              waterfall.debugTag,
              waterfall.logTag + StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      String errorMessage;
      AdLoader loader = waterfall.getNextLoader(true);
      // Computed from the list before any queue changes, and used only as the first choice of
      // replacement when the head loader turns out failed or expired.
      AdLoader loaderFromList = pickBestLoader(waterfall.loaders);
      if (waterfall.loaders.size() > 0) {
         waterfall.getManager().saveToCache(waterfall.sourceId);
      }
      // An empty queue falls back to AdPicker's ranking for this category, and only its first
      // result is used.
      if (loader == null) {
         AdLoader[] selectedLoaders =
                 AdPicker.selectBestLoaders(waterfall.category, waterfall.manager, null, true,
                                            false);
         // The length check keeps an empty result from throwing; loader then stays null and
         // control reaches the parent or error branch further down.
         if (selectedLoaders.length > 0) {
            loader = selectedLoaders[0];
         }
         if (loader != null) {
            // Marks the waterfall filled and enqueues the picked loader, so it is the head the
            // later checks and any re-entry see.
            waterfall.filled = true;
            waterfall.enqueueLoader(loader);
         } else {
            AppLogger2.info(waterfall.debugTag,
                            waterfall.logTag + StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
         }
      }
      // The waterfall is attached before the state checks, so every later step works on a loader
      // already bound to this waterfall.
      if (loader != null) {
         loader.attach(waterfall);
         AppLogger2.info(waterfall.debugTag,
                         waterfall.logTag + StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
         boolean isFailed = loader.isFailed();
         boolean isExpired = LoaderEntry2.isExpired(loader);
         if (isFailed || isExpired) {
            // When the loader is both failed and expired, the failed message wins.
            errorMessage = isFailed ? StringDecryptor.decrypt(new byte[] {}, new byte[] {}) :
                           StringDecryptor.decrypt(new byte[] {}, new byte[] {});
            AppLogger2.info(waterfall.debugTag,
                            waterfall.logTag + errorMessage +
                            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) +
                            loader.getAdUnitId());
            // The list's best candidate is removed from waterfall.loaders, so a later pass cannot
            // pick it again.
            if (loaderFromList != null) {
               waterfall.loaders.remove(loaderFromList);
               AppLogger2.infoAndSave(
                       waterfall.debugTag,
                       waterfall.logTag + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) +
                       loaderFromList.getAdUnitId(), waterfall.ready);
            } else {
               // With no list candidate, the stale loader is detached and pickLoader is asked for
               // one of the same bidding kind.
               waterfall.detachLoader(loader);
               loaderFromList = waterfall.pickLoader(loader.isBidding(), true);
               // Getting the stale loader back counts as no replacement, otherwise the same failed
               // or expired loader would be shown again.
               if (loaderFromList == loader) {
                  loaderFromList = null;
               }
               if (loaderFromList != null) {
                  AppLogger2.infoAndSave(waterfall.debugTag,
                                         waterfall.logTag +
                                         StringDecryptor.decrypt(new byte[] {}, new byte[] {}) +
                                         loaderFromList.getAdUnitId(), waterfall.ready);
               }
            }
            // Swaps the replacement in at the head and calls showAd again, which for this class
            // runs loadAndShow once more on the new head.
            if (loaderFromList != null) {
               AppLogger2.info(
                       waterfall.debugTag,
                       waterfall.logTag + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) +
                       loaderFromList.getAdUnitId());
               waterfall.trace.append(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
               waterfall.removeLoaderInternal(loader, false);
               waterfall.enqueueLoader(loaderFromList);
               waterfall.showAd(activity, requestCode);
            } else {
               AppLogger2.info(waterfall.debugTag,
                               waterfall.logTag +
                               StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
               // With no replacement, the error is recorded on the loader and the listener, if
               // set, gets status 503 with the same message.
               loader.setError(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + errorMessage);
               AdEventListener eventListener = waterfall.listener;
               if (eventListener != null) {
                  eventListener.onError(new StatusInfo(503, errorMessage));
               }
            }
         } else {
            AppLogger2.debug(waterfall.debugTag,
                             waterfall.logTag +
                             StringDecryptor.decrypt(new byte[] {}, new byte[] {}) +
                             loader.getAdUnitId());
            // The interval result is passed to findLoaders or preload, and canShowAd is checked
            // separately further down.
            boolean hasInterval = AdIntervalGate.hasInterval(loader);
            AdLoader nextLoader;
            if (waterfall.sdkEnabled) {
               // findLoaders returns two slots: index 0 is the loader to use instead, and index 1
               // is a fallback handed to loadWithFallback.
               AdLoader[] nextLoaders = waterfall.findLoaders(loader, hasInterval);
               nextLoader = nextLoaders[0];
               AdLoader fallbackLoader = nextLoaders[1];
               // A different loader was found. A consumed current loader is reset, the new one
               // takes the head, and an unconsumed current loader is saved under sourceId and
               // cached for later reuse.
               if (nextLoader != null) {
                  if (loader.isConsumed()) {
                     loader.resetState();
                  }
                  waterfall.trace.append(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                  waterfall.detachLoader(loader);
                  waterfall.enqueueLoader(nextLoader);
                  if (!loader.isConsumed()) {
                     waterfall.saveLoader(waterfall.sourceId, loader);
                     waterfall.getManager().saveToCache(waterfall.sourceId);
                  }
                  // Status 1 is reported for the current loader only when the interval gate allows
                  // it.
                  if (AdIntervalGate.canShowAd(loader)) {
                     ReportBuilder.reportStatus(loader.getReportBean(), 1);
                  }
                  AppLogger2.debug(waterfall.debugTag,
                                   waterfall.logTag +
                                   StringDecryptor.decrypt(new byte[] {}, new byte[] {}) +
                                   nextLoader.getPriority() +
                                   StringDecryptor.decrypt(new byte[] {}, new byte[] {}) +
                                   loader.getPriority() +
                                   StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
               } else if (AdIntervalGate.canShowAd(loader)) {
                  // No alternative, and canShowAd is true. The loader is reported, then parked
                  // (unconsumed) or reset (consumed), the waterfall is marked unfilled, the
                  // listener gets -500, and the method returns before anything is shown.
                  errorMessage = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
                  AppLogger2.warn(waterfall.debugTag,
                                  waterfall.logTag +
                                  StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                  ReportBuilder.reportStatus(loader.getReportBean(), 1);
                  if (!loader.isConsumed()) {
                     waterfall.trace.append(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                     waterfall.detachLoader(loader);
                     waterfall.saveLoader(waterfall.sourceId, loader);
                     waterfall.getManager().saveToCache(waterfall.sourceId);
                  } else {
                     AppLogger2.debug(waterfall.debugTag,
                                      waterfall.logTag +
                                      StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                     loader.resetState();
                  }
                  waterfall.filled = false;
                  AdEventListener eventListener = waterfall.listener;
                  if (eventListener != null) {
                     eventListener.onError(new StatusInfo(-500,
                             StringDecryptor.decrypt(new byte[] {}, new byte[] {})));
                  }
                  long totalTime = System.currentTimeMillis() - startTime;
                  if (totalTime > 1709745971222L) {
                     System.out.println(totalTime +
                                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                  }
                  return;
               } else {
                  AppLogger2.debug(waterfall.debugTag,
                                   waterfall.logTag +
                                   StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                  // Otherwise the current loader itself is the one to show.
                  nextLoader = loader;
               }
               // Unless the manager intercepts, loadWithFallback runs with the chosen, current and
               // fallback loaders. Control still goes on to the copy-and-show step below.
               if (waterfall.getManager() != null &&
                   !waterfall.getManager().interceptShow(null, nextLoader)) {
                  AdLoaderUtils2.loadWithFallback(nextLoader, loader, fallbackLoader);
               }
            } else {
               // Without the SDK flag, preload yields a single replacement with no fallback. The
               // steps match the branch above, except the success case reports no status.
               nextLoader = waterfall.preload(loader, hasInterval);
               if (nextLoader != null) {
                  waterfall.trace.append(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                  waterfall.detachLoader(loader);
                  waterfall.enqueueLoader(nextLoader);
                  if (!loader.isConsumed()) {
                     waterfall.saveLoader(waterfall.sourceId, loader);
                     waterfall.getManager().saveToCache(waterfall.sourceId);
                  }
                  AppLogger2.debug(waterfall.debugTag,
                                   waterfall.logTag +
                                   StringDecryptor.decrypt(new byte[] {}, new byte[] {}) +
                                   nextLoader.getPriority() +
                                   StringDecryptor.decrypt(new byte[] {}, new byte[] {}) +
                                   loader.getPriority() +
                                   StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
               } else if (AdIntervalGate.canShowAd(loader)) {
                  errorMessage = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
                  AppLogger2.warn(waterfall.debugTag,
                                  waterfall.logTag +
                                  StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                  ReportBuilder.reportStatus(loader.getReportBean(), 1);
                  if (!loader.isConsumed()) {
                     waterfall.trace.append(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                     waterfall.detachLoader(loader);
                     waterfall.saveLoader(waterfall.sourceId, loader);
                     waterfall.getManager().saveToCache(waterfall.sourceId);
                  } else {
                     AppLogger2.debug(waterfall.debugTag,
                                      waterfall.logTag +
                                      StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                     loader.resetState();
                  }
                  waterfall.filled = false;
                  AdEventListener eventListener = waterfall.listener;
                  if (eventListener != null) {
                     eventListener.onError(new StatusInfo(-500,
                             StringDecryptor.decrypt(new byte[] {}, new byte[] {})));
                  }
                  long totalTime = System.currentTimeMillis() - startTime;
                  if (totalTime > 1709745971222L) {
                     System.out.println(totalTime +
                                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                  }
                  return;
               } else {
                  AppLogger2.debug(waterfall.debugTag,
                                   waterfall.logTag +
                                   StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                  nextLoader = loader;
               }
            }
            // A null manager or an intercepted show leads to reportLoad instead. Otherwise a fresh
            // copy of the chosen loader is built from the waterfall's context, manager, session
            // store, placement and listener, attached and shown.
            if (waterfall.getManager() != null &&
                !waterfall.getManager().interceptShow(null, nextLoader)) {
               AdLoader newLoader = nextLoader.copyFor(
                       waterfall.context, waterfall.getManager(),
                       waterfall.sessionStore, waterfall.placementId,
                       waterfall.listener);
               newLoader.attach(waterfall);
               newLoader.show(activity, requestCode);
            } else {
               waterfall.reportLoad(nextLoader);
            }
         }
      } else if (waterfall.parent != null) {
         AppLogger2.info(waterfall.debugTag,
                         waterfall.logTag + StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
         waterfall.parent.showAd(activity, requestCode);
      } else {
         AppLogger2.info(waterfall.debugTag,
                         waterfall.logTag + StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
         // With no parent, the waterfall is marked unfilled and the listener gets 509 when the
         // manager reports the slot as filled, otherwise 500.
         waterfall.filled = false;
         boolean reportFailed = waterfall.getManager().isSlotFilled(waterfall.placementId);
         errorMessage = reportFailed ? StringDecryptor.decrypt(new byte[] {}, new byte[] {}) :
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
         int errorCode = reportFailed ? 509 : 500;
         AdEventListener eventListener = waterfall.listener;
         if (eventListener != null) {
            eventListener.onError(new StatusInfo(errorCode, errorMessage));
         }
      }
      long totalTime = System.currentTimeMillis() - startTime;
      if (totalTime > 1709745971222L) {
         System.out.println(totalTime + StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      }
   }

   @Override
   public boolean isReady() {
      long startTime = System.currentTimeMillis();
      // Checks the same queue head that loadAndShow would use, without showing it.
      AdLoader nextLoader = getNextLoader(true);
      if (nextLoader != null) {
         // Because && binds tighter than ||, this reads (not consumed and not destroyed and not
         // bidding) or (not failed and not expired). Example: a consumed bidding loader that is
         // neither failed nor expired still counts as ready through the second group.
         if (!nextLoader.isConsumed() && !nextLoader.isDestroyed() &&
             !nextLoader.isBidding() ||
             !nextLoader.isFailed() && !LoaderEntry2.isExpired(nextLoader)) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1709745971222L) {
               System.out.println(totalTime +
                                  StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            }
            return true;
         }
         // A stale head is swapped for pickFirstLoader's choice of the same bidding kind, and
         // readiness is checked again on the new head.
         AdLoader sourceLoader = pickFirstLoader(nextLoader.isBidding());
         if (sourceLoader != null) {
            AppLogger2.infoAndSave(this.debugTag,
                                   this.logTag +
                                   StringDecryptor.decrypt(new byte[] {}, new byte[] {}) +
                                   sourceLoader.getAdUnitId(), this.ready);
            this.trace.append(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            detachLoader(nextLoader);
            enqueueLoader(sourceLoader);
            // Each recursive pass detaches the current head first, so the next pass looks at the
            // swapped-in loader.
            boolean isReadyResult = isReady();
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1709745971222L) {
               System.out.println(totalTime +
                                  StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            }
            return isReadyResult;
         }
         long totalTime = System.currentTimeMillis() - startTime;
         if (totalTime > 1709745971222L) {
            System.out.println(totalTime + StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
         }
         return false;
      } else if (this.parent != null) {
         boolean isReadyResult = this.parent.isReady();
         long totalTime = System.currentTimeMillis() - startTime;
         if (totalTime > 1709745971222L) {
            System.out.println(totalTime + StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
         }
         return isReadyResult;
      } else {
         long totalTime = System.currentTimeMillis() - startTime;
         if (totalTime > 1709745971222L) {
            System.out.println(totalTime + StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
         }
         return false;
      }
   }

   @Override
   public void showAd(Activity activity, int requestCode) {
      long startTime = System.currentTimeMillis();
      // Delegates to the static path with this waterfall, so overrides and recursive calls share
      // one implementation.
      loadAndShow(this, activity, requestCode);
      long totalTime = System.currentTimeMillis() - startTime;
      if (totalTime > 1709745971222L) {
         System.out.println(totalTime + StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      }
   }
}
