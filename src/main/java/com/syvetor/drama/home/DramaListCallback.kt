/*
 * Fires DramaTracker.onReady on the thread provider's async runner, then on the invoking thread
 * builds the fragment's tabs and hides its loading state.
 */
package com.syvetor.drama.home

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.DramaTracker

/**
 * 首页数据就绪后展示分类标签并收起加载中
 */
class DramaListCallback(private val fragment: DramaHomeFragmentB) : () -> Unit {
    override fun invoke() {
        ComponentManager.getInstance().getThreadProvider().runAsync {
            DramaTracker.onReady()
        }
        fragment.initTabLayout()
        fragment.hideLoading()
    }
}
