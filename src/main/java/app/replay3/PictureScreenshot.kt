/*
 * Records a composition's draw-modifier nodes into a Picture at 40% scale during construction,
 * then turns that Picture into a pixel hash on demand. resolveBitmapHash rasterizes only once. On
 * Android Q and later, a Picture that requires hardware acceleration goes through a RenderNode,
 * HardwareRenderer and ImageReader into a hardware-backed bitmap. Any other Picture is drawn onto
 * a bitmap taken from the holder's pool. The hash is cached in bitmapHash, and picture is cleared
 * after the first resolve call whether or not it succeeded, so later calls only return the cached
 * value, which stays null after a failure.
 */
package app.replay3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.HardwareRenderer
import android.graphics.Picture
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RenderNode
import android.hardware.HardwareBuffer
import android.media.Image
import android.media.ImageReader
import android.os.Build
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.boundsInRoot
import com.amplitude.android.sessionreplay.config.MaskLevel

class PictureScreenshot(
    @JvmField val snapshot: CompositionData,
    drawData: DrawModifierData,
    maskLevel: MaskLevel,
    logger: DelegatingLogger,
) : ScreenshotSource {

    /**
     * Stays null until resolveBitmapHash hashes a bitmap, and is then returned as-is by every
     * later call.
     */
    var bitmapHash: String? = null
    /**
     * Set only when both scaled dimensions are positive, and cleared in resolveBitmapHash's
     * finally block.
     */
    var picture: Picture? = null

    val width: Int = snapshot.width
    val height: Int = snapshot.height

    /**
     * Both dimensions shrink to 40%, truncated: a width of 1080 gives 432, and a width of 2 gives
     * 0, which skips recording entirely.
     */
    val scaledWidth = (width * 0.4f).toInt()
    val scaledHeight = (height * 0.4f).toInt()

    init {
        if (scaledWidth <= 0 || scaledHeight <= 0) {
            // Nothing to capture.
        } else {
            val localPicture = Picture()
            // With CONSERVATIVE, the recording canvas is wrapped in a ForwardingCanvas; every
            // other mask level draws on it directly.
            val canvas = if (maskLevel == MaskLevel.CONSERVATIVE) {
                // The Picture is recorded at full size, but the 0.4 scale below puts all content
                // in its top-left scaledWidth by scaledHeight region, which is the area
                // resolveBitmapHash rasterizes.
                ForwardingCanvas(localPicture.beginRecording(width, height))
            } else {
                localPicture.beginRecording(width, height)
            }
            val cmp = androidx.compose.ui.graphics.Canvas(canvas)
            cmp.scale(0.4f, 0.4f)
            val density = snapshot.density
            val layoutDirection = snapshot.layoutDirection
            // The draw size is the Picture's full recording size, packed into one value through
            // Size.packedValue.
            val context = DrawParams(
                density,
                layoutDirection,
                cmp,
                Size(localPicture.width.toFloat(), localPicture.height.toFloat()).packedValue
            )
            val scope = CanvasDrawScope(context)
            val offset = Offset(drawData.offset)
            // Shifts root coordinates by the capture offset: with an offset of (0, 200), a node
            // whose top is at 200 draws at 0.
            cmp.translate(-offset.x, -offset.y)
            // Each node is wrapped in save and restore, so its translate and scale don't build up
            // across nodes.
            drawData.modifierNodes.forEach { (node, layout) ->
                cmp.save()
                val rectF = layout.boundsInRoot()
                cmp.translate(rectF.left, rectF.top)
                val widthRatio = (rectF.right - rectF.left) / width
                val heightRatio = (rectF.bottom - rectF.top) / height
                // Uses the larger of the node-to-snapshot ratios: node bounds of 540×300 in a
                // 1080×1920 snapshot give 0.5 and about 0.156, so the scale is 0.5.
                val scale = maxOf(widthRatio, heightRatio)
                cmp.scale(scale)
                // A node that throws while drawing is logged and skipped; restore still runs, so
                // the remaining nodes draw with correct transforms.
                try {
                    with(node) { scope.draw() }
                } catch (exception: Exception) {
                    logger.errorLazy { exception.message }
                }
                cmp.restore()
            }
            localPicture.endRecording()
            this.picture = localPicture
        }
    }

    override fun resolveBitmapHash(store: BitmapPoolHolder, logger: DelegatingLogger): String? {
        try {
            val localPicture = this.picture
            val bitmapPool = store.bitmapPool
            var bitmap: Bitmap? = null
            // Rasterizes only when no hash is cached and a picture is still held; otherwise the
            // current bitmapHash is returned unchanged.
            if (bitmapHash == null && localPicture != null) {
                val sdkInt = Build.VERSION.SDK_INT
                val scaledWidth = this.scaledWidth
                val scaledHeight = this.scaledHeight
                // A Picture that requires hardware acceleration does not render correctly on a
                // software canvas, so on Q and later it is drawn through the GPU instead.
                if (sdkInt >= Build.VERSION_CODES.Q && localPicture.requiresHardwareAcceleration()) {
                    // Heavyweight rendering only for HW pictures
                    val rn = RenderNode(snapshot.nodeName)
                    // The RenderNode is sized to the scaled area, which holds all of the content
                    // recorded at 0.4 scale.
                    rn.setPosition(0, 0, scaledWidth, scaledHeight)
                    val renderCanvas = rn.beginRecording()
                    renderCanvas.drawPicture(localPicture)
                    rn.endRecording()
                    var renderer: HardwareRenderer? = null
                    var reader: ImageReader? = null
                    var image: Image? = null
                    var buffer: HardwareBuffer? = null
                    try {
                        // A single RGBA image with GPU sampling and color-output usage, so its
                        // buffer can be wrapped as a hardware bitmap.
                        reader = ImageReader.newInstance(
                            scaledWidth,
                            scaledHeight,
                            PixelFormat.RGBA_8888,
                            1,
                            HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT
                        )
                        renderer = HardwareRenderer()
                        renderer.setSurface(reader.surface)
                        renderer.setContentRoot(rn)
                        // Waits for the frame to be presented, so acquireNextImage has a drawn
                        // image to return.
                        renderer.createRenderRequest().setWaitForPresent(true).syncAndDraw()
                        // Each missing step throws; the outer catch logs it, and bitmapHash stays
                        // null.
                        image = reader.acquireNextImage() ?: throw RuntimeException("No Image")
                        buffer = image.hardwareBuffer ?: throw RuntimeException("No HardwareBuffer")
                        val hardwareBitmap = Bitmap.wrapHardwareBuffer(buffer, null)
                            ?: throw RuntimeException("Create Bitmap Failed")
                        bitmapHash = hardwareBitmap.toHashString()
                    } finally {
                        buffer?.close()
                        image?.close()
                        renderer?.destroy()
                        reader?.close()
                        rn.discardDisplayList()
                    }
                } else {
                    // Cheap software rendering for everything else
                    bitmap = bitmapPool.value.obtain(scaledWidth, scaledHeight)
                    val softwareCanvas = Canvas(bitmap)
                    localPicture.draw(softwareCanvas)
                    bitmapHash = bitmap.toHashString()
                    // Clears the bitmap to transparent after hashing, so it goes back to the pool
                    // blank.
                    softwareCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                }
            }
            // Only the software path takes a bitmap from the pool, so only that path returns one.
            if (bitmap != null) bitmapPool.value.recycle(bitmap)
        } catch (t: Throwable) {
            logger.logException(t, ScreenshotErrorMessage)
        } finally {
            // A single attempt per instance: after this, a later call finds no picture and returns
            // whatever hash is cached.
            picture = null
        }

        return bitmapHash
    }
}
