/*
 * Reacts to the store connection finishing setup by issuing two asynchronous queries in order. The
 * first asks for the INAPP purchases already owned, and its results go to
 * BillingCallbacks.onPurchaseHistory. The second asks for the details of every product id in the
 * manager's BillingSettings, and its results go to BillingCallbacks.onAvailableProducts. Both
 * queries use the manager the view model holds as its listener, not this listener's own manager
 * field, which serves only for logging. Before each query the code checks that the client exists
 * and is ready, and otherwise it logs and skips that query.
 */
package app.billing;

import android.text.TextUtils;

import billingapi.ProductParams;
import billingapi.ProductParamsBuilder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import config.BillingSettings;

import java.util.ArrayList;
import java.util.HashSet;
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
        // Setup results other than OK are ignored without logging, and no query is made.
        if (billingResult.getResponseCode() == 0) {
            billingManager.logDebug("Connection success!");
            BillingConnectionViewModel billingConnectionViewModel = this.billingListener;
            // Cast to BillingManager, so a listener of any other type fails here with
            // ClassCastException.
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
                    // Readiness is checked again right before querying; a client that is not ready
                    // is reported to the callback as SERVICE_DISCONNECTED with an empty list,
                    // which the handler only logs.
                    if (!historyClient.isReady()) {
                        BillingResult disconnected = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).setDebugMessage("Service disconnected.").build();
                        billingCallbacks.onPurchaseHistory(disconnected, new ArrayList());
                    } else if (TextUtils.isEmpty("inapp")) {
                        BillingResult invalidType = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).setDebugMessage("Please provide a valid product type.").build();
                        billingCallbacks.onPurchaseHistory(invalidType, new ArrayList());
                    } else {
                        // Purchases are queried only for the INAPP type, whatever
                        // settings.productType says.
                        historyClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), billingCallbacks::onPurchaseHistory);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            }
            // The product query runs even if the purchase query was skipped, because the two
            // checks are independent.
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
                    // Builds one ProductParams per configured id, all with the same type string:
                    // "inapp" when settings.productType is INAPP, otherwise "subs". E.g. ids ["a",
                    // "b"] with INAPP give two "inapp" entries.
                    Iterator it = billingSettings.productIds.iterator();
                    while (it.hasNext()) {
                        ProductParamsBuilder productParamsBuilder = new ProductParamsBuilder();
                        String productId = (String) it.next();
                        productParamsBuilder.productId = productId;
                        String productType;
                        if (billingSettings.productType == ProductType.INAPP) {
                            productType = "inapp";
                        } else {
                            productType = "subs";
                        }
                        productParamsBuilder.productType = productType;
                        if ("first_party".equals(productType)) {
                            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                        } else if (productParamsBuilder.productId == null) {
                            // A null id in settings.productIds throws here, inside the setup
                            // callback.
                            throw new IllegalArgumentException("Product id must be provided.");
                        } else if (productParamsBuilder.productType != null) {
                            productParamsList.add(new ProductParams(productParamsBuilder));
                        } else {
                            throw new IllegalArgumentException("Product type must be provided.");
                        }
                    }
                    // An empty productIds list throws instead of querying, again from inside the
                    // setup callback, so the settings must name at least one product.
                    if (productParamsList.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    } else {
                        // Collects the distinct product types, leaving out "play_pass_subs", and
                        // throws if more than one remains. With the two "inapp" entries above the
                        // set has size 1 and the query proceeds.
                        HashSet productTypes = new HashSet();
                        Iterator it2 = productParamsList.iterator();
                        while (it2.hasNext()) {
                            ProductParams productParams = (ProductParams) it2.next();
                            if (!"play_pass_subs".equals(productParams.productType)) {
                                productTypes.add(productParams.productType);
                            }
                        }
                        if (productTypes.size() <= 1) {
                            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                            for (Object params : productParamsList) {
                                productList.add(((ProductParams) params).product);
                            }
                            QueryProductDetailsParams productDetailsQuery = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
                            BillingCallbacks productCallbacks = new BillingCallbacks(listenerManager, billingConnectionViewModel);
                            // A client that stopped being ready is reported as
                            // SERVICE_DISCONNECTED with an empty list, so onAvailableProducts only
                            // logs and leaves the product list unchanged.
                            if (!productsClient.isReady()) {
                                BillingResult disconnected = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).setDebugMessage("Service disconnected.").build();
                                productCallbacks.onAvailableProducts(disconnected, new ArrayList());
                            } else {
                                productsClient.queryProductDetailsAsync(productDetailsQuery, productCallbacks::onAvailableProducts);
                            }
                        } else {
                            throw new IllegalArgumentException("All products should be of the same product type.");
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            }
        }
    }
}
