package unnamed;

/**
 * Hears the content SDK's events ({@link ContentSdk#setCallback}).
 */
public interface SdkCallback {
}
