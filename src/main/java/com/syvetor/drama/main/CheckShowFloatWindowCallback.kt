/*
 * Works as a (Boolean, Int) callback. It asks the presenter's dialog view to show its float window
 * unless the check flag is set and the user type value is 2.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class CheckShowFloatWindowCallback(private val presenter: DramaMainPresenter) :
    (Boolean, Int) -> Unit {

    override fun invoke(isCheck: Boolean, userTypeValue: Int) {
        if (isCheck && userTypeValue == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // The safe call means nothing is shown when dialogView is null.
            presenter.dialogView?.showFloatWindow()

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }


}
