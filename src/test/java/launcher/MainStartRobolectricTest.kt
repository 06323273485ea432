package launcher

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import server.BackendServer
import tv.app1001.android.R

/**
 * The start through the launcher's path: the activity comes up on the splash, the configuration
 * loads from the stand-in backend, and the main screen follows with the menus the backend's
 * navigation entry names; past the first run's onboarding, the starting page shows its hero with the
 * first title of the backend's playlist, and the next row. A deep link as the launch intent opens its destination;
 * there a signed-out user asking to watch free content gets the login prompt, and the details page's rows show. The Downloads
 * menu opens the downloads page. The start's analytics
 * event (app_launch) reaches the backend's analytics upload. Session replay starts with the app, and
 * a tracked tap's flush sends its batch to the backend. The user's taps and typing, with the OTP the
 * backend printed, sign in by phone from the start. The hero's subscribe opens the subscription
 * graph's plans with the backend's plans. A TOD title's play, for a user whose package (reloaded as
 * the user signs in) opens it, asks for the partner activation; its watch reaches the backend, whose
 * refusal shows the restricted-content dialog;
 * an OSN title's asks for OSN's, whose get reaches the backend, whose yes opens the partner's URL.
 */
@RunWith(StartRunner::class)
class MainStartRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartSession.startServer()
        }

        /**
         * The test's own call (only a test may grant one): the backend's user for [phone] holds
         * [subscription], by default the Entertainment package, which opens the TOD title but not the
         * partner's sport access.
         */
        fun subscribe(
            phone: String,
            subscription: String = """{"id": "sub-tod", "status": "Active", "packageCode": 1, "period": "Monthly", "paymentMethod": "Coupon", "endDate": "2999-01-01T00:00:00Z"}""",
        ): JsonObject {
            fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
            val server = StartSession::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null)!!
            val accounts = server.field("accounts")!!
            val user = Class.forName("server.Accounts\$User").getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(phone)
            @Suppress("UNCHECKED_CAST") (accounts.field("usersByPhone") as MutableMap<String, Any>)[phone] = user
            @Suppress("UNCHECKED_CAST") (accounts.field("usersById") as MutableMap<String, Any>)[user.field("id") as String] = user
            return JsonParser.parseString(subscription).asJsonObject.also {
                @Suppress("UNCHECKED_CAST") (user.field("subscriptions") as MutableList<JsonObject>) += it
            }
        }
    }

    private fun data(path: String) = JsonParser.parseString(File(BackendServer.defaultDataDir(), path).readText())

    private fun entry(path: String, id: String): JsonObject =
        data(path).asJsonArray.map { it.asJsonObject }.first { it["_meta"].asJsonObject["id"].asString == id }

    private fun JsonObject.english(name: String): String =
        this[name].let { if (it.isJsonObject) it.asJsonObject["i18n"].asJsonObject["en"].asString else it.asString }

    /** English titles of the top menus that need an account or not, from the backend's CMS data. */
    private fun menuTitles(requireAuthentication: Boolean): List<String> =
        entry("cms/entries.json", "navigation")["topNavigationRoutes"].asJsonArray.map { it.asJsonObject }
            .filter { it["requireAuthentication"].asBoolean == requireAuthentication }
            .map { it.english("title") }

    /**
     * What the starting page's rows show first: the hero's first title (the name of the first video
     * of its playlist) and the title of the next row that has items for a new viewer (continue
     * watching has none).
     */
    private fun firstRows(): List<String> {
        val start = entry("cms/entries.json", "app-config")["startingPageId"].asString
        val rows = entry("cms/pages.json", start)["containerList"].asJsonArray.map { it.asJsonObject }
        val playlist = data("catalogue.json").asJsonObject["playlists"].asJsonArray.map { it.asJsonObject }
            .first { it["id"].asString == rows[0]["query"].asString }
        val videos = data("catalogue.json").asJsonObject["videos"].asJsonArray.map { it.asJsonObject }.associateBy { it["id"].asString }
        val next = rows.drop(1).first { it["template"].asString != "CONTINUE_WATCHING" }
        return listOf(videos.getValue(playlist["videos"].asJsonArray[0].asString)["name"].asString, next.english("title"))
    }

    @Test
    fun splashGivesWayToMainWithTheBackendsMenusAndRows() {
        val screens = StartSession.run(null, File("target/screens-test"), clicks = listOf("onboarding_finish"))

        assertTrue("no screen rendered", screens.isNotEmpty())
        assertTrue("first screen is not the splash: ${screens.first().texts}", screens.first().texts.isEmpty())
        val main = screens.last().texts
        assertTrue("main screen texts $main lack the menus ${menuTitles(false)}", main.containsAll(menuTitles(false)))
        assertTrue("main screen texts $main lack the first rows ${firstRows()}", main.containsAll(firstRows()))
        // The start's analytics event went through Amplitude's upload to the backend.
        val deadline = System.currentTimeMillis() + 10_000
        while (StartSession.console.none { it.startsWith("[server] analytics events:") && "app_launch" in it } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertTrue("backend got no app_launch event: ${StartSession.console}", StartSession.console.any { it.startsWith("[server] analytics events:") && "app_launch" in it })
        // The onboarding, once closed, stays closed on the next start.
        val onboarding = RuntimeEnvironment.getApplication().getString(R.string.startWatchingForFree)
        val next = StartSession.run(null, File("target/screens-test"))
        assertTrue("the next start shows the onboarding again", next.none { onboarding in it.texts } && next.last().texts.containsAll(firstRows()))
    }

    @Test
    fun sessionReplayStartsWithTheAppAndItsBatchReachesTheBackend() {
        val before = StartSession.console.size
        // The Sign in tap is tracked, and Amplitude's flush after it uploads the replay's batch.
        StartSession.run(null, File("target/screens-test"), clicks = listOf("onboarding_finish", "tap:Sign in"))
        fun batch() = StartSession.console.drop(before).any { it.startsWith("[server] session replay batch:") }
        val deadline = System.currentTimeMillis() + 10_000
        while (!batch() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertTrue("backend got no session replay batch: ${StartSession.console.drop(before)}", batch())
    }

    @Test
    fun deepLinkOpensTheMoviesDetails() {
        val movie = data("catalogue.json").asJsonObject["videos"].asJsonArray.map { it.asJsonObject }
            .first { it["custom_fields"].asJsonObject["1001assettypeinternal"].asString == "movie" }
        val screens = StartSession.run("https://movie/${movie["id"].asString}", File("target/screens-test"), clicks = listOf("action_Play", "tap:proceed_to_login_dialog_login_signup_button"))

        val details = screens[screens.size - 2].texts
        assertTrue("details texts $details lack the movie's name and description", details.containsAll(listOf(movie["name"].asString, movie["description"].asString)))
        // The details page's rows (the backend's movie-detail page) show their titles.
        val row = entry("cms/pages.json", "movie-detail")["containerList"].asJsonArray[0].asJsonObject["items"].asJsonArray.map { it.asJsonObject["title"].asString }
        assertTrue("details texts $details lack the page's recommendations $row", details.containsAll(row))
        // Free content asked for while signed out: the login prompt, not the player; its login opens sign-in.
        val login = RuntimeEnvironment.getApplication().getString(R.string.logInOrSignUp)
        assertTrue("details texts $details lack the login prompt", details.contains(login))
        assertTrue("the prompt's login did not open sign-in: ${screens.last().texts}", "Continue" in screens.last().texts)
    }

    @Test
    fun theDownloadsMenuOpensTheDownloadsPage() {
        val last = StartSession.run(null, File("target/screens-test"), clicks = listOf("tap:onboarding_finish", "tap:Downloads")).last()

        assertEquals(listOf("Downloads"), last.bold)
        assertTrue("texts ${last.texts} still show the starting page", last.texts.none { it in firstRows() })
    }

    @Test
    fun theUsersStepsSignInByPhoneWithThePrintedOtp() {
        val screens = StartSession.run(
            null, File("target/screens-test"),
            clicks = listOf(
                "tap:onboarding_finish", "tap:Sign in", "tap:phone_number_country_code_selector", "tap:country_IQ",
                "type:Enter your phone number=07700000406", "tap:Continue", "type:={otp}", "tap:Verify", "tap:Profile",
            ),
        )

        val last = screens.last().texts
        assertTrue("texts $last lack the menus of a signed-in user ${menuTitles(true)}", last.containsAll(menuTitles(true)))
        // The top menu of the page shown, a nested graph's, is the one in bold.
        assertEquals(listOf("Profile"), screens.last().bold)
    }

    @Test
    fun theTodTitlesActivationAsksTheBackendAndItsRefusalShowsTheRestrictedContentDialog() {
        subscribe("+9647700000408")
        // Signing in reloads the user's package from the backend, so Goal!'s play asks for the activation.
        val screens = StartSession.run(
            null, File("target/screens-test"),
            clicks = listOf(
                "tap:onboarding_finish", "tap:Sign in", "tap:phone_number_country_code_selector", "tap:country_IQ",
                "type:Enter your phone number=07700000408", "tap:Continue", "type:={otp}", "tap:Verify",
                "tap:Home", "tap:Goal!", "tap:action_Play", "tap:tod_activation_dialog_watch_on_tod", "tap:restricted_content_dialog_i_understand",
            ),
        )

        val texts = screens.map { it.texts }
        assertTrue("the TOD dialog did not show: $texts", texts.any { "Unlock full access" in it })
        assertTrue("the backend's refusal showed no restricted-content dialog: $texts", texts.any { "I understand" in it })
        assertTrue("the dialogs did not close: ${texts.last()}", "I understand" !in texts.last() && "Unlock full access" !in texts.last())

        // The OSN title (Night Shift): cancel closes its dialog; get OSN asks the backend, whose yes opens the partner's URL.
        val osn = StartSession.run("https://movie/m2", File("target/screens-test"),
            clicks = listOf("tap:action_Play", "tap:osn_activation_dialog_cancel", "tap:action_Play", "tap:osn_activation_dialog_get_osn"))
            .map { "Unlock partner access" in it.texts }
        assertTrue("the OSN dialog did not show, close and show again: $osn", osn.dropWhile { !it }.dropWhile { it }.any { it })
        assertTrue("get OSN opened no partner URL: ${StartSession.opened}", StartSession.opened.any { it.endsWith("/osn/watch/m2") })
    }

    @Test
    fun theHerosSubscribeOpensTheBackendsPlans() {
        val screens = StartSession.run(null, File("target/screens-test"), clicks = listOf("tap:onboarding_finish", "tap:hero_subscribe"))

        val plansScreen = entry("cms/entries.json", "app-config")["androidSubscriptionPlansScreenV2"].asJsonObject
        val plans = plansScreen["subscriptionOptions"].asJsonObject["options"].asJsonArray.map { it.asJsonObject["title"].asString }
        val texts = screens.last().texts
        assertTrue("texts $texts lack the plans screen ${plans}", texts.containsAll(plans + plansScreen["header"].asJsonObject["title"].asString))
    }
}
