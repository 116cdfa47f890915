/*
 * Lazily creates and hands out one process-wide AdManager, using double-checked locking on a
 * volatile field. createInstance uses the class configured in SdkConfig2 when overriding is
 * allowed. It falls back to AdEventListener2 when overriding is disabled, no class is set, or
 * reflective construction throws an Exception.
 */
package unnamed;

public class SdkInstanceHolder {
  private static volatile AdManager instance;

  public static AdManager getInstance() {

    long time = System.currentTimeMillis();
    // The unlocked check skips the lock once the instance is set. The second check inside the lock
    // stops two threads that both saw null from creating two instances, and volatile makes the
    // published reference visible to other threads.
    if (instance == null) {
      try {
        synchronized (AdManager.class) {
          if (instance == null) {
            createInstance();
          }
        }
      } catch (Throwable e) {
        // Anything thrown while creating is rethrown unchanged; instance stays null, so the next
        // call tries again.
        time = System.currentTimeMillis()-time;
        if(time>1709745971603L){
          System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        throw e;
      }
    }

    AdManager result = instance;
    time = System.currentTimeMillis()-time;
    if(time>1709745971603L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    return result;
  }

  private static void createInstance() {
    long time = System.currentTimeMillis();
    SdkConfig2 sdkConfig = ModuleRegistry.getModule(SdkConfig2.class);

    if (sdkConfig.isOverrideDisabled() || sdkConfig.getAdManagerClass() == null) {
      instance = new AdEventListener2();

      time = System.currentTimeMillis()-time;
      if(time>1709745971603L){
        System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
      return;
    }

    Class<? extends AdManager> clazz = sdkConfig.getAdManagerClass();
    try {
      // Needs an accessible no-argument constructor; any Exception, including one thrown by that
      // constructor, leads to the default instance.
      instance = clazz.newInstance();
    } catch (Exception e) {
      // fall back to the default implementation
      instance = new AdEventListener2();
    }
    time = System.currentTimeMillis()-time;
    if(time>1709745971603L){
      System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
  }
}
