package unnamed;

/**
 * 模块注册表的另一入口名：按接口取已注册的模块
 */
public class ServiceLocator extends ModuleRegistry {
}
