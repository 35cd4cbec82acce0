package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import config.BillingSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import state.ProductType;

import app.viewmodel.BillingConnectionViewModel;

public final class BillingConnectionListener implements BillingClientStateListener {
    public final BillingConnectionViewModel billingListener;
    public final BillingManager manager;

    public BillingConnectionListener(BillingManager billingManager, BillingConnectionViewModel billingConnectionViewModel) {
        this.manager = billingManager;
        this.billingListener = billingConnectionViewModel;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        manager.logDebug("Connection lost!");
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        BillingManager billingManager = this.manager;
        billingManager.getClass();
        if (billingResult.getResponseCode() == 0) {
            billingManager.logDebug("Connection success!");
            BillingConnectionViewModel billingConnectionViewModel = this.billingListener;
            BillingManager listenerManager = (BillingManager) billingConnectionViewModel.listener;
            listenerManager.getClass();
            BillingClient billingClient = listenerManager.billingClient;
            if (billingClient == null) {
                listenerManager.logDebug("Billing client is not Initialized!");
            } else if (!billingClient.isReady()) {
                listenerManager.logDebug("Billing client is not ready for purchased history!");
            } else {
                BillingClient historyClient = listenerManager.billingClient;
                if (historyClient != null) {
                    BillingCallbacks billingCallbacks = new BillingCallbacks(listenerManager, billingConnectionViewModel);
                    historyClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), billingCallbacks::onPurchaseHistory);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            }
            BillingClient productsCheckClient = listenerManager.billingClient;
            if (productsCheckClient == null) {
                listenerManager.logDebug("Billing client is not Initialized!");
            } else if (!productsCheckClient.isReady()) {
                listenerManager.logDebug("Billing client is not ready for available products!");
            } else {
                BillingClient productsClient = listenerManager.billingClient;
                if (productsClient != null) {
                    ArrayList productParamsList = new ArrayList();
                    BillingSettings billingSettings = listenerManager.settings;
                    Iterator it = ((List) billingSettings.productIds).iterator();
                    while (it.hasNext()) {
                        String productId = (String) it.next();
                        String productType;
                        if (((ProductType) billingSettings.productType) == ProductType.INAPP) {
                            productType = "inapp";
                        } else {
                            productType = "subs";
                        }
                        productParamsList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
                    }
                    QueryProductDetailsParams productDetailsQuery = QueryProductDetailsParams.newBuilder().setProductList(productParamsList).build();
                    BillingCallbacks productCallbacks = new BillingCallbacks(listenerManager, billingConnectionViewModel);
                    productsClient.queryProductDetailsAsync(productDetailsQuery, productCallbacks::onAvailableProducts);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            }
        }
    }
}
