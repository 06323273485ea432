/*
 * Draws a dialog for Tod activation using one class in two roles chosen by variant. Any variant
 * other than 0 draws a rounded Surface on the alternative background and places a remembered
 * variant 0 instance inside it. Variant 0 lays out the header, logo, description and two action
 * buttons. All four constructor values pass unchanged from the outer instance to the inner one, so
 * the callbacks and canWatch reach the buttons.
 */
package app.dialog

import androidx.compose.ui.Alignment
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.Color
import app.ui.compose.getAppColors
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import ui.invokeComposable
import kotlin.jvm.internal.Lambda
import tv.app1001.android.R

/**
 * Each instance acts as a composable body: p1 is the current Composer and p2 the caller's change
 * flags. The fields are captured once and read on every invoke.
 */
class TodActivationDialog(
    private val onWatchOnTod: () -> Unit,
    private val canWatch: Boolean,
    private val onCancel: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (variant) {
            0 -> {
                // When the masked flags equal 2 and the composer is skipping, the body is skipped
                // and the last output stays on screen.
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else invokeComposable(p1, p2) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(18.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The app palette's on-background value is converted to ULong and
                            // wrapped as a Compose Color. The 8 dp end padding keeps the title
                            // clear of the close button.
                            Text(
                                text = stringResource(R.string.unlockTodAccess),
                                modifier = Modifier.padding(end = 8.dp),
                                color = Color(getAppColors().getColorOnBackground().toULong()),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Start,
                            )
                            // The close icon calls onDismissRequest, which is separate from
                            // onCancel on the secondary button, so the caller can handle the two
                            // differently.
                            IconButton(
                                onClick = onDismissRequest,
                                content = { Icon(Icons.Filled.Close, contentDescription = null) },
                            )
                        }
                        // With a null content description, accessibility services treat the logo
                        // as decorative.
                        Image(
                            painter = painterResource(R.drawable.tod_logo),
                            contentDescription = null,
                        )
                        Text(
                            text = stringResource(R.string.todAccessDescription),
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(getAppColors().getColorOnBackground().toULong()),
                        )
                        // canWatch is passed only as the enabled state of this button. It does not
                        // affect the close icon or the cancel button.
                        PrimaryButton(
                            text = stringResource(R.string.watchOnTod),
                            onClick = onWatchOnTod,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = canWatch,
                            testTag = "tod_activation_dialog_watch_on_tod",
                        )
                        // Uses its own test tag and the full width, matching the primary button
                        // above it.
                        SecondaryButton(
                            text = stringResource(R.string.cancel),
                            onClick = onCancel,
                            testTag = "tod_activation_dialog_cancel_button",
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }

            else -> {
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else invokeComposable(p1, p2) {
                    // Fills the available width less 24 dp padding, with 20 dp corners, unlike the
                    // restricted dialog, which sizes to the screen width. Its content is a variant
                    // 0 copy, remembered with tracking on.
                    Surface(
                        modifier = Modifier.fillMaxWidth().padding(24.dp),
                        shape = RoundedCornerShape(20.dp),
                        color = Color(getAppColors().getAlternativeBackground().toULong()),
                        content = rememberComposableLambda(
                            675678318,
                            true,
                            TodActivationDialog(onWatchOnTod, canWatch, onCancel, onDismissRequest, 0),
                        ) as @Composable () -> Unit,
                    )
                }
            }
        }
    }
}
