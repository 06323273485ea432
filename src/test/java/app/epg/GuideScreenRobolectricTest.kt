package app.epg

import com.google.gson.JsonParser
import java.io.File
import launcher.StartRunner
import launcher.StartSession
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import server.BackendServer

/**
 * The TV guide through the app's own start (its deep link): the first channel's programmes of the
 * day from the stand-in guide; the channel picker lists the channels.
 */
@RunWith(StartRunner::class)
class GuideScreenRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartSession.startServer()
        }
    }

    @Test
    fun theGuideShowsTheFirstChannelsProgrammesAndItsPickerTheChannels() {
        val channels = JsonParser.parseString(File(BackendServer.defaultDataDir(), "epg.json").readText()).asJsonObject["channels"].asJsonArray
            .map { it.asJsonObject }
        val programmes = channels[0]["schedule"].asJsonArray.map { it.asJsonObject["title"].asString }.toSet()

        val screens = StartSession.run("https://epg", File("target/screens-test"), clicks = listOf("guide_channels"))

        val guide = screens.first { texts -> texts.texts.any { it in programmes } }.texts
        assertTrue("the guide shows ${guide}, none of another channel's programmes", guide.none { text ->
            channels.drop(1).any { other -> other["schedule"].asJsonArray.any { it.asJsonObject["title"].asString == text && text !in programmes } }
        })
        val picker = screens.last().texts
        assertTrue("the channel picker shows $picker", picker.containsAll(channels.map { it["title"].asString }))
    }
}
