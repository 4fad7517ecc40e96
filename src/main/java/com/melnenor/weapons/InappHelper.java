/*
 * Articles are registered with dodaj_inAPP and kept in a list in that order.
 * inAPP_IncijalizacijaPodataka then connects and fetches store details for all of them in one
 * query. procitajArtikle matches those details to articles by product id and then queries owned
 * purchases. Purchases from that query and from onPurchasesUpdated both go through zavrsiKupovinu,
 * which finishes each paid purchase and only then calls get_inAPP_kupljen. Every result reaches
 * the game through the one InappHelperInterface, which the callbacks call without a null check, so
 * it must be set before initialising or buying. Articles added after the details query have no
 * details and cannot be bought.
 */
package com.melnenor.weapons;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app purchases on Google Play Billing. The game registers each article as its name, the
 * store's product id and the key that it gets back once the article is paid. A consumable is
 * consumed and a non-consumable acknowledged before the game is told that it was bought.
 */
public class InappHelper implements PurchasesUpdatedListener {

    public interface InappHelperInterface {
        void get_inAPP_kupljen(String productID, String nasKey);
        void get_inAPP_status_promenjen(String productID, Boolean ima, String nasKey, Boolean boolKonsumabl);
        void get_inAPP_basic_info(String productName, String product_Description, String product_Admob_Pice, String product_Google_Kez, String product_Google_Konz);
        void BillingSpreman();
        void OnError();
    }

    private static class Artikal {
        final String ime, productID, nasKey;
        final boolean konzumabilan;
        /**
         * Null until the store's details query returns this product id; buying by name needs it.
         */
        SkuDetails skuDetails;

        Artikal(String ime, String productID, String nasKey, boolean konzumabilan) {
            this.ime = ime;
            this.productID = productID;
            this.nasKey = nasKey;
            this.konzumabilan = konzumabilan;
        }
    }

    private final Activity activity;
    private final BillingClient billingClient;
    private final List<Artikal> artikli = new ArrayList<>();
    private InappHelperInterface inappHelperInterface;

    public InappHelper(Context context, Activity activity) {
        this.activity = activity;
        // With pending purchases enabled a purchase can arrive unpaid; zavrsiKupovinu ignores it
        // until a later update or query shows it as purchased.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    public void setInterstitialHelperInterface(InappHelperInterface interf) {
        // Calling this again replaces the earlier listener; every callback in this class reports
        // to whichever one is set.
        inappHelperInterface = interf;
    }

    public void dodaj_inAPP(String ime, String productID, String nasKey, boolean konzumabilan) {
        // Duplicates are kept, and every loop over the list visits each of them.
        artikli.add(new Artikal(ime, productID, nasKey, konzumabilan));
    }

    /**
     * Connects, then reports the store's price of each article that the store knows, then whether
     * each of those is owned. A paid purchase not yet consumed or acknowledged is finished here.
     */
    public void inAPP_IncijalizacijaPodataka() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On a failed connection only OnError is reported, and no details or purchases are
                // queried.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    inappHelperInterface.OnError();
                    return;
                }
                // BillingSpreman comes before any price or ownership report; those arrive later
                // from the two queries.
                inappHelperInterface.BillingSpreman();
                List<String> productIDs = new ArrayList<>();
                for (Artikal artikal : artikli) {
                    productIDs.add(artikal.productID);
                }
                // One query asks for every registered product id as an in-app product; with no
                // articles registered, the id list is empty.
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(productIDs).setType(BillingClient.SkuType.INAPP).build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                // On a non-OK result nothing is reported and the purchase query
                                // never starts, because only procitajArtikle starts it.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    procitajArtikle(skuDetailsList);
                                }
                            }
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void procitajArtikle(List<SkuDetails> skuDetailsList) {
        // Each returned detail is matched against every article by product id, so an article whose
        // id the store does not return keeps null details and gets no price, no ownership report
        // and no purchase.
        for (SkuDetails skuDetails : skuDetailsList) {
            for (Artikal artikal : artikli) {
                if (artikal.productID.equals(skuDetails.getSku())) {
                    artikal.skuDetails = skuDetails;
                    // The description is passed both as product_Description and as
                    // product_Google_Konz, the title as product_Google_Kez, and the store's
                    // formatted price as product_Admob_Pice.
                    inappHelperInterface.get_inAPP_basic_info(artikal.ime, skuDetails.getDescription(), skuDetails.getPrice(), skuDetails.getTitle(), skuDetails.getDescription());
                }
            }
        }
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                for (Artikal artikal : artikli) {
                    // Only articles the store returned details for get an ownership report.
                    if (artikal.skuDetails != null) {
                        boolean ima = false;
                        for (Purchase purchase : purchases) {
                            // ima turns true if any purchase lists this product in the PURCHASED
                            // state, so a pending purchase counts as not owned; for example,
                            // purchases [A pending, A purchased] give true for A.
                            ima |= purchase.getSkus().contains(artikal.productID) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
                        }
                        inappHelperInterface.get_inAPP_status_promenjen(artikal.productID, ima, artikal.nasKey, artikal.konzumabilan);
                    }
                }
                // Every returned purchase is passed on after the ownership reports: a consumable
                // still held is consumed and reported now, while an already acknowledged
                // non-consumable produces no get_inAPP_kupljen.
                for (Purchase purchase : purchases) {
                    zavrsiKupovinu(purchase);
                }
            }
        });
    }

    /**
     * Buying an article by name needs the store's details of it, so a name never registered, or
     * one the store does not know, reports OnError.
     */
    public void inAPP_Kupi_ime(String ime) {
        for (Artikal artikal : artikli) {
            // The first article with this name and with details wins; a matching name without
            // details keeps the search going.
            if (artikal.ime.equals(ime) && artikal.skuDetails != null) {
                // The outcome arrives later in onPurchasesUpdated, not here.
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(artikal.skuDetails).build());
                return;
            }
        }
        inappHelperInterface.OnError();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed flow, or a null list, reports nothing to the game.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                zavrsiKupovinu(purchase);
            }
        }
    }

    private void zavrsiKupovinu(Purchase purchase) {
        // A pending purchase is skipped here and is handled when onPurchasesUpdated or the next
        // initialisation query reports it as paid.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        for (final Artikal artikal : artikli) {
            if (!purchase.getSkus().contains(artikal.productID)) {
                continue;
            }
            // A consumable is consumed even if it was already acknowledged, so the game is told
            // once for each successful consume.
            if (artikal.konzumabilan) {
                billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Reported only after the consume succeeds; on failure the purchase
                            // stays unconsumed, and the next initialisation query returns it
                            // again.
                            inappHelperInterface.get_inAPP_kupljen(artikal.productID, artikal.nasKey);
                        }
                    }
                });
            } else if (!purchase.isAcknowledged()) {
                // A non-consumable that is already acknowledged is left alone and not reported
                // here; the game learns that it is owned from get_inAPP_status_promenjen.
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            inappHelperInterface.get_inAPP_kupljen(artikal.productID, artikal.nasKey);
                        }
                    }
                });
            }
        }
    }
}
