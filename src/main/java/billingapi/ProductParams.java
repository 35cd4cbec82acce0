package billingapi;

import com.android.billingclient.api.QueryProductDetailsParams;

/** One checked product of the details query, with its type kept for the same-type check. */
public final class ProductParams {
    public final String productType;
    public final QueryProductDetailsParams.Product product;

    public ProductParams(ProductParamsBuilder builder) {
        this.productType = builder.productType;
        // build() throws IllegalArgumentException when the id or type is null, so a builder
        // missing either fails here.
        this.product = QueryProductDetailsParams.Product.newBuilder().setProductId(builder.productId).setProductType(builder.productType).build();
    }
}
