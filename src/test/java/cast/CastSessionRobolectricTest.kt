/*
 * Builds the cast controller on a Robolectric activity. The test checks that CastSessionListener
 * callbacks and remote media client actions show up in controller.state, whose value holds the
 * session, connection state and playback. It also checks that cast returns NoSession when there is
 * no session. Finally it checks that a Brightcove Video, turned into MediaInfo by MediaInfoBuilder
 * and CastCustomData, waits until loadMedia is called with a session.
 */
package cast

import android.net.Uri
import app.cast.CastCustomData
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.SourceCollection
import com.brightcove.player.model.Video
import mediainfo.MediaInfoBuilder
import androidx.activity.ComponentActivity
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.images.WebImage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import player.CastMedia
import player.CastMediaType
import player.ConnectionState
import player.PlaybackStatus

@RunWith(RobolectricTestRunner::class)
class CastSessionRobolectricTest {
    /**
     * setup drives the activity through create, start and resume before the controller is built on
     * it.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val controller = CastController(activity)
    /**
     * The listener writes into this controller, so the assertions read controller.state.
     */
    private val listener = CastSessionListener(controller)

    /**
     * The title, subtitle and single image here are what the state's CastMedia is expected to
     * carry, with id video-1 and type TV_SHOW.
     */
    private fun episodeInfo(): MediaInfo {
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW)
        metadata.putString(MediaMetadata.KEY_TITLE, "The Return")
        metadata.putString(MediaMetadata.KEY_SUBTITLE, "S1 E2")
        metadata.addImage(WebImage(Uri.parse("https://img/p.jpg")))
        return MediaInfo.Builder("video-1").setMetadata(metadata).build()
    }

    @Test
    fun sessionAndReceiverEventsAreMirroredIntoTheState() {
        // Resumed with the stand-in receiver around and no session: not connected.
        assertEquals(ConnectionState.NOT_CONNECTED, controller.state.value.connectionState)

        val session = CastSession("s-1")
        listener.onSessionStarted(session, "s-1")
        listener.onCastStateChanged(4)
        // Autoplay true at 30 seconds makes the status PLAYING and fills the media in the state.
        session.remoteMediaClient.load(episodeInfo(), true, 30_000L)

        val state = controller.state.value
        // The state holds the exact session object passed to onSessionStarted.
        assertSame(session, state.session)
        assertEquals(ConnectionState.CONNECTED, state.connectionState)
        assertEquals(PlaybackStatus.PLAYING, state.playback.status)
        assertEquals(CastMedia("video-1", CastMediaType.TV_SHOW, "The Return", "S1 E2", "https://img/p.jpg"), state.playback.media)

        // Progress updates keep the media and the player state.
        listener.onProgressUpdated(40_000L, 120_000L)
        assertEquals(40_000L, controller.state.value.playback.progress)
        assertEquals(120_000L, controller.state.value.playback.duration)
        assertEquals(PlaybackStatus.PLAYING, controller.state.value.playback.status)

        // Toggling on the remote client turns PLAYING into PAUSED in the state.
        session.remoteMediaClient.togglePlayback()
        assertEquals(PlaybackStatus.PAUSED, controller.state.value.playback.status)

        // Ending the session clears it from the state.
        listener.onSessionEnded(session, 0)
        assertNull(controller.state.value.session)
    }

    @Test
    fun castingWithoutASessionLoadsNothing() = runBlocking {
        // No session was started on this controller, so nothing is loaded.
        assertEquals(CastResult.NoSession, controller.cast(episodeInfo(), 0L, true))
    }

    @Test
    fun aVideoIsCastFromItsDashSourceWithWhatTheReceiverNeedsToFetchIt() = runBlocking {
        val dash = Source("https://cdn/v1.mpd")
        // A video with an id, a duration and two sources, DASH and HLS; the DASH one is passed
        // explicitly to the builder below.
        val video = Video(
            hashMapOf<String, Any>("id" to "v1", "duration" to 120_000L),
            setOf(SourceCollection(setOf(dash), DeliveryType.DASH), SourceCollection(setOf(Source("https://cdn/v1.m3u8")), DeliveryType.HLS)),
            emptyList(),
        )
        // The account id, policy key, application id and token set here end up in the custom data
        // the receiver reads.
        val builder = CastCustomData.Builder(activity)
        builder.brightcoveAccountId = "acc"
        builder.policyKey = "pk"
        builder.applicationId = "tv.app1001"
        builder.token = "pt.1"
        // The !! fails the test if no MediaInfo is built for this video and source.
        val info = MediaInfoBuilder.build(video, dash, MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE), CastCustomData(builder).getCustomData(video))!!

        // Without a session the media waits; the session that connects gets it at the position.
        assertEquals(CastResult.NoSession, controller.cast(info, 30_000L, true))
        val session = CastSession("s-2")
        assertEquals(CastResult.Success, controller.loadMedia(session, 30_000L, true))

        val loaded = session.remoteMediaClient.mediaInfo
        // The content id is the DASH source URL, not the video id.
        assertEquals("https://cdn/v1.mpd", loaded.contentId)
        // A DASH source gives the DASH MIME type.
        assertEquals("application/dash+xml", loaded.contentType)
        assertEquals(30_000L, session.remoteMediaClient.approximateStreamPosition)
        // catalogParams holds the video id and the token under bcovAuthToken, while accountId sits
        // at the top level of customData.
        val catalog = loaded.customData.getJSONObject("catalogParams")
        assertEquals("v1", catalog.getString("id"))
        assertEquals("pt.1", catalog.getString("bcovAuthToken"))
        assertEquals("acc", loaded.customData.getString("accountId"))
    }
}
