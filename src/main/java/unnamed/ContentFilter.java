package unnamed;

/**
 * 内容页的内容筛选
 */
public interface ContentFilter {
}
