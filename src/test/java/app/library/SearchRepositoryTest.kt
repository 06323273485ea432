/*
 * Drives SearchRepository and the use cases built on it against the middleware paths of a local
 * BackendServer. Tokens are kept in a preferences DataStore in a temp directory. Sign-in takes two
 * steps: looking up a number makes the server write an SMS code to its console, and the test reads
 * that code back and submits it. The tests then check the sign-in state, the account and
 * subscription calls made with the same tokens, sign-out through loadAccount, and a single rating.
 */
package app.library

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.AuthTokenStore
import app.content.AccountHolder
import app.content.AccountLookup
import app.content.AccountLookupUseCase2
import app.content.AccountUpdateUseCase
import app.rating.api.RatingApiClient
import app.remote.MiddlewareApiClient
import app.remote.UserAccountApiClient
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.rating.RatingStatus
import app1001.common.service.login.model.AuthLoginError
import app1001.common.service.login.model.AuthStateError
import app1001.common.service.login.model.PasswordStateResponse
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import server.BackendServer

/** Account lookup and OTP sign-in through the account repository, against the stand-in middleware. */
class SearchRepositoryTest {
    /**
     * The server's console lines, which is where the SMS codes are read from.
     */
    private val console = CopyOnWriteArrayList<String>()
    private val server = BackendServer(BackendServer.defaultDataDir()).console { console.add(it) }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir: File = Files.createTempDirectory("prefs").toFile()
    /**
     * A single token store is shared by the repository, the middleware client and the rating
     * client, so every call made after sign-in carries the same tokens.
     */
    private val tokens = AuthTokenStore(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "app_prefs.preferences_pb") })
    private val repository = SearchRepository(UserAccountApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, tokens, Dispatchers.IO)

    @After
    fun stop() {
        server.stop()
        scope.cancel()
        dir.deleteRecursively()
    }

    /**
     * The lookup has to come first, since that is what makes the server write the code that the
     * next step reads.
     */
    private suspend fun signIn(phone: String) {
        repository.lookupAccount(phone).getOrThrow()
        // The first 6 characters after ": " in the latest console line that contains the phone.
        val code = console.last { it.contains(phone) }.substringAfter(": ").take(6)
        repository.updateAccountValue(phone, code, true).getOrThrow()
    }

    /**
     * Suspends until the holder reports LoggedIn. The predicate guarantees the cast, and the wait
     * fails after 5 seconds.
     */
    private suspend fun signedIn(holder: AccountHolder) =
        withTimeout(5_000) { holder.authState.first { it is AuthState.LoggedIn } as AuthState.LoggedIn }

    @Test
    fun aNewNumberSignsInWithTheSmsCodeAndOutAgain(): Unit = runBlocking {
        val phone = "+9647700000201"
        // No account yet for the number.
        assertEquals(AuthStateError.UserNotFound, AccountLookupUseCase2(repository).lookupAccount(phone).exceptionOrNull())

        assertTrue(AccountLookup(repository).fetchAccount(phone).isSuccess)
        val code = console.last { it.contains(phone) }.substringAfter(": ").take(6)
        // Picks a code that is sure to differ from the real one.
        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals(AuthLoginError.Unauthorized, AccountUpdateUseCase(repository).updateAccount(phone, wrong, true).exceptionOrNull())
        // A rejected code stores no tokens.
        assertFalse(tokens.isLoggedIn())

        assertTrue(AccountUpdateUseCase(repository).updateAccount(phone, code, true).isSuccess)
        assertTrue(tokens.isLoggedIn())
        // A new AccountHolder over the same repository sees the signed-in user.
        assertEquals(phone, signedIn(AccountHolder(repository)).user.phoneNumber)
        assertEquals(phone, repository.currentAccount().phoneNumber)
        // The account now exists, still without a password.
        assertEquals(PasswordStateResponse(passwordSet = false), repository.loadAccountByName(phone).getOrThrow())

        // The latest subscriptions (SvodUrlBuilder id 7's absolute path): none yet.
        assertEquals(emptyList<Any>(), repository.fetchLatestSubscriptions().getOrThrow().subscriptions)
        // The subscription client signs its calls with the same tokens: a new account has none running.
        val middleware = MiddlewareApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }
        assertEquals(emptyList<Any>(), middleware.getActiveSubscription().getOrThrow().subscriptions)
        // An unknown code fails with a MiddlewareException whose status is 404.
        assertEquals(404, (middleware.getSubscriptionByCode("NOPE").exceptionOrNull() as MiddlewareApiClient.MiddlewareException).status)

        // loadAccount signs out here: afterwards the tokens are gone and authState returns to
        // Anonymous.
        assertTrue(repository.loadAccount().isSuccess)
        assertFalse(tokens.isLoggedIn())
        assertEquals(AuthState.Anonymous, withTimeout(5_000) { repository.authState.first { it == AuthState.Anonymous } })
    }

    @Test
    fun aSignedInUserRatesATitleOnce(): Unit = runBlocking {
        signIn("+9647700000202")
        val ratings = RatingApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }
        assertTrue(ratings.getRatingVisibility("movie").showContent)
        // The rating id sits two levels deep, and either !! fails the test if the answer lacks it.
        val ratingId = ratings.getRatingId("movie", "m1", "", "").ratingId!!.ratingId!!
        assertEquals("rated", ratings.setRating(ratingId, RatingStatus.Rated, 3).status)
        // Not asked again for a while once answered.
        assertFalse(ratings.getRatingVisibility("movie").showContent)
    }
}
