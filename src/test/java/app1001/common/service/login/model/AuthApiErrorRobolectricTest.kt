/*
 * Checks how auth API failures become errors and user messages. Status codes map to error objects
 * for each endpoint, with UnknownError as the fallback. A Locked login response throws
 * UserLockedOut, carrying the whole minutes left until lockoutExpiresAt. Messages come from the
 * app's string resources, so the tests need a Robolectric Context.
 */
package app1001.common.service.login.model

import io.ktor.http.HttpStatusCode
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthApiErrorRobolectricTest {
    @Test
    fun errorMessageComesFromTheAppResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(tv.app1001.android.R.string.auth_unknown_error), AuthApiError.UnknownError.getErrorMessage(context))
        // Pins the English text of that resource.
        assertEquals("An unknown error occurred.", AuthApiError.UnknownError.getErrorMessage(context))
    }

    @Test
    fun statusesMapToTheirErrorsAndOthersToUnknown() {
        assertSame(AuthLoginError.BadRequest, AuthLoginError.getError(HttpStatusCode.BadRequest, ""))
        assertSame(AuthLoginError.Unauthorized, AuthLoginError.getError(HttpStatusCode.Unauthorized, ""))
        assertSame(AuthLoginError.UserNotFound, AuthLoginError.getError(HttpStatusCode.NotFound, ""))
        // Conflict has no login mapping, so it falls back to UnknownError.
        assertSame(AuthApiError.UnknownError, AuthLoginError.getError(HttpStatusCode.Conflict, ""))
        assertSame(AuthEmailError.InvalidEmailFormat, AuthEmailError.getError(HttpStatusCode.BadRequest))
        assertSame(AuthLogoutError.InternalServerError, AuthLogoutError.getError(HttpStatusCode.InternalServerError))
        // Unauthorized maps for login, but the state call has no mapping for it and gives
        // UnknownError.
        assertSame(AuthApiError.UnknownError, AuthStateError.getError(HttpStatusCode.Unauthorized))
    }

    /**
     * getError throws for Locked instead of returning; a return reaches the AssertionError and
     * fails the test, while the thrown lock-out is caught and handed back.
     */
    private fun lockedOut(body: String): AuthLoginError.UserLockedOut =
        try {
            AuthLoginError.getError(HttpStatusCode.Locked, body)
            throw AssertionError("a lock-out is thrown")
        } catch (e: AuthLoginError.UserLockedOut) {
            e
        }

    @Test
    fun aLockOutIsThrownWithTheWholeMinutesLeft() {
        // 330 seconds is 5.5 minutes; by the time it is read slightly less remains, and the whole
        // minutes come to 5.
        val inFiveAndAHalf = Instant.now().plusSeconds(330)
        assertEquals(5, lockedOut("""{"lockoutExpiresAt":"$inFiveAndAHalf","message":"locked"}""").duration)
        // A past expiry, an unparseable time and a body that is not JSON all give 0 instead of
        // failing.
        assertEquals(0, lockedOut("""{"lockoutExpiresAt":"${Instant.now().minusSeconds(600)}"}""").duration)
        assertEquals(0, lockedOut("""{"lockoutExpiresAt":"tomorrow"}""").duration)
        assertEquals(0, lockedOut("not json").duration)
        val context = RuntimeEnvironment.getApplication()
        assertEquals(
            context.getString(tv.app1001.android.R.string.auth_user_locked_out_with_duration, 5),
            AuthLoginError.UserLockedOut(5).getErrorMessage(context),
        )
    }
}
