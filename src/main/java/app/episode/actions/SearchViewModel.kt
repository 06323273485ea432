/*
 * Single composable lambda type that stores up to seven arguments in generic fields and replays
 * them into one of four bodies. Each public constructor fixes the tag and decides which argument
 * lands in which field, so the casts in invoke must match that mapping. Tags 0 to 2 forward the
 * stored arguments and stored change masks to Box, ExposedDropdownMenuBox or sg.d_2.i0. The last
 * branch emits a rounded column with a message and a row of clickable labels, opening and closing
 * its two layout nodes and its groups in a fixed nesting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.episode.actions

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.sp
import app.ui.compose.getAppColors
import kotlin.jvm.internal.Intrinsics

// Composable body shared by several call sites; [description] selects which one runs.
@Suppress("UNCHECKED_CAST")
internal class SearchViewModel private constructor(
    private val description: Int,
    private val identifier: Boolean,
    private val title: Any?,
    private val status: Function<*>,
    private val contentDescription: Int,
    private val value: Int,
    private val enabled: Any
) : Function2<Composer?, Int, Unit> {

    /**
     * Tag 3: title holds the optional dismiss label resource, status onDismiss, contentDescription
     * the message resource, value the confirm label resource and enabled onConfirm.
     */
    constructor(
        messageRes: Int,
        centered: Boolean,
        dismissLabelRes: Int?,
        confirmLabelRes: Int,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit
    ) : this(3, centered, dismissLabelRes, onDismiss, messageRes, confirmLabelRes, onConfirm)

    /**
     * Tag 0: modifier goes to title, content to status, alignment to enabled, and the changed and
     * defaults masks to contentDescription and value.
     */
    constructor(
        modifier: Modifier,
        alignment: Alignment,
        option: Boolean,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int
    ) : this(0, option, modifier, content, changed, defaults, alignment)

    /**
     * Tag 2: the text sits in enabled and onClick in status.
     */
    constructor(
        text: String,
        selected: Boolean,
        modifier: Modifier,
        onClick: () -> Unit,
        changed: Int,
        defaults: Int
    ) : this(2, selected, modifier, onClick, changed, defaults, text)

    /**
     * Tag 1: onChange sits in enabled and the checked flag in identifier.
     */
    constructor(
        checked: Boolean,
        onChange: Function1<*, *>,
        modifier: Modifier,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int
    ) : this(1, checked, modifier, content, changed, defaults, onChange)

    /**
     * Only the last branch reads the incoming changed mask; the others use the masks captured at
     * construction.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        when (description) {
            0 -> {
                // Bit 0 of the stored changed mask is forced on before it passes through updateChangedFlags.
                androidx.compose.foundation.layout.Box(
                    title as Modifier,
                    enabled as Alignment,
                    identifier,
                    status as Function3<*, *, *, *>,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(contentDescription or 1),
                    value
                )
            }

            // Same stored masks as tag 0, but the flag goes first and enabled is cast to the
            // change callback.
            1 -> {
                androidx.compose.material.ExposedDropdownMenuBox(
                    identifier,
                    enabled as Function1<*, *>,
                    title as Modifier,
                    status as Function3<*, *, *, *>,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(contentDescription or 1),
                    value
                )
            }

            2 -> {
                // Arguments are passed in the order text, selected flag, modifier, click lambda.
                sg.d_2.i0(
                    enabled as String,
                    identifier,
                    title as Modifier,
                    status as () -> Unit,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(contentDescription or 1),
                    value
                )
            }

            else -> {
                // Skipping is possible only when the masked bits equal 2: changed = 2 gives 2 and
                // 11 = 2 and may skip, while changed = 3 keeps bit 0 and always runs the body.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val companion: Modifier = Modifier
                val modifier = companion.fillMaxWidth()
                val backgroundColor = getAppColors().getAlternativeBackground()
                // All four corners share one 28 dp CornerSize, so the background is uniformly
                // rounded.
                val cornerSize = androidx.compose.foundation.shape.CornerSize(androidx.compose.ui.unit.Dp(28f))
                // Rounded background behind the whole column
                val columnModifier = modifier.background(
                    backgroundColor,
                    androidx.compose.foundation.shape.RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize)
                )
                // Fields are unpacked according to the tag 3 constructor mapping.
                val dismissLabelRes = title as Int?
                val onConfirm = enabled as () -> Unit
                val onDismiss = status as () -> Unit

                // Column node: message text followed by a row of action labels
                val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val impl = composer as Composer
                // Key hash, locals and materialized modifier are captured before the node is
                // opened and written onto it below.
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(columnModifier)
                val nodeFactory = ComposeUiNode.Constructor
                val hasApplier = impl.applier is Applier
                // Both node emissions check this same flag and throw if the applier is not an
                // Applier.
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // When inserting, a new node is created from nodeFactory; otherwise the existing
                // node is reused.
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                // The measure policy, locals and modifier are written in this order; the key hash
                // is written between them only when inserting or when the remembered value differs
                // from columnKeyHash.
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ui.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ui.set(composer, columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), columnKeyHash)) {
                    ui.setCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ui.set(composer, columnMaterialized, setModifier)

                // contentDescription holds the message resource id here.
                val message = androidx.compose.ui.res.stringResource(contentDescription, composer, 0)
                val spacing = 24f
                // The message gets 24 padding on every side and the full width.
                val messageModifier = companion.padding(spacing).fillMaxWidth()
                // identifier, the centered flag from the constructor, picks TextAlign value 3 when
                // true and 5 otherwise.
                val textAlign = if (identifier) 3 else 5
                val fontSize = 20.sp
                androidx.compose.material.Text(
                    message, messageModifier, getAppColors().getPrimary(), fontSize, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.TextAlign(textAlign), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130544
                )

                // Row node holding the optional dismiss label and the confirm label
                val rowModifier = companion.fillMaxWidth().padding(
                    horizontal = spacing
                )
                // Arrangement.End packs the labels toward the row's end, dismiss label before
                // confirm.
                val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.End, Alignment.Top, composer, 6)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                // The flag computed for the column is reused; the applier is not read again for
                // the row.
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                // Same order of writes as for the column, using the row's policy, locals, key hash
                // and modifier.
                ui.set(composer, rowPolicy, setMeasurePolicy)
                ui.set(composer, rowLocals, setLocals)
                if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), rowKeyHash)) {
                    ui.setCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ui.set(composer, rowMaterialized, setModifier)
                // This group wraps the optional dismiss label and is closed by the endReplaceGroup() after it
                // whether or not the label is emitted.
                impl.startReplaceGroup(-2051406016)
                val empty = Composer.Empty
                // With a null dismissLabelRes only the confirm label appears, but the surrounding
                // group still opens and closes.
                if (dismissLabelRes != null) {
                    val labelRes: Int = dismissLabelRes
                    val dismissLabel = androidx.compose.ui.text.AnnotatedString(androidx.compose.ui.res.stringResource(labelRes, composer, 0))
                    // The 36 end padding separates the dismiss label from the confirm label.
                    val dismissModifier = companion.padding(end = 36f)
                    val dismissStyle = androidx.compose.ui.text.TextStyle(color = getAppColors().getColorOnAccent())
                    // Nested group caching the click handler: it is rebuilt only when onDismiss
                    // changed or nothing was remembered yet, otherwise the remembered one is
                    // reused across recompositions.
                    impl.startReplaceGroup(1764795274)
                    val dismissChanged = impl.changed(onDismiss)
                    var dismissClick = impl.rememberedValue()
                    if (dismissChanged || dismissClick === empty) {
                        dismissClick = y.e0_2(onDismiss, 10)
                        impl.updateRememberedValue(dismissClick)
                    }
                    val onDismissClick = dismissClick as Function1<*, *>
                    impl.endReplaceGroup()
                    androidx.compose.foundation.text.ClickableText(
                        dismissLabel, dismissModifier, dismissStyle, false, 0, 0, null, onDismissClick,
                        composer, 48, 120
                    )
                }
                impl.endReplaceGroup()
                // value holds the confirm label resource id.
                val confirmLabel = androidx.compose.ui.text.AnnotatedString(androidx.compose.ui.res.stringResource(value, composer, 0))
                val confirmModifier = companion.padding(end = spacing, bottom = spacing)
                val confirmStyle = androidx.compose.ui.text.TextStyle(color = getAppColors().getColorOnAccent())
                // Same caching as the dismiss handler, keyed on onConfirm.
                impl.startReplaceGroup(-2051389942)
                val confirmChanged = impl.changed(onConfirm)
                var confirmClick = impl.rememberedValue()
                if (confirmChanged || confirmClick === empty) {
                    confirmClick = y.e0_2(onConfirm, 11)
                    impl.updateRememberedValue(confirmClick)
                }
                val onConfirmClick = confirmClick as Function1<*, *>
                impl.endReplaceGroup()
                androidx.compose.foundation.text.ClickableText(
                    confirmLabel, confirmModifier, confirmStyle, false, 0, 0, null, onConfirmClick,
                    composer, 48, 120
                )
                // The first endNode closes the row and the second the column, matching the two
                // startReusableNode calls.
                impl.endNode()
                impl.endNode()
            }
        }
    }
}
