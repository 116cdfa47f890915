/*
 * Extends ImageLoaderView so that a RatioLayout container takes on the holder's ratio before the
 * inherited display runs.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioAdViewHolder extends ImageLoaderView {

    public RatioAdViewHolder(RatioLayout container) {
        super(container);
    }

    @Override
    public void display(NativeAdData<?> contentData) {
        long current = System.currentTimeMillis();
        // Both checks must pass: a ratio of 0 or below, or a container of another type, leaves the
        // layout as it is, and display then runs as in the base class.
        if (ratio > 0 && container instanceof RatioLayout) {
            RatioLayout layout = (RatioLayout) container;
            layout.setRatio(ratio);
        }
        super.display(contentData);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971374L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
