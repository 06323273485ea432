package launcher

import com.google.android.gms.cast.framework.CastContext
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Casting through the user's steps: the top bar's cast button starts a session on the cast
 * stand-in's receiver ("Casting started"); signed in, a free movie's play click casts it instead of
 * opening the player; the main screen's mini controller then shows it, and its tap opens the
 * expanded controller over the media on the receiver.
 */
@RunWith(StartRunner::class)
class CastStartRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartSession.startServer()
        }
    }

    @After
    fun stopCasting() {
        CastContext.getSharedInstance()?.sessionManager?.endCurrentSession(true)
    }

    @Test
    fun aMovieCastFromItsDetailsShowsInTheMiniAndExpandedControllers() {
        val screens = StartSession.run(
            null, File("target/screens-test"),
            clicks = listOf(
                "tap:onboarding_finish", "tap:cast_button", "tap:OK", "tap:Sign in", "tap:phone_number_country_code_selector",
                "tap:country_IQ", "type:Enter your phone number=07700000407", "tap:Continue", "type:={otp}", "tap:Verify",
                "tap:Home", "tap:The Long Road", "tap:Start watching now", "tap:cast_mini_controller",
            ),
        )

        assertTrue("no screen says casting started", screens.any { "Casting started" in it.texts })
        // The mini controller shows the title over the details' own.
        assertTrue("no screen shows the mini controller", screens.any { screen -> screen.texts.count { it == "The Long Road" } == 2 })
        val expanded = screens.last().texts
        assertTrue("the expanded controller shows $expanded", expanded.containsAll(listOf("The Long Road", "Pause", "Stop casting")))
    }
}
