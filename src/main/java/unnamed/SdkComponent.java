package unnamed;

/**
 * A part of the host app that the SDK's settings name ({@link AdConfig4#componentClass()}).
 */
public interface SdkComponent {
}
