package app1001.common.service.login.model

import org.junit.Assert.assertEquals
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
        assertEquals("An unknown error occurred.", AuthApiError.UnknownError.getErrorMessage(context))
    }
}
