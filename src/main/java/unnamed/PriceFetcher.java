/*
 * Supplies bid prices for source id 6. fetchPrice passes a loader's eCPM to AdRevenueTracker when
 * the loader's ad type is 5, and reports the BigDecimal it gets back to the callback as a string.
 * requestPrice does only timing and never calls its callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/**
 * 广告出价获取类
 */
public class PriceFetcher implements BidListener {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Override
    public int getSourceId() {
        long start = System.currentTimeMillis();
        try {
            return 6;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971298L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void fetchPrice(AdLoader loader, BidListener.BidPriceCallback callback) {
        long start = System.currentTimeMillis();
        // A null loader returns without calling the callback, so callers must not wait on it.
        if (loader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709745971298L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // For any other ad type, the callback is never invoked.
        if (loader.getAdType() == 5) {
            String adType = loader.getSourceType();
            // The callback fires whenever AdRevenueTracker calls the lambda, with the price it
            // supplies rather than the raw eCPM.
            AdRevenueTracker.getInstance().notifyRevenue(loader.getEcpm(), (BigDecimal bidPrice) -> {
                long callbackStart = System.currentTimeMillis();
                AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
                AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice.toString());
                // BigDecimal.toString can use exponent form; for example, new BigDecimal("1E+3")
                // yields "1E+3" rather than "1000".
                callback.onPriceResult(bidPrice.toString());
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1709745971298L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971298L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestPrice(BidListener.BidPriceCallback callback) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709745971298L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
