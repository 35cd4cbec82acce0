// Stand-in for Play Billing's PurchasesUpdatedListener (com.android.billingclient), not the real SDK.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
