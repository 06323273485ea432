// Stand-in for Google Play Billing's BillingClientStateListener (AAR-only library).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
