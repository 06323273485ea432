/*
 * Renders a show's episode list in Compose. While loading it shows five placeholder rows, and
 * otherwise one row per episode. episodeList picks between episodeSkeleton and episodeItem.
 * episodeItem builds a row from episodeThumbnail, an optional premium badge, and the title and
 * duration, then puts the description and a spacer below that row. Play clicks come only from the
 * thumbnail image and hand the episode to the caller's callback. The badge decision uses the same
 * subscription and content type for every episode.
 */
package app.showdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Image
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.canPlay
import com.google.accompanist.placeholder.placeholder
import androidx.compose.ui.graphics.Color
import app.image.ImageSelector
import app.ui.compose.AsyncImage
import app.ui.compose.ProgressBar
import app.ui.compose.getAppColors
import composables.Badges
import java.util.concurrent.TimeUnit

/**
 * Has no container of its own, so the rows are laid out by whatever layout the caller wraps around
 * this call.
 */
@Composable
fun episodeList(
    episodes: List<Episode>,
    isLoading: Boolean,
    onClickEpisodePlay: (Episode) -> Unit,
    premiumContentType: PremiumContentType,
    userSubscriptionType: PackageType
) {
    // isLoading takes precedence, so the episodes list is ignored while loading is true.
    if (isLoading) {
        // Five placeholder rows while the episodes load
        listOf(1, 2, 3, 4, 5).forEach {
            episodeSkeleton()
        }
    } else {
        // An empty list emits nothing: there is no empty-state message.
        episodes.forEach { episode ->
            episodeItem(episode, onClickEpisodePlay, premiumContentType, userSubscriptionType)
        }
    }
}

/**
 * The height is fixed at 90dp and the 16:9 ratio gives a width of 160dp. Only the image itself is
 * clickable.
 */
@Composable
fun episodeThumbnail(
    episode: Episode,
    onClickPlay: (Episode) -> Unit
) {
    Box(
        modifier = Modifier.height(90.dp).aspectRatio(16f / 9f),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The null content description means screen readers do not announce the image.
        AsyncImage(
            ImageSelector.select(episode.images, Image.Type.BackdropClean),
            null,
            Modifier.matchParentSize().clip(MaterialTheme.shapes.small).clickable {
                onClickPlay.invoke(episode)
            }
        )
        // The bar appears only for strictly positive progress, so an unwatched episode at 0.0
        // shows no bar. The Box's BottomCenter alignment pins it to the bottom of the image.
        // Because background comes after padding, the translucent track sits inside the 16dp
        // inset.
        if (episode.watchedProgress > 0.0f) {
            ProgressBar(
                episode.watchedProgress,
                Modifier.fillMaxWidth().padding(16.dp).background(
                    Color(getAppColors().getColorOnBackground().toULong()).copy(alpha = 0.2f),
                    RoundedCornerShape(8.dp)
                )
            )
        }
    }
}

/**
 * Mirrors the shape of an episode row: a 52dp-tall 16:9 box (about 92dp wide) and two text lines.
 * The literal texts only size the placeholders and are covered by them.
 */
@Composable
fun episodeSkeleton() {
    Row(
        modifier = Modifier.padding(16.dp)
    ) {
        Box(
            modifier = Modifier.height(52.dp)
                .aspectRatio(16f / 9f)
                .placeholder(true, Color(getAppColors().getAlternativeBackground().toULong()))
        )
        // weight and align are Row-scope modifiers. The Column takes all the remaining row width
        // and is centred vertically.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 12.dp, vertical = 12.dp)
                .weight(1.0f)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                "S.1 E.2",
                modifier = Modifier.placeholder(true, Color(getAppColors().getAlternativeBackground().toULong())),
                style = MaterialTheme.typography.subtitle1
            )
            Text(
                "34 Mins.",
                modifier = Modifier.placeholder(true, Color(getAppColors().getAlternativeBackground().toULong())),
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}

/**
 * Emits three siblings: the row, the description Text and the Spacer. The caller's layout stacks
 * them.
 */
@Composable
fun episodeItem(
    episode: Episode,
    onClickPlay: (Episode) -> Unit,
    premiumContentType: PremiumContentType,
    userSubscriptionType: PackageType
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .testTag("details_episode_content"),
        verticalAlignment = Alignment.Bottom
    ) {
        Box {
            episodeThumbnail(episode, onClickPlay)
            // The badge overlays the thumbnail's top-left corner, which is Box's default
            // alignment. It does not depend on the episode, so either every row shows it or none
            // does.
            if (!userSubscriptionType.canPlay(premiumContentType)) {
                Badges.PremiumBadge(Modifier.padding(horizontal = 4.dp, vertical = 8.dp))
            }
        }
        Column(modifier = Modifier.wrapContentHeight().padding(horizontal = 12.dp)) {
            Text(
                text = episode.title,
                style = MaterialTheme.typography.body1
            )
            // Duration is in milliseconds and toMinutes truncates. For example, 119999 ms gives 1
            // min, and anything under 60000 ms gives 0, which hides the text.
            val minutesDuration = TimeUnit.MILLISECONDS.toMinutes(episode.duration)
            if (minutesDuration > 0) {
                // Medium alpha dims the duration relative to the title.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Text(text = "$minutesDuration min")
                }
            }
        }
    }
    // The API may deliver the literal text "null" for a missing description
    val description =
        if (episode.description == "null") "" else episode.description
    // Longer descriptions are cut after 5 lines.
    Text(
        text = description,
        modifier = Modifier.padding(horizontal = 16.dp),
        maxLines = 5,
        style = MaterialTheme.typography.body2
    )
    // Separates this item from the next one, since the row has only top padding.
    Spacer(modifier = Modifier.height(16.dp))
}
