/*
 * The fields are final, but the padding array is kept as given, so edits the caller makes later
 * show through here.
 */
package unnamed;

import android.view.View;

/**
 * 引导蒙层露出的目标视图，以及四边（左、上、右、下）外扩的距离
 */
public class GuideHolder {

    public final View targetView;
    public final int[] padding;

    public GuideHolder(View targetView, int[] padding) {
        this.targetView = targetView;
        this.padding = padding;
    }
}
