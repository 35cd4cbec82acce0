package com.prilavex.clocklivewallpaper;

import android.content.Context;
import android.content.ContextWrapper;
import java.util.ArrayList;
import java.util.List;
import android.app.Dialog;
import android.widget.TextView;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.android.billingclient.api.BillingStandIn;
import com.google.android.gms.ads.StandInAds;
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
 * answer paid, the purchase is acknowledged and Pro turns on (both main screens say so), and then no
 * ad is requested.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private static final String PRO = "com.prilavex.clocklivewallpaper.sixdoller";

    @Before
    public void resetStore() {
        BillingStandIn.reset();
        BillingStandIn.setProduct(PRO, "Clock Pro", "US$5.99");
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(); // billing connects and lists the products
        return main;
    }

    private static ButtonLayoutBinding openUpgrade(MainActivity main) {
        ((MainBinding) main.getBinding()).navButton5.performClick();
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
        ListEntry product = (ListEntry) binding.actionButton.getTag();
        assertEquals(PRO, product.productId);
        assertEquals("US$5.99", product.price);

        binding.actionButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList(PRO), BillingStandIn.launchedProducts());
        assertFalse(main.getRepository().isPremium());
        assertTrue(BillingStandIn.acknowledgedTokens().isEmpty());
    }

    @Test
    public void aPaidAnswerIsAcknowledgedAndTurnsProOnSoNoAdIsRequested() throws Exception {
        BillingStandIn.answerPurchased(true);
        // The other-version main screen is open behind.
        android.app.Activity old = Robolectric.buildActivity(com.prilavex.clocklivewallpaper.activity.MainActivity.class).setup().get();
        MainActivity main = startMain();
        ButtonLayoutBinding binding = openUpgrade(main);
        binding.actionButton.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(main.getRepository().isPremium());
        // Both main screens show the Pro message.
        List<Context> shownBy = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.tvPurchaseMessage);
            if (message != null && message.getText().toString().equals(main.getString(R.string.msg_pro_success))) {
                Context owner = dialog.getContext();
                while (!(owner instanceof android.app.Activity)) owner = ((ContextWrapper) owner).getBaseContext();
                shownBy.add(owner);
            }
        }
        assertTrue(shownBy.contains(main));
        assertTrue(shownBy.contains(old));
        // The acknowledgement runs on the IO dispatcher; the store answers on the main thread.
        for (int i = 0; i < 250 && BillingStandIn.acknowledgedTokens().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, BillingStandIn.acknowledgedTokens().size());

        StandInAds.clear();
        main.getRepository().adManager.showAd(main);
        main.getRepository().adLoader.loadBanner(new FrameLayout(main));
        ShadowLooper.idleMainLooper();
        assertTrue(StandInAds.requests().isEmpty());
    }
}
