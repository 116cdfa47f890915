package unnamed;

/**
 * The prices that a bidding round gives a position's loaders ({@link AdLoaderGroup#applyBidResults}).
 */
public final class AdDataHolder {

    private AdDataHolder() {
    }

    /** A source's bid, or null when it is below the position's floor price. */
    public static AdRequestInfo createRequestInfo(int priceFloor, String bidId, int slotIndex, double price, String key) {
        if (priceFloor > 0 && price < priceFloor) {
            return null;
        }
        AdRequestInfo info = new AdRequestInfo();
        info.bidId = bidId;
        info.slotIndex = slotIndex;
        info.price = price;
        info.key = key;
        return info;
    }

    /** One source's result of a bidding round: its price and the round's best and mean prices. */
    public static final class AdRequestInfo {
        public String bidId;
        public int slotIndex;
        public double price;
        public String key;
        public double minRange;
        public double maxRange;
        public String alias;
        public String label;

        public static AdRequestInfo create(String bidId, double bestPrice, double meanPrice, String winner) {
            AdRequestInfo info = new AdRequestInfo();
            info.bidId = bidId;
            info.minRange = bestPrice;
            info.maxRange = meanPrice;
            info.alias = winner;
            return info;
        }

        public String toDescription() {
            return bidId + ":" + key + "=" + price + " [" + minRange + ", " + maxRange + "] " + alias;
        }
    }
}
