/*
 * Renders a subscription's details in one of two scrolling layouts, card payment details or
 * voucher details, picked by kind each time the instance is invoked. Both layouts format dates
 * through DateFormats.formatDate and show empty text where a date is null. Only the payment layout
 * looks at price and status and ends with a divider.
 */
package app.isp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionStatus
import app1001.common.domain.model.subscription.SubscriptionType
import app.time2.DateFormats
import app.ui.compose.ProfileUtils
import tv.app1001.android.R

class SubscriptionPaymentContent(
    // 0 shows the card payment details, anything else the voucher details
    private val kind: Int,
    private val subscription: Subscription,
) {
    /**
     * Kind 0 selects the payment layout; every other value, negatives included, selects the
     * voucher layout.
     */
    @Composable
    operator fun invoke() = when (kind) {
        0 -> paymentSection()
        else -> voucherSection()
    }

    /**
     * The with block lets the subscription's fields be read unqualified inside the column.
     */
    @Composable
    private fun paymentSection() = with(subscription) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // The method is always labelled as credit card here, unlike the store-based label on
            // the details screen.
            InfoCard(
                heading = stringResource(R.string.paymentMethod),
                text = stringResource(R.string.creditCard),
                isSelected = false,
            )
            // Shown only when priceCharged is positive; for 12.5 charged in "USD" the value is
            // "USD12.5", since the currency code and number are joined without a separator.
            if ((priceCharged ?: 0.0) > 0.0) {
                InfoCard(
                    heading = stringResource(R.string.lastPayment),
                    text = startDate?.let { DateFormats.formatDate(it) }.orEmpty(),
                    value = "${currencyCode.orEmpty()}$priceCharged",
                )
            }
            // An Active status labels endDate as the next billing date; any other status labels
            // the same date as the subscription end.
            InfoCard(
                heading = if (status == SubscriptionStatus.Active) {
                    stringResource(R.string.nextBillingDate)
                } else {
                    stringResource(R.string.subscriptionEnds)
                },
                text = endDate?.let { DateFormats.formatDate(it) }.orEmpty(),
                isSelected = false,
                value = "",
            )
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 18.dp),
                thickness = 1.dp,
                color = ProfileUtils.getAppColors().dividerColor,
            )
        }
    }

    @Composable
    private fun voucherSection() = with(subscription) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Only the heading carries content; the text is left empty.
            InfoCard(
                heading = stringResource(R.string.activeVoucher),
                text = "",
                isSelected = false,
            )
            // Only SubscriptionType.Yearly shows the yearly label; every other type falls back to
            // monthly.
            InfoCard(
                heading = stringResource(R.string.activeFrom),
                text = startDate?.let { DateFormats.formatDate(it) }.orEmpty(),
                isSelected = false,
                value = if (type == SubscriptionType.Yearly) {
                    stringResource(R.string.subscriptionYearly)
                } else stringResource(R.string.subscriptionMonthly),
            )
            // Unlike the payment layout, the end date keeps the same heading whatever the status.
            InfoCard(
                heading = stringResource(R.string.subscriptionEnds),
                text = endDate?.let { DateFormats.formatDate(it) }.orEmpty(),
                isSelected = false,
            )
        }
    }
}
