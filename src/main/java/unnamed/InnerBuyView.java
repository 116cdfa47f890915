/*
 * Results pushed to the purchase page: a carousel with its center position, the goods list and the
 * order outcome.
 */
package unnamed;

import java.util.List;

/**
 * 会员购买页：商品、轮播短剧与下单结果
 */
public interface InnerBuyView {

    void carouselDramasCallback(List<DramaInfo> dramaItemList, int centerPosition);

    void goodsListCallback(List<UserInfo2.MemberInfo.MemberGoods> goodsList);

    void orderWithCommodityCallback(boolean success, String value);
}
