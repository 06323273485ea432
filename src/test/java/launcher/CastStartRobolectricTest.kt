package launcher

import app.di.AppSingletonComponent
import app.di.BaseApplication
import app1001.common.domain.model.Movie
import com.google.android.gms.cast.framework.CastContext
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import server.BackendServer

/**
 * Casting through the user's steps: the top bar's cast button starts a session on the cast
 * stand-in's receiver ("Casting started"); signed in, a movie's play click casts it instead of
 * opening the player; the main screen's mini controller then shows it, and its tap opens the
 * expanded controller over the media on the receiver.
 */
@RunWith(StartRunner::class)
class CastStartRobolectricTest {
    companion object {
        /** A copy of the backend's data in which Night Shift is a premium movie of the service's own (no partner's). */
        @JvmStatic
        @BeforeClass
        fun backendWithAPremiumMovie() {
            val data = File("target/premium-data").apply { deleteRecursively(); BackendServer.defaultDataDir().copyRecursively(this) }
            val catalogue = File(data, "catalogue.json")
            catalogue.writeText(catalogue.readText().replace("\"1001contentprovider\": \"OSN\", ", ""))
            StartSession.startServer(data)
        }
    }

    @After
    fun stopCasting() {
        CastContext.getSharedInstance()?.sessionManager?.endCurrentSession(true)
    }

    private fun castFromDetails(phone: String, title: String, vararg then: String) = StartSession.run(
        null, File("target/screens-test"),
        clicks = listOf(
            "tap:onboarding_finish", "tap:cast_button", "tap:OK", "tap:Sign in", "tap:phone_number_country_code_selector",
            "tap:country_IQ", "type:Enter your phone number=$phone", "tap:Continue", "type:={otp}", "tap:Verify",
            "tap:Home", "tap:$title", "tap:Start watching now", "tap:cast_mini_controller", *then,
        ),
    )

    private fun List<StartSession.Screen>.expanded() = map { it.texts }.last { "Stop casting" in it }

    /**
     * The free movie plays on the receiver a while; stopping the cast saves how far it got (the
     * bookmark), which the home page's Continue watching row shows, and the movie's details cast
     * it again from there.
     */
    @Test
    fun aFreeMovieCastAndStoppedContinuesFromWhereItWasLeft() {
        val screens = castFromDetails(
            "07700000407", "The Long Road", "tap:Stop casting", "tap:details_back_button",
            "tap:cast_button", "tap:OK", "tap:The Long Road", "tap:Start watching now",
        )

        assertTrue("no screen says casting started", screens.any { "Casting started" in it.texts })
        // The mini controller shows the title over the details' own.
        assertTrue("no screen shows the mini controller", screens.any { screen -> screen.texts.count { it == "The Long Road" } == 2 })
        assertTrue("the expanded controller shows ${screens.expanded()}", screens.expanded().containsAll(listOf("The Long Road", "Pause")))
        val home = screens.map { it.texts }.last { "Continue watching" in it }
        assertEquals("$home", "The Long Road", home[home.indexOf("Continue watching") + 2])
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppSingletonComponent
        val watched = runBlocking { component.assetLibraryRepository().observeContinueWatching(true).first() }.single() as Movie
        assertTrue("stored ${watched.watchedPosition} of ${watched.duration}", watched.watchedPosition > 0 && watched.duration == 5_400_000L)
        val receiver = CastContext.getSharedInstance()!!.sessionManager.currentCastSession!!.remoteMediaClient
        assertTrue("cast again from ${receiver.approximateStreamPosition}", receiver.approximateStreamPosition >= watched.watchedPosition)
    }

    /**
     * A premium movie, for a user whose Entertainment package (the test's own call gives it) opens
     * it, is cast with the title's playback token, without which the catalogue gives it no sources.
     */
    @Test
    fun aPremiumMovieCastsWithItsPlaybackToken() {
        MainStartRobolectricTest.subscribe("+9647700000411")

        val screens = castFromDetails("07700000411", "Night Shift")

        assertTrue("the last screen shows ${screens.last().texts}", screens.last().texts.containsAll(listOf("Night Shift", "Pause", "Stop casting")))
    }
}
