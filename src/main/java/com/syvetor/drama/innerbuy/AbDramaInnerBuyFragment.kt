/*
 * Gives presenter fragments one optional close callback that other code can read or replace.
 */
package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment
import com.syvetor.drama.base.BasePresenterFragment
import unnamed.BasePresenter
import unnamed.StringDecoder

/**
 * 会员购买页的公共部分：关闭时通知宿主页面是否已支付成功
 */
abstract class AbDramaInnerBuyFragment<P : BasePresenter> : BasePresenterFragment<P>() {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    interface InnerBuyCallback {
        fun onClose(f: Fragment, isFinish: Boolean)
    }

    private var innerBuyCallback: InnerBuyCallback? = null

    val mInnerBuyCallback: InnerBuyCallback?
        get() = innerBuyCallback

    /**
     * Passing null clears the callback, after which mInnerBuyCallback returns null.
     */
    fun setMInnerBuyCallback(callback: InnerBuyCallback?) {
        innerBuyCallback = callback
    }
}
