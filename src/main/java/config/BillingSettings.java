package config;

import java.util.ArrayList;
import java.util.List;

import state.ProductType;

/**
 * What the billing helper sells: the product ids of one type. enabled turns on debug logging and
 * consuming bought in-app products (so they can be bought again).
 */
public final class BillingSettings {
    public final boolean enabled;
    public final ProductType productType;
    public final List<String> productIds;

    /**
     * The list is kept by reference, so later changes the caller makes to it show through
     * productIds.
     */
    public BillingSettings(boolean enabled, ProductType productType, ArrayList<String> productIds) {
        this.enabled = enabled;
        this.productType = productType;
        this.productIds = productIds;
    }
}
