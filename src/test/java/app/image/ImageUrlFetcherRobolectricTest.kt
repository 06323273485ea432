/*
 * Checks which URL the app's image loader asks of an image server. A local HTTP server records
 * each requested path and answers every request with the same small PNG. Each load builds a fresh
 * loader and requests an Image at a given size, and each test then compares the recorded paths.
 * The tests show that the template's {transforms} part becomes width and quality segments, and
 * that the plain URL is used when there is no template.
 */
package app.image

import app1001.common.domain.model.Image
import coil3.PlatformContext
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Collections
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageUrlFetcherRobolectricTest {
    /**
     * Paths in the order they arrived. The list is synchronized because the server's handler runs
     * on a thread of its own, not the test's.
     */
    private val asked = Collections.synchronizedList(mutableListOf<String>())
    /**
     * A 4 by 3 PNG, sent for every request so that Coil has a real image to decode.
     */
    private val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
    /**
     * Port 0 lets the system pick a free port, and base reads it back from the server's address.
     */
    private val resizer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            asked += exchange.requestURI.path
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${resizer.address.port}"
    // Coil's default disk cache outlives the run: names new to it keep a cached copy from answering
    private val id = java.util.UUID.randomUUID()

    @After
    fun stop() = resizer.stop(0)

    /**
     * Returns true only when Coil answers the request, sized width by height, with a
     * SuccessResult.
     */
    private fun load(image: Image, width: Int, height: Int): Boolean = runBlocking {
        val loader = AppImageLoader.newImageLoader(PlatformContext.INSTANCE)
        val request = ImageRequest.Builder(PlatformContext.INSTANCE).data(image).size(width, height).build()
        loader.execute(request) is SuccessResult
    }

    @Test
    fun aTemplateImageIsAskedOfTheResizerAtTheLaidOutWidth() {
        assertTrue(load(Image(url = "$base/plain/a-$id.png", templateUrl = "$base/{transforms}/a-$id.png"), 300, 200))
        // For a 300 by 200 request, {transforms} becomes w_300 and the height does not appear. The
        // plain url is never asked for.
        assertEquals(listOf("/w_300/a-$id.png"), asked)
    }

    @Test
    fun withoutATemplateThePlainUrlIsUsedAndLowQualityAsksForLessDetail() {
        assertTrue(load(Image(url = "$base/plain/b-$id.png"), 300, 200))
        // lowQuality is a single shared flag on ImageUrlFetcher, so finally resets it and it
        // cannot carry over into other tests.
        ImageUrlFetcher.lowQuality = true
        try {
            assertTrue(load(Image(templateUrl = "$base/{transforms}/c-$id.png"), 120, 90))
        } finally {
            ImageUrlFetcher.lowQuality = false
        }
        assertEquals(listOf("/plain/b-$id.png", "/w_120/q_20/c-$id.png"), asked)
    }
}
