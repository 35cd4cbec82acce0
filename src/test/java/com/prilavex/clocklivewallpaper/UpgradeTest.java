package com.prilavex.clocklivewallpaper;

import android.widget.TextView;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingStandIn;
import com.prilavex.clocklivewallpaper.ui.MainActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.clock.settings.UpgradeDialogFragment;
import app.ui2.ButtonLayoutBinding;
import app.ui2.MainBinding;
import models.ListEntry;

/**
 * Job 10: the Pro dialog shows the product the store lists, with its price, and its button starts
 * the purchase through the billing stand-in. Unpaid by default; when the test tells the stand-in to
 * answer paid, the purchase is acknowledged and Pro turns on, and the main screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /**
     * The product id the app lists and buys; the store is configured with the same string.
     */
    private static final String PRO = "com.prilavex.clocklivewallpaper.sixdoller";

    @Before
    public void resetStore() {
        // BillingStandIn keeps its state in statics. Reset clears the launched products,
        // acknowledged tokens and paid answer left by an earlier test.
        BillingStandIn.reset();
        BillingStandIn.setProduct(PRO, "Clock Pro", "US$5.99");
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(); // billing connects and lists the products
        return main;
    }

    private static ButtonLayoutBinding openUpgrade(MainActivity main) {
        ((MainBinding) main.getBinding()).upgradeButton.performClick();
        ShadowLooper.idleMainLooper();
        UpgradeDialogFragment dialog =
                (UpgradeDialogFragment) main.getSupportFragmentManager().findFragmentByTag("UpgradeDialogFragment");
        assertNotNull("the upgrade dialog is shown", dialog);
        return dialog.binding;
    }

    @Test
    public void dialogShowsTheProProductAndTheStandInAnswersUnpaid() {
        MainActivity main = startMain();
        ButtonLayoutBinding binding = openUpgrade(main);

        assertEquals("Clock Pro", binding.actionButton.getText().toString());
        // The button's tag carries the listed product, with its id and price.
        ListEntry product = (ListEntry) binding.actionButton.getTag();
        assertEquals(PRO, product.productId);
        assertEquals("US$5.99", product.price);

        binding.actionButton.performClick();
        ShadowLooper.idleMainLooper();

        // Exactly one purchase flow, for the Pro product only.
        assertEquals(Collections.singletonList(PRO), BillingStandIn.launchedProducts());
        assertFalse(main.getRepository().isPremium());
        // An unpaid answer must not be acknowledged.
        assertTrue(BillingStandIn.acknowledgedTokens().isEmpty());
    }

    @Test
    public void aPaidAnswerIsAcknowledgedAndTurnsProOn() throws Exception {
        // Set before the main screen starts, so the answer is already in place when the purchase
        // flow runs.
        BillingStandIn.answerPurchased(true);
        MainActivity main = startMain();
        ButtonLayoutBinding binding = openUpgrade(main);
        binding.actionButton.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(main.getRepository().isPremium());
        // The purchase result is shown in the most recent dialog.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tvPurchaseMessage);
        assertEquals(main.getString(R.string.msg_pro_success), message.getText().toString());
        // The acknowledgement runs on the IO dispatcher; the store answers on the main thread.
        for (int i = 0; i < 250 && BillingStandIn.acknowledgedTokens().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, BillingStandIn.acknowledgedTokens().size());
    }
}
