@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle

import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import app.ui.theme.AppColors
import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordState
import kotlin.jvm.internal.Lambda
import resend.ResendCodeContent
import tv.app1001.android.R

/**
 * One class holds two composable bodies picked by variant: 0 draws the OTP error text, and any
 * other value draws the resend button content.
 */
class OtpScreenContent(
    val state: OTPResetPasswordState,
    val variant: Int,
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        composer as Composer
        when (variant) {
            0 -> {
                // Error message shown inside AnimatedVisibility
                val text: String = if (state.hasUnknownError) {
                    // hasUnknownError takes precedence, so the invalid-code message only shows
                    // when there is no unknown error.
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    da.e_2.p(composerImpl, -1468282167, R.string.unknown_error_description, composerImpl, 0, false)
                } else {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    da.e_2.p(composerImpl, -1468148030, R.string.invalidOtp, composerImpl, 0, false)
                }
                val style = o2.h0_2(AppColors.error, kotlin.jvm.internal.k_2.o1(14), null, 0L, 0, 0, 0L, 16777212)
                o0.t9_2.b(
                    text, Modifier, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign(3), 0L, 0, false, 0, 0, null, style,
                    composer, 48, 0, 65020,
                )
            }
            else -> {
                // Content of the resend code button
                val changedFlags = (changed as Number).toInt()
                // The body is skipped only when the masked flags equal exactly 16 and B() returns
                // true. Any other flag combination always runs the body again.
                if (changedFlags and 0x51 == 16) {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // While loading, a 24-sized indicator takes the place of the whole label and timer
                // row.
                if (state.isLoading) {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-1178376954)
                    val modifier = androidx.compose.foundation.layout.d_2.n(Modifier, 24f)
                    o0.h5_2.a(0.0f, 0, 6, 28, h2.a1_2.e1(composerImpl).c(), 0L, composerImpl, modifier)
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-1178104402)
                    val measurePolicy = b0.e1_2.a(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterVertically, composerImpl, 54)
                    val compoundKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val modifier = composerImpl.materialize(Modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Emission needs a_2 to be a w0.e_2. Otherwise m0() is called and a
                    // NullPointerException is thrown before any node is added.
                    if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ui.set(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    ui.set(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first creation, or when the stored value no
                    // longer equals compoundKeyHash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                        ui.setCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter)
                    }
                    ui.set(composerImpl, modifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val baseStyle = rh.i0_2.l0(composerImpl).k
                    val style = o2.h0_2.a(
                        0, 16777209, 0L, kotlin.jvm.internal.k_2.o1(16), 0L, 0L, null, baseStyle, null,
                        androidx.compose.ui.text.font.FontWeight.SemiBold, null,
                    )
                    o0.t9_2.b(
                        z6.c_2.b(R.string.resendCode, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 65534,
                    )
                    // Each W(...) is closed by a later s(...) in reverse order. The three calls
                    // below close this group, the node, and the group opened at W(-1178104402), so
                    // they must stay in this order.
                    composerImpl.startReplaceGroup(-505868224)
                    // The timer is composed only when showResendTimer is set. It receives
                    // LayoutDirection.Ltr whatever the surrounding direction is.
                    if (state.showResendTimer) {
                        sg.d_2.s(
                            h2.a2_2.l.c(LayoutDirection.Ltr),
                            e1.c_2.c(-1162159907, ResendCodeContent(state, 25), composerImpl),
                            composerImpl,
                            56,
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                }
            }
        }
    }
}
