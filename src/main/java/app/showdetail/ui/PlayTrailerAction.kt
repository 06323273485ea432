/*
 * Wraps sendDetailsAction in a no-argument callback that sends Action.PlayTrailer(show, true) each
 * time it runs.
 */
package app.showdetail.ui

import app1001.common.domain.model.Action
import app1001.common.domain.model.Show

private fun PlayTrailerAction(
    sendDetailsAction: (Action) -> Unit,
    show: Show
): () -> Unit {
    return {
        sendDetailsAction(Action.PlayTrailer(show, true))
    }
}
