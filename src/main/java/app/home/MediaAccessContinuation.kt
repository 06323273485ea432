package app.home

import app1001.common.domain.model.Media
import app.navigation2.OpenPlayerEffect

private suspend fun MainViewModel.mediaAccess(media: Media) {
    // Media without a consent code opens directly and skips the subscription reload.
    if(media.asset.requiredConsentCode.isNullOrEmpty()){
        effect(OpenPlayerEffect(media))
        return
    }

    subscriptionRepository.load()
    val subscription = packageTypeState.value

    // Free and entertainment packages go through launchPlayer instead of opening the player.
    if(subscription.isFree || subscription.isEntertainment()){
        launchSuspend { launchPlayer(media) }
    } else effect(OpenPlayerEffect(media))
}
