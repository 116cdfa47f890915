/*
 * Integer status codes and one decoded message string.
 */
package unnamed;

/**
 * status
 *
 */
public interface StatusCodes {
    int statusCodeFailed = 0x442;
    int statusCodeTimeout = 0x442;
    int statusCodeNotFound = 0x438;
    String statusMessage = StringCipher.decode(new byte[]{}, new byte[]{});
}
