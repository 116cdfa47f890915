/*
 * String callback for a drama-price request that ignores its message.
 */
package com.syvetor.drama.play

internal object ReceiveAwardStringLambda : (String) -> Unit {
    override fun invoke(message: String) {
        // intentionally empty
    }
}
