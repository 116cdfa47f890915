package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A tracker of ad prices and revenue: it hears each shown loader and reports the running price to a
 * {@link BidPriceCallback}.
 */
public interface BidListener {

    default int getTypeId() {
        return 0;
    }

    default int getBidPriority() {
        return getTypeId();
    }

    default int getRecordLimit() {
        return getTypeId();
    }

    default int getSourceId() {
        return getTypeId();
    }

    default void reportEcpm(BidPriceCallback callback) {
    }

    default void onBidFinished(BidPriceCallback callback) {
        reportEcpm(callback);
    }

    default void queryRevenue(BidPriceCallback callback) {
        reportEcpm(callback);
    }

    default void requestPrice(BidPriceCallback callback) {
        reportEcpm(callback);
    }

    default void trackLoader(AdLoader loader, BidPriceCallback callback) {
    }

    default void requestBidPrice(AdLoader loader, BidPriceCallback callback) {
        trackLoader(loader, callback);
    }

    default void recordLoaderRevenue(AdLoader loader, BidPriceCallback callback) {
        trackLoader(loader, callback);
    }

    default void fetchPrice(AdLoader loader, BidPriceCallback callback) {
        trackLoader(loader, callback);
    }

    /** Hears a price as text: the bid price, the running average revenue per user, or a fetched price. */
    interface BidPriceCallback {

        void onBidPrice(String price);

        default void onArpuUpdated(String arpu) {
            onBidPrice(arpu);
        }

        default void onPriceResult(String price) {
            onBidPrice(price);
        }
    }
}
