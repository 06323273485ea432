package app.home.container

import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Follows the user's package: when it changes, every row is fetched again from its start, since
 * what a row offers depends on the package.
 */
class SubscriptionCollector(
    private val viewModel: ContainerListViewModel,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscriptionState.drop(1).collect {
            for (container in viewModel.containers) {
                viewModel.viewModelScope.launch(block = ContainerFetcher(viewModel, container as Container, 0, null))
            }
        }
    }
}
