/*
 * A zero-argument action whose behaviour a selects: closing a drawer in a coroutine, building a
 * DrawerState or BottomDrawerState from b and c, or running invoke_2. b and c are untyped and cast
 * per case, so each a needs particular argument types, and a wrong pairing throws
 * ClassCastException. invoke_2 updates an AnchoredDraggableState when a is 0 and a snackbar queue
 * for any other a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.FadeInFadeOutState
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.RecomposeScopeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class a0_2(
    val a: Int,
    val b: Any?,
    val c: Any?,
) : () -> Any {

    override fun invoke(): Any {
        when (a) {
            0 -> {
                invoke_2()
                return Unit
            }
            1 -> {
                val drawerState = b as DrawerState
                // The launch happens only when confirmValueChange accepts Closed; the result is true either way.
                if (drawerState.anchoredDraggableState.confirmValueChange.invoke(DrawerValue.Closed) as Boolean) {
                    (c as CoroutineScope).launch(block = k2_2(drawerState, null))
                }
                return true
            }
            // b is the initial value and c the confirm-change callback. Any a of 4 or more, or
            // negative, builds a BottomDrawerState from the same pair.
            2 -> return DrawerState(b as DrawerValue, c as (Any?) -> Any?)
            // invoke_2 only tests for 0, so case 3 runs its else branch and casts b to SnackbarData.
            3 -> {
                invoke_2()
                return Unit
            }
            else -> return BottomDrawerState(b as BottomDrawerValue, c as (Any?) -> Any?)
        }
    }

    fun invoke_2() {
        when (a) {
            0 -> {
                val state = b as AnchoredDraggableState<Any?>
                val holder = state.n
                val offset = state.anchors.positionOf(c)
                // A NaN position means the anchors hold no position for c. The holder writes and
                // state.i(null) are then skipped, but state.h(c) still runs.
                if (!offset.isNaN()) {
                    val target = holder.a
                    target.j.k(offset)
                    target.k.k(0.0f)
                    state.i(null)
                }
                state.h(c)
            }
            else -> {
                val value = b as SnackbarData?
                val holder = c as FadeInFadeOutState<SnackbarData?>
                // Nothing happens when the value equals holder.current; a null scope or owner skips only
                // the last step.
                if (value != holder.current) {
                    // The entries keyed by the new value are removed, and then the stored scope is
                    // asked to recompose so the changed items list is drawn again.
                    holder.items.removeAll { it.key == value }
                    val scope = holder.scope
                    if (scope != null) {
                        val recomposeScope = scope as RecomposeScopeImpl
                        val owner = recomposeScope.owner
                        owner?.invalidate(recomposeScope, null)
                    }
                }
            }
        }
    }
}
