/*
 * Exercises AssetLibraryRepository over the real local database from LocalModule. Every call on
 * its account repository returns null, and the test switches an auth state flow by hand. Writes go
 * through updateFavorite and the data source's updateWatchedProgress. Reads use the repository's
 * observe flows, awaited with first {} under 5-second timeouts. The tests check that favourites
 * and progress survive each other, and that what the anonymous viewer stored stays apart from the
 * signed-in user's data.
 */
package app.library

import app.repository.AccountRepository
import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.di.LocalModule
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.account.User
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssetLibraryRepositoryRobolectricTest {
    private lateinit var db: LocalDatabase
    private lateinit var dataSource: LocalDataSourceImpl
    /**
     * Starts as Anonymous. The second test switches it to LoggedIn and back, which decides whose
     * assets the repository reads.
     */
    private val authState = MutableStateFlow<AuthState>(AuthState.Anonymous)
    private lateinit var repository: AssetLibraryRepository

    private val movie = Movie(id = "m1", title = "Movie", isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = "")

    @Before
    fun setUp() {
        // A fresh database for each test, closed in tearDown.
        db = LocalModule.provideLocalDatabase(RuntimeEnvironment.getApplication())
        dataSource = LocalDataSourceImpl(LocalModule.provideLocalAssetDao(db), LocalAssetMapper())
        // Every method called on this proxy returns null.
        val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, _, _ -> null }
        repository = AssetLibraryRepository(dataSource, accounts as AccountRepository, authState)
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun progressAndFavouriteRoundTrip() = runBlocking {
        repository.updateFavorite(movie, true)
        // As the second test shows, false files the progress with the anonymous viewer's assets
        // and true files it with the signed-in user's.
        repository.localDataSource.updateWatchedProgress(movie, 30_000L, 120_000L, false)

        // first { it } suspends until the flow reports m1 as a favourite.
        withTimeout(5_000) { repository.observeFavoriteContent("m1").first { it } }
        val watched = withTimeout(5_000) { repository.observeContinueWatching(false).first { it.isNotEmpty() } }
        val stored = watched.single() as Movie
        assertEquals(30_000L, stored.watchedPosition)
        assertEquals(120_000L, stored.duration)
        // Writing progress must keep the favourite flag that was set just before it.
        assertTrue("progress keeps the favourite flag", stored.isFavorite)

        repository.updateFavorite(movie, false)
        withTimeout(5_000) { repository.observeFavoriteContent("m1").first { !it } }
        // Removing the favourite leaves the stored position of 30000 ms in place.
        assertEquals(30_000L, (repository.observeAsset("m1", false).first() as Movie).watchedPosition)

        // A Channel can be a favourite too and can then be observed by its id.
        repository.updateFavorite(Channel(id = "c1", isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = ""), true)
        assertEquals("c1", withTimeout(5_000) { repository.observeAsset("c1", false).first { it != null } }!!.id)
    }

    @Test
    fun signedInUserAndAnonymousViewerKeepTheirOwnAssets() = runBlocking {
        val episode = Episode(id = "e1", showId = "s1", seasonNumber = 1, episodeNumber = 2, isFamilySafe = true,
            isRoyaLiveChannel = false, externalChannelId = "")
        repository.updateFavorite(movie, true)
        // 10 of 100 is stored for the anonymous viewer.
        dataSource.updateWatchedProgress(episode, 10L, 100L, false)

        authState.value = AuthState.LoggedIn(User(userId = "u1"))
        // Once signed in, the anonymous viewer's favourite m1 no longer shows.
        withTimeout(5_000) { repository.observeFavoriteContent("m1").first { !it } }
        assertTrue(repository.observeWatchedEpisodes("s1").first().isEmpty())

        // Progress of 50 of 100 is stored for the signed-in user.
        dataSource.updateWatchedProgress(episode, 50L, 100L, true)
        val userEpisode = withTimeout(5_000) { repository.observeWatchedEpisodes("s1").first { it.isNotEmpty() } }.single()
        assertEquals(50L, userEpisode.watchedPosition)
        assertEquals(2, userEpisode.episodeNumber)

        authState.value = AuthState.Anonymous
        withTimeout(5_000) { repository.observeFavoriteContent("m1").first { it } }
        // Back to anonymous, the earlier position of 10 shows again, not the user's 50.
        assertEquals(10L, repository.observeWatchedEpisodes("s1").first().single().watchedPosition)
        assertTrue(repository.observeFavorites(true).first().isEmpty())
    }
}
