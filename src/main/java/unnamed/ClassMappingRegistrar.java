/*
 * Records implementation classes against interface types in ModuleRegistry: registerAll calls
 * registerMapping once per pair, and each call registers the implementation class under the
 * interface's canonical name. Both methods time their own work and print the elapsed milliseconds
 * only when it passes a fixed threshold.
 */
package unnamed;

/**
 * 类映射注册器
 * <p>
 * 负责注册类与其实现类之间的映射关系。
 * </p>
 */
public class ClassMappingRegistrar {

    /**
     * 注册类映射关系
     */
    private static void registerMapping(Class<?> interface_, Class<?> class_) {
        long currentTimeMillis = System.currentTimeMillis();
        try {



            String key = interface_.getCanonicalName();
            String value = class_.getCanonicalName();
            // The key is the interface's canonical name, and the implementation's Class object
            // itself is passed as the value.
            ModuleRegistry.register(key, class_);
        } finally {
            // This sits in finally so the elapsed time is still measured when the registration
            // call throws.
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1709745971363L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 注册所有类映射关系
     */
    public static void registerAll() {
        long currentTimeMillis = System.currentTimeMillis();
        try {



            // The four pairs are registered in this fixed order, each as a separate
            // registerMapping call.
            registerMapping(SdkConfig2.class, DebugInfoProvider.class);

            registerMapping(SourceTypeTwo.class, SdkInitializer2.class);

            registerMapping(AccountService.class, SdkCacheProxy.class);

            registerMapping(UserService.class, TimedSdkDelegate.class);
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1709745971363L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
