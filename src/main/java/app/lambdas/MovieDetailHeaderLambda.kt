package app.lambdas

import androidx.compose.runtime.Composable
import app.movie.detail.MovieHeaderContent
import app.movie.detail.MovieSectionContent
import app1001.common.domain.model.Action
import app1001.common.domain.model.Asset
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import com.google.accompanist.pager.rememberPagerState

/**
 * The part of the movie's details below its texts: the tabs of the page's rows ([containerList])
 * and of the trailer, those the movie has. A picked row item goes to [onContentSelected], the
 * trailer to [onPlayClicked].
 */
fun MovieDetailHeaderLambda(
    movie: Movie,
    isUserSubscribed: Boolean,
    containerList: List<Container>,
    isLoading: Boolean,
    onContentSelected: (Asset) -> Unit,
    subscriptionType: PackageType?,
    onPlayClicked: (MediaAsset?) -> Unit,
): @Composable () -> Unit = {
    val tabs = listOfNotNull(
        ContentDetailsTabType.RECOMMENDATIONS.takeIf { containerList.isNotEmpty() },
        ContentDetailsTabType.TRAILER.takeIf { movie.trailer.isNotEmpty() },
    )
    val onTrailerClick: (Action) -> Unit = { onPlayClicked((it as? Action.PlayTrailer)?.asset) }
    val packageType = subscriptionType ?: PackageType.Free
    if (containerList.isEmpty()) {
        MovieSectionContent(movie, isUserSubscribed, tabs, isLoading, onTrailerClick, packageType) { onContentSelected(it as Asset) }
    } else {
        MovieHeaderContent(movie, isUserSubscribed, tabs, rememberPagerState(), isLoading, { onContentSelected(it as Asset) }, packageType, containerList, onTrailerClick)
    }
}
