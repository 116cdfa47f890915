/*
 * Subclasses BoundedLoaderPool and keeps a channel name fixed at construction. The loader
 * operations (adding, removing, resizing and counting) delegate straight to the superclass, so
 * capacity and membership rules all live there. Any boolean or size the superclass returns passes
 * through unchanged. getChannelName is the only override that does not call the superclass; it
 * returns the stored name.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 在父类方法外加耗时打印。
 */
public class TimedChannelAd extends BoundedLoaderPool {

    /**
     * Set once by the constructor without a null check; getChannelName returns it as given.
     */
    private final String channelName;

    public TimedChannelAd(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        final String result = channelName;
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        // Uses a threshold constant different from CsjNativeAd's; a print happens only when the
        // measured span exceeds it.
        final long expectSpendTime = 1709745971263L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }

        return result;
    }

    @Override
    public void removeLoader(AdLoader adLoader, boolean passive) {
        long startTime = System.currentTimeMillis();
        // How removal works, including what passive changes, is decided entirely by
        // BoundedLoaderPool; timing starts before that call and ends after it.
        super.removeLoader(adLoader, passive);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971263L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    @Override
    public void setMaxSize(int maxSize) {
        long startTime = System.currentTimeMillis();
        // The new limit is not range-checked here, so zero or negative values reach the superclass
        // as given.
        super.setMaxSize(maxSize);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971263L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    @Override
    public int getSize() {
        long startTime = System.currentTimeMillis();
        // The count comes straight from the superclass; this layer keeps no loaders of its own.
        int result = super.getSize();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971263L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }

        return result;
    }

    @Override
    public boolean addLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The superclass's accept-or-reject result is returned unchanged; this layer adds no
        // rejection of its own.
        boolean result = super.addLoader(adLoader);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        final long expectSpendTime = 1709745971263L;
        if (spendTime > expectSpendTime) {
            System.out.println(spendTime +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }

        return result;
    }

}
