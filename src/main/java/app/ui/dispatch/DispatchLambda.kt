/*
 * A single one-argument function object whose integer selector, fixed at construction, picks one
 * of many unrelated bodies, with three captured values taking a different role in each. The
 * generic invoke routes each call by selector and casts its argument to the type that body
 * expects. Graphics-layer, drawing, placement, disposable-effect and throwable bodies live in
 * typed methods, and each of those handles two or more selectors. The object itself never changes,
 * but several bodies write results into captured states or Ref holders that the caller reads
 * afterwards. Most bodies return Unit; the rest return a transform origin, a traversal action, a
 * Boolean, a back stack entry, an image state or an effect result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.dispatch

import androidx.activity.OnBackPressedDispatcher
import android.view.ViewTreeObserver
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import app.tracking.AnalyticsEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import callbacks.DisposeCallback
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import entries.SearchEntry
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.TransformOrigin
import androidx.datastore.core.SimpleActor
import androidx.compose.ui.draganddrop.contains
import androidx.compose.ui.node.requireOwner
import io.ktor.client.plugins.SocketTimeoutException as RequestSocketTimeoutException
import coil3.compose.AsyncImagePainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.input.OffsetMapping
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.NO_RECEIVE_RESULT
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance
import androidx.compose.foundation.layout.OffsetNode
import androidx.compose.foundation.layout.OffsetPxNode
import androidx.compose.foundation.layout.PaddingValuesModifier
import material.DrawerCloseAction
import androidx.compose.material3.DrawerState
import material.MaterialConstants
import androidx.compose.material3.DrawerValue
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.NavOptions
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import platform.DragAndDropHooks
import androidx.compose.ui.draganddrop.DragAndDropManager
import registry.RegistryDisposeCallback
import coil3.request.NullRequestDataException
import io.ktor.client.request.HttpRequestData
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import semantics.SemanticsProps
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import coil3.size.ViewSizeResolver
import okio.BufferedSource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.AnnotatedString.Range
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.SpanStyle
import androidx.compose.foundation.text.TextFieldDelegate
import app.ui.lambda.IndexedLambda
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.TextAnnotatorScope
import textfield.TextFieldConstants
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.EnterExitState
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import util.UnusedArgs
import androidx.compose.ui.viewinterop.AndroidViewHolder

/** One lambda class shared by many call sites; [selector] picks the body that runs. */
class DispatchLambda(
    @JvmField val capturedFirst: Any?,
    @JvmField val selector: Int,
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedThird: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Selector 1 treats all three captured states as optional: alpha and scale default to 1 and
     * the origin to TransformOrigin.Center. Any other selector requires all three.
     */
    fun applyGraphicsLayer(layerScope: GraphicsLayerScope) {
        // Invoke reaches this method with selector 1 or 12, so 12 takes the else branch. The
        // branches give the captures different roles. Selector 1 reads alpha, scale and origin
        // from the first, second and third captures. The else branch reads origin from the first,
        // scale from the second and alpha from the third.
        when (selector) {
            1 -> {
                val alphaState = capturedFirst as State<*>?
                val alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
                // Both branches need the concrete ReusableGraphicsLayerScope so they can assign
                // its properties; any other GraphicsLayerScope fails this cast.
                val scope = layerScope as ReusableGraphicsLayerScope
                scope.alpha = alpha
                val scaleState = capturedSecond as State<*>?
                scope.scaleX = if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f
                scope.scaleY = if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f
                val originState = capturedThird as State<*>?
                scope.transformOrigin =
                    if (originState != null) (originState.value as TransformOrigin)
                    else TransformOrigin.Center
            }
            else -> {
                // The captures here are non-null casts, so a null state fails at the cast before
                // any layer property is written.
                val scaleState = capturedSecond as State<*>
                val layerValue = MaterialConstants.layerValue
                val scale = (scaleState.value as Number).toFloat()
                val scope = layerScope as ReusableGraphicsLayerScope
                scope.scaleX = scale
                // The state is read a second time for scaleY, so both axes match unless the value
                // changes between the two reads.
                scope.scaleY = (scaleState.value as Number).toFloat()
                scope.alpha = ((capturedThird as State<*>).value as Number).toFloat()
                // This branch needs a MutableState for the origin, while selector 1 accepts any
                // State.
                scope.transformOrigin = (capturedFirst as MutableState<*>).value as TransformOrigin
            }
        }
    }

    /**
     * Invoke calls this with selector 7 or 17. Selector 7 paints text-field content, and every
     * other value, including 17, draws an embedded Android view.
     */
    fun drawLayer(drawScope: DrawScope) {
        when (selector) {
            7 -> {
                // Nothing is drawn, neither highlight nor text, until the field state holds a
                // layout result.
                val state = capturedFirst as LegacyTextFieldState
                val layoutResult = state.layoutResult
                if (layoutResult != null) {
                    val value = capturedSecond as TextFieldValue
                    val offsetMapping = capturedThird as OffsetMapping
                    val canvas = drawScope.drawContext.canvas
                    // Both preview ranges are read as packed TextRange values and tested with
                    // TextRange.isCollapsed, without building TextRange objects.
                    val highlightRange = state.selectionPreviewHighlightRange.packedValue
                    val deletionRange = state.deletionPreviewHighlightRange.packedValue
                    val textLayout = layoutResult.value
                    val selectionColor = state.selectionBackgroundColor
                    // At most one highlight is drawn per pass. A non-empty selection preview wins,
                    // then a non-empty deletion preview, then the field's actual selection, and
                    // each uses the shared highlight paint.
                    val highlightCollapsed = TextRange.isCollapsed(highlightRange)
                    val paint = state.highlightPaint
                    if (!highlightCollapsed) {
                        paint.setColor(selectionColor)
                        TextFieldDelegate.drawHighlight(canvas, highlightRange, offsetMapping, textLayout, paint)
                    } else if (!TextRange.isCollapsed(deletionRange)) {
                        val textColor = textLayout.layoutInput.style.color
                        var color: Color? = Color(textColor)
                        if (textColor == 16L) {
                            color = null
                        }
                        val baseColor = if (color != null) color.value else Color.Black
                        // The deletion highlight uses the text color at 20% of its own alpha. An
                        // opaque color (alpha 1.0) gives 0.2. A packed color of 16 counts as
                        // absent and falls back to Color.Black.
                        paint.setColor(Color.withAlpha(baseColor, Color.alpha(baseColor) * 0.2f))
                        TextFieldDelegate.drawHighlight(canvas, deletionRange, offsetMapping, textLayout, paint)
                    } else if (!TextRange.isCollapsed(value.selection)) {
                        paint.setColor(selectionColor)
                        TextFieldDelegate.drawHighlight(canvas, value.selection, offsetMapping, textLayout, paint)
                    }
                    // Clipping applies only when the layout reports visual overflow and the
                    // layout's overflow setting is not 3.
                    val hasOverflow = textLayout.hasVisualOverflow
                    val layoutInput = textLayout.layoutInput
                    val clip = hasOverflow && layoutInput.overflow != 3
                    if (clip) {
                        val size = textLayout.size
                        // The width comes from the high 32 bits of the packed IntSize and the
                        // height from IntSize.height. A 300 by 40 layout gives a clip rectangle
                        // from (0, 0) to (300, 40).
                        val bounds = Rect(Offset.Zero, Size((size shr 32).toInt().toFloat(), IntSize.height(size).toFloat()))
                        // The canvas is saved just before clipping, so the matching restore
                        // removes only this clip.
                        canvas.save()
                        canvas.clipRect(bounds)
                    }
                    val spanStyle = layoutInput.style.spanStyle
                    // Missing span attributes fall back to no decoration, no shadow and a fill
                    // draw style before painting.
                    val textDecoration = spanStyle.textDecoration ?: TextDecoration.None
                    val shadow = spanStyle.shadow ?: Shadow.None
                    val drawStyle = spanStyle.drawStyle ?: Fill
                    // The try block makes sure the restore in finally runs even if painting
                    // throws, which keeps the canvas save and restore calls balanced.
                    try {
                        val brush = spanStyle.brush
                        val unspecified = TextForegroundStyle.Unspecified
                        val foreground = spanStyle.foregroundStyle
                        // A brush takes precedence over a solid color. The foreground alpha or
                        // color applies only when the foreground style is specified; otherwise
                        // alpha is 1 and the color is Color.Black.
                        if (brush != null) {
                            val alpha = if (foreground !== unspecified) foreground.alpha else 1.0f
                            textLayout.multiParagraph.paint(canvas, brush, alpha, shadow, textDecoration, drawStyle)
                        } else {
                            val color = if (foreground !== unspecified) foreground.color else Color.Black
                            textLayout.multiParagraph.paint(canvas, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
            }
            else -> {
                // The first holder's visibility and isDrawing flag are the ones checked and set,
                // but the view actually drawn is the third capture's holder.
                val holder = capturedFirst as AndroidViewHolder
                val node = capturedSecond as LayoutNode
                val drawnHolder = capturedThird as AndroidViewHolder
                val canvas = drawScope.drawContext.canvas
                // 8 is View.GONE
                if (holder.view.visibility != 8) {
                    // isDrawing is true only around the drawAndroidView call and is cleared right
                    // after it.
                    holder.isDrawing = true
                    val owner = node.owner
                    var view: AndroidComposeView? = null
                    // If the layout node's owner is not an AndroidComposeView, nothing is drawn,
                    // but the holder's flag is still set and cleared.
                    if (owner is AndroidComposeView) {
                        view = owner
                    }
                    view?.drawAndroidView(drawnHolder, canvas.nativeCanvas)
                    holder.isDrawing = false
                }
            }
        }
    }

    /**
     * Selectors 0, 13 and 20 go to the effect overload, and 3, 4 and 5 to placement. 18, 25, 27
     * and 28 go to the throwable overload, 1 and 12 to the graphics layer, and 7 and 17 to
     * drawing. Selector 21 and any value not listed reach the final else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            // The DisposableEffectResult from the overload is returned unchanged to the caller.
            0 -> return invoke(p1 as DisposableEffectScope)
            1 -> {
                applyGraphicsLayer(p1 as GraphicsLayerScope)
                return Unit
            }
            2 -> {
                var origin: TransformOrigin? = null
                // Only phase ordinal 1 uses the captured origin. Ordinals 0 and 2 fall back to
                // TransformOrigin.Center, and any other ordinal throws.
                when ((p1 as EnterExitState).ordinal) {
                    0 -> {
                        // Only null-checks the transition data.
                        (capturedSecond as EnterTransition).data.javaClass
                        (capturedThird as ExitTransition).data.javaClass
                    }
                    // A null captured origin still ends at TransformOrigin.Center through the
                    // elvis below.
                    1 -> origin = capturedFirst as TransformOrigin?
                    2 -> {
                        (capturedThird as ExitTransition).data.javaClass
                        (capturedSecond as EnterTransition).data.javaClass
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return origin ?: TransformOrigin.Center
            }
            3 -> {
                invoke(p1 as Placeable.PlacementScope)
                return Unit
            }
            4 -> {
                invoke(p1 as Placeable.PlacementScope)
                return Unit
            }
            5 -> {
                invoke(p1 as Placeable.PlacementScope)
                return Unit
            }
            6 -> {
                // Selector 6 keeps two states in step: the whole TextFieldValue in the second
                // capture and the plain text in the third. The captured callback runs only for
                // text changes.
                val newValue = p1 as TextFieldValue
                val valueState = capturedSecond as MutableState<Any?>
                val defaultValue = TextFieldConstants.defaultValue
                valueState.value = newValue
                val textState = capturedThird as MutableState<Any?>
                // The comparison reads the old text before it is overwritten. A change that only
                // moves the cursor, for example "abc" with the cursor moving from 1 to 3, updates
                // both states but skips the callback.
                val textChanged = textState.value as String? != newValue.annotatedString.text
                val annotatedText = newValue.annotatedString
                textState.value = annotatedText.text
                if (textChanged) {
                    (capturedFirst as (Any?) -> Any?).invoke(annotatedText.text)
                }
                return Unit
            }
            7 -> {
                drawLayer(p1 as DrawScope)
                return Unit
            }
            8 -> {
                // Selector 8 applies a batch of edit commands and then notifies listeners. The
                // session is read through a Ref at call time, so it is whatever the Ref holds when
                // the commands arrive, and it may be null.
                val commands = p1 as List<*>
                val editApplier = capturedFirst as EditProcessor
                val onValueChange = capturedSecond as (Any?) -> Any?
                val session = (capturedThird as Ref.ObjectRef<*>).element as TextInputSession?
                val newValue = editApplier.apply(commands as List<EditCommand>)
                // The platform service is updated only if this session is still the current input
                // session, so a session that another has replaced gets no state push.
                if (session != null && session.textInputService.currentInputSession == session) {
                    session.platformTextInputService.updateState(null, newValue)
                }
                // The value-change callback runs after the EditProcessor has applied the commands,
                // whether or not a session was updated.
                onValueChange.invoke(newValue)
                return Unit
            }
            // Selector 9 maps a key command's ordinal to an edit on the prepared selection. Each
            // branch changes that selection or sends edit commands through the captured
            // TextFieldKeyInput, and every branch returns Unit.
            9 -> {
                val editor = p1 as TextFieldPreparedSelection
                // Ordinals 0 to 15 move the cursor and 16 to 18 use the clipboard. 19 to 24
                // delete, 25 selects all, and 26 to 41 extend the selection. 42 collapses to the
                // end, 43 and 44 insert newline or tab, and 45 and 46 undo and redo.
                when ((capturedFirst as KeyCommand).ordinal) {
                    0 -> {
                        // The IndexedLambda is invoked only when the selection is collapsed. A
                        // non-empty selection collapses to one of its edges without moving past
                        // it.
                        val leftCharMove = IndexedLambda(13)
                        // cachedX is cleared even when the text is empty. The line and page jumps
                        // in branches 10 to 13 and 28 to 31 do not clear it here.
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            if (TextRange.isCollapsed(editor.selection)) {
                                leftCharMove.invoke(editor)
                            } else if (editor.isLtr()) {
                                // In left-to-right text, moving left collapses a selection to its
                                // lower bound, so 2..7 becomes 2..2. In right-to-left text it
                                // collapses to the upper bound, 7..7.
                                val start = TextRange.min(editor.selection)
                                editor.setSelection(start, start)
                            } else {
                                val end = TextRange.max(editor.selection)
                                editor.setSelection(end, end)
                            }
                        }
                    }
                    1 -> {
                        // Mirror of branch 0. In left-to-right text a selection collapses to its
                        // upper bound, and in right-to-left text to its lower bound.
                        val rightCharMove = IndexedLambda(14)
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            if (TextRange.isCollapsed(editor.selection)) {
                                rightCharMove.invoke(editor)
                            } else if (editor.isLtr()) {
                                val end = TextRange.max(editor.selection)
                                editor.setSelection(end, end)
                            } else {
                                val start = TextRange.min(editor.selection)
                                editor.setSelection(start, start)
                            }
                        }
                    }
                    // Word, paragraph and line moves go straight to the prepared selection's own
                    // methods, with no empty-text check here.
                    2 -> editor.moveCursorRightByWord()
                    3 -> editor.moveCursorLeftByWord()
                    4 -> editor.moveCursorNextByParagraph()
                    5 -> editor.moveCursorPrevByParagraph()
                    6 -> editor.moveCursorToLineStart()
                    7 -> editor.moveCursorToLineEnd()
                    8 -> editor.moveCursorToLineLeftSide()
                    9 -> editor.moveCursorToLineRightSide()
                    // Moving up or down one line needs both non-empty text and a layout result.
                    // Without either, the selection stays where it is.
                    10 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val layout = editor.layoutResult
                            if (layout != null) {
                                val offset = editor.jumpByLinesOffset(layout, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val layout = editor.layoutResult
                            if (layout != null) {
                                val offset = editor.jumpByLinesOffset(layout, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    // Page jumps use the layout result proxy rather than the layout result, and do
                    // nothing when the proxy is null or the text is empty.
                    12 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val proxy = editor.layoutResultProxy
                            if (proxy != null) {
                                val offset = editor.jumpByPagesOffset(proxy, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    13 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val proxy = editor.layoutResultProxy
                            if (proxy != null) {
                                val offset = editor.jumpByPagesOffset(proxy, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    // Moving to the start collapses the selection to offset 0 and changes nothing
                    // in empty text, though cachedX is still cleared.
                    14 -> {
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            editor.setSelection(0, 0)
                        }
                    }
                    15 -> editor.moveCursorToEnd()
                    // Copy, paste and cut act through the key input's selection manager and do not
                    // touch the prepared selection.
                    16 -> (capturedSecond as TextFieldKeyInput).selectionManager.copy(false)
                    17 -> (capturedSecond as TextFieldKeyInput).selectionManager.paste()
                    18 -> (capturedSecond as TextFieldKeyInput).selectionManager.cut()
                    19 -> {
                        // Branches 19 to 24 differ only in the IndexedLambda index passed to
                        // deleteIfSelectedOr. A null result leaves the field unchanged; otherwise
                        // the commands go through the key input's apply.
                        val commands = editor.deleteIfSelectedOr(IndexedLambda(15))
                        if (commands != null) {
                            (capturedSecond as TextFieldKeyInput).apply(commands)
                        }
                    }
                    20 -> {
                        val commands = editor.deleteIfSelectedOr(IndexedLambda(16))
                        if (commands != null) {
                            (capturedSecond as TextFieldKeyInput).apply(commands)
                        }
                    }
                    21 -> {
                        val commands = editor.deleteIfSelectedOr(IndexedLambda(17))
                        if (commands != null) {
                            (capturedSecond as TextFieldKeyInput).apply(commands)
                        }
                    }
                    22 -> {
                        val commands = editor.deleteIfSelectedOr(IndexedLambda(18))
                        if (commands != null) {
                            (capturedSecond as TextFieldKeyInput).apply(commands)
                        }
                    }
                    23 -> {
                        val commands = editor.deleteIfSelectedOr(IndexedLambda(19))
                        if (commands != null) {
                            (capturedSecond as TextFieldKeyInput).apply(commands)
                        }
                    }
                    24 -> {
                        val commands = editor.deleteIfSelectedOr(IndexedLambda(20))
                        if (commands != null) {
                            (capturedSecond as TextFieldKeyInput).apply(commands)
                        }
                    }
                    // Select all spans the whole text, so "hello" becomes 0..5. Empty text keeps
                    // its selection.
                    25 -> {
                        editor.state.cachedX = null
                        val annotatedText = editor.annotatedString
                        if (annotatedText.text.length > 0) {
                            editor.setSelection(0, annotatedText.text.length)
                        }
                    }
                    // Shift variants first move the cursor and then call selectMovement, so the
                    // move extends the selection instead of replacing it.
                    26 -> {
                        editor.moveCursorLeft()
                        editor.selectMovement()
                    }
                    27 -> {
                        editor.moveCursorRight()
                        editor.selectMovement()
                    }
                    // selectMovement runs even when the empty-text or missing-layout checks
                    // skipped the jump.
                    28 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val layout = editor.layoutResult
                            if (layout != null) {
                                val offset = editor.jumpByLinesOffset(layout, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.selectMovement()
                    }
                    29 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val layout = editor.layoutResult
                            if (layout != null) {
                                val offset = editor.jumpByLinesOffset(layout, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.selectMovement()
                    }
                    30 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val proxy = editor.layoutResultProxy
                            if (proxy != null) {
                                val offset = editor.jumpByPagesOffset(proxy, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.selectMovement()
                    }
                    31 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val proxy = editor.layoutResultProxy
                            if (proxy != null) {
                                val offset = editor.jumpByPagesOffset(proxy, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.selectMovement()
                    }
                    32 -> {
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            editor.setSelection(0, 0)
                        }
                        editor.selectMovement()
                    }
                    33 -> {
                        editor.moveCursorToEnd()
                        editor.selectMovement()
                    }
                    34 -> {
                        editor.moveCursorLeftByWord()
                        editor.selectMovement()
                    }
                    35 -> {
                        editor.moveCursorRightByWord()
                        editor.selectMovement()
                    }
                    36 -> {
                        editor.moveCursorNextByParagraph()
                        editor.selectMovement()
                    }
                    37 -> {
                        editor.moveCursorPrevByParagraph()
                        editor.selectMovement()
                    }
                    38 -> {
                        editor.moveCursorToLineStart()
                        editor.selectMovement()
                    }
                    39 -> {
                        editor.moveCursorToLineEnd()
                        editor.selectMovement()
                    }
                    40 -> {
                        editor.moveCursorToLineLeftSide()
                        editor.selectMovement()
                    }
                    41 -> {
                        editor.moveCursorToLineRightSide()
                        editor.selectMovement()
                    }
                    // Collapses to TextRange.end, not to the larger offset. A selection 3..8
                    // becomes 8..8, and a reversed selection 8..3 becomes 3..3.
                    42 -> {
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            val end = TextRange.end(editor.selection)
                            editor.setSelection(end, end)
                        }
                    }
                    // Enter inserts a newline in a multi-line field. A single-line field instead
                    // reports the configured IME action to the state's handler.
                    43 -> {
                        val handler = capturedSecond as TextFieldKeyInput
                        if (!handler.singleLine) {
                            handler.apply(listOf(CommitTextCommand("\n", 1)))
                        } else {
                            handler.state.onImeActionPerformed.invoke(ImeAction(handler.imeAction))
                        }
                    }
                    // Tab is inserted as text only in multi-line fields. In a single-line field,
                    // clearing the captured flag is the only sign that no tab was inserted.
                    44 -> {
                        val handler = capturedSecond as TextFieldKeyInput
                        if (!handler.singleLine) {
                            handler.apply(listOf(CommitTextCommand("\t", 1)))
                        } else {
                            (capturedThird as Ref.BooleanRef).element = false
                        }
                    }
                    // Undo first records the current value and selection through makeSnapshot,
                    // then pops the undo stack if it has at least two entries.
                    45 -> {
                        val handler = capturedSecond as TextFieldKeyInput
                        var restored: TextFieldValue? = null
                        val history = handler.undoManager
                        if (history != null) {
                            val selection = editor.selection
                            history.makeSnapshot(editor.value.copy(editor.annotatedString, selection))
                        }
                        val undoHistory = handler.undoManager
                        if (undoHistory != null) {
                            // Undo needs an entry beneath the top. With only one entry, nothing is
                            // popped and onValueChange is not called, so the oldest snapshot
                            // always stays.
                            val top = undoHistory.undoStack
                            if (top != null) {
                                val previous = top.next
                                if (previous != null) {
                                    undoHistory.undoStack = previous
                                    // storedCharacters drops by the undone text's length. For example,
                                    // 15 stored characters with a 5-character top leaves 10.
                                    undoHistory.storedCharacters -= top.value.annotatedString.text.length
                                    val undone = top.value
                                    val redoTop = undoHistory.redoStack
                                    // The undone value becomes a new redo entry whose next link is
                                    // the previous redo top, so redo returns values in reverse
                                    // order of undo.
                                    undoHistory.redoStack = UndoManager.Entry(redoTop, undone)
                                    restored = previous.value
                                }
                            }
                            if (restored != null) {
                                // The field receives the value now at the undo top, which is the
                                // entry that was beneath the popped one.
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    // Redo mirrors undo: the redo top moves onto the undo stack and storedCharacters
                    // grows by its text length. For example, 10 plus 5 gives 15. An empty redo
                    // stack leaves the value unchanged.
                    46 -> {
                        // Redo does not take a snapshot first and works only if the redo stack is
                        // non-empty. The redone value is both pushed onto the undo stack and
                        // handed to onValueChange.
                        val handler = capturedSecond as TextFieldKeyInput
                        var restored: TextFieldValue? = null
                        val history = handler.undoManager
                        if (history != null) {
                            val top = history.redoStack
                            if (top != null) {
                                history.redoStack = top.next
                                val redone = top.value
                                val undoTop = history.undoStack
                                history.undoStack = UndoManager.Entry(undoTop, redone)
                                val storedLength = history.storedCharacters
                                history.storedCharacters = redone.annotatedString.text.length + storedLength
                                restored = top.value
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    else -> {}
                }
                return Unit
            }
            // Selector 10 builds one style for a link range from its current interaction state.
            // Base, focused, hovered and pressed styles are layered in that order, each merged
            // over the layers before it. Only the final result is added to the builder.
            10 -> {
                val builderScope = p1 as TextAnnotatorScope
                val linkScope = capturedFirst as TextLinkScope?
                val range = capturedSecond as Range
                val styles = (range.item as LinkAnnotation).styles
                val baseStyle = styles?.style
                val interaction = capturedThird as LinkStateInteractionSourceObserver
                // Bit 1 of the interaction state selects the focused style, bit 2 the hovered
                // style and bit 4 the pressed style. Any mix of bits can be set together.
                val focused = (interaction.interactionState.intValue and 1) != 0
                val annotation = range.item
                var focusedStyle: SpanStyle? = null
                if (focused) {
                    val focusedStyles = (annotation as LinkAnnotation).styles
                    if (focusedStyles != null) {
                        focusedStyle = focusedStyles.focusedStyle
                    }
                }
                // A null link scope throws here before any style is added.
                linkScope!!.javaClass
                // SpanStyle.merge with a null argument returns the receiver. So a base style with
                // no focus carries forward unchanged as the focused layer.
                if (baseStyle != null) {
                    val merged = baseStyle.merge(focusedStyle)
                    if (merged != null) {
                        focusedStyle = merged
                    }
                }
                val flags = interaction.interactionState
                var hoveredStyle: SpanStyle? = null
                if ((2 and flags.intValue) != 0) {
                    val hoveredStyles = (annotation as LinkAnnotation).styles
                    if (hoveredStyles != null) {
                        hoveredStyle = hoveredStyles.hoveredStyle
                    }
                }
                // A layer is merged only when the layer before it is non-null. For example, a base
                // style with no interaction bits set passes through the focused, hovered and
                // pressed steps and is added as is.
                if (focusedStyle != null) {
                    val merged = focusedStyle.merge(hoveredStyle)
                    if (merged != null) {
                        hoveredStyle = merged
                    }
                }
                var pressedStyle: SpanStyle? = null
                if ((flags.intValue and 4) != 0) {
                    val pressedStyles = (annotation as LinkAnnotation).styles
                    if (pressedStyles != null) {
                        pressedStyle = pressedStyles.pressedStyle
                    }
                }
                if (hoveredStyle != null) {
                    val merged = hoveredStyle.merge(pressedStyle)
                    if (merged != null) {
                        pressedStyle = merged
                    }
                }
                if (pressedStyle != null) {
                    val builder = builderScope.builder
                    val end = range.end
                    // The style covers the annotation's own start to end range in the annotated
                    // string being built.
                    builder.addStyle(pressedStyle, range.start, end)
                }
                return Unit
            }
            // Selector 11 writes drawer semantics: it always sets the pane title, and adds a
            // dismiss action only when the drawer is open.
            11 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val title = capturedFirst as String?
                val properties = SemanticsProps.properties
                val titleKey = SemanticsProperties.PaneTitle
                val property = SemanticsProps.properties[2]
                // The pane title is set even when the captured title is null.
                titleKey.setValue(receiver, title)
                val sheetState = capturedSecond as DrawerState
                // The check reads the drawer's current anchored value, so the dismiss action
                // exists only if the drawer is settled open when semantics are computed.
                if (sheetState.anchoredDraggableState.currentValue as DrawerValue? == DrawerValue.Open) {
                    // The close action is built from the drawer state and the captured coroutine
                    // scope, which may be null.
                    val closeAction = DrawerCloseAction(1, sheetState, capturedThird as CoroutineScope?)
                    val dismissKey = SemanticsActions.Dismiss
                    val action = AccessibilityAction(null, closeAction)
                    (receiver as SemanticsConfiguration).set(dismissKey, action)
                }
                return Unit
            }
            12 -> {
                applyGraphicsLayer(p1 as GraphicsLayerScope)
                return Unit
            }
            13 -> return invoke(p1 as DisposableEffectScope)
            // Selector 14 is called for each node while a drag-and-drop session starts. It lets
            // every attached node decide whether to accept the drop, and records the accepting
            // nodes with the owner's manager.
            14 -> {
                var traversalAction = TraverseDescendantsAction.ContinueTraversal
                val node = p1 as DragAndDropNode
                // A detached node is skipped together with its whole subtree, and traversal goes
                // on with its siblings.
                if (!node.isAttached) {
                    traversalAction = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                } else {
                    // A target left over from an earlier session breaks the precondition, so the
                    // call throws instead of replacing the target.
                    if (node.thisDragAndDropTarget != null) {
                        throwIllegalStateException("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                        throw NullPointerException()
                    }
                    // The node keeps whatever target the hook factory returns for this event; null
                    // means the node declines.
                    node.thisDragAndDropTarget = DragAndDropHooks.targetFactory.invoke(capturedFirst as DragAndDropEvent?) as DragAndDropTarget?
                    val accepted = node.thisDragAndDropTarget != null
                    // Only accepting nodes join interestedNodes, and later drag events are matched
                    // against that set.
                    if (accepted) {
                        ((capturedSecond as DragAndDropNode).requireOwner().dragAndDropManager as DragAndDropManager).interestedNodes.add(node)
                    }
                    val anyAccepted = capturedThird as Ref.BooleanRef
                    // The flag is ORed, so one accepting node keeps it true. Nodes returning null,
                    // a target and null leave it true with one node registered.
                    anyAccepted.element = anyAccepted.element || accepted
                }
                return traversalAction
            }
            // Selector 15 looks for the first interested node under the drag position and stops
            // the traversal once it finds one.
            15 -> {
                var traversalAction = TraverseDescendantsAction.ContinueTraversal
                val element = p1 as TraversableNode
                val node = element as DragAndDropNode
                var hit = false
                // A node is a hit only if it joined interestedNodes when the session started and
                // its bounds contain the event's x and y.
                if (((capturedSecond as DragAndDropNode).requireOwner().dragAndDropManager as DragAndDropManager).interestedNodes.contains(node)) {
                    val event = capturedThird as DragAndDropEvent
                    // Nodes that are not hit keep the traversal going without skipping subtrees,
                    // unlike selector 14.
                    if (node.contains(Offset(event.dragEvent.x, event.dragEvent.y))) {
                        hit = true
                    }
                }
                if (hit) {
                    (capturedFirst as Ref.ObjectRef<Any?>).element = element
                    // The hit node is written to the captured ObjectRef before traversal is
                    // cancelled, so the caller reads it after the traversal returns.
                    traversalAction = TraverseDescendantsAction.CancelTraversal
                }
                return traversalAction
            }
            // Selector 16 is a focus-search visitor. It returns false for the node the search
            // started from, and otherwise defers to the captured predicate.
            16 -> {
                val target = p1 as FocusTargetNode?
                var result = false
                if (target != capturedFirst as FocusTargetNode?) {
                    // Landing on the owner's root focus node is treated as an invalid search and
                    // throws.
                    if (target == (capturedSecond as androidx.compose.ui.focus.FocusOwnerImpl).rootFocusNode) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    // The predicate's result is cast to Boolean, so it must return a non-null
                    // Boolean.
                    result = (capturedThird as (Any?) -> Any?).invoke(target) as Boolean
                }
                return result
            }
            17 -> {
                drawLayer(p1 as DrawScope)
                return Unit
            }
            18 -> {
                invoke(p1 as Throwable)
                return Unit
            }
            // Selector 19 navigates one back stack entry and returns the entry to keep: the same
            // entry, a new one, or null.
            19 -> {
                val entry = p1 as NavBackStackEntry
                var result: Any? = null
                val destination = entry.destination
                // An entry without a destination returns null, and so does a navigator whose
                // navigate returns null.
                if (destination != null) {
                    val navigator = capturedFirst as Navigator
                    val navOptions = capturedSecond as NavOptions?
                    UnusedArgs.mark(capturedThird)
                    val arguments = entry.arguments
                    val navigated = navigator.navigate(destination, arguments, navOptions, null)
                    if (navigated != null) {
                        // If the navigator keeps the same destination, the original entry is
                        // reused. Otherwise a new entry is created for the returned destination,
                        // with its default arguments added to the original arguments.
                        result = if (navigated == destination) {
                            entry
                        } else {
                            navigator.state.createBackStackEntry(navigated, navigated.addInDefaultArgs(arguments))
                        }
                    }
                }
                return result
            }
            20 -> return invoke(p1 as DisposableEffectScope)
            // Selector 22 fills in an item click event with its three captured strings, which are
            // passed as is even when null.
            22 -> {
                val event = p1 as AnalyticsEvent
                event.eventName = "action.click.item"
                event.put("componentTitle", capturedFirst as String?)
                event.put("contentId", capturedSecond as String?)
                event.put("title", capturedThird as String?)
                return Unit
            }
            23 -> {
                // Selector 23 sends each image state to one optional callback: first for loading,
                // second for success, third for error. An empty or null state and a null callback
                // do nothing.
                val state = p1 as AsyncImagePainter.State?
                when (state) {
                    is AsyncImagePainter.State.Loading -> (capturedFirst as ((Any?) -> Any?)?)?.invoke(state)
                    is AsyncImagePainter.State.Success -> (capturedSecond as ((Any?) -> Any?)?)?.invoke(state)
                    is AsyncImagePainter.State.Error -> (capturedThird as ((Any?) -> Any?)?)?.invoke(state)
                    is AsyncImagePainter.State.Empty -> {}
                }
                return Unit
            }
            // This swaps in a configured painter per state. Loading uses the first painter,
            // NullRequestDataException errors use the second, and other errors use the third. A null painter
            // leaves the state as is, and success and empty states pass through.
            24 -> {
                var state = p1 as AsyncImagePainter.State?
                if (state is AsyncImagePainter.State.Loading) {
                    val painter = capturedFirst as Painter?
                    if (painter != null) {
                        state = AsyncImagePainter.State.Loading(painter)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    val result = state.result
                    // The error painter is chosen by the throwable's type, and the original error
                    // result is kept in the new state.
                    if (result.throwable is NullRequestDataException) {
                        val painter = capturedSecond as Painter?
                        if (painter != null) {
                            state = AsyncImagePainter.State.Error(painter, result)
                        }
                    } else {
                        val painter = capturedThird as Painter?
                        if (painter != null) {
                            state = AsyncImagePainter.State.Error(painter, result)
                        }
                    }
                }
                return state
            }
            25 -> {
                invoke(p1 as Throwable)
                return Unit
            }
            // Selector 26 reads from the captured source into the buffer and stores the byte count
            // in the captured IntRef. Through the ReadableByteChannel contract, the count is -1
            // once the source is exhausted.
            26 -> {
                val buffer = p1 as ByteBuffer
                val bytesRead = capturedFirst as Ref.IntRef
                val read: Int
                try {
                    // Only the read sits inside the try, so only failures from the source are
                    // translated.
                    read = (capturedSecond as BufferedSource).read(buffer)
                } catch (e1: Throwable) {
                    // A java.net timeout is rethrown as the Ktor client timeout carrying the
                    // request data, which must be non-null in that case. Any other throwable is
                    // rethrown unchanged.
                    val requestData = capturedThird as HttpRequestData?
                    throw if (e1 is SocketTimeoutException) RequestSocketTimeoutException(requestData!!, e1) else e1
                }
                // The IntRef is written only after a read succeeds. When the read throws, it keeps
                // its earlier value.
                bytesRead.element = read
                return Unit
            }
            27 -> {
                invoke(p1 as Throwable)
                return Unit
            }
            28 -> {
                invoke(p1 as Throwable)
                return Unit
            }
            else -> {
                // The raw query is stored before filtering, and the third state receives the
                // filtered list. Matching ignores case, and an empty query matches every entry.
                val newText = p1 as String
                (capturedSecond as MutableState<Any?>).value = newText
                // Alef with hamza above matches a plain alef in both the entry and the query.
                (capturedThird as MutableState<Any?>).value = (capturedFirst as Iterable<*>).filter {
                    (it as SearchEntry).label.replace("\u0623", "\u0627")
                        .contains(newText.replace("\u0623", "\u0627"), true)
                }
                return Unit
            }
        }
    }

    /**
     * Handles selectors 0 and 13, and any other value, which is 20 from invoke, through the else
     * branch. Each returns the result that the disposable effect disposes later.
     */
    fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        when (selector) {
            0 -> {
                val dispatcher = capturedFirst as OnBackPressedDispatcher
                val lifecycleOwner = capturedSecond as androidx.lifecycle.LifecycleOwner?
                val callback = capturedThird as androidx.activity.OnBackPressedCallback
                // The back callback is registered with the dispatcher tied to the given lifecycle
                // owner, which may be null, and the returned result is built from the same
                // callback.
                dispatcher.addCallback(lifecycleOwner, callback)
                return Observer2(callback, 0)
            }
            // Selector 13 gives a key its own saveable state registry for as long as the effect is
            // active.
            13 -> {
                val store = capturedFirst as SaveableStateHolderImpl
                // The duplicate check happens before any change, so a repeated key, for example
                // "home", throws with "Key home was used multiple times " and leaves both maps
                // untouched.
                if (store.registries.containsKey(capturedSecond)) {
                    throw IllegalArgumentException("Key " + capturedSecond + " was used multiple times ")
                }
                // The saved state for the key is dropped from savedStates once the live registry
                // is stored under the same key.
                store.savedStates.remove(capturedSecond)
                val registries = store.registries
                val entry = capturedThird as SaveableStateRegistry?
                registries.put(capturedSecond, entry)
                // The dispose callback receives the registry, the store and the key.
                return RegistryDisposeCallback(entry, 2, store, capturedSecond)
            }
            else -> {
                val pendingState = capturedFirst as MutableState<Any?>
                // The completion work runs only while the pending flag is true, and the flag is
                // set back to false afterwards.
                if (pendingState.value as Boolean) {
                    val entries = (capturedSecond as State<*>).value as List<*>
                    val navigator = capturedThird as ComposeNavigator?
                    for (entry in entries) {
                        // navigator!! is evaluated inside the loop, so a null navigator throws
                        // only if there is at least one entry.
                        navigator!!.state.markTransitionComplete(entry as NavBackStackEntry)
                    }
                    pendingState.value = false
                }
                // The dispose callback is created every time, whether or not the pending work ran.
                val entriesState = capturedSecond as State<*>?
                val navigator = capturedThird as ComposeNavigator?
                return DisposeCallback(12, entriesState, navigator)
            }
        }
    }

    /**
     * Handles selectors 3 and 4, and any other value, which is 5 from invoke, through the else
     * branch. Each places one child inside the given placement scope.
     */
    fun invoke(placementScope: Placeable.PlacementScope) {
        when (selector) {
            3 -> {
                val offsetNode = capturedFirst as OffsetPxNode
                // The offset provider is evaluated during placement. x is taken from the high 32
                // bits and y from IntOffset.y.
                val offset = (offsetNode.offset.invoke(capturedSecond as MeasureScope?) as IntOffset).packedValue
                // With rtlAware, placeRelative mirrors the x offset in right-to-left layouts.
                // Otherwise placeWithLayer uses the offset as given. A packed offset of x 10 and y
                // 20 places at (10, 20).
                if (offsetNode.rtlAware) {
                    with(placementScope) { (capturedThird as Placeable).placeRelative((offset shr 32).toInt(), IntOffset.y(offset)) }
                } else {
                    with(placementScope) { (capturedThird as Placeable).placeWithLayer((offset shr 32).toInt(), IntOffset.y(offset)) }
                }
            }
            // Dp offsets are rounded to pixels with the measure scope's density. At density 2.5,
            // an x of 4 dp gives 10 px.
            4 -> {
                val offsetNode = capturedFirst as OffsetNode
                if (offsetNode.rtlAware) {
                    val placeable = capturedSecond as Placeable
                    val density: Density = capturedThird as MeasureScope
                    // rtlAware picks placeRelative so the offset mirrors in right-to-left layouts;
                    // the else path uses place, which never mirrors.
                    with(placementScope) { placeable.placeRelative(density.roundToPx(offsetNode.x), density.roundToPx(offsetNode.y)) }
                } else {
                    val placeable = capturedSecond as Placeable
                    val density: Density = capturedThird as MeasureScope
                    with(placementScope) { placeable.place(density.roundToPx(offsetNode.x), density.roundToPx(offsetNode.y)) }
                }
            }
            else -> {
                // The child is placed at the resolved left and top padding. In right-to-left
                // layout the left padding is the end padding, so start 8 dp and end 16 dp at
                // density 2 give x = 32.
                val placeable = capturedFirst as Placeable
                val measureScope = capturedSecond as MeasureScope
                val paddingNode = capturedThird as PaddingValuesModifier
                with(placementScope) { placeable.place(
                    measureScope.roundToPx(paddingNode.paddingValues.calculateLeftPadding(measureScope.layoutDirection)),
                    measureScope.roundToPx(paddingNode.paddingValues.calculateTopPadding())
                ) }
            }
        }
    }

    /**
     * Handles selectors 18, 25 and 27, and any other value, which is 28 from invoke, through the
     * final else. That else passes the second capture and the coroutine context to the first
     * capture's undelivered-element handling.
     */
    fun invoke(cause: Throwable) {
        when (selector) {
            // Selector 18 shuts down an actor's queue after a failure. It reports the cause,
            // closes the channel, then hands every element still buffered to the undelivered
            // handler.
            18 -> {
                (capturedFirst as (Any?) -> Any?).invoke(cause)
                // Closing with the cause comes before the drain, so no new messages can be sent
                // while the buffer is emptied.
                val owner = capturedSecond as SimpleActor<*>
                (owner.messageQueue as Channel<Any?>).close(cause)
                // Hands every element still buffered to the undelivered-element callback.
                var delivered: Boolean
                // tryReceive still returns buffered elements after close, so the loop drains them
                // in order until nothing is left.
                do {
                    // holder: the boxed value of the inline ChannelResult, as the compiled code reads it
                    var element: Any? = (owner.messageQueue as Channel<Any?>).tryReceive().holder
                    // A failed result, which tryReceive returns once the closed channel is empty,
                    // becomes null and ends the loop.
                    if (element is ChannelResult.Failed) {
                        element = null
                    }
                    if (element == null) {
                        delivered = false
                    } else {
                        (capturedThird as (Any?, Any?) -> Any?).invoke(element, cause)
                        delivered = true
                    }
                } while (delivered)
            }
            25 -> {
                // Selector 25 removes the pre-draw listener from whichever observer can still take
                // the call.
                val viewSizer = capturedFirst as ViewSizeResolver<*>?
                val observer = capturedSecond as ViewTreeObserver
                val listener = capturedThird as ViewTreeObserver.OnPreDrawListener?
                if (!observer.isAlive) {
                    // A ViewTreeObserver that is no longer alive throws when used. In that case
                    // the listener is removed through the view's current observer, and the
                    // resolver must be non-null there.
                    viewSizer!!.view.viewTreeObserver.removeOnPreDrawListener(listener)
                } else {
                    observer.removeOnPreDrawListener(listener)
                }
            }
            27 -> {
                // Selector 27 hands a received element to the channel's undelivered-element
                // handler with the select's context. The NO_RECEIVE_RESULT marker means nothing
                // was received, so the handler is skipped.
                if (capturedFirst !== NO_RECEIVE_RESULT) {
                    (capturedSecond as BufferedChannel<Any?>).onUndeliveredElement!!.callUndeliveredElement(
                        capturedFirst,
                        ((capturedThird as SelectInstance<*>) as SelectImplementation<*>).context
                    )
                }
            }
            else -> (capturedFirst as (Any?) -> Unit).callUndeliveredElement(capturedSecond, capturedThird as CoroutineContext)
        }
    }
}
