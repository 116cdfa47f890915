package unnamed;

import android.widget.TextView;

/**
 * A native ad view that the ad's data is bound into and that pages between ad pictures.
 */
public interface BannerViewContract extends AdView2 {

    default void initViews() {
    }

    default TextView getTitleView2() {
        return getTitleView();
    }

    default void onStateChanged(int state) {
    }

    default void onPageSelected(int position) {
        onStateChanged(position);
    }
}
