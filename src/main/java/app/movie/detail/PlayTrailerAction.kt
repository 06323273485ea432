/*
 * Wraps a movie and a callback into a no-argument function that sends Action.PlayTrailer for that
 * movie.
 */
package app.movie.detail

import app1001.common.domain.model.Action
import app1001.common.domain.model.Movie

class PlayTrailerAction(
    private val onAction: (Action) -> Unit,
    private val movie: Movie
) : Function0<Unit> {
    override fun invoke() {
        onAction(Action.PlayTrailer(movie, true))
    }
}
