/*
 * Two composable cards for the subscription screen, both drawn on a dialog-background box with 16
 * dp rounded corners and 16 dp padding, with colours from themeColors. PackageHeader stacks a
 * fixed caption over the plan's label, falling back to a name picked by package type. InfoCard
 * lays out one fact: an optional icon, a heading over its text, an optional trailing value, and an
 * accent background when selected.
 */
package app.isp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.themeColors
import app1001.common.domain.model.subscription.PackageType
import tv.app1001.android.R

/** The subscription's package: [label], or the package's own name when there is none. */
@Composable
fun PackageHeader(packageType: PackageType, label: String) {
    // The when is an expression with no else, so it compiles only while these four branches cover
    // every PackageType, and any new package type must get a branch here.
    val name = when (packageType) {
        PackageType.Entertainment -> stringResource(R.string.tvPremiumSubscription)
        PackageType.Sport -> stringResource(R.string.tvSportSubscription)
        PackageType.Ultimate -> stringResource(R.string.tvUltimateSubscription)
        PackageType.Free -> stringResource(R.string.subscriptionPlan)
    }
    Column(
        Modifier.fillMaxWidth().background(themeColors().dialogBackground, RoundedCornerShape(16.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(stringResource(R.string.subscriptionPlan), color = themeColors().textSecondary, fontSize = 14.sp)
        // ifEmpty falls back only on a truly empty label: Sport with label "" shows the sport
        // subscription string, while any non-empty label, even one of spaces, is shown as it is.
        Text(label.ifEmpty { name }, color = themeColors().textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}

/** One fact of the subscription: [heading] over [text], with [value] at the end and an optional icon. */
@Composable
fun InfoCard(
    heading: String,
    text: String,
    isSelected: Boolean = false,
    iconRes: Int? = null,
    value: String = "",
    onClick: () -> Unit = EmptyClickAction,
) {
    // clickable comes before padding, so taps register on the whole card, padding included. The
    // row is clickable even when the default EmptyClickAction is used.
    Row(
        Modifier.fillMaxWidth()
            .background(if (isSelected) themeColors().accent else themeColors().dialogBackground, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With a null contentDescription, accessibility services do not announce the icon.
        if (iconRes != null) Icon(painterResource(iconRes), contentDescription = null, Modifier.size(24.dp))
        // weight(1f) gives the text column all the width left over, which pushes the value to the
        // row's end.
        Column(Modifier.weight(1f)) {
            Text(heading, color = themeColors().textSecondary, fontSize = 14.sp)
            Text(text, color = themeColors().textPrimary, fontSize = 16.sp)
        }
        // An empty value draws nothing, so the default "" leaves the card without a trailing
        // value.
        if (value.isNotEmpty()) Text(value, color = themeColors().textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
