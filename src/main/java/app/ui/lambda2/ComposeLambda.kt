package app.ui.lambda2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.rememberNavController
import app.base.ViewModelBase
import app.di.ActivationScreenContent
import app.di.ActivityStateCollector
import app.di.ContentOwner
import app.di.DownloadCollector
import app.di.ForceUpdateCheck
import app.di.SplashNavigationEffect
import app.di.ReceiverFunctionRef
import app.home.HomeViewModel
import app.home.MainActivityState
import app.login.PhoneNumberState
import app.navigation2.ApplicationState
import app.ui.compose.getAppColors
import app.ui.theme.AppTheme
import app.ui.theme.ThemeDefaults
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.isp.ISPActivationState
import androidx.compose.material.Typography
import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordState
import mobile.app.Mobile1001Activity
import otp.verification.OtpValidationState
import tv.app1001.android.R
import ui.invokeComposable

/**
 * One two-argument lambda class serving many call sites, chosen by `kind`. The type of `captured`
 * depends on `kind`, so a mismatched pair fails with ClassCastException when invoked. Every branch
 * must cast `captured` to the type its creator passed. Kind 19 is the activity's root content, kind
 * 21 a downloaded show's episode count and size, 23 the sign-in error, 24 and 25 the OTP screens'
 * resend countdown (25 is resend.ResendCodeContent), 26 an icon in the primary colour and the rest a
 * progress bar; the other kinds R8 merged into this class stand in ComposeLambdaInternals.
 */
class ComposeLambda(
	@JvmField val captured: Any?,
	@JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?>
{
	
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?, p2: Any?): Any?
	{
		invoke(p1 as Composer, (p2 as Number).toInt())
		return Unit
	}
	
	@Suppress("UNCHECKED_CAST")
	fun invoke(p1: Composer, p2: Int)
	{
		when (kind)
		{
			21 -> invokeComposable(p1, p2)
			{
				val show = captured as DownloadItemShow
				Row {
					// The episode count comes from `downloadedEpisodes.size`, not from any stored
					// total.
					Text(stringResource(R.string.numberOfEpisodes, show.downloadedEpisodes.size), style = MaterialTheme.typography.body2)
					Text("|", Modifier.padding(horizontal = 8.dp), style = MaterialTheme.typography.body2)
					Text(util.formatBytes(show.downloadBytes), style = MaterialTheme.typography.body2)
				}
			}
			
			19 ->
			{
				if ((p2 and 0xb) == 2)
				{
					val composerImpl = p1
					if (composerImpl.skipping)
					{
						composerImpl.skipToGroupEnd()
						return
					}
				}
				invokeComposable(p1, p2)
				{
				val formViewModel = rememberNavController()
				val context = captured as Mobile1001Activity
				val showSuccessDialog = context.intentState.collectAsState()
				val loginLoginToken = context.viewModel.loadingFlow.collectAsState()
				val loginOobMsisdn = context.viewModel.appConfigFlow.collectAsState()
				val loginSmsContext = context.viewModel.ratingPromptFlow.collectAsState()
				val composerImpl = currentComposer
				composerImpl.startReplaceGroup(1238593312)
				// `Composer.Empty` marks an empty slot. The boolean state starts as false and is created
				// and stored only then, so later recompositions reuse it.
				var remembered = composerImpl.rememberedValue()
				val empty = Composer.Empty
				if (remembered === empty)
				{
					remembered = mutableStateOf(false)
					composerImpl.updateRememberedValue(remembered)
				}
				val ispState = remembered as MutableState<Boolean>
				composerImpl.endReplaceGroup()
				val userAgent = context.viewModel.appConfigFlow.collectAsState()
				val fetchedChannelData = context.viewModel.ispActivationFlow.collectAsState()
				val selectedServiceState = context.viewModel.progressFlow().collectAsState()
				val selectedChannelId = context.viewModel.packageTypeState.collectAsState()
				val serviceSmsContext = context.viewModel.dialogVisibleFlow.collectAsState()
				val fetchedServiceData = context.viewModel.safeModeFlow.collectAsState()
				val ispServiceState = context.viewModel.promoSmsConsentFlow.collectAsState()
				val viewModelCallback = ReceiverFunctionRef(context.viewModel, 1)
				LaunchedEffect((userAgent.value as ApplicationState).applicationStatus, ForceUpdateCheck(context, userAgent, null))
				val viewModel: HomeViewModel = context.viewModel
				val channelEffect = DownloadCollector(context, fetchedChannelData)
				LaunchedEffect(viewModel.ispEvents, channelEffect)
				val eventSource: ViewModelBase<*> = context.viewModel
				val eventEffect = ActivityStateCollector(context)
				LaunchedEffect(eventSource.events, eventEffect)
				val formLoginToken = context.viewModel.uiState().collectAsState()
				val initialMissionData = context.viewModel.subscriptionFlow.collectAsState()
				val theme = ThemeDefaults.DefaultColors
				val direction = AppTheme.typographyState
				val localeCode = (loginOobMsisdn.value as ApplicationState).localeCode
				// Arabic switches the app to its right-to-left variant
				val textDirection: Typography = if (localeCode == "ar") AppTheme.tajawalTypography else AppTheme.robotoTypography
				direction.typography.value = textDirection
				ThemeDefaults.PageThemeScaffold(
					theme, direction
				) {
					ActivationScreenContent(
						loginOobMsisdn, formViewModel, viewModelCallback, context, showSuccessDialog, ispState,
						loginLoginToken, fetchedChannelData, serviceSmsContext, selectedChannelId,
						selectedServiceState, loginSmsContext, ispServiceState, fetchedServiceData, formLoginToken,
						initialMissionData).invoke()
				}
				val showing = readBoolean(ispState)
				composerImpl.startReplaceGroup(1239014229)
				val callbackChanged = composerImpl.changed(viewModelCallback)
				var effect = composerImpl.rememberedValue()
				// The effect is rebuilt when `viewModelCallback` differs from the remembered one
				// or nothing is stored yet. Otherwise it keeps the earlier instance.
				if (callbackChanged || effect === empty)
				{
					effect = ContentOwner(viewModelCallback, ispState, null)
					composerImpl.updateRememberedValue(effect)
				}
				val ispEffect = effect as Function2<Any?, Any?, Any?>
				composerImpl.endReplaceGroup()
				// Keyed on the current boolean, so the effect restarts whenever that value
				// changes.
				LaunchedEffect(showing, ispEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
				LaunchedEffect(
					loginOobMsisdn.value as ApplicationState, readBoolean(ispState),
					SplashNavigationEffect(formViewModel, context, viewModelCallback, ispState, loginOobMsisdn, null))
				}
			}
			
			23 -> invokeComposable(p1, p2)
			{
				// The sign-in screen's error under the phone number; without one nothing is drawn.
				val error = (captured as PhoneNumberState).authError
				if (error != null)
				{
					Text(
						error.getErrorMessage(LocalContext.current), Modifier.padding(start = 8.dp, top = 4.dp),
						Color(getAppColors().getErrorVariant().toULong()), 10.sp, textAlign = TextAlign.Start)
				}
			}
			
			// The OTP screens' resend countdown (24 sign-up, 25 the password reset's): the seconds left,
			// as text (R8's sg.d_2.k2, whose body is not in the tree). Drawn on every invocation (no
			// change flags): the seconds come from the state it was built with, which the composer's
			// flags for the remembered lambda know nothing of.
			24, 25 -> invokeComposable(p1, 0)
			{
				val seconds = if (kind == 24) (captured as OtpValidationState).timerValue else (captured as OTPResetPasswordState).timerValue
				Text(
					seconds.toString(), Modifier.width(64.dp), textAlign = TextAlign.Center,
					style = MaterialTheme.typography.button.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold))
			}
			
			26 -> invokeComposable(p1, p2)
			{
				Image(
					captured as Painter, null,
					colorFilter = ColorFilter.tint(Color(getAppColors().getPrimary().toULong()), BlendMode.SrcIn))
			}
			
			else -> invokeComposable(p1, p2)
			{
				val progress = captured as Float?
				if (progress != null)
				{
					// The watched part in the colour on the accent over the overlay (R8's h2.a1_2.J
					// with its last two parameters left at their defaults).
					LinearProgressIndicator(
						progress, Modifier.fillMaxWidth(), Color(getAppColors().getColorOnAccent().toULong()),
						Color(getAppColors().getOverlay().toULong()))
					Spacer(Modifier.height(16.dp))
				}
			}
		}
	}
	
	companion object
	{
		// These readers cast without checking, so a holder of another value type throws
		// ClassCastException.
		@JvmStatic
		fun readValue(model: State<*>): MainActivityState = model.value as MainActivityState
		
		@JvmStatic
		fun readActivationState(model: State<*>): ISPActivationState = model.value as ISPActivationState
		
		@JvmStatic
		fun readBoolean(model: MutableState<*>): Boolean = model.value as Boolean
	}
}
