/*
 * Checks that the purchase callbacks of Lost and Consult save order details only for an OK result.
 * Clicking the buy buttons starts no activity here, so the tests call onPurchasesUpdated directly
 * with a built result and one purchase parsed from JSON. Lost saves into "jdoe" and Consult into
 * "appuser", whose "consult" id the contact screens read.
 */
package com.example.main.mobilephonedatarecoveryadvisor;

import static com.example.main.mobilephonedatarecoveryadvisor.GuideTest.lost;
import static com.example.main.mobilephonedatarecoveryadvisor.GuideTest.next;
import static com.example.main.mobilephonedatarecoveryadvisor.GuideTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Billing here has no Play Store: setup answers BILLING_UNAVAILABLE. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    /**
     * The Purchase constructor parses the JSON and throws JSONException on bad input, hence throws
     * Exception.
     */
    static List<Purchase> purchase() throws Exception {
        return List.of(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"phone.recovery\","
                + "\"purchaseState\":0,\"purchaseToken\":\"token\"}", "signature"));
    }

    @Test
    public void guidePurchaseIsStoredOnlyWhenOk() throws Exception {
        Lost lost = lost(1);
        // Idling the main looper runs the work posted during creation before the buy clicks.
        shadowOf(Looper.getMainLooper()).idle();
        lost.buy.performClick();
        lost.buy1.performClick();
        assertNull(next(lost));
        assertTrue(prefs("jdoe").getAll().isEmpty());

        // A cancelled result must leave "jdoe" empty.
        lost.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), purchase());
        assertTrue(prefs("jdoe").getAll().isEmpty());

        // With OK, the flag, the order and an info text asking to email the order number are all
        // stored.
        lost.onPurchasesUpdated(result(BillingResponseCode.OK), purchase());
        assertTrue(prefs("jdoe").getBoolean("isorder", false));
        assertTrue(prefs("jdoe").contains("order"));
        assertTrue(prefs("jdoe").getString("info", "").startsWith("you need to email this order number"));
    }

    @Test
    public void consultPurchaseIsStoredAndShown() throws Exception {
        Consult consult = Robolectric.buildActivity(Consult.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        consult.findViewById(R.id.btn1).performClick();
        assertNull(next(consult));
        consult.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), purchase());
        assertTrue(prefs("appuser").getAll().isEmpty());

        consult.onPurchasesUpdated(result(BillingResponseCode.OK), purchase());
        String info = prefs("appuser").getString("info1", "");
        assertTrue(info.startsWith("you need to email this order number"));
        assertTrue(prefs("appuser").contains("consult"));
        // The same info text is also shown in the info view.
        assertEquals(info, ((TextView) consult.findViewById(R.id.info)).getText().toString());
    }
}
