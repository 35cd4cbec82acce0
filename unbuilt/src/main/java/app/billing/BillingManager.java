package app.billing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import billingapi.BillingClientCore;

import com.android.billingclient.api.Purchase;

import config.BillingSettings;

import coroutines.AppDispatchers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listener.BillingListener;

import model.PurchaseRecord;

import org.json.JSONObject;

import runtime.Preconditions2;

import app.viewmodel.BillingConnectionViewModel;

public final class BillingManager implements BillingListener {
    public static final String TAG = BillingManager.class.getSimpleName();
    public final Context context;
    public BillingClientCore billingClient;
    public final ArrayList products;
    public final BillingSettings settings;

    public BillingManager(Context context, BillingSettings settings) {
        this.context = context;
        this.settings = settings;
        this.products = new ArrayList();
    }

    public static ArrayList toPurchaseModels(List list) {
        int purchaseState;
        ArrayList records = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // A raw state of 4 means the purchase is still pending
                if (purchase.c.optInt("purchaseState", 1) == 4) {
                    purchaseState = 2;
                } else {
                    purchaseState = 1;
                }
                JSONObject json = purchase.c;
                int quantity = json.optInt("quantity", 1);
                long purchaseTime = json.optLong("purchaseTime");
                String developerPayload = json.optString("developerPayload");
                Preconditions2.checkNotNullExpressionValue(developerPayload, "it.developerPayload");
                String orderId = json.optString("orderId");
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                if (orderId == null) {
                    orderId = "";
                }
                String originalJson = purchase.a;
                Preconditions2.checkNotNullExpressionValue(originalJson, "it.originalJson");
                String packageName = json.optString("packageName");
                Preconditions2.checkNotNullExpressionValue(packageName, "it.packageName");
                String purchaseToken = purchase.getPurchaseToken();
                Preconditions2.checkNotNullExpressionValue(purchaseToken, "it.purchaseToken");
                String signature = purchase.b;
                Preconditions2.checkNotNullExpressionValue(signature, "it.signature");
                records.add(new PurchaseRecord(purchaseState, quantity, purchaseTime, developerPayload, orderId, originalJson, packageName, purchaseToken, signature, json.optBoolean("acknowledged", true), json.optBoolean("autoRenewing")));
            }
        }
        return records;
    }

    public final void acknowledgePurchases(List list, BillingConnectionViewModel billingConnectionViewModel) {
        BillingClientCore billingClient = this.billingClient;
        if (billingClient == null) {
            logDebug("Billing client is not Initialized!");
        } else if (!billingClient.isReady()) {
            logDebug("Billing client is not ready for acknowledge purchase!");
        } else if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    Preconditions2.launch(Preconditions2.createScope(AppDispatchers.IO), null, new AcknowledgePurchaseCoroutine(this, purchase, null), 3);
                }
            }
        }
    }

    public final void logDebug(String message) {
        if (this.settings.enabled) {
            Log.d(TAG, message);
        }
    }
}
