/*
 * Abstract ad loader that takes part in a price auction. initBid stores the source id, bid price
 * and notify URLs, sets the bid eCPM, marks the loader as bidding and stamps the report's bid
 * start time, then calls onBidInit. When the auction settles, onBidWin or onBidLoss runs only if
 * isBidValid() holds. It swaps bid state flags 4 and 8, remembers the other loader, computes a
 * price scaled by 100, and calls the subclass's reportWin or reportLoss. If a notify URL was
 * given, it then reports with a win or loss flag.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 参加竞价的广告加载器
 */
public abstract class BidAdLoader extends AdLoader {

    /**
     * Set true on a valid win and false on a valid loss; false until either happens.
     */
    @Deprecated
    public boolean won;
    /**
     * Price given to initBid, also passed to setBidEcpm.
     */
    public Double bidPrice;
    public String sourceId;
    /**
     * Prices scaled by 100, set by onBidWin and onBidLoss; each stays 0 until its event occurs.
     */
    public int winPrice;
    public int lossPrice;
    /**
     * From initBid; a null or empty URL skips the flagged report in the matching win or loss
     * handler.
     */
    public String winNotifyUrl;
    public String lossNotifyUrl;
    public AdLoader parentLoader;

    /**
     * Loader passed to onBidWin; computeWinPrice caps the price against its eCPM.
     */
    public AdLoader winnerLoader;
    /**
     * Loader passed to onBidLoss; its eCPM sets lossPrice.
     */
    public AdLoader loserLoader;

    public BidAdLoader(final Context context, final BaseAdLoader2 baseLoader, final PositionConfigBean.PositionConfigItem
            positionConfigItem, final AdListener adListener, final ViewState viewState, String userId) {
        super(context, baseLoader, positionConfigItem, adListener, viewState, userId);
    }


    /**
     * Logs the source key and position id, then runs prepareLoad before the subclass's
     * onLoadComplete.
     */
    public void runLoadFlow() {
        long methodStartTimeMillis = System.currentTimeMillis();
        Logger.logDebugTag(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + getAdSource().getSdkKey()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + adPositionId
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        prepareLoad();
        onLoadComplete();
        long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodCost > 1709745971197L) {
            System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the lower of this loader's eCPM minus a random 0.01 to 0.05 step and the winner's eCPM
     * (or this loader's own, if no winner is set) plus the configured minimum price. It scales
     * that by 100, drops the fraction and clamps it to at least 0. The random factor is floor(1 +
     * [0,1) * 5), an integer from 1 to 5. For example, a result of 9.97 becomes 997, and a
     * negative result becomes 0.
     */
    public int computeWinPrice() {
        long methodStartTimeMillis = System.currentTimeMillis();
        BigDecimal minPrice = PositionConfigManager.getInstance().getMinPrice();
        double random = Math.floor(1 + Math.random() * 5);
        double minBidPrice = Math.min(getEcpm() - random * 0.01, (winnerLoader != null ?
                winnerLoader.getEcpm() : getEcpm()) + minPrice.doubleValue());
        int ret = Math.max(0, BigDecimal.valueOf(minBidPrice).multiply(BigDecimal.valueOf(100l)).intValue());
        long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodCost > 1709745971197L) {
            System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Always true for this class and any subclass that does not override it.
     */
    @Override
    public boolean isBidding() {
        long methodStartTimeMillis = System.currentTimeMillis();
        long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodCost > 1709745971197L) {
            System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;

    }

    /**
     * Always true for this class and any subclass that does not override it.
     */
    @Override
    public boolean supportsBidNotice() {
        long methodStartTimeMillis = System.currentTimeMillis();
        long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodCost > 1709745971197L) {
            System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;

    }

    /**
     * Calls the parent handler first, then applies win state only when the bid is still valid; an
     * invalid bid leaves all fields unchanged.
     */
    @Override
    public void onBidWin(final AdLoader adLoader) {
        long methodStartTimeMillis = System.currentTimeMillis();
        super.onBidWin(adLoader);
        if (isBidValid()) {
            won = true;
            // Flags 4 and 8 are kept mutually exclusive: a win sets 4 and clears 8.
            addBidState(4);
            removeBidState(8);
            // Must be set before computeWinPrice, which reads winnerLoader's eCPM.
            winnerLoader = adLoader;
            winPrice = computeWinPrice();
            Logger.logDebugTag(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + getAdSource().getSdkKey()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + winPrice
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            // The subclass reports the win after winPrice is computed, so it can read the final
            // value.
            reportWin();
            Logger.logDebugTag(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + getAdSource().getSdkKey()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + adPositionId
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + winPrice);
            // 回调竞价胜利
            if (!TextUtils.isEmpty(winNotifyUrl)) {
                // Flag true marks this report as a win, carrying the computed winPrice.
                ReportBuilder.reportWithFlag(getReport(), true, winPrice);
            }
        }
        long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodCost > 1709745971197L) {
            System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告竞价胜利
     */
    public abstract void reportWin();


    /**
     * 初始化竞价信息
     */
    public void initBid(String sourceId, Double price, String winNotifyUrl, String lossNotifyUrl) {
        long methodStartTimeMillis = System.currentTimeMillis();
        this.sourceId = sourceId;
        this.bidPrice = price;
        this.winNotifyUrl = winNotifyUrl;
        this.lossNotifyUrl = lossNotifyUrl;
        // Price and bidding mark are applied before onBidInit, so the hook sees them in place.
        setBidEcpm(price);
        markBidding();
        // uptimeMillis is monotonic, so wall-clock changes do not shift the recorded start.
        getReport().setBidStartTime(SystemClock.uptimeMillis());
        Logger.logDebugTag(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + getAdSource().getSdkKey()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + adPositionId
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + bidPrice);
        onBidInit();
        long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodCost > 1709745971197L) {
            System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the configured maximum price, truncates to a whole number and then scales by 100, so
     * the result is always a multiple of 100. For example, 3.75 plus 0.5 gives 4.25, which becomes
     * 4 and then 400.
     */
    public int computeLossPrice(double lossWinNoticePrice) {
        long methodStartTimeMillis = System.currentTimeMillis();
        //向下取整
        BigDecimal adjustPrice = PositionConfigManager.getInstance().getMaxPrice();
        int ret = BigDecimal.valueOf(lossWinNoticePrice).add(adjustPrice).setScale(0, RoundingMode.DOWN).multiply(BigDecimal
                .valueOf(100l)).intValue();
        long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodCost > 1709745971197L) {
            System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void onBidLoss(final AdLoader adLoader) {
        long methodStartTimeMillis = System.currentTimeMillis();
        // The parent handler runs first; loss state is applied only when the bid is still valid.
        super.onBidLoss(adLoader);
        if (isBidValid()) {
            // 竞价失败
            won = false;
            // A loss sets flag 8 and clears 4, the reverse of onBidWin.
            addBidState(8);
            removeBidState(4);
            loserLoader = adLoader;
            // The price comes from the eCPM of the loader passed in, not from this loader's own.
            lossPrice = computeLossPrice(adLoader.getEcpm());
            Logger.logDebugTag(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + loserLoader.getEcpm()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + lossPrice
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.logDebugTag(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + getAdSource().getSdkKey()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + lossPrice
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            reportLoss();
            Logger.logDebugTag(TAG, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + getAdSource().getSdkKey()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + adPositionId
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + lossPrice);
            // notifyBidFail runs only when the position config is not disabled.
            if (!PositionConfigManager.getInstance().isDisabled()) {
                notifyBidFail(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(lossNotifyUrl)) {
                //回调竞价失败
                ReportBuilder.reportWithFlag(getReport(), false, lossPrice);
            }
        }
        long methodCost = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodCost > 1709745971197L) {
            System.out.println(methodCost + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告竞价失败
     */
    public abstract void reportLoss();

    /**
     * 加载结束
     */
    public abstract void onLoadComplete();
}
