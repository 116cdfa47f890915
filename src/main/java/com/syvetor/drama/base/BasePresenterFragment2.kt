/*
 * Calls lazyFetchData once, the first time the fragment is both resumed and not hidden.
 */
package com.syvetor.drama.base

import unnamed.BasePresenter

/**
 * 懒加载的 Presenter 页面：第一次对用户可见时才调用 lazyFetchData 拉取数据
 */
abstract class BasePresenterFragment2<P : BasePresenter> : BasePresenterFragment<P>() {

    /**
     * Set before the fetch and never reset, so lazyFetchData runs at most once per fragment
     * instance.
     */
    private var dataFetched = false

    abstract fun lazyFetchData()

    override fun onResume() {
        super.onResume()
        // Covers a fragment that resumes while already visible.
        if (!dataFetched && !isHidden) {
            dataFetched = true
            lazyFetchData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers a fragment shown by a hide/show transaction, which changes hidden state without a
        // new onResume.
        if (!hidden && !dataFetched && isResumed) {
            dataFetched = true
            lazyFetchData()
        }
    }
}
