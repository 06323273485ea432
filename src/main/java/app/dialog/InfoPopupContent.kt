/*
 * Shows an info popup inside a bottom modal sheet as a rounded card with a bold title, a close
 * icon, body text and one full-width button. Every text is looked up through localizedString from
 * the popup's own fields, so a null popup still renders, with blank strings. Dismissal reaches
 * onDismissRequest from two places, the sheet itself and the close icon, while the button fires
 * only onConfirmation. Whether a tap outside closes the sheet is decided by dismissOnClickOutside,
 * which goes to the sheet unchanged.
 */
package app.dialog

import app1001.common.domain.model.cms.InfoPopup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import app.strings.localizedString
import app.ui.components.PrimaryButton
import app.ui.theme.AppColors
import tv.app1001.android.R

@Composable
fun ShowInfoPopup(dismissOnClickOutside: Boolean, infoPopup: InfoPopup?, onConfirmation: () -> Unit, onDismissRequest: () -> Unit) {
    // The sheet receives the same onDismissRequest as the close icon, so both ways of closing end
    // in the one callback.
    BottomModalSheetComposable(
        dismissOnClickOutside = dismissOnClickOutside,
        onDismissRequest = onDismissRequest
    ) {
        // Padding placed before the Surface's own background insets the card 25 dp from the sheet
        // edges, and the inner column adds another 25 dp, so content sits 50 dp in from each side.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 25.dp),
            shape = RoundedCornerShape(24.dp),
            color = Color(AppColors.dialogBackground.toULong())
        ) {
            // spacedBy(18.dp) leaves 18 dp between the title row, the body and the button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = 25.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // SpaceBetween pushes the title to the start and the close icon to the end of the
                // full-width row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A missing popup or title is shown as empty text
                    Text(
                        text = localizedString(infoPopup?.title?.toString().orEmpty()),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                    // Tapping the icon's 24 dp area is the in-card way out and calls
                    // onDismissRequest, not onConfirmation.
                    Icon(
                        painter = painterResource(id = R.drawable.close),
                        contentDescription = "close",
                        modifier = Modifier
                            .clickable { onDismissRequest() }
                            .size(24.dp)
                    )
                }
                // A missing popup or body likewise shows as empty text.
                Text(
                    text = localizedString(infoPopup?.body?.toString().orEmpty()),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
                // A missing popup or button label also shows as empty text. This row passes only
                // onConfirmation to the button, not onDismissRequest.
                PrimaryButton(
                    localizedString(infoPopup?.buttonLabel?.toString().orEmpty()),
                    onConfirmation,
                    Modifier.fillMaxWidth(),
                    testTag = "osn_starzplay_subscribe_dialog_confirm",
                )
            }
        }
    }
}
