/*
 * Compose UI for a subscription's grace-period status. GracePeriodCard turns a GracePeriodStatus
 * into a rounded dark card whose icon, title and description each switch on the same three status
 * cases, ending with a tappable line that calls the supplied handler. SubscriptionScreen keeps a
 * remembered options-visible flag and passes it, together with its own inputs, to
 * SubscriptionDetailsContent inside a Surface.
 */
package app.isp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription
import tv.app1001.android.R

/**
 * The click callback is wired only to the bottom options text, not to the whole card.
 */
@Composable
fun GracePeriodCard(
    status: GracePeriodStatus?,
    onClick: () -> Unit,
) {
    // A null status emits no layout at all, so no empty card or spacing is left behind.
    if (status == null) return
    // Modifier order matters: the first padding spaces the card from its neighbours, background
    // and border share the same 16dp rounded shape, and the last padding insets the content inside
    // the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .background(Color(0xFF15162D), RoundedCornerShape(16.dp))
            .border(1.dp, Color(0xFF3B3B4E), RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The drawable depends on the status case and every case is tinted yellow;
            // contentDescription is null, so accessibility services skip the icon and rely on the
            // title text.
            Icon(
                modifier = Modifier
                    .size(20.dp)
                    .alignBy(FirstBaseline),
                painter = painterResource(
                    when (status) {
                        is GracePeriodStatus.BeforeExpiration -> {
                            R.drawable.warning2_icon
                        }

                        is GracePeriodStatus.ActiveGracePeriod -> {
                            R.drawable.warning_icon
                        }

                        is GracePeriodStatus.ExpiredGracePeriod -> {
                            R.drawable.radio_button_declined
                        }
                    },
                ),
                contentDescription = null,
                tint = Color.Yellow,
            )
            Text(
                text = when (status) {
                    is GracePeriodStatus.BeforeExpiration -> {
                        stringResource(R.string.graceCardWillStartTitle)
                    }

                    is GracePeriodStatus.ActiveGracePeriod -> {
                        stringResource(R.string.graceCardStartedTitle)
                    }

                    is GracePeriodStatus.ExpiredGracePeriod -> {
                        stringResource(R.string.graceCardExpiredTitle)
                    }
                },
                modifier = Modifier.padding(start = 8.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // Format arguments differ per case: the before-expiration string takes the ISP name then
        // days left, the active string takes days left then the ISP name, and the expired string
        // takes only the ISP name; the placeholders in each string resource must follow that
        // order.
        Text(
            text = when (status) {
                is GracePeriodStatus.BeforeExpiration -> {
                    stringResource(
                        R.string.graceCardWillStartDescription,
                        status.isp,
                        status.daysLeft,
                    )
                }

                is GracePeriodStatus.ActiveGracePeriod -> {
                    stringResource(
                        R.string.graceCardStartedDescription,
                        status.daysLeft,
                        status.isp,
                    )
                }

                is GracePeriodStatus.ExpiredGracePeriod -> {
                    stringResource(
                        R.string.graceCardExpiredDescription,
                        status.isp,
                    )
                }
            },
            color = Color.White.copy(alpha = 0.8f),
            fontSize = 14.sp,
        )
        // Only this line reacts to taps; the rest of the card has no click handling.
        Text(
            text = stringResource(R.string.tapToSeeOptions),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Left,
            modifier = Modifier.clickable { onClick.invoke() },
        )
    }
}

/**
 * Holds the options-visible flag for the details content and passes the flag itself, not its
 * value, so that content gets both read and write access.
 */
@Composable
fun SubscriptionScreen(
    subscription: Subscription,
    baseImageUrl: String,
    enabled: Boolean,
    status: GracePeriodStatus?,
    onGracePeriodDismissied: () -> Unit,
    onGracePeriodRenewViaISP: () -> Unit,
    startSubscriptionFlow: () -> Unit,
) {
    // Starts hidden; remember keeps the same state object across recompositions, but it resets
    // once SubscriptionScreen leaves the composition.
    val optionsVisible = remember { mutableStateOf(false) }
    Surface(modifier = Modifier) {
        // SubscriptionDetailsContent returns a function that is called at once with
        // currentComposer and 0; arguments are positional, so their order must match its
        // parameters: renew-via-ISP, start-subscription, then dismissed callbacks.
        SubscriptionDetailsContent(
            status,
            subscription,
            onGracePeriodRenewViaISP,
            startSubscriptionFlow,
            onGracePeriodDismissied,
            baseImageUrl,
            enabled,
            optionsVisible,
        )(currentComposer, 0)
    }
}
