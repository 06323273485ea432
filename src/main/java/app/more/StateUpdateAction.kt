/*
 * Action chosen by kind that sends an event through handler and updates the loading flag. Kinds 0
 * and 1 clear loading before sending Clear or Load. Kind 2 and every higher kind send
 * InvalidateSearch first and then set loading to true.
 */
package app.more

import androidx.compose.runtime.MutableState
import search.InvalidateSearch
import app1001.common.feature.more_screen.SettingsEvent
import kotlin.reflect.KFunction1

internal class StateUpdateAction(
    private val handler: KFunction1<Any?, Unit>,
    private val loading: MutableState<Boolean>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke(): Unit =
        when (kind) {
            0 -> {
                loading.value =
                    false

                handler(SettingsEvent.Clear)
            }
            1 -> {
                loading.value =
                    false

                handler(SettingsEvent.Load)
            }
            2 -> {
                handler(
                    InvalidateSearch.INSTANCE,
                )

                // Set after handler returns, so if the handler throws, loading stays unchanged.
                loading.value =
                    true
            }
            else -> {
                handler(
                    InvalidateSearch.INSTANCE,
                )

                loading.value =
                    true
            }
        }
}
