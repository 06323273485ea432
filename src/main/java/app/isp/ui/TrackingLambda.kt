package app.isp.ui

import app.tracking.AnalyticsEvent
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.DisposableEffectScope
import app1001.common.domain.model.Genre
import coil3.request.ImageRequest
import coil3.request.crossfade
import mobile.ui.modular.base.PagingPlaceholderKey

/**
 * One Function1 shared by many call sites, with its behaviour fixed by kind. p1 is cast to the
 * type its kind expects, so any other argument type throws ClassCastException. Kind 14, okio's
 * zip-entry filter that R8 merged in, stands in TrackingLambdaInternals.
 */
class TrackingLambda(
    // selects which of the shared lambda bodies this instance runs
    private val kind: Int,
) : Function1<Any?, Any?> {

    private fun track(`this`: AnalyticsEvent) {
        // Kind 12 has no case of its own here and falls through to "carousel.view-all".
        when (kind) {
            0 -> `this`.name = "manage_sub_change_get_receipt"
            1 -> `this`.name = "manage_sub_cancel_subscription"
            2 -> `this`.name = "manage_sub_cancel_popup_cancel_sub"
            3 -> `this`.name = "manage_sub_cancel_popup_keep_sub"
            5 -> `this`.name = "voucher_screen_left"
            6 -> `this`.name = "voucher_contact-us_clicked"
            else -> `this`.name = "carousel.view-all"
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Registers a no-op dispose handler and returns its result.
        8 -> (p1 as DisposableEffectScope).onDispose { }
        7 -> {
            (p1 as ImageRequest.Builder).crossfade(100)
        }

        12, 6, 5, 3, 2, 1, 0 -> {
            track(`this` = p1 as AnalyticsEvent)
        }

        // Kinds 4 and 9 ignore the argument and return Unit.
        4 -> { }

        9 -> {}

        10 -> {
            // p1 must be the Int item index.
            PagingPlaceholderKey(index = (p1 as Int))
        }

        11 -> {
            // Always one grid cell, whatever the argument.
            GridItemSpan(1)
        }

        // Kind 13 and every unlisted kind treat p1 as a Genre.
        else -> {
            (p1 as Genre).name
        }
    }

    /**
     * Each constant's kind must match a branch in invoke, or it falls into the Genre branch (kind 13).
     */
    companion object {

        @JvmField
        val RECEIPT_TRACKER = TrackingLambda(0)

        @JvmField
        val CANCEL_TRACKER = TrackingLambda(1)

        @JvmField
        val CANCEL_CONFIRM_TRACKER = TrackingLambda(2)

        @JvmField
        val KEEP_SUBSCRIPTION_TRACKER = TrackingLambda(3)

        @JvmField
        val IGNORE_ACTION = TrackingLambda(4)

        @JvmField
        val VOUCHER_LEFT_TRACKER = TrackingLambda(5)

        @JvmField
        val VOUCHER_CONTACT_TRACKER = TrackingLambda(6)

        @JvmField
        val ASYNC_IMAGE_CONFIG = TrackingLambda(7)

        @JvmField
        val DISPOSABLE_EFFECT_CONFIG = TrackingLambda(8)

        @JvmField
        val BOOLEAN_IGNORER = TrackingLambda(9)

        @JvmField
        val PAGING_KEY_FACTORY = TrackingLambda(10)

        @JvmField
        val ITEM_SIZE_FACTORY = TrackingLambda(11)

        @JvmField
        val carouselViewAll = TrackingLambda(12)

        @JvmField
        val GENRE_NAME_SELECTOR = TrackingLambda(13)
    }
}
