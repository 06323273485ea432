/*
 * Fetches the ISP response and hands it to handleAutoLogin; failures are only logged at debug
 * level.
 */
package app.home

import timber.log.Timber

suspend fun ispResponse(viewModel: HomeViewModel) {
    viewModel.configRepository.fetchIspResponse()
        .onSuccess { response ->
            viewModel.handleAutoLogin(response)
        }
        .onFailure { e ->
            Timber.d(e)
        }
}
