/*
 * These are small pieces of the plans screen: a click modifier without ripple, a top bar, and a
 * feature row that can open an info popup. The row owns the popup's visibility. A tap on the info
 * icon sets a flag, the flag draws the popup, and either popup callback clears the flag.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dialog.InfoPopupComposableWrapper
import app.strings.localizedString
import app.subscription.SubscriptionViewState
import app.subscription.closeIconContent
import app1001.common.domain.model.cms.Items
import tv.app1001.android.R

/** A click with no ripple or other indication. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = composed {
    // The interaction source is remembered inside composed, so each element that uses this
    // modifier keeps its own source. Setting indication to null removes the ripple.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

/** The plans screen's top bar: the close icon at its end (closeIconContent), hidden while loading. */
@Composable
fun SubscriptionTopBar(onClose: () -> Unit, state: SubscriptionViewState) {
    // What the bar shows, and whether it is hidden, is decided by closeIconContent from state. The
    // Row only pushes that content to the end.
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End, content = closeIconContent(state, onClose))
}

/** One of the plans' features; one with an info popup opens it (ShowInfoPopup) from its icon. */
@Composable
fun ItemContent(items: Items) {
    // The flag is held with remember, not rememberSaveable, so an open popup closes when the
    // activity is recreated.
    var showInfo by remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(R.drawable.radio_button_approved), contentDescription = null, Modifier.size(16.dp), tint = Color.Unspecified)
        Text(localizedString(items.feature), Modifier.weight(1f).padding(horizontal = 8.dp), color = themeColors().textPrimary)
        // The info icon exists only when infoPopup is set, so showInfo can become true only for a
        // feature that has a popup.
        if (items.infoPopup != null) {
            Icon(
                painterResource(R.drawable.icon_placeholder), contentDescription = "info",
                Modifier.size(16.dp).testTag("feature_info").clickableNoRipple { showInfo = true }, tint = Color.Unspecified,
            )
        }
    }
    // The popup is drawn outside the Row, so it is not laid out as part of the row. Both callbacks
    // passed to it clear the flag.
    if (showInfo) InfoPopupComposableWrapper(true, items.infoPopup, { showInfo = false }, { showInfo = false })
}
