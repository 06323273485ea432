package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import app.dialog.RestrictedContentDialog
import app.phone.ProceedToLoginDialogContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.consent.ConsentUserResponse
import app1001.common.domain.model.subscription.PackageType
import tv.app1001.android.R

/**
 * The dialog ActivationScreenContent shows while the view model's login-dialog flag is up (free
 * content asked for while signed out): ProceedToLoginDialogContent's card. The caller hands
 * [onDismiss] the login (OnConfirmProceedToLoginDialog) and [onRetry] the close (ToggleLoginDialog(false)).
 */
@Composable
fun RetryDialog(showDialog: Boolean, onRetry: () -> Any?, onDismiss: () -> Any?) {
    if (showDialog) {
        Dialog(onDismissRequest = { onRetry() }) {
            ProceedToLoginDialogContent({ onDismiss() }, { onRetry() }, 3)(currentComposer, 0)
        }
    }
}

/** A warning with the title [titleRes]: continue, or leave the app. */
@Composable
fun WarningDialog(titleRes: Int, onContinue: () -> Any?, onExitApp: () -> Any?) {
    AlertDialog(
        onDismissRequest = { onContinue() },
        title = { Text(stringResource(titleRes)) },
        confirmButton = { TextButton(onClick = { onContinue() }) { Text(stringResource(R.string.okButton)) } },
        dismissButton = { TextButton(onClick = { onExitApp() }) { Text(stringResource(R.string.close)) } },
    )
}

/**
 * The consent asked before partner content plays: its title, paragraphs and [consentText]; accepting
 * hands on the consent code, declining closes it.
 */
@Composable
fun ConsentDialog(
    consentResponse: ConsentUserResponse?,
    consentText: String?,
    showDialog: Boolean,
    onAccept: (Any?) -> Any?,
    onDecline: (Any?) -> Any?,
) {
    if (showDialog && consentResponse != null) {
        AlertDialog(
            onDismissRequest = { onDecline(false) },
            title = { Text(consentResponse.titleString.orEmpty()) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    consentResponse.paragraphs.forEach { Text(it) }
                    if (!consentText.isNullOrEmpty()) Text(consentText)
                }
            },
            confirmButton = {
                TextButton(onClick = { onAccept(consentResponse.consentCode.orEmpty()) }) {
                    Text(consentResponse.acceptButtonString ?: stringResource(R.string.confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { onDecline(false) }) {
                    Text(consentResponse.denyButtonString ?: stringResource(R.string.cancel))
                }
            },
        )
    }
}

/** Content the user's package does not include (RestrictedContentDialog): "I understand" confirms, close dismisses. */
@Composable
fun RestrictedContentPopup(packageType: PackageType, showRestrictedDialog: Boolean, onConfirm: () -> Any?, onDismiss: () -> Any?) {
    if (showRestrictedDialog) {
        RestrictedContentDialog({ onConfirm() }, { onDismiss() }, 0)(currentComposer, 0)
    }
}

/**
 * The promo-SMS consent notice; closing it hands the activity an ACTIVE status (its callback turns
 * a sideloaded status into active and reloads any other).
 */
@Composable
fun PromoSmsConsentDialog(showPromoSmsConsentDialog: Boolean, onDismiss: (Any?) -> Any?) {
    if (showPromoSmsConsentDialog) {
        AlertDialog(
            onDismissRequest = { onDismiss(ApplicationStatus.ACTIVE) },
            title = { Text(stringResource(R.string.app_name)) },
            confirmButton = { TextButton(onClick = { onDismiss(ApplicationStatus.ACTIVE) }) { Text(stringResource(R.string.close)) } },
        )
    }
}
