/*
 * Composes one of three details screens (movie, program or show) for a navigation back stack
 * entry, reading ids and flags from the entry's arguments and wiring in the navigation and player
 * callbacks stored on the instance. A public constructor either fixes the route id or passes it
 * through, and content branches on it. The movie and show routes build their view models from Hilt
 * entry points on the hosting Activity and scope them to the current ViewModelStoreOwner under the
 * page id. The program routes get theirs from ProfileUtils. The untyped callbacks are cast to each
 * route's function types at the call site.
 */
package app.details3

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Media
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.subscription.PackageType
import androidx.savedstate.getBoolean
import androidx.savedstate.getLong
import androidx.savedstate.getString
import app.player.ui2.CallbackAdapter
import dagger.hilt.EntryPoints
import app.di.ClassMapProvider
import app.di.InstanceProviderC
import app.di.InstanceProviderD
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.moviedetail.MovieDetailViewModel
import app.moviedetail.MovieDetailViewModelFactory
import app.movie.detail.MovieDetailRoute
import app.navigation.graph.NavigateAssetReference
import app.navigation.graph.NavigatePackageLambda
import app.navigation.graph.UpPressReference
import app.contentdetail.ProgramDetailScreen
import app.details.EpisodeDetailViewModel
import app.details.ShowDetailViewModelFactory
import player.CastUiState
import app.showdetail.ui.ShowDetailRoute
import app.ui.navigation.Function1Lambda
import app.ui.compose.ProfileUtils
import app.programlist.epochMillis
import app.tracking.TrackScreen

/**
 * Details destination. [routeId] selects the screen: 0 movie details, 1 program details for the
 * current UTC day, 2 program details for a given program and time range, anything else show details.
 */
public class DetailsScreen private constructor(
    private val routeId: Int,
    private val backStackEntry: StateFlow<*>,
    private val page: Page,
    private val upPress: Function0<*>,
    private val navigateAsset: Function1<*, *>,
    private val onEvent: Function1<*, *>,
    private val navigatePackage: Function0<*>,
    private val callback: Function1<*, *>,
    private val playerRef: Function1Lambda,
    private val playerRefB: Function1Lambda,
    private val autoPlay: Boolean,
    private val extra: Any,
) {

    /**
     * Always selects the show route, because 3 falls into the else branch. packageTypeFlow is
     * stored where the other routes keep their package type flow, and packageType becomes extra.
     * The show branch reads them the other way round: extra as the PackageType and the flow as the
     * cast state.
     */
    constructor(
        page: Page,
        autoPlay: Boolean,
        upPress: UpPressReference,
        navigateAsset: NavigateAssetReference,
        onEvent: Function1<*, *>,
        navigatePackage: NavigatePackageLambda,
        callback: CallbackAdapter,
        playerRef: Function1Lambda,
        playerRefB: Function1Lambda,
        packageType: PackageType,
        packageTypeFlow: MutableStateFlow<*>,
    ) : this(
        3, packageTypeFlow, page, upPress, navigateAsset, onEvent, navigatePackage, callback,
        playerRef, playerRefB, autoPlay, packageType
    )

    /**
     * routeId passes straight through, so any value other than 0, 1 or 2 gives the show route. On
     * routes 0 to 2, the value of backStackEntry is cast to PackageType, so holding anything else,
     * including null, throws.
     */
    constructor(
        backStackEntry: StateFlow<*>,
        page: Page,
        upPress: UpPressReference,
        navigateAsset: NavigateAssetReference,
        onEvent: Function1<*, *>,
        navigatePackage: NavigatePackageLambda,
        callback: CallbackAdapter,
        autoPlay: Boolean,
        playerRef: Function1Lambda,
        playerRefB: Function1Lambda,
        extra: MutableStateFlow<*>,
        routeId: Int,
    ) : this(
        routeId, backStackEntry, page, upPress, navigateAsset, onEvent, navigatePackage, callback,
        playerRef, playerRefB, autoPlay, extra
    )

    /**
     * Same wiring as the constructor above, but routeId is fixed to 0, the movie route.
     */
    constructor(
        backStackEntry: StateFlow<*>,
        page: Page,
        upPress: UpPressReference,
        navigateAsset: NavigateAssetReference,
        onEvent: Function1<*, *>,
        navigatePackage: NavigatePackageLambda,
        autoPlay: Boolean,
        callback: CallbackAdapter,
        playerRef: Function1Lambda,
        playerRefB: Function1Lambda,
        extra: MutableStateFlow<*>,
    ) : this(
        0, backStackEntry, page, upPress, navigateAsset, onEvent, navigatePackage, callback,
        playerRef, playerRefB, autoPlay, extra
    )

    /**
     * Makes an instance callable as the composable content of a destination, given the entry.
     */
    @Composable
    operator fun invoke(args: NavBackStackEntry) {
        content(args)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun content(args: NavBackStackEntry) {
        // arguments may be null, so every read below falls back to "", false or 0L.
        val arguments = args.arguments
        when (routeId) {
            0 -> {
                // Collecting as state makes a new package type emission recompose this branch with
                // the new value.
                val state = backStackEntry.collectAsState()
                val assetId = arguments?.getString("assetId") ?: ""
                val autoPlayArgument = arguments?.getBoolean("autoPlay") ?: false
                // Fails fast when no owner is present instead of creating a view model with no
                // scope.
                val viewModelStoreOwner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Assumes the composition's context is the Activity itself; a wrapped context
                // makes this cast throw ClassCastException.
                val activityContext = LocalContext.current as Activity
                val entryPoint = (EntryPoints.get(
                    activityContext,
                    ClassMapProvider::class.java
                ) as ClassMapProvider).movieDetailFactory.get() as InstanceProviderC
                val keyId = page.id
                val viewModelFactory = MovieDetailViewModelFactory(entryPoint, page, assetId, autoPlayArgument)
                // Keyed by page id, so returning with the same page reuses the stored view model.
                // The factory, with its assetId and autoPlay argument, is used only when nothing
                // is stored under that key yet.
                val viewModel = viewModel<MovieDetailViewModel>(
                    viewModelStoreOwner = viewModelStoreOwner,
                    key = keyId,
                    factory = viewModelFactory
                )
                val packageType = state.value as PackageType
                // autoPlay here is the instance's flag, separate from autoPlayArgument, which only
                // reaches the factory. Each player lambda calls its reference with null whenever
                // it is invoked.
                MovieDetailRoute(
                    viewModel, upPress as () -> Unit, navigateAsset as (Asset?) -> Unit, onEvent as (Media) -> Unit,
                    navigatePackage as () -> Unit, autoPlay, callback as (ContentProviderMetadata?) -> Unit,
                    { playerRef(null) }, { playerRefB(null) }, packageType, extra as StateFlow<*>
                )
            }
            1 -> {
                // The current instant is read in UTC on every composition, so the window below
                // follows the UTC date at that moment.
                val now = LocalDateTime.ofInstant(Clock.systemUTC().instant(), ZoneId.of("UTC"))
                val state = backStackEntry.collectAsState()
                val channelId = arguments?.getString("channelId") ?: ""
                // start is midnight UTC of today and end is the next midnight, a 24-hour window.
                // For example, any instant during a given UTC day yields that day's 00:00 and the
                // following day's 00:00, each passed through epochMillis.
                val start = epochMillis(now.toLocalDate().atStartOfDay())
                val end = epochMillis(now.toLocalDate().atStartOfDay().plusDays(1L))
                // No program id is passed here, unlike route 2, which reads one from the
                // arguments.
                val viewModel = ProfileUtils.programDetailViewModel(page, channelId, null, start, end)
                val packageType = state.value as PackageType
                ProgramDetailScreen(
                    viewModel, upPress as () -> Unit, navigateAsset as (Any) -> Unit, onEvent as (Any) -> Unit,
                    navigatePackage as () -> Unit, callback as (ContentProviderMetadata) -> Unit, autoPlay,
                    packageType, { playerRef(null) }, { playerRefB(null) }, extra as StateFlow<*>
                )
                TrackScreen("Program Details", "details")
            }
            2 -> {
                val state = backStackEntry.collectAsState()
                val channelId = arguments?.getString("channelId") ?: ""
                val programId = arguments?.getString("programId") ?: ""
                // runCatching turns any failure while reading the value into 0. A missing or
                // unreadable start or end therefore becomes 0L.
                val start = runCatching { arguments?.getLong("start") ?: 0L }.getOrDefault(0L)
                val end = runCatching { arguments?.getLong("end") ?: 0L }.getOrDefault(0L)
                val viewModel = ProfileUtils.programDetailViewModel(page, channelId, programId, start, end)
                val packageType = state.value as PackageType
                ProgramDetailScreen(
                    viewModel, upPress as () -> Unit, navigateAsset as (Any) -> Unit, onEvent as (Any) -> Unit,
                    navigatePackage as () -> Unit, callback as (ContentProviderMetadata) -> Unit, autoPlay,
                    packageType, { playerRef(null) }, { playerRefB(null) }, extra as StateFlow<*>
                )
                TrackScreen("Program Details", "details")
            }
            else -> {
                // A missing asset, season or episode id becomes an empty string rather than
                // stopping the route.
                val assetId = arguments?.getString("assetId") ?: ""
                val seasonId = arguments?.getString("seasonId") ?: ""
                val episodeId = arguments?.getString("episodeId") ?: ""
                val autoPlayArgument = arguments?.getBoolean("autoPlay") ?: false
                val viewModelStoreOwner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val activityContext = LocalContext.current as Activity
                val entryPoint = (EntryPoints.get(
                    activityContext,
                    ClassMapProvider::class.java
                ) as ClassMapProvider).showDetailFactory.get() as InstanceProviderD
                val keyId = page.id
                // The factory receives both the entry's autoPlay argument and the instance's
                // autoPlay flag.
                val viewModelFactory = ShowDetailViewModelFactory(
                    entryPoint, page, assetId, seasonId, episodeId, autoPlayArgument, autoPlay
                )
                val viewModel = viewModel<EpisodeDetailViewModel>(
                    viewModelStoreOwner = viewModelStoreOwner,
                    key = keyId,
                    factory = viewModelFactory
                )
                // On this route extra must be a PackageType, or the cast throws. The flow is cast
                // to StateFlow<CastUiState?> without checking its element type, so a mismatch only
                // shows when a value is read.
                ShowDetailRoute(
                    viewModel, upPress as () -> Unit, navigateAsset as (Asset) -> Unit, onEvent as (Media) -> Unit,
                    navigatePackage as () -> Unit, autoPlay, callback as (ContentProviderMetadata?) -> Unit,
                    { playerRef(null) }, { playerRefB(null) }, extra as PackageType, backStackEntry as StateFlow<CastUiState?>
                )
                TrackScreen("Show Details", "details")
            }
        }
    }
}
