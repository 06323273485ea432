/*
 * Checks how stored downloads become list rows and how one entry is looked up by id.
 * GroupDownloadsCoroutine folds episodes that share a showId into one DownloadItemShow and passes
 * movies through after the shows. AssetCacheLookup takes the first map from a flow and returns
 * either a show's episodes or a single movie. Both tests use the same insertion-ordered map, so
 * every expected order follows that map.
 */
package app.download.viewmodel

import app.download.AssetCacheLookup
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.download.DownloadState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DownloadsGroupingTest {

    /**
     * Only id, showId, size and the family-safe flag vary; every episode is Completed at full
     * progress, so grouping outcomes depend only on those four values.
     */
    private fun episode(id: String, showId: String, bytes: Long, familySafe: Boolean = true) = DownloadItemEpisode(
        id = id, title = "Episode $id", description = "", imageUrl = "", duration = 1000L, progress = 1f,
        state = DownloadState.Completed, downloadBytes = bytes, downloadPath = "/d/$id", showId = showId,
        showTitle = "Show $showId", showDescription = "About $showId", showImageUrl = "img/$showId",
        seasonNumber = 1, episodeNumber = 1, isFamilySafe = familySafe, requiredConsentCode = "",
    )

    private val movie = DownloadItemMovie(
        id = "m1", title = "Movie", description = "", duration = 2000L, imageUrl = "", progress = 0.5f,
        state = DownloadState.Downloading, downloadBytes = 50L, downloadPath = "/d/m1", isFamilySafe = true,
        requiredConsentCode = "",
    )

    /**
     * Insertion order matters: s1's e3 comes after the movie and after s2's e2, yet the test
     * expects it grouped beside e1, and the movie inserted second still lands after both shows.
     */
    private val downloads = linkedMapOf(
        "e1" to episode("e1", "s1", 300L),
        "m1" to movie,
        "e2" to episode("e2", "s2", 10L),
        "e3" to episode("e3", "s1", 700L, familySafe = false),
    )

    @Test
    fun episodesAreGroupedPerShowAndMoviesFollowTheShows() {
        @Suppress("UNCHECKED_CAST")
        val items = GroupDownloadsCoroutine(null).invoke(downloads, null) as List<Any>

        assertEquals(3, items.size)
        val first = items[0] as DownloadItemShow
        assertEquals("s1", first.id)
        assertEquals("Show s1", first.title)
        // A show's size is the sum of its episodes: 300 + 700 = 1000 for s1.
        assertEquals(1000L, first.downloadBytes)
        assertEquals(listOf("e1", "e3"), first.downloadedEpisodes.map { it.id })
        // One episode that is not family safe makes the whole show unsafe.
        assertFalse(first.isFamilySafe)
        val second = items[1] as DownloadItemShow
        assertEquals("s2", second.id)
        assertTrue(second.isFamilySafe)
        assertEquals(movie, items[2])
    }

    @Test
    fun lookupGivesOneShowsEpisodesOrOneMovie() = runBlocking {
        val source = flowOf(downloads)
        @Suppress("UNCHECKED_CAST")
        val episodes = AssetCacheLookup(source, "s1", 0).first() as List<DownloadItemEpisode>
        assertEquals(listOf("e1", "e3"), episodes.map { it.id })
        assertEquals(movie, AssetCacheLookup(source, "m1", 1).first())
        // An episode id is not a movie.
        assertNull(AssetCacheLookup(source, "e1", 1).first())
    }
}
