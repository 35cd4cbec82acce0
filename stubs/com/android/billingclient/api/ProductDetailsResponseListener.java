// Stand-in for Play Billing's ProductDetailsResponseListener (com.android.billingclient), not the real SDK.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
