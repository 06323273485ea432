/*
 * Builds a restricted-content dialog from one class whose variant picks its role on invoke.
 * Variant 0 replays showRestrictedContentDialog with forced flags. Any variant other than 0 or 1
 * draws a rounded Surface as wide as the screen and fills it with a remembered variant 1 instance.
 * Variant 1 lays out the title, close button, message and confirm button. onConfirm and onDismiss
 * pass unchanged from the outer instance to the inner one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.getAppColors
import kotlin.jvm.internal.Lambda
import app.ui.components.PrimaryButton
import app.ui.icons.DialogIcons
import androidx.compose.runtime.Composable
import ui.invokeComposable
import tv.app1001.android.R

class RestrictedContentDialog(
    // Composer flags for variant 0, the message string resource for the other variants.
    private val changedFlags: Int,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Reorders the arguments and fixes variant to 0, so changedFlags here is treated as Composer
     * flags rather than a string resource.
     */
    constructor(onConfirm: () -> Unit, onDismiss: () -> Unit, changedFlags: Int) : this(changedFlags, onConfirm, onDismiss, 0)

    override fun invoke(p1: Composer, p2: Int) {
        when (variant) {
            0 -> showRestrictedContentDialog(onConfirm, onDismiss, p1, updateChangedFlags(changedFlags or 1))
            1 -> {
                // Masking p2 with 0xb keeps the low flag bits. A result of 2 means nothing
                // changed, and if the composer is also skipping, the group is skipped and the
                // previous layout is kept.
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else invokeComposable(p1, p2) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
                    ) {
                        // SpaceBetween pushes the title to the start and the close button to the
                        // end of the full-width row.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.accessRestricted),
                                modifier = Modifier.wrapContentSize(),
                                color = getAppColors().textPrimary(),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                            )
                            // The close icon calls onDismiss while the button below calls
                            // onConfirm, so the caller can tell the two exits apart.
                            IconButton(
                                onClick = onDismiss,
                                content = DialogIcons.close,
                            )
                        }
                        // The message text comes from the resource id carried in changedFlags.
                        // This is why the Surface variant forwards that value unchanged when it
                        // builds variant 1.
                        Text(
                            text = stringResource(changedFlags, ""),
                            modifier = Modifier.fillMaxWidth(),
                            color = getAppColors().textPrimary(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                        )
                        // Full width with 12 dp above it, and a fixed test tag so UI tests can
                        // find the confirm button.
                        PrimaryButton(
                            stringResource(R.string.iUnderstand),
                            onConfirm,
                            Modifier.fillMaxWidth().padding(top = 12.dp),
                            testTag = "restricted_content_dialog_i_understand",
                        )
                    }
                }
            }

            else -> {
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else invokeComposable(p1, p2) {
                    // Width is the screen width in dp read from LocalConfiguration, with 24 dp
                    // padding applied inside it. The content is a variant 1 copy of this class,
                    // passed to rememberComposableLambda with tracking on.
                    Surface(
                        modifier = Modifier.width(LocalConfiguration.current.screenWidthDp.dp).padding(24.dp),
                        shape = RoundedCornerShape(24.dp),
                        color = getAppColors().surface(),
                        content = rememberComposableLambda(
                            1444494950,
                            true,
                            RestrictedContentDialog(changedFlags, onConfirm, onDismiss, 1),
                        ) as @Composable () -> Unit,
                    )
                }
            }
        }
    }
}
