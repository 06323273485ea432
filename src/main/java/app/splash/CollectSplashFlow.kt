/*
 * Suspends collecting viewModel.events, calling onCompleted once per emitted event regardless of
 * its value.
 */
package app.splash

import kotlinx.coroutines.CoroutineScope

class CollectSplashFlow(
    private val viewModel: SplashViewModel,
    private val onCompleted: () -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.events.collect {
            onCompleted()
        }
    }
}
