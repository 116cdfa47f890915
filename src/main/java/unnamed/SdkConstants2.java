/*
 * Combines ApplicationProvider and AgreementStore and adds the configKey string constant.
 */
package unnamed;

public interface SdkConstants2 extends ApplicationProvider, AgreementStore {
    String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
