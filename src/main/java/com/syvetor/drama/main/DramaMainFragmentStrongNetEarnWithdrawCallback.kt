/*
 * Handles a two-argument callback for the first drama. The withdraw flag set at construction
 * decides between reporting status to the web float window and opening the play screen. Either
 * way, it then starts the withdraw-guide test-group check with the second-drama tracking callback.
 * The two array arguments are cast but never used.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.DramaInfo
import unnamed.StringDecoder

class DramaMainFragmentStrongNetEarnWithdrawCallback(
    private val isCanWithdraw: Boolean,
    private val firstDrama: DramaInfo,
    private val fragment: DramaMainFragment,
    private val typeName: String,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        invoke(first as IntArray?, second as IntArray?)
        return Unit
    }

    fun invoke(p1: IntArray?, p2: IntArray?) {
        if (isCanWithdraw) {
            DramaCommonWebView.getFloatWindow().reportStatus(
                1,
                1,
                firstDrama.gzdpDrama.dramaId.toString()
            )
        } else {
            // With no context the play screen is skipped, but the guide check below still runs.
            fragment.context?.let {
                DramaPlayActivity.start(
                    firstDrama.gzdpDrama.dramaId.toString(),
                    typeName + StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()),
                    1,
                    "",
                    it
                )
            }
        }
        UserUtil.checkWithdrawGuideTestGroup(
            DramaMainFragmentStrongNetEarnSecondDramaCallback(
                firstDrama
            )
        )
    }

}
