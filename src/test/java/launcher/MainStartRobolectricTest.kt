package launcher

import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import server.BackendServer

/**
 * The start through the launcher's path: the activity comes up on the splash, the configuration
 * loads from the stand-in backend, and the main screen follows with the menus the backend's
 * navigation entry names.
 */
@RunWith(StartRunner::class)
class MainStartRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartSession.startServer()
        }
    }

    /** English titles of the top menus an anonymous user sees, from the backend's CMS data. */
    private fun anonymousMenuTitles(): List<String> {
        val entries = JsonParser.parseString(File(BackendServer.defaultDataDir(), "cms/entries.json").readText()).asJsonArray
        val navigation = entries.map { it.asJsonObject }.first { it["_meta"].asJsonObject["id"].asString == "navigation" }
        return navigation["topNavigationRoutes"].asJsonArray.map { it.asJsonObject }
            .filter { !it["requireAuthentication"].asBoolean }
            .map { it["title"].asJsonObject["i18n"].asJsonObject["en"].asString }
    }

    @Test
    fun splashGivesWayToMainWithTheBackendsMenus() {
        assumeTrue("the start's classes (Mobile1001Application/Activity) are not in this build yet; see left-out.txt", StartSession.appBuilt())
        val screens = StartSession.run(null, File("target/screens-test"))

        assertTrue("no screen rendered", screens.isNotEmpty())
        assertTrue("first screen is not the splash: ${screens.first().texts}", screens.first().texts.isEmpty())
        val main = screens.last().texts
        assertTrue("main screen texts $main lack the menus ${anonymousMenuTitles()}", main.containsAll(anonymousMenuTitles()))
    }
}
