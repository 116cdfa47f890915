/*
 * Runs the splash position's ad loader on top of PositionAdLoader. It always asks to load, always
 * reports itself not ready, shows nothing and declines SDK fill, so its real work is in handling
 * loaders. appendLoader passes only appendable loaders on to the parent. notifyLoaderSelected
 * stores the chosen loader before the parent hears of it. Each method also times itself and prints
 * the elapsed milliseconds only above a fixed threshold, and that print never alters a return
 * value.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSplashLoader extends PositionAdLoader {
    public AdSplashLoader(PageModel pageModel, PositionConfigBean positionConfigBean) {
        super(pageModel, positionConfigBean);
        // The log prefix joins the parent's category, the page summary and mode, so log lines from
        // this loader show which page and mode it serves.
        this.logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + super.category + StringDecoder.decode(new byte[]{},
                new byte[]{}) + pageModel.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true on every call, without checking config or state.
     */
    @Override
    public boolean shouldLoad() {
        long startTime = System.currentTimeMillis();
        // Elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971217L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns false on every call, so a caller that checks readiness before showing will not show
     * from this loader.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971217L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    /**
     * The activity and position are ignored, and only the timing check runs.
     */
    @Override
    public void showAd(Activity activity, int position) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971217L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false without touching the given loader.
     */
    @Override
    public boolean fillFromSdk(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971217L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A non-appendable loader is logged with its string form and dropped. The early return
        // keeps it from ever reaching super.appendLoader.
        if (!loader.isAppendable()) {
            Logger2.info(debugTag, this.logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971217L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        super.appendLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971217L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderSelected(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The ready flag is logged and saved before the selection changes any state.
        Logger2.infoAndSave(debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);

        // With no observable, the loader is only saved under sourceId. With one, the trace is
        // extended and the loader is removed (passing false), then saved and enqueued, in that
        // order.
        if (this.observable == null) {
            saveLoader(sourceId, loader);
        } else {
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoaderInternal(loader, false);
            saveLoader(sourceId, loader);
            enqueueLoader(loader);
        }
        // The parent is notified last, after the loader has been stored.
        super.notifyLoaderSelected(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971217L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
