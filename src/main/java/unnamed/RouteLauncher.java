package unnamed;

/**
 * 以固定路由打开页面（即 NavigationHelper 的同名方法）
 */
public class RouteLauncher extends NavigationHelper {
}
