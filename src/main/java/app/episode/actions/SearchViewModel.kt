package app.episode.actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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
     * Variant 3 stores messageRes in contentDescription, confirmLabelRes in value, dismissLabelRes
     * in title, onDismiss in status and onConfirm in enabled.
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
     * Variant 0 stores changed in contentDescription, defaults in value and alignment in enabled.
     */
    constructor(
        modifier: Modifier,
        alignment: i1.c_2,
        option: Boolean,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int
    ) : this(0, option, modifier, content, changed, defaults, alignment)

    /**
     * Variant 2 keeps the text in enabled and onClick in status.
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
     * Variant 1 keeps onChange in enabled and content in status.
     */
    constructor(
        checked: Boolean,
        onChange: Function1<*, *>,
        modifier: Modifier,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int
    ) : this(1, checked, modifier, content, changed, defaults, onChange)

    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // Each branch casts the shared fields back to the types its constructor stored, so reading
        // them under another branch throws ClassCastException.
        when (description) {
            0 -> {
                // Bit 0 of the stored changed mask is forced on before it passes through lb.a.i2.
                androidx.compose.foundation.layout.a.a(
                    title as Modifier,
                    enabled as i1.c_2,
                    identifier,
                    status as Function3<*, *, *, *>,
                    composer,
                    lb.a.i2(contentDescription or 1),
                    value
                )
            }

            1 -> {
                n5.i_2.k(
                    identifier,
                    enabled as Function1<*, *>,
                    title as Modifier,
                    status as Function3<*, *, *, *>,
                    composer,
                    lb.a.i2(contentDescription or 1),
                    value
                )
            }

            2 -> {
                sg.d_2.i0(
                    enabled as String,
                    identifier,
                    title as Modifier,
                    status as () -> Unit,
                    composer,
                    lb.a.i2(contentDescription or 1),
                    value
                )
            }

            else -> {
                // If the bits under 0xb equal 2 and the composer allows skipping, the whole dialog
                // body is skipped.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as w0.o_2
                    if (skipping.B()) {
                        skipping.Q()
                        return
                    }
                }
                val companion: Modifier = Modifier
                val modifier = androidx.compose.foundation.layout.d_2.f(companion)
                val backgroundColor = h2.a1_2.e1(composer).d()
                val cornerSize = i0.d_2(28f)
                // Rounded background behind the whole column
                val columnModifier = androidx.compose.foundation.a.e(
                    modifier,
                    backgroundColor,
                    i0.f_2(cornerSize, cornerSize, cornerSize, cornerSize)
                )
                // Null when no dismiss label was given, and then only the confirm label is
                // emitted.
                val dismissLabelRes = title as Int?
                val onConfirm = enabled as () -> Unit
                val onDismiss = status as () -> Unit

                // Column node: message text followed by a row of action labels
                val columnPolicy = b0.z_2.a(b0.n_2.c, fa.f_2.U, composer, 0)
                val impl = composer as w0.o_2
                val columnKeyHash = impl.P
                val columnLocals = impl.n()
                val columnMaterialized = lb.a.k1(composer, columnModifier)
                val nodeFactory = g2.e_2.b
                val hasApplier = impl.a_2 is w0.e_2
                // Both node emissions check this same flag and throw if the applier is not a
                // w0.e_2.
                if (!hasApplier) {
                    rh.i0_2.m0()
                    throw NullPointerException()
                }
                impl.a0()
                // When O is set, a new node is created from nodeFactory; otherwise the existing
                // node is reused.
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                val setMeasurePolicy = g2.e_2.f
                rh.i0_2.R0(composer, columnPolicy, setMeasurePolicy)
                val setLocals = g2.e_2.e
                rh.i0_2.R0(composer, columnLocals, setLocals)
                val setKeyHash = g2.e_2.i
                // The key hash is written only for a new node or when the stored value differs.
                if (impl.O || !Intrinsics.areEqual(impl.L(), columnKeyHash)) {
                    l3.g_2.w(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                val setModifier = g2.e_2.c
                rh.i0_2.R0(composer, columnMaterialized, setModifier)

                val message = z6.c_2.b(contentDescription, composer, 0)
                // The same 24 is reused for the message padding, the row padding and the confirm
                // label's end and bottom padding.
                val spacing = 24f
                val messageModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.a.p(companion, spacing)
                )
                // identifier holds the constructor's centered flag.
                val textAlign = if (identifier) 3 else 5
                val fontSize = kotlin.jvm.internal.k_2.o1(20)
                o0.t9_2.b(
                    message, messageModifier, h2.a1_2.e1(composer).g(), fontSize, null, null, null, 0L, null,
                    z2.i_2(textAlign), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130544
                )

                // Row node holding the optional dismiss label and the confirm label
                val rowModifier = androidx.compose.foundation.layout.a.r(
                    androidx.compose.foundation.layout.d_2.f(companion),
                    spacing,
                    0.0f,
                    2
                )
                val rowPolicy = b0.e1_2.a(b0.n_2.b, fa.f_2.R, composer, 6)
                val rowKeyHash = impl.P
                val rowLocals = impl.n()
                val rowMaterialized = lb.a.k1(composer, rowModifier)
                if (!hasApplier) {
                    rh.i0_2.m0()
                    throw NullPointerException()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                rh.i0_2.R0(composer, rowPolicy, setMeasurePolicy)
                rh.i0_2.R0(composer, rowLocals, setLocals)
                if (impl.O || !Intrinsics.areEqual(impl.L(), rowKeyHash)) {
                    l3.g_2.w(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                rh.i0_2.R0(composer, rowMaterialized, setModifier)
                // This group wraps the optional dismiss label and is closed by s(false) at 315
                // whether or not the label is emitted.
                impl.W(-2051406016)
                val empty = ri.p_2.K
                if (dismissLabelRes != null) {
                    val labelRes: Int = dismissLabelRes
                    val dismissLabel = o2.e_2(z6.c_2.b(labelRes, composer, 0), null, 6)
                    val dismissModifier = androidx.compose.foundation.layout.a.t(companion, 0.0f, 0.0f, 36f, 0.0f, 11)
                    val dismissStyle = o2.h0_2(h2.a1_2.e1(composer).c(), 0L, null, 0L, 0, 0, 0L, 16777214)
                    impl.W(1764795274)
                    val dismissChanged = impl.g(onDismiss)
                    var dismissClick = impl.L()
                    // The click lambda is rebuilt only when onDismiss changed or the slot is still
                    // empty; otherwise the remembered one is reused.
                    if (dismissChanged || dismissClick === empty) {
                        dismissClick = y.e0_2(onDismiss, 10)
                        impl.g0(dismissClick)
                    }
                    val onDismissClick = dismissClick as Function1<*, *>
                    impl.s(false)
                    yg.g0_2.e(
                        dismissLabel, dismissModifier, dismissStyle, false, 0, 0, null, onDismissClick,
                        composer, 48, 120
                    )
                }
                impl.s(false)
                val confirmLabel = o2.e_2(z6.c_2.b(value, composer, 0), null, 6)
                val confirmModifier = androidx.compose.foundation.layout.a.t(companion, 0.0f, 0.0f, spacing, spacing, 3)
                val confirmStyle = o2.h0_2(h2.a1_2.e1(composer).c(), 0L, null, 0L, 0, 0, 0L, 16777214)
                impl.W(-2051389942)
                val confirmChanged = impl.g(onConfirm)
                var confirmClick = impl.L()
                // The click lambda is rebuilt only when onConfirm changed or the slot is empty.
                if (confirmChanged || confirmClick === empty) {
                    confirmClick = y.e0_2(onConfirm, 11)
                    impl.g0(confirmClick)
                }
                val onConfirmClick = confirmClick as Function1<*, *>
                impl.s(false)
                yg.g0_2.e(
                    confirmLabel, confirmModifier, confirmStyle, false, 0, 0, null, onConfirmClick,
                    composer, 48, 120
                )
                // These close the row node and then the column node, in the reverse of the order
                // they were opened.
                impl.s(true)
                impl.s(true)
            }
        }
    }
}
