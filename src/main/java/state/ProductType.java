package state;

/** Play product type: one-time in-app product or subscription. */
public enum ProductType {
    /**
     * A one-time product, as opposed to SUBS, a subscription.
     */
    INAPP,
    SUBS
}
