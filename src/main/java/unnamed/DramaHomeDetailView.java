/*
 * Callback receiving dramas grouped into categories, one DramaItem per category.
 */
package unnamed;

import java.util.List;

public interface DramaHomeDetailView {

    void allDramaListByHeatTypeCallback(List<DramaItem> dramaList);
}
