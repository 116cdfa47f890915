/*
 * Stores a width-to-height ratio that NativeAdListener callers set through setRatio3, with a 16:9
 * constant available.
 */
package unnamed;

/**
 *
 * 宽高比.
 */
public abstract class AspectRatioBase implements NativeAdListener {
    /**
     * 16 divided by 9, rounded to float precision.
     */
    public static final float ASPECT_RATIO_16_9 = 1.7777778f;
    public float ratio;

    @Override
    public void setRatio3(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ratio = f;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1709745971374L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
