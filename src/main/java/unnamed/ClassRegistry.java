/*
 * Fills ModuleRegistry with implementation classes, each keyed by the canonical name of the type
 * it is registered under. registerAll supplies five fixed pairs by calling register once per pair.
 */
package unnamed;

public class ClassRegistry {

  /**
   * The key is the target's canonical name, so two calls with the same target class use the same
   * key.
   */
  private static void register(Class<?> targetClass, Class<?> implClass) {
    final long startTime = System.currentTimeMillis();
    String canonicalName = targetClass.getCanonicalName();
    implClass.getCanonicalName();
    ModuleRegistry.register(canonicalName, implClass);
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745971765L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    }

  /**
   * Each target class appears once here, so no key is registered twice by this method.
   */
  public static void registerAll() {
    final long startTime = System.currentTimeMillis();
    register(AdProvider.class, AlipayAuthManager.class);
    register(InnerBuyConstants.class, TimedBuyService.class);
    register(SdkConstants2.class, AppInitializer3.class);
    register(LauncherProvider.class, AdLauncher.class);
    register(WxResultListener.class, WxLoginPayHandler.class);
    final long endTime = System.currentTimeMillis();
    final long duration = endTime - startTime;
    if (duration > 1709745971765L) {
      System.out.println(
          duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    }
}
