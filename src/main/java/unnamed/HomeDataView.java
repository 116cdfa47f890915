/*
 * Lets callers switch the home page's loading state and read where its drama list starts.
 */
package unnamed;

/**
 * 首页数据区：加载状态与剧单顶部位置
 */
public interface HomeDataView {

    void showLoading();

    void hideLoading();

    int getDramaDataTop();
}
