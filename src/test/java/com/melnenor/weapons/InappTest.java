/*
 * Tests in-app purchases through the activity and through InappHelper directly, with products and
 * owned items preset in BillingClient's static maps, which GameTest clears before each test.
 * Articles are registered with dodaj_Artikal before init_prodaja runs. The test then expects price
 * and owned-state messages for each article the store prices, and a ProcessPurchase message
 * carrying the article's own key once a purchase completes.
 */
package com.melnenor.weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Job 10: in-app purchases. */
public class InappTest extends GameTest {

    void shop() {
        BillingClient.products.put("remove_ads", "1,99 €");
        BillingClient.products.put("coins", "0,99 €");
        start();
        // Each argument holds four fields split by ***: a display name, the store product id, the
        // key sent to the game, and a flag. For example, "Coins***coins***coins100***true" is
        // expected to yield "coins*false*coins100*true".
        activity.dodaj_Artikal("Remove ads***remove_ads***noads***false");
        activity.dodaj_Artikal("Coins***coins***coins100***true");
        // gold is given no store price here, so no message is expected for it.
        activity.dodaj_Artikal("Gold***gold***gold***true");
    }

    @Test
    public void articlesAreReportedWithPriceAndOwnedStateAndAPaidPurchaseIsSentByKey() {
        BillingClient.owned.add("remove_ads");
        shop();
        activity.init_prodaja("");
        idle(100);
        // Owned remove_ads reports true and coins false; index 0 of sent() is start()'s message.
        assertEquals(Arrays.asList("MenuHolder.update_art_info Remove ads*1,99 €", "MenuHolder.update_art_info Coins*0,99 €",
                "MenuHolder.ProcessPurchase_nonconsumable remove_ads*true*noads*false",
                "MenuHolder.ProcessPurchase_nonconsumable coins*false*coins100*true"), sent().subList(1, sent().size()));

        // Buying by display name starts a flow that ends unpaid, so the game gets nothing new and
        // only the Billing log records it.
        int before = sent().size();
        activity.buy_art_ime("Coins");
        idle(100);
        assertEquals(before, sent().size());
        assertEquals("purchase flow for coins ends unpaid", log("Billing").get(0));

        // Once coins is paid, the game gets its key coins100, and coins does not stay owned,
        // unlike remove_ads below, whose flag is false.
        BillingClient.completePurchase("coins");
        idle(100);
        assertEquals("MenuHolder.ProcessPurchase coins100", sent().get(sent().size() - 1));
        assertFalse(BillingClient.owned.contains("coins"));
    }

    @Test
    public void aNonConsumableIsAcknowledgedBeforeItIsSent() {
        shop();
        activity.init_prodaja("");
        idle(100);
        BillingClient.completePurchase("remove_ads");
        idle(100);
        // The only Billing entry is the acknowledgement; the game gets key noads, and remove_ads
        // stays owned.
        assertEquals(Arrays.asList("acknowledged remove_ads"), log("Billing"));
        assertEquals("MenuHolder.ProcessPurchase noads", sent().get(sent().size() - 1));
        assertTrue(BillingClient.owned.contains("remove_ads"));
    }

    @Test
    public void buyingANameNeverRegisteredOrUnknownToTheStoreReportsAnError() {
        final List<String> errors = new ArrayList<>();
        BillingClient.products.put("gold", "1 €");
        // Built from app and null without an activity; the callbacks record into errors.
        InappHelper helper = new InappHelper(app, null);
        helper.setInterstitialHelperInterface(new InappHelper.InappHelperInterface() {
            public void get_inAPP_kupljen(String productID, String nasKey) {
            }

            public void get_inAPP_status_promenjen(String productID, Boolean ima, String nasKey, Boolean boolKonsumabl) {
            }

            public void get_inAPP_basic_info(String productName, String description, String price, String title, String googleDescription) {
            }

            public void BillingSpreman() {
                errors.add("ready");
            }

            public void OnError() {
                errors.add("error");
            }
        });
        helper.dodaj_inAPP("Gold", "gold", "gold", true);
        // Buying before inAPP_IncijalizacijaPodataka is expected to call OnError. Setup then calls
        // BillingSpreman, and buying Silver, which was never added, errors again, giving error,
        // ready, error.
        helper.inAPP_Kupi_ime("Gold");
        helper.inAPP_IncijalizacijaPodataka();
        idle(100);
        helper.inAPP_Kupi_ime("Silver");
        assertEquals(Arrays.asList("error", "ready", "error"), errors);
    }
}
