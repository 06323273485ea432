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
import app.isp.graceperiod.GracePeriodScreen
import app.ui.components.ComposeText
import app.ui.components.appColors
import app.time2.DateFormats
import app.ui.widgets.LineDivider
import tv.app1001.android.R

/**
 * ISP subscription details. visibleState is shared: the grace-period card sets it and the tertiary
 * action clears it.
 */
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
    @Composable
    override fun invoke(composer: Composer, rec: Int) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start
        ) {
            PackageHeader(PackageType.valueFor(subscription.packageCode), packageLabel)
            // The card is hidden only for an expired grace period with the badge shown; a null
            // status still shows it.
            if (status !is GracePeriodStatus.ExpiredGracePeriod || !showExpiredBadge) {
                // remember keeps one click lambda across recompositions; tapping opens the
                // grace-period screen.
                val onCardClick = remember { { visibleState.value = true } }
                GracePeriodCard(status = status, onClick = onCardClick, composer = composer, changed = 0x30 or GracePeriodStatus.`$stable`)
            }
            // The source row falls back to "ISP" without a payment method, and shows an empty date
            // when startDate is null.
            ComposeText(
                text = stringResource(
                    R.string.ispSubscriptionSource,
                    subscription.paymentMethod?.ispName ?: "ISP"
                ),
                value = subscription.startDate?.let { DateFormats.formatDate(it) } ?: "",
                highlighted = false
            )
            // The auto-renewal row shows the end date, empty when endDate is null.
            ComposeText(
                text = stringResource(R.string.autoRenewal),
                value = subscription.endDate?.let { DateFormats.formatDate(it) } ?: "",
                highlighted = false
            )
            LineDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                1,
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
        // Placed after the Column, so it is outside the scrolled content. It shows only with a
        // non-null status and visibleState set. Here ispName falls back to an empty string, not
        // "ISP".
        GracePeriodScreen(
            visible = status != null && visibleState.value,
            status = status,
            ispName = subscription.paymentMethod?.ispName ?: "",
            dateText = subscription.endDate?.let { DateFormats.formatDate(it) } ?: "",
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = onSecondaryAction,
            onTertiaryAction = remember(onTertiaryAction) {
                {
                    // Hides the screen first, then runs the caller's action. The wrapper is
                    // rebuilt only when onTertiaryAction changes.
                    visibleState.value = false
                    onTertiaryAction()
                }
            },
            composer = composer,
            changed = GracePeriodStatus.`$stable` shl 3
        )
    }
}
