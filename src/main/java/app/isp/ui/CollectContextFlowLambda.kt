/*
 * Coroutine block, usable directly as a launch block, that forwards every value of the view
 * model's context flow to an EventCollector built from the context.
 */
package app.isp.ui

import android.content.Context
import collectors.EventCollector
import kotlinx.coroutines.CoroutineScope

internal class CollectContextFlowLambda(
    private val viewModel: IspViewModel,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.contextFlow.collect(EventCollector(context, 10))
    }
}
