/*
 * Drives the load cycle for one AdLoadManager by changing its shared flags and choosing between
 * two follow-up calls. Every path that starts loading branches on controller.sdkEnabled: when it
 * is set the code calls postInit, otherwise it calls scheduleSelectAndLoad. createLoadTask hands
 * out a Runnable that runs runLoad later. stopLoad and checkFinished fall back to restartLoad when
 * the chain is cleared or empty. cancelLoad acts only once, guarded by loadCompleted.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask implements LoadStrategy {

    /**
     * Shared manager whose public fields this strategy reads and writes directly; it is not
     * null-checked, so a null passed to the constructor fails in any method that touches it.
     */
    private final AdLoadManager controller;

    public AdLoadTask(AdLoadManager controller) {
        this.controller = controller;
    }

    @Override
    public void onIdle() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709745971230L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restartLoad() {
        long t0 = System.currentTimeMillis();
        // filled is reset to false first; a later runLoad sets it again from the loader lookup.
        controller.filled = false;
        if (controller.sdkEnabled) {
            controller.postInit();
        } else {
            controller.scheduleSelectAndLoad();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709745971230L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void stopLoad() {
        long t0 = System.currentTimeMillis();
        // The chain is cleared before restartLoad, so the restart begins from an empty chain.
        controller.clearChain(true);
        restartLoad();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709745971230L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable createLoadTask() {
        long t0 = System.currentTimeMillis();
        // The lambda defers runLoad until the caller runs it; nothing is loaded here.
        Runnable r = () -> runLoad();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709745971230L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    private void runLoad() {
        long t0 = System.currentTimeMillis();
        controller.preloadEnabled = true;
        AppLogger2.infoAndSave(controller.debugTag, controller.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.placementId, controller.ready);
        if (controller.sdkEnabled) {
            AdLoader adLoader = controller.findBestLoader();
            // filled records whether findBestLoader returned a loader, and postInit runs either
            // way, even when it returned null.
            controller.filled = adLoader != null;
            controller.postInit();
        } else {
            // On the non-SDK path, fill is judged by hasAvailableLoader instead of by a concrete
            // loader.
            controller.filled = controller.hasAvailableLoader();
            controller.scheduleSelectAndLoad();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709745971230L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkFinished() {
        long t0 = System.currentTimeMillis();
        // When a next layer exists it is reset; when none is left, noFill and bidDisabled are both
        // set.
        AdLoaderGroup nextChainResult = controller.nextLayer;
        if (nextChainResult != null) {
            nextChainResult.onReset();
        } else {
            controller.noFill = true;
            controller.bidDisabled = true;
        }
        // Returns false after restarting when the chain is empty, and true while entries remain.
        if (controller.isChainEmpty()) {
            restartLoad();
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1709745971230L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1709745971230L) {
            System.out.println((t2 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void cancelLoad() {
        long t0 = System.currentTimeMillis();
        // loadCompleted is set before postInit, so repeated calls, or calls after the manager is
        // closed, do nothing.
        if (!controller.loadCompleted && !controller.isClosed()) {
            controller.loadCompleted = true;
            AppLogger2.debug(controller.debugTag, controller.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            controller.postInit();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709745971230L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
