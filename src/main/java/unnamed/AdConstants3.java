/*
 * Holds shared fixed values: a debug flag, a numeric error code and three strings decoded once
 * during class initialization.
 */
package unnamed;

public final class AdConstants3 {

	public static final boolean DEBUG = false;

	public static final int ERROR_CODE = 30014;

	public static final String TEXT_ONE = StringDecoder.decode(new byte[]{},new byte[]{});

	public static final String TEXT_TWO = StringDecoder.decode(new byte[]{},new byte[]{});

	public static final String TEXT_THREE = StringDecoder.decode(new byte[]{},new byte[]{});

}
