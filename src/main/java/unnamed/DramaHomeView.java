/*
 * Result callbacks for the home page; only balanceInfoCallback must be implemented, the rest
 * default to doing nothing, so a view overrides just those it uses.
 */
package unnamed;

import java.util.List;

/**
 * 首页：剧单、余额、最近观看与用户信息的结果回调
 */
public interface DramaHomeView {

    void balanceInfoCallback(UserInfo2.BalanceInfo balanceInfo);

    default void allDramaListByHeatTypeCallback(List<DramaItem> dramaTypeList) {
    }

    default void dramaListHistoryCallback(List<DramaInfo> dramaList) {
    }

    default void userBindInfoCallback(String userIconUrl) {
    }

    default void userLevelCallback(int userLevel) {
    }

    default void userModeCallback(String userMode) {
    }
}
