/*
 * Draws one of three dialog layouts (cancel subscription, confirm exit, family mode) chosen by an
 * integer variant. The wrapper variants draw a rounded Surface in the app background colour and
 * recurse once into a bare layout. Nothing is stored here: the three callbacks are the only
 * outputs. In every layout the close icon fires onTertiary, the main button fires onPrimary and
 * the second button fires onSecondary.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.currentComposer
import app.strings.StringResourcesKt
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.compose.getAppColors
import tv.app1001.android.R

/**
 * Dialog contents: 0 cancel subscription, 2 confirm exit, 4 family mode.
 * Variants 1, 3 and any other value wrap variants 0, 2 and 4 in a dialog surface.
 * [onPrimary] confirms, [onSecondary] cancels and [onTertiary] closes the dialog.
 */
@Composable
fun SubscriptionDialogContent(variant: Int, onPrimary: () -> Unit, onSecondary: () -> Unit, onTertiary: () -> Unit) {
    // Each wrapper branch recurses with a literal 0, 2 or 4, and each of those values matches a
    // direct layout branch, so recursion stops after one level; for example, variant 3 draws its
    // Surface, then calls variant 2, which draws its Column.
    when (variant) {
        // The cancel-subscription layout has a title row, a warning text, a filled confirm button
        // and a transparent cancel button, spaced 24dp apart inside 16dp padding.
        0 -> Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SpaceBetween pushes the title to the start and the close icon to the end; the
            // title's 8dp end padding keeps a gap between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title and the confirm button below resolve the same string resource, so the
                // heading and the action show the same words.
                Text(
                    text = StringResourcesKt.resolveString(R.string.cancelSubscription, currentComposer, 0),
                    modifier = Modifier.padding(end = 8.dp),
                    color = (getAppColors().overlay.value as Color),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                // The close icon calls onTertiary, a separate callback from the cancel button's
                // onSecondary, so callers can handle the two differently.
                IconButton(onClick = onTertiary) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
            Text(
                text = StringResourcesKt.resolveString(R.string.cancelSubscriptionWarningDialog, currentComposer, 0),
                modifier = Modifier.fillMaxWidth(),
                color = (getAppColors().overlay.value as Color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
            // The confirm button has a fixed 56dp height, 16dp corners and the primary app colour;
            // the test tag lets UI tests find it.
            Button(
                onClick = onPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .testTag("cancel_subscription_dialog_confirm"),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(getAppColors().primary.value as Color)
            ) {
                Text(text = StringResourcesKt.resolveString(R.string.cancelSubscription, currentComposer, 0))
            }
            // A transparent container colour leaves only the label visible, so this button draws
            // with less emphasis than the filled one above it.
            Button(
                onClick = onSecondary,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                colors = ButtonDefaults.buttonColors(Color.Transparent)
            ) {
                Text(text = StringResourcesKt.resolveString(R.string.cancel, currentComposer, 0))
            }
        }
        // The 24dp padding sits on the Surface's own modifier, so it forms an outer margin around
        // the rounded card. The card colour is the app background value converted through toULong
        // into a Color.
        1 -> Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            shape = RoundedCornerShape(24.dp),
            color = Color(getAppColors().getBackground().toULong())
        ) {
            SubscriptionDialogContent(0, onPrimary, onSecondary, onTertiary)
        }
        // The confirm-exit layout follows layout 0 with 20dp padding and 18dp spacing; its message
        // sets only the overlay colour, so size and weight come from Text defaults.
        2 -> Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = StringResourcesKt.resolveString(R.string.confirmExitTitle, currentComposer, 0),
                    modifier = Modifier.padding(end = 8.dp),
                    color = (getAppColors().overlay.value as Color),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                IconButton(onClick = onTertiary) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
            Text(
                text = StringResourcesKt.resolveString(R.string.confirmExitMessage, currentComposer, 0),
                modifier = Modifier.fillMaxWidth(),
                color = (getAppColors().overlay.value as Color)
            )
            // The button is filled with the app error colour. Rounding comes from clipping the
            // drawn bounds to 12dp rather than from a shape argument.
            Button(
                onClick = onPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp)),
                colors = ButtonDefaults.buttonColors(Color(getAppColors().getError().toULong()))
            ) {
                // The action label reuses the title string, as layout 0 does.
                Text(text = StringResourcesKt.resolveString(R.string.confirmExitTitle, currentComposer, 0))
            }
            Button(
                onClick = onSecondary,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(Color.Transparent)
            ) {
                Text(text = StringResourcesKt.resolveString(R.string.cancel, currentComposer, 0))
            }
        }
        // This wrapper is the same as variant 1, except for 20dp corners, and it wraps layout 2.
        3 -> Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            shape = RoundedCornerShape(20.dp),
            color = Color(getAppColors().getBackground().toULong())
        ) {
            SubscriptionDialogContent(2, onPrimary, onSecondary, onTertiary)
        }
        // The family-mode layout uses only 8dp spacing; an extra 12dp top padding on the primary
        // button separates the actions from the description.
        4 -> Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No colour is set on this title or the description below, so they take whatever
                // content colour the surrounding Surface or theme supplies.
                Text(
                    text = StringResourcesKt.resolveString(R.string.familyModeTitle, currentComposer, 0),
                    modifier = Modifier.wrapContentWidth(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis
                )
                IconButton(onClick = onTertiary) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
            Text(
                text = StringResourcesKt.resolveString(R.string.familyModeDescription, currentComposer, 0),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
            // The test tag is passed by name here, while SecondaryButton below takes it as its
            // third positional argument, so that argument order must be kept.
            PrimaryButton(
                StringResourcesKt.resolveString(R.string.turnOnKey, currentComposer, 0),
                onPrimary,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                testTag = "safe_mode_dialog_turn_on"
            )
            SecondaryButton(
                StringResourcesKt.resolveString(R.string.cancel, currentComposer, 0),
                onSecondary,
                "safe_mode_dialog_cancel",
                Modifier.fillMaxWidth()
            )
        }
        else -> {
            // Any variant not matched above, including negative values, lands here. The Surface
            // width is the screen width in dp from the current configuration, and padding then
            // insets the card by 24dp on each side; for example, a 360dp screen gives a 312dp-wide
            // card.
            val configuration = LocalConfiguration.current
            Surface(
                modifier = Modifier
                    .width(configuration.screenWidthDp.dp)
                    .padding(24.dp),
                shape = RoundedCornerShape(24.dp),
                color = Color(getAppColors().getBackground().toULong())
            ) {
                // The card always holds layout 4, so the fallback and variant 4 show the same
                // content.
                SubscriptionDialogContent(4, onPrimary, onSecondary, onTertiary)
            }
        }
    }
}
