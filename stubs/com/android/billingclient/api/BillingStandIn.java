// Part of the Play Billing stand-in (not the real SDK): the stand-in's store. It sells nothing unless a
// test's own call (answerPurchased) tells it to; the app never calls this class.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingStandIn {
    private static boolean answerPurchased;
    private static final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private static final Map<String, String[]> catalog = new LinkedHashMap<>();
    static final List<String> launched = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> acknowledged = Collections.synchronizedList(new ArrayList<>());

    private BillingStandIn() {}

    /** Test hook: from now on a launched purchase flow ends paid (true) or unpaid (false, the default). */
    public static synchronized void answerPurchased(boolean paid) { answerPurchased = paid; }

    /** Test hook: title and formatted price the store gives for a product (default: its id and "US$0.99"). */
    public static synchronized void setProduct(String productId, String title, String formattedPrice) {
        catalog.put(productId, new String[] {title, formattedPrice});
    }

    /** Test hook: the user already owns this product (an acknowledged purchase, found by a purchases query). */
    public static synchronized void addOwnedPurchase(Context context, String productId) {
        ProductDetails details = details(productId, BillingClient.ProductType.INAPP);
        boolean paid = answerPurchased;
        answerPurchased = true;
        Purchase purchase = buy(context, details);
        answerPurchased = paid;
        acknowledge(purchase.getPurchaseToken());
        acknowledged.remove(purchase.getPurchaseToken());
    }

    /** Product ids whose purchase flow was launched. */
    public static List<String> launchedProducts() { return new ArrayList<>(launched); }

    /** Purchase tokens the app acknowledged. */
    public static List<String> acknowledgedTokens() { return new ArrayList<>(acknowledged); }

    /** Test hook: back to the unpaid store with nothing owned. */
    public static synchronized void reset() {
        answerPurchased = false;
        owned.clear();
        catalog.clear();
        launched.clear();
        acknowledged.clear();
    }

    static synchronized ProductDetails details(String productId, String productType) {
        String[] entry = catalog.get(productId);
        String title = entry != null ? entry[0] : productId;
        String price = entry != null ? entry[1] : "US$0.99";
        return new ProductDetails(productId, productType, title, title, "", price);
    }

    static synchronized Purchase buy(Context context, ProductDetails details) {
        if (!answerPurchased) return null;
        try {
            JSONObject json = new JSONObject();
            String token = "standin-token-" + (owned.size() + 1) + "-" + details.getProductId();
            json.put("orderId", "GPA.STANDIN-" + (owned.size() + 1));
            json.put("packageName", context.getPackageName());
            json.put("productId", details.getProductId());
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", token);
            json.put("quantity", 1);
            json.put("acknowledged", false);
            owned.put(token, json);
            return new Purchase(json.toString(), "stand-in-signature");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized List<Purchase> ownedPurchases(String productType) {
        List<Purchase> list = new ArrayList<>();
        if (!BillingClient.ProductType.INAPP.equals(productType)) return list;
        for (JSONObject json : owned.values()) {
            try {
                list.add(new Purchase(json.toString(), "stand-in-signature"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return list;
    }

    static synchronized boolean acknowledge(String token) {
        JSONObject json = owned.get(token);
        if (json == null) return false;
        try {
            json.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        acknowledged.add(token);
        return true;
    }

    static synchronized boolean consume(String token) {
        return owned.remove(token) != null;
    }
}
