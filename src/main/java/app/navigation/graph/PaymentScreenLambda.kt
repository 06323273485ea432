/*
 * Renders one of seven Compose layouts from a single two-argument lambda: a safe mode switch, a
 * package list, two OTP entry fields, a video error dialog, a date picker dialog and a payment
 * status screen. The primary constructor stores five untyped captured values plus an Int selector
 * in capturedA. The secondary constructors only reorder typed arguments into those slots, and the
 * date form fixes the selector at 5. On each invoke the selector picks a branch, which casts the
 * captured slots back to the types it expects and then builds its nodes and remembered callbacks
 * directly against the Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.graph

import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.PackageType
import dates.DateSelectedAction
import datedialog.DateDialogSingletons
import g2.f1_2
import app.ui.compose.a1_2
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.jvm.internal.Lambda
import otp.OtpValueChangeAction
import otpfield.OtpFieldStyle
import otpfield.OtpTextFields
import otp.verification.OtpValidationState
import packagelist.PackageListScreen
import app.ui.theme.AppColors
import payment.PackageClickAction
import payment.SelectPackageReference
import paymentstatus.PaymentStatusAction
import paymentstatus.PaymentStatusSingletons
import paymentstatus.PaymentStatusUiState
import plans.PlansUiState
import resetpassword.ResetPasswordOtpState
import tv.app1001.android.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.programlist.epochMillis
import kotlin.reflect.KFunction

/**
 * Composable content lambdas for the safe mode switch, the plan list, the OTP fields,
 * the video error dialog, the date picker dialog and the payment status screen,
 * selected by [capturedA].
 */
class PaymentScreenLambda(
    @JvmField val capturedC: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val capturedE: Any?,
    @JvmField val capturedF: Any?,
    @JvmField val capturedA: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * OTP form, used with selectors 2 and 3. The OTP state goes to capturedB, and the callback,
     * keyboard controller, focus manager and function reference go to C, D, E and F. Those
     * branches hand C, D, E and F to OtpValueChangeAction in that same order, so the argument
     * order here must match it.
     */
    constructor(
        capturedB: Any?,
        capturedC: Function1<*, *>?,
        capturedD: SoftwareKeyboardController?,
        capturedE: FocusManager?,
        capturedF: kotlin.jvm.internal.FunctionReference?,
        capturedA: Int
    ) : this(capturedC, capturedB, capturedD, capturedE, capturedF, capturedA)

    /**
     * Date dialog form, always selector 5. onDateSelected lands in capturedC and onDismiss in
     * capturedF, while the three dates fill B, D and E in argument order. Branch 5 reads them back
     * in that order before converting each one to epoch milliseconds.
     */
    constructor(
        date: LocalDate?,
        date1: LocalDate?,
        date2: LocalDate?,
        onDateSelected: Function1<*, *>?,
        onDismiss: Function0<*>?
    ) : this(onDateSelected, date, date1, date2, onDismiss, 5)

    /**
     * Plan list form, always selector 1. onSelect goes to capturedC and onBack to capturedF. The
     * two MutableState states land in B and D, and branch 1 reads them as PlansUiState and PackageType.
     */
    constructor(
        packageState: MutableState<*>?,
        selectPackage: SelectPackageReference?,
        onBack: Function0<*>?,
        onSelect: Function1<*, *>?,
        packageTypeState: MutableState<*>?
    ) : this(onSelect, packageState, packageTypeState, selectPackage, onBack, 1)

    /**
     * Draws the content for the branch picked by capturedA. Every branch returns early when
     * (changed and 0xb) == 2 and composerImpl.skipping is true, so a skipped call emits nothing and
     * only calls skipToGroupEnd().
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Values used by several branches are read once up front. OtpFieldStyle.Outlined serves
        // only the two OTP branches. The alignments serve the dialog and payment status layouts.
        val outlined = OtpFieldStyle.Outlined
        // rememberedValue() returns this sentinel when nothing is stored yet at the current slot.
        // Each remember check below compares against it by identity so that its callback is built
        // on first composition.
        val emptyValue = Composer.Empty
        val boxAlignment = Alignment.TopStart
        val defaultHorizontal = Alignment.Start
        val centerHorizontal = Alignment.CenterHorizontally
        val modifierCompanion = Modifier
        // Assigned only in the payment status branch, and only when retryTextRes is non-null. If
        // it stays null there, the retry label falls back to an empty string.
        var retryText: String? = null
        // Selectors 0 to 5 each have their own branch. Every other value, including negatives,
        // renders the payment status screen.
        when (capturedA) {
            0 -> {
                // Skips when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // capturedB gates the whole switch. When its Boolean value is false, nothing is
                // composed and no group is opened. A value that is not a Boolean throws
                // ClassCastException here.
                if ((capturedB as State<*>).value as Boolean) {
                    val safeModeState = capturedD as State<*>
                    // All four checks must hold for the switch to appear. Example:
                    // showSafeModeSwitch true, capturedE value 0, activateSafeMode false and a
                    // user whose isEligibleIspPremium is false shows it. The same state with
                    // capturedE at 1 hides it. The Number cast accepts any numeric State, not only
                    // Int.
                    if ((safeModeState.value as SafeModeActivationState).showSafeModeSwitch
                        && ((capturedE as State<*>).value as Number).toInt() == 0
                        && !(safeModeState.value as SafeModeActivationState).activateSafeMode
                        && !SafeModeSection.userInfoOf(capturedF as State<*>).isEligibleIspPremium
                    ) {
                        val composerImpl = composer
                        composerImpl.startReplaceGroup(-705168778)
                        val onSafeModeChange = capturedC as Function1<*, *>
                        val callbackChanged = composerImpl.changed(onSafeModeChange)
                        // The callback built by f1_2 is cached in the slot table. It is rebuilt
                        // only when changed() reports a different onSafeModeChange, so
                        // recompositions with the same callback reuse one instance.
                        var remembered = composerImpl.rememberedValue()
                        if (callbackChanged || remembered === emptyValue) {
                            remembered = f1_2(1, onSafeModeChange)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onSwitchClick = remembered as Function0<*>
                        // Closes the startReplaceGroup(-705168778) call above. Both calls sit inside the same if,
                        // so they stay balanced when the switch is hidden.
                        composerImpl.endReplaceGroup()
                        // The switch receives the cached zero-argument callback, not
                        // onSafeModeChange itself.
                        SafeModeSection.SafeModeSwitch(onSwitchClick, composerImpl, 0)
                    }
                }
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val packageState = capturedB as State<*>
                // title and plansState come from the same State value. PackageList receives both
                // the title on its own and the full PlansUiState.
                val title = (packageState.value as PlansUiState).title
                val plansState = packageState.value as PlansUiState
                // capturedD holds the MutableState passed as packageTypeState to the plan list
                // constructor. Its value must be a PackageType, or the cast throws.
                val packageType = (capturedD as State<*>).value as PackageType
                val composerImpl = composer
                composerImpl.startReplaceGroup(97254510)
                val stateChanged = composerImpl.changed(packageState)
                val selectPackage = capturedE as KFunction<*>
                // The click action depends on both packageState and selectPackage. Each changed() call
                // runs on every pass, with no short-circuit, so a change in either input rebuilds
                // PackageClickAction.
                val anyChanged = stateChanged or composerImpl.changed(selectPackage)
                var remembered = composerImpl.rememberedValue()
                if (anyChanged || remembered === emptyValue) {
                    // PackageClickAction receives the State object packageState rather than its
                    // current value, together with the selectPackage reference.
                    remembered = PackageClickAction(selectPackage, packageState, 0)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onPackageClick = remembered as Function0<*>
                composerImpl.endReplaceGroup()
                // onPackageClick is the cached PackageClickAction, while onBack and onSelect are
                // passed straight from the captured slots with no remembering.
                val onBack = capturedF as Function0<*>
                val onSelect = capturedC as Function1<*, *>
                PackageListScreen.PackageList(
                    title, null, plansState, false, onPackageClick, onBack, onSelect, packageType, composerImpl,
                    PackageType.`$stable` shl 21 or 0x200, 10
                )
                return
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // capturedB must be an OtpValidationState. Its code and isError are read on every
                // recomposition and drive the field's text and error look.
                val otpState = capturedB as OtpValidationState
                val code = otpState.code
                // The keyboard shows a number layout with a Go action key.
                val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Go)
                val isError = otpState.isError
                val baseColor = Color.White
                val accentColor = AppColors.accent
                // The colours combine white, AppColors.accent (passed twice), a container colour
                // built from the theme value a1_2.e1(composer).e(), another theme value from .c(),
                // and Color.Transparent.
                val colors = TextFieldDefaults.textFieldColors(
                    baseColor, accentColor, AppColors.containerColor(a1_2.e1(composer).e()), 0L,
                    a1_2.e1(composer).c(), accentColor, Color.Transparent, composer, 2096920
                )
                // The field fills the width and stays between 40dp and 56dp tall. The test tag
                // tells it apart from the reset password field in branch 3.
                val modifier = modifierCompanion.fillMaxWidth().heightIn(
                        40f.dp, 56f.dp
                    ).testTag("otp_validation_tf")
                val shape = RoundedCornerShape(16.dp)
                // OtpValueChangeAction bundles the captured callback, keyboard controller, focus
                // manager and function reference with a final 0. Branch 3 passes 1 there and
                // otherwise repeats every literal argument of this call.
                OtpTextFields.OtpTextField(
                    code, modifier, 6, outlined, 45, 0.0f,
                    OtpValueChangeAction(
                        capturedC as Function1<*, *>, capturedD as SoftwareKeyboardController, capturedE as FocusManager,
                        capturedF as KFunction<*>, 0
                    ), false, null, isError, null, keyboardOptions,
                    null, null, shape, colors, 0.0f, 0.0f, composer, 28032, 48, 210336
                )
                return
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Same layout as branch 2, but this branch reads a ResetPasswordOtpState. Only the
                // state type, the test tag and the last OtpValueChangeAction argument differ, so
                // any change to the field's look must be made in both branches.
                val otpState = capturedB as ResetPasswordOtpState
                val code = otpState.code
                val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Go)
                val isError = otpState.isError
                val baseColor = Color.White
                val accentColor = AppColors.accent
                val colors = TextFieldDefaults.textFieldColors(
                    baseColor, accentColor, AppColors.containerColor(a1_2.e1(composer).e()), 0L,
                    a1_2.e1(composer).c(), accentColor, Color.Transparent, composer, 2096920
                )
                val modifier = modifierCompanion.fillMaxWidth().heightIn(
                        40f.dp, 56f.dp
                    ).testTag("otp_reset_password_tf")
                val shape = RoundedCornerShape(16.dp)
                OtpTextFields.OtpTextField(
                    code, modifier, 6, outlined, 45, 0.0f,
                    OtpValueChangeAction(
                        capturedC as Function1<*, *>, capturedD as SoftwareKeyboardController, capturedE as FocusManager,
                        capturedF as KFunction<*>, 1
                    ), false, null, isError, null, keyboardOptions,
                    null, null, shape, colors, 0.0f, 0.0f, composer, 28032, 48, 210336
                )
                return
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The dialog body is inset 20dp on every side. spacedBy puts 18dp between the
                // title and the button row.
                val modifier = modifierCompanion.fillMaxWidth().padding(20.dp)
                val arrangement = Arrangement.spacedBy(18.dp)
                // capturedC holds the title's string resource id as a MutableIntState. Reading
                // intValue during composition means a new id switches the title text on the next
                // recomposition.
                val errorTitleState = capturedC as MutableIntState
                val onRetry = capturedB as Function0<*>
                val onClose = capturedD as Function0<*>
                // Each button's visibility follows its own MutableState. A value that is not a
                // Boolean throws when it is read below.
                val showRetry: State<*> = capturedE as MutableState<*>
                val showClose: State<*> = capturedF as MutableState<*>
                // Column node
                val columnPolicy = columnMeasurePolicy(arrangement, centerHorizontal, composer, 54)
                val composerImpl = composer
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val constructor = ComposeUiNode.Constructor
                // Checked once per branch and reused for every nested node in it. Each node start
                // throws NullPointerException before startReusableNode() when the check fails, so no node is
                // opened half-way.
                val validApplier = composerImpl.applier is Applier<*>
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // When inserting a new node is made with constructor; otherwise useNode() is called
                // instead. Every node start in this file repeats the same sequence: startReusableNode, then this
                // choice, then measure policy, local map, key hash, and modifier.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ui.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                ui.set(composer, localMap, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                val nodeComposer = composer
                // The key hash is written only when inserting or the stored value differs from
                // keyHash. An unchanged hash is never rewritten.
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                    ui.setCompositeKeyHash(keyHash, nodeComposer, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ui.set(composer, materialized, setModifier)
                val columnScope = ColumnScopeInstance
                val title = stringResource((errorTitleState as MutableIntState).intValue, composer, 0)
                val fontSize = 18.sp
                val textColor = a1_2.e1(composer).f()
                // The title is centred twice: by the column alignment modifier and by
                // TextAlign.Center. It also has 8dp end padding, an 18sp size and a colour taken
                // from a1_2.e1(composer).f().
                Text(
                    title,
                    with(columnScope) {
                        modifierCompanion.padding(end = 8.dp).align(
                        centerHorizontal
                    ) }, textColor, fontSize,
                    null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 3072,
                    0, 130544
                )
                // Row node
                val rowModifier = modifierCompanion.fillMaxWidth()
                // SpaceEvenly spreads whichever buttons are shown across the full width. One
                // visible button sits centred, and two sit at equal gaps.
                val rowPolicy = rowMeasurePolicy(Arrangement.SpaceEvenly, Alignment.Top, composer, 6)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, rowPolicy, setMeasurePolicy)
                ui.set(composer, rowLocalMap, setLocalMap)
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != rowKeyHash) {
                    ui.setCompositeKeyHash(rowKeyHash, nodeComposer, rowKeyHash, setKeyHash)
                }
                ui.set(composer, rowMaterialized, setModifier)
                // The startReplaceGroup/endReplaceGroup pair wraps the whole retry if-block. The group is therefore
                // emitted whether or not the button shows. The inner pair (-164509326) only wraps
                // the remembered click lookup.
                composerImpl.startReplaceGroup(-164517112)
                if (showRetry.value as Boolean) {
                    val retryLabel = stringResource(R.string.retry, composer, 0)
                    composerImpl.startReplaceGroup(-164509326)
                    val retryChanged = composerImpl.changed(onRetry)
                    val remembered = composerImpl.rememberedValue()
                    // When onRetry changed or nothing is stored, the click callback comes from
                    // l3.g_2.u. Otherwise the stored value is reused as is.
                    val onRetryClick = (if (retryChanged || remembered === emptyValue) l3.g_2.u(onRetry, 22, composerImpl) else remembered) as Function0<*>
                    composerImpl.endReplaceGroup()
                    // The retry button is tagged video_error_dialog_retry and uses the localized
                    // retry label. The close button below uses the same call with its own tag,
                    // label and callback.
                    kotlin.jvm.internal.k_2.Y(
                        null, false, false, false, false, 0L, 0L, 0L, 0L,
                        "video_error_dialog_retry", retryLabel, onRetryClick, composer, 805306368, 0, 511
                    )
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-164504760)
                // Close has its own outer group, so showing or hiding retry does not move the
                // group that holds close.
                if (showClose.value as Boolean) {
                    val closeLabel = stringResource(R.string.close, composer, 0)
                    composerImpl.startReplaceGroup(-164496974)
                    val closeChanged = composerImpl.changed(onClose)
                    val remembered = composerImpl.rememberedValue()
                    val onCloseClick = (if (closeChanged || remembered === emptyValue) l3.g_2.u(onClose, 23, composerImpl) else remembered) as Function0<*>
                    composerImpl.endReplaceGroup()
                    kotlin.jvm.internal.k_2.Y(
                        null, false, false, false, false, 0L, 0L, 0L, 0L,
                        "video_error_dialog_close", closeLabel, onCloseClick, composer, 805306368, 0, 511
                    )
                }
                composerImpl.endReplaceGroup()
                // Two endNode() calls match the two startReusableNode() node starts: first the row, then the
                // column. They must stay in reverse order of opening.
                composerImpl.endNode()
                composerImpl.endNode()
                return
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The dialog fills the screen on the theme colour a1_2.e1(composer).e(), the same
                // value the OTP branches feed into their container colour.
                val modifier = Modifier.fillMaxSize().background(
                    a1_2.e1(composer).e()
                )
                // These are non-null casts. A null captured date throws before any node is opened.
                val date = capturedB as LocalDate
                val date1 = capturedD as LocalDate
                val date2 = capturedE as LocalDate
                val onDateSelected = capturedC as Function1<*, *>
                val onDismiss = capturedF as Function0<*>
                // Column node
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, defaultHorizontal, composer, 0)
                val composerImpl = composer
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val constructor = ComposeUiNode.Constructor
                val validApplier = composerImpl.applier is Applier<*>
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ui.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                ui.set(composer, localMap, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                val nodeComposer = composer
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                    ui.setCompositeKeyHash(keyHash, nodeComposer, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ui.set(composer, materialized, setModifier)
                // Box node holding the icon button
                val boxModifier = modifierCompanion.fillMaxWidth().padding(30.dp)
                val boxPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(boxModifier)
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, boxPolicy, setMeasurePolicy)
                ui.set(composer, boxLocalMap, setLocalMap)
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != boxKeyHash) {
                    ui.setCompositeKeyHash(boxKeyHash, nodeComposer, boxKeyHash, setKeyHash)
                }
                ui.set(composer, boxMaterialized, setModifier)
                // Tapping the icon calls onDismiss directly, without a remembered wrapper.
                IconButton(
                    onDismiss, with(BoxScopeInstance) { modifierCompanion.align(Alignment.CenterEnd) }, false, null,
                    DateDialogSingletons.closeIcon, composer, 24576, 12
                )
                // Closes the box before the spacers and the picker, which are children of the
                // outer column.
                composerImpl.endNode()
                // The same 16dp size is used for the spacers above and below the picker.
                val spacing = 16f
                Spacer(
                    modifierCompanion.size(spacing.dp), composer
                )
                // Each date is taken at its first moment (midnight) and turned into epoch
                // milliseconds by epochMillis. date, date1 and date2 keep that order when passed
                // to a1_2.D0.
                val time: LocalDateTime = date.atStartOfDay()
                val millis = epochMillis(time)
                val time1: LocalDateTime = date1.atStartOfDay()
                val millis1 = epochMillis(time1)
                val time2: LocalDateTime = date2.atStartOfDay()
                val millis2 = epochMillis(time2)
                composerImpl.startReplaceGroup(1343503694)
                // A new DateSelectedAction is built when either onDateSelected or onDismiss
                // changes. Both changed() calls always run, so the composer records both inputs on
                // every pass.
                val anyChanged = composerImpl.changed(onDateSelected) or composerImpl.changed(onDismiss)
                var remembered = composerImpl.rememberedValue()
                if (anyChanged || remembered === emptyValue) {
                    remembered = DateSelectedAction(onDateSelected, onDismiss, 3)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onSelect = remembered as Function1<*, *>
                composerImpl.endReplaceGroup()
                // The picker receives the three millisecond values and the remembered selection
                // callback, not onDateSelected itself.
                a1_2.D0(millis, millis1, millis2, onSelect, composer, 0)
                Spacer(
                    modifierCompanion.size(spacing.dp), composer
                )
                // Closes the outer column. The box was closed earlier, so both node starts in this
                // branch are matched.
                composerImpl.endNode()
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The background comes from the theme value a1_2.e1(composer).d(). SpaceBetween
                // pins the header box to the top and the buttons column to the bottom, with the
                // status column between them.
                val modifier = Modifier.fillMaxSize().background(
                    a1_2.e1(composer).d()
                )
                val centerArrangement = Arrangement.SpaceBetween
                // state may be null. Every later read guards against null: a null state gets the
                // error banner, the header row, empty texts, the success icon and no buttons.
                val state = capturedC as PaymentStatusUiState?
                val onDismiss = capturedB as Function0<*>
                // capturedD is not read here. It is passed unchanged to a1_2.e together with the
                // header callback.
                val headerStyle = capturedD as LayoutDirection
                val onStartWatching = capturedE as Function0<*>
                val onRetryPayment = capturedF as Function0<*>
                // Outer column node
                val columnPolicy = columnMeasurePolicy(centerArrangement, centerHorizontal, composer, 54)
                val composerImpl = composer
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val constructor = ComposeUiNode.Constructor
                val validApplier = composerImpl.applier is Applier<*>
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ui.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                ui.set(composer, localMap, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                val nodeComposer = composer
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                    ui.setCompositeKeyHash(keyHash, nodeComposer, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ui.set(composer, materialized, setModifier)
                // Header box node
                val boxPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                // The header box has only the plain Modifier, so it wraps its children. The
                // full-width banner therefore sets its width.
                val boxMaterialized = composer.materialize(modifierCompanion)
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, boxPolicy, setMeasurePolicy)
                ui.set(composer, boxLocalMap, setLocalMap)
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != boxKeyHash) {
                    ui.setCompositeKeyHash(boxKeyHash, nodeComposer, boxKeyHash, setKeyHash)
                }
                ui.set(composer, boxMaterialized, setModifier)
                // Success uses subscribe_banner, while failure or a null state uses
                // error_subscribe_banner. fillMaxHeight(0.24f) gives the banner 24 percent of the
                // maximum height offered to the header box.
                Image(
                    painterResource(
                        if (state != null && state.isSuccess) R.drawable.subscribe_banner else R.drawable.error_subscribe_banner,
                        composer, 0
                    ), "header",
                    modifierCompanion.fillMaxWidth().fillMaxHeight(
                        0.24f
                    ), null, a7.b_2.M, 0.0f, null, composer, 25016, 104
                )
                composerImpl.startReplaceGroup(-235506355)
                // Only non-success screens, a null state included, get the header row from a1_2.e.
                // The box stacks it over the banner at TopStart, 40dp down from the top.
                if (!(state != null && state.isSuccess)) {
                    composerImpl.startReplaceGroup(-235503030)
                    val anyChanged = composerImpl.changed(state) or composerImpl.changed(onDismiss)
                    var remembered = composerImpl.rememberedValue()
                    if (anyChanged || remembered === emptyValue) {
                        // The header callback wraps the state and onDismiss. It is rebuilt when
                        // either one changes.
                        remembered = PaymentStatusAction(state, onDismiss, 0)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onHeaderAction = remembered as Function0<*>
                    composerImpl.endReplaceGroup()
                    a1_2.e(
                        onHeaderAction, headerStyle,
                        modifierCompanion.fillMaxWidth()
                            .padding(top = 40.dp)
                            .background(Color.Transparent), composer, 384, 0
                    )
                }
                composerImpl.endReplaceGroup()
                // Closes the header box, whose only children are the banner and the optional
                // header row.
                composerImpl.endNode()
                // Status text column node
                val contentModifier = modifierCompanion.fillMaxWidth().wrapContentHeight(
                )
                val padding = 16f
                // Worked numbers: on success the status column has 16dp on every side. On failure
                // the extra 24dp of top padding makes its top inset 40dp.
                val statusModifier = contentModifier.padding(padding.dp).padding(
                    top = (if (state != null && state.isSuccess) 0f else 24f).dp
                )
                val statusPolicy = columnMeasurePolicy(Arrangement.Center, centerHorizontal, composer, 54)
                val statusKeyHash = composerImpl.compoundKeyHash
                val statusLocalMap = composerImpl.currentCompositionLocalMap
                val statusMaterialized = composer.materialize(statusModifier)
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, statusPolicy, setMeasurePolicy)
                ui.set(composer, statusLocalMap, setLocalMap)
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != statusKeyHash) {
                    ui.setCompositeKeyHash(statusKeyHash, nodeComposer, statusKeyHash, setKeyHash)
                }
                ui.set(composer, statusMaterialized, setModifier)
                // A null state or null titleRes skips the string lookup. The title then falls back
                // to "". The startReplaceGroup/endReplaceGroup pair is emitted either way.
                val titleRes: Number? = if (state != null) state.titleRes else null
                composerImpl.startReplaceGroup(-235470294)
                val titleText: String? = if (titleRes == null) null else stringResource(titleRes.toInt(), composer, 0)
                composerImpl.endReplaceGroup()
                val title = titleText ?: ""
                val titleSize = 20.sp
                val boldWeight = FontWeight(700)
                val textColor = Color.White
                // The title is 20sp, bold (weight 700), white and centred. The message below uses
                // 16sp at weight 400.
                Text(
                    title, null, textColor, titleSize, null, boldWeight, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                    null, null, composer, 200064, 0, 130514
                )
                // The 32dp gaps separate the title, the icon and the message.
                val gap = 32f
                Spacer(
                    modifierCompanion.height(gap.dp), composer
                )
                val iconModifier = modifierCompanion.size(50.dp)
                // A null state shows subscription_success_icon. Otherwise the state's iconRes is
                // used, whatever its isSuccess is.
                Image(
                    painterResource(
                        if (state != null) state.iconRes else R.drawable.subscription_success_icon,
                        composer, 0
                    ), "image description", iconModifier, null, a7.b_2.K, 0.0f, null, composer, 25016,
                    104
                )
                Spacer(
                    modifierCompanion.height(gap.dp), composer
                )
                // The message follows the same null handling as the title: a null state or a null
                // messageRes leaves an empty string.
                val messageRes: Number? = if (state != null) state.messageRes else null
                composerImpl.startReplaceGroup(-235438710)
                val messageText: String? = if (messageRes == null) null else stringResource(messageRes.toInt(), composer, 0)
                composerImpl.endReplaceGroup()
                val message = messageText ?: ""
                Text(
                    message, null, textColor, 16.sp, null, FontWeight(400), null, 0L, null,
                    TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130514
                )
                // Closing the status column here makes the buttons column the outer column's last
                // child, which SpaceBetween pushes to the bottom.
                composerImpl.endNode()
                // Buttons column node
                val buttonsModifier = modifierCompanion.fillMaxWidth().wrapContentHeight(
                    ).padding(horizontal = padding.dp, vertical = 24f.dp)
                // Buttons stack from the top with 16dp side padding and 24dp above and below.
                val buttonsPolicy = columnMeasurePolicy(Arrangement.Top, defaultHorizontal, composer, 0)
                val buttonsKeyHash = composerImpl.compoundKeyHash
                val buttonsLocalMap = composerImpl.currentCompositionLocalMap
                val buttonsMaterialized = composer.materialize(buttonsModifier)
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, buttonsPolicy, setMeasurePolicy)
                ui.set(composer, buttonsLocalMap, setLocalMap)
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != buttonsKeyHash) {
                    ui.setCompositeKeyHash(buttonsKeyHash, nodeComposer, buttonsKeyHash, setKeyHash)
                }
                ui.set(composer, buttonsMaterialized, setModifier)
                composerImpl.startReplaceGroup(-235417458)
                // Start watching appears only on success and calls onStartWatching directly, with
                // no remembered wrapper. Its label falls back to an empty string when
                // startWatchingTextRes is null.
                if (state != null && state.isSuccess) {
                    val buttonModifier = modifierCompanion.fillMaxWidth()
                    val startWatchingRes: Number? = state.startWatchingTextRes
                    composerImpl.startReplaceGroup(-235409256)
                    val startWatchingText: String? = if (startWatchingRes == null) null else stringResource(startWatchingRes.toInt(), composer, 0)
                    composerImpl.endReplaceGroup()
                    sg.d_2.H(
                        startWatchingText ?: "", onStartWatching, buttonModifier, null, false, false, false, null, null, 0L,
                        "payment_status_screen_start_watching", composer, 384, 6, 1016
                    )
                }
                composerImpl.endReplaceGroup()
                // The retry group opens here whether or not the button shows. Example: isSuccess
                // false with errorCode 12 shows retry. errorCode 5 or a null errorCode does not,
                // since neither is in the list, and a null state skips the button as well.
                composerImpl.startReplaceGroup(-235402475)
                // Retry is offered only for these failure codes
                if (state != null && !state.isSuccess
                    && state.errorCode in listOf<Int?>(-1, 2, 3, 6, 12, 66)
                ) {
                    val buttonModifier = modifierCompanion.fillMaxWidth()
                    val retryRes: Number? = state.retryTextRes
                    composerImpl.startReplaceGroup(-235395976)
                    // With a null retryTextRes no string is looked up, retryText stays null and
                    // the label becomes an empty string.
                    if (retryRes != null) {
                        retryText = stringResource(retryRes.toInt(), composer, 0)
                    }
                    composerImpl.endReplaceGroup()
                    val retryLabel = retryText ?: ""
                    composerImpl.startReplaceGroup(-235390619)
                    val anyChanged = composerImpl.changed(state) or composerImpl.changed(onRetryPayment)
                    var remembered = composerImpl.rememberedValue()
                    if (anyChanged || remembered === emptyValue) {
                        // The retry callback wraps the state and onRetryPayment. It is rebuilt
                        // when either one changes, in its own group apart from the header
                        // callback.
                        remembered = PaymentStatusAction(state, onRetryPayment, 1)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onRetryClick = remembered as Function0<*>
                    composerImpl.endReplaceGroup()
                    sg.d_2.H(
                        retryLabel, onRetryClick, buttonModifier, null, false, false, false, null, null, 0L,
                        "payment_status_screen_retry_payment", composer, 384, 6, 1016
                    )
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-235382965)
                // The text button does not depend on isSuccess, so it can appear under either
                // start watching or retry. Its content comes from
                // PaymentStatusSingletons.textButtonContent.
                if (state != null && state.showTextButton) {
                    composerImpl.startReplaceGroup(-235380911)
                    val anyChanged = composerImpl.changed(state) or composerImpl.changed(onDismiss)
                    var remembered = composerImpl.rememberedValue()
                    if (anyChanged || remembered === emptyValue) {
                        // Built from the same state and onDismiss as the header callback, but
                        // cached as a separate instance in its own group.
                        remembered = PaymentStatusAction(state, onDismiss, 2)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onTextButtonClick = remembered as Function0<*>
                    composerImpl.endReplaceGroup()
                    TextButton(onTextButtonClick, null, null, PaymentStatusSingletons.textButtonContent, composer, 805306368, 510)
                }
                composerImpl.endReplaceGroup()
                // The last two endNode() calls close the buttons column and then the outer column.
                // The header box and the status column were closed earlier, so the four node
                // starts in this branch are all matched.
                composerImpl.endNode()
                composerImpl.endNode()
                return
            }
        }
    }
}
