// Stand-in for Google Play Billing KTX's result holders (billing-ktx is AAR-only): PurchasesResult and
// ProductDetailsResult pair a BillingResult with the purchases or product details of a query.
package com.android.billingclient.api

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)
