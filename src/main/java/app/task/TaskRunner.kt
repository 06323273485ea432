/*
 * Wraps many small deferred actions in one callable object, chosen by the integer kind given at
 * construction, with target cast to whatever type that kind expects. Calling invoke dispatches on
 * kind: most kinds build and return a value from target, such as an input method service, an input
 * connection, a shader, a database helper or a decoded image drawable. Kinds 1 to 8 and 19 go
 * through perform for side effects and return Unit, and kinds 12 and 22 return the boolean from
 * evaluate. Kinds 25 to 27 and any unmatched kind return text messages. No state is kept beyond
 * target and kind, so each call reads target afresh.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.task

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalManager
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.MeasurePassDelegate
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.text.input.InputMethodManagerImpl
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.window.PopupLayout
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import app1001.common.domain.model.MediaAsset
import capture.BandwidthLimiter
import capture.ConfigFetchError
import capture.UploadTask
import com.amplitude.android.sessionreplay.config.ConfigManager
import datastore.FileDataStore
import decode.BitmapDecoder
import decode.CatchingSource
import decode.DecodeOutput
import decode.DecodePaint
import decode.ExifInfo
import decode.ExifStream
import decode.ExifSupport
import decode.ResourceMetadata
import dimension.Dimensions
import app.tracking.EventBus
import exif.ExifReader
import image.ImageRequestHolder
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.cancel
import media.MediaAssetEvent
import platform.CallbackHolder
import platform.ScopedHost
import platform.SizeChecks
import reflection.ClassLookup
import replay.ReplayController
import replay.ReplaySettings
import service.ServiceClient
import service.ServiceHost
import sqlite.DatabaseConfig
import sqlite.DatabaseOpenHelper
import streamutil.StreamUtils
import support.CommonFunctions
import text.DensityHolder
import text.DensityScaler
import tracking.ActivityProbe

/**
 * target must be an instance of the type the chosen kind casts to; a mismatch only shows up as a
 * ClassCastException when invoke, evaluate or perform runs, not at construction.
 */
class TaskRunner(val target: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * For kind 12 this is a readiness check on a popup; for every other kind it reports whether
     * the FragmentActivity class can be found through the probe's class loader.
     */
    fun evaluate(): Boolean {
        when (kind) {
            12 -> {
                val popup = target as PopupLayout
                val coordinates = popup.parentLayoutCoordinates
                // Detached coordinates are turned into null, so missing and detached coordinates
                // both give false, as does a null content size.
                return (if (coordinates == null || !coordinates.isAttached) null else coordinates) != null &&
                    popup.popupContentSize != null
            }
            else -> return ClassLookup.isAvailable(
                "androidx.fragment.app.FragmentActivity",
                (target as ActivityProbe).state.classLoader
            )
        }
    }

    /**
     * Every branch returns directly except those that call perform, which fall through to the
     * final Unit return.
     */
    override fun invoke(): Any? {

        when(kind) {
            // Returns whatever compute yields, including null.
            0 -> return (target as Computation).compute();
            // Kinds 1 to 8 are handled inside perform by the same kind number, so only side
            // effects happen here.
            1 -> perform()
            2 -> perform()
            3 -> perform()
            4 -> perform()
            5 -> perform()
            6 -> perform()
            7 -> perform()
            8 -> perform()
            9 -> {
                // The service is looked up through the context of the view held by target on every
                // call, not cached.
                val inputMethodManager = ((target as InputMethodManagerImpl).view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    return inputMethodManager;
            }
            10 -> {
                val view = (target as TextInputServiceAndroid).view;
                // The false argument is BaseInputConnection's fullEditor flag, so the connection
                // is created as a non-full editor for the target's view.
                return BaseInputConnection(view,false)
            }
            11 -> {
                val span = (target as ShaderBrushSpan);
                // 9205357640488583168L is the packed value of an unspecified size
                if (span.size.packedValue == 9205357640488583168L  || span.size.isEmpty()) {
                    return null;
                } else{
                    return span.shaderBrush.createShader(span.size)
                }
            }
            // Kinds 12 and 22 share evaluate; kind 22 takes its class-availability branch.
            12 -> return evaluate()
            13 -> {
                return DensityScaler((target as DensityHolder).density)
            }
            14 -> {
                val dataStore = (target as FileDataStore)
                // The producer is called on each invoke, and its result is cast to File.
                val file = dataStore.fileProducer.invoke() as File;
                val absolutePath = file.getAbsolutePath();
                // Checking and adding under one lock means two stores on the same path cannot both
                // pass the check; the second invoke for an already-registered absolute path
                // throws.
                synchronized(FileDataStore.activeFilesLock) {
                    if (FileDataStore.activeFiles.contains(absolutePath)) {
                        throw IllegalStateException(("There are multiple DataStores active for the same file: ${file}. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."))
                    }
                    FileDataStore.activeFiles.add(absolutePath)
                }
                return file;
            }
            15 -> {
                val owner = (target as ViewModelStoreOwner)
                // Returns the value of the owner's savedStateHandlesVM property.
                return owner.savedStateHandlesVM
            }
            16 ->{
                val host = (target) as ServiceHost
                // A new client is built on every call from the host's context and options.
                return ServiceClient(host.context,host.options)
            }
            17 ->{
                return androidx.room.i0_2.`access$createNewStatement`(target as androidx.room.i0_2)
            }
            // With a non-null name and useNoBackupDirectory set, the database path becomes an
            // absolute path inside the context's no-backup files directory; otherwise the name is
            // passed as it is, including null.
            18 -> {  val config = (target as DatabaseConfig); val name = config.name; val helper: SQLiteOpenHelper = if (name!=null && config.useNoBackupDirectory ) {
                DatabaseOpenHelper(config.context , File(config.context.noBackupFilesDir, name).absolutePath, android.support.v4.media.session.g0_2(null, 19),config.callback,config.allowDataLossOnRecovery)
            }else {DatabaseOpenHelper(config.context , name, android.support.v4.media.session.g0_2(null, 19),config.callback,config.allowDataLossOnRecovery) };
                // The write-ahead logging setting from config is applied after the helper is
                // built, before it is returned.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }
            19 -> {
                perform()
            }
            20 -> {
                return (target as ImageRequestHolder).requestLazy.value
            }
            21 -> {
                val decoder = (target as BitmapDecoder)
                val options = BitmapFactory.Options()
                val decodeSource = decoder.source
                // Reads go through CatchingSource, and its exception is checked and rethrown after
                // each read step below, so a read error surfaces as itself rather than as a
                // missing or partial result.
                val source = CatchingSource(decodeSource.bufferedSource())
                val bufferedSource = StreamUtils.buffer(source)

                // Read only the bounds and the MIME type first.
                options.inJustDecodeBounds = true
                // Decoding from a peek of the buffer leaves the bytes in place, so the EXIF read
                // and the final decode can start again from the beginning.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                source.exception?.let { throw it }
                // Bounds are now in outWidth, outHeight, outMimeType and outConfig; the flag is
                // cleared so the last decode produces pixels.
                options.inJustDecodeBounds = false

                // Read the EXIF orientation if the policy asks for it.
                val outMimeType = options.outMimeType
                // Policy ordinal 0 never reads EXIF, 1 reads it only for a known MIME type in the
                // supported list, and 2 always reads it.
                val readExif = when (decoder.exifPolicy.ordinal) {
                    0 -> false
                    1 -> outMimeType != null && ExifSupport.supportedMimeTypes.contains(outMimeType)
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                val exif = if (readExif) {
                    val reader = ExifReader(ExifStream(bufferedSource.peek().inputStream()))
                    val orientation = reader.orientation()
                    // EXIF orientations 2, 4, 5 and 7 are mirrored; for example orientation 7
                    // gives flipped with 90 degrees, 4 gives flipped with 180, and 1 or an unknown
                    // value gives no flip and 0.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val degrees = when (reader.orientation()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifInfo(flipped, degrees)
                } else {
                    ExifInfo.NONE
                }
                // The EXIF read also pulls from the catching source, so its failure is rethrown
                // before decoding.
                source.exception?.let { throw it }

                // Decode the image.
                options.inMutable = false

                val optionsToPrefix = decoder.options
                optionsToPrefix.colorSpace?.let { colorSpace ->
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = optionsToPrefix.premultiplied
                var config = optionsToPrefix.config
                val isFlipped = exif.flipped
                val rotationDegrees = exif.rotationDegrees
                // A flip or rotation later draws into a new bitmap created with the decoded config
                // through a Canvas, which a HARDWARE bitmap cannot back, so a null or HARDWARE
                // config becomes ARGB_8888.
                if (isFlipped || rotationDegrees > 0) {
                    if (config == null || config == Bitmap.Config.HARDWARE) {
                        config = Bitmap.Config.ARGB_8888
                    }
                }
                // RGB_565 has no alpha channel, so it is only chosen when allowed, the config is
                // ARGB_8888 and the source is JPEG.
                if (optionsToPrefix.allowRgb565 &&
                    config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // A source whose bounds pass reported RGBA_F16 keeps that config unless HARDWARE
                // was requested.
                options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                // Calculate the image's density.
                val metadata = decodeSource.metadata()
                val context = optionsToPrefix.context
                val size = optionsToPrefix.size
                // A resource requested at its original size is not sampled; BitmapFactory scales
                // it from the resource density to the display density.
                if (metadata is ResourceMetadata && SizeChecks.isOriginal(size)) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth <= 0 || outHeight <= 0) {
                        // Disable BitmapFactory's pre-scaling if the image size is unknown.
                        options.inSampleSize = 1
                        options.inScaled = false
                    } else {
                        // Width and height of the image as it will be shown after rotation.
                        val srcWidth =
                            if (rotationDegrees == 90 || rotationDegrees == 270) outHeight else outWidth
                        val srcHeight =
                            if (rotationDegrees == 90 || rotationDegrees == 270) outWidth else outHeight

                        val scale = optionsToPrefix.scale
                        // At the original size the target equals the rotated source, so the scale
                        // below works out to 1.0.
                        val dstWidth = if (SizeChecks.isOriginal(size)) srcWidth else Dimensions.toPx(size.width, scale)

                        val dstHeight = if (SizeChecks.isOriginal(size)) srcHeight else Dimensions.toPx(size.height, scale)

                        // Power of 2 sample size between the source and the target dimensions.
                        val sampleSize = run {
                            // Integer ratios are rounded down to a power of two; for a 4000x3000
                            // source and a 1000x1000 target, width gives 4 and height gives
                            // highestOneBit(3) = 2, so ordinal 0 picks 2 and ordinal 1 picks 4. A
                            // target larger than the source gives a ratio of 0, which
                            // coerceAtLeast raises to 1.
                            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)

                            when (scale.ordinal) {
                                0 -> min(widthSample, heightSample)
                                1 -> max(widthSample, heightSample)
                                else -> throw NoWhenBranchMatchedException()
                            }.coerceAtLeast(1)
                        }

                        // Remaining scale factor after sampling.
                        val decodeWidth = run {
                            // Continuing the example, sample 2 leaves 2000x1500, with ratios 0.5
                            // and about 0.667, and ordinal 0 keeps the larger, 0.667; sample 4
                            // leaves 1000x750, with ratios 1.0 and about 1.333, and ordinal 1
                            // keeps the smaller, 1.0.
                            val value = dstWidth / (srcWidth.toDouble() / sampleSize)
                            when (scale.ordinal) {
                                0 -> maxOf(value, dstHeight / (srcHeight.toDouble() / sampleSize))
                                1 -> minOf(value, dstHeight / (srcHeight.toDouble() / sampleSize))
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }

                        // With limitToOriginalSize, any upscale above 1.0 is dropped, so the
                        // decode never exceeds the sampled size.
                        val adjustedScale =
                            if (optionsToPrefix.limitToOriginalSize && decodeWidth > 1) 1.0 else decodeWidth


                        // BitmapFactory derives the scaling from inDensity and inTargetDensity.
                        options.inSampleSize = sampleSize
                        // BitmapFactory scales by inTargetDensity / inDensity; exactly 1.0 turns
                        // scaling off, leaving only the sample size.
                        options.inScaled = adjustedScale != 1.0
                        if (options.inScaled) {
                            if (adjustedScale > 1) {
                                // One side is fixed at Int.MAX_VALUE so the ratio keeps as much
                                // precision as an Int allows; a scale of 1.5 gives inDensity about
                                // MAX/1.5, and a scale of 0.667 gives inTargetDensity about
                                // MAX*0.667.
                                options.inDensity = (Int.MAX_VALUE / adjustedScale).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * adjustedScale).roundToInt()
                            }
                        }
                    }
                }

                // Decode the input stream.
                val decoded = bufferedSource.use { buffered ->
                    BitmapFactory.decodeStream(
                        buffered.inputStream(),
                        null,
                        options)
                }
                // The source exception is checked before the null check so a read failure is
                // reported instead of the generic null-bitmap message.
                source.exception?.let { throw it }
                var outBitmap = checkNotNull(decoded) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }
                // The bitmap is tagged with the display density so the drawable built from it is
                // not rescaled again.
                outBitmap.density = context.resources.displayMetrics.densityDpi

                // Apply the EXIF flip and rotation.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = outBitmap.width / 2.0f
                    val centerY = outBitmap.height / 2.0f
                    if (isFlipped) {
                        // The flip is added before the rotation, and both pivot on the bitmap
                        // center, so mirrored orientations mirror first and then rotate.
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, outBitmap.width.toFloat(), outBitmap.height.toFloat())
                    matrix.mapRect(rect)
                    // Rotating about the center can move the bounds off the origin; for a 100x50
                    // bitmap turned 90 degrees the bounds become left 25 and top -25, and
                    // translating by (-25, 25) puts the 50x100 result at the origin.
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // A quarter turn swaps the output's width and height; 180 degrees or a flip
                    // alone keeps them.
                    val transformed = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(outBitmap.height, outBitmap.width, outBitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(outBitmap.width, outBitmap.height, outBitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(outBitmap, matrix, DecodePaint.defaultPaint)
                    // The decoded source is recycled once drawn, so only the transformed bitmap is
                    // returned in the drawable.
                    outBitmap.recycle()
                    outBitmap = transformed
                }

                // The second value is true when the bitmap was sampled down or density scaled,
                // meaning it differs from the source's full size.
                return DecodeOutput(
                    BitmapDrawable(context.resources, outBitmap),
                    options.inSampleSize > 1 || options.inScaled
                )
            }

            22 -> return evaluate()
            23 -> {
                // A new controller is built from the settings on each call.
                return ReplayController(target as ReplaySettings);
            }
            // Kinds 25 to 27 and the else branch only build message text from fields of target;
            // nothing is logged here.
            25 -> return  "Missing remote config, using " + (target as ConfigManager).configSource + " config";
            26 -> return  "Upload already in progress. Waiting for pending upload to complete. uri=" + (target as UploadTask).uri
            27 -> return  "Error fetching remote config: " + (target as ConfigFetchError).status + " " + (target as ConfigFetchError).detail;
            else ->  return  "Bandwidth limit of " + (target as BandwidthLimiter).limitBytes + " bytes reached, already sent " + (target as BandwidthLimiter).sentBytes + " today";
        }
        // Reached only by the kinds that call perform: 1 to 8 and 19.
        return Unit
    }

    /**
     * Kinds 1 to 8 act on target directly; any other kind reaching here, such as 19 from invoke,
     * posts a media asset event.
     */
    fun perform() {
        when (kind) {
            1 -> {
                val store = (target as SubcomposeLayoutState).state
                val root = store.root
                val size = root.foldedChildren.size
                // Only when the current index differs from the folded child count is every node
                // state forced to recompose, with a remeasure requested unless one is already
                // pending.
                if (store.currentIndex != size) {
                    for (entry in store.nodeToNodeState.entries) {
                        (entry.value as LayoutNodeSubcompositionsState.NodeState).forceRecompose = true
                    }
                    if (!root.measurePending) {
                        store.root.requestRemeasure()
                    }
                }
            }
            2 -> {
                val updates = target as ModifierLocalManager
                // The flag is reset first, and the removed and inserted lists are cleared after
                // they are walked, so each queued entry is handled by one call.
                updates.invalidated = false
                // A set is used so a consumer reached through several nodes or keys is updated
                // once.
                val consumers = HashSet<BackwardsCompatNode>()
                val removedNodes = updates.removed
                val removedCount = removedNodes.size
                val removedKeys = updates.removedLocal
                // removed and removedLocal are parallel lists read at the same index; a pair is
                // skipped when the node's head is no longer attached.
                for (index in 0 until removedCount) {
                    val node = removedNodes.items[index] as LayoutNode
                    val key = removedKeys.items[index] as ModifierLocal<*>
                    if (node.nodes.head.isAttached) {
                        updates.invalidateConsumersOfNodeForKey(node.nodes.head, key, consumers)
                    }
                }
                removedNodes.clear()
                removedKeys.clear()
                val insertedNodes = updates.inserted
                val insertedCount = insertedNodes.size
                val insertedKeys = updates.insertedLocal
                // inserted and insertedLocal are paired the same way, checked on the inserted
                // node's own attachment.
                for (index in 0 until insertedCount) {
                    val node = insertedNodes.items[index] as BackwardsCompatNode
                    val key = insertedKeys.items[index] as ModifierLocal<*>
                    if (node.isAttached) {
                        updates.invalidateConsumersOfNodeForKey(node, key, consumers)
                    }
                }
                insertedNodes.clear()
                insertedKeys.clear()
                // Consumers are updated only after both lists are processed, so each sees every
                // change from this pass.
                for (node in consumers) {
                    node.updateModifierLocalConsumer()
                }
            }
            3 -> {
                val delegate = (target as LayoutNode).layoutDelegate
                // Both passes are marked dirty; the lookahead delegate may be absent, in which
                // case only the measure pass is marked.
                delegate.measurePassDelegate.parentDataDirty = true
                delegate.lookaheadPassDelegate?.parentDataDirty = true
            }
            4 -> {
                val pass = target as MeasurePassDelegate
                val delegate = pass.layoutNodeLayoutDelegate
                // Before placement every child gets Int.MAX_VALUE as its place order, so after
                // placeChildren any child still at that value was not placed this pass.
                delegate.nextChildPlaceOrder = 0
                val children = delegate.layoutNode._children
                val childCount = children.size
                for (index in 0 until childCount) {
                    val child = (children.items[index] as LayoutNode).measurePassDelegate
                    child.previousPlaceOrder = child.placeOrder
                    child.placeOrder = Int.MAX_VALUE
                    child.isPlacedByParent = false
                    // Children measured within the layout block lose that usage; those measured
                    // elsewhere keep theirs.
                    if (child.measuredByParent == LayoutNode.UsageByParent.InLayoutBlock) {
                        child.measuredByParent = LayoutNode.UsageByParent.NotUsed
                    }
                }
                pass.forEachChildAlignmentLinesOwner { it.alignmentLines.usedDuringParentLayout = false }
                // The children's placement runs here, between the resets above and the comparison
                // below, which relies on that order.
                pass.innerCoordinator.measureResult.placeChildren()
                val layoutNode = pass.layoutNodeLayoutDelegate.layoutNode
                val placedChildren = layoutNode._children
                val placedCount = placedChildren.size
                for (index in 0 until placedCount) {
                    val node = placedChildren.items[index] as LayoutNode
                    // A changed place order invalidates the drawing order.
                    if (node.measurePassDelegate.previousPlaceOrder != node.placeOrder) {
                        layoutNode.onZSortedChildrenInvalidated()
                        layoutNode.invalidateLayer()
                        // A child left at Int.MAX_VALUE was not placed, so its whole subtree is
                        // marked not placed.
                        if (node.placeOrder == Int.MAX_VALUE) {
                            node.measurePassDelegate.markSubtreeAsNotPlaced()
                        }
                    }
                }
                // The current usage flag is copied to the previous one only after placement, for
                // comparison on the next layout.
                pass.forEachChildAlignmentLinesOwner { it.alignmentLines.previousUsedDuringParentLayout = it.alignmentLines.usedDuringParentLayout }
            }
            5 -> {
                val delegate = target as MeasurePassDelegate
                // Measures the outer coordinator with the constraints stored on the delegate.
                delegate.outerCoordinator.measure(delegate.performMeasureConstraints)
            }
            // Invalidates the layer of the wrapping coordinator; nothing happens when there is
            // none.
            6 -> (target as NodeCoordinator).wrappedBy?.invalidateLayer()
            // Cancels the host's scope without a cause.
            7 -> (target as ScopedHost).scope.cancel(null)
            8 -> (target as CallbackHolder).callback = null
            else -> {
                // Posts a MediaAssetEvent for the target asset to the shared event bus.
                val bus = CommonFunctions.eventBus()
                val event = MediaAssetEvent(target as MediaAsset, 1)
                (bus as EventBus).post(event)
            }
        }
    }
}
