/*
 * A single callable whose meaning depends on kind, with onDismiss and onSelect reused in different
 * roles. Kind 0 fills a lazy list with the items returned by onDismiss, and kinds 1 and 4 register
 * a navigation destination. Kinds 2 and 3 report a picked number or date and then dismiss, and
 * kind 5 routes a subscription menu item. Every other kind dismisses and then reports false. The
 * second constructor only swaps the order of its arguments.
 */
package app.more

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.tracking.EventBus
import app.search.pager.SearchScreen
import java.time.LocalDate
import regex.LambdaDispatcher
import subscription.ui.ActiveSubscriptionItem
import subscription.ui.RedeemVoucherItem
import subscription.ui.SubscriptionMenuItem
import subscription.ui.SubscriptionPlansItem

// Shared one-argument callback; `kind` selects which screen action it performs.
internal class NavGraphLambda(
    val onDismiss: () -> Any?,
    val onSelect: (Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    constructor(
        onSelect: (Any?) -> Unit,
        onDismiss: () -> Any?,
        kind: Int,
    ) : this(onDismiss, onSelect, kind)

    /**
     * Only kind 1 registers the language selector; every other kind, including 4, registers the
     * search destination.
     */
    fun registerDestination(navGraph: NavGraphBuilder) {
        when (kind) {
            1 -> navGraph.composable("language_selector") {
                LanguageSelectorScreenContent(
                    onBackClick = onDismiss,
                    onLanguageSelected = onSelect,
                )
            }
            else -> navGraph.composable("search_destination") {
                SearchScreen(
                    onNavUp = { onDismiss() },
                    onItemClick = onSelect,
                )
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // For kind 0, onDismiss acts as the item source and must return a List, or the
                // cast throws.
                val items = onDismiss() as List<*>

                (p1 as LazyListScope).items(items) { item ->
                    SelectableItem(item, onSelect)
                }
            }
            1 -> registerDestination(p1 as NavGraphBuilder)
            2 -> {
                // Any Number is converted to Int, so a Long 5L is passed on as 5.
                onSelect((p1 as Number).toInt())

                onDismiss()
            }
            3 -> {
                onSelect(p1 as LocalDate)

                onDismiss()
            }
            4 -> registerDestination(p1 as NavGraphBuilder)
            5 -> {
                // A voucher redeem is tracked before onSelect(true), plans call onSelect(false),
                // and an active subscription calls onDismiss.
                when (p1 as SubscriptionMenuItem) {
                    is ActiveSubscriptionItem -> onDismiss()
                    RedeemVoucherItem.INSTANCE -> {
                        EventBus.trackers.trackEvent(LambdaDispatcher.TRACK_MY_SUBS)
                        onSelect(true)
                    }
                    SubscriptionPlansItem.INSTANCE -> onSelect(false)
                }
            }
            else -> {
                // Dismisses first, then reports false.
                onDismiss()
                onSelect(false)
            }
        }
    }
}
