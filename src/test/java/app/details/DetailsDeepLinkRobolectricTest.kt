package app.details

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import launcher.StartRunner
import launcher.StartSession
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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

    private fun data(path: String) = JsonParser.parseString(File(BackendServer.defaultDataDir(), path).readText()).asJsonObject

    private fun videos(): List<JsonObject> = data("catalogue.json")["videos"].asJsonArray.map { it.asJsonObject }

    private fun JsonObject.field(name: String) = this["custom_fields"].asJsonObject[name]?.asString

    @Test
    fun aShowsDetailsListTheEpisodesOfTheLinkedSeason() {
        val show = videos().first { it.field("1001assettypeinternal") == "series" }
        val season = videos().first { it.field("1001assettypeinternal") == "season" && it.field("1001seriesid") == show["id"].asString }
        val episodes = videos().filter { it.field("1001seasonid") == season["id"].asString }.map { it["name"].asString }

        val texts = StartSession.run("https://show/${show["id"].asString}?season=${season["id"].asString}", File("target/screens-test")).last().texts

        assertTrue("show texts $texts lack the show's name", texts.contains(show["name"].asString))
        assertTrue("show texts $texts lack the episodes $episodes", texts.containsAll(episodes))
    }

    @Test
    fun aProgramsDetailsShowTheProgramOfItsChannelAndTime() {
        val epg = data("epg.json")
        val channel = epg["channels"].asJsonArray[0].asJsonObject
        val slot = channel["schedule"].asJsonArray.last().asJsonObject
        val start = ZonedDateTime.now(ZoneId.of(epg["timeZone"].asString)).with(LocalTime.parse(slot["start"].asString)).toInstant()
        val end = start.plusSeconds(slot["minutes"].asLong * 60)
        val channelId = channel["id"].asString
        val link = "https://program/$channelId?program=$channelId-${start.epochSecond}&startTime=${start.toEpochMilli()}&endTime=${end.toEpochMilli()}"

        val texts = StartSession.run(link, File("target/screens-test")).last().texts

        assertTrue("program texts $texts lack ${slot["title"]}", texts.containsAll(listOf(slot["title"].asString, slot["description"].asString)))
    }
}
