/*
 * Creates a new ChainedRequestFilter with a null constructor argument on each call and returns it
 * as a JsonHandler.
 */
package unnamed;

public class AdProviderFactory {
    public JsonHandler createProvider() {
        long startTime = System.currentTimeMillis();
        ChainedRequestFilter filter = new ChainedRequestFilter(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filter;
    }
}
