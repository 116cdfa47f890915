/*
 * Holds an enabled flag and an ApiRequest2 config, built through Builder. build creates an empty
 * Options and fills it through the static setters. Those setters also let any caller change an
 * Options after it is built. Each method times itself and prints the elapsed time with a decoded
 * suffix only when it passes a fixed threshold.
 */
package unnamed;

public final class Options {
  private boolean enabled;
  private ApiRequest2 config;

  /**
   * Private, so instances come only from Builder.build.
   */
  private Options() { }

  public static Builder newBuilder() {
    long startTime = System.currentTimeMillis();
    Builder builder = new Builder();
    long takeTime = System.currentTimeMillis() - startTime;
    if (takeTime > 1709745976681L) System.out.println(
        takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return builder;
  }

  /**
   * Writes the flag into the given instance and returns the same value; instance must be non-null.
   */
  public static boolean setEnabled(Options instance, boolean enabled) {
    long startTime = System.currentTimeMillis();
    instance.enabled = enabled;
    long takeTime = System.currentTimeMillis() - startTime;
    if (takeTime > 1709745976681L) System.out.println(
        takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return enabled;
  }

  /**
   * Same pattern as setEnabled, for the config; the reference is stored as given.
   */
  public static ApiRequest2 setConfig(Options instance, ApiRequest2 config) {
    long startTime = System.currentTimeMillis();
    instance.config = config;
    long takeTime = System.currentTimeMillis() - startTime;
    if (takeTime > 1709745976681L) System.out.println(
        takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return config;
  }

  public boolean isEnabled() {
    long startTime = System.currentTimeMillis();
    boolean res = enabled;
    long takeTime = System.currentTimeMillis() - startTime;
    if (takeTime > 1709745976681L) System.out.println(
        takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return res;
  }

  public ApiRequest2 getConfig() {
    long startTime = System.currentTimeMillis();
    ApiRequest2 res = config;
    long takeTime = System.currentTimeMillis() - startTime;
    if (takeTime > 1709745976681L) System.out.println(
        takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    return res;
  }

  /**
   * Fields default to false and null, so build with no with-calls gives a disabled Options with no
   * config.
   */
  public static class Builder {
    private boolean enabled;
    private ApiRequest2 config;

    private Builder() {}

    public Builder withEnabled(boolean enabled) {
      long startTime = System.currentTimeMillis();
      this.enabled = enabled;
      long takeTime = System.currentTimeMillis() - startTime;
      if (takeTime > 1709745976680L) System.out.println(
          takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
      return this;
    }

    public Builder withConfig(ApiRequest2 config) {
      long startTime = System.currentTimeMillis();
      this.config = config;
      long takeTime = System.currentTimeMillis() - startTime;
      if (takeTime > 1709745976680L) System.out.println(
          takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
      return this;
    }

    /**
     * Each build returns a new Options holding the builder's current values; later with-calls do
     * not affect Options already built.
     */
    public Options build() {
      long startTime = System.currentTimeMillis();
      Options options = new Options();
      setConfig(options, config);
      setEnabled(options, enabled);
      long takeTime = System.currentTimeMillis() - startTime;
      if (takeTime > 1709745976680L) System.out.println(
          takeTime + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
      return options;
    }
  }
}
