/*
 * Handles the results of the store queries a BillingManager issues and turns them into state on a
 * BillingConnectionViewModel. Product details become the manager's products cache and a list of
 * ListEntry rows. Purchase history and purchase updates start acknowledgement and set the stored
 * purchased flag and the screen status. Each handler acts only on response code 0 (OK), and any
 * other code is only logged through logDebug. BillingConnectionListener builds an instance per
 * query and passes onPurchaseHistory and onAvailableProducts to the client as method references.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;

import collections.CollectionUtils;

import com.android.billingclient.api.Purchase;

import config.BillingSettings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import models.ListEntry;

import repository.CommonRepository;

import kotlin.jvm.internal.Intrinsics;

import state.ProductType;
import state.ScreenState;

import app.viewmodel.BillingConnectionViewModel;

public final class BillingCallbacks {
    public final BillingConnectionViewModel billingListener;
    public final BillingManager manager;

    public BillingCallbacks(BillingManager manager, BillingConnectionViewModel billingConnectionViewModel) {
        this.manager = manager;
        this.billingListener = billingConnectionViewModel;
    }

    /**
     * Called with the product details for the configured ids. On success the manager's products
     * list is cleared and refilled so it mirrors the latest query exactly, and a new ListEntry per
     * product replaces the view model's product list.
     */
    public final void onAvailableProducts(BillingResult billingResult, List productList) {
        BillingManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        BillingConnectionViewModel billingConnectionViewModel = this.billingListener;
        Intrinsics.checkNotNullParameter(billingConnectionViewModel, "$billingListener");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            String tag = BillingManager.TAG;
            int size = productList.size();
            // This list of ids feeds only the debug log line below.
            ArrayList productIds = new ArrayList(CollectionUtils.sizeOrDefault(productList));
            Iterator it = productList.iterator();
            while (it.hasNext()) {
                productIds.add(((ProductDetails) it.next()).getProductId());
            }
            Log.d(tag, "Available products! size -> " + size + " " + productIds);
            ArrayList<ProductDetails> products = manager.products;
            products.clear();
            products.addAll(productList);
            ArrayList entries = new ArrayList();
            Iterator it2 = productList.iterator();
            while (it2.hasNext()) {
                ProductDetails productDetails = (ProductDetails) it2.next();
                String title = productDetails.getTitle();
                Intrinsics.checkNotNullExpressionValue(title, "it.title");
                String name = productDetails.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                String price;
                // Products without a one-time offer, such as subscriptions, get an empty price
                // instead of null; e.g. a product with no OneTimePurchaseOfferDetails yields price
                // "".
                if (offerDetails == null || (price = offerDetails.getFormattedPrice()) == null) {
                    price = "";
                }
                String productType = productDetails.getProductType();
                Intrinsics.checkNotNullExpressionValue(productType, "it.productType");
                String productId = productDetails.getProductId();
                Intrinsics.checkNotNullExpressionValue(productId, "it.productId");
                String description = productDetails.getDescription();
                Intrinsics.checkNotNullExpressionValue(description, "it.description");
                entries.add(new ListEntry(title, name, price, productType, productId, description));
            }
            billingConnectionViewModel.mutableProducts.setValue(entries);
            return;
        }
        // On failure the cached products and the view model's list are left as they were.
        manager.logDebug("Available products fail! " + billingResult.getDebugMessage());
        Intrinsics.checkNotNullExpressionValue(billingResult.getDebugMessage(), "billingResult.debugMessage");
    }

    /**
     * Handles the INAPP purchase query run after setup, starting acknowledgement before touching
     * the flag. The stored flag is set to true with status RESTORED only when some purchase is not
     * pending and commonRepository.hasRestored() returns false. It is set to false when every
     * purchase is pending or the list is empty. If a completed purchase exists and hasRestored()
     * is true, nothing further changes.
     */
    public final void onPurchaseHistory(BillingResult billingResult, List list) {
        BillingManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        BillingConnectionViewModel billingConnectionViewModel = this.billingListener;
        Intrinsics.checkNotNullParameter(billingConnectionViewModel, "$billingListener");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchasesList");
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            manager.logDebug("Purchased history! " + list);
            manager.acknowledgePurchases(list, billingConnectionViewModel);
            if (hasCompletedPurchase(list)) {
                CommonRepository commonRepository = billingConnectionViewModel.commonRepository;
                if (!commonRepository.hasRestored()) {
                    commonRepository.preferences.set(true);
                    billingConnectionViewModel.mutableStatus.setValue(ScreenState.RESTORED);
                    return;
                }
                return;
            }
            billingConnectionViewModel.commonRepository.preferences.set(false);
            return;
        }
        manager.logDebug("Purchased history fail! " + billingResult.getDebugMessage());
        Intrinsics.checkNotNullExpressionValue(billingResult.getDebugMessage(), "billingResult.debugMessage");
    }

    /**
     * Handles new purchase results. For INAPP products with settings enabled, each purchase is
     * consumed on an IO coroutine; consumption is launched, not awaited, so acknowledgePurchases
     * below runs without waiting for it.
     */
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        BillingConnectionViewModel billingConnectionViewModel = this.billingListener;
        Intrinsics.checkNotNullParameter(billingConnectionViewModel, "$billingListener");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            manager.logDebug("Purchased success! " + list);
            BillingSettings billingSettings = manager.settings;
            // A null list skips consumption; acknowledgePurchases and hasCompletedPurchase both
            // treat null as empty, so the status becomes NONE.
            if (billingSettings.enabled && ((ProductType) billingSettings.productType) == ProductType.INAPP && list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    String purchaseToken = purchase.getPurchaseToken();
                    Intrinsics.checkNotNullExpressionValue(purchaseToken, "it.purchaseToken");
                    if (billingSettings.enabled) {
                        // Without a client the purchase is only logged and not consumed, and the
                        // loop moves on to the next one.
                        if (manager.billingClient == null) {
                            manager.logDebug("Billing client is not Initialized!");
                        } else {
                            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConsumePurchaseActionKt.consumePurchase(manager, consumeParams, continuation));
                        }
                    }
                }
            }
            manager.acknowledgePurchases(list, billingConnectionViewModel);
            // One non-pending purchase is enough: e.g. one PENDING and one PURCHASED item set the
            // flag true and status PURCHASED, while only PENDING items set false and NONE.
            if (hasCompletedPurchase(list)) {
                billingConnectionViewModel.commonRepository.preferences.set(true);
                billingConnectionViewModel.mutableStatus.setValue(ScreenState.PURCHASED);
                return;
            }
            billingConnectionViewModel.commonRepository.preferences.set(false);
            billingConnectionViewModel.mutableStatus.setValue(ScreenState.NONE);
            return;
        }
        // Failed or cancelled results change neither the stored flag nor the status.
        manager.logDebug("Purchased fail! " + billingResult.getDebugMessage());
        Intrinsics.checkNotNullExpressionValue(billingResult.getDebugMessage(), "billingResult.debugMessage");
    }

    // A raw state of 4 means the purchase is still pending and grants nothing yet
    private static boolean hasCompletedPurchase(List list) {
        // Null and empty lists both return false, and the first non-pending item returns true
        // without checking the rest.
        if (list != null) {
            for (Object item : list) {
                if (((Purchase) item).getPurchaseState() != Purchase.PurchaseState.PENDING) {
                    return true;
                }
            }
        }
        return false;
    }
}
