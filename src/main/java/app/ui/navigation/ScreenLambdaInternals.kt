/*
 * Runs one of several single-argument bodies chosen by kind: drawing a text-field cursor over the
 * field's content, filling a legacy text-input request, showing a popup window, adding restored
 * back-stack entries to a NavController, and filling lazy lists. Each body casts the untyped
 * argument and the five captured slots to the types it reads, so a slot holding the wrong type
 * fails with a ClassCastException only when invoke runs. Kind 5, and every kind without its own
 * branch, reaches the LazyListScope overload, which switches on kind again. Kind 3 writes into the
 * caller's BooleanRef and IntRef, so that state carries across successive calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.navigation

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import kotlin.jvm.internal.Lambda

/**
 * The kinds of [ScreenLambda] that nothing in the tree creates. R8 merged library lambdas into it:
 * compose-foundation's text-field cursor draw (0) and Android text-input start (1), compose-ui's
 * Android popup show (2) and navigation-runtime's restored back-stack entries (3); beside them
 * two app lazy lists (5 and the rest) whose bodies are R8 classes not in the tree. [kind] selects which body runs; the captured values are kept in
 * [first] to [fifth] and are cast to the types that body needs.
 */
class ScreenLambdaInternals(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Places the arguments in the slots that kind 1 reads: the adapter in first, the IME options
     * in second, the field value in third and the two callbacks in fourth and fifth. The parameter
     * order therefore differs from the slot order.
     */
    constructor(
        value: TextFieldValue,
        fieldState: LegacyPlatformTextInputServiceAdapter,
        imeOptions: ImeOptions,
        onValueChange: (List<EditCommand>) -> Unit,
        onImeAction: (ImeAction) -> Unit,
    ) : this(
        fieldState,
        imeOptions,
        value,
        onValueChange,
        onImeAction,
        1
    )

    override fun invoke(arg: Any?): Any? = when (kind) {
        // The content is drawn first so the cursor line lands on top of it, and nothing more is
        // drawn while the blink alpha is exactly zero.
        0 -> {
            val drawScope = arg as ContentDrawScope
            drawScope.drawContent()
            val cursorAlpha = (first as CursorAnimationState).cursorAlpha
            if (cursorAlpha != 0.0f) {
                val offsetMapping = second as OffsetMapping
                // The packed TextRange holds the selection start in its upper 32 bits, so the
                // shift yields the start. It is then mapped through the offset mapping before the
                // layout is asked for its cursor rectangle.
                val selection = (third as TextFieldValue).selection.packedValue
                val transformedOffset = offsetMapping.originalToTransformed((selection shr 32).toInt())
                val layoutResult = (fourth as LegacyTextFieldState).layoutResult
                val textLayout = layoutResult?.value
                // Without a layout result the rectangle is all zeros, so a zero-length line is
                // drawn at x equal to half the cursor thickness.
                val cursorRect = if (textLayout != null) {
                    textLayout.getCursorRect(transformedOffset)
                } else {
                    Rect(0.0f, 0.0f, 0.0f, 0.0f)
                }
                val cursorWidth = with(drawScope) { DefaultCursorThickness.toPx() }
                var cursorX = cursorWidth / 2
                var centerX = cursorRect.left + cursorX
                // Clamping the centre to the width minus half the thickness keeps the whole stroke
                // inside. For a 100px-wide field and a 2px cursor, a left edge of 99.5 gives a
                // centre of 100.5, which is clamped to 99.
                val maxX = drawScope.size.width - cursorX
                // keep the cursor inside the drawing bounds
                if (centerX > maxX) {
                    centerX = maxX
                }
                // This clamps x to the range from half the width to the upper bound. With a width
                // of 2 and rect.left of -5, centerX is -4, so x stays at 1.
                if (!(centerX < cursorX)) {
                    cursorX = centerX
                }
                val start = Offset(cursorX, cursorRect.top)
                val end = Offset(cursorX, cursorRect.bottom)
                // The stroke is vertical, running from the rectangle's top to its bottom at the
                // clamped x, painted with the captured brush and faded by the blink alpha.
                drawScope.drawLine(fifth as Brush, start, end, cursorWidth, alpha = cursorAlpha)
            }
            Unit
        }

        1 -> {
            // The request is filled in place, and the four fields below are overwritten on every
            // call, so it carries the value, options and callbacks this instance captured.
            val root = arg as LegacyTextInputMethodRequest
            val value = third as TextFieldValue
            val layoutState = (first as LegacyPlatformTextInputServiceAdapter).textInputModifierNode
            val imeOptions = second as ImeOptions
            val onValueChange = fourth as (Any?) -> Any?
            val onImeAction = fifth as (Any?) -> Any?
            root.state = value
            root.imeOptions = imeOptions
            root.onEditCommand = onValueChange
            root.onImeActionPerformed = onImeAction
            // With no input node, legacyTextFieldState, textFieldSelectionManager and viewConfiguration are reset to null so values from an earlier layout
            // do not remain.
            root.legacyTextFieldState = if (layoutState != null) (layoutState as LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode).legacyTextFieldState else null
            root.textFieldSelectionManager = if (layoutState != null) (layoutState as LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode).textFieldSelectionManager else null
            // currentValueOf reads LocalViewConfiguration at the node's position in the
            // composition, so the request gets the configuration in effect where the field sits.
            root.viewConfiguration = if (layoutState != null) (layoutState as LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode).currentValueOf(LocalViewConfiguration) as ViewConfiguration else null
            Unit
        }

        2 -> {
            val popupLayout = first as androidx.compose.ui.window.PopupLayout
            val params = popupLayout.params
            // The view is added before updateParameters is called with its callbacks.
            popupLayout.windowManager.addView(popupLayout, params)
            // The dismiss callback, popup properties, test tag and layout direction come from
            // slots two to five, in that order.
            popupLayout.updateParameters(second as () -> Any?, third as androidx.compose.ui.window.PopupProperties, fourth as String, fifth as androidx.compose.ui.unit.LayoutDirection)
            // The result of g.b_2 is what invoke returns for this kind, while the other kinds
            // return Unit.
            g.b_2(popupLayout, 10)
        }

        3 -> {
            val entry = arg as NavBackStackEntry
            (first as kotlin.jvm.internal.Ref.BooleanRef).element = true
            val entries = second as List<Any?>
            val index = entries.indexOf(entry)
            val visited: List<Any?>
            // A found entry takes every list element from the counter up to and including itself,
            // and the counter moves past it. For entries [A, B, C, D] with the counter at 0, B
            // yields [A, B] and leaves 2, then D yields [C, D] and leaves 4. subList needs the
            // counter not to exceed index + 1, so entries are expected to arrive in list order.
            if (index != -1) {
                val counter = third as kotlin.jvm.internal.Ref.IntRef
                val from = counter.element
                val to = index + 1
                visited = entries.subList(from, to)
                counter.element = to
            } else {
                visited = emptyList()
            }
            (fourth as androidx.navigation.NavController).addEntryToBackStack(entry.destination, fifth as Bundle, entry, visited)
            Unit
        }

        // This branch only reaches the overload below, and the cast throws if the argument is not
        // a LazyListScope.
        5 -> {
            invoke(arg as LazyListScope)
            Unit
        }

        else -> {
            invoke(arg as LazyListScope)
            Unit
        }
    }

    /**
     * Adds items to the scope for kind 5 and for the other list kind. Both branches cast the scope
     * to LazyListIntervalContent to call its items function directly, so a scope of any other
     * class throws.
     */
    fun invoke(scope: LazyListScope) {
        when (kind) {
            5 -> {
                val items = first as List<Any?>
                val onFirst = second as (Any?) -> Any?
                val onSecond = third as (Any?) -> Any?
                val onThird = fourth as (Any?) -> Any?
                val onFourth = fifth as (Any?) -> Any?
                val contentType: (Any?) -> Any? = { null }
                val count = items.size
                val contentTypeFactory = { index: Int -> contentType(items[index]) }
                val itemContent = tl.k_2(items, onFirst, onSecond, onThird, onFourth)
                val content = composableLambdaInstance(-632812321, true, itemContent)
                (scope as LazyListIntervalContent).items(count, null, contentTypeFactory, content as @Composable LazyItemScope.(Int) -> Unit)
            }

            else -> {
                // Items are emitted in this order, and the list shows them in the same order: a
                // header built from the second slot and the view model, a fixed item, one row per
                // list element, then a footer from the view model and the fifth slot.
                val listViewModel = third as wm.j0_2
                val header = wm.b0_2(second as () -> Any?, listViewModel)
                scope.item(null, null, composableLambdaInstance(1261567594, true, header) as @Composable LazyItemScope.() -> Unit)
                scope.item(null, null, wm.c_2.a as @Composable LazyItemScope.() -> Unit)
                val items = first as List<Any?>
                val onItemClick = fourth as (Any?) -> Any?
                val contentType: (Any?) -> Any? = { null }
                val count = items.size
                // Count and content types come from the same list, so every index has one.
                val contentTypeFactory = { index: Int -> contentType(items[index]) }
                // Each row is built by pm.o_2 from the list, the view model and the click callback
                // held in fourth.
                val itemContent = pm.o_2(items, 3, listViewModel, onItemClick)
                val content = composableLambdaInstance(-632812321, true, itemContent)
                (scope as LazyListIntervalContent).items(count, null, contentTypeFactory, content as @Composable LazyItemScope.(Int) -> Unit)
                val footer = wm.b0_2(listViewModel, fifth as () -> Any?, 1)
                scope.item(null, null, composableLambdaInstance(1105944626, true, footer) as @Composable LazyItemScope.() -> Unit)
            }
        }
    }
}
