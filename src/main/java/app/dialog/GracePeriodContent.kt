/*
 * Renders the grace-period sheet body as a full-width column. The status variant selects a heading
 * and a formatted description, and the ISP name and end date appear only when they are non-empty.
 * Three actions follow: the two main buttons share isEnabled, while the dismiss button takes no
 * enabled flag.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.PrimaryButton
import app.ui.compose.themeColors
import app.ui.components.SecondaryButton
import app1001.common.domain.model.isp.GracePeriodStatus
import tv.app1001.android.R

/**
 * The grace-period sheet's body: what the [status] means, the ISP ([title]) and the end date
 * ([message]); renew through the ISP ([onPrimaryClick]), subscribe in the app ([onSecondaryClick]),
 * or later ([onDismiss]).
 */
@Composable
fun GracePeriodContent(
    isEnabled: Boolean,
    status: GracePeriodStatus,
    title: String,
    message: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The texts take the theme's text colour, readable on the sheet's surface.
    CompositionLocalProvider(LocalContentColor provides themeColors().textPrimary) {
        // 24 dp of padding around the column and a 12 dp gap between children.
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The descriptions take the same arguments as GracePeriodCard's.
            val (heading, description) = when (status) {
                is GracePeriodStatus.BeforeExpiration -> R.string.graceCardWillStartTitle to
                    stringResource(R.string.graceCardWillStartDescription, status.isp, status.daysLeft)
                is GracePeriodStatus.ActiveGracePeriod -> R.string.graceCardStartedTitle to
                    stringResource(R.string.graceCardStartedDescription, status.daysLeft, status.isp)
                is GracePeriodStatus.ExpiredGracePeriod -> R.string.graceCardExpiredTitle to
                    stringResource(R.string.graceCardExpiredDescription, status.isp)
            }
            // The heading stays a resource id until this line, while the description was already
            // formatted because it needs arguments.
            Text(stringResource(heading), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // Argument order differs per variant: BeforeExpiration passes the ISP and then
            // daysLeft, while ActiveGracePeriod passes daysLeft and then the ISP, matching each
            // string's placeholders.
            Text(description)
            // An empty title drops the line entirely instead of leaving a blank row.
            if (title.isNotEmpty()) Text(title)
            // For a message M the line reads the subscriptionEnds label, a space, then M.
            if (message.isNotEmpty()) Text(stringResource(R.string.subscriptionEnds) + " " + message)
            // PrimaryButton takes its test tag as a named argument, whereas SecondaryButton below
            // takes it third, in position.
            PrimaryButton(stringResource(R.string.goToIspApp), onPrimaryClick, Modifier.fillMaxWidth(), isEnabled, testTag = "grace_period_renew")
            SecondaryButton(stringResource(R.string.subscribe), onSecondaryClick, "grace_period_subscribe", Modifier.fillMaxWidth(), isEnabled)
            // No isEnabled is passed here, so while the two buttons above are disabled the user
            // can still close with "remind me later".
            TextButton(onClick = onDismiss, modifier = Modifier.testTag("grace_period_later")) { Text(stringResource(R.string.remindMeLater)) }
        }
    }
}
