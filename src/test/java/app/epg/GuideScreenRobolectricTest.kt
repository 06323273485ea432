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
 * day from the stand-in guide; the channel picker lists the channels, and picking one shows its programmes.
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

        val screens = StartSession.run("https://epg", File("target/screens-test"), clicks = listOf("guide_channels", "guide_channel_1"))

        val guide = screens.first { texts -> texts.texts.any { it in programmes } }.texts
        assertTrue("the guide shows ${guide}, none of another channel's programmes", guide.none { text ->
            channels.drop(1).any { other -> other["schedule"].asJsonArray.any { it.asJsonObject["title"].asString == text && text !in programmes } }
        })
        val picker = screens[screens.size - 2].texts
        assertTrue("the channel picker shows $picker", picker.containsAll(channels.map { it["title"].asString }))
        // Picking the second channel closes the picker and shows that channel's programmes.
        val second = channels[1]["schedule"].asJsonArray.map { it.asJsonObject["title"].asString }
        val picked = screens.last().texts
        assertTrue("after picking ${channels[1]["title"]} the guide shows $picked", picked.containsAll(second) && channels[0]["title"].asString !in picked)
    }
}
