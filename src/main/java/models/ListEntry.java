/*
 * Immutable row of six display strings for one product, stored as given without checks.
 */
package models;

/** One product for sale as the upgrade dialog shows it. */
public final class ListEntry {
    public final String title;
    public final String name;
    public final String price;
    public final String productType;
    public final String productId;
    public final String description;

    public ListEntry(String title, String name, String price, String productType, String productId, String description) {
        this.title = title;
        this.name = name;
        this.price = price;
        this.productType = productType;
        this.productId = productId;
        this.description = description;
    }

    /**
     * Shows only productId, title and price; null fields print as "null".
     */
    @Override
    public String toString() {
        return "ListEntry(productId=" + productId + ", title=" + title + ", price=" + price + ")";
    }
}
