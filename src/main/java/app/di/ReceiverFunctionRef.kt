/*
 * Routes one-argument callbacks into a HomeViewModel: kind 0 handles a language string, and other
 * kinds forward a MainEvent to onEvent.
 */
package app.di

import androidx.lifecycle.viewModelScope
import app.dispatch.SwitchLambda
import app.home.HomeViewModel
import app.home.MainEvent
import app.home.PersistAndRefresh
import app.tracking.EventBus
import kotlinx.coroutines.launch

class ReceiverFunctionRef(
    private val receiver: HomeViewModel,
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val s = p1 as String
            EventBus.trackers.trackEvent(SwitchLambda.trackLanguageChange)
            // Persistence runs in a coroutine, so invoke returns Unit before PersistAndRefresh
            // finishes.
            receiver.viewModelScope.launch { PersistAndRefresh(receiver, s)() }
            Unit
        }
        else -> receiver.onEvent(p1 as MainEvent)
    }
}
