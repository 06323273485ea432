/*
 * Exercises the factories that turn domain assets into playable media. createMedia chooses between
 * a disk-backed DownloadMedia and a streaming MovieMedia and decides the resume position.
 * createDownloadMedia rebuilds assets from download records. EpisodeMedia steps through a show's
 * episodes. The helpers fix duration at 100, so watched positions read against that length, and
 * the last test round-trips an EpisodeMedia through an Android Parcel under Robolectric.
 */
package app1001.common.domain.model

import android.os.Parcel
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaRobolectricTest {
    private fun episode(id: String, watched: Long = 0L) = Episode(
        id = id, duration = 100L, watchedPosition = watched, isFamilySafe = true,
        isRoyaLiveChannel = false, externalChannelId = "",
    )

    private fun movie(state: DownloadState, path: String, watched: Long) = Movie(
        id = "m", duration = 100L, watchedPosition = watched, state = state, downloadPath = path,
        isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = "",
    )

    @Test
    fun aMoviePlaysFromDiskOnlyWhenCompletedWithAPathAndResumesOnlyWhenPartlyWatched() {
        // A Completed state with a non-empty path is the only case here that yields DownloadMedia,
        // carrying that path.
        val local = createMedia(movie(DownloadState.Completed, "/d/m.mp4", 30L))
        assertEquals("/d/m.mp4", (local as DownloadMedia).downloadPath)
        // Completed but with an empty path falls back to streaming MovieMedia.
        assertTrue(createMedia(movie(DownloadState.Completed, "", 30L)) is MovieMedia)
        // 30 of 100 watched is kept as the resume point.
        assertEquals(30L, createMedia(movie(DownloadState.Idle, "", 30L)).watchedPosition)
        // Watched to the full duration, 100 of 100, resumes from 0.
        assertEquals(0L, createMedia(movie(DownloadState.Idle, "", 100L)).watchedPosition)
    }

    @Test
    fun downloadItemsBecomeAnEpisodeOrAMovieWithThePathOnTheMedia() {
        val episodeItem = DownloadItemEpisode(
            "e1", "Pilot", "d", "img", 60L, 1f, DownloadState.Completed, 10L, "/d/e1",
            "s1", "Show", "sd", "simg", 1, 2, true, "",
        )
        val media = createDownloadMedia(episodeItem) as DownloadMedia
        val asset = media.asset as Episode
        assertEquals("/d/e1", media.downloadPath)
        // The path lives only on the media wrapper; the episode asset's own downloadPath stays
        // empty.
        assertEquals("", asset.downloadPath)
        assertEquals(listOf("s1", "Show", 1, 2), listOf(asset.showId, asset.showTitle, asset.seasonNumber, asset.episodeNumber))
        // The single image string becomes a one-element images list.
        assertEquals("img", asset.images.single().url)

        val movieItem = DownloadItemMovie("m1", "Film", "d", 90L, "img", 1f, DownloadState.Completed, 10L, "/d/m1", false, "")
        assertTrue(createDownloadMedia(movieItem).asset is Movie)
    }

    @Test
    fun episodeMediaStepsThroughTheShowsEpisodesByIdAndTakesTheShowsRules() {
        val premium = PremiumContentType.valueFor(1, false, false, false)
        val show = Show(
            id = "s", title = "Show", premiumContentType = premium, requiredConsentCode = "laliga",
            isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = "",
            seasons = listOf(Season("1", episodes = listOf(episode("a"), episode("b"))), Season("2", episodes = listOf(episode("c")))),
        )
        // The passed episode is found in the show's seasons by id and takes the show's premium
        // type, consent code and title.
        val media = createMedia(show, episode("b"))
        assertEquals(premium, media.asset.premiumContentType)
        assertEquals("laliga", media.asset.requiredConsentCode)
        assertEquals("Show", (media.asset as Episode).showTitle)

        assertTrue(media.hasNext())
        // Navigation crosses seasons: b ends season 1, so next is c from season 2.
        assertEquals("c", media.next()!!.asset.id)
        // media still sits at b after next(), so next() returns a new media rather than moving
        // this one, and previous gives a.
        assertEquals("a", media.previous()!!.asset.id)
        val last = media.next()!!
        assertFalse(last.hasNext())
        assertNull(last.next())
        // a is the first episode, so its previous is null.
        assertNull(media.previous()!!.previous())
        // An id that is not in the list gives no neighbour in either direction.
        val missing = EpisodeMedia(episode("x"), listOf(episode("a")))
        assertFalse(missing.hasNext())
        assertNull(missing.next())
        assertNull(missing.previous())
        // A resumed episode's position stays with it: the next and previous start from their own.
        val resumed = EpisodeMedia(episode("b", 50L), listOf(episode("a", 20L), episode("b", 50L), episode("c")))
        // The neighbours keep their own positions from the list, c at 0 and a at 20, not b's 50.
        assertEquals(0L, resumed.next()!!.watchedPosition)
        assertEquals(20L, resumed.previous()!!.watchedPosition)
    }

    @Test
    fun episodeMediaSurvivesAParcel() {
        val media = EpisodeMedia(
            episode("a", watched = 40L).copy(
                premiumContentType = PremiumContentType.valueFor(2, false, false, true),
                cuePoints = listOf(CuePoint(id = "c", time = 5L)),
                mpegStreamDetails = StreamDetails("url", "widevine", "p"),
            ),
            listOf(episode("a"), episode("b")),
        )
        val parcel = Parcel.obtain()
        media.writeToParcel(parcel, 0)
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0)
        // Equality also covers the premium type, cue points and stream details written above.
        assertEquals(media, EpisodeMedia.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
