/*
 * Reacts to a user-type code after an award claim by choosing which dialog or new-user tip the
 * fragment shows. The success flag and the award bean are fixed when the object is built. The type
 * arrives through the generic invoke, which turns any Number into an Int.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

class DramaMainFragmentReceiveAward1(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: ReceiveAwardBean?
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        invoke((value as Number).toInt())
        return Unit
    }

    fun invoke(type: Int) {
        // Types 1001, 1002, 1003 and 1005 share this branch. On failure, both this branch and the
        // next one fall back to the new-user tip.
        if (UserUtil.isUserType1001(type)
            || UserUtil.isUserType1002(type) || UserUtil.isUserType1003(type)
            || UserUtil.isUserType1005(type)
        ) {
            //翻倍成功
            if (success) {
                fragment.showDoubleItSuccessRedEnvelopeViewDialog(
                    receiveAwardBean
                )
            } else {
                fragment.showNewUserTip(true)
            }
            return
        }
        // Types 5, 6 and 8 use the same success dialog as the last branch, but pass true as its
        // flag.
        if (UserUtil.isUserType5(type) || UserUtil.isUserType6(type) || UserUtil.isUserType8(type)) {
            if (success) {
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(
                    receiveAwardBean, true
                )
            } else {
                fragment.showNewUserTip(true)
            }
            return
        }
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Every other type skips the success check: the float window is updated first, then the
        // dialog opens with false as its flag.
        fragment.pageChangeForFloatWindow()

        fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(
            receiveAwardBean, false
        )

    }

}
