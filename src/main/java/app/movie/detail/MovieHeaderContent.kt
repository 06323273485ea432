/*
 * Draws the movie header by passing every argument unchanged to MovieHeader, with no state or
 * logic of its own.
 */
package app.movie.detail

import app1001.common.domain.model.Action
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerState
import ui.MovieHeader

@Composable
fun MovieHeaderContent(
    movie: Movie,
    isFree: Boolean,
    tabs: List<ContentDetailsTabType>,
    pagerState: PagerState,
    isLoading: Boolean,
    onItemClick: (Any) -> Unit,
    packageType: PackageType,
    containers: List<Container>,
    onTrailerClick: (Action) -> Unit
) {
    // Arguments are positional, so they must follow MovieHeader's parameter order; isFree and
    // isLoading are both Boolean, so swapping them would still compile.
    MovieHeader(
        movie,
        isFree,
        tabs,
        pagerState,
        isLoading,
        onItemClick,
        packageType,
        containers,
        onTrailerClick
    )
}
