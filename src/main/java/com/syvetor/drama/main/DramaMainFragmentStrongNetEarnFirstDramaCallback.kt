/*
 * Reports a pop-up click for the stored drama only when the boolean result is true; false sends
 * nothing. The generic invoke throws if the value is not a Boolean.
 */
package com.syvetor.drama.main

import unnamed.DramaInfo
import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaMainFragmentStrongNetEarnFirstDramaCallback(
    private val firstDrama: DramaInfo,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        invoke(value as Boolean)
        return Unit
    }

    fun invoke(result: Boolean) {
        if (result) {
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()),
                firstDrama
            )
        }

    }

}
