/*
 * Computes which actions MovieDetailViewModel offers for a movie under given sign-in and package
 * settings, and compares the ordered list. Token and preference DataStores live in a fresh
 * temporary directory per test instance. No server is started here; sign-in comes only from the
 * tokens actionsOf writes. Main is replaced by an unconfined test dispatcher so view-model
 * coroutines run straight away, and actionsOf then invokes LoadActionsSuspend directly with the
 * movie before reading actionsState.
 */
package app.moviedetail

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.AuthTokenStore
import app.content.AccountHolder
import app.content.PlaybackProgressTracker
import app.data.local.AppLaunchEvent
import app.data.local.LocalAnalyticsDataSourceHelper
import app.library.SearchRepository
import app.network.NetworkConnectivityManager
import app.network.status.AppRepository
import app.remote.UserAccountApiClient
import app.settings.PreferencesRepository
import app.state.MediaSessionHelper
import app.tracking.EventBus
import app1001.common.domain.model.Action
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import details.ActionsState
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which actions a movie gets, by sign-in, package and the movie's own package and provider. */
@RunWith(RobolectricTestRunner::class)
class MovieActionsRobolectricTest {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A new directory per test instance keeps tokens and package choices from leaking between
     * tests; stop() deletes it.
     */
    private val dir: File = Files.createTempDirectory("movie").toFile()
    private val tokens = AuthTokenStore(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "tokens.preferences_pb") })
    private val preferences = PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "app_prefs.preferences_pb") })
    private val accounts = SearchRepository(UserAccountApiClient(tokens, "http://127.0.0.1:9/mw/") { "s" }, tokens, Dispatchers.IO)

    @Before
    fun main() {
        // UnconfinedTestDispatcher runs coroutines launched on Main eagerly on the calling thread,
        // so no looper has to be idled.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        EventBus.configure {}
    }

    @After
    fun stop() {
        // Main is restored before the scope is cancelled and the files are removed.
        Dispatchers.resetMain()
        scope.cancel()
        dir.deleteRecursively()
    }

    /**
     * Tokens are written when signedIn is true but never cleared, so within one test a signed-out
     * call must come before any signed-in call. Each call overwrites the saved package type.
     */
    private fun actionsOf(movie: Movie, signedIn: Boolean, packageType: PackageType): List<Action> = runBlocking {
        if (signedIn) tokens.setAuthTokens("", "auth", "refresh")
        preferences.saveSubscriptionType(packageType)
        val viewModel = MovieDetailViewModel(
            Page.EMPTY, movie.id, false, null, null,
            object : NetworkConnectivityManager { override fun currentStatus() = AppRepository.Connected },
            MediaSessionHelper(), null, null, PlaybackProgressTracker(null), AccountHolder(accounts),
            object : LocalAnalyticsDataSourceHelper { override suspend fun logAppLaunchIfFirst(event: AppLaunchEvent) {} },
            preferences,
        )
        // Waits up to 5 seconds for the view model to report the requested sign-in state, and
        // throws a timeout otherwise, so actions are never computed from a stale user state.
        withTimeout(5_000) { viewModel.userStateFlow.first { it.isLoggedIn == signedIn } }
        // Invoked directly with an already successful result, so no movie is fetched.
        LoadActionsSuspend(viewModel, null).invoke(Result.success(movie), null)
        assertEquals(movie, (viewModel.state.value as MovieDetailViewState).movie)
        (viewModel.actionsState.value as ActionsState).actions
    }

    /**
     * The id "m1" is what the view model receives as movie.id above.
     */
    private fun movie(premium: PremiumContentType, trailer: String = "") = Movie(
        id = "m1", title = "A movie", premiumContentType = premium, trailer = trailer,
        isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = "",
    )

    /**
     * The Entertainment package code with all three flags false; the OSN movie below sets the
     * first flag and the TOD movie the third.
     */
    private val entertainment = PremiumContentType.valueFor(PackageType.Entertainment.code, false, false, false)

    @Test
    fun freeMoviePlaysOnlyWhenSignedIn() {
        val free = movie(PremiumContentType.free(), trailer = "t1")
        // Signed out, a free movie with trailer "t1" gets WatchForFree, then the trailer, Favorite
        // and Share, in that order.
        assertEquals(
            listOf(Action.WatchForFree, Action.PlayTrailer(free, true), Action.Favorite(free, false), Action.Share(free)),
            actionsOf(free, signedIn = false, PackageType.Free),
        )
        assertEquals(Action.Play(free, true, false), actionsOf(free, signedIn = true, PackageType.Free).first())
    }

    @Test
    fun paidMovieAsksToSubscribeThenChecksThePackage() {
        val paid = movie(entertainment)
        // With the Free package, the paid movie offers Subscribe instead of any play action.
        assertEquals(listOf(Action.Subscribe, Action.Favorite(paid, false), Action.Share(paid)), actionsOf(paid, true, PackageType.Free))
        // The Sport package does not cover this Entertainment movie, so playback is restricted;
        // Ultimate gives Play.
        assertEquals(Action.RestrictedContentPlay, actionsOf(paid, true, PackageType.Sport).first())
        assertEquals(Action.Play(paid, true, false), actionsOf(paid, true, PackageType.Ultimate).first())
    }

    @Test
    fun osnAndTodMoviesOpenTheirProvider() {
        // externalUrl is what reappears as the provider metadata's URL.
        val osn = movie(PremiumContentType.valueFor(PackageType.Entertainment.code, true, false, false)).copy(externalUrl = "https://osn")
        assertEquals(
            Action.ExternalContentPlay(ContentProviderMetadata(ContentProviderType.OSN, "https://osn")),
            actionsOf(osn, true, PackageType.Entertainment).first(),
        )
        val tod = movie(PremiumContentType.valueFor(PackageType.Sport.code, false, false, true))
        // No externalUrl is set on this movie, so the TOD metadata carries null.
        assertEquals(Action.ExternalContentPlay(ContentProviderMetadata(ContentProviderType.TOD, null)), actionsOf(tod, true, PackageType.Ultimate).first())
    }
}
