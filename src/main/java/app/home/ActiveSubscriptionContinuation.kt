package app.home

import app1001.common.domain.model.Media
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.canPlay
import app.navigation2.OpenPlayerEffect
import app.time2.ActivationPendingState
import kotlinx.coroutines.flow.update
import timber.log.Timber

private fun MainViewModel.activeSubscription(premiumContentType: PremiumContentType, media: Media) {
    tnHelper.launchSuspend {
        // Only a successful reload is checked against the content type; a failed reload never
        // opens the player.
        subscriptionRepository.load().onSuccess { response ->
            val subscription = packageTypeState.value

            if (subscription.canPlay(premiumContentType)) {
                effect(OpenPlayerEffect(media))
            } else if (connectivityManager.networkType() is ActivationPendingState) {
                showActivation()
            } else {
                // Free users get a failure event, while paid users trigger B2B activation.
                if (subscription.isFree) onActivationFailed.emit(ActivationFailedEvent)
                else {
                    ispActivationState.update { it.copy(shouldActivateB2bUser = true) }
                }
            }
        }.onFailure {
            if (connectivityManager.networkType() is ActivationPendingState) {
                showActivation()
            } else onActivationFailed.emit(ActivationFailedEvent)
            Timber.d(it)
        }
    }
}
