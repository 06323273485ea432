/*
 * Renders a programme's details screen from strings worked out ahead of time. The program* helpers
 * turn a Program into the genres, length, year and age-rating strings, and each returns an empty
 * string when the data is absent. VideoDetailScreen fills DetailsSectionsLayout's slots with those
 * strings and drops the empty ones. ChannelHeader draws a channel's logo and name, and
 * ProgramExtras adds one asset row per CMS container once loading ends. Clicks from the action
 * buttons and from the top's subscribe prompt all go to the same onItemClick callback.
 */
package contentui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.details2.DetailsHorizontalPadding
import app.details2.DetailsRow
import app.details2.DetailsSectionsLayout
import app.ui.compose.ActionButtons
import app.ui.compose.DetailsActions
import app.ui.compose.DetailsTop
import app.ui.compose.DetailsUnavailable
import app.ui.compose.AsyncImage
import app1001.common.domain.model.Action
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.canPlay
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.StateFlow

/**
 * A programme's details in DetailsSectionsLayout's sections: its channel ([header]) over the top
 * with the programme's time, genres, length, year and age rating, one button per action of
 * [recommendations] (each handed to [onItemClick]) and the description, its country, and
 * [extraContent].
 */
@Composable
fun VideoDetailScreen(
    onNavUp: () -> Unit,
    onRetry: () -> Unit,
    hasError: Boolean,
    isLoading: Boolean,
    colorsMap: Map<String, Int>,
    image: Image?,
    liveProgress: Float,
    title: String,
    time: String,
    description: String,
    genres: String,
    duration: String,
    country: String,
    year: String,
    ageRating: String,
    premiumContentType: PremiumContentType,
    header: @Composable () -> Unit,
    recommendations: List<Any>,
    onItemClick: (Any) -> Unit,
    extraContent: @Composable () -> Unit,
    onContentAction: (Any, Any, Any) -> Unit,
    userSubscriptionType: PackageType,
    program: Program,
    castStateFlow: StateFlow<*>,
) {
    // On error, the unavailable view with the same nav-up and retry callbacks takes the whole
    // screen, and returning here keeps every section below from being composed.
    if (hasError) return DetailsUnavailable(onNavUp, onRetry)
    // The top's info line keeps only the non-empty strings out of time, genres, duration, year and
    // rating, joined with " | ". For example, time "20:00", genres "", duration "45 min", year
    // "2021" and rating "" give "20:00 | 45 min | 2021". Only the Action entries of
    // recommendations become buttons, and the top's subscribe tap reaches onItemClick as
    // Action.Subscribe. Of the remaining slots, only country and extraContent have content.
    DetailsSectionsLayout(
        topContent = {
            header()
            DetailsTop(
                onNavUp, image, liveProgress, isLoading, title,
                listOf(time, genres, duration, year, ageRating).filter { it.isNotEmpty() }.joinToString(" | "),
                premiumContentType, userSubscriptionType.canPlay(premiumContentType),
            ) { onItemClick(Action.Subscribe) }
        },
        bottomContent = {
            DetailsActions { ActionButtons(recommendations.filterIsInstance<Action>(), onItemClick) }
            DetailsRow(3, description, isLoading)
        },
        castContent = {},
        directorContent = {},
        producerContent = {},
        countryContent = { DetailsRow(6, country, isLoading) },
        ratingContent = {},
        detailsContent = {},
        extraContent = extraContent,
        footerContent = {},
    )
}

/** The channel a programme is on: its logo and name. */
@Composable
fun ChannelHeader(channel: Channel) {
    // This uses the same horizontal padding as the details sections, and the logo and name are
    // centred vertically against each other.
    Row(Modifier.padding(horizontal = DetailsHorizontalPadding, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // This takes the channel's first image of any type and draws it in a 56 by 32 dp box.
        AsyncImage(channel.images.firstOrNull(), channel.title, Modifier.height(32.dp).width(56.dp))
        Text(channel.title, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.subtitle1)
    }
}

/** Below a programme: the page's other rows, when the user may watch it and they have loaded. */
@Composable
fun ProgramExtras(
    isPremium: Boolean,
    containerList: List<Container>,
    isLoading: Boolean,
    onRecommendationItemClick: (Any) -> Unit,
    userSubscriptionType: PackageType,
) {
    // While loading, nothing is drawn, not even the titles.
    if (isLoading) return
    // Each container becomes one row, headed by its title and in list order, and every row gets
    // the same isPremium and subscription type.
    for (container in containerList) {
        app.ui.assetRows(isPremium, container.items, { Text(container.title) }, 3, 1f, onRecommendationItemClick, userSubscriptionType = userSubscriptionType, rowIndex = 0)
    }
}

/**
 * This joins the genre names with ", ", so Drama and Comedy give "Drama, Comedy" and no genres
 * give an empty string.
 */
fun programGenres(program: Program): String = program.genres.joinToString(", ") { it.name }

/** The programme's length in minutes ("45 min"), from its start and end. */
fun programDuration(program: Program): String =
    TimeUnit.MILLISECONDS.toMinutes(program.endTime - program.startTime).takeIf { it > 0 }?.let { "$it min" } ?: ""

/**
 * publishDate is read as epoch milliseconds in UTC, so a time near the turn of a year can give a
 * different year than local time would. Zero or a negative value gives an empty string.
 */
fun programYear(program: Program): String =
    program.publishDate.takeIf { it > 0 }?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).year.toString() } ?: ""

/**
 * Only the first parental rating is shown, and a programme with none gives an empty string.
 */
fun programAgeRating(program: Program): String = program.parentalRatings.firstOrNull()?.rating ?: ""
