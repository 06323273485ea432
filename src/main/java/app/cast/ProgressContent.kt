@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.ContextCallback
import coil.compose.AsyncImage
import content.StateContentLambda
import cast.CastController
import kotlinx.coroutines.CoroutineScope
import player.CastUiState
import player.PlaybackStatus
import tasks.ScopeCallback

// Kind 0 draws the progress bar and the media row; kind 1 wraps kind 0 in a left-to-right layout.
class ProgressContent : (Composer, Int) -> Unit {
    val kind: Int

    val onOpen: (Any?) -> Any?
    val context: Context
    val castController: CastController
    val progressColor: Long
    val trackColor: Long
    val uiState: State<CastUiState>
    val loadingColor: Long
    val scope: CoroutineScope

    constructor(onOpen: (Any?) -> Any?, context: Context, castController: CastController, progressColor: Long, trackColor: Long, uiState: State<CastUiState>, loadingColor: Long, scope: CoroutineScope, kind: Int) {
        this.kind = kind
        this.onOpen = onOpen
        this.context = context
        this.castController = castController
        this.progressColor = progressColor
        this.trackColor = trackColor
        this.uiState = uiState
        this.loadingColor = loadingColor
        this.scope = scope
    }

    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the changed bits report no difference and the composer allows skipping, the
                // whole group is reused and no node is touched.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val companion = Modifier.Companion
                val controller = castController
                // The clickable sits on the outer column, so a tap on the progress bar, image,
                // text or spacers opens the same target.
                val columnModifier = companion.fillMaxWidth().clickable(onClick = ContextCallback(onOpen, 22, context, controller))
                val columnArrangement = Arrangement.Top
                val activeColor = progressColor
                val inactiveColor = trackColor
                val indicatorColor = loadingColor
                val startAlignment = Alignment.Start
                val columnPolicy = columnMeasurePolicy(columnArrangement, startAlignment, composer, 6)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(columnModifier)
                val factory = ComposeUiNode.Constructor
                // Checked once and reused for every node opened below; each node needs this
                // applier type.
                val validApplier = composer.applier is Applier<*>
                if (!validApplier) {
                    invalidApplier()
                }
                // On first composition a new layout node is created; on later passes the existing
                // one is reused. The same pattern repeats for each nested node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is stored in the slot table and applied only when inserting or when
                // it differs, which avoids a redundant node update.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

                // Progress bar, only while a known position and duration are available.
                composer.startReplaceGroup(703221837)
                val state = uiState
                // A duration above zero avoids dividing by zero, and a negative position means it
                // is unknown. For example, position 30000 and duration 120000 give a progress of
                // 0.25.
                if (!state.value.playback.hidden && !state.value.playback.indeterminate
                    && state.value.playback.duration > 0L && state.value.playback.position >= 0L) {
                    val progressModifier = companion.fillMaxWidth()
                    LinearProgressIndicator(state.value.playback.position.toFloat() / state.value.playback.duration, 0, 48, 16, activeColor, inactiveColor,
                        composer, progressModifier)
                }
                // The replace group keeps the slots of later content in place whether or not the
                // bar was emitted.
                composer.endReplaceGroup()

                val rowBase = companion.fillMaxWidth()
                // Shared by the row height, the image size and the control box, so all three stay
                // square with the row.
                val rowHeight = 64.dp
                val rowModifier = rowBase.height(rowHeight)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                if (!validApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash)
                    composer.apply(rowHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                val rowScope = RowScopeInstance
                val imageModifier = companion.size(rowHeight)
                AsyncImage(state.value.playback.media.image, null, imageModifier, null, null, null,
                    ContentScale.Crop, 0.0f, null, 0, composer, 1573296, 952)
                val spacerBase = companion.fillMaxHeight()
                val gap = 12.dp
                Spacer(spacerBase.width(gap), composer)
                // Weight 1 gives the text column whatever width is left. For example, a 360dp row
                // minus the 64dp image, two 12dp gaps and the 64dp box leaves 208dp.
                val textColumnModifier = with(rowScope) { companion.fillMaxHeight().weight(1.0f) }
                val textPolicy = columnMeasurePolicy(Arrangement.Center, startAlignment, composer, 6)
                val textHash = composer.compoundKeyHash
                val textLocals = composer.currentCompositionLocalMap
                val textMaterialized = composer.materialize(textColumnModifier)
                if (!validApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(textPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(textLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != textHash) {
                    composer.updateRememberedValue(textHash)
                    composer.apply(textHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(textMaterialized, setModifier)
                Text(state.value.playback.media.title, null, 0L, 16.sp, null, null, null,
                    0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120822)
                // Content under the title is drawn with medium content alpha, so it reads as
                // secondary to the title.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.getMedium(composer, 0), rememberComposableLambda(470252992, true, StateContentLambda(state, 5), composer),
                    composer, 56)
                // Closes the text column; every endNode must pair with the matching
                // startReusableNode in reverse order.
                composer.endNode()
                Spacer(companion.fillMaxHeight().width(gap), composer)

                // Play control, replaced by a spinner while loading or buffering.
                val boxModifier = companion.size(rowHeight).padding(16.dp)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(boxModifier)
                if (!validApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.updateRememberedValue(boxHash)
                    composer.apply(boxHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                // Separate replace-group keys keep the button and the spinner branches from
                // sharing slots when the status switches.
                if (state.value.playback.status != PlaybackStatus.LOADING
                    && state.value.playback.status != PlaybackStatus.BUFFERING) {
                    composer.startReplaceGroup(-1030982623)
                    IconButton(ScopeCallback(20, scope, controller), null, false, null,
                        rememberComposableLambda(1759388112, true, StateContentLambda(state, 6), composer), composer, 24576, 14)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1031245534)
                    // Uses loadingColor, which AnimatedProgressContent fills with its surface
                    // contentColor.
                    CircularProgressIndicator(2, 0, 384, 25, indicatorColor, 0L, composer, null)
                    composer.endReplaceGroup()
                }
                // Closes the box, then the row, then the outer column.
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Forcing left-to-right keeps the image on the left and the bar filling from the
                // left, even under a right-to-left locale.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr,
                    rememberComposableLambda(-496347856, true, ProgressContent(onOpen, context, castController, progressColor, trackColor, uiState, loadingColor, scope, 0), composer),
                    composer, 56)
            }
        }
    }
}
