/*
 * Collects reusable composable slot lambdas for consent and dismiss UI. Several are close icons
 * that differ only in the Icon library (material or material3), content description, size and
 * tint. Others forward fixed flags and slot lambdas, taken from SubscriptionActionLambda or
 * ConsentSlotLambdas, into DismissDialog, ConsentDialog, BadgeIcon, DismissIcon and ConsentHeader.
 * One renders the consent sheet with sample data. The last two are a painter draw block and a grid
 * span rule. Every value is created once and holds no mutable state, so callers can reuse the same
 * instance across recompositions.
 */
package app.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material.Icon
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.lifecycle.DismissDialog
import app.lifecycle.OtpBottomSheetContent
import app.ui.compose.BadgeIcon
import app.ui.compose.ConsentDialog
import app.ui.compose.ConsentHeader
import app.ui.compose.DismissIcon
import app.subscription.SubscriptionActionLambda
import app.isp.ui.TrackingLambda
import app.animation.delay.PainterDrawInfo
import app.ui.theme.AppTheme
import app1001.common.domain.model.consent.ConsentUserResponse
import tv.app1001.android.R

object ConsentDialogLambdas {
    /**
     * The leading true and the three slots are passed positionally, so they must follow
     * DismissDialog's parameter order.
     */
    val dismissDialogLambda: @Composable () -> Unit = {
        DismissDialog(
            true,
            SubscriptionActionLambda.dismissDialogPrimarySlot,
            SubscriptionActionLambda.dismissDialogSecondarySlot,
            SubscriptionActionLambda.dismissDialogTertiarySlot,
        )
    }

    /**
     * Uses the material (not material3) Icon at 24dp, tinted with the theme background color.
     * Screen readers announce "Close".
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = "Close",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.background,
        )
    }

    /**
     * ConsentDialog receives only its two slot lambdas from SubscriptionActionLambda, with no
     * flags.
     */
    val consentDialogLambda: @Composable () -> Unit = {
        ConsentDialog(
            SubscriptionActionLambda.consentDialogPrimarySlot,
            SubscriptionActionLambda.consentDialogSecondarySlot,
        )
    }

    /**
     * Matches closeIconLambda in icon, size, tint and description, but is kept as a separate
     * instance.
     */
    val sheetCloseIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = "Close",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.background,
        )
    }

    /**
     * Uses the material3 Icon, so screen readers announce the literal "close_icon".
     */
    val taggedCloseIconLambda: @Composable () -> Unit = {
        Material3Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = "close_icon",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.background,
        )
    }

    /**
     * Same rendering as closeIconLambda and sheetCloseIconLambda.
     */
    val dialogCloseIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = "Close",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.background,
        )
    }

    /**
     * Fills the sheet with sample consent data. ConsentUserResponse takes its values positionally,
     * so reordering that constructor's String parameters would silently shift these texts into the
     * wrong fields. The single terms entry uses blank lines to split its paragraphs.
     */
    val consentSheetPreviewLambda: @Composable () -> Unit = {
        val terms = listOf(
            "This LaLiga match is made available to you through a special offer sponsored by Northwind Finance.\n\nTo keep bringing you offers like this, we may share your email and phone number with Northwind Finance for promotional purposes.\n\nFor more info, see our Privacy Policy here...",
        )
        OtpBottomSheetContent(
            ConsentUserResponse(
                "Start Watching",
                "I agree to receive promotions and share my info with Northwind Finance.",
                "LALIGA_FREE_ACCESS",
                "Decline",
                42,
                terms,
                "Let’s Get You to the Match ⚽",
                "https://example.com/banner.png",
                false,
            ),
            "",
            SubscriptionActionLambda.consentSheetPrimarySlot,
            TrackingLambda.pagingKeyFactory,
        )
    }

    /**
     * Differs from closeIconLambda only in its contentDescription.
     */
    val unlabeledCloseIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.background,
        )
    }

    /**
     * Unlike the dialog wrappers above, its slots come from ConsentSlotLambdas.
     */
    val badgeIconLambda: @Composable () -> Unit = {
        BadgeIcon(
            true,
            ConsentSlotLambdas.badgeIconPrimarySlot,
            ConsentSlotLambdas.badgeIconSecondarySlot,
        )
    }

    /**
     * Sets no size modifier, so Icon's own default sizing decides the size.
     */
    val compactCloseIconLambda: @Composable () -> Unit = {
        Material3Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = "close",
            tint = AppTheme.colors.background,
        )
    }

    /**
     * Passes true and ConsentSlotLambdas' dismissIcon slot triple. alternateDismissIconLambda
     * calls the same composable with a different triple.
     */
    val dismissIconLambda: @Composable () -> Unit = {
        DismissIcon(
            true,
            ConsentSlotLambdas.dismissIconPrimarySlot,
            ConsentSlotLambdas.dismissIconSecondarySlot,
            ConsentSlotLambdas.dismissIconTertiarySlot,
        )
    }

    /**
     * Gives no tint, so the material3 Icon falls back to LocalContentColor instead of the theme
     * background.
     */
    val plainCloseIconLambda: @Composable () -> Unit = {
        Material3Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = "close",
        )
    }

    val alternateDismissIconLambda: @Composable () -> Unit = {
        DismissIcon(
            true,
            ConsentSlotLambdas.alternateDismissIconPrimarySlot,
            ConsentSlotLambdas.alternateDismissIconSecondarySlot,
            ConsentSlotLambdas.alternateDismissIconTertiarySlot,
        )
    }

    /**
     * Identical in arguments to taggedCloseIconLambda.
     */
    val taggedSheetCloseIconLambda: @Composable () -> Unit = {
        Material3Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = "close_icon",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.background,
        )
    }

    /**
     * The flags true and false bracket the three header slots, so their positions must match
     * ConsentHeader's signature.
     */
    val consentHeaderLambda: @Composable () -> Unit = {
        ConsentHeader(
            true,
            ConsentSlotLambdas.consentHeaderPrimarySlot,
            ConsentSlotLambdas.consentHeaderSecondarySlot,
            ConsentSlotLambdas.consentHeaderTertiarySlot,
            false,
        )
    }

    // Draws the painter over the whole draw area with the given alpha and color filter.
    val painterDrawLambda: DrawScope.(PainterDrawInfo) -> Unit = { info ->
        with(info.painter) {
            // Painter's draw is a member extension on DrawScope, so with(info.painter) brings it
            // into scope. The outer DrawScope supplies both the receiver and size, which makes the
            // painter fill the whole draw area.
            draw(size, info.alpha, info.colorFilter)
        }
    }

    /**
     * Ignores the index, so every item takes one cell. For example, index 7 still yields
     * GridItemSpan(1).
     */
    val singleSpanLambda: LazyGridItemSpanScope.(Int) -> GridItemSpan = {
        GridItemSpan(1)
    }
}
