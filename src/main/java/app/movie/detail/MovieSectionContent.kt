/*
 * Draws the movie section by handing all arguments unchanged to MovieSection.
 */
package app.movie.detail

import app1001.common.domain.model.Action
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Movie
import app1001.common.domain.model.subscription.PackageType
import androidx.compose.runtime.Composable
import ui.MovieSection

@Composable
fun MovieSectionContent(
    movie: Movie,
    isFree: Boolean,
    tabs: List<ContentDetailsTabType>,
    isLoading: Boolean,
    onTrailerClick: (Action) -> Unit,
    packageType: PackageType,
    onItemClick: (Any) -> Unit
) {
    // Arguments are positional and must keep MovieSection's parameter order; swapping the two
    // Booleans would still compile.
    MovieSection(
        movie,
        isFree,
        tabs,
        isLoading,
        onTrailerClick,
        packageType,
        onItemClick
    )
}
