/*
 * Two-argument callback whose array arguments are cast but then ignored. It only starts the
 * withdraw-guide test-group check, passing a new first-drama tracking callback for the stored
 * drama.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.DramaInfo

class DramaMainFragmentStrongNetEarnTwoArgCallback(
    private val firstDrama: DramaInfo,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        invoke(first as IntArray?, second as IntArray?)
        return Unit
    }

    fun invoke(p1: IntArray?, p2: IntArray?) {
        UserUtil.checkWithdrawGuideTestGroup(
            DramaMainFragmentStrongNetEarnFirstDramaCallback(
                firstDrama
            )
        )
    }

}
