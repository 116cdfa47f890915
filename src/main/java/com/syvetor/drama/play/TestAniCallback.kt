/*
 * Discards the position array it receives and only runs the supplied action.
 */
package com.syvetor.drama.play

class TestAniCallback(private val endAni: () -> Unit) : (IntArray?) -> Unit {
    override fun invoke(it: IntArray?){
        endAni.invoke()
    }
}
