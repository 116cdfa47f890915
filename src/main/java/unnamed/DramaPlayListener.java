/*
 * Callbacks of a drama detail request: the drama, its playback listener, and the player widget.
 */
package unnamed;

/**
 * 穿山甲短剧详情请求的结果回调
 */
public interface DramaPlayListener {

    void requestDramaDetailResult(DramaInfo dramaItem);

    DramaDetailListener requestDramaDetailOnIGZDPDramaListener(DramaInfo drama);

    void requestDramaDetailResultDpWidget(DramaDetailWidget dpWidget);
}
