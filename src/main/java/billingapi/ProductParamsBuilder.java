package billingapi;

/** The product id and type BillingConnectionListener's product loop fills in before ProductParams checks them. */
public final class ProductParamsBuilder {
    /**
     * Both fields start null and must be set before ProductParams is built.
     */
    public String productId;
    public String productType;
}
