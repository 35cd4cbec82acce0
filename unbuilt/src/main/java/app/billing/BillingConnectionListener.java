package app.billing;

import android.text.TextUtils;

import androidx.appcompat.widget.j_2;

import billingapi.BillingClientCore;
import billingapi.BillingEventFactory;
import billingapi.BillingOutcome;
import billingapi.BillingResponseCodes;
import billingapi.BillingTask;
import billingapi.EventReporter;
import billingapi.ProductParams;
import billingapi.ProductParamsBuilder;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzgh;

import config.BillingSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import params.ProductDetailsParamsBuilder;

import query.ProductDetailsQuery;

import reporting.EventReporterImpl;

import runtime.Preconditions2;

import state.ProductType;

import app.viewmodel.BillingConnectionViewModel;

public final class BillingConnectionListener {
    public final BillingConnectionViewModel billingListener;
    public final BillingManager manager;

    public BillingConnectionListener(BillingManager billingManager, BillingConnectionViewModel billingConnectionViewModel) {
        this.manager = billingManager;
        this.billingListener = billingConnectionViewModel;
    }

    public final void onBillingSetupFinished(BillingOutcome billingResult) {
        Preconditions2.checkNotNullParameter(billingResult, "billingResult");
        BillingManager billingManager = this.manager;
        billingManager.getClass();
        if (billingResult.responseCode == 0) {
            billingManager.logDebug("Connection success!");
            BillingConnectionViewModel billingConnectionViewModel = this.billingListener;
            BillingManager listenerManager = (BillingManager) billingConnectionViewModel.listener;
            listenerManager.getClass();
            BillingClientCore billingClient = listenerManager.billingClient;
            if (billingClient == null) {
                listenerManager.logDebug("Billing client is not Initialized!");
            } else if (!billingClient.isReady()) {
                listenerManager.logDebug("Billing client is not ready for purchased history!");
            } else {
                BillingClientCore historyClient = listenerManager.billingClient;
                if (historyClient != null) {
                    BillingCallbacks billingCallbacks = new BillingCallbacks(listenerManager, billingConnectionViewModel);
                    if (!historyClient.isReady()) {
                        EventReporter eventReporter = historyClient.eventReporter;
                        BillingOutcome disconnected = BillingResponseCodes.SERVICE_DISCONNECTED;
                        zzgh event = BillingEventFactory.createEvent(2, 9, disconnected);
                        ((EventReporterImpl) eventReporter).report(event);
                        com.google.android.gms.internal.play_billing.b_2 immutableList = zzai.c;
                        billingCallbacks.onPurchaseHistory(disconnected, com.google.android.gms.internal.play_billing.e_2.g);
                    } else if (TextUtils.isEmpty("inapp")) {
                        zzb.e("BillingClient", "Please provide a valid product type.");
                        EventReporter eventReporter = historyClient.eventReporter;
                        BillingOutcome invalidType = BillingResponseCodes.DEVELOPER_ERROR;
                        zzgh event = BillingEventFactory.createEvent(50, 9, invalidType);
                        ((EventReporterImpl) eventReporter).report(event);
                        com.google.android.gms.internal.play_billing.b_2 immutableList = zzai.c;
                        billingCallbacks.onPurchaseHistory(invalidType, com.google.android.gms.internal.play_billing.e_2.g);
                    } else if (historyClient.executeAsync(new BillingTask(historyClient, "inapp", billingCallbacks, 2), 30000, new j_2(historyClient, billingCallbacks, 11), historyClient.getHandler()) == null) {
                        BillingOutcome errorResult = historyClient.getErrorResult();
                        EventReporter eventReporter = historyClient.eventReporter;
                        zzgh event = BillingEventFactory.createEvent(25, 9, errorResult);
                        ((EventReporterImpl) eventReporter).report(event);
                        com.google.android.gms.internal.play_billing.b_2 immutableList = zzai.c;
                        billingCallbacks.onPurchaseHistory(errorResult, com.google.android.gms.internal.play_billing.e_2.g);
                    }
                } else {
                    Preconditions2.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            }
            BillingClientCore productsCheckClient = listenerManager.billingClient;
            if (productsCheckClient == null) {
                listenerManager.logDebug("Billing client is not Initialized!");
            } else if (!productsCheckClient.isReady()) {
                listenerManager.logDebug("Billing client is not ready for available products!");
            } else {
                BillingClientCore productsClient = listenerManager.billingClient;
                if (productsClient != null) {
                    ProductDetailsParamsBuilder productDetailsParamsBuilder = new ProductDetailsParamsBuilder((Object) null);
                    ArrayList productParamsList = new ArrayList();
                    BillingSettings billingSettings = listenerManager.settings;
                    Iterator it = ((List) billingSettings.productIds).iterator();
                    while (it.hasNext()) {
                        ProductParamsBuilder productParamsBuilder = new ProductParamsBuilder(0);
                        String productId = (String) it.next();
                        productParamsBuilder.productId = productId;
                        String productType;
                        if (((ProductType) billingSettings.productType) == ProductType.INAPP) {
                            productType = "inapp";
                        } else {
                            productType = "subs";
                        }
                        productParamsBuilder.productType = productType;
                        if ("first_party".equals(productType)) {
                            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                        } else if (productParamsBuilder.productId == null) {
                            throw new IllegalArgumentException("Product id must be provided.");
                        } else if (productParamsBuilder.productType != null) {
                            productParamsList.add(new ProductParams(productParamsBuilder));
                        } else {
                            throw new IllegalArgumentException("Product type must be provided.");
                        }
                    }
                    if (productParamsList.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    } else {
                        HashSet productTypes = new HashSet();
                        Iterator it2 = productParamsList.iterator();
                        while (it2.hasNext()) {
                            ProductParams productParams = (ProductParams) it2.next();
                            if (!"play_pass_subs".equals(productParams.productType)) {
                                productTypes.add(productParams.productType);
                            }
                        }
                        if (productTypes.size() <= 1) {
                            productDetailsParamsBuilder.productList = zzai.u(productParamsList);
                            ProductDetailsQuery productDetailsQuery = new ProductDetailsQuery(productDetailsParamsBuilder);
                            BillingCallbacks productCallbacks = new BillingCallbacks(listenerManager, billingConnectionViewModel);
                            if (!productsClient.isReady()) {
                                EventReporter eventReporter = productsClient.eventReporter;
                                BillingOutcome disconnected = BillingResponseCodes.SERVICE_DISCONNECTED;
                                zzgh event = BillingEventFactory.createEvent(2, 7, disconnected);
                                ((EventReporterImpl) eventReporter).report(event);
                                productCallbacks.onAvailableProducts(disconnected, new ArrayList());
                            } else if (!productsClient.productDetailsSupported) {
                                zzb.e("BillingClient", "Querying product details is not supported.");
                                EventReporter eventReporter = productsClient.eventReporter;
                                BillingOutcome notSupported = BillingResponseCodes.PRODUCT_DETAILS_NOT_SUPPORTED;
                                zzgh event = BillingEventFactory.createEvent(20, 7, notSupported);
                                ((EventReporterImpl) eventReporter).report(event);
                                productCallbacks.onAvailableProducts(notSupported, new ArrayList());
                            } else if (productsClient.executeAsync(new BillingTask(productsClient, productDetailsQuery, productCallbacks, 1), 30000, new j_2(productsClient, productCallbacks, 12), productsClient.getHandler()) == null) {
                                BillingOutcome errorResult = productsClient.getErrorResult();
                                EventReporter eventReporter = productsClient.eventReporter;
                                zzgh event = BillingEventFactory.createEvent(25, 7, errorResult);
                                ((EventReporterImpl) eventReporter).report(event);
                                productCallbacks.onAvailableProducts(errorResult, new ArrayList());
                            }
                        } else {
                            throw new IllegalArgumentException("All products should be of the same product type.");
                        }
                    }
                } else {
                    Preconditions2.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            }
        }
    }
}
