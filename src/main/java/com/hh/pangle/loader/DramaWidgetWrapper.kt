/*
 * Exposes an SDK IDPWidget through the DramaDetailWidget interface, forwarding each call straight
 * to the wrapped widget so callers never hold the SDK type.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.IDPWidget
import unnamed.DramaDetailWidget

/**
 * 短剧Widget包装器 - 实现 DramaDetailWidget 接口
 * 将 IDPWidget 包装为透明传输角色，外部只通过 DramaDetailWidget 接口引用
 */
class DramaWidgetWrapper(private val widget: IDPWidget) : DramaDetailWidget {

    /**
     * Returns the SDK widget's own fragment. The host adds it to show the detail page.
     */
    override fun getFragment(): Fragment = widget.fragment

    override fun setCurrentDramaIndex(index: Int) {
        // Writes through to the SDK widget, so getCurrentDramaIndex reads back whatever the SDK
        // then holds.
        widget.currentDramaIndex = index
    }

    override fun getCurrentDramaIndex(): Int = widget.currentDramaIndex

    override fun refresh() {
        widget.refresh()
    }

    override fun backRefresh() {
        widget.backRefresh()
    }

    override fun canBackPress(): Boolean = widget.canBackPress()

    override fun seekTo(index: Int, time: Long) {
        widget.seekTo(time)
    }

    override fun destroy() {
        widget.destroy()
    }

    override fun scrollToTop() {
        widget.scrollToTop()
    }
}
