/*
 * Detaches a view from its ViewGroup parent; a null view or any other parent is ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class WebViewDetacher {

    // 把网页视图从当前父布局上取下，以便挂到别的页面
    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
