package app.di

import app.details.OnBackPressed
import app.details.OnPlayEpisode
import app.dialog.CloseDialog
import app.moviedetail.OnBackClicked
import app.moviedetail.OnPlayClicked
import app.moviedetail.OnShareClicked
import app.sheet.OnDismissed

/**
 * The kinds of [ActionDispatcher] that nothing in the tree creates (20 to 27): events of dialogs and
 * detail screens whose event classes are not in the tree.
 */
class ActionDispatcherInternals(
    val callback: Function<*>,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke(): Unit = run {
        when (kind) {
            20   -> (callback as Function1<Any, Any>).invoke(CloseDialog)
            21   -> (callback as Function1<Any, Any>).invoke(CloseDialog)
            22   -> (callback as Function1<Any, Any>).invoke(OnShareClicked)
            23   -> (callback as Function1<Any, Any>).invoke(OnBackClicked)
            24   -> (callback as Function1<Any, Any>).invoke(OnPlayClicked)
            25   -> (callback as Function1<Any, Any>).invoke(OnDismissed)
            26   -> (callback as Function1<Any, Any>).invoke(OnBackPressed)
            27   -> (callback as Function1<Any, Any>).invoke(OnPlayEpisode)
        }
        Unit
    }
}
