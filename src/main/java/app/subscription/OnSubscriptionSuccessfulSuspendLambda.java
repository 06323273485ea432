/*
 * Coroutine body run after a successful purchase. It counts purchases not yet acknowledged, logs
 * an error when there is more than one, then takes the first unacknowledged purchase. If one
 * exists it is stored as the view model's tempPurchase and acknowledgement is launched in the view
 * model's scope; otherwise loading is turned off and an error is logged. The view model's state is
 * changed only through compare-and-set retry loops.
 */
package app.subscription;

import kotlinx.coroutines.flow.MutableStateFlow;

import app1001.common.domain.model.cms.Option;
import app1001.common.domain.model.cms.SubscriptionOptions;
import app1001.common.domain.model.subscription.IspSubscriptionState;
import app1001.common.domain.model.subscription.PackageType;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class OnSubscriptionSuccessfulSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final List purchases;
    public final SubscriptionViewModel viewModel;

    public OnSubscriptionSuccessfulSuspendLambda(List list, SubscriptionViewModel subscriptionViewModel, Continuation continuation) {
        super(2, continuation);
        this.purchases = list;
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OnSubscriptionSuccessfulSuspendLambda onSubscriptionSuccessfulSuspendLambda = new OnSubscriptionSuccessfulSuspendLambda(this.purchases, this.viewModel, continuation);
        // Keeps the receiver passed to create on the new copy.
        onSubscriptionSuccessfulSuspendLambda.scope = obj;
        return onSubscriptionSuccessfulSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OnSubscriptionSuccessfulSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        int i;
        // An empty collection skips the loop with a count of zero; otherwise each unacknowledged
        // purchase adds one, and a count that wraps below zero throws an overflow error.
        if ((this.purchases instanceof Collection) && ((Collection) this.purchases).isEmpty()) {
            i = 0;
        } else {
            i = 0;
            for (Purchase item : (Iterable<Purchase>) this.purchases) {
                if (!item.isAcknowledged() && (i = i + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // The message uses a second count over the same list, taken only when more than one
        // unacknowledged purchase was seen; for three pending purchases the log ends with count:
        // 3.
        if (i > 1) {
            Timber.Forest forwardingTree = Timber.Forest;
            forwardingTree.tag("onSubscriptionSuccessful");
            int recount;
            if ((this.purchases instanceof Collection) && ((Collection) this.purchases).isEmpty()) {
                recount = 0;
            } else {
                recount = 0;
                for (Purchase next : (Iterable<Purchase>) this.purchases) {
                    if (!next.isAcknowledged() && (recount = recount + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            forwardingTree.e("More than one purchase found unacknowledged, count: " + recount, new Object[0]);
        }
        Iterator it = this.purchases.iterator();
        Object candidate;
        // Stops at the first purchase whose isAcknowledged is false; if the iterator runs out
        // first, candidate ends as null, as it does for an empty list.
        do {
            if (!it.hasNext()) {
                candidate = null;
                break;
            }
            candidate = it.next();
        } while (!(!((Purchase) candidate).isAcknowledged()));
        Unit unit = Unit.INSTANCE;
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        Purchase purchase = (Purchase) candidate;
        Unit handled;
        if (purchase != null) {
            MutableStateFlow state = subscriptionViewModel.state;
            // Retries until compareAndSet succeeds, so a concurrent state change is re-read and
            // the update is applied to the latest value instead of being lost.
            while (true) {
                Object value = state.getValue();
                // Mask 1983 is 2047 minus 64, so every field except tempPurchase keeps its current
                // value and tempPurchase becomes the found purchase.
                if (state.compareAndSet(value, SubscriptionViewState.copy$default((SubscriptionViewState) value, false, (PaymentResult) null, false, (SubscriptionOptions) null, (Option) null, purchase, (String) null, (PackageType) null, (IspSubscriptionState) null, (String) null, 1983))) {
                    break;
                }
            }
            // Acknowledgement runs in a separate coroutine in the view model's scope; this body
            // returns without waiting for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(subscriptionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcknowledgePurchase(subscriptionViewModel, purchase, null));
            handled = unit;
        } else {
            handled = null;
        }
        if (handled == null) {
            MutableStateFlow state2 = subscriptionViewModel.state;
            while (true) {
                Object value2 = state2.getValue();
                // Mask 2046 keeps every field but isLoading, which is set to false.
                if (state2.compareAndSet(value2, SubscriptionViewState.copy$default((SubscriptionViewState) value2, false, (PaymentResult) null, false, (SubscriptionOptions) null, (Option) null, (Purchase) null, (String) null, (PackageType) null, (IspSubscriptionState) null, (String) null, 2046))) {
                    break;
                }
            }
            Timber.Forest forwardingTree2 = Timber.Forest;
            forwardingTree2.tag("onSubscriptionSuccessful");
            forwardingTree2.e("No unacknowledged purchase found", new Object[0]);
        }
        return unit;
    }
}
