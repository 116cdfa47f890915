package unnamed;

/**
 * 尺寸换算（即 FloatBitsTimer 的同名方法）
 */
public class DisplayUtil extends FloatBitsTimer {
}
