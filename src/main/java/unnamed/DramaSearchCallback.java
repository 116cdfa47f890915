/*
 * Results a search page receives: drama lists for recommendations, suggestions and results, plus
 * past search terms as strings.
 */
package unnamed;

import java.util.List;

/**
 * 搜索页：推荐、联想、结果与搜索记录
 */
public interface DramaSearchCallback {

    void allSeeDramaListCallback(List<DramaInfo> list);

    void guestYouLikeDramaListCallback(List<DramaInfo> list);

    void searchDramaResultCallback(List<DramaInfo> list);

    void searchDramaTipCallback(List<DramaInfo> list);

    void searchRecordListCallback(List<String> list);
}
