/*
 * Lays out parts of a movie's details screen. MovieHeader draws a tab row bound to a pager state,
 * then a pager with one page per tab whose content comes from MovieHorizontalPagerContent.
 * MovieSection calls MovieHeader with its own remembered pager state and no containers.
 * TrailerPreview draws a 16:9 image with a centred play icon and an optional description, and the
 * whole column is clickable.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.image.ImageSelector
import app.movie.detail.MovieDetailTabsContent
import app.movie.detail.MovieHorizontalPagerContent
import app.ui.compose.AsyncImage
import app1001.common.domain.model.Action
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Image
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import tv.app1001.android.R

/** The movie's tabs (recommendations, trailer) over a pager of their pages. */
@Composable
fun MovieHeader(
    movie: Movie,
    isFree: Boolean,
    tabs: List<ContentDetailsTabType>,
    pagerState: PagerState,
    isLoading: Boolean,
    onItemClick: (Any) -> Unit,
    packageType: PackageType,
    containers: List<Container>,
    onTrailerClick: (Action) -> Unit,
) {
    // With no tabs nothing is drawn, which also keeps coerceIn below from getting the empty range
    // 0..-1, where it would throw IllegalArgumentException.
    if (tabs.isEmpty()) return
    // The scope is kept across recompositions and given to the tab content.
    val scope = rememberCoroutineScope()
    // Clamps the pager page into the tab indices: with 3 tabs, page 5 selects tab 2.
    TabRow(selectedTabIndex = pagerState.currentPage.coerceIn(tabs.indices), backgroundColor = Color.Transparent) {
        MovieDetailTabsContent(tabs, pagerState, scope)
    }
    // The page count equals the tab count, so each page index is also a tab index.
    HorizontalPager(count = tabs.size, state = pagerState) { page ->
        MovieHorizontalPagerContent(tabs, containers, movie, isFree, onItemClick, packageType, onTrailerClick, page)
    }
}

/** The movie's tabs without rows of the page (a page with no containers). */
@Composable
fun MovieSection(
    movie: Movie,
    isFree: Boolean,
    tabs: List<ContentDetailsTabType>,
    isLoading: Boolean,
    onTrailerClick: (Action) -> Unit,
    packageType: PackageType,
    onItemClick: (Any) -> Unit,
) {
    // Each MovieSection keeps its own pager position, which starts over when the section leaves
    // composition.
    MovieHeader(movie, isFree, tabs, rememberPagerState(), isLoading, onItemClick, packageType, emptyList(), onTrailerClick)
}

/**
 * A title's trailer card: [image] (an Image, else the title's clean backdrop) with a play mark,
 * and [description] under it; a click hands over to [onClick].
 */
@Composable
fun TrailerPreview(asset: MediaAsset, onClick: () -> Unit, image: Any? = null, description: String = "", modifier: Modifier = Modifier) {
    // Padding comes before clickable, so the 16dp margin is outside the touch area; the test tag
    // marks the whole card.
    Column(modifier.fillMaxWidth().padding(16.dp).clickable(onClick = onClick).testTag("details_trailer")) {
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentAlignment = Alignment.Center) {
            // Only an Image is used as given; any other value, null included, falls back to the
            // clean backdrop chosen from asset.images.
            AsyncImage(image as? Image ?: ImageSelector.select(asset.images, Image.Type.BackdropClean), asset.title, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            Icon(painterResource(R.drawable.play), contentDescription = "play")
        }
        // An empty description adds neither text nor its 8dp gap.
        if (description.isNotEmpty()) Text(description, Modifier.padding(top = 8.dp))
    }
}
