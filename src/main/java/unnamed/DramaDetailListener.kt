/*
 * Base for drama playback listeners: final forwarding methods named after SDK callbacks call the
 * open onDP hooks, which do nothing until a subclass overrides them. onPageChange also records the
 * page index, which onVideoCompletion then passes on as the episode index.
 */
package unnamed

/**
 * 短剧详情播放监听：内容 SDK 的回调经 DramaListenerAdapter 以 onClose、onVideoPlay… 之名转入，落到页面覆写的 onDP* 方法
 */
abstract class DramaDetailListener {

    /**
     * Called when a reward tied to a drama arrives; RewardCallback carries the same contract under
     * another name.
     */
    interface DramaRewardCallback {
        fun onDramaRewardArrived()
    }

    interface RewardCallback : DramaRewardCallback

    /**
     * Starts at 0, so a completion before any page change reports episode 0.
     */
    private var currentIndex = 0

    open fun onDPClose() {}

    open fun onDPVideoPlay(params: Map<String, Any?>?) {}

    open fun onDPVideoPause(map: Map<String, Any?>?) {}

    open fun onDPVideoContinue(map: Map<String, Any?>?) {}

    open fun onDPVideoCompletion(episodeIndex: Int, params: Map<String, Any?>?) {}

    open fun onDPVideoOver(params: Map<String, Any?>?) {}

    open fun onDPPageChange(index: Int, map: Map<String, Any?>?) {}

    open fun onDPSeekTo(episodeIndex: Int, currentProgress: Long) {}

    open fun onDPRequestStart(map: Map<String, Any?>?) {}

    open fun onDPRequestSuccess(list: List<Map<String, Any?>>?) {}

    open fun onDPRequestFail(code: Int, msg: String?, map: Map<String, Any?>?) {}

    /**
     * By default it shows nothing and never calls the reward callback.
     */
    open fun showAdIfNeeded(drama: DramaInfo2?, dramaRewardCallback: DramaRewardCallback?, params: Map<String, Any?>?) {}

    /**
     * Returns false for every episode unless overridden.
     */
    open fun isNeedBlock(drama: DramaInfo2?, episodeIndex: Int, params: Map<String, Any?>?): Boolean = false

    fun onClose() = onDPClose()

    fun onVideoPlay(map: Map<String, Any?>?) = onDPVideoPlay(map)

    fun onVideoPause(map: Map<String, Any?>?) = onDPVideoPause(map)

    fun onVideoContinue(map: Map<String, Any?>?) = onDPVideoContinue(map)

    // 完成回调不带集数：用最近一次翻页得到的集数
    fun onVideoCompletion(map: Map<String, Any?>?) = onDPVideoCompletion(currentIndex, map)

    fun onVideoOver(map: Map<String, Any?>?) = onDPVideoOver(map)

    fun onPageChange(index: Int, map: Map<String, Any?>?) {
        currentIndex = index
        onDPPageChange(index, map)
    }

    /**
     * position becomes episodeIndex and from becomes currentProgress, in that order.
     */
    fun onSeekTo(position: Int, from: Long) = onDPSeekTo(position, from)

    fun onRequestStart(map: Map<String, Any?>?) = onDPRequestStart(map)

    fun onRequestSuccess(list: List<Map<String, Any?>>?) = onDPRequestSuccess(list)

    fun onRequestFail(code: Int, msg: String?, map: Map<String, Any?>?) = onDPRequestFail(code, msg, map)
}
