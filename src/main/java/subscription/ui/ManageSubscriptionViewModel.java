package subscription.ui;

import android.content.Context;

import app1001.common.domain.model.subscription.PackageType;

import app.billing.BillingClientWrapper;

import select.f0_2;

import app.content.BillingDataSource;
import app.content.SubscriptionDataSource;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import repository.BillingRepository;
import repository.SubscriptionRepository;

import viewmodel.ViewModelBase;

import yg.v_2;

public final class ManageSubscriptionViewModel extends ViewModelBase {
  public final SubscriptionRepository subscriptionRepository;
  public final BillingRepository billingRepository;
  public final MutableStateFlow state;
  public final BillingClientWrapper billingClient;

  public ManageSubscriptionViewModel(SubscriptionDataSource subscriptionRepository, BillingDataSource billingRepository, Context context) {
    this.subscriptionRepository = subscriptionRepository;
    this.billingRepository = billingRepository;
    // Starts with no subscription, the Free package code, no dialog, no purchase, not loading and
    // no error.
    this.state = f0_2.k(new ManageSubscriptionViewState(null, v_2.a_2, PackageType.Free.INSTANCE.getCode(), false, false, null, false, false));
    BillingClientWrapper wrapper;
    // Holds BillingClientWrapper.LOCK so construction never overlaps other code synchronized on
    // that lock.
    synchronized (BillingClientWrapper.LOCK) {
      wrapper = new BillingClientWrapper(context);
    }
    this.billingClient = wrapper;
    // Subscription observation starts as soon as the view model exists.
    sg.d_2.K2(qa.a.n(this), null, 0, new ObserveSubscriptionsJob(this, null), 3);
  }

  /**
   * The view model owns the billing client it created and must release it here.
   */
  @Override
  public final void onCleared() {
    this.billingClient.release();
  }

  @Override
  public final StateFlow getState() {
    return this.state;
  }
}
