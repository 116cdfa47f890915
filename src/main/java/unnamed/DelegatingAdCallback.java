/*
 * Wraps a BannerViewContract and forwards the title-view lookup and state changes to it, timing
 * each call and printing only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.widget.TextView;

public class DelegatingAdCallback extends AdViewWrapper implements BannerViewContract {
    /**
     * The same object is also handed to AdViewWrapper through super, so both layers act on one
     * delegate.
     */
    public final BannerViewContract delegate;
    public DelegatingAdCallback(BannerViewContract delegate) {
        super(delegate);
        this.delegate = delegate;
    }


    @Override
    public TextView getTitleView2() {
        long l = System.currentTimeMillis();
        TextView titleView2 = delegate.getTitleView2();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745970953L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
        return titleView2;
    }

    @Override
    public void onStateChanged(int state) {
        long l = System.currentTimeMillis();

        delegate.onStateChanged(state);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745970954L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
    }
}
