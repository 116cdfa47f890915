/*
 * Exposes one shared text constant, computed by StringDecoder.decrypt when the interface
 * initializes.
 */
package unnamed;

public interface ConstantHolder {
  String DECODED_TEXT = StringDecoder.decrypt(new byte[]{}, new byte[]{});
}
