package unnamed;

/**
 * 广告数据信息
 */
public class DataInfo {
}
