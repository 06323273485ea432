/*
 * The closed set of actions a media screen can offer. Because Action is sealed, a when over it can
 * cover every variant without an else branch.
 */
package app1001.common.domain.model

import app1001.common.domain.model.isp.ContentProviderMetadata

sealed interface Action {

    /**
     * Both flags default to false, so a Play built with only an asset is disabled and needs no
     * consent.
     */
    data class Play(
        val asset: MediaAsset?,
        val isEnabled: Boolean = false,
        val requiresLaligaConsent: Boolean = false,
    ) : Action

    data class ExternalContentPlay(
        val type: ContentProviderMetadata,
    ) : Action

    data object RestrictedContentPlay : Action

    data class PlayTrailer(
        val asset: MediaAsset?,
        val isEnabled: Boolean = false,
    ) : Action

    data class SeasonAndEpisode(
        val asset: MediaAsset?,
    ) : Action

    data class Download(
        val asset: MediaAsset,
    ) : Action

    data class Share(
        val asset: MediaAsset,
    ) : Action

    data class Favorite(
        val asset: MediaAsset?,
        val isFavorite: Boolean,
    ) : Action

    data object Login : Action

    data object Subscribe : Action

    data object WatchForFree : Action
}
