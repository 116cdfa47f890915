/*
 * Runs onLazyLoad once for a wrapped Fragment, but only after markPrepared has been called and
 * while the fragment's user-visible hint is true. onVisibilityChanged must be called whenever the
 * hint changes: it calls onVisibleReady or onHidden and then tries the load. Calling markPrepared
 * alone loads nothing, because the load waits for the next onVisibilityChanged with a true hint.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragmentBase {

    public Boolean prepared = false;
    private Boolean visible = false;
    /**
     * Cleared after the first load. Setting it back to true lets the next visible
     * onVisibilityChanged load again.
     */
    public Boolean needLoad = true;

    public abstract void onVisibleReady();

    public abstract void onHidden();

    public abstract void onLazyLoad();

    private Fragment fragment;

    public LazyFragmentBase(Fragment fragment) {
        this.fragment = fragment;
    }

    public void markPrepared() {
        long t0 = System.currentTimeMillis();
        prepared = true;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709745976682L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

    public void onVisibilityChanged() {
        long t1 = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            visible = true;
            // onVisibleReady runs on every visible change once prepared, whereas the load runs
            // only while needLoad holds.
            if (prepared) onVisibleReady();
            loadIfReady();
        } else {
            visible = false;
            onHidden();
        }
        long cost1 = System.currentTimeMillis() - t1;
        if (cost1 > 1709745976682L) {
            System.out.println(cost1 + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

    private void loadIfReady() {
        long t2 = System.currentTimeMillis();
        if (prepared && visible && needLoad ) {
            onLazyLoad();
            // Cleared only after onLazyLoad returns, so an exception thrown from it leaves
            // needLoad true and a later visible change retries.
            needLoad = false;
            long cost2 = System.currentTimeMillis() - t2;
            if (cost2 > 1709745976682L) {
                System.out.println(cost2 + StringDecoder.decode(
                        new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        long cost3 = System.currentTimeMillis() - t2;
        if (cost3 > 1709745976682L) {
            System.out.println(cost3 + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

    public void restoreVisibility() {
        long t3 = System.currentTimeMillis();
        // Re-applies a hint that is already true, and does nothing when the hint is false.
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long cost4 = System.currentTimeMillis() - t3;
        if (cost4 > 1709745976682L) {
            System.out.println(cost4 + StringDecoder.decode(
                    new byte[] {  }, new byte[] {  }));
        }
    }

}
