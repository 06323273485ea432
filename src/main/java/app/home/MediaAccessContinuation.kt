package app.home

import app1001.common.domain.model.Media
import app.navigation2.OpenPlayerEffect
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun HomeViewModel.mediaAccess(media: Media) {
    // Media without a consent code opens directly and skips the subscription reload.
    if(media.asset.requiredConsentCode.isNullOrEmpty()){
        sendEffect(OpenPlayerEffect(media))
        return
    }

    subscriptionRepository.load()
    val subscription = packageTypeState.value

    // Free and entertainment packages go through launchPlayer instead of opening the player.
    if(subscription.isFree || subscription.isEntertainment()){
        viewModelScope.launch { launchPlayer(media) }
    } else sendEffect(OpenPlayerEffect(media))
}

/**
 * The consent [media] asks for: given already, the player opens; otherwise the consent dialog shows
 * it, holding the media for showMedia. A failed lookup is only logged.
 */
private suspend fun HomeViewModel.launchPlayer(media: Media) {
    mediaSessionManager.middleware!!.getConsent(media.asset.requiredConsentCode!!)
        .onSuccess { consent ->
            if (consent.userConsented == true) sendEffect(OpenPlayerEffect(media))
            else screenState.update { MainActivityState.`copy$default`(it, null, null, null, true, consent, media, false, false, false, 967) }
        }
        .onFailure { Timber.d(it) }
}
