/*
 * Delegates to ModuleRegistry.getModule, the same lookup as ServiceManager.obtain.
 */
package unnamed;

/**
 * 按接口取已注册的模块
 */
public class ServiceRegistry {

    public static <T extends AdBase> T get(Class<T> moduleClass) {
        return ModuleRegistry.getModule(moduleClass);
    }
}
