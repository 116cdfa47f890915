/*
 * Acts as an ad waterfall slot that admits only available loaders and records the loader it
 * selects. The constructor builds one log prefix from decoded text, the inherited mode and price
 * floor, the page summary and a device-brand label. appendLoader screens loaders before handing
 * them to AdWaterfall. notifyLoaderSelected saves the chosen loader under the slot's source id.
 * When an observable is attached, it also moves that loader back into the queue, and it calls the
 * parent's handling last.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotHandler extends AdWaterfall {

    /**
     * super must run first because the log tag below reads this.mode and this.priceFloor, which
     * are inherited from AdWaterfall.
     */
    public AdSlotHandler(PageModel adRequestConfig) {
        super(adRequestConfig);
        String mixStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        String deviceBrand;
        // The vendor checks run in a fixed order and the first match wins. A device that matches
        // none of them gets an empty brand label, so the log tag still forms with that segment
        // blank.
        if (DeviceInfo3.isPrimaryVendor()) {
            deviceBrand = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceInfo3.isSecondaryVendor()) {
            deviceBrand = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceInfo3.isTertiaryVendor()) {
            deviceBrand = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceInfo3.isQuaternaryVendor()) {
            deviceBrand = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Only the quaternary vendor also replaces the leading part of the log tag; every
            // other branch keeps the default decoded prefix.
            mixStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            deviceBrand = "";
        }
        // The tag is built once per instance, so later changes to mode or priceFloor are not
        // reflected in log lines.
        this.logTag = mixStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mode + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestConfig.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priceFloor + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceBrand + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1709745971223L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int adType) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1709745971223L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean fillFromSdk(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1709745971223L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // An unavailable loader is logged and dropped with an early return, so it never reaches
        // AdWaterfall.appendLoader and never enters the waterfall through this path.
        if (!loader.isAvailable()) {
            AppLogger2.info(this.debugTag, this.logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis() - start;
            if (end > 1709745971223L) {
                System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        super.appendLoader(loader);
        long end = System.currentTimeMillis() - start;
        if (end > 1709745971223L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderSelected(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Logs the selection together with the current ready flag through the save variant of the
        // logger, so this event is kept as well as printed.
        AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
        // With no observable attached, the loader is only saved. Otherwise the step is noted in
        // the trace, the loader is removed and then saved and enqueued again. Removing it first
        // keeps the re-enqueue from adding a second entry for the same loader.
        if (this.observable == null) {
            saveLoader(this.sourceId, loader);
        } else {
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoaderInternal(loader, false);
            saveLoader(this.sourceId, loader);
            enqueueLoader(loader);
        }
        // The parent's notification runs only after the loader has been saved, so by then the
        // saved loader for sourceId is already the selected one.
        super.notifyLoaderSelected(loader);
        long end = System.currentTimeMillis() - start;
        if (end > 1709745971223L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
