package unnamed;

/**
 * 空字符串处理（即 NullSafeStrings 的同名方法）
 */
public class SafeStrings extends NullSafeStrings {
}
