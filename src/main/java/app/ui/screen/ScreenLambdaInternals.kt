/*
 * Runs one of many two-argument bodies chosen by kind. Kinds 1 and 5 compute values: the column
 * sizes and offsets of a fixed-count lazy grid, and a swipe threshold between two anchors. Every
 * other kind takes a Composer and a changed mask and composes UI. It does this either by calling a
 * library or app composable with the captured values, or by emitting layout nodes directly through
 * the composer, with start and end calls strictly paired. The slots first, second and third hold
 * the captures, and each branch casts them to what it reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screen


import androidx.compose.ui.materialize
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app1001.common.domain.model.download.DownloadItem
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import app.ui.compose.getAppColors
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.Modifier
import app.ui.navigation.j1_2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TextField
import androidx.compose.material.DropdownMenuVerticalPadding
import androidx.compose.material.Text
import androidx.compose.material.ThresholdConfig
import app.lambdas.x0_2
import androidx.compose.material.Switch
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedVisibility
import tv.app1001.android.R
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import yg.g0_2
import kotlin.reflect.KFunction
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.background
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.dp
import androidx.compose.material.AlertDialogBaselineLayout

/**
 * The kinds of ScreenLambda that nothing in the tree creates (R8 merged them into the class beside
 * the ratings URL builder, kind 8, and the sign-in graph's end, kind 9, which stay in ScreenLambda):
 * Compose layout and material internals (0-7) and app composables whose bodies wait on R8 members
 * not in the tree (10-13 and the download settings screen). Left out of the build.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalStdlibApi::class)
class ScreenLambdaInternals : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. Kinds 1 and 5 run in the two-argument invoke, and every other
     * value is routed to invoke(Composer, Int).
     */
    @JvmField
    val kind: Int

    /**
     * The slots are untyped and their meaning depends on kind. The two fixed-kind constructors
     * below fill them in an order different from their parameter order.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    constructor(modifier: Modifier, scrollState: ScrollState, content: Function3<*, *, *, *>) : super(2) {
        // The scroll state goes to first, the modifier to second and the column content to third,
        // matching the reads in the kind 4 branch.
        kind = 4
        second = modifier
        first = scrollState
        third = content
    }

    /**
     * The caller chooses the kind and must supply slots of the types that kind's branch casts to;
     * otherwise invoke throws a ClassCastException.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(onAction: Function1<*, *>, item: DownloadItem, state: MutableState<*>) : super(2) {
        // The item goes to first, the state to second and the action callback to third, the order
        // in which the kind 11 branch reads them.
        kind = 11
        third = onAction
        first = item
        second = state
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            1 -> {
                val density = arg1 as androidx.compose.ui.unit.Density
                val constraints = (arg2 as androidx.compose.ui.unit.Constraints).value
                // A grid needs a finite width to divide, so an unbounded max width, as inside a
                // horizontally scrolling parent, fails here with this message.
                require(androidx.compose.ui.unit.Constraints(constraints).maxWidth != Int.MAX_VALUE) { "LazyVerticalGrid's width should be bound by parent." }
                val contentPadding = first as PaddingValues
                val layoutDirection = LayoutDirection.Ltr
                // Padding is resolved with a fixed left-to-right direction. Because start and end
                // are added together, the sum is the same for either direction.
                val startPadding = contentPadding.calculateStartPadding(layoutDirection)
                val horizontalPadding = contentPadding.calculateEndPadding(layoutDirection) + startPadding
                // The grid width is the max width minus both horizontal paddings rounded to
                // pixels. For example, 1080px minus 16dp on each side at density 2 leaves 1016px.
                val gridWidth = androidx.compose.ui.unit.Constraints(constraints).maxWidth - with(density) { horizontalPadding.roundToPx() }
                val columns = second as androidx.compose.foundation.lazy.grid.GridCells
                val arrangement = third as Arrangement.Horizontal
                // The spacing is the arrangement's gap between columns in pixels, and count - 1
                // such gaps are removed before the width is divided.
                val spacing = with(density) { arrangement.spacing.roundToPx() }
                // Only fixed column counts are handled; any other GridCells type fails this cast.
                val count = (columns as androidx.compose.foundation.lazy.grid.GridCells.Fixed).count
                // Split the width left after spacing evenly, giving the remainder to the first columns.
                val available = gridWidth - (count - 1) * spacing
                // With a 1001px grid, 3 columns and 8px spacing, 985px remain. That splits as 328
                // each with a remainder of 1, giving widths [329, 328, 328].
                val baseWidth = available / count
                val remainder = available % count
                val widths = ArrayList<Int>(count)
                for (index in 0 until count) {
                    widths.add((if (index < remainder) 1 else 0) + baseWidth)
                }
                val sizes = widths.toIntArray()
                val positions = IntArray(sizes.size)
                // The horizontal arrangement fills positions with each column's start offset
                // within the grid width, laid out left to right.
                with(arrangement) { density.arrange(gridWidth, sizes, layoutDirection, positions) }
                return LazyGridSlots(sizes, positions)
            }
            5 -> {
                // The arguments are two anchor positions. Each must be an exact key of the anchor
                // map, or getValue throws NoSuchElementException.
                val from = (arg1 as Number).toFloat()
                val to = (arg2 as Number).toFloat()
                val anchors = first as Map<Any?, Any?>
                val fromState = anchors.getValue(from)
                val toState = anchors.getValue(to)
                // The captured function picks a ThresholdConfig for the pair of states, and that
                // config turns the two positions into a threshold using the captured density.
                val threshold = (second as (Any?, Any?) -> Any?)(fromState, toState)
                val density = third as androidx.compose.ui.unit.Density
                return with(threshold as ThresholdConfig) { density.computeThreshold(from, to) }
            }
            else -> {
                // Any kind without a branch here is treated as a composable call, with the second
                // argument as the changed mask.
                invoke(arg1 as Composer, (arg2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Composes the body for the current kind. Each branch first checks whether it may skip: kinds
     * 0 to 7 test the lowest two bits of the changed mask, and the remaining kinds test it with
     * the mask 11.
     */
    fun invoke(composer: Composer, changed: Int) {
        val topStart = Alignment.TopStart
        val columnScope = ColumnScopeInstance
        val start = Alignment.Start
        val zero = 0
        val modifierCompanion = Modifier
        var textContent: ComposableLambdaImpl? = null
        when (kind) {
            0 -> {
                // When the masked bits equal 2 and the composer may skip, the whole group is
                // skipped and its earlier output is kept; any other mask composes the body.
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val state = first as androidx.compose.foundation.contextmenu.ContextMenuColors
                // The colors go both to the column and into the item content built by u.m_2,
                // together with the callback held in third.
                androidx.compose.foundation.contextmenu.ContextMenuColumn(state, second as Modifier, androidx.compose.runtime.internal.rememberComposableLambda(1156688164, u.m_2(2, third as (Any?) -> Unit, state), composer), composer,
                    384, 0)
                return
            }
            2 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val title = first as ((Composer, Int) -> Unit)?
                val text = second as ((Composer, Int) -> Unit)?
                val content = third as (Composer, Int) -> Unit
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, start, composer, 0)
                val composerImpl = composer as Composer
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                // materialize resolves composed modifiers against this composer before the result
                // is set on the node.
                val materialized = composer.materialize( modifierCompanion)
                val createNode = ComposeUiNode.Constructor
                // The node is expected under an applier of type Applier, and androidx.compose.runtime.invalidApplier() is called
                // when the applier is anything else.
                if (composerImpl.applier !is Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                }
                // From here on, a node is opened, then either created or reused, and then given
                // its measure policy, composition locals, key hash and modifier. Every child
                // composed after that lands inside the node until endNode.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    // createNode runs only while inserting, that is, on the node's first
                    // composition; later passes move onto the existing node with useNode.
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // value, so an unchanged node is not rewritten.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    ui.setCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
                }
                ui.set(composer, materialized, ComposeUiNode.SetModifier)
                val titleContent: ComposableLambdaImpl?
                if (title == null) {
                    // A missing title still opens and closes a group, with its own key. Switching
                    // between having a title and having none therefore replaces the group instead
                    // of reusing its slots.
                    composerImpl.startReplaceGroup(-373537744)
                    composerImpl.endReplaceGroup()
                    titleContent = null
                } else {
                    composerImpl.startReplaceGroup(-373537743)
                    // The title is wrapped in a remembered composable lambda under a fixed key, so
                    // the same instance is reused across recompositions.
                    titleContent = androidx.compose.runtime.internal.rememberComposableLambda(620104160, o0.a(title, 1), composer)
                    composerImpl.endReplaceGroup()
                }
                // Both text branches share the single endReplaceGroup after the if, and
                // textContent stays null when there is no text.
                if (text == null) {
                    composerImpl.startReplaceGroup(-373164163)
                } else {
                    composerImpl.startReplaceGroup(-373164162)
                    textContent = androidx.compose.runtime.internal.rememberComposableLambda(1965858367, o0.a(text, 3), composer)
                }
                composerImpl.endReplaceGroup()
                // The title and text go into the baseline layout inside this column, and the
                // remaining content is composed after them as the column's next child.
                columnScope.AlertDialogBaselineLayout(titleContent, textContent, composer, 6)
                content(composer, zero)
                composerImpl.endNode()
                return
            }
            3 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The color is read from the State during composition, so a change to it
                // recomposes this provider. The content gets the padding and inner content from
                // the other two slots.
                androidx.compose.runtime.CompositionLocalProvider(LocalContentColor provides ((first as State).value as Color),
                    androidx.compose.runtime.internal.rememberComposableLambda(-1699085201, x0_2(second as PaddingValues, third as (Any?, Any?, Any?) -> Unit, 1), composer), composer, 56)
                return
            }
            4 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The vertical padding sits outside the scroll, so it does not scroll with the
                // items. IntrinsicSize.Max makes the column as wide as its widest child's
                // intrinsic width.
                val modifier = (second as Modifier).padding(vertical = DropdownMenuVerticalPadding).width(IntrinsicSize.Max).verticalScroll(first as ScrollState)
                val content = third as (Any?, Any?, Any?) -> Unit
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, start, composer, 0)
                val composerImpl = composer as Composer
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize( modifier)
                val createNode = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    ui.setCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
                }
                ui.set(composer, materialized, ComposeUiNode.SetModifier)
                // The content receives the column scope, so it can use column-only modifiers.
                content(columnScope, composer, 6)
                composerImpl.endNode()
                return
            }
            6 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The box is tagged with the layout id "border" so an enclosing layout can pick it
                // out among its measurables.
                val modifier = modifierCompanion.layoutId("border")
                // The first slot holds a Size. Its packed value, together with the padding, is
                // handed to the draw lambda built by w.q_2.
                val color = ((first as MutableState).value as androidx.compose.ui.geometry.Size).packedValue
                val padding = second as PaddingValues
                val bordered = modifier.drawWithContent(w.q_2(3, color, padding))
                val content = third as ((Composer, Int) -> Unit)?
                val measurePolicy = maybeCachedBoxMeasurePolicy(topStart, true)
                val composerImpl = composer as Composer
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize( bordered)
                val createNode = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    ui.setCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
                }
                ui.set(composer, materialized, ComposeUiNode.SetModifier)
                // Null content still opens a group, with a different key, so the two cases never
                // share slots.
                if (content == null) {
                    composerImpl.startReplaceGroup(719996434)
                } else {
                    composerImpl.startReplaceGroup(-392416305)
                    content(composer, zero)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                return
            }
            7 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The common composition locals for the given view and URI handler are provided
                // around the content held in third.
                ProvideCommonCompositionLocals(first as AndroidComposeView, second as androidx.compose.ui.platform.UriHandler, third as (Composer, Int) -> Unit, composer, 0)
                return
            }
            10 -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                mn.b_2.g(first as String, second as (Composer, Int) -> Unit, third as () -> Unit, composer, 0, 0)
                return
            }
            11 -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The click callback built by w.r_2 receives the action, the download item and the
                // state, and tl.a.a is passed as the button's content.
                androidx.compose.material.Button(w.r_2(third as (Any?) -> Unit, 15, first as DownloadItem, second as MutableState), null, false, null, null, null, null,
                    null, null, tl.a.a, composer, 805306368, 510)
                return
            }
            12 -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val textState = first as MutableState
                // The field shows the String held in the first state. g.c_2 builds the change
                // callback from the list in second and both states.
                val value = textState.value as String
                val modifier = modifierCompanion.background(
                    en.a.t).fillMaxWidth()
                val keyboardOptions = j1_2.a(1)
                val textStyle = TextStyle(0L, 0L, null, 0L, 6, 0, 0L, 16744447)
                TextField(value, g.c_2(second as List<*>, 29, textState, third as MutableState), modifier, false, false, textStyle, null, wl.g_2.b,
                    wl.g_2.c, null, false, null, keyboardOptions, null, false, 1, 0, null, null, null, composer, 113246208,
                    196608, 1011288)
                return
            }
            13 -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The content is visible only while the field's text is non-empty, and it fades in
                // and out as that changes.
                AnimatedVisibility((first as androidx.compose.ui.text.input.TextFieldValue).annotatedString.text.length > 0, null, androidx.compose.animation.fadeIn(),
                    androidx.compose.animation.fadeOut(), null,
                    androidx.compose.runtime.internal.rememberComposableLambda(-1318720186, u.m_2(8, second as String, third as MutableState), composer), composer, 200064, 18)
                return
            }
            else -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // An outer box fills the screen. It holds a column with a spacer, a header, a
                // divider, the switch row and a centred text button, and may hold a loader drawn
                // over that column.
                val fillMaxSize = Modifier.fillMaxSize()
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(865422677)
                val localConfiguration = androidx.compose.ui.platform.LocalConfiguration
                // screenWidthDp is read from the current Configuration, so a change in screen
                // width recomposes this padding.
                val screenWidthDp = (composerImpl.consume(localConfiguration) as Configuration).screenWidthDp
                // Side padding of 32% of the width only for widths from 905dp up to 1439dp.
                val sidePadding = if (screenWidthDp in 0 until 905 || screenWidthDp !in 905 until 1440) 0f
                else ((composerImpl.consume(localConfiguration) as Configuration).screenWidthDp * 32 / 100).toFloat()
                composerImpl.endReplaceGroup()
                val modifier = fillMaxSize.padding(horizontal =
                    sidePadding.dp).statusBarsPadding()
                val onBack = first as () -> Unit
                val uiState = second as State<*>
                // onEvent is a function reference, and its equality drives the two remember checks
                // below.
                val onEvent = third as KFunction<*>
                val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val boxHash = composerImpl.compoundKeyHash
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                val boxModifier = composer.materialize( modifier)
                val createNode = ComposeUiNode.Constructor
                // The applier check is done once and reused for every nested node that follows.
                val hasValidApplier = composerImpl.applier is Applier
                if (!hasValidApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ui.set(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                ui.set(composer, boxLocalMap, setLocalMap)
                val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                    ui.setCompositeKeyHash(boxHash, composerImpl, boxHash, setCompoundHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ui.set(composer, boxModifier, setModifier)
                val vertical = Arrangement.Top
                // The column is the box's first child, and everything up to its matching endNode
                // lands inside it.
                val columnPolicy = columnMeasurePolicy(vertical, start, composer, 0)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocalMap = composerImpl.currentCompositionLocalMap
                val columnModifier = composer.materialize( modifierCompanion)
                if (!hasValidApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, columnPolicy, setMeasurePolicy)
                ui.set(composer, columnLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    ui.setCompositeKeyHash(columnHash, composerImpl, columnHash, setCompoundHash)
                }
                ui.set(composer, columnModifier, setModifier)
                val fillWidth = modifierCompanion.fillMaxWidth()
                val spacing = 16f
                androidx.compose.foundation.layout.Spacer(fillWidth.height(spacing.dp),
                    composer)
                sg.d_2.n0((uiState.value as i8.f_2).f.displayName, onBack, null, composer, 0, 4)
                // A divider with default values separates the header from the settings row.
                androidx.compose.material.Divider(null, 0L, 0f, 0f, composer, 0, 15)
                // The row is padded 16dp horizontally and 8dp vertically, reusing the 16 from the
                // top spacer.
                val rowModifier = modifierCompanion.padding(horizontal = spacing.dp, vertical = 8.dp)
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val rowMaterialized = composer.materialize( rowModifier)
                if (!hasValidApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, rowPolicy, setMeasurePolicy)
                ui.set(composer, rowLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    ui.setCompositeKeyHash(rowHash, composerImpl, rowHash, setCompoundHash)
                }
                ui.set(composer, rowMaterialized, setModifier)
                val rowScope = RowScopeInstance
                // weight(1f) lets the label take the width the switch leaves, which pushes the
                // switch to the row's end.
                val labelModifier = with(rowScope) { modifierCompanion.weight(1f) }
                Text(androidx.compose.ui.res.stringResource(R.string.downloadOnlyOnWifi, composer, 0), labelModifier, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
                val switchModifier = with(rowScope) { modifierCompanion.align(Alignment.CenterVertically) }
                // The switch shows field h of the state, and its colors are built from the app
                // palette's accent, on-accent and alternative background.
                val checked = (uiState.value as i8.f_2).h
                val thumbColor = getAppColors().colorOnAccent
                val borderColor = getAppColors().accent
                val iconColor = getAppColors().alternativeBackground
                val switchColors = g0_2.b0(thumbColor, getAppColors().accent, borderColor, iconColor, composer, 996)
                composerImpl.startReplaceGroup(2109631822)
                val eventChanged = composerImpl.changed(onEvent)
                // The change callback is rebuilt only when onEvent changes or on first
                // composition, when the slot still holds Composer.Empty. Otherwise the Switch gets
                // the same lambda on each recomposition.
                var onCheckedChange = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (eventChanged || onCheckedChange == empty) {
                    onCheckedChange = tk.c0_2(onEvent, 18)
                    composerImpl.updateRememberedValue(onCheckedChange)
                }
                val onCheckedChangeCallback = onCheckedChange as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                Switch(checked, onCheckedChangeCallback, switchModifier, false, null, switchColors, composer, 0, 24)
                // This endNode closes the row.
                composerImpl.endNode()
                androidx.compose.foundation.layout.Spacer(modifierCompanion.height(
                    20f.dp).fillMaxWidth(), composer)
                val contentModifier = modifierCompanion.fillMaxWidth()
                val contentPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val contentHash = composerImpl.compoundKeyHash
                val contentLocalMap = composerImpl.currentCompositionLocalMap
                val contentMaterialized = composer.materialize( contentModifier)
                if (!hasValidApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, contentPolicy, setMeasurePolicy)
                ui.set(composer, contentLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != contentHash) {
                    ui.setCompositeKeyHash(contentHash, composerImpl, contentHash, setCompoundHash)
                }
                ui.set(composer, contentMaterialized, setModifier)
                // The button column is centred within the full-width box.
                val alignedModifier = with(androidx.compose.foundation.layout.BoxScopeInstance) { modifierCompanion.align(Alignment.Center) }
                val buttonColumnPolicy = columnMeasurePolicy(vertical, start, composer, 0)
                val buttonColumnHash = composerImpl.compoundKeyHash
                val buttonColumnLocalMap = composerImpl.currentCompositionLocalMap
                val buttonColumnModifier = composer.materialize( alignedModifier)
                if (!hasValidApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, buttonColumnPolicy, setMeasurePolicy)
                ui.set(composer, buttonColumnLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != buttonColumnHash) {
                    ui.setCompositeKeyHash(buttonColumnHash, composerImpl, buttonColumnHash, setCompoundHash)
                }
                ui.set(composer, buttonColumnModifier, setModifier)
                composerImpl.startReplaceGroup(1246730541)
                val eventChangedForClick = composerImpl.changed(onEvent)
                // The click callback follows the same remember rule as the switch and is rebuilt
                // only when onEvent changes.
                var onClick = composerImpl.rememberedValue()
                if (eventChangedForClick || onClick == empty) {
                    onClick = tl.h_2(onEvent, 6)
                    composerImpl.updateRememberedValue(onClick)
                }
                val onClickCallback = onClick as () -> Unit
                composerImpl.endReplaceGroup()
                androidx.compose.material.TextButton(onClickCallback, null, null, nm.b_2.a, composer, 805306368, 510)
                // These three endNode calls close, in order, the button column, its box and the
                // main column, leaving only the outer box open.
                composerImpl.endNode()
                composerImpl.endNode()
                composerImpl.endNode()
                composerImpl.startReplaceGroup(2121965553)
                // The loader is emitted only when flag a of the state is set, inside
                // its own group so that its presence does not shift the slots around it.
                if ((uiState.value as i8.f_2).a) {
                    // The loader is the box's second child, so it is drawn over the column.
                    ui.invokeComposable(composer, 0) { app.ui.compose.FullScreenLoader() }
                }
                composerImpl.endReplaceGroup()
                // Closes the outer box opened first.
                composerImpl.endNode()
                return
            }
        }
    }
}
