/*
 * Captures a View when constructed, using a strategy chosen by its kind, and records that kind in
 * captureType. A ViewGroup records only its background into a Picture. A TextureView or
 * SurfaceView gets an asynchronous PixelCopy into a pooled bitmap, served by a new HandlerThread
 * handed to the copy listener. Other views record view.draw into a Picture, through a
 * ForwardingCanvas when basicCapture is set. resolveBitmapHash later hashes the copied bitmap, or
 * rasterizes the Picture onto a pooled bitmap, then recycles that bitmap and drops both, so only
 * the first call does work.
 */
package app.replay3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import android.graphics.PorterDuff
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import kotlin.time.measureTime

class ViewScreenshot(
    view: View,
    logger: DelegatingLogger,
    bitmapPool: BitmapPool,
    basicCapture: Boolean,
    @JvmField val timestamp: Long,
) : ScreenshotSource {

    var bitmapHash: String? = null

    val width: Int
    val height: Int

    var bitmap: Bitmap? = null
    var picture: Picture? = null

    /**
     * Stays null when a scaled dimension is zero, because no branch runs.
     */
    @JvmField var captureType: ViewKind? = null

    /**
     * Stays 1000 unless a ViewGroup with a background was recorded.
     */
    @JvmField var captureDelayMs = 1000L

    init {
        val originalWidth = view.width
        val originalHeight = view.height

        val isViewGroup = view is ViewGroup

        val isImageOrMedia = view is ImageView || view is TextureView || view is SurfaceView

        // View groups and image-like views are captured at a lower resolution
        val scale = if (!isViewGroup && !isImageOrMedia) 0.5f else 0.25f

        // Plain views use half scale; ViewGroup, ImageView, TextureView and SurfaceView use a
        // quarter. A 1080×1920 ViewGroup gives 270×480, and a 400×100 TextView gives 200×50.
        val scaledWidth = (view.width * scale).toInt()
        val scaledHeight = (view.height * scale).toInt()
        // These scaled sizes are what resolveBitmapHash uses to size a pooled bitmap.
        width = scaledWidth
        height = scaledHeight
        // At a quarter scale, a view 3 pixels wide gives 0, so nothing is captured and
        // resolveBitmapHash returns null.
        if (scaledWidth <= 0 || scaledHeight <= 0) {
            // Nothing to capture.
        } else if (isViewGroup) {
            // Only the background drawable is recorded; children are not drawn. A group with no
            // background leaves both picture and bitmap null.
            val viewGroup = view as ViewGroup
            captureType = ViewKind.VIEW_GROUP
            val background = viewGroup.background
            if (background != null) {
                val ms = measureTime {
                    val localPicture = Picture()
                    val canvas = localPicture.beginRecording(scaledWidth, scaledHeight)
                    // Scaling shrinks the background, which draws at full view size, to fit the
                    // scaled-size Picture.
                    canvas.scale(scale, scale)
                    background.draw(canvas)
                    localPicture.endRecording()
                    picture = localPicture
                }.inWholeMilliseconds
                // Converts ms times 1000 with a floor of 1000; the upper bound never binds. For 0
                // ms the result clamps to 1000; for 3 ms it is 3000; for 2000 ms it is 2,000,000.
                captureDelayMs = (ms * 1000).coerceIn(1000L, maxOf(ms, 1000L) * 1000)
            }
        } else if (basicCapture) {
            // Recorded at the original size through a ForwardingCanvas whose delegate is scaled,
            // so the content lands in the top-left scaled region.
            captureType = ViewKind.BASIC_VIEW
            val localPicture = Picture()
            val canvas = localPicture.beginRecording(originalWidth, originalHeight)
            val cc = ForwardingCanvas(canvas)
            cc.delegate.scale(scale, scale)
            view.draw(cc)
            localPicture.endRecording()
            picture = localPicture
        } else if (view is TextureView) {
            captureType = ViewKind.TEXTURE_VIEW
            // A Surface can only be built from a non-null surfaceTexture, so a missing one skips
            // capture.
            if (scaledWidth <= 0 || scaledHeight <= 0 || view.surfaceTexture == null) {
                // Nothing to capture.
            } else {
                val surfaceTexture = view.surfaceTexture
                val surface = Surface(surfaceTexture)
                val screenshotBitmap = bitmapPool.obtain(scaledWidth, scaledHeight)

                // Each capture starts its own HandlerThread, which is passed to the copy listener
                // together with the surface.
                val handlerThread = HandlerThread("AmpTextureScreenshot")
                handlerThread.start()
                val handler = Handler(handlerThread.looper)

                // Assigned before the copy is requested, so resolveBitmapHash hashes and recycles
                // this bitmap.
                bitmap = screenshotBitmap
                PixelCopy.request(
                    surface,
                    screenshotBitmap,
                    ScreenshotCopyListener(surface, 0, logger, handlerThread),
                    handler,
                )
            }
        } else if (view is SurfaceView) {
            captureType = ViewKind.SURFACE_VIEW
            if (scaledWidth <= 0 || scaledHeight <= 0) {
                // Nothing to capture.
            } else {
                val screenshotBitmap = bitmapPool.obtain(scaledWidth, scaledHeight)

                val handlerThread = HandlerThread("AmpSurfaceScreenshot")
                handlerThread.start()
                val handler = Handler(handlerThread.looper)

                bitmap = screenshotBitmap
                // This overload copies directly from the SurfaceView's own surface.
                PixelCopy.request(
                    view,
                    screenshotBitmap,
                    PixelCopyCallback(0, logger, handlerThread),
                    handler,
                )
            }
        } else {
            // For every other view, scale down and draw the resulting Picture
            captureType = ViewKind.BASIC_VIEW
            // Recorded at the original size with a scaled canvas, so the drawing fills only the
            // top-left scaled region.
            val localPicture = Picture()
            val canvas = localPicture.beginRecording(originalWidth, originalHeight)
            canvas.scale(scale, scale)
            view.draw(canvas)
            localPicture.endRecording()
            picture = localPicture
        }
    }

    override fun resolveBitmapHash(store: BitmapPoolHolder, logger: DelegatingLogger): String? {
        val bitmapPool = store.bitmapPool
        try {
            // A cached hash skips all work; the finally block still runs.
            if (bitmapHash == null) {
                if (this.bitmap != null || picture != null) {
                    // A copied bitmap is hashed as it is. Otherwise the picture is drawn onto a
                    // pooled bitmap of the scaled size, hashed, and cleared. Either way, the
                    // result is kept in this.bitmap so the finally block recycles it.
                    this.bitmap = this.bitmap?.also { this.bitmapHash = it.toHashString() }
                        ?: bitmapPool.value.obtain(width, height).also {
                        val canvas = Canvas(it)
                        picture?.draw(canvas)
                        this.bitmapHash = it.toHashString()
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    }
                } else {
                    // Nothing to do; creating the screenshot failed
                }
            }
        } catch (t: Throwable) {
            logger.logException(t, ScreenshotErrorMessage)
        } finally {
            // Recycles whichever bitmap is held, then drops bitmap and picture, so each instance
            // has only one attempt.
            this.bitmap?.let { bitmapPool.value.recycle(it) }
            this.bitmap = null
            this.picture = null
        }

        return bitmapHash
    }

}
