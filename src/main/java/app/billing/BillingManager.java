/*
 * Holds the store connection state that the billing classes share. That state is the
 * BillingClient, the cached product details that BillingCallbacks refills, and the BillingSettings
 * that gate logging and consumption and name the products to query. It converts store purchases
 * into PurchaseRecord values. It also starts acknowledgement of unacknowledged purchases,
 * launching one AcknowledgePurchaseCoroutine per purchase on the IO dispatcher.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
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

import listener.BillingListener;

import model.PurchaseRecord;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.BillingConnectionViewModel;

public final class BillingManager implements BillingListener {
    public static final String TAG = BillingManager.class.getSimpleName();
    public final Context context;
    /**
     * Null until assigned outside this class; each method here checks for null before use, and
     * AcknowledgePurchaseCoroutine throws if it is still null.
     */
    public BillingClient billingClient;
    /**
     * Refilled in place by BillingCallbacks.onAvailableProducts, so holders of this list see the
     * latest query.
     */
    public final ArrayList<ProductDetails> products;
    public final BillingSettings settings;

    public BillingManager(Context context, BillingSettings settings) {
        this.context = context;
        this.settings = settings;
        this.products = new ArrayList<>();
    }

    // The purchase's fields as the store sent them (the JSON the Purchase was read from).
    private static JSONObject jsonOf(Purchase purchase) {
        try {
            return new JSONObject(purchase.getOriginalJson());
        } catch (JSONException e) {
            // Malformed JSON is rethrown unchecked, which aborts toPurchaseModels for the whole
            // list.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns an empty list for null input; each Purchase becomes one PurchaseRecord, with state 2
     * when pending and 1 otherwise.
     */
    public static ArrayList toPurchaseModels(List list) {
        int purchaseState;
        ArrayList records = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // A raw state of 4 means the purchase is still pending
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    purchaseState = 2;
                } else {
                    purchaseState = 1;
                }
                JSONObject json = jsonOf(purchase);
                // Missing JSON fields fall back to defaults: quantity 1, purchaseTime 0, empty
                // strings for text fields, acknowledged true and autoRenewing false. E.g. JSON
                // lacking "quantity" and "acknowledged" yields quantity 1 and acknowledged true.
                int quantity = json.optInt("quantity", 1);
                long purchaseTime = json.optLong("purchaseTime");
                String developerPayload = json.optString("developerPayload");
                Intrinsics.checkNotNullExpressionValue(developerPayload, "it.developerPayload");
                String orderId = json.optString("orderId");
                // An empty or missing orderId passes through null and ends as "", so the record
                // never holds null for it.
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                if (orderId == null) {
                    orderId = "";
                }
                String originalJson = purchase.getOriginalJson();
                Intrinsics.checkNotNullExpressionValue(originalJson, "it.originalJson");
                String packageName = json.optString("packageName");
                Intrinsics.checkNotNullExpressionValue(packageName, "it.packageName");
                String purchaseToken = purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(purchaseToken, "it.purchaseToken");
                String signature = purchase.getSignature();
                Intrinsics.checkNotNullExpressionValue(signature, "it.signature");
                records.add(new PurchaseRecord(purchaseState, quantity, purchaseTime, developerPayload, orderId, originalJson, packageName, purchaseToken, signature, json.optBoolean("acknowledged", true), json.optBoolean("autoRenewing")));
            }
        }
        return records;
    }

    /**
     * Starts acknowledgement only when the client exists and is ready, and only for purchases not
     * yet acknowledged. The coroutines are launched without waiting, so this returns before any
     * acknowledgement completes, and a null list does nothing.
     */
    public final void acknowledgePurchases(List list, BillingConnectionViewModel billingConnectionViewModel) {
        BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            logDebug("Billing client is not Initialized!");
        } else if (!billingClient.isReady()) {
            logDebug("Billing client is not ready for acknowledge purchase!");
        } else if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                if (!purchase.isAcknowledged()) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcknowledgePurchaseCoroutine(this, purchase, null));
                }
            }
        }
    }

    public final void logDebug(String message) {
        // Logging follows settings.enabled, the same flag that turns on consumption in
        // BillingCallbacks.
        if (this.settings.enabled) {
            Log.d(TAG, message);
        }
    }
}
