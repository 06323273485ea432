package app.navigation.setup

import android.content.res.Resources
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Program
import app1001.common.domain.model.Show
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.subscription.PackageType
import com.google.accompanist.navigation.material.BottomSheetNavigator
import kotlinx.coroutines.CoroutineScope

/** Holds nothing; the main navigation state keeps the app's single instance. */
object NavigationHelper {
    @JvmField
    val instance = this
}

/**
 * The state of the main navigation (remembered by MainNavigation): the scaffold, the bottom sheet,
 * the NavHostController of the main graph, and the moves the screens ask for.
 */
class SetupNavigator(
    val scaffoldState: ScaffoldState,
    val bottomSheetNavigator: BottomSheetNavigator,
    val navController: NavHostController,
    val navigationHelper: NavigationHelper,
    val resources: Resources,
    val coroutineScope: CoroutineScope,
) {
    /**
     * Opens [route]; a top-level route pops back to the graph's start (keeping the state of the tab
     * left) and restores its own, like a bottom-bar item.
     */
    fun navigate(route: String, topLevel: Boolean) {
        navController.navigate(route) {
            if (topLevel) {
                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
        }
    }

    fun navigateWithArgs(route: String, navOptions: (NavOptionsBuilder) -> Unit) {
        navController.navigate(route) { navOptions(this) }
    }

    /** The detail screen of an asset: movie, show (an episode opens its show), or a channel's program. */
    fun navigateToDetail(asset: Asset) {
        val route = when (asset) {
            is Movie -> "movie/${asset.id}?autoPlay=false"
            is Show -> "show/${asset.id}?season=&episode=&autoPlay=false&comingSoon=false"
            is Episode -> "show/${asset.showId}?season=${asset.seasonId}&episode=${asset.id}&autoPlay=false&comingSoon=false"
            is Program -> "program/${asset.channelId}?program=${asset.id}&startTime=${asset.startTime}&endTime=${asset.endTime}"
            else -> return
        }
        navigate(route, false)
    }

    /**
     * The subscription graph, optionally popping back to [popUpToRoute] first; the plans screen
     * reads the package [type] is chosen from the package state it is given.
     */
    fun navigatePackage(type: PackageType, inclusive: Boolean = false, popUpToRoute: String? = null) {
        navController.navigate("subscription") {
            if (popUpToRoute != null) popUpTo(popUpToRoute) { this.inclusive = inclusive }
        }
    }

    fun pop() {
        navController.popBackStack()
    }

    fun popUpTo(route: String, inclusive: Boolean) {
        navController.popBackStack(route, inclusive)
    }

    fun upPress() {
        navController.navigateUp()
    }

    companion object {
        /** Plays [asset] through [openPlayer]: a movie, a programme or an episode; a show has nothing to play. */
        fun openAsset(asset: Asset, openPlayer: (Any?) -> Unit) {
            when (asset) {
                is Movie -> openPlayer(createMedia(asset))
                is Program -> openPlayer(createMedia(asset))
                is Episode -> openPlayer(createMedia(null, asset))
                else -> {}
            }
        }
    }
}
