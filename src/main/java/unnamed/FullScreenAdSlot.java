/*
 * A full-screen ad slot that reports readiness from its queue of ad loaders and falls back to a
 * parent slot. isReady inspects the next loader, and when a cached, reusable or bidding loader has
 * been consumed or has expired, it swaps in the loader returned by pickFirstLoader and checks
 * again recursively. showAd hands the whole slot to WaterfallAdLoader.loadAndShow. shouldLoad
 * returns false on every call.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 对应一个广告位的广告加载器
 */
public class FullScreenAdSlot extends PositionAdLoader {

    public FullScreenAdSlot(PageModel page, PositionConfigBean bean) {
        super(page, bean);
        // logTag combines category, page summary and mode, and prefixes the log line written when
        // isReady swaps loaders.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + category + StringDecoder.decode(new byte[]{}, new byte[]{}) + page.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean shouldLoad() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = currentTimeMillis;
        try {
            return false;
        } finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            final long n2 = currentTimeMillis2;
            if (n2 - n > 1709745971217L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isReady() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = currentTimeMillis;
        try {
            final AdLoader nextLoader = this.getNextLoader(true);
            Label_0106:
            {
                if (nextLoader == null) {
                    break Label_0106;
                }
                // A loader that is neither cached, reusable nor bidding leaves the labeled block,
                // and because it is non-null isReady then returns true.
                if (!nextLoader.isCached() && !nextLoader.isReusable() && !nextLoader.isBidding()) {
                    break Label_0106;
                }
                // A cached, reusable or bidding loader that is neither consumed nor expired also
                // leaves the block and reports ready; only consumed or expired ones reach the
                // replacement branch.
                if (!nextLoader.isConsumed()) {
                    if (!LoaderEntry2.isExpired(nextLoader)) {
                        break Label_0106;
                    }
                }
                // 当前加载器不可用时，换用同平台的另一个加载器再判断
                final AdLoader loderByOriginName = this.pickFirstLoader(nextLoader.isBidding());
                if (loderByOriginName != null) {
                    AppLogger2.infoAndSave(this.debugTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loderByOriginName.getPositionId(), this.ready);
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old loader is detached and the replacement is enqueued before recursing,
                    // so the recursive call sees the replacement as the next loader. Recursion
                    // continues for as long as each new loader turns out to be consumed or expired
                    // and another replacement is found.
                    this.detachLoader(nextLoader);
                    this.enqueueLoader(loderByOriginName);
                    return this.isReady();
                }
                // With no replacement the slot reports not ready, and the parent is not consulted.
                return false;
            }
            if (nextLoader != null) {
                return true;
            }
            // The parent is consulted only when the queue yields no next loader at all.
            if (this.parent != null) {
                return this.parent.isReady();
            }
            return false;
        } finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            final long n2 = currentTimeMillis2;
            if (n2 - n > 1709745971217L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(final Activity activity, final int n) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n2 = currentTimeMillis;
        try {
            // Showing is fully delegated, and the activity and the int argument are passed through
            // unchanged.
            WaterfallAdLoader.loadAndShow(this, activity, n);
        } finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            final long n3 = currentTimeMillis2;
            if (n3 - n2 > 1709745971217L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
