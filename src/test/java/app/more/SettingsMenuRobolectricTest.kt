package app.more

import java.io.File
import launcher.StartRunner
import launcher.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The settings page through the user's taps, as the launcher takes them: signed in by phone, the top
 * bar's "more" button lists the backend's menus and its Settings opens MoreScreen; contact us sends
 * its message to the stand-in middleware, logout signs out, and Arabic restarts the app in Arabic.
 * Signed in, the menu's Profile page lists its menus, whose Help opens, and opens its language selection.
 * The settings page's Family mode turns the backend's safe mode on, which leaves Night Shift out of a
 * search, and a second tap turns it off.
 */
@RunWith(StartRunner::class)
class SettingsMenuRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartSession.startServer()
        }
    }

    @Test
    fun contactUsLogoutAndArabic() {
        val screens = StartSession.run(
            null, File("target/screens-test"),
            clicks = listOf(
                "tap:onboarding_finish", "tap:Sign in", "tap:phone_number_country_code_selector", "tap:country_IQ",
                "type:Enter your phone number=07700000409", "tap:Continue", "type:={otp}", "tap:Verify",
                "tap:more", "tap:Profile", "tap:Help", "tap:special_page_back", "tap:profile_language",
                "tap:more", "tap:Settings", "tap:Contact us", "type:contact_us_message=The player stops after a minute.",
                "tap:contact_us_send", "tap:more", "tap:Settings", "tap:Logout", "tap:dialog_confirm",
                "tap:more", "tap:Settings", "tap:Language", "tap:language_option_ar", "tap:language_selection_screen_save_and_restart",
            ),
        ).map { it.texts }

        val profile = screens.takeWhile { "Contact us" !in it }
        assertTrue("the profile page lacks its menus: $profile", profile.any { it.containsAll(listOf("Language", "Terms and conditions", "Help")) })
        assertTrue("the profile page's Help did not open: $profile", profile.any { texts -> texts.any { it.endsWith("We send you a one-time code by SMS.") } })
        assertTrue("the profile page did not open its language selection", profile.any { "Save and restart" in it })
        assertTrue("the message did not reach the backend: ${StartSession.console}", StartSession.console.any {
            it.contains("Contact message from +9647700000409") && it.endsWith("The player stops after a minute.")
        })
        assertTrue("no screen says the message was sent", screens.any { "Your message was sent." in it })
        val loggedOut = screens.indexOfLast { "Logout" in it }
        assertTrue("logout did not sign out", loggedOut >= 0 && screens.drop(loggedOut + 1).any { "Login" in it && "Profile" !in it })
        assertTrue("the app did not restart in Arabic: ${screens.last()}", "الرئيسية" in screens.last())
    }

    @Test
    fun familyModeLeavesNightShiftOutOfSearchUntilTurnedOff() {
        val search = listOf("tap:Search", "type:search_field=Night")
        val familyMode = listOf("tap:more", "tap:Settings", "tap:Family mode")
        val screens = StartSession.run(
            null, File("target/screens-test"),
            clicks = listOf(
                "tap:onboarding_finish", "tap:Sign in", "tap:phone_number_country_code_selector", "tap:country_IQ",
                "type:Enter your phone number=07700000413", "tap:Continue", "type:={otp}", "tap:Verify",
            ) + familyMode + search + familyMode + search,
        ).map { it.texts }

        assertEquals(listOf("Safe mode ON for +9647700000413", "Safe mode OFF for +9647700000413"),
            StartSession.console.filter { it.contains("Safe mode") && it.endsWith("+9647700000413") }.map { it.substringAfter("] ") })
        // While it is on, the main screen shows the family-mode notice under the page.
        val searchesOn = screens.filter { "Night" in it && "Family mode" in it }
        assertTrue("no search in family mode: $screens", searchesOn.isNotEmpty())
        assertTrue("family mode lists Night Shift: $searchesOn", searchesOn.none { "Search results" in it } && "No results found" in searchesOn.last())
        assertTrue("the search after turning it off: ${screens.last()}", "Search results" in screens.last() && "Family mode" !in screens.last())
    }
}
