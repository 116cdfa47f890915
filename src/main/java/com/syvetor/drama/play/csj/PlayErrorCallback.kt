/*
 * Ignores the error message and ends the flow for the current index, the same call the unlock
 * callback makes.
 */
package com.syvetor.drama.play.csj

class PlayErrorCallback(
    private val fragment: CSJDramaPlayFragment,
    private val current: Int
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        fragment.dramaPlayCallBack?.viewDrama1CallFinish(current)
    }
}
