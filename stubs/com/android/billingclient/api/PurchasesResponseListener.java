// Stand-in for Google Play Billing's PurchasesResponseListener (AAR-only library).
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
