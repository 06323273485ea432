package app.navigation.graph

import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.PackageType
import dates.DateSelectedAction
import datedialog.DateDialogSingletons
import g2.f1_2
import app.ui.compose.a1_2
import app.ui.compose.l3_2
import app.ui.navigation.j1_2
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.jvm.internal.Lambda
import app.lambdas.t9_2
import app.lambdas.w3_2
import app.lambdas.w8_2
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
import rh.i0_2
import tv.app1001.android.R
import w0.Composer
import w0.i1_2
import w0.m3_2
import w0.s2_2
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
     * Puts the first two arguments into the fields in swapped order. capturedB is passed first but
     * is stored after capturedC. A caller choosing selector 0, 2 or 3 must pass the values in this
     * order, because each branch reads its fields by position.
     */
    constructor(
        capturedB: Any?,
        capturedC: Function1<*, *>?,
        capturedD: l3_2?,
        capturedE: n1.g_2?,
        capturedF: kotlin.jvm.internal.j_2?,
        capturedA: Int
    ) : this(capturedC, capturedB, capturedD, capturedE, capturedF, capturedA)

    /**
     * Date dialog form, always selector 5. onDateSelected goes to capturedC, the three dates go to
     * B, D and E in that order, and onDismiss goes to F. Branch 5 casts all three dates to
     * non-null LocalDate, so a null date throws there.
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
     * two i1_2 states land in B and D, and branch 1 reads them as PlansUiState and PackageType.
     */
    constructor(
        packageState: i1_2<*>?,
        selectPackage: SelectPackageReference?,
        onBack: Function0<*>?,
        onSelect: Function1<*, *>?,
        packageTypeState: i1_2<*>?
    ) : this(onSelect, packageState, packageTypeState, selectPackage, onBack, 1)

    /**
     * Draws the content for the branch picked by capturedA. Every branch returns early when
     * (changed and 0xb) == 2 and composerImpl.B() is true, so a skipped call emits nothing and
     * only calls Q().
     */
    override fun invoke(composer: Composer, changed: Int) {
        val outlined = OtpFieldStyle.Outlined
        // emptyValue is compared by identity (===) in every remember check below. A stored
        // callback is rebuilt when its inputs changed or when nothing has been stored in that slot
        // yet.
        val emptyValue = ri.p_2.K
        val boxAlignment = fa.f_2.y
        val defaultHorizontal = fa.f_2.U
        val centerHorizontal = fa.f_2.V
        val modifierCompanion = i1.k_2.b
        // Declared outside the when but assigned only in the payment status branch. If
        // retryTextRes is null it stays null there and the retry label becomes "".
        var retryText: String? = null
        when (capturedA) {
            0 -> {
                // Skips when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Nothing is drawn unless the capturedB flag is true. The switch also needs all of
                // these: showSafeModeSwitch is set, the capturedE value is exactly 0, safe mode is
                // not already active, and the user is not isEligibleIspPremium. If any one fails,
                // the branch returns with no output.
                if ((capturedB as m3_2<*>).value as Boolean) {
                    val safeModeState = capturedD as m3_2<*>
                    if ((safeModeState.value as SafeModeActivationState).showSafeModeSwitch
                        && ((capturedE as m3_2<*>).value as Number).toInt() == 0
                        && !(safeModeState.value as SafeModeActivationState).activateSafeMode
                        && !SafeModeSection.userInfoOf(capturedF as m3_2<*>).isEligibleIspPremium
                    ) {
                        val composerImpl = composer as w0.o_2
                        composerImpl.W(-705168778)
                        val onSafeModeChange = capturedC as Function1<*, *>
                        // f1_2(1, onSafeModeChange) is rebuilt only when onSafeModeChange differs
                        // from the previous call or the slot is empty. Otherwise the stored
                        // instance is reused, so SafeModeSwitch gets the same object across
                        // recompositions.
                        val callbackChanged = composerImpl.g(onSafeModeChange)
                        var remembered = composerImpl.L()
                        if (callbackChanged || remembered === emptyValue) {
                            remembered = f1_2(1, onSafeModeChange)
                            composerImpl.g0(remembered)
                        }
                        val onSwitchClick = remembered as Function0<*>
                        // Closes the W(-705168778) call above. Both calls sit inside the same if,
                        // so they stay balanced when the switch is hidden.
                        composerImpl.s(false)
                        SafeModeSection.SafeModeSwitch(onSwitchClick, composerImpl, 0)
                    }
                }
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val packageState = capturedB as m3_2<*>
                val title = (packageState.value as PlansUiState).title
                // The same state value is read twice, once for the title and once as the full
                // plans state. Both reads happen before PackageList is called.
                val plansState = packageState.value as PlansUiState
                val packageType = (capturedD as m3_2<*>).value as PackageType
                val composerImpl = composer as w0.o_2
                composerImpl.W(97254510)
                val stateChanged = composerImpl.g(packageState)
                val selectPackage = capturedE as KFunction<*>
                // The click action depends on both packageState and selectPackage. Each g() call
                // runs on every pass, with no short-circuit, so a change in either input rebuilds
                // PackageClickAction.
                val anyChanged = stateChanged or composerImpl.g(selectPackage)
                var remembered = composerImpl.L()
                if (anyChanged || remembered === emptyValue) {
                    remembered = PackageClickAction(selectPackage, packageState, 0)
                    composerImpl.g0(remembered)
                }
                val onPackageClick = remembered as Function0<*>
                composerImpl.s(false)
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
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Branches 2 and 3 differ only in the state type, the test tag, and the last
                // argument to OtpValueChangeAction (0 here, 1 there). A change to one should
                // usually be mirrored in the other.
                val otpState = capturedB as OtpValidationState
                val code = otpState.code
                val keyboardOptions = j1_2(3, 2, 115)
                val isError = otpState.isError
                val baseColor = p1.v_2.e
                val accentColor = AppColors.accent
                val colors = w8_2.g(
                    baseColor, accentColor, AppColors.containerColor(a1_2.e1(composer).e()), 0L,
                    a1_2.e1(composer).c(), accentColor, p1.v_2.h, composer, 2096920
                )
                val modifier = kotlin.jvm.internal.k_2.V1(
                    androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.d_2.f(modifierCompanion), 40f, 56f
                    ), "otp_validation_tf"
                )
                val shape = i0.g_2.a(16)
                OtpTextFields.OtpTextField(
                    code, modifier, 6, outlined, 45, 0.0f,
                    OtpValueChangeAction(
                        capturedC as Function1<*, *>, capturedD as l3_2, capturedE as n1.g_2,
                        capturedF as KFunction<*>, 0
                    ), false, null, isError, null, keyboardOptions,
                    null, null, shape, colors, 0.0f, 0.0f, composer, 28032, 48, 210336
                )
                return
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Reset-password copy of branch 2. It uses the "otp_reset_password_tf" tag and
                // passes 1 as the last argument to OtpValueChangeAction.
                val otpState = capturedB as ResetPasswordOtpState
                val code = otpState.code
                val keyboardOptions = j1_2(3, 2, 115)
                val isError = otpState.isError
                val baseColor = p1.v_2.e
                val accentColor = AppColors.accent
                val colors = w8_2.g(
                    baseColor, accentColor, AppColors.containerColor(a1_2.e1(composer).e()), 0L,
                    a1_2.e1(composer).c(), accentColor, p1.v_2.h, composer, 2096920
                )
                val modifier = kotlin.jvm.internal.k_2.V1(
                    androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.d_2.f(modifierCompanion), 40f, 56f
                    ), "otp_reset_password_tf"
                )
                val shape = i0.g_2.a(16)
                OtpTextFields.OtpTextField(
                    code, modifier, 6, outlined, 45, 0.0f,
                    OtpValueChangeAction(
                        capturedC as Function1<*, *>, capturedD as l3_2, capturedE as n1.g_2,
                        capturedF as KFunction<*>, 1
                    ), false, null, isError, null, keyboardOptions,
                    null, null, shape, colors, 0.0f, 0.0f, composer, 28032, 48, 210336
                )
                return
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.a.p(
                    androidx.compose.foundation.layout.d_2.f(modifierCompanion), 20f
                )
                val arrangement = b0.n_2.g(18f)
                val errorTitleState = capturedC as w0.f1_2
                val onRetry = capturedB as Function0<*>
                val onClose = capturedD as Function0<*>
                val showRetry: m3_2<*> = capturedE as i1_2<*>
                val showClose: m3_2<*> = capturedF as i1_2<*>
                // Column node
                val columnPolicy = b0.z_2.a(arrangement, centerHorizontal, composer, 54)
                val composerImpl = composer as w0.o_2
                val keyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = lb.a.k1(composer, modifier)
                val constructor = g2.e_2.b
                // Checked once per branch and reused for every nested node in it. Each node start
                // throws NullPointerException before a0() when the check fails, so no node is
                // opened half-way.
                val validApplier = composerImpl.a_2 is w0.e_2<*>
                if (!validApplier) {
                    i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                // When O is true a new node is made with constructor; otherwise j0() is called
                // instead. Every node start in this file repeats the same sequence: a0, then this
                // choice, then measure policy, local map, key hash, and modifier.
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = g2.e_2.f
                i0_2.R0(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = g2.e_2.e
                i0_2.R0(composer, localMap, setLocalMap)
                val setKeyHash = g2.e_2.i
                val nodeComposer = composer as w0.o_2
                // The key hash is written only when O is true or the stored value differs from
                // keyHash. An unchanged hash is never rewritten.
                if (nodeComposer.O || nodeComposer.L() != keyHash) {
                    l3.g_2.w(keyHash, nodeComposer, keyHash, setKeyHash)
                }
                val setModifier = g2.e_2.c
                i0_2.R0(composer, materialized, setModifier)
                val columnScope = b0.c0_2.a
                val title = z6.c_2.b((errorTitleState as s2_2).j(), composer, 0)
                val fontSize = kotlin.jvm.internal.k_2.o1(18)
                val textColor = a1_2.e1(composer).f()
                t9_2.b(
                    title,
                    columnScope.b(
                        androidx.compose.foundation.layout.a.t(modifierCompanion, 0.0f, 0.0f, 8f, 0.0f, 11),
                        centerHorizontal
                    ), textColor, fontSize,
                    null, null, null, 0L, null, z2.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3072,
                    0, 130544
                )
                // Row node
                val rowModifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                val rowPolicy = b0.e1_2.a(b0.n_2.f, fa.f_2.R, composer, 6)
                val rowKeyHash = composerImpl.P
                val rowLocalMap = composerImpl.n()
                val rowMaterialized = lb.a.k1(composer, rowModifier)
                if (!validApplier) {
                    i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, rowPolicy, setMeasurePolicy)
                i0_2.R0(composer, rowLocalMap, setLocalMap)
                if (nodeComposer.O || nodeComposer.L() != rowKeyHash) {
                    l3.g_2.w(rowKeyHash, nodeComposer, rowKeyHash, setKeyHash)
                }
                i0_2.R0(composer, rowMaterialized, setModifier)
                // The W/s(false) pair wraps the whole retry if-block. The group is therefore
                // emitted whether or not the button shows. The inner pair (-164509326) only wraps
                // the remembered click lookup.
                composerImpl.W(-164517112)
                // Retry and close are controlled by separate flags. When both are false, the row
                // is still created and the dialog shows only the title.
                if (showRetry.value as Boolean) {
                    val retryLabel = z6.c_2.b(R.string.retry, composer, 0)
                    composerImpl.W(-164509326)
                    val retryChanged = composerImpl.g(onRetry)
                    val remembered = composerImpl.L()
                    val onRetryClick = (if (retryChanged || remembered === emptyValue) l3.g_2.u(onRetry, 22, composerImpl) else remembered) as Function0<*>
                    composerImpl.s(false)
                    kotlin.jvm.internal.k_2.Y(
                        null, false, false, false, false, 0L, 0L, 0L, 0L,
                        "video_error_dialog_retry", retryLabel, onRetryClick, composer, 805306368, 0, 511
                    )
                }
                composerImpl.s(false)
                composerImpl.W(-164504760)
                if (showClose.value as Boolean) {
                    val closeLabel = z6.c_2.b(R.string.close, composer, 0)
                    composerImpl.W(-164496974)
                    val closeChanged = composerImpl.g(onClose)
                    val remembered = composerImpl.L()
                    val onCloseClick = (if (closeChanged || remembered === emptyValue) l3.g_2.u(onClose, 23, composerImpl) else remembered) as Function0<*>
                    composerImpl.s(false)
                    kotlin.jvm.internal.k_2.Y(
                        null, false, false, false, false, 0L, 0L, 0L, 0L,
                        "video_error_dialog_close", closeLabel, onCloseClick, composer, 805306368, 0, 511
                    )
                }
                composerImpl.s(false)
                // Two s(true) calls match the two a0() node starts: first the row, then the
                // column. They must stay in reverse order of opening.
                composerImpl.s(true)
                composerImpl.s(true)
                return
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.a.f(
                    androidx.compose.foundation.layout.d_2.c,
                    a1_2.e1(composer).e()
                )
                val date = capturedB as LocalDate
                val date1 = capturedD as LocalDate
                val date2 = capturedE as LocalDate
                val onDateSelected = capturedC as Function1<*, *>
                val onDismiss = capturedF as Function0<*>
                // Column node
                val columnPolicy = b0.z_2.a(b0.n_2.c, defaultHorizontal, composer, 0)
                val composerImpl = composer as w0.o_2
                val keyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = lb.a.k1(composer, modifier)
                val constructor = g2.e_2.b
                val validApplier = composerImpl.a_2 is w0.e_2<*>
                if (!validApplier) {
                    i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = g2.e_2.f
                i0_2.R0(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = g2.e_2.e
                i0_2.R0(composer, localMap, setLocalMap)
                val setKeyHash = g2.e_2.i
                val nodeComposer = composer as w0.o_2
                if (nodeComposer.O || nodeComposer.L() != keyHash) {
                    l3.g_2.w(keyHash, nodeComposer, keyHash, setKeyHash)
                }
                val setModifier = g2.e_2.c
                i0_2.R0(composer, materialized, setModifier)
                // Box node holding the icon button
                val boxModifier = androidx.compose.foundation.layout.a.p(
                    androidx.compose.foundation.layout.d_2.f(modifierCompanion), 30f
                )
                val boxPolicy = b0.r_2.e(boxAlignment, false)
                val boxKeyHash = composerImpl.P
                val boxLocalMap = composerImpl.n()
                val boxMaterialized = lb.a.k1(composer, boxModifier)
                if (!validApplier) {
                    i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, boxPolicy, setMeasurePolicy)
                i0_2.R0(composer, boxLocalMap, setLocalMap)
                if (nodeComposer.O || nodeComposer.L() != boxKeyHash) {
                    l3.g_2.w(boxKeyHash, nodeComposer, boxKeyHash, setKeyHash)
                }
                i0_2.R0(composer, boxMaterialized, setModifier)
                w3_2.a(
                    onDismiss, androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, fa.f_2.N), false, null,
                    DateDialogSingletons.closeIcon, composer, 24576, 12
                )
                // Closes the box that holds the close icon before the spacer and picker are added.
                // The picker therefore sits in the outer column, not in the box.
                composerImpl.s(true)
                val spacing = 16f
                androidx.compose.foundation.layout.a.f(
                    androidx.compose.foundation.layout.d_2.n(modifierCompanion, spacing), composer
                )
                // Each date becomes midnight of that day before conversion to millis. Only the day
                // matters; any time of day is dropped.
                val time: LocalDateTime = date.atStartOfDay()
                val millis = kotlin.jvm.internal.k_2.i2(time)
                val time1: LocalDateTime = date1.atStartOfDay()
                val millis1 = kotlin.jvm.internal.k_2.i2(time1)
                val time2: LocalDateTime = date2.atStartOfDay()
                val millis2 = kotlin.jvm.internal.k_2.i2(time2)
                composerImpl.W(1343503694)
                // One callback serves both selection and dismissal, so it is rebuilt when either
                // onDateSelected or onDismiss changes.
                val anyChanged = composerImpl.g(onDateSelected) or composerImpl.g(onDismiss)
                var remembered = composerImpl.L()
                if (anyChanged || remembered === emptyValue) {
                    remembered = DateSelectedAction(onDateSelected, onDismiss, 3)
                    composerImpl.g0(remembered)
                }
                val onSelect = remembered as Function1<*, *>
                composerImpl.s(false)
                // The three millis values are passed in the same order the dates were stored:
                // capturedB, capturedD, capturedE.
                a1_2.D0(millis, millis1, millis2, onSelect, composer, 0)
                androidx.compose.foundation.layout.a.f(
                    androidx.compose.foundation.layout.d_2.n(modifierCompanion, spacing), composer
                )
                // Closes the outer column. The box was already closed above, so branch 5 opens two
                // nodes and closes two.
                composerImpl.s(true)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.a.f(
                    androidx.compose.foundation.layout.d_2.c,
                    a1_2.e1(composer).d()
                )
                val centerArrangement = b0.n_2.g
                // The only nullable state here. Every use below checks for null, and a null state
                // is treated as not successful.
                val state = capturedC as PaymentStatusUiState?
                val onDismiss = capturedB as Function0<*>
                val headerStyle = capturedD as b3.k_2
                val onStartWatching = capturedE as Function0<*>
                val onRetryPayment = capturedF as Function0<*>
                // Outer column node
                val columnPolicy = b0.z_2.a(centerArrangement, centerHorizontal, composer, 54)
                val composerImpl = composer as w0.o_2
                val keyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = lb.a.k1(composer, modifier)
                val constructor = g2.e_2.b
                val validApplier = composerImpl.a_2 is w0.e_2<*>
                if (!validApplier) {
                    i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = g2.e_2.f
                i0_2.R0(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = g2.e_2.e
                i0_2.R0(composer, localMap, setLocalMap)
                val setKeyHash = g2.e_2.i
                val nodeComposer = composer as w0.o_2
                if (nodeComposer.O || nodeComposer.L() != keyHash) {
                    l3.g_2.w(keyHash, nodeComposer, keyHash, setKeyHash)
                }
                val setModifier = g2.e_2.c
                i0_2.R0(composer, materialized, setModifier)
                // Header box node
                val boxPolicy = b0.r_2.e(boxAlignment, false)
                val boxKeyHash = composerImpl.P
                val boxLocalMap = composerImpl.n()
                val boxMaterialized = lb.a.k1(composer, modifierCompanion)
                if (!validApplier) {
                    i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, boxPolicy, setMeasurePolicy)
                i0_2.R0(composer, boxLocalMap, setLocalMap)
                if (nodeComposer.O || nodeComposer.L() != boxKeyHash) {
                    l3.g_2.w(boxKeyHash, nodeComposer, boxKeyHash, setKeyHash)
                }
                i0_2.R0(composer, boxMaterialized, setModifier)
                // The success banner needs a non-null state with isSuccess true. Both a null state
                // and a failed payment get error_subscribe_banner.
                androidx.compose.foundation.a.c(
                    sg.d_2.m3(
                        if (state != null && state.isSuccess) R.drawable.subscribe_banner else R.drawable.error_subscribe_banner,
                        composer, 0
                    ), "header",
                    androidx.compose.foundation.layout.d_2.b(
                        androidx.compose.foundation.layout.d_2.f(modifierCompanion), 0.24f
                    ), null, a7.b_2.M, 0.0f, null, composer, 25016, 104
                )
                composerImpl.W(-235506355)
                // The header action appears for any non-success case, including a null state. In
                // that case PaymentStatusAction receives null as the state.
                if (!(state != null && state.isSuccess)) {
                    composerImpl.W(-235503030)
                    val anyChanged = composerImpl.g(state) or composerImpl.g(onDismiss)
                    var remembered = composerImpl.L()
                    if (anyChanged || remembered === emptyValue) {
                        remembered = PaymentStatusAction(state, onDismiss, 0)
                        composerImpl.g0(remembered)
                    }
                    val onHeaderAction = remembered as Function0<*>
                    composerImpl.s(false)
                    a1_2.e(
                        onHeaderAction, headerStyle,
                        androidx.compose.foundation.a.f(
                            androidx.compose.foundation.layout.a.t(
                                androidx.compose.foundation.layout.d_2.f(modifierCompanion),
                                0.0f, 40f, 0.0f, 0.0f, 13
                            ), p1.v_2.h
                        ), composer, 384, 0
                    )
                }
                composerImpl.s(false)
                composerImpl.s(true)
                // Status text column node
                val contentModifier = androidx.compose.foundation.layout.d_2.t(
                    androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                )
                val padding = 16f
                // The top padding of the status column is 0 on success and 24 otherwise. Its
                // bottom padding stays 0.
                val statusModifier = androidx.compose.foundation.layout.a.t(
                    androidx.compose.foundation.layout.a.p(contentModifier, padding), 0.0f,
                    if (state != null && state.isSuccess) 0f else 24f, 0.0f, 0.0f, 13
                )
                val statusPolicy = b0.z_2.a(b0.n_2.e, centerHorizontal, composer, 54)
                val statusKeyHash = composerImpl.P
                val statusLocalMap = composerImpl.n()
                val statusMaterialized = lb.a.k1(composer, statusModifier)
                if (!validApplier) {
                    i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, statusPolicy, setMeasurePolicy)
                i0_2.R0(composer, statusLocalMap, setLocalMap)
                if (nodeComposer.O || nodeComposer.L() != statusKeyHash) {
                    l3.g_2.w(statusKeyHash, nodeComposer, statusKeyHash, setKeyHash)
                }
                i0_2.R0(composer, statusMaterialized, setModifier)
                // A null state or null titleRes skips the string lookup. The title then falls back
                // to "". The W/s(false) pair is emitted either way.
                val titleRes: Number? = if (state != null) state.titleRes else null
                composerImpl.W(-235470294)
                val titleText: String? = if (titleRes == null) null else z6.c_2.b(titleRes.toInt(), composer, 0)
                composerImpl.s(false)
                val title = titleText ?: ""
                val titleSize = kotlin.jvm.internal.k_2.o1(20)
                val boldWeight = t2.d0_2(700)
                val textColor = p1.v_2.e
                t9_2.b(
                    title, null, textColor, titleSize, null, boldWeight, null, 0L, null, z2.i_2(3), 0L, 0, false, 0, 0,
                    null, null, composer, 200064, 0, 130514
                )
                val gap = 32f
                androidx.compose.foundation.layout.a.f(
                    androidx.compose.foundation.layout.d_2.g(modifierCompanion, gap), composer
                )
                val iconModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, 50f)
                // With no state, the icon falls back to subscription_success_icon. A non-null
                // state always supplies its own iconRes.
                androidx.compose.foundation.a.c(
                    sg.d_2.m3(
                        if (state != null) state.iconRes else R.drawable.subscription_success_icon,
                        composer, 0
                    ), "image description", iconModifier, null, a7.b_2.K, 0.0f, null, composer, 25016,
                    104
                )
                androidx.compose.foundation.layout.a.f(
                    androidx.compose.foundation.layout.d_2.g(modifierCompanion, gap), composer
                )
                val messageRes: Number? = if (state != null) state.messageRes else null
                composerImpl.W(-235438710)
                val messageText: String? = if (messageRes == null) null else z6.c_2.b(messageRes.toInt(), composer, 0)
                composerImpl.s(false)
                val message = messageText ?: ""
                t9_2.b(
                    message, null, textColor, kotlin.jvm.internal.k_2.o1(16), null, t2.d0_2(400), null, 0L, null,
                    z2.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130514
                )
                composerImpl.s(true)
                // Buttons column node
                val buttonsModifier = androidx.compose.foundation.layout.a.q(
                    androidx.compose.foundation.layout.d_2.t(
                        androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                    ), padding, 24f
                )
                val buttonsPolicy = b0.z_2.a(b0.n_2.c, defaultHorizontal, composer, 0)
                val buttonsKeyHash = composerImpl.P
                val buttonsLocalMap = composerImpl.n()
                val buttonsMaterialized = lb.a.k1(composer, buttonsModifier)
                if (!validApplier) {
                    i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, buttonsPolicy, setMeasurePolicy)
                i0_2.R0(composer, buttonsLocalMap, setLocalMap)
                if (nodeComposer.O || nodeComposer.L() != buttonsKeyHash) {
                    l3.g_2.w(buttonsKeyHash, nodeComposer, buttonsKeyHash, setKeyHash)
                }
                i0_2.R0(composer, buttonsMaterialized, setModifier)
                composerImpl.W(-235417458)
                // "Start watching" shows only on success. A null startWatchingTextRes gives the
                // button an empty label, but the button is still shown.
                if (state != null && state.isSuccess) {
                    val buttonModifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                    val startWatchingRes: Number? = state.startWatchingTextRes
                    composerImpl.W(-235409256)
                    val startWatchingText: String? = if (startWatchingRes == null) null else z6.c_2.b(startWatchingRes.toInt(), composer, 0)
                    composerImpl.s(false)
                    sg.d_2.H(
                        startWatchingText ?: "", onStartWatching, buttonModifier, null, false, false, false, null, null, 0L,
                        "payment_status_screen_start_watching", composer, 384, 6, 1016
                    )
                }
                composerImpl.s(false)
                // Retry needs a non-null, unsuccessful state whose errorCode is one of the six
                // listed values. A null errorCode never matches, because the list holds no null.
                composerImpl.W(-235402475)
                // Retry is offered only for these failure codes
                if (state != null && !state.isSuccess
                    && state.errorCode in listOf<Int?>(-1, 2, 3, 6, 12, 66)
                ) {
                    val buttonModifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                    // The button is still drawn when retryTextRes is null. Its label is then "".
                    val retryRes: Number? = state.retryTextRes
                    composerImpl.W(-235395976)
                    if (retryRes != null) {
                        retryText = z6.c_2.b(retryRes.toInt(), composer, 0)
                    }
                    composerImpl.s(false)
                    val retryLabel = retryText ?: ""
                    composerImpl.W(-235390619)
                    // Rebuilt when either state or onRetryPayment changes. The last argument, 1,
                    // is the only thing that tells this action apart from the header action (0)
                    // and the text button action (2).
                    val anyChanged = composerImpl.g(state) or composerImpl.g(onRetryPayment)
                    var remembered = composerImpl.L()
                    if (anyChanged || remembered === emptyValue) {
                        remembered = PaymentStatusAction(state, onRetryPayment, 1)
                        composerImpl.g0(remembered)
                    }
                    val onRetryClick = remembered as Function0<*>
                    composerImpl.s(false)
                    sg.d_2.H(
                        retryLabel, onRetryClick, buttonModifier, null, false, false, false, null, null, 0L,
                        "payment_status_screen_retry_payment", composer, 384, 6, 1016
                    )
                }
                composerImpl.s(false)
                composerImpl.W(-235382965)
                // The text button depends only on showTextButton. It can appear next to either the
                // success or the failure buttons.
                if (state != null && state.showTextButton) {
                    composerImpl.W(-235380911)
                    val anyChanged = composerImpl.g(state) or composerImpl.g(onDismiss)
                    var remembered = composerImpl.L()
                    if (anyChanged || remembered === emptyValue) {
                        remembered = PaymentStatusAction(state, onDismiss, 2)
                        composerImpl.g0(remembered)
                    }
                    val onTextButtonClick = remembered as Function0<*>
                    composerImpl.s(false)
                    n5.i_2.x(onTextButtonClick, null, null, PaymentStatusSingletons.textButtonContent, composer, 805306368, 510)
                }
                composerImpl.s(false)
                // The last two s(true) calls close the buttons column and then the outer column.
                // The header box and the status column were closed earlier, so the four node
                // starts in this branch are all matched.
                composerImpl.s(true)
                composerImpl.s(true)
                return
            }
        }
    }
}
