/*
 * Drives PlayerViewModel under Robolectric with real preferences, a real Brightcove Catalog and a
 * local HTTP server. The server serves two DASH manifests, one with a default_KID and one without,
 * plus an /accounts/ path that answers every request with HTTP 500 and counts them. viewModel()
 * builds the view model from these parts after writing the subscription tier to preferences. Each
 * case then drives it through events, main-looper idling or polling, and checks playerStatus,
 * uiState and connectivityUpdates. JUnit makes a new instance for each test method, so each test
 * gets its own server and scope, and close() tears both down.
 */
package player

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.SavedStateHandle
import app.content.AccountHolder
import app.content.AppConfigUseCase
import app.content.ContentLookupUseCase2
import app.content.ProfileUseCases
import app.data.MiddlewareDataSource
import app.domain.ContentPlaybackSource
import app.domain.SeasonFlowSource
import app.domain.ShowFlowSource
import app.library.ContentRepository
import app.library.MiddlewareSubscriptionRepository
import app.network.NetworkConnectivityManager
import app.network.status.AppRepository
import app.repository.AccountRepository
import app.settings.PreferencesRepository
import app.state.MediaSessionHelper
import app.video.DrmErrorType
import app.video.GeoblockError
import app.video.VideoState
import app.video.ErrorState
import app.video.GenericErrorType
import app.playermodel.ConnectionRetry
import app.player.copy
import app1001.common.player.ConnectivityState
import java.time.Duration
import kotlinx.coroutines.flow.update
import app1001.common.domain.model.Episode
import app1001.common.domain.model.EpisodeMedia
import app1001.common.domain.model.Media
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.MovieMedia
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.StreamUrlResponse
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import app1001.common.domain.model.subscription.PackageType
import com.brightcove.player.edge.Catalog
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.CuePoint
import com.brightcove.player.model.Video
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerViewModelRobolectricTest {
    /**
     * Runs the DataStore behind the preferences; SupervisorJob keeps one failed child from
     * cancelling the rest, and close() cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Preferences are stored in the Robolectric application's "app_prefs" DataStore file; every
     * view model built in one test shares this repository.
     */
    private val preferences = PreferencesRepository(
        PreferenceDataStoreFactory.create(scope = scope) { RuntimeEnvironment.getApplication().preferencesDataStoreFile("app_prefs") }
    )
    /**
     * Counts hits on the failing /accounts/ context, so the failed-load test can tell whether a
     * retry really reached the catalogue.
     */
    private val catalogRequests = java.util.concurrent.atomic.AtomicInteger()
    /**
     * Port 0 lets the OS choose a free loopback port, which callers read back through
     * manifests.address.port; a backlog of 0 leaves the queue size to the system default.
     */
    private val manifests = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The only manifest with a ContentProtection default_KID; the DRM tests expect this value
        // to reach uiState.kid.
        createContext("/kid.mpd") { it.reply("<MPD><Period><AdaptationSet><ContentProtection default_KID=\"0f1e2d3c\"/></AdaptationSet></Period></MPD>") }
        // Same shape as kid.mpd but without ContentProtection, so no key ID can be read from it.
        createContext("/nokid.mpd") { it.reply("<MPD><Period><AdaptationSet/></Period></MPD>") }
        // A catalogue that fails every request, counting them.
        createContext("/accounts/") { exchange ->
            catalogRequests.incrementAndGet()
            // A JSON array with an error code and message, sent with status 500 so every catalogue
            // request in the failed-load test fails.
            val body = """[{"error_code":"SERVER_ERROR","message":"down"}]""".toByteArray()
            exchange.sendResponseHeaders(500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // start() runs during construction, so the server is already listening before any test
        // method runs.
        start()
    }

    @After
    fun close() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        manifests.stop(0)
        scope.cancel()
    }

    /**
     * Sends the headers with the string's character count as the length and then writes the bytes;
     * the two match only for single-byte text such as these manifests.
     */
    private fun com.sun.net.httpserver.HttpExchange.reply(body: String) {
        sendResponseHeaders(200, body.length.toLong())
        responseBody.use { it.write(body.toByteArray()) }
    }

    /** The middleware: the DRM call answers [licence]; everything else fails. */
    private class Middleware(private val licence: String?) : MiddlewareDataSource {
        /**
         * Returns a failed Result rather than throwing, so each unserved middleware call reports
         * failure to its caller in the usual way.
         */
        private fun <T> none(): Result<T> = Result.failure(IllegalStateException("not served"))
        override suspend fun fetchActiveSubscription(): Result<ActiveSubscriptionResponse?> = none()
        override suspend fun getActiveSubscription(): Result<ActiveSubscriptionResponse> = none()
        override suspend fun getCurrentSubscriptionPlan(): Result<JsonElement> = none()
        override suspend fun getSubscriptionByCode(code: String): Result<JsonElement> = none()
        override suspend fun queryOffers(subscriptionType: String, region: String): Result<JsonElement> = none()
        override suspend fun checkEligibility(subscriptionType: String, region: String): Result<JsonElement> = none()
        override suspend fun getPaymentOptions(subscriptionType: String): Result<JsonElement> = none()
        override suspend fun getRenewalInfo(): Result<JsonElement> = none()
        override suspend fun cancelSubscription(subscriptionId: String): Result<JsonElement> = none()
        override suspend fun getBillingHistory(subscriptionId: String): Result<JsonElement> = none()
        override suspend fun updateSubscription(subscriptionId: String, subscriptionType: String): Result<JsonElement> = none()
        override suspend fun verifyPurchase(purchaseToken: String, productId: String): Result<JsonElement> = none()
        override suspend fun getSubscriptionOffers(): Result<JsonElement> = none()
        override suspend fun getPlaybackToken(videoId: String): Result<JsonElement> = none()
        /**
         * Always returns success. With a null licence the result is an empty JSON object with no
         * "licenseUrl" key, not a failure; the DrmErrorType case depends on this.
         */
        override suspend fun getDrmLicense(protectionScheme: String, pid: String): Result<JsonElement> =
            Result.success(buildJsonObject { if (licence != null) put("licenseUrl", licence) })
        override suspend fun getRoyaStream(channelId: String): Result<StreamUrlResponse> = none()
        override suspend fun activateSubscription(
            subscriptionType: String, region: String, offerId: String, paymentMethod: String, promoCode: String
        ): Result<JsonElement> = none()
    }

    /**
     * A dynamic proxy for interface T whose every method returns null. It fills dependencies the
     * tests are not expected to use; a call to a method returning a primitive would throw
     * NullPointerException when the null is unboxed.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * The media goes into the SavedStateHandle under "KEY_ARG_MEDIA". licence sets what the DRM
     * call returns, shows sets the show lookup (empty by default), and catalogUrl sets the
     * Catalog's base URL.
     */
    private fun viewModel(
        media: Media, packageType: PackageType, licence: String? = null,
        shows: ShowFlowSource = object : ShowFlowSource { override fun observeShow(showId: String) = emptyFlow<Any>() },
        catalogUrl: String = "http://127.0.0.1:9",
    ): PlayerViewModel {
        // runBlocking finishes writing the tier before the view model exists, so the view model
        // cannot start with an older value.
        runBlocking { preferences.saveSubscriptionType(packageType) }
        // One ProfileUseCases instance is passed for two constructor parameters below, both backed
        // by the same middleware and preferences.
        val useCases = ProfileUseCases(MiddlewareSubscriptionRepository(Middleware(licence), preferences))
        return PlayerViewModel(
            Dispatchers.IO, RuntimeEnvironment.getApplication(), SavedStateHandle(mapOf("KEY_ARG_MEDIA" to media)),
            object : AppConfigUseCase {
                // Holds the cue-point fallback "25,50", a next-episode countdown delay of 5 and
                // the account id "acc", which matches the Catalog below.
                override val config = ApplicationConfiguration(
                    cuePointsFallback = "25,50", skipNextEpisodeCountDownDelay = 5, brightcoveAccountId = "acc"
                )
            },
            object : ContentPlaybackSource {},
            Catalog.Builder(EventEmitterImpl(), "acc").setPolicy("pk").setBaseURL(catalogUrl).build(),
            AppInfo(applicationId = "tv.app1001"),
            object : SeasonFlowSource { override fun observeSeason(showId: String, seasonId: String) = emptyFlow<Any>() },
            AccountHolder(unused<AccountRepository>()),
            MediaSessionHelper(),
            object : NetworkConnectivityManager { override fun currentStatus() = AppRepository.Connected },
            shows,
            DeviceInfo(),
            preferences,
            useCases,
            useCases,
            ContentLookupUseCase2(unused<ContentRepository>()),
        )
    }

    /**
     * With details left null the movie has no stream details; drmStatus passes them in to reach
     * the DRM path.
     */
    private fun movie(details: StreamDetails? = null) = Movie(
        id = "m1", title = "Film", isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = "",
        mpegStreamDetails = details,
    )

    /** The ad markers that prepareVideo hands the player for a video with one ad break and credits. */
    private fun adMarkers(packageType: PackageType): List<*> {
        // The default tier argument is replaced by packageType, which is the only thing that
        // differs between the two calls in adCuePointsAreSetOnlyForTheFreeTier.
        val viewModel = viewModel(MovieMedia(movie()), packageType)
        var markers: List<*>? = null
        // Captures the "cue_points" list that prepareVideo emits on the view model's event
        // emitter.
        viewModel.eventEmitter.on("setCuePoints") { markers = it.properties["cue_points"] as List<*> }
        // The credits marker is a CODE cue named "credit_begin" at 500_000 ms; the ad break is an
        // AD cue at 300_000 ms.
        val credits = CuePoint(500_000L, CuePoint.CuePointType.CODE, HashMap<String, Any>(mapOf("name" to "credit_begin")))
        val ad = CuePoint(300_000L, CuePoint.CuePointType.AD, HashMap<String, Any>())
        val loaded = viewModel.prepareVideo(Video(HashMap(), emptySet(), listOf(ad, credits)))
        // The video keeps its cue points; the credits mark where the next-episode countdown starts.
        assertEquals(listOf(ad, credits), loaded.video.cuePoints)
        // The expected 505_000 ms lies 5_000 ms past the credits cue at 500_000.
        assertEquals(505_000L, viewModel.uiState.value.creditStartTimeMs)
        // The !! fails the test if no setCuePoints event had been captured by the time
        // prepareVideo returned.
        return markers!!
    }

    @Test
    fun adCuePointsAreSetOnlyForTheFreeTier() {
        // Free expects exactly one marker, for the single AD cue, and Ultimate expects none,
        // although both videos carry the same cue points.
        assertEquals(1, adMarkers(PackageType.Free).size)
        assertTrue(adMarkers(PackageType.Ultimate).isEmpty())
    }

    /**
     * Points the movie's stream details at a manifest on the local server with the "widevine"
     * scheme and pid "pid-1", at the Ultimate tier.
     */
    private fun drmStatus(manifest: String, licence: String?): Pair<PlayerViewModel, VideoState> {
        val url = "http://127.0.0.1:${manifests.address.port}/$manifest"
        val viewModel = viewModel(MovieMedia(movie(StreamDetails(url, "widevine", "pid-1"))), PackageType.Ultimate, licence)
        // onVideo starts the DRM lookup. The result arrives through both background and
        // main-thread work, so the loop below keeps running the main looper and sleeping.
        viewModel.eventHandler.onVideo(Video(HashMap(), emptySet(), emptyList()))
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for up to 5 s of wall time until the status leaves Loading. If the deadline
        // passes, Loading is returned and the callers' assertions fail.
        while (viewModel.playerStatus.value == VideoState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel to viewModel.playerStatus.value
    }

    @Test
    fun aLicenceWithTheManifestsKeyIdPlaysThroughTheDrmProxy() {
        val (viewModel, status) = drmStatus("kid.mpd", "https://licence/1")
        assertTrue(status is VideoState.Loaded)
        // The loaded video's "defaultUrl" property is expected to be the DRM proxy, while the
        // licence URL and key ID are expected in uiState.
        assertEquals("https://widevine-proxy.drm.technology/proxy", (status as VideoState.Loaded).video.properties["defaultUrl"])
        assertEquals("0f1e2d3c", viewModel.uiState.value.kid)
        assertEquals("https://licence/1", viewModel.uiState.value.starzplayToken)
    }

    @Test
    fun aLicenceWithoutAKeyIdIsGeoBlockedAndNoLicenceIsADrmError() {
        // A licence without a key ID is expected to give GeoblockError, and a key ID without a
        // licence (an empty DRM response) to give DrmErrorType.
        assertEquals(GeoblockError, drmStatus("nokid.mpd", "https://licence/1").second)
        assertEquals(DrmErrorType, drmStatus("kid.mpd", null).second)
    }

    @Test
    fun autoPlayMovesToTheNextEpisode() {
        val first = Episode(id = "e1", title = "One", isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = "", episodeNumber = 1)
        // copy keeps every other field of the first episode, so the two differ only in id, title
        // and episode number.
        val second = first.copy(id = "e2", title = "Two", episodeNumber = 2)
        val viewModel = viewModel(EpisodeMedia(first, listOf(first, second)), PackageType.Free)
        assertTrue(viewModel.uiState.value.isAutoPlayNext)
        viewModel.playAutoNext()
        // Runs the main-thread work that playAutoNext posted before the current media is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("e2", viewModel.uiState.value.media!!.asset.id)
        // The last episode has none after it.
        assertTrue(!viewModel.uiState.value.media!!.hasNext())
    }

    @Test
    fun anEpisodeWithoutItsShowTitleGetsItFromItsShow() {
        // The episode names its show id but has no show title, so the title can only come from the
        // show lookup.
        val episode = Episode(id = "e1", title = "One", isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = "", showId = "s1")
        val show = Show(id = "s1", title = "The Show", isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = "")
        val shows = object : ShowFlowSource {
            override fun observeShow(showId: String) = flowOf(Result.success(show))
        }
        val viewModel = viewModel(EpisodeMedia(episode, listOf(episode)), PackageType.Free, shows = shows)
        // Lets the show flow be collected on the main looper before showTitle is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("The Show", viewModel.uiState.value.showTitle)
    }

    /**
     * Sets networkAvailable directly in uiState, then advances the main looper's clock by
     * forMillis so any delayed connectivity work due in that window runs.
     */
    private fun PlayerViewModel.network(available: Boolean, forMillis: Long) {
        uiState.update { it.copy(networkAvailable = available) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(forMillis))
    }

    @Test
    fun aLostConnectionShowsOnlyWhenItLastsAndAPlayingVideoIsReconnecting() {
        val viewModel = viewModel(MovieMedia(movie()), PackageType.Free)
        shadowOf(Looper.getMainLooper()).idle()
        // A brief drop that recovers in time shows nothing.
        viewModel.network(false, 1_000)
        viewModel.network(true, 2_000)
        assertEquals(ConnectivityState.Connected, viewModel.connectivityUpdates.value)
        // Nothing loaded: the connection is lost.
        viewModel.network(false, 2_100)
        assertEquals(ConnectivityState.Lost, viewModel.connectivityUpdates.value)
        viewModel.network(true, 100)
        assertEquals(ConnectivityState.Connected, viewModel.connectivityUpdates.value)
        // A loaded video waits for the connection.
        viewModel.setPlayerState(VideoState.Loaded(Video(HashMap(), emptySet(), emptyList())))
        viewModel.network(false, 2_100)
        assertEquals(ConnectivityState.Reconnecting, viewModel.connectivityUpdates.value)
        assertTrue(viewModel.uiState.value.isReconnecting)
        viewModel.network(true, 100)
        assertEquals(ConnectivityState.Connected, viewModel.connectivityUpdates.value)
        assertTrue(!viewModel.uiState.value.isReconnecting)
    }

    @Test
    fun aFailedLoadShowsItsErrorAndARetryLoadsAgainOnlyAfterAnError() {
        // Points the catalogue at the local server, where every request lands on the /accounts/
        // context and fails with 500.
        val viewModel = viewModel(MovieMedia(movie()), PackageType.Free, catalogUrl = "http://127.0.0.1:${manifests.address.port}")
        // Polls for up to 5 s until playerStatus is an ErrorState, then idles once more so state
        // derived from the error reaches uiState before the assertions.
        fun awaitError() {
            val deadline = System.currentTimeMillis() + 5_000
            while (viewModel.playerStatus.value !is ErrorState && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        viewModel.loadMedia()
        awaitError()
        assertEquals(GenericErrorType, viewModel.playerStatus.value)
        assertTrue(viewModel.uiState.value.isError)
        assertEquals(GenericErrorType, viewModel.uiState.value.videoState)
        // Exactly one catalogue request shows that loadMedia fetched once and did not retry on its
        // own.
        assertEquals(1, catalogRequests.get())

        // A retry while the player is in an error state is expected to load again, raising the
        // count to 2.
        viewModel.handleEvent(ConnectionRetry)
        shadowOf(Looper.getMainLooper()).idle()
        awaitError()
        assertEquals(2, catalogRequests.get())

        // Once a video is loaded, a retry loads nothing.
        viewModel.setPlayerState(VideoState.Loaded(Video(HashMap(), emptySet(), emptyList())))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!viewModel.uiState.value.isError)
        viewModel.handleEvent(ConnectionRetry)
        shadowOf(Looper.getMainLooper()).idle()
        // Gives a retry request that runs on another thread time to reach the server before the
        // count is checked to still be 2.
        Thread.sleep(200)
        assertEquals(2, catalogRequests.get())
    }
}
