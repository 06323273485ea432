/*
 * Checks CastMetadataMapper's Cast MediaMetadata for an episode and for a movie: media type,
 * titles, subtitle and images. The episode subtitle is built from a format string in
 * StringFormatConfig over the Robolectric application.
 */
package app.player

import org.robolectric.RuntimeEnvironment
import app.strings.StringFormatConfig
import app1001.common.domain.model.Episode
import app1001.common.domain.model.EpisodeMedia
import app1001.common.domain.model.Image
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MovieMedia
import com.google.android.gms.cast.MediaMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CastMetadataRobolectricTest {
    /**
     * JUnit creates a new test instance for each test method, so the overrides set in one test do
     * not reach the other.
     */
    private val strings = StringFormatConfig(RuntimeEnvironment.getApplication())

    @Test
    fun anEpisodeIsCastAsATvShowWithSeriesSeasonAndEpisode() {
        // A CMS override names the episode's fields; they are filled from the episode.
        strings.overrides = mapOf("seasonAndEpisodeWithNumber" to "S{{seasonNumber}} E{{episodeNumber}}")
        val episode = Episode(
            id = "e2", title = "The Return", isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = "",
            showTitle = "The Show", seasonNumber = 1, episodeNumber = 2,
        )
        // The episode media gets the episode itself and a one-item list that contains it.
        val metadata = CastMetadataMapper.toCastMetadata(EpisodeMedia(episode, listOf(episode)), strings)

        assertEquals(MediaMetadata.MEDIA_TYPE_TV_SHOW, metadata.mediaType)
        // Series title, season and episode are read by their full key strings.
        assertEquals("The Show", metadata.getString("com.google.android.gms.cast.metadata.SERIES_TITLE"))
        assertEquals(1, metadata.getInt("com.google.android.gms.cast.metadata.SEASON_NUMBER"))
        assertEquals(2, metadata.getInt("com.google.android.gms.cast.metadata.EPISODE_NUMBER"))
        assertEquals("The Return", metadata.getString(MediaMetadata.KEY_TITLE))
        // The override "S{{seasonNumber}} E{{episodeNumber}}" with season 1 and episode 2 gives
        // "S1 E2".
        assertEquals("S1 E2", metadata.getString(MediaMetadata.KEY_SUBTITLE))
        // No poster, no image.
        assertTrue(metadata.images.isEmpty())
    }

    @Test
    fun aMovieIsCastWithItsDescriptionAndPoster() {
        val movie = Movie(
            id = "m1", title = "Film", description = "About the film", isFamilySafe = true,
            isRoyaLiveChannel = false, externalChannelId = "",
            images = listOf(Image(Image.Type.Backdrop, url = "https://img/b.jpg"), Image(Image.Type.Poster, url = "https://img/p.jpg")),
        )
        val metadata = CastMetadataMapper.toCastMetadata(MovieMedia(movie), strings)

        assertEquals(MediaMetadata.MEDIA_TYPE_MOVIE, metadata.mediaType)
        assertEquals("Film", metadata.getString(MediaMetadata.KEY_TITLE))
        // For a movie the description, not a season line, becomes the subtitle.
        assertEquals("About the film", metadata.getString(MediaMetadata.KEY_SUBTITLE))
        // Of the backdrop and the poster, only the poster is kept; single() fails unless there is
        // exactly one image.
        assertEquals("https://img/p.jpg", metadata.images.single().url.toString())
    }
}
