/*
 * Delegates to ModuleRegistry.getModule, like ServiceRegistry.get.
 */
package unnamed;

/**
 * 按接口取已注册的模块
 */
public class ServiceManager {

    public static <T extends AdBase> T obtain(Class<T> moduleClass) {
        return ModuleRegistry.getModule(moduleClass);
    }
}
