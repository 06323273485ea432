/*
 * Lays out the OSN activation prompt as a padded, full-width column. The column holds a bold
 * centered title, an image, a description, and then a primary button above a secondary button. The
 * caller supplies both click handlers and the enabled flag. Only the primary button reads that
 * flag, so cancel can always be tapped.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import tv.app1001.android.R

/**
 * Holds no state of its own, so enabled and both callbacks come entirely from the caller.
 * SubscriptionPackageDialog places this content inside a rounded surface.
 */
@Composable
internal fun OsnActivationDialogContent(
    onGetOsn: () -> Unit,
    enabled: Boolean,
    onCancel: () -> Unit,
) {
    // Children are centered horizontally with 18 dp gaps between them, inside 20 dp of padding on
    // every side.
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.unlockOsnAccess),
                fontSize = 18.sp,
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(
            painter = painterResource(R.drawable.osn_app_image),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.osnDialogDescription),
            modifier = Modifier.fillMaxWidth(),
        )
        // The test tag lets UI tests locate this button. While enabled is false, tapping it does
        // not call onGetOsn.
        PrimaryButton(
            text = stringResource(R.string.getOsn),
            onClick = onGetOsn,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            testTag = "osn_activation_dialog_get_osn",
        )
        // No enabled argument is passed here, so cancel is not tied to the caller's flag.
        SecondaryButton(
            text = stringResource(R.string.cancel),
            onClick = onCancel,
            testTag = "osn_activation_dialog_cancel",
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
