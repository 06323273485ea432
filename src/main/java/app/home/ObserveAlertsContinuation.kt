/*
 * Suspends while collecting alertFlow, passing each alert to handleAlert.
 */
package app.home

import kotlinx.coroutines.flow.collect

suspend fun observeAlerts(viewModel: HomeViewModel) {
    viewModel.alertRepository.alertFlow.collect {
        viewModel.handleAlert(it)
    }
}
