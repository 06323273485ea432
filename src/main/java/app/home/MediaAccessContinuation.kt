package app.home

import app1001.common.domain.model.Media
import app.navigation2.OpenPlayerEffect
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.mediaAccess(media: Media) {
    // Media without a consent code opens directly and skips the subscription reload.
    if(media.asset.requiredConsentCode.isNullOrEmpty()){
        sendEffect(OpenPlayerEffect(media))
        return
    }

    subscriptionRepository.load()
    val subscription = packageTypeState.value

    // Free and entertainment packages first get the consent dialog for the media instead of the player.
    if(subscription.isFree || subscription.isEntertainment()){
        screenState.update { MainActivityState.`copy$default`(it, null, null, null, true, null, media, false, false, false, 983) }
    } else sendEffect(OpenPlayerEffect(media))
}
