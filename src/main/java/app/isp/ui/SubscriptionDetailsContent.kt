/*
 * Renders the details screen for an ISP subscription as a scrollable column, followed by a
 * grace-period dialog. The column holds the package header, an optional grace-period card, the
 * start and end dates, a divider and a reminder text. The card and the dialog share visibleState:
 * clicking the card sets it to true, and dismissing the dialog sets it back to false before
 * calling the tertiary callback. The dialog shows only while that state is true and a status is
 * present, so tapping the card with a null status shows nothing.
 */
package app.isp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import app.ui.grace.GracePeriodDialog
import app.ui.components.LabelText
import androidx.compose.material3.HorizontalDivider
import ui.invokeComposable
import app.ui.components.appColors
import app.time2.DateFormats
import tv.app1001.android.R

class SubscriptionDetailsContent(
    private val status: GracePeriodStatus?,
    private val subscription: Subscription,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onTertiaryAction: () -> Unit,
    private val packageLabel: String,
    private val showExpiredBadge: Boolean,
    private val visibleState: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, rec: Int) = invokeComposable(composer, rec) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start
        ) {
            PackageHeader(PackageType.valueFor(subscription.packageCode), packageLabel)
            // The card is skipped only when the status is ExpiredGracePeriod and showExpiredBadge
            // is true. A null status still shows the card, which then receives null.
            if (status !is GracePeriodStatus.ExpiredGracePeriod || !showExpiredBadge) {
                // Kept without keys, so the same click lambda, bound to the first visibleState
                // seen, survives recompositions.
                val onCardClick = remember { { visibleState.value = true } }
                GracePeriodCard(status = status, onClick = onCardClick)
            }
            // Falls back to "ISP" when there is no payment method or ISP name, and to an empty
            // value when no start date is set.
            LabelText(
                label = stringResource(
                    R.string.ispSubscriptionSource,
                    subscription.paymentMethod?.ispName ?: "ISP"
                ),
                value = subscription.startDate?.let { DateFormats.formatDate(it) } ?: "",
            )
            // The auto-renewal row shows the end date, the same formatted date the dialog
            // receives.
            LabelText(
                label = stringResource(R.string.autoRenewal),
                value = subscription.endDate?.let { DateFormats.formatDate(it) } ?: "",
            )
            HorizontalDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                1.dp,
                appColors().divider
            )
            Text(
                text = stringResource(
                    R.string.ispSubscriptionReminder,
                    subscription.paymentMethod?.ispName ?: "ISP"
                ),
                style = TextStyle(
                    color = Color(0xFF666775),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 24.sp
                )
            )
        }
        // Placed after the column, outside the scrolled content. A missing ISP name or end date
        // reaches the dialog as an empty string.
        GracePeriodDialog(
            showDialog = status != null && visibleState.value,
            messageCode = status,
            serviceName = subscription.paymentMethod?.ispName ?: "",
            subscriptionEndDate = subscription.endDate?.let { DateFormats.formatDate(it) } ?: "",
            onRenew = onPrimaryAction,
            onContact = onSecondaryAction,
            onDismiss = remember(onTertiaryAction) {
                {
                    // Closing here first hides the dialog even if the caller's callback does
                    // nothing. The lambda is rebuilt only when onTertiaryAction changes.
                    visibleState.value = false
                    onTertiaryAction()
                }
            },
        )
    }
}
