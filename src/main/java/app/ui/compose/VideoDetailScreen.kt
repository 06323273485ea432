/*
 * Renders the details of a movie or a show in two overloads of VideoDetailScreen. Each shows
 * DetailsUnavailable on a load error and otherwise fills DetailsSectionsLayout's slots: DetailsTop
 * on top, a row of actions through DetailsActions and the description below it, DetailsRow credit
 * rows, and the caller's tabs as the footer. The movie overload builds its buttons by hand, while
 * the show overload turns the view model's actions into buttons with ActionButtons and
 * actionLabel. The helpers at the end turn a MediaAsset into the text those rows show, and the
 * extension forms call the plain functions.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.details2.ActionRunner
import app.details2.FavoriteToggle
import app.details2.DetailsHorizontalPadding
import app.details2.DetailsImage
import app.details2.DetailsRow
import app.details2.DetailsSectionsLayout
import app.details2.PremiumBanner
import app.download.ui.BackButton
import app1001.common.domain.model.Action
import app1001.common.domain.model.Image
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.canPlay
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.StateFlow
import tv.app1001.android.R

/**
 * The movie's details in DetailsSectionsLayout's sections: the top, then play (the movie's asset
 * in the current language, of [assets], else the movie), watch-list, share and the description,
 * the credit rows, and the movie's tabs ([videoDetailLambda]) as the footer.
 */
@Composable
fun VideoDetailScreen(
    onBackArrowClicked: () -> Unit,
    onRestrictedContentClick: () -> Unit,
    addToWatchListClick: () -> Unit,
    onShareClicked: () -> Unit,
    isApiCallError: Boolean,
    isLoading: Boolean,
    isDownloadOverMobileDataDialogVisible: Boolean,
    colorsMap: Map<String, Int?>,
    selectedImage: Image?,
    progressPercent: Float,
    videoId: String?,
    title: String,
    metadata: String,
    assets: List<MediaAsset?>?,
    onPlayClicked: (MediaAsset?) -> Unit,
    description: String,
    directors: String,
    producers: String,
    country: String,
    provider: String,
    castFormatted: String,
    videoDetailLambda: @Composable () -> Unit,
    premiumContentType: PremiumContentType,
    castActionHandler: (String, String, String) -> Unit,
    subscriptionType: PackageType?,
    movie: Movie,
    castStateFlow: StateFlow<*>,
) {
    // With no subscription the movie is playable only if premiumContentType reports itself free;
    // with a subscription, its package decides.
    val canPlay = subscriptionType?.canPlay(premiumContentType) ?: premiumContentType.isFree()
    // firstOrNull yields null both for an empty list and for a list whose first entry is null, so
    // [null, a] still plays movie rather than a.
    val playable = assets?.firstOrNull() ?: movie
    // The early return leaves out every section below, so an error replaces the whole details page
    // with the back and retry view.
    if (isApiCallError) return DetailsUnavailable(onBackArrowClicked, onRestrictedContentClick)
    DetailsSectionsLayout(
        topContent = {
            DetailsTop(onBackArrowClicked, selectedImage, progressPercent, isLoading, title, metadata, premiumContentType, canPlay) {
                // The banner's call to action plays movie itself, not playable.
                onPlayClicked(movie)
            }
        },
        bottomContent = {
            DetailsActions {
                // Plays playable, which is the first asset when there is one, and otherwise the
                // movie.
                Button(onClick = { onPlayClicked(playable) }, modifier = Modifier.testTag("action_Play")) {
                    Text(stringResource(R.string.startWatchingNow))
                }
                TextButton(onClick = addToWatchListClick, modifier = Modifier.testTag("action_Favorite")) {
                    // The glyph follows movie.isFavorite as passed in. The click only calls
                    // addToWatchListClick, so the glyph changes only when the caller recomposes
                    // with an updated movie.
                    Text(if (movie.isFavorite) "♥" else "♡")
                }
                // Uses the same "action_Share" test tag as the show overload's share button.
                ShareButton(onShareClicked)
            }
            DetailsRow(3, description, isLoading)
        },
        castContent = { DetailsRow(1, castFormatted, isLoading) },
        directorContent = { DetailsRow(4, directors, isLoading) },
        producerContent = { DetailsRow(5, producers, isLoading) },
        countryContent = { DetailsRow(6, country, isLoading) },
        ratingContent = {},
        detailsContent = { DetailsRow(0, provider, isLoading) },
        extraContent = {},
        footerContent = { Column { videoDetailLambda() } },
    )
}

/**
 * The show's details in DetailsSectionsLayout's sections: the top, one button per action the
 * view model built ([buttonActions], in its order) and the description, the credit rows, and
 * the show's tabs ([showContent]) as the footer. The route
 * hands the load flags in as [isApiCallError] and [isLoading].
 */
@Composable
fun VideoDetailScreen(
    onBackPressed: () -> Unit,
    onShowPageRefresh: () -> Unit,
    onMobileDataDialogResponse: () -> Unit,
    onSkipMobileData: () -> Unit,
    isApiCallError: Boolean,
    isLoading: Boolean,
    isDownloadOverMobileDataDialogVisible: Boolean,
    themeMap: Map<String, Int>,
    backdropImage: Image?,
    scrollOffset: Float,
    title: String,
    metaLine: String,
    description: String,
    buttonActions: List<Action>,
    onClickAction: (Action) -> Unit,
    directors: String,
    producers: String,
    country: String,
    provider: String,
    casts: String,
    showContent: @Composable () -> Unit,
    premiumContentType: PremiumContentType,
    logWatchingEvent: (PackageType, PremiumContentType, MediaAsset) -> Unit,
    userSubscriptionType: PackageType,
    contentAsset: MediaAsset,
    castStateFlow: StateFlow<*>,
) {
    // Same early exit as the movie overload: on error only the unavailable view with retry is
    // composed.
    if (isApiCallError) return DetailsUnavailable(onBackPressed, onShowPageRefresh)
    DetailsSectionsLayout(
        topContent = {
            DetailsTop(
                onBackPressed, backdropImage, contentAsset.watchedProgress, isLoading, title, metaLine, premiumContentType,
                userSubscriptionType.canPlay(premiumContentType),
            ) { onClickAction(Action.Subscribe) }
        },
        bottomContent = {
            DetailsActions {
                // Any Action.Play is logged with the package, premium type and asset before it is
                // handed on. Other actions go straight to onClickAction.
                ActionButtons(buttonActions) { action ->
                    if (action is Action.Play) logWatchingEvent(userSubscriptionType, premiumContentType, contentAsset)
                    onClickAction(action)
                }
            }
            DetailsRow(3, description, isLoading)
        },
        castContent = { DetailsRow(1, casts, isLoading) },
        directorContent = { DetailsRow(4, directors, isLoading) },
        producerContent = { DetailsRow(5, producers, isLoading) },
        countryContent = { DetailsRow(6, country, isLoading) },
        ratingContent = {},
        detailsContent = { DetailsRow(0, provider, isLoading) },
        extraContent = {},
        footerContent = { Column { showContent() } },
    )
}

/**
 * The top section of the details: back, the image with the watched [progress], the title, the
 * meta line and, unless [canPlay], the premium banner whose call to action is [onSubscribe].
 */
@Composable
fun DetailsTop(
    onBack: () -> Unit,
    image: Image?,
    progress: Float,
    isLoading: Boolean,
    title: String,
    metaLine: String,
    premiumContentType: PremiumContentType?,
    canPlay: Boolean,
    onSubscribe: () -> Unit,
) {
    // The back button is composed first, before the image.
    BackButton(onBack)
    // The box spans the full width at 16:9, so a 360dp-wide screen gives an image 202.5dp tall.
    Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
        // An empty click callback is passed to the image.
        DetailsImage(image, title, progress, isLoading) {}
    }
    Text(
        title,
        Modifier.padding(horizontal = DetailsHorizontalPadding, vertical = 8.dp).testTag("details_title"),
        style = MaterialTheme.typography.h5,
    )
    // The meta line goes through DetailsRow with the loading flag, the same as the other rows.
    DetailsRow(2, metaLine, isLoading)
    // canPlay and the banner's premium type are passed straight through.
    PremiumBanner(premiumContentType, true, canPlay, onSubscribe)
}

/** The details' action buttons, in a row. */
@Composable
fun DetailsActions(actions: @Composable () -> Unit) {
    // The buttons sit 8dp apart and are centred vertically, so an icon button and a text button
    // line up.
    Row(
        Modifier.padding(horizontal = DetailsHorizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) { actions() }
}

/** A details load that failed: back, the unavailable notice and a retry. */
@Composable
fun DetailsUnavailable(onBack: () -> Unit, onRetry: () -> Unit) {
    // Stacks the back button, the notice and the retry button top to bottom.
    Column {
        BackButton(onBack)
        Text(stringResource(R.string.contentDetailUnavailable), Modifier.padding(horizontal = DetailsHorizontalPadding))
        // The retry button is padded on every side and tagged "details_retry" for tests.
        Button(onClick = onRetry, modifier = Modifier.padding(DetailsHorizontalPadding).testTag("details_retry")) {
            Text(stringResource(R.string.retry))
        }
    }
}

/** One button per action that has a label, in order; each hands its action to [onClick]. */
@Composable
fun ActionButtons(actions: List<Action>, onClick: (Action) -> Unit) {
    // Buttons appear in list order. Share comes first in the loop body because actionLabel has no
    // branch for it and would return null, which skips the action.
    for (action in actions) {
        if (action is Action.Share) {
            ShareButton { onClick(action) }
            continue
        }
        // Actions that actionLabel maps to null get no button at all.
        val label = actionLabel(action) ?: continue
        // The tag comes from the action's class name, so Action.Subscribe is tagged
        // "action_Subscribe".
        val tag = Modifier.testTag("action_" + action::class.simpleName)
        if (action is Action.Favorite) {
            // These states are remembered without keys. isFavorite keeps the value it had on first
            // composition even if a later action carries a different flag.
            val clicked = remember { mutableStateOf(false) }
            val isFavorite = remember { mutableStateOf(action.isFavorite) }
            // The label comes from the action's own isFavorite, not from the remembered state
            // handed to FavoriteToggle.
            TextButton(onClick = FavoriteToggle(onClick, action, clicked, isFavorite), modifier = tag) { Text(label) }
        } else {
            // A Play the view model leaves disabled (a show's, which names no episode) cannot be clicked.
            Button(onClick = ActionRunner(onClick, action), modifier = tag, enabled = (action as? Action.Play)?.isEnabled ?: true) { Text(label) }
        }
    }
}

/**
 * Pass a callback that ignores the action; the caller wraps it where the action is needed.
 */
@Composable
private fun ShareButton(onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.testTag("action_Share")) {
        Icon(painterResource(R.drawable.share_arrow), contentDescription = "share")
    }
}

/** The button text of an action; episodes and downloads get no button here. */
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
    // The else branch returns null for episodes, downloads and any other action, including Share,
    // which ActionButtons handles before it asks for a label.
    Action.Login -> stringResource(R.string.login)
    else -> null
}

/** A spinner over the screen while it loads. */
@Composable
fun LoadingIndicator() {
    // Fills its parent and centres the spinner in it.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** The line under a title: its year, length, genres and age rating, those it has, with " | " between. */
fun formatMetaLine(asset: MediaAsset): String = listOfNotNull(
    asset.publishDate.takeIf { it > 0 }?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).year.toString() },
    TimeUnit.MILLISECONDS.toMinutes(asset.duration).takeIf { it > 0 }?.let { "$it min" },
    asset.genres.joinToString(", ") { it.name }.takeIf { it.isNotEmpty() },
    asset.parentalRatings.firstOrNull()?.rating?.takeIf { it.isNotEmpty() },
).joinToString(" | ")

/**
 * An empty cast list gives an empty string; names are joined with ", ".
 */
fun formatCasts(asset: MediaAsset): String = asset.casts.joinToString(", ")

fun formatDirectors(asset: MediaAsset): String = asset.directors.joinToString(", ")

fun formatProducers(asset: MediaAsset): String = asset.producers.joinToString(", ")

/**
 * The provider is returned as it is, with no formatting.
 */
fun providerOf(asset: MediaAsset): String = asset.provider

/**
 * JvmName keeps this extension from clashing on the JVM with formatMetaLine(MediaAsset). It gives
 * the same text: for example, publishDate 0 is dropped and a duration of 5,400,000 ms gives "90
 * min", so the line reads "90 min | Drama, Comedy | PG". Any duration under 60,000 ms rounds down
 * to 0 minutes and is left out.
 */
@JvmName("metaLineOf")
fun MediaAsset.formatMetaLine(): String = formatMetaLine(this)

/**
 * JvmName separates this from formatCasts(MediaAsset), which otherwise has the same JVM signature.
 */
@JvmName("castsOf")
fun MediaAsset.formatCasts(): String = formatCasts(this)

/**
 * JvmName separates this from formatDirectors(MediaAsset).
 */
@JvmName("directorsOf")
fun MediaAsset.formatDirectors(): String = formatDirectors(this)

/**
 * JvmName separates this from formatProducers(MediaAsset).
 */
@JvmName("producersOf")
fun MediaAsset.formatProducers(): String = formatProducers(this)

/**
 * JvmName separates this from providerOf(MediaAsset).
 */
@JvmName("providerOfAsset")
fun MediaAsset.providerOf(): String = providerOf(this)
