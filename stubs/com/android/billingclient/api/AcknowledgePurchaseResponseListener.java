// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (com.android.billingclient), not the real SDK.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
