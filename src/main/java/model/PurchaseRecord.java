/*
 * Immutable value object for one purchase: the constructor stores its eleven arguments as public
 * final fields with no parsing or checks.
 */
package model;

/** A purchase as the billing helper reports it (state 1 purchased, 2 pending). */
public final class PurchaseRecord {
    /**
     * Only 1 and 2 are named; any other value is stored as given.
     */
    public final int purchaseState;
    public final int quantity;
    public final long purchaseTime;
    public final String developerPayload;
    public final String orderId;
    public final String originalJson;
    public final String packageName;
    public final String purchaseToken;
    public final String signature;
    public final boolean acknowledged;
    public final boolean autoRenewing;

    /**
     * Strings may be null. The two trailing booleans share a type, so the compiler cannot catch a
     * swap; pass acknowledged first, then autoRenewing.
     */
    public PurchaseRecord(int purchaseState, int quantity, long purchaseTime, String developerPayload, String orderId,
                          String originalJson, String packageName, String purchaseToken, String signature,
                          boolean acknowledged, boolean autoRenewing) {
        this.purchaseState = purchaseState;
        this.quantity = quantity;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
        this.orderId = orderId;
        this.originalJson = originalJson;
        this.packageName = packageName;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.acknowledged = acknowledged;
        this.autoRenewing = autoRenewing;
    }
}
