package app.details2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.download.ui.BackButton
import app1001.common.domain.model.Image
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import composables.Badges
import tv.app1001.android.R

/** The horizontal inset of the details' texts, and the gaps above their rows. */
val DetailsHorizontalPadding = 16.dp
val DetailsCastSpacing = 16.dp
val DetailsSubtitleSpacing = 8.dp
val DetailsDescriptionSpacing = 16.dp

/**
 * The layout the movie, show and programme details share: back, the image with the watched
 * progress, the title, the meta line, the premium banner (unless [canPlay]), the actions, the
 * description and the credit rows ([rows]: a DetailsRow type and its text), then [content] - the
 * sections in DetailsSectionsLayout's order, in one scrolling column. A failed load shows the
 * unavailable notice with a retry in their place.
 */
@Composable
fun VideoDetailLayout(
    onBack: () -> Unit,
    isLoading: Boolean,
    isError: Boolean,
    onRetry: () -> Unit,
    image: Image?,
    progress: Float,
    title: String,
    metaLine: String,
    description: String,
    rows: List<Pair<Int, String>>,
    premiumContentType: PremiumContentType?,
    canPlay: Boolean,
    onSubscribe: () -> Unit,
    actions: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        BackButton(onBack)
        if (isError) {
            Text(stringResource(R.string.contentDetailUnavailable), Modifier.padding(horizontal = DetailsHorizontalPadding))
            Button(onClick = onRetry, modifier = Modifier.padding(DetailsHorizontalPadding).testTag("details_retry")) {
                Text(stringResource(R.string.retry))
            }
            return@Column
        }
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
            DetailsImage(image, title, progress, isLoading) {}
        }
        Text(
            title,
            Modifier.padding(horizontal = DetailsHorizontalPadding, vertical = 8.dp).testTag("details_title"),
            style = MaterialTheme.typography.h5,
        )
        DetailsRow(2, metaLine, isLoading)
        PremiumBanner(premiumContentType, true, canPlay, onSubscribe)
        Row(
            Modifier.padding(horizontal = DetailsHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) { actions() }
        DetailsRow(3, description, isLoading)
        for ((type, text) in rows) {
            DetailsRow(type, text, isLoading)
        }
        content()
    }
}

/** A section of the details (a DetailsLayout section): [content] and, at its end, [action]. */
@Composable
fun DetailsSection(modifier: Modifier, action: @Composable () -> Unit, content: @Composable () -> Unit) {
    app.download.ui.DetailsSection(
        modifier.padding(horizontal = DetailsHorizontalPadding),
        bodyContent = { Box(Modifier.weight(1f)) { content() } },
        footerContent = { action() },
    )
}

/** The button that takes a user without the package to the subscription plans. */
@Composable
fun PrimarySubscriptionCallToAction(onAction: () -> Unit) {
    Button(onClick = onAction, modifier = Modifier.testTag("details_subscribe")) { Text(stringResource(R.string.subscribe)) }
}

/** The premium badge (with [showBadge]), and the package the content is in when it is Sport or Ultimate. */
@Composable
fun PremiumContentLabel(contentType: PremiumContentType?, showBadge: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (showBadge) Badges.PremiumBadge(Modifier.padding(end = 8.dp))
        when (contentType?.packageType) {
            PackageType.Sport -> R.string.tvSportSubscription
            PackageType.Ultimate -> R.string.tvUltimateSubscription
            else -> null
        }?.let { Text(stringResource(it)) }
    }
}
