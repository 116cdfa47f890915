/*
 * Answers bid price requests for ad loaders. requestBidPrice asks AdRevenueTracker for a price
 * based on the loader's eCPM and passes the price string to the caller's callback, but it does
 * this only for ad types 6 and 4. For a null loader or any other type it returns without calling
 * the callback. onBidFinished does nothing with its argument, and getBidPriority returns a fixed
 * value.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BidPriceHandler implements BidListener {

    /**
     * Tag for the two debug log lines written inside the price callback.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onBidFinished(BidListener.BidPriceCallback bidPriceCallback) {
        long currentTime = System.currentTimeMillis();
        long timeSpent = System.currentTimeMillis() - currentTime;
        if (timeSpent > 1709745971299L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBidPrice(AdLoader adLoader, BidListener.BidPriceCallback bidPriceCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader returns at once and the callback is never called, so the caller gets no
        // price.
        if (adLoader == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1709745971299L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int adNetworkType = adLoader.getAdType();
        // 仅这两种类型需要异步获取出价
        if (adNetworkType == 6 || adNetworkType == 4) {
            AdRevenueTracker mgr = AdRevenueTracker.getInstance();
            // The callback runs whenever the tracker calls this lambda, which may be after
            // requestBidPrice has returned. It logs the position id and the price, then hands over
            // price.toString().
            mgr.notifyRevenue(adLoader.getEcpm(), price -> {
                long currentTimeCallback = System.currentTimeMillis();
                String posName = adLoader.getPositionId();
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posName);
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price.toString());
                bidPriceCallback.onBidPrice(price.toString());
                long timeSpentCallback = System.currentTimeMillis() - currentTimeCallback;
                if (timeSpentCallback > 1709745971299L) {
                    System.out.println(timeSpentCallback + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1709745971299L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getBidPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed priority of 7, the same for every call.
        int priority = 7;
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1709745971299L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }
}
