/*
 * Wraps the manage-subscription view model as a function value and builds the screen's list rows.
 * ManageSubscriptionEventHandler keeps the view model as its receiver and passes every action it
 * gets to handleAction. ManageSubscriptionListItems reads the state each time the lazy list runs
 * its content. It adds one clickable title row per SubscriptionMenuItem, then a restore row that
 * sends RestoreSubscriptionAction through onEvent, and an error line under it while isError is
 * set.
 */
package subscription.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KFunction
import tv.app1001.android.R

/** Reference to ManageSubscriptionViewModel.handleAction. */
class ManageSubscriptionEventHandler(viewModel: ManageSubscriptionViewModel) : FunctionReferenceImpl(
    1,
    viewModel,
    ManageSubscriptionViewModel::class.java,
    "handleAction",
    "handleAction(Lsubscription/ui/SubscriptionAction;)V",
    0,
), (SubscriptionAction) -> Any? {
    /**
     * The receiver is the view model given to the constructor, so the cast back to it holds.
     */
    override fun invoke(p0: SubscriptionAction): Any? {
        (receiver as ManageSubscriptionViewModel).handleAction(p0)
        // Returning Unit satisfies the (SubscriptionAction) -> Any? type.
        return Unit
    }
}

/**
 * The manage-subscription menu's entries, each opened by [onItemClick], then restoring a purchase
 * the store holds (RestoreSubscriptionAction through [onEvent]) and its failure.
 */
@Suppress("UNCHECKED_CAST")
fun ManageSubscriptionListItems(
    state: State<ManageSubscriptionViewState>,
    onItemClick: Function1<*, Unit>,
    onEvent: KFunction<*>,
): LazyListScope.() -> Unit = {
    items(state.value.manageSubscriptionItems.filterIsInstance<SubscriptionMenuItem>()) { item ->
        Text(stringResource(item.titleRes), Modifier.clickable { (onItemClick as (Any?) -> Unit)(item) }.padding(16.dp))
    }
    item {
        // onEvent must also be a one-argument function, as ManageSubscriptionEventHandler is, or
        // this cast throws ClassCastException.
        Text(stringResource(R.string.restore_subscription), Modifier.clickable { (onEvent as (SubscriptionAction) -> Any?)(RestoreSubscriptionAction.instance) }.padding(16.dp))
        if (state.value.isError) Text(stringResource(R.string.unknown_error), Modifier.padding(16.dp))
    }
}
