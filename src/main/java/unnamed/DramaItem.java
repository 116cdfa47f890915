/*
 * A drama category: numeric type, its name, and its dramas; getTitle and getName both return
 * typeName.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个剧单分类及其短剧
 */
public class DramaItem {

    public int type;
    public String typeName;
    /**
     * Starts empty rather than null, and getDramas returns this same list, not a copy.
     */
    public List<DramaInfo> dramaInfos = new ArrayList<>();

    public List<DramaInfo> getDramas() {
        return dramaInfos;
    }

    public String getTitle() {
        return typeName;
    }

    public String getName() {
        return typeName;
    }
}
