/*
 * Builds composable slots for the subscription screen. The header item shows the banner image
 * under the top bar, the localized title and the feature list. The subscribe item shows the
 * primary button and the renewal note, and a close icon is built for a row. All three read the
 * same SubscriptionViewState, and its isLoading flag sets the button's disabled and loading state
 * and decides whether the close icon appears.
 */
package app.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.localizedString
import app.ui.components.PrimaryButton
import app.ui.compose.ItemContent
import app.ui.compose.SubscriptionTopBar
import app.ui.compose.clickableNoRipple
import app.ui.compose.themeColors
import tv.app1001.android.R

fun subscriptionHeaderContent(
  onClose: () -> Unit,
  state: SubscriptionViewState
): @Composable LazyItemScope.() -> Unit = {
  Box {
    Image(
      painter = painterResource(id = R.drawable.subscribe_banner),
      contentDescription = "header",
      modifier = Modifier
        .fillMaxWidth()
        .padding(2.dp),
      contentScale = ContentScale.FillWidth
    )
    // The Column is the second child of the Box, after the Image, so the top bar, title and
    // features are drawn over the banner rather than below it.
    Column {
      SubscriptionTopBar(onClose, state)
      val subscribeOptions = state.subscriptionOptions
      val headerTitle = subscribeOptions?.header?.title
        ?: ""
      Text(
        text = localizedString(headerTitle),
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp)
          .padding(bottom = 16.dp),
        color = themeColors().primaryText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start
      )
      val globalFeatureItems = subscribeOptions?.globalFeatures?.items

      // Nothing is drawn when the options or the feature list are null. Each item goes through the
      // same ItemContent that itemContentLambda uses.
      globalFeatureItems?.forEach {
        ItemContent(it)
      }
    }
  }
}

/**
 * When state.isLoading is true, the button gets enabled = false and isLoading = true. When it is
 * false, the button is enabled and shows no loading state.
 */
fun subscribeButtonContent(
  state: SubscriptionViewState,
  onSubscribe: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
  val isLoading = state.isLoading
  PrimaryButton(
    text = localizedString(R.string.subscribe),
    onClick = onSubscribe,
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp, vertical = 4.dp),
    enabled = !isLoading,
    isLoading = isLoading,
    testTag = "subscription_screen_subscribe"
  )
  Text(
    text = localizedString(R.string.planAutoRenewUnlessCanceled),
    modifier = Modifier
      .padding(horizontal = 8.dp, vertical = 8.dp)
      .fillMaxWidth(),
    color = themeColors().secondaryText,
    fontSize = 10.sp,
    fontWeight = FontWeight.Normal,
    textAlign = TextAlign.Center
  )
}

fun closeIconContent(
  state: SubscriptionViewState,
  onClose: () -> Unit
): @Composable RowScope.() -> Unit = {
  // The close icon is hidden while a purchase is loading
  if (!state.isLoading) {
    // The fixed 40dp box is the tap target, handled by clickableNoRipple rather than by the icon
    // itself. Color.Unspecified leaves the drawable's own colors untinted.
    Box(
      modifier = Modifier
        .size(40.dp)
        .clickableNoRipple { onClose() },
      contentAlignment = Alignment.Center
    ) {
      Icon(
        painter = painterResource(id = R.drawable.close),
        contentDescription = "close_icon",
        tint = Color.Unspecified
      )
    }
  }
}
