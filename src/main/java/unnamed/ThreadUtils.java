package unnamed;

/**
 * 线程切换（即 ThreadUtil 的同名方法）
 */
public class ThreadUtils extends ThreadUtil {
}
