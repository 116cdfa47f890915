/*
 * Forwards each SDK drama-detail event one to one to a DramaDetailListener, passing maps, codes
 * and indexes through unchanged. The two calls that carry a DPDrama, showAdIfNeeded and
 * isNeedBlock, first convert it with DramaLoader.DramaMapper.toDramaItem. The delegate therefore
 * gets null when the SDK passes null. The SDK's reward callback is wrapped in
 * RewardCallbackAdapter, so the delegate can report a reward without touching the SDK type.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import unnamed.DramaDetailListener

/**
 * 短剧监听器适配器
 * 将 DramaDetailListener 适配到 Pangle SDK 的 IDPDramaListener
 */
class DramaListenerAdapter(private val delegate: DramaDetailListener) : IDPDramaListener() {

    override fun onDPClose() {
        delegate.onClose()
    }

    override fun onDPVideoPlay(map: Map<String, Any>?) {
        delegate.onVideoPlay(map)
    }

    override fun onDPVideoPause(map: Map<String, Any>?) {
        delegate.onVideoPause(map)
    }

    override fun onDPVideoContinue(map: Map<String, Any>?) {
        delegate.onVideoContinue(map)
    }

    override fun onDPVideoCompletion(map: Map<String, Any>?) {
        delegate.onVideoCompletion(map)
    }

    override fun onDPVideoOver(map: Map<String, Any>?) {
        delegate.onVideoOver(map)
    }

    override fun onDPPageChange(index: Int, map: Map<String, Any>?) {
        delegate.onPageChange(index, map)
    }

    override fun onDPSeekTo(position: Int, from: Long) {
        delegate.onSeekTo(position, from)
    }

    override fun onDPRequestStart(map: Map<String, Any>?) {
        delegate.onRequestStart(map)
    }

    override fun onDPRequestSuccess(list: List<Map<String, Any>>?) {
        delegate.onRequestSuccess(list)
    }

    override fun onDPRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
        delegate.onRequestFail(code, msg, map)
    }

    /**
     * The delegate decides whether to show an ad. When it calls onDramaRewardArrived on the
     * wrapper, the SDK's callback is notified.
     */
    override fun showAdIfNeeded(drama: DPDrama?, callback: IDPDramaListener.Callback?, map: Map<String, Any>?) {
        delegate.showAdIfNeeded(
            DramaLoader.DramaMapper.toDramaItem(drama),
            RewardCallbackAdapter(callback),
            map
        )
    }

    /**
     * The SDK gets the delegate's answer unchanged, for the episode index it passed.
     */
    override fun isNeedBlock(drama: DPDrama?, index: Int, map: Map<String, Any>?): Boolean {
        return delegate.isNeedBlock(
            DramaLoader.DramaMapper.toDramaItem(drama),
            index,
            map
        )
    }

    /**
     * 奖励回调适配器
     */
    class RewardCallbackAdapter(private val callback: IDPDramaListener.Callback?) : DramaDetailListener.RewardCallback {
        /**
         * When the SDK supplied no callback, this does nothing.
         */
        override fun onDramaRewardArrived() {
            callback?.onDramaRewardArrived()
        }
    }
}
