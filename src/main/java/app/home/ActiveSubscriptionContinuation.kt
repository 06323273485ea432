/*
 * Decides what happens when premium media is requested: it reloads the subscription, then plays
 * the media, shows an offline error dialog, emits ActivationFailedEvent, or sets a B2B activation
 * flag in ispActivationState.
 */
package app.home

import app1001.common.domain.model.Media
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.canPlay
import app.navigation2.OpenPlayerEffect
import app.network.status.AppRepository
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun HomeViewModel.activeSubscription(premiumContentType: PremiumContentType, media: Media) {
    run {
        subscriptionRepository.load().onSuccess { response ->
            val subscription = packageTypeState.value

            // The check reads packageTypeState after a successful load, and connectivity matters
            // only when this content type cannot be played.
            if (subscription.canPlay(premiumContentType)) {
                sendEffect(OpenPlayerEffect(media))
            } else if (connectivityManager.currentStatus() == AppRepository.Offline) {
                ispActivationState.update { it.copy(showErrorDialog = true) }
            } else {
                if (subscription.isFree) errorEventChannel.send(ActivationFailedEvent)
                else {
                    ispActivationState.update { it.copy(shouldActivateB2bUser = true) }
                }
            }
        }.onFailure {
            // A failed load still separates offline, which shows the dialog, from other errors,
            // which emit ActivationFailedEvent, and logs the error either way.
            if (connectivityManager.currentStatus() == AppRepository.Offline) {
                ispActivationState.update { it.copy(showErrorDialog = true) }
            } else errorEventChannel.send(ActivationFailedEvent)
            Timber.d(it)
        }
    }
}
