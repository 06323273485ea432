package app.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Action
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import app.showdetail.ui.episodeList
import tv.app1001.android.R

/**
 * The body of a details screen (movie, show, program): back, the title and description, then one
 * button per action the view model built, in its order; [extra] goes below them (a show's seasons
 * and episodes). While loading it says so; a failed load offers a retry.
 */
@Composable
fun DetailsContent(
    title: String,
    description: String,
    isLoading: Boolean,
    isError: Boolean,
    actions: List<Action>,
    onNavUp: () -> Unit,
    onRetry: () -> Unit,
    onAction: (Action) -> Unit,
    extra: @Composable () -> Unit = {},
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = onNavUp, modifier = Modifier.testTag("details_back")) { Text(stringResource(R.string.back)) }
        when {
            isError -> {
                Text(stringResource(R.string.contentDetailUnavailable))
                Button(onClick = onRetry, modifier = Modifier.testTag("details_retry")) { Text(stringResource(R.string.retry)) }
            }
            isLoading && title.isEmpty() -> Text("…")
            else -> {
                Text(title, Modifier.testTag("details_title"))
                Text(description, Modifier.padding(vertical = 8.dp))
                for (action in actions) {
                    val label = actionLabel(action) ?: continue
                    Button(onClick = { onAction(action) }, modifier = Modifier.testTag("action_" + action::class.simpleName)) {
                        Text(label)
                    }
                }
                extra()
            }
        }
    }
}

/** The button text of an action; SeasonAndEpisode and downloads get no button here. */
@Composable
private fun actionLabel(action: Action): String? = when (action) {
    is Action.Play, Action.RestrictedContentPlay -> stringResource(R.string.startWatchingNow)
    Action.WatchForFree -> stringResource(R.string.startWatchingForFree)
    Action.Subscribe -> stringResource(R.string.subscribe)
    is Action.ExternalContentPlay ->
        if (action.type.contentProviderType == ContentProviderType.TOD) stringResource(R.string.watchOnTod)
        else stringResource(R.string.getOsn)
    is Action.PlayTrailer -> stringResource(R.string.trailer)
    is Action.Favorite -> if (action.isFavorite) "♥" else "♡"
    is Action.Share -> "⇪"
    Action.Login -> stringResource(R.string.login)
    else -> null
}

/**
 * One entry per season (the selected one marked), then the selected season's episodes as the
 * show detail's episode list draws them.
 */
@Composable
fun SeasonsAndEpisodes(
    seasons: List<Season>,
    selected: Season,
    onSeason: (Season) -> Unit,
    onEpisode: (Episode) -> Unit,
    premiumContentType: PremiumContentType,
    userSubscriptionType: PackageType,
) {
    Row {
        for (season in seasons) {
            val label = stringResource(R.string.seasonWithNumber, season.seasonNumber.toString())
            TextButton(onClick = { onSeason(season) }, modifier = Modifier.testTag("season_" + season.id)) {
                Text(if (season.id == selected.id) "[$label]" else label)
            }
        }
    }
    Column {
        episodeList(selected.episodes, false, onEpisode, premiumContentType, userSubscriptionType)
    }
}
