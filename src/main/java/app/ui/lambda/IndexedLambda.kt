/*
 * Runs one of many small one-argument functions over Compose types, with the index fixed when the
 * instance is built. Some branches rebuild LazyGridState, DefaultPagerState or
 * TextFieldScrollerPosition from a saved list. Others convert between Offset and
 * AnimationVector2D, configure a cursor-blink keyframe spec, move the cursor, build
 * surrounding-text deletions, or set semantics. Many branches only cast the argument and return
 * Unit, null, an empty list or a constant. An argument of the wrong type fails with a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambda

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.findFollowingBreak
import androidx.compose.foundation.text.findPrecedingBreak
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand

/**
 * The index picks the branch for the life of the instance. Values without their own branch fall to
 * the final else, which gives the receiver the Button role.
 */
class IndexedLambda(
    private val index: Int,
) : (Any?) -> Any? {
    override fun invoke(name: Any?): Any? = when (index) {
        0 -> {
            (name as Number).toInt()
            null
        }
        1 -> {
            val list = name as List<*>
            // list[0] becomes the first visible item index and list[1] becomes its scroll offset;
            // both must be Int.
            LazyGridState(list[0] as Int, list[1] as Int)
        }
        2 -> {
            (name as Number).toInt()
            emptyList<Any?>()
        }
        3 -> {
            (name as Number).toInt()
            null
        }
        4 -> {
            val list = name as List<*>
            val page = list[0] as Int
            val offsetFraction = list[1] as Float
            // The page-count lambda reads list[2] each time it is called, so the restored state
            // keeps the saved count.
            DefaultPagerState(page, offsetFraction) { list[2] as Int }
        }
        // Indices 5, 8 and 9 place nothing; they only check the receiver's type and return Unit.
        5 -> {
            name as androidx.compose.ui.layout.Placeable.PlacementScope
            Unit
        }
        6 -> {
            val receiver = name as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            (receiver as androidx.compose.ui.semantics.SemanticsConfiguration).set(m2.q_2.f, Unit)
            Unit
        }
        // Widens any Number to Long, truncating fractions; for example, 3.7 becomes 3.
        7 -> (name as Number).toLong()
        8 -> {
            name as androidx.compose.ui.layout.Placeable.PlacementScope
            Unit
        }
        9 -> {
            name as androidx.compose.ui.layout.Placeable.PlacementScope
            Unit
        }
        10 -> {
            name as androidx.compose.ui.text.input.TextFieldValue
            Unit
        }
        11 -> {
            // Blink keyframes: visible for the first half of each second, hidden for the second half
            val config = name as androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig<Float>
            config.durationMillis = 1000
            with(config) { 1.0f at 0 }
            // Keyframes at 499 and 500 make the switch from visible to hidden almost instant
            // instead of a slow fade.
            with(config) { 1.0f at 499 }
            with(config) { 0.0f at 500 }
            with(config) { 0.0f at 999 }
            Unit
        }
        12 -> {
            name as androidx.compose.ui.text.input.TextFieldValue
            Unit
        }
        13 -> {
            (name as TextFieldPreparedSelection).moveCursorLeft()
            Unit
        }
        14 -> {
            (name as TextFieldPreparedSelection).moveCursorRight()
            Unit
        }
        // All six deletion indices share one helper, which dispatches again on the same index.
        15, 16, 17, 18, 19, 20 -> surroundingDeletion(name as TextFieldPreparedSelection)
        21 -> {
            val list = name as List<*>
            // A true list[1] means vertical scrolling, and list[0] is the saved scroll offset.
            val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
            TextFieldScrollerPosition(orientation, list[0] as Float)
        }
        22 -> {
            (name as Number).toLong()
            Unit
        }
        23 -> {
            name as List<*>
            Unit
        }
        24 -> {
            (name as androidx.compose.ui.text.input.ImeAction).value
            Unit
        }
        25 -> {
            val packed = name as Offset
            // An unspecified Offset has NaN coordinates, so it maps to a dedicated vector instead
            // of passing NaN into the animation.
            if (packed.isSpecified) {
                AnimationVector2D(packed.x, packed.y)
            } else {
                androidx.compose.foundation.text.selection.UnspecifiedAnimationVector2D
            }
        }
        // Reverses index 25 for specified offsets, mapping v1 to x and v2 to y.
        26 -> {
            val vector = name as AnimationVector2D
            Offset(vector.v1, vector.v2)
        }
        27 -> {
            name as androidx.compose.ui.text.input.TextFieldValue
            Unit
        }
        // Ignores its argument and always returns true.
        28 -> true
        else -> {
            (name as androidx.compose.ui.semantics.SemanticsPropertyReceiver).role = androidx.compose.ui.semantics.Role.Button
            Unit
        }
    }

    // Builds the deletion around the selection end, or null when there is no boundary to delete to
    private fun surroundingDeletion(selection: TextFieldPreparedSelection): DeleteSurroundingTextCommand? = when (index) {
        15 -> {
            val end = selection.selection.end
            val text = selection.annotatedString.text
            // Deletes backward from the selection end to the preceding break; for example, end 5
            // with a break at 3 deletes 2 characters before the cursor.
            DeleteSurroundingTextCommand(end - text.findPrecedingBreak(selection.selection.end), 0)
        }
        16 -> {
            val text = selection.annotatedString.text
            val following = text.findFollowingBreak(selection.selection.end)
            // findFollowingBreak returns -1 when there is no later break, and then no command is
            // built; for example, end 5 with a break at 6 deletes 1 character after the cursor.
            if (following != -1) DeleteSurroundingTextCommand(0, following - selection.selection.end) else null
        }
        // Each word and line variant yields null when the selection finds no offset, so no command
        // is returned.
        17 -> selection.getPreviousWordOffset()?.let { DeleteSurroundingTextCommand(selection.selection.end - it.toInt(), 0) }
        18 -> selection.getNextWordOffset()?.let { DeleteSurroundingTextCommand(0, it.toInt() - selection.selection.end) }
        // Counts from the selection end to the line start; for example, end 12 with a line start
        // at 8 deletes 4 characters before the cursor.
        19 -> selection.getLineStartByOffset()?.let { DeleteSurroundingTextCommand(selection.selection.end - it.toInt(), 0) }
        else -> selection.getLineEndByOffset()?.let { DeleteSurroundingTextCommand(0, it.toInt() - selection.selection.end) }
    }
}
