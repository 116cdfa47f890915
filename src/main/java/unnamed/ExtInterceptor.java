package unnamed;

/**
 * 调试面板的扩展拦截器
 */
public interface ExtInterceptor {
}
