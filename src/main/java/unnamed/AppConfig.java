/*
 * Build settings; the three strings are decoded once, when the class is first initialized.
 */
package unnamed;

public final class AppConfig {

  public static final int VERSION_CODE = 3_02_0000;
  /**
   * A compile-time constant, so readers get this value inlined and must be recompiled after it
   * changes.
   */
  public static final boolean DEBUG_ENABLED = false;
  public static final String configString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String configString02 = StringDecoder.decode(new byte[]{},
      new byte[]{});
  public static final String configString03 = StringDecoder.decode(new byte[]{},
      new byte[]{});

}
