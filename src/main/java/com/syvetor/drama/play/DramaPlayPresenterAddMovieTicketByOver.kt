/*
 * A String handler that ignores its argument and does nothing.
 */
package com.syvetor.drama.play

internal val DramaPlayPresenterAddMovieTicketByOver = {
    it: String ->
}
