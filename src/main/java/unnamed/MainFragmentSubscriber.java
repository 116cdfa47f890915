/*
 * Event for the new-user guide on the main page, carrying the view to reveal and how far to extend
 * the reveal around it.
 */
package unnamed;

import android.view.View;

/**
 * 主页新用户引导事件：要露出的目标视图与外扩距离
 */
public class MainFragmentSubscriber {

    public final View targetView;
    public final int padding;

    public MainFragmentSubscriber(View targetView, int padding) {
        this.targetView = targetView;
        this.padding = padding;
    }
}
