/*
 * Discards the position array it receives and only runs the supplied action.
 */
package com.syvetor.drama.play

class TestNoAniCallback (private val endNoAni: () -> Unit)  : (IntArray?) -> Unit {
    override fun invoke(it: IntArray?) {
        endNoAni.invoke()
    }


}
