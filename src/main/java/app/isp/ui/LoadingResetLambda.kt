/*
 * Coroutine block that marks loading as done, first via settings.setLoaded(true) and then in the
 * view model's isLoaded state.
 */
package app.isp.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class LoadingResetLambda(
    private val viewModel: IspViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settings.setLoaded(true)
        viewModel.stateFlow.update {
            it.copy(isLoaded = true)
        }
    }
}
