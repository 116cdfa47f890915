package unnamed;

/**
 * 快手短剧播放页
 */
public interface DramaPlayView {
}
