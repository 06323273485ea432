/*
 * Draws a full-size column with a trailing icon button above a weighted area for items. Kind 0
 * builds this column, and any other kind wraps a kind-0 instance as content in a k_2.b0 call. The
 * kind-0 branch emits three layout nodes by hand: the column, a padded box whose IconButton calls
 * onClick, and a weighted box that passes items, selected and a remembered selection callback to
 * a1_2.k. That callback is rebuilt from onSelect and onClick only when either changes, or when
 * nothing has been stored yet. Each startReusableNode is matched by an endNode, and the last two
 * endNode calls close the tab box and then the column.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.preview


import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.layout.MeasurePolicy
import app.ui.compose.a1_2
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.material.IconButton
import ui.invokeComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.ColumnScopeInstance
class PageTabs(
    val selected: Int,
    val kind: Int,
    val items: List<Any?>,
    val onClick: () -> Unit,
    val onSelect: (Int) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * kind picks the branch for the instance's whole lifetime. The non-zero branch creates a
     * kind-0 PageTabs with the same fields, so the layout itself is built only in branch 0.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip this group
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Child modifiers start from the bare Modifier companion rather than from
                // fillElement, so the column's fillMaxSize is not carried into the boxes;
                // fillElement is reused later for the a1_2.k call.
                val modifierCompanion = Modifier
                val fillElement: Modifier = Modifier.fillMaxSize()
                val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val composerImpl = composer as Composer
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val columnModifier: Modifier = composer.materialize( fillElement)
                val nodeFactory = ComposeUiNode.Constructor
                // The applier check is computed once here and reused before each of the three
                // nodes below.
                val validApplier = composerImpl.applier is Applier
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                // Column node
                composerImpl.startReusableNode()
                // Created while inserting and reused otherwise; each box below repeats this
                // pattern with the same nodeFactory and setters.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ui.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ui.set(composer, columnLocals, setLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    ui.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ui.set(composer, columnModifier, setModifier)

                // Box holding the button
                val buttonBoxModifier: Modifier = with(ColumnScopeInstance) { modifierCompanion.fillMaxWidth().padding(
                        30.dp).align(Alignment.End) }
                // Despite its name this is TopStart, and both boxes use it with
                // propagateMinConstraints false.
                val centerAlignment = Alignment.TopStart
                val buttonBoxPolicy: MeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(centerAlignment, false)
                val buttonBoxKeyHash = composerImpl.compoundKeyHash
                val buttonBoxLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val buttonBoxMaterialized: Modifier = composer.materialize( buttonBoxModifier)
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, buttonBoxPolicy, setMeasurePolicy)
                ui.set(composer, buttonBoxLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != buttonBoxKeyHash) {
                    ui.setCompositeKeyHash(buttonBoxKeyHash, composerImpl, buttonBoxKeyHash, setCompositeKeyHash)
                }
                ui.set(composer, buttonBoxMaterialized, setModifier)
                // onClick is also captured by selectCallback below, so both this button and tab
                // selection use it.
                // The compiled call passed changed 24576 and defaults 12 (enabled, interactionSource).
                invokeComposable(composer, 0) {
                    // The box already fills the width, so its align(End) has no visible effect;
                    // CenterEnd places the button at the right edge, inside the 30dp padding.
                    IconButton(onClick, with(BoxScopeInstance) { modifierCompanion.align(Alignment.CenterEnd) }, content = TabsButtonIcon.content)
                }
                // Closes the button box, so the next box becomes the column's second child instead
                // of nesting inside the button box.
                composerImpl.endNode()

                // Box holding the tabs, taking the remaining height
                val tabsBoxModifier: Modifier = with(ColumnScopeInstance) { modifierCompanion.fillMaxWidth().weight(1f) }
                val tabsBoxPolicy: MeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(centerAlignment, false)
                val tabsBoxKeyHash = composerImpl.compoundKeyHash
                val tabsBoxLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val tabsBoxMaterialized: Modifier = composer.materialize( tabsBoxModifier)
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, tabsBoxPolicy, setMeasurePolicy)
                ui.set(composer, tabsBoxLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != tabsBoxKeyHash) {
                    ui.setCompositeKeyHash(tabsBoxKeyHash, composerImpl, tabsBoxKeyHash, setCompositeKeyHash)
                }
                ui.set(composer, tabsBoxMaterialized, setModifier)
                // Remembered selection callback, recreated when either callback changes
                composerImpl.startReplaceGroup(440842363)
                // Uses or rather than ||, so both changed calls always run and each records its
                // argument for the next comparison; short-circuiting would leave onClick
                // unrecorded whenever onSelect changed.
                val callbacksChanged = composerImpl.changed(onSelect) or composerImpl.changed(onClick)
                var selectCallback = composerImpl.rememberedValue()
                // Composer.Empty means nothing is stored yet, so the callback is built on first
                // composition even if neither change check fires.
                if (callbacksChanged || selectCallback === Composer.Empty) {
                    selectCallback = cl.g_2(onSelect, onClick, 2)
                    composerImpl.updateRememberedValue(selectCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val onTabSelected = selectCallback as (Int) -> Unit
                composerImpl.endReplaceGroup()
                // The items list, the selected index and the remembered callback are passed
                // together with fillElement, which here fills the weighted box.
                a1_2.k(fillElement, items, selected, onTabSelected, composer, 70, 0)
                // The first endNode closes the tab box and the second closes the column, matching
                // the two nodes still open.
                composerImpl.endNode()
                composerImpl.endNode()
            }
            else -> {
                // Same skip test as branch 0: it returns early only when changed masked with 0xb
                // equals 2 and the composer is skipping.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The content lambda is remembered under a fixed key and tracked, so later
                // compositions keep one lambda whose body is the current kind-0 PageTabs. Passing
                // kind 0 sends that inner call to the layout branch instead of back into this one.
                kotlin.jvm.internal.k_2.b0(null, 0L, 0L,
                        androidx.compose.runtime.internal.rememberComposableLambda(-827335364, true, PageTabs(selected, 0, items, onClick, onSelect), composer), composer, 3072, 7)
            }
        }
    }

}
