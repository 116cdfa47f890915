package unnamed;

/**
 * 注册为模块的广告页启动器
 */
public interface LauncherProvider extends IAdLauncher {
}
