/*
 * Web container callback for back-key handling and for changed touch-disabled areas.
 */
package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/**
 * 网页容器的回调：返回键是否由网页处理，以及触摸区域变化
 */
public interface QuanWebCallback {

    void enableOnBackPressed(boolean enable);

    void onTouchAreasChanged(List<DisableTouchAreaBean> areas);
}
