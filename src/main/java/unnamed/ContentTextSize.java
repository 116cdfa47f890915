package unnamed;

/**
 * 内容页字号
 */
public enum ContentTextSize {
    SMALL,
    REGULAR,
    LARGE
}
