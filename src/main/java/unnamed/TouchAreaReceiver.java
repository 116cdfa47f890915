/*
 * One callback that hands over the web page's reported touch-area list.
 */
package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/**
 * 接收网页报来的、要交给下层视图的触摸区域
 */
public interface TouchAreaReceiver {

    void setTouchAreas(List<DisableTouchAreaBean> areas);
}
