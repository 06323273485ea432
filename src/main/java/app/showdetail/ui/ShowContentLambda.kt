package app.showdetail.ui

import androidx.compose.runtime.Composable
import app.ui.compose.ProfileUtils
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType

@Composable
fun ShowContentLambda(
    show: Show,
    tabTypes: List<ContentDetailsTabType>,
    doesShowHaveTrailer: Boolean,
    isDownloaded: Boolean,
    recommendations: List<Container>,
    season: Season,
    isPremium: Boolean,
    onDetailsAction: (Any) -> Unit,
    sendDetailsActionSeason: (Season) -> Unit,
    sendDetailsActionTab: (ContentDetailsTabType) -> Unit,
    packageType: PackageType,
    sendDetailsActionSubscribe: (Any) -> Unit
) {
    // Arguments go by position to ShowDetailContent, so keep both orders in step. Three Booleans
    // and two (Any) -> Unit share types, so a swap still compiles.
    ProfileUtils.ShowDetailContent(
        show,
        tabTypes,
        doesShowHaveTrailer,
        isDownloaded,
        recommendations,
        season,
        isPremium,
        onDetailsAction,
        sendDetailsActionSeason,
        sendDetailsActionTab,
        packageType,
        sendDetailsActionSubscribe
    )
}
