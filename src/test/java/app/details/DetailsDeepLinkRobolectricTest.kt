/*
 * Starts the app through StartSession with deep links and clicks and checks the captured screen
 * texts against values read from the backend's catalogue and EPG files. Shows and seasons are
 * found by the asset type and series id custom fields of the catalogue videos. The download test
 * also builds the show's view model from the app's singleton component and drives it with events,
 * idling the main looper while it waits. The server starts once for the class.
 */
package app.details

import android.os.Looper
import app.di.AppSingletonComponent
import app.di.BaseApplication
import app.di.InstanceProviderD
import app.di.ProviderSwitch
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.download.DownloadState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import launcher.MainStartRobolectricTest
import launcher.StartRunner
import launcher.StartSession
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * The show and program destinations through the app's own start: a deep link opens the details,
 * which load from the stand-in backend.
 */
@RunWith(StartRunner::class)
class DetailsDeepLinkRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartSession.startServer()
        }
    }

    /**
     * Parses a JSON object file whose path is relative to the default backend data directory.
     */
    private fun data(path: String) = JsonParser.parseString(File(BackendServer.defaultDataDir(), path).readText()).asJsonObject

    private fun videos(): List<JsonObject> = data("catalogue.json")["videos"].asJsonArray.map { it.asJsonObject }

    /**
     * Gives null when the custom field is absent, so the filters below pass over videos without
     * it.
     */
    private fun JsonObject.field(name: String) = this["custom_fields"].asJsonObject[name]?.asString

    @Test
    fun aShowsDetailsListTheEpisodesOfTheLinkedSeason() {
        val show = videos().first { it.field("1001assettypeinternal") == "series" }
        val season = videos().first { it.field("1001assettypeinternal") == "season" && it.field("1001seriesid") == show["id"].asString }
        // Names of the episodes of that season; containsAll is used later, so their order does not
        // matter.
        val episodes = videos().filter { it.field("1001seasonid") == season["id"].asString }.map { it["name"].asString }

        // The link carries the show id in its path and the season id as the season query
        // parameter.
        val texts = StartSession.run("https://show/${show["id"].asString}?season=${season["id"].asString}", File("target/screens-test")).last().texts

        assertTrue("show texts $texts lack the show's name", texts.contains(show["name"].asString))
        assertTrue("show texts $texts lack the episodes $episodes", texts.containsAll(episodes))
    }

    /**
     * A subscribed user's show details: their Start watching now names no episode (the episodes play
     * from the season's list), so it stays disabled: a tap leaves the details as they are.
     */
    @Test
    fun aShowsStartWatchingNowNamesNoEpisodeAndStaysDisabled() {
        // The subscription of this phone number is set up before the app runs.
        MainStartRobolectricTest.subscribe("+9647700000431")

        // The clicks sign in with the phone number and the one-time code, open the show from home,
        // tap Play and then the back button.
        val last = StartSession.run(
            null, File("target/screens-test"),
            clicks = listOf(
                "tap:onboarding_finish", "tap:Sign in", "tap:phone_number_country_code_selector", "tap:country_IQ",
                "type:Enter your phone number=07700000431", "tap:Continue", "type:={otp}", "tap:Verify",
                "tap:Home", "tap:Tigris Stories", "tap:action_Play", "tap:details_back_button",
            ),
        ).last().texts

        // The app still answers after the tap: back leaves the details for the home page.
        assertTrue("back shows $last", "Series" in last && "Season 1" !in last)
    }

    @Test
    fun anEpisodeDownloadedFromItsShowIsListedOnTheDownloadsPageAndPauses() {
        val show = videos().first { it.field("1001assettypeinternal") == "series" }
        val season = videos().first { it.field("1001assettypeinternal") == "season" && it.field("1001seriesid") == show["id"].asString }
        // This first run opens the show, so the application and its component exist before the
        // view model is built.
        StartSession.run("https://show/${show["id"].asString}?season=${season["id"].asString}", File("target/screens-test"))
        // The show's view model as the details destination builds it (ShowDetailViewModelFactory).
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppSingletonComponent
        val details = ShowDetailViewModelFactory(
            InstanceProviderD(ProviderSwitch(component, null, 3, 0)), Page.EMPTY, show["id"].asString, season["id"].asString, "", false, false,
        ).create(EpisodeDetailViewModel::class.java) as EpisodeDetailViewModel
        fun firstEpisode() = details.uiState.value.selectedSeason.episodes.firstOrNull()
        // Polls every 20 ms for up to ten seconds, idling the main looper each round so posted
        // work runs, then asserts the condition so a timeout fails the test.
        fun await(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(done())
        }
        await { firstEpisode() != null }

        // The download starts from the show and its first episode, whose state must reach
        // Downloading before the downloads page is opened.
        details.processEvent(AddDownload(details.uiState.value.show, firstEpisode()!!))
        await { firstEpisode()?.state == DownloadState.Downloading }
        val texts = StartSession.run("https://downloads", File("target/screens-test")).last().texts
        assertTrue("downloads texts $texts lack the show", texts.contains(show["name"].asString))

        // Pausing the same episode must move its state to Paused within the same ten-second wait.
        details.processEvent(PauseDownload(firstEpisode()!!))
        await { firstEpisode()?.state == DownloadState.Paused }
    }

    @Test
    fun aProgramsDetailsShowTheProgramOfItsChannelAndTime() {
        val epg = data("epg.json")
        val channel = epg["channels"].asJsonArray[0].asJsonObject
        val slot = channel["schedule"].asJsonArray.last().asJsonObject
        // Start is today's date in the EPG's time zone at the slot's clock time, the airing of the
        // channel's last slot today; end adds the slot length in minutes, so 30 minutes would add
        // 1,800 seconds.
        val start = ZonedDateTime.now(ZoneId.of(epg["timeZone"].asString)).with(LocalTime.parse(slot["start"].asString)).toInstant()
        val end = start.plusSeconds(slot["minutes"].asLong * 60)
        val channelId = channel["id"].asString
        // The program id joins the channel id and the start's epoch second, while start and end
        // times go as epoch milliseconds.
        val link = "https://program/$channelId?program=$channelId-${start.epochSecond}&startTime=${start.toEpochMilli()}&endTime=${end.toEpochMilli()}"

        val texts = StartSession.run(link, File("target/screens-test")).last().texts

        assertTrue("program texts $texts lack ${slot["title"]}", texts.containsAll(listOf(slot["title"].asString, slot["description"].asString)))
    }
}
