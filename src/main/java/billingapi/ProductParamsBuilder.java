package billingapi;

/** Adapter: the fields BillingConnectionListener's product loop fills in, as the library's product builder had them. */
public final class ProductParamsBuilder {
    public String productId;
    public String productType;

    public ProductParamsBuilder(int unused) {
    }
}
