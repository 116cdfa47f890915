/*
 * Holds app-wide constants: a debug switch fixed to false, three texts decoded once when the class
 * loads, and a numeric version code.
 */
package unnamed;

/**
 * 全局常量
 */
public final class AppConstants7 {

  public static final boolean DEBUG = false;

  public static final String TEXT_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final String TEXT_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String TEXT_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final int VERSION_CODE = 1000200;
}
