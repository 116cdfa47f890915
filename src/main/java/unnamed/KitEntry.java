package unnamed;

/**
 * 调试面板里的一个工具入口
 */
public interface KitEntry {
}
