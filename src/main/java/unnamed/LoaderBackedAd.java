/*
 * Ad position whose readiness is decided by the loader at the head of its queue, with showing
 * handed to WaterfallAdLoader.loadAndShow. isReady checks the head loader. When the head is no
 * longer usable, isReady takes the first candidate from pickFirstLoader, detaches the old head,
 * enqueues the replacement and checks again. With no head loader, readiness falls back to the
 * parent position if one exists. shouldLoad returns false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位，其就绪判断与展示由 AdLoader 队列驱动
 */
public class LoaderBackedAd extends AdPosition {

    public LoaderBackedAd(PageModel page, PositionConfigBean bean) {
        super(page, bean);
        // logTag combines decoded text pieces with the category and mode fields and the page
        // summary; isReady uses it as the prefix of its log line.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + category + StringDecoder.decode(new byte[]{}, new byte[]{})
                + page.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean shouldLoad() {
        long enterTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - enterTime;
        if (duration > 1709745971217L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so any caller that consults shouldLoad never asks this position to load.
        return false;
    }

    @Override
    public boolean isReady() {
        long enterTime = System.currentTimeMillis();

        // Null means the queue has no head, which sends control to the parent check below.
        AdLoader headLoader = getNextLoader(true);
        boolean ready = false;
        // Because && binds tighter than ||, the head is ready when it is non-primary and neither
        // loaded nor failed, or when it is not showing and LoaderEntry2.isExpired is false; e.g. a
        // loaded, unexpired loader that is not showing counts as ready.
        if (headLoader != null) {
            // 队首加载器仍可用时直接视为就绪，否则换入下一个加载器后重新判断
            if (!headLoader.isLoaded() && !headLoader.isFailed() && !headLoader.isPrimary() ||
                    !headLoader.isShowing() && !LoaderEntry2.isExpired(headLoader)) {
                ready = true;
                long duration = System.currentTimeMillis() - enterTime;
                if (duration > 1709745971217L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ready;
            }
            // The head's isPrimary value is passed to pickFirstLoader; a null result means no
            // replacement, and the method returns false.
            AdLoader resumeLoader = pickFirstLoader(headLoader.isPrimary());
            if (resumeLoader != null) {
                Logger2.infoAndSave(debugTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + resumeLoader.getSourceKey(), ready);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The stale head is detached before the replacement is enqueued, so the recursive
                // call starts again from getNextLoader(true) with the swap already made.
                detachLoader(headLoader);

                enqueueLoader(resumeLoader);
                // Recursion repeats the swap while replacements keep being found; it stops once a
                // head passes the check, the queue has no head, or pickFirstLoader returns null.
                ready = isReady();

                long duration = System.currentTimeMillis() - enterTime;
                if (duration > 1709745971217L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ready;
            }

            long duration = System.currentTimeMillis() - enterTime;
            if (duration > 1709745971217L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // With no head loader, readiness is delegated to the parent position; without a parent the
        // result is false.
        if (this.parent != null) {
            ready = this.parent.isReady();
            long duration = System.currentTimeMillis() - enterTime;
            if (duration > 1709745971217L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }

        ready = false;
        long duration = System.currentTimeMillis() - enterTime;
        if (duration > 1709745971217L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void showAd(Activity activity, int mode) {
        long enterTime = System.currentTimeMillis();
        // The mode parameter hides the field of the same name used for logTag, so the value passed
        // in here, not the field, goes to loadAndShow.
        WaterfallAdLoader.loadAndShow(this, activity, mode);
        long duration = System.currentTimeMillis() - enterTime;
        if (duration > 1709745971217L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
