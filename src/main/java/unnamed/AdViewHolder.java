/*
 * Connects a ViewGroup to an ad loader and keeps the view the loader puts into it. The constructor
 * wraps the container in a ViewState, finds its Activity and builds an AdPositionLoader2. Its
 * callbacks do three things: onAdLoaded asks the loader to load into that Activity, onAdPreloaded
 * stores the container's newest child as the ad view, and onAdClosed passes the UrlHolder to the
 * dismiss listener. Callers use refresh to show the stored view or to retry loading, and release
 * to drop the loader and every reference.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class AdViewHolder {

    /**
     * refresh allows a retry while retryCount is at most this value. Counting up from 0,
     * restartLoading runs for counts 0 through 5, which is six times; at count 6 the check 6 > 5
     * stops further retries.
     */
    private static final int MAX_RETRIES = 5;
    private AdPositionLoader2 adLoader;
    private View adView;
    private ContentBaiduInfoItemXmView.ItemDismissListener listener;
    /**
     * Only refresh changes this counter, by adding one, and nothing in this class sets it back.
     */
    private int retryCount;

    public AdViewHolder(ViewGroup viewGroup, UrlHolder urlHolder) {
        ViewState viewGroupAdWrapper = new ViewState();
        viewGroupAdWrapper.setContainer(viewGroup);
        Activity activity = ActivityUtils.getActivityByContext(viewGroup.getContext());
        // Without an Activity no loader is built and no callbacks are bound. adLoader stays null
        // and getAdView returns null.
        if (activity == null) {
            return;
        }
        adLoader = new AdPositionLoader2(activity, new TextHolder(urlHolder.getUrl()), viewGroupAdWrapper);
        adLoader.bindListener(new AdEventAdapter() {

            @Override
            public void onAdPreloaded() {
                // Each method here saves a start time and, before it returns, prints the elapsed
                // milliseconds with a decoded message when they are above a fixed threshold. The
                // work of the method sits between those two steps.
                long l = System.currentTimeMillis();

                // release sets adLoader to null, so a callback that arrives after teardown does
                // nothing.
                if (adLoader == null) {
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1709745971750L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                ViewState adWrapper = adLoader.getAdCallback();
                ViewGroup container = adWrapper == null ? null : adWrapper.getContainer();
                if (container != null) {
                    // Takes the last child because it expects the loader to have added the ad view
                    // at the end of the container. An empty container gives index -1, and
                    // getChildAt then returns null.
                    adView = container.getChildAt(container.getChildCount() - 1);
                }
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1709745971750L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long l = System.currentTimeMillis();

                if (adLoader != null) {
                    // activity is the one resolved in the constructor and captured by this
                    // anonymous class.
                    adLoader.loadAd(activity);
                }
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1709745971750L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long l = System.currentTimeMillis();

                // The listener is null until setListener is called and again after release, so a
                // close event can pass without notifying anyone.
                if (listener != null) {
                    listener.onItemDismissed(urlHolder);
                }
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1709745971750L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Calls postInitTask on the loader before dropping it, then clears the view and listener so
     * that pending callbacks reach only null checks.
     */
    public void release() {
        long l = System.currentTimeMillis();

        if (adLoader != null) {
            adLoader.postInitTask();
            adLoader = null;
        }
        adView = null;
        listener = null;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(ContentBaiduInfoItemXmView.ItemDismissListener listener) {
        long l = System.currentTimeMillis();

        this.listener = listener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getAdView() {
        long l = System.currentTimeMillis();

        View adView = this.adView;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    public void refresh() {
        long l = System.currentTimeMillis();

        // A stored view is shown again with no new load. Only when no view has been stored yet
        // does the loader restart, within the retry limit.
        if (adView == null) {
            if (retryCount > MAX_RETRIES) {
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1709745971751L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            retryCount++;
            adLoader.restartLoading();
        } else {
            ViewUtils2.show(adView);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1709745971751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
