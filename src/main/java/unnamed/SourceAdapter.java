/*
 * A BaseAdLoader2 subclass identified by the name given to its constructor, which getSdkKey
 * returns; AdIntervalGate uses a source's SDK key as the placement id when looking up intervals.
 * isAvailableFor and isCompatible return false for every argument, and doLoad only times itself.
 */
package unnamed;

import android.content.Context;

/**
 * 广告SDK适配器
 */
public class SourceAdapter extends BaseAdLoader2 {

    /**
     * Set only in the constructor and returned unchanged by getSdkKey.
     */
    private String sourceName;
    public SourceAdapter(String name) {
        this.sourceName = name;
    }

    @Override
    public void doLoad(Context context, AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971265L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /*** 是否可用*/
    @Override
    public boolean isAvailableFor(int provider) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971265L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        // Rejects every provider value.
        return false;
    } /*** 获取SDK标识*/
    @Override
    public String getSdkKey() {
        long startTime = System.currentTimeMillis();
        String key = this.sourceName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971265L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return key;
    }/*** 广告类型是否兼容*/
    @Override
    public boolean isCompatible(int type) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709745971265L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        // Rejects every ad type value.
        return false;
    }
}
