// Stand-in for Google Play Billing's client library, which is not served here: it connects and answers unpaid. The
// store knows only the products that a test adds to products, nothing is owned unless a test adds it
// to owned or completes a purchase with completePurchase, and every purchase flow that the app
// launches ends unpaid. Answers come on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    /** The products that the store knows: product id to price. */
    public static final Map<String, String> products = new HashMap<>();
    /** The product ids owned; a purchase token here is its product id. */
    public static final Set<String> owned = new HashSet<>();

    private static PurchasesUpdatedListener lastListener;

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static BillingResult result(int code) {
        return new BillingResult(code);
    }

    /** A test's own call: the store completes a paid purchase of productId for the last client. */
    public static void completePurchase(final String productId) {
        owned.add(productId);
        post(new Runnable() {
            @Override
            public void run() {
                lastListener.onPurchasesUpdated(result(BillingResponseCode.OK),
                        Collections.singletonList(new Purchase(productId, false)));
            }
        });
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            lastListener = listener;
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
            }
        });
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        post(new Runnable() {
            @Override
            public void run() {
                List<SkuDetails> details = new ArrayList<>();
                for (String sku : params.skus) {
                    if (products.containsKey(sku)) {
                        details.add(new SkuDetails(sku, products.get(sku)));
                    }
                }
                responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details);
            }
        });
    }

    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener responseListener) {
        post(new Runnable() {
            @Override
            public void run() {
                List<Purchase> purchases = new ArrayList<>();
                for (String sku : owned) {
                    purchases.add(new Purchase(sku, true));
                }
                responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases);
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i("Billing", "purchase flow for " + params.skuDetails.getSku() + " ends unpaid");
        post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        post(new Runnable() {
            @Override
            public void run() {
                owned.remove(params.purchaseToken);
                Log.i("Billing", "consumed " + params.purchaseToken);
                responseListener.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken);
            }
        });
    }

    public void acknowledgePurchase(final AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        post(new Runnable() {
            @Override
            public void run() {
                Log.i("Billing", "acknowledged " + params.purchaseToken);
                responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
            }
        });
    }
}
