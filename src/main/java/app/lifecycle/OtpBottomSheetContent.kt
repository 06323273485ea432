/*
 * Draws one of two bottom sheet bodies as a three-argument composable lambda, picked by a variant
 * that the secondary constructors set. Variant 0, from the view-model constructor, starts event
 * collection with EventCollector, reads the OTP state and a flag, remembers three callbacks
 * wrapping the event handler and passes them to OtpResetPasswordContent. Variant 1, from the
 * sheet-state constructor, hands the grace period status, texts and dismiss actions to
 * GracePeriodSheet.Content. The generic fields subject, collaborator, stateHolder and thirdValue
 * hold different types per variant and are cast back in invoke, so they must come from the
 * matching constructor.
 */
package app.lifecycle

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.di.CallbackForwarder
import app.dialog.DismissAndSync
import app.dialog.DismissAndSyncAction
import app.ui.callbacks.CaseLambda
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordState
import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordViewModel
import grace.GracePeriodSheet
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import ui.invokeComposable

@OptIn(ExperimentalMaterial3Api::class)
class OtpBottomSheetContent private constructor(
    val variant: Int,
    val subject: Any,
    val firstText: String,
    val secondText: String,
    val collaborator: Any,
    val stateHolder: Any,
    val firstCallback: () -> Unit,
    val secondCallback: () -> Unit,
    val thirdValue: Any,
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * Sets variant 1 and maps status to subject, scope to collaborator, sheetState to stateHolder
     * and thirdCallback to thirdValue.
     */
    constructor(
        sheetState: SheetState,
        status: GracePeriodStatus,
        firstText: String,
        secondText: String,
        firstCallback: () -> Unit,
        secondCallback: () -> Unit,
        thirdCallback: () -> Unit,
        scope: CoroutineScope,
    ) : this(1, status, firstText, secondText, scope, sheetState, firstCallback, secondCallback, thirdCallback)

    /**
     * Sets variant 0 and maps viewModel to subject, eventHandler to collaborator, state to
     * stateHolder and flag to thirdValue. invoke casts their contents, so state must hold an
     * OTPResetPasswordState and flag a Boolean.
     */
    constructor(
        viewModel: OTPResetPasswordViewModel,
        eventHandler: EventProcessorReference,
        firstText: String,
        secondText: String,
        firstCallback: () -> Unit,
        secondCallback: () -> Unit,
        state: MutableState<*>,
        flag: MutableState<*>,
    ) : this(0, viewModel, firstText, secondText, eventHandler, state, firstCallback, secondCallback, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        composer as Composer
        val changedFlags = (changed as Number).toInt()
        when (variant) {
            0 -> {
                // Skips the body only when the composer is skipping and the masked flags equal 16.
                // For example, changed 16 gives 16 and 0x51 = 16 and may skip, while 17 gives 17
                // and always runs the body.
                if (changedFlags and 0x51 == 16) {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val viewModel = subject as OTPResetPasswordViewModel
                // The effect is keyed on the events object, so it restarts only when that object
                // changes; secondCallback is what the collector is given.
                invokeComposable(composer, 0) { LaunchedEffect(viewModel.events, EventCollector(viewModel, secondCallback)) }
                val state = (stateHolder as State<*>).value as OTPResetPasswordState
                val flag = (thirdValue as State<*>).value as Boolean
                val composerImpl = composer as androidx.compose.runtime.Composer
                composerImpl.startReplaceGroup(1135080749)
                val onEvent = collaborator as KFunction<*>
                val eventChanged = composerImpl.changed(onEvent)
                var onCodeChanged = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // The callback is rebuilt only when onEvent changed or nothing is remembered yet
                // (Empty); otherwise recompositions reuse the same instance.
                if (eventChanged || onCodeChanged === empty) {
                    onCodeChanged = CallbackForwarder(onEvent, 13)
                    composerImpl.updateRememberedValue(onCodeChanged)
                }
                // Closes the previous group and opens the next before checking. The
                // non-short-circuit or makes both changed calls run every time, which keeps the
                // composer's recorded values in step.
                val resendChanged = composerImpl.run { endReplaceGroup(); startReplaceGroup(1135084044); changed(onEvent) } or composerImpl.changed(firstText)
                var onResend = composerImpl.rememberedValue()
                if (resendChanged || onResend === empty) {
                    // Resend wraps firstText in a ResendCodeEvent, per EventDispatchLambda variant
                    // 0.
                    onResend = EventDispatchLambda(onEvent, firstText, 0)
                    composerImpl.updateRememberedValue(onResend)
                }
                val submitChanged = composerImpl.run { endReplaceGroup(); startReplaceGroup(1135087565); changed(onEvent) } or composerImpl.changed(firstText)
                var onSubmit = composerImpl.rememberedValue()
                if (submitChanged || onSubmit === empty) {
                    onSubmit = CaseLambda(19, onEvent, firstText)
                    composerImpl.updateRememberedValue(onSubmit)
                }
                // Closes the group opened by startReplaceGroup(1135087565) before the callbacks are passed on.
                composerImpl.endReplaceGroup()
                OtpResetPasswordContent(
                    viewModel,
                    state,
                    flag,
                    onCodeChanged as (Any?) -> Unit,
                    onResend as () -> Unit,
                    onSubmit as (Any?) -> Unit,
                    secondText,
                    firstCallback,
                    composerImpl,
                    8,
                    0,
                )
            }
            else -> {
                if (changedFlags and 0x51 == 16) {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val status = subject as GracePeriodStatus
                val remainingDaysLeft = status.remainingDaysLeft
                val coroutineScope = collaborator as CoroutineScope
                val sheetState = stateHolder as SheetState
                val onDismiss = firstCallback
                // The second and third actions differ only in callback and variant: 0 with
                // secondCallback and 1 with thirdValue. Both share the scope, the sheet state and
                // firstCallback as the dismiss callback.
                GracePeriodSheet.Content(
                    status,
                    { DismissAndSync(sheetState, onDismiss, coroutineScope) },
                    DismissAndSyncAction(secondCallback, coroutineScope, sheetState, onDismiss, 0),
                    DismissAndSyncAction(thirdValue as () -> Unit, coroutineScope, sheetState, onDismiss, 1),
                    firstText,
                    secondText,
                    remainingDaysLeft,
                    composer,
                    0, // GracePeriodStatus.$stable: a stable class's bits are 0
                )
            }
        }
    }
}
