/*
 * Holds two shared string constants, each produced by StringDecoder when the interface
 * initializes.
 */
package unnamed;

public interface CacheConstants {
    String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
}
