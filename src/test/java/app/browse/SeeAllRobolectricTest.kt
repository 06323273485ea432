/*
 * Reads the home page and catalogue JSON straight from the backend data directory to work out what
 * a row's see-all list must show, then runs the app through StartSession with clicks that finish
 * onboarding and open that row's see-all, and checks the texts of the captured screens. The server
 * is started once for the class, before any test runs. The config qualifier gives the screen a
 * height of 1400dp.
 */
package app.browse

import com.google.gson.JsonParser
import java.io.File
import launcher.StartRunner
import launcher.StartSession
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import server.BackendServer

/**
 * "See all" of a home row through the app's own start: the row's view-all list (the category
 * screen) opens under the row's title with the titles of the backend's playlist, or of its
 * recommendation list for a recommendation row.
 */
@RunWith(StartRunner::class)
@Config(qualifiers = "h1400dp")
class SeeAllRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartSession.startServer()
        }
    }

    /**
     * Parses a file whose path is relative to the backend's default data directory.
     */
    private fun data(path: String) = JsonParser.parseString(File(BackendServer.defaultDataDir(), path).readText())

    @Test
    fun seeAllOfARowListsItsPlaylist() {
        val home = data("cms/pages.json").asJsonArray.map { it.asJsonObject }.first { it["_meta"].asJsonObject["id"].asString == "home" }
        // The first home container with the portrait carousel template and a query; that query is
        // the id of the playlist looked up below.
        val row = home["containerList"].asJsonArray.map { it.asJsonObject }.first { it["template"].asString == "PORTRAIT_CAROUSEL" && it.has("query") }
        val title = row["title"].asJsonObject["i18n"].asJsonObject["en"].asString
        val catalogue = data("catalogue.json").asJsonObject
        val videos = catalogue["videos"].asJsonArray.map { it.asJsonObject }.associateBy { it["id"].asString }
        val playlist = catalogue["playlists"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == row["query"].asString }
        // Each playlist entry is a video id resolved to its name through the id map; getValue
        // throws if the playlist names a video the catalogue lacks, failing the test before the
        // app is started.
        val names = playlist["videos"].asJsonArray.map { videos.getValue(it.asString)["name"].asString }

        // The see-all target is picked by the row's English title in the click name; the last
        // captured screen is read as the list.
        val screens = StartSession.run(null, File("target/screens-test"), clicks = listOf("onboarding_finish", "see_all_$title"))

        val list = screens.last().texts
        // The texts must also lack the label See all, so a screen still showing that label does
        // not pass.
        assertTrue("see-all texts $list lack the row's title and playlist $names", list.containsAll(listOf(title) + names) && "See all" !in list)
    }

    @Test
    fun seeAllOfARecommendationRowListsItsRecommendations() {
        val home = data("cms/pages.json").asJsonArray.map { it.asJsonObject }.first { it["_meta"].asJsonObject["id"].asString == "home" }
        val row = home["containerList"].asJsonArray.map { it.asJsonObject }.first { it.has("recommendationId") }
        val title = row["title"].asJsonObject["i18n"].asJsonObject["en"].asString
        val catalogue = data("catalogue.json").asJsonObject
        val videos = catalogue["videos"].asJsonArray.map { it.asJsonObject }.associateBy { it["id"].asString }
        // The row's recommendationId keys the catalogue's recommendations object; its first id is
        // looked up in the video map to give the title the first card has to open.
        val first = videos.getValue(catalogue["recommendations"].asJsonObject[row["recommendationId"].asString].asJsonArray[0].asString)

        // The list's cards show their artwork; the first opens the first recommended title.
        val screens = StartSession.run(null, File("target/screens-test"), clicks = listOf("onboarding_finish", "see_all_$title", "asset_card_0_0"))

        // Here the last capture follows the card tap, so the see-all list is the capture just
        // before it.
        val list = screens[screens.size - 2].texts
        assertTrue("see-all texts $list lack the row's title", title in list && "See all" !in list)
        assertTrue("the first card opens no ${first["name"]}: ${screens.last().texts}", first["name"].asString in screens.last().texts)
    }
}
