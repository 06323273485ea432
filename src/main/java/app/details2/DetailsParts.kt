package app.details2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import composables.Badges
import tv.app1001.android.R

/** The horizontal inset of the details' texts, and the gaps above their rows. */
val DetailsHorizontalPadding = 16.dp
val DetailsCastSpacing = 16.dp
val DetailsSubtitleSpacing = 8.dp
val DetailsDescriptionSpacing = 16.dp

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
