package unnamed;

/**
 * 资讯列表里的一项（内容或广告位）
 */
public interface ContentActions {
}
