/*
 * Shows one subscription's billing details in a scrolling column: a package header, the store it
 * was paid through, the last payment when a positive price was charged, the next billing or end
 * date, and a cancel link. The cancel link and the cancel dialog share cancelDialogVisible, a
 * MutableState owned by the caller. Tapping the link sets it true, which recomposes the dialog as
 * visible. The dialog's callbacks either set it back to false or hand it to manageSubscription
 * together with context.
 */
package app.isp.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionSource
import app1001.common.domain.model.subscription.SubscriptionStatus
import billing.manageSubscription
import app.time2.DateFormats
import app.dialog.CancelSubscriptionDialog
import app.ui.compose.ProfileUtils
import app.ui.theme.AppColors
import tv.app1001.android.R

class SubscriptionDetailsScreen(
    private val subscription: Subscription,
    private val title: String,
    private val cancelDialogVisible: MutableState<Boolean>,
    private val context: Context,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            val payment = subscription
            PackageHeader(PackageType.valueFor(payment.packageCode), title)
            // Any source other than PlayStore is labelled as the Apple store.
            val paymentSource = if (payment.source == SubscriptionSource.PlayStore) {
                stringResource(R.string.play_store)
            } else stringResource(R.string.apple_store)
            InfoCard(
                heading = stringResource(R.string.paymentMethod),
                text = paymentSource,
                isSelected = false,
                iconRes = R.drawable.payment_method,
            )
            // A null, zero or negative priceCharged hides the last-payment card. With priceCharged
            // 9.99 and currencyCode "EUR" the value reads "EUR9.99" with no space, and a null
            // currency leaves only the number; a null startDate leaves the text empty.
            if ((payment.priceCharged ?: 0.0) > 0.0) {
                InfoCard(
                    heading = stringResource(
                        R.string.lastPayment),
                    text = payment.startDate?.let { DateFormats.formatDate(it) }.orEmpty(),
                    value = "${payment.currencyCode.orEmpty()}${payment.priceCharged}",
                )
            }
            // Only an Active status labels endDate as the next billing date; every other status
            // shows the same date as the subscription end, and a null endDate leaves the text
            // empty.
            InfoCard(
                heading = if (payment.status == SubscriptionStatus.Active) {
                    stringResource(R.string.nextBillingDate)
                } else stringResource(R.string.subscriptionEnds),
                text = payment.endDate?.let { DateFormats.formatDate(it) }.orEmpty(),
                isSelected = false,
                onClick = EmptyClickAction,
            )
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 18.dp),
                thickness = 1.dp,
                color = ProfileUtils.getAppColors().dividerColor,
            )
            // The click lambda is remembered so recompositions reuse one instance; it writes into
            // the caller's state object, which is what makes the dialog below appear.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .align(Alignment.CenterHorizontally)
                    .clickable(onClick = remember { { cancelDialogVisible.value = true } }),
            ) {
                Text(
                    text = stringResource(R.string.cancelSubscription),
                    modifier = Modifier.padding(12.dp),
                    color = Color(AppColors.accent.toULong()),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // Reading cancelDialogVisible.value here subscribes this composition to it, so the
            // dialog shows and hides as the state flips. The second argument passes the state to
            // manageSubscription with context; the remaining two both only set it back to false.
            CancelSubscriptionDialog(
                cancelDialogVisible.value,
                { manageSubscription(context, cancelDialogVisible) },
                remember { { cancelDialogVisible.value = false } },
                remember { { cancelDialogVisible.value = false } },
            )
        }
    }
}
