/*
 * Renders two pieces of the OTP reset screen from an OTPResetPasswordState as a three-argument
 * composable lambda chosen by variant. Variant 0 shows a centered error line whose text depends on
 * whether the error is unknown. Any other variant fills the resend button: a progress indicator
 * while loading, and otherwise a hand-built row node holding the resend label and, when the timer
 * is due, ResendCodeContent in left-to-right layout. The row is emitted directly through the
 * composer, so every start call must be matched by its end call in reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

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
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.getAppColors
import ui.invokeComposable

class OtpScreenContent(
    val state: OTPResetPasswordState,
    val variant: Int,
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        composer as Composer
        when (variant) {
            // Unlike the other branch, this one ignores the changed flags and always composes the
            // text.
            0 -> {
                // Error message shown inside AnimatedVisibility
                invokeComposable(composer, 0) {
                // Each branch opens its own replace group and closes it right after stringResource
                // returns. hasUnknownError true picks the unknown-error text, and false picks the
                // invalid-OTP text.
                val text: String = if (state.hasUnknownError) {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-1468282167)
                    stringResource(R.string.unknown_error_description).also { composerImpl.endReplaceGroup() }
                } else {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-1468148030)
                    stringResource(R.string.invalidOtp).also { composerImpl.endReplaceGroup() }
                }
                val style = TextStyle(color = Color(AppColors.error.toULong()), fontSize = 14.sp)
                Text(
                    text, Modifier, textAlign = TextAlign.Center, style = style,
                )
                }
            }
            else -> {
                // Content of the resend code button
                val changedFlags = (changed as Number).toInt()
                // Same skip rule as the bottom sheet: masked flags equal to 16 with a skipping
                // composer end the group early.
                if (changedFlags and 0x51 == 16) {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // While loading, the whole label is replaced with a 24 dp indicator tinted with
                // the on-accent color.
                if (state.isLoading) {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-1178376954)
                    val modifier = Modifier.size(24.dp)
                    invokeComposable(composerImpl, 0) { CircularProgressIndicator(modifier, Color(getAppColors().getColorOnAccent().toULong())) }
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-1178104402)
                    var measurePolicy: androidx.compose.ui.layout.MeasurePolicy? = null
                    // measurePolicy is assigned inside this block and read at the first ui.set
                    // below; the !! there throws if it is still null.
                    invokeComposable(composerImpl, 0) { measurePolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterVertically) }
                    // The hash, locals and modifier are captured before the node starts, then
                    // passed to the ui.set calls once the node exists.
                    val compoundKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val modifier = composerImpl.materialize(Modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Emission needs the applier to be an Applier. Otherwise invalidApplier() is
                    // called and a NullPointerException is thrown before any node is added.
                    if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    // A fresh node is created while inserting; on recomposition the existing node
                    // is reused instead.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ui.set(composerImpl, measurePolicy!!, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    ui.set(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs, which spares a write on each recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                        ui.setCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter)
                    }
                    ui.set(composerImpl, modifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    invokeComposable(composerImpl, 0) {
                    val baseStyle = MaterialTheme.typography.button
                    // Button typography is kept but overridden to 16 sp SemiBold.
                    val style = baseStyle.copy(
                        fontSize = 16.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                    )
                    Text(
                        stringResource(R.string.resendCode), style = style,
                    )
                    }
                    // The timer sits in its own replace group because it is conditional; with
                    // showResendTimer false the group stays empty.
                    composerImpl.startReplaceGroup(-505868224)
                    if (state.showResendTimer) {
                        invokeComposable(composerImpl, 0) {
                        // Forces left-to-right layout for the timer content, whatever the
                        // surrounding direction is.
                        CompositionLocalProvider(
                            LocalLayoutDirection provides LayoutDirection.Ltr,
                            rememberComposableLambda(-1162159907, true, ResendCodeContent(state, 25)) as @Composable () -> Unit,
                        )
                        }
                    }
                    // Closing order matters: first the timer group, then the row node, then the
                    // group opened for the non-loading branch.
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                }
            }
        }
    }
}
