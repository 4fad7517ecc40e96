// Stand-in for Google Play Billing's client library, which is not served here: a product as the store describes it.
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku, price;

    SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return sku;
    }

    public String getDescription() {
        return sku;
    }
}
