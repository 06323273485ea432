/*
 * Renders one of a fixed set of small Compose UI pieces, picked by the screenIndex each instance
 * is built with, whenever the instance is invoked as a composable lambda with a Composer and a
 * change mask. The suppression lets the code call composer and node members that are otherwise not
 * visible outside the Compose runtime. Indices 2, 9 and 15 emit a Row, Column and Box node by
 * hand, each running the same sequence around its children: create or reuse the node, set its
 * properties, then end the node. Index 5 shares state across calls through the cached edit vector,
 * and the companion holds reusable instances for most indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.passwordreset.ui

import androidx.compose.ui.materialize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.filled._edit
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.material.placeholder

import app.ui.compose2.j_2
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import app.more.DefaultValueProvider
import app.navigation.setup.NavSetupLambda
import app.lambdas.g8_2

import player.PlayerControls
import player.PlayerLambdas
import app.player.PlayerViewState
import app.ui.compose.ProfileUtils
import app.resetpassword.ResetPasswordState
import tv.app1001.android.R
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.Composer

/**
 * Lambda<Unit>(2) reports arity two, matching the (Composer, Int) parameter pair; because the
 * index is fixed at construction, one instance always renders the same branch and can be shared
 * freely.
 */
class ScreenComposable(@JvmField val screenIndex: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The changed mask is tested only to decide whether to skip; the index alone decides what gets
     * emitted.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Read on every call but passed on only by the icon branches 4 and 5, together with a 28
        // dp size.
        val iconDecoration = j_2.Z
        val baseModifier = androidx.compose.ui.Modifier
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            if (composerImpl.skipping) {
                // skipToGroupEnd keeps what the previous composition emitted for this group, and
                // the return stops any branch below from emitting into a group that has already
                // been skipped.
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Indices 0, 6, 7 and 23 emit nothing; any index without a branch, such as 29 or a
        // negative one, falls through to the 40 by 16 dp placeholder box at the end.
        when (screenIndex) {
            0 -> {}
            // Both fields are prefilled with the same eight-character text and the flag is false;
            // no companion instance uses index 1, so this branch runs only for an instance
            // constructed as ScreenComposable(1).
            1 -> ProfileUtils.PasswordChangeContent(
                ResetPasswordState(
                    TextFieldValue("12345678"),
                    TextFieldValue("12345678"),
                    2023
                ),
                false,
                DefaultValueProvider.stateFactory19,
                NavSetupLambda.resultDismissed,
                NavSetupLambda.resultCancelled,
                composer,
                28088)
            2 -> {
                // Index 2 is a Row whose children are packed at the start and centred vertically.
                val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                val measurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                val composerImpl = composer as androidx.compose.runtime.Composer
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                // materialize resolves any composed modifier elements against this composer, so
                // the node receives a plain modifier chain.
                val materialized = composer.materialize(baseModifier)
                val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                // Layout nodes need the UI applier
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw null
                }
                // On first composition inserting is true and a new node is built from the
                // ComposeUiNode constructor; on recomposition the node already at this position is
                // reused. Every path that gets here must reach endNode below.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // Each value is paired with the ComposeUiNode setter that writes it to the node:
                // the measure policy first, then the resolved composition locals.
                ui.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // The key hash is written when the node is new or when the remembered value
                // differs from it; on a recomposition with an unchanged hash, say 42 stored and 42
                // current, the write is skipped.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ui.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // The modifier is set last, after the policy, locals and key hash.
                ui.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                // Anything emitted between the node start and endNode becomes a child of this Row:
                // first the profile icon with an empty description, then the login text.
                Icon(painterResource(R.drawable.profile, composer, 0), "", null, 0L, composer, 56, 12)
                Text(stringResource(R.string.login, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070)
                // Closes the Row opened above; without it the following siblings would nest inside
                // the Row.
                composerImpl.endNode()
            }
            // Search icon tinted white at its default size.
            3 -> Icon(painterResource(R.drawable.search, composer, 0), "", null, Color.White, composer, 3128, 4)
            4 -> {
                val icon = qa.a.h()
                val modifier = baseModifier.size(28.dp)
                // The Material 3 Icon applies the white tint, so the vector is drawn white at 28
                // dp.
                androidx.compose.material3.Icon(icon, null, lb.a.l0(modifier, iconDecoration), Color.White, composer, 3504, 0)
            }

            5 -> {
                // Built once, then cached
                var editIcon = _edit
                if (editIcon == null) {
                    // Size and viewport are both 24, so one path unit maps to one dp at the
                    // nominal size; the Icon below scales it to 28 dp.
                    val builder = ImageVector.Builder("Filled.Edit", 24.0F.dp, 24.0F.dp, 24.0F, 24.0F, autoMirror = false)
                    // The black fill is only the vector's own colour; the white tint passed to
                    // Icon replaces it on screen.
                    val fill = SolidColor(Color.Black)
                    // Two closed subpaths, starting at (3, 17.25) and at (20.71, 7.04); relative
                    // segments are offsets from the current point, so from (17.81, 9.94)
                    // lineToRelative(-3.75, -3.75) reaches (14.06, 6.19).
                    val path = PathBuilder()
                    path.moveTo(3.0F, 17.25F)
                    path.verticalLineTo(21.0F)
                    path.horizontalLineToRelative(3.75F)
                    path.lineTo(17.81F, 9.94F)
                    path.lineToRelative(-3.75F, -3.75F)
                    path.lineTo(3.0F, 17.25F)
                    path.close()
                    path.moveTo(20.71F, 7.04F)
                    path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F)
                    path.lineToRelative(-2.34F, -2.34F)
                    path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F)
                    path.lineToRelative(-1.83F, 1.83F)
                    path.lineToRelative(3.75F, 3.75F)
                    path.lineToRelative(1.83F, -1.83F)
                    path.close()
                    builder.addPath(path.nodes, fill = fill, strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f)
                    editIcon = builder.build()
                    _edit = editIcon
                }
                val modifier = baseModifier.size(28.dp)
                androidx.compose.material3.Icon(editIcon, null, lb.a.l0(modifier, iconDecoration), Color.White, composer, 3504, 0)
            }

            6 -> {}
            7 -> {}
            // SrcIn keeps the drawable's alpha and replaces its colour with the app colour, so
            // only the opaque pixels of the settings glyph show the tint.
            8 -> Image(
                painterResource(R.drawable.baseline_settings_24, composer, 0),
                null,
                null,
                null,
                null,
                0.0F,
                ColorFilter.tint(Color(ProfileUtils.getAppColors(composer).g().toULong()), BlendMode.SrcIn),
                composer,
                56,
                60
            )

            9 -> {
                // Index 9 is a Column with children stacked from the top and aligned to the start
                // edge.
                val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.Composer
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(baseModifier)
                val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw null
                }
                // Same create-or-reuse, set-properties sequence as the Row in index 2, but with
                // the column measure policy.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ui.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ui.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                // The two calls differ only in the fifth PlayerViewState argument, true first and
                // then false, and they appear in that order from top to bottom.
                sg.d_2.U(PlayerViewState(null, null, null, null, true, null, null, -2097153, 2047), composer, 8)
                sg.d_2.U(PlayerViewState(null, null, null, null, false, null, null, -2097153, 2047), composer, 8)
                // Closes the Column so that later siblings are not placed inside it.
                composerImpl.endNode()
            }

            // Passes the fixed text values 00:00 and 11:11 alongside a state whose fifth argument
            // is false.
            10 -> sg.d_2.G(PlayerViewState(null, null, null, null, false, null, null, -2097153, 2047), "00:00", "11:11",
                composer, 440)

            11 -> Image(
                painterResource(R.drawable.share_arrow, composer, 0),
                null,
                null,
                null,
                null,
                0.0F,
                null,
                composer,
                56,
                124
            )

            12 -> Image(
                painterResource(R.drawable.icn_backward_10, composer, 0),
                null,
                null,
                null,
                null,
                0.0F,
                null,
                composer,
                56,
                124
            )

            // Unlike 11 and 12, this Image also passes a7.b_2.K in the content scale position.
            13 -> Image(
                painterResource(R.drawable.icn_forward_10, composer, 0),
                null,
                null,
                null,
                a7.b_2.K,
                0.0F,
                null,
                composer,
                24632,
                108
            )

            14 -> sg.d_2.l(baseModifier, PlayerViewState(null, null, null, null, false, null, null, -1, 2047),
                PlayerControls(),
                painterResource(R.drawable.ic_pause, composer, 0),
                null, null, null, null, null, composer, 4166, 496)

            // Index 15 is a Box spanning the full width with children placed at top start; false
            // means the incoming minimum constraints are not passed down to the children.
            15 -> {
                val modifier = baseModifier.fillMaxWidth()
                val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val composerImpl = composer as androidx.compose.runtime.Composer
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw null
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ui.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ui.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                // BoxScopeInstance is passed as the Box receiver scope for the child call, and the
                // state carries two single-item lists holding "a".
                sg.d_2.d0(androidx.compose.foundation.layout.BoxScopeInstance,
                    PlayerViewState(null, listOf("a"), listOf("a"), null, false, null, null, -8737, 2047),
                    null, null, null, composer, 70, 14)
                // Closes the Box opened above, pairing with its startReusableNode.
                composerImpl.endNode()
            }

            16 -> {
                // Indices 14 and 16 each build a new PlayerControls and load the pause painter on
                // every composition that reaches them.
                val state = PlayerViewState(null, null, null, null, false, null, null, -1, 2047)
                val controls = PlayerControls()
                sg.d_2.F(state, painterResource(R.drawable.ic_pause, composer, 0), controls, null, null, null, null, null, null,
                    null, null, composer, 72, 0, 2040)
            }
            17 -> {
                val state = PlayerViewState(null, null, null, null, false, null, null, -1, 2047)
                sg.d_2.h(56, 4, composer, null, PlayerLambdas.switchLambda, state)
            }
            18 -> sg.d_2.D(PlayerViewState(null, null, null, null, true, null, null, -2097153, 2047), composer, 8)
            // Close icon with a localized description, tinted with the app colour at its default
            // size.
            19 -> Icon(painterResource(R.drawable.close, composer, 0), stringResource(R.string.close, composer, 0), null,
                ProfileUtils.getAppColors(composer).g(), composer, 8, 4)

            // Indices 20 and 21 make the same call: a 40 dp close icon with a localized
            // description and 0L passed as the tint.
            20 -> {
                val modifier = baseModifier.size(40.dp)
                Icon(painterResource(R.drawable.close, composer, 0),
                    stringResource(R.string.close, composer, 0),
                    modifier,
                    0L, composer, 392, 8)
            }
            21 -> {
                val modifier = baseModifier.size(40.dp)
                Icon(
                    painterResource(R.drawable.close, composer, 0),
                    stringResource(R.string.close, composer, 0),
                    modifier,
                    0L, composer, 392, 8)
            }

            // A full-size placeholder shown with visible set to true in the app colour;
            // RoundedCornerShape(0) gives square corners.
            22 -> androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier.fillMaxSize().placeholder(
                    visible = true,
                    color = ProfileUtils.getAppColors(composer).d(),
                    shape = RoundedCornerShape(0)
                ),
                composer, 0)

            23 -> {}
            24 -> {
                // The date is read at each composition, so a recomposition on a later day passes
                // the new date.
                val localDate = LocalDate.now()
                sg.d_2.A(localDate, DefaultValueProvider.stateFactory24, DefaultValueProvider.stateFactory25, composer, 440)
            }
            25 -> {
                sg.d_2.g0(null, composer, 0, 1)
            }
            // Calendar and apps icons carry no content description and use the default size.
            26 -> Icon(painterResource(R.drawable.calendar, composer, 0), null, null, 0L, composer, 56, 12)
            27 -> Icon(painterResource(R.drawable.apps, composer, 0), null, null, 0L, composer, 56, 12)
            28 -> g8_2.a_2.a(null, 0, 0L, composer, 48, 5)
            else -> androidx.compose.foundation.layout.Box(
                baseModifier.size(40.dp, 16.dp).placeholder(
                    visible = true,
                    color = ProfileUtils.getAppColors(composer).d(),
                    shape = RoundedCornerShape(0)
                ),
                composer, 0)
        }
    }

    /**
     * Shared instances keyed by index. placeholderRow uses 29, which has no branch, so it renders
     * the 40 by 16 dp placeholder from the else case. Indices 1, 9, 10, 14 to 18, 24 and 25 have
     * no instance here.
     */
    companion object {
        @JvmField val emptyContent = ScreenComposable(0)
        @JvmField val loginProfileScreen = ScreenComposable(2)
        @JvmField val searchIcon = ScreenComposable(3)
        @JvmField val painterIcon = ScreenComposable(4)
        @JvmField val editIcon = ScreenComposable(5)
        @JvmField val emptyContentAlt = ScreenComposable(6)
        @JvmField val emptyContentSecond = ScreenComposable(7)
        @JvmField val settingsIcon = ScreenComposable(8)
        @JvmField val shareIcon = ScreenComposable(11)
        @JvmField val backwardIcon = ScreenComposable(12)
        @JvmField val forwardIcon = ScreenComposable(13)
        @JvmField val closeIcon = ScreenComposable(19)
        @JvmField val closeIconSized = ScreenComposable(20)
        @JvmField val closeIconSizedAlt = ScreenComposable(21)
        @JvmField val placeholderBox = ScreenComposable(22)
        @JvmField val emptyContentThird = ScreenComposable(23)
        @JvmField val calendarIcon = ScreenComposable(26)
        @JvmField val appsIcon = ScreenComposable(27)
        @JvmField val progressIndicator = ScreenComposable(28)
        @JvmField val placeholderRow = ScreenComposable(29)
    }
}
