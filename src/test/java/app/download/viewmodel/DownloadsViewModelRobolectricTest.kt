/*
 * Drives DownloadsViewModel against an AssetCache built over an AssetCacheBackend, so putting or
 * removing items in the backend is what changes the view model's stateFlow. Each read goes through
 * state(), which idles the main looper first so that work posted by the last backend change has
 * run. One test checks row order and how long a show filter lasts. Another renders
 * DownloadsScreenContent in an ImageComposeScene and sends it swipe and tap events. The last
 * renders a single episode row and a show row to check their texts.
 */
package app.download.viewmodel

import android.os.Looper
import app.content.AssetEventHandler
import app.download.AssetCache
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import app.download.ui2.DownloadItemRow
import app.download.ui2.DownloadsScreenContent
import app.download.ui2.DownloadsViewModelEventHandler
import app.download.ui2.ShowRowContent
import app.ui.theme.ThemeDefaults
import org.robolectric.RuntimeEnvironment
import app.storage.AssetCacheBackend
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.download.DownloadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadsViewModelRobolectricTest {
    private val backend = AssetCacheBackend()
    private val handler = AssetEventHandler(AssetCache(backend))
    /**
     * One handler fills all four constructor slots, so the view model's events and its reads of
     * the cache all go through the same AssetCache and backend.
     */
    private val viewModel = DownloadsViewModel(handler, handler, handler, handler)

    private fun episode(id: String, showId: String) = DownloadItemEpisode(
        id = id, title = "Episode $id", description = "", imageUrl = "", duration = 1000L, progress = 1f,
        state = DownloadState.Completed, downloadBytes = 100L, downloadPath = "/d/$id", showId = showId,
        showTitle = "Show $showId", showDescription = "", showImageUrl = "", seasonNumber = 1, episodeNumber = 1,
        isFamilySafe = true, requiredConsentCode = "",
    )

    private fun state(): DownloadsViewState {
        // Without idling the main looper, the value read here could still predate the last put or
        // remove.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.stateFlow.value
    }

    @Test
    fun theStoredDownloadsAreShownPerShowAndAShowFilterLastsAsLongAsTheShow() {
        backend.put(episode("e1", "s1"))
        backend.put(episode("e2", "s1"))
        val movie = DownloadItemMovie(
            id = "m1", title = "Movie", description = "", duration = 2000L, imageUrl = "", progress = 0.5f,
            state = DownloadState.Downloading, downloadBytes = 50L, downloadPath = "/d/m1", isFamilySafe = true,
            requiredConsentCode = "",
        )
        backend.put(movie)

        val shown = state()
        assertFalse(shown.isLoading)
        // The show s1 comes before the movie m1, which matches the grouping order that
        // GroupDownloadsCoroutine produces.
        assertEquals(listOf("s1", "m1"), shown.downloads.map { (it as app1001.common.domain.model.download.DownloadItem).id })
        assertEquals(2, (shown.downloads[0] as DownloadItemShow).downloadedEpisodes.size)

        // The user opens the show: the filter survives a change that keeps the show.
        viewModel.stateFlow.value = DownloadsViewState("s1", shown.downloads, false)
        // The state is written with filter s1 before m1 is removed, so the state produced by the
        // removal must carry that filter over while s1 still has episodes.
        backend.remove("m1")
        assertEquals("s1", state().filteringShowDetailId)
        // Deleting its last episodes drops the show, and the filter with it.
        backend.remove("e1")
        backend.remove("e2")
        // Once s1 has no episodes left, the filter falls back to the empty string and the list is
        // empty.
        assertEquals("", state().filteringShowDetailId)
        assertEquals(emptyList<Any>(), state().downloads)
    }

    @Test
    fun theDownloadsScreenListsTheDownloadsASwipeDeletesOneAndAShowOpensItsEpisodes() {
        backend.put(episode("e1", "s1"))
        backend.put(DownloadItemMovie(
            id = "m1", title = "Movie", description = "", duration = 2000L, imageUrl = "", progress = 1f,
            state = DownloadState.Completed, downloadBytes = 50L, downloadPath = "/d/m1", isFamilySafe = true,
            requiredConsentCode = "",
        ))
        // The screen reads this holder rather than the view model's flow, so run copies the latest
        // view-model state into it before each frame.
        val screenState = mutableStateOf(state())
        val scene = ImageComposeScene(width = 720, height = 1280) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                ThemeDefaults.PageThemeScaffold {
                    DownloadsScreenContent(DownloadsViewModelEventHandler(viewModel), screenState) {}
                }
            }
        }
        // time counts milliseconds and advances 16 per frame; render takes nanoseconds, hence the
        // factor of 1_000_000, while pointer events reuse the same millisecond clock so the drag's
        // timing is consistent.
        var time = 0L
        fun run(frames: Int) = repeat(frames) {
            Thread.sleep(10) // the view model's events run on the IO dispatcher
            screenState.value = state()
            time += 16
            scene.render(time * 1_000_000)
        }
        // Gathers every unmerged semantics node from all owners through the recursive all helper
        // below.
        fun nodes() = scene.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
        fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // first throws NoSuchElementException when no node carries the tag, which fails the test
        // at that step.
        fun bounds(tag: String) = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot
        run(5)
        assertTrue("texts ${texts()}", texts().containsAll(listOf("Downloads", "Movie", "Show s1")))

        // A swipe to the start deletes the movie.
        val row = bounds("download_m1")
        // Press 20 px inside the row's right edge. Ten 60 px moves then carry it 600 px left, and
        // the release at right - 620 matches the last move (20 + 10 × 60 = 620).
        scene.sendPointerEvent(PointerEventType.Press, Offset(row.right - 20, row.center.y), timeMillis = time)
        for (step in 1..10) {
            time += 16
            scene.sendPointerEvent(PointerEventType.Move, Offset(row.right - 20 - step * 60f, row.center.y), timeMillis = time)
        }
        scene.sendPointerEvent(PointerEventType.Release, Offset(row.right - 620, row.center.y), timeMillis = time)
        // Sixty frames give the swipe animation and the deletion time to settle before the list is
        // checked.
        run(60)
        assertEquals(listOf("s1"), state().downloads.map { (it as app1001.common.domain.model.download.DownloadItem).id })
        assertTrue("texts ${texts()}", !texts().contains("Movie"))

        // The show opens its episodes, and the bar's back button closes them.
        val show = bounds("download_s1").center
        // A press and a release at the same point, with no move between them, act as a tap on the
        // show row.
        scene.sendPointerEvent(PointerEventType.Press, show)
        scene.sendPointerEvent(PointerEventType.Release, show)
        run(5)
        assertEquals("s1", state().filteringShowDetailId)
        assertTrue("texts ${texts()}", texts().contains("S1E1 Episode e1"))
        val back = bounds("details_back_button").center
        scene.sendPointerEvent(PointerEventType.Press, back)
        scene.sendPointerEvent(PointerEventType.Release, back)
        run(5)
        assertEquals("", state().filteringShowDetailId)
        scene.close()
    }

    @Test
    fun downloadRowsShowTheEpisodeAndTheShowWithTheirSizes() {
        // A duration of 2_700_000 ms, 3 × 1024 × 1024 bytes, season 2 and episode 5 are chosen so
        // that the row texts come out as "S2E5 Episode e1" and "3.0 MB".
        val item = episode("e1", "s1").copy(duration = 2_700_000L, downloadBytes = 3L * 1024 * 1024, seasonNumber = 2, episodeNumber = 5)
        val scene = ImageComposeScene(width = 720, height = 400) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                ThemeDefaults.PageThemeScaffold {
                    DownloadItemRow(100f, item, {}, {})
                    // The show is given 2048 bytes and one episode, so the expected texts are "2.0
                    // KB" and "1 episodes".
                    ShowRowContent(100f, DownloadItemShow("s1", "Show s1", "", downloadBytes = 2048L, description = "",
                        downloadedEpisodes = listOf(item), isFamilySafe = true, requiredConsentCode = ""))
                }
            }
        }
        scene.render()
        val texts = scene.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        scene.close()
        assertTrue("row texts $texts", texts.containsAll(listOf("S2E5 Episode e1", "3.0 MB", "Show s1", "1 episodes", "2.0 KB")))
    }

    /**
     * Depth-first flattening that lists each node before its children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
