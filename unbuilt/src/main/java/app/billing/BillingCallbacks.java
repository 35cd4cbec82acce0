package app.billing;

import android.util.Log;

import billingapi.BillingOutcome;
import billingapi.OfferDetails;
import billingapi.ProductInfo;
import billingapi.PurchaseTokenParams;

import collections.CollectionUtils;

import com.android.billingclient.api.Purchase;

import config.BillingSettings;

import coroutines.AppDispatchers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.ListEntry;

import repository.CommonRepository;

import runtime.Preconditions2;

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

    public final void onAvailableProducts(BillingOutcome billingResult, ArrayList productList) {
        BillingManager manager = this.manager;
        Preconditions2.checkNotNullParameter(manager, "this$0");
        BillingConnectionViewModel billingConnectionViewModel = this.billingListener;
        Preconditions2.checkNotNullParameter(billingConnectionViewModel, "$billingListener");
        Preconditions2.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            String tag = BillingManager.TAG;
            int size = productList.size();
            ArrayList productIds = new ArrayList(CollectionUtils.sizeOrDefault(productList));
            Iterator it = productList.iterator();
            while (it.hasNext()) {
                productIds.add(((ProductInfo) it.next()).productId);
            }
            Log.d(tag, "Available products! size -> " + size + " " + productIds);
            ArrayList products = manager.products;
            products.clear();
            products.addAll(productList);
            ArrayList entries = new ArrayList();
            Iterator it2 = productList.iterator();
            while (it2.hasNext()) {
                ProductInfo productDetails = (ProductInfo) it2.next();
                String title = productDetails.title;
                Preconditions2.checkNotNullExpressionValue(title, "it.title");
                String name = productDetails.name;
                Preconditions2.checkNotNullExpressionValue(name, "it.name");
                OfferDetails offerDetails = productDetails.getOfferDetails();
                String price;
                if (offerDetails == null || (price = offerDetails.formattedPrice) == null) {
                    price = "";
                }
                String productType = productDetails.productType;
                Preconditions2.checkNotNullExpressionValue(productType, "it.productType");
                String productId = productDetails.productId;
                Preconditions2.checkNotNullExpressionValue(productId, "it.productId");
                String description = productDetails.description;
                Preconditions2.checkNotNullExpressionValue(description, "it.description");
                entries.add(new ListEntry(title, name, price, productType, productId, description));
            }
            billingConnectionViewModel.mutableStatus.e(entries);
            return;
        }
        manager.logDebug("Available products fail! " + billingResult.debugMessage);
        Preconditions2.checkNotNullExpressionValue(billingResult.debugMessage, "billingResult.debugMessage");
    }

    public final void onPurchaseHistory(BillingOutcome billingResult, List list) {
        BillingManager manager = this.manager;
        Preconditions2.checkNotNullParameter(manager, "this$0");
        BillingConnectionViewModel billingConnectionViewModel = this.billingListener;
        Preconditions2.checkNotNullParameter(billingConnectionViewModel, "$billingListener");
        Preconditions2.checkNotNullParameter(billingResult, "billingResult");
        Preconditions2.checkNotNullParameter(list, "purchasesList");
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            manager.logDebug("Purchased history! " + list);
            manager.acknowledgePurchases(list, billingConnectionViewModel);
            if (hasCompletedPurchase(list)) {
                CommonRepository commonRepository = billingConnectionViewModel.commonRepository;
                if (!commonRepository.hasRestored()) {
                    commonRepository.preferences.set(true);
                    billingConnectionViewModel.mutableProducts.e(ScreenState.RESTORED);
                    return;
                }
                return;
            }
            billingConnectionViewModel.commonRepository.preferences.set(false);
            return;
        }
        manager.logDebug("Purchased history fail! " + billingResult.debugMessage);
        Preconditions2.checkNotNullExpressionValue(billingResult.debugMessage, "billingResult.debugMessage");
    }

    public final void onPurchasesUpdated(BillingOutcome billingResult, List list) {
        BillingManager manager = this.manager;
        Preconditions2.checkNotNullParameter(manager, "this$0");
        BillingConnectionViewModel billingConnectionViewModel = this.billingListener;
        Preconditions2.checkNotNullParameter(billingConnectionViewModel, "$billingListener");
        Preconditions2.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            manager.logDebug("Purchased success! " + list);
            BillingSettings billingSettings = manager.settings;
            if (billingSettings.enabled && ((ProductType) billingSettings.productType) == ProductType.INAPP && list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    String purchaseToken = purchase.getPurchaseToken();
                    Preconditions2.checkNotNullExpressionValue(purchaseToken, "it.purchaseToken");
                    if (billingSettings.enabled) {
                        if (manager.billingClient == null) {
                            manager.logDebug("Billing client is not Initialized!");
                        } else {
                            // Kind 1: parameters for consuming the purchase
                            PurchaseTokenParams consumeParams = new PurchaseTokenParams(1);
                            consumeParams.purchaseToken = purchaseToken;
                            Preconditions2.launch(Preconditions2.createScope(AppDispatchers.IO), null, new ConsumePurchaseCoroutine(manager, consumeParams, null), 3);
                        }
                    }
                }
            }
            manager.acknowledgePurchases(list, billingConnectionViewModel);
            if (hasCompletedPurchase(list)) {
                billingConnectionViewModel.commonRepository.preferences.set(true);
                billingConnectionViewModel.mutableProducts.e(ScreenState.PURCHASED);
                return;
            }
            billingConnectionViewModel.commonRepository.preferences.set(false);
            billingConnectionViewModel.mutableProducts.e(ScreenState.NONE);
            return;
        }
        manager.logDebug("Purchased fail! " + billingResult.debugMessage);
        Preconditions2.checkNotNullExpressionValue(billingResult.debugMessage, "billingResult.debugMessage");
    }

    // A raw state of 4 means the purchase is still pending and grants nothing yet
    private static boolean hasCompletedPurchase(List list) {
        if (list != null) {
            for (Object item : list) {
                if (((Purchase) item).c.optInt("purchaseState", 1) != 4) {
                    return true;
                }
            }
        }
        return false;
    }
}
