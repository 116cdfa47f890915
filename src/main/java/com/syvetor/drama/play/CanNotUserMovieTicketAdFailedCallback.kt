/*
 * A stateless singleton whose invoke ignores its Boolean and does nothing.
 */
package com.syvetor.drama.play

internal object CanNotUserMovieTicketAdFailedCallback : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {

    }
}
