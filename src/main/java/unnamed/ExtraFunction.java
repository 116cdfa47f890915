package unnamed;

/**
 * 积分场景页面的附加功能
 */
public interface ExtraFunction {
}
