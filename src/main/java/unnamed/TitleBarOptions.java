package unnamed;

/**
 * 页面标题栏配置
 */
public class TitleBarOptions {
}
