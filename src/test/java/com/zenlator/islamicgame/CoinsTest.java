/*
 * Covers every way the user's coins change: the daily reward, the two-hour gift with its
 * countdown, handling of ads that never load, and the shop. Shop prices come from products
 * registered with the billing test hooks, and a purchase pays out only when
 * completeNextPurchaseForTest has queued a result for that product before its price button is
 * tapped. A fresh user holds 300 coins, as the 300, 350 and 400 figures show. Each check reads
 * both the stored user and the score text on the dashboard.
 */
package com.zenlator.islamicgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.MobileAds;
import com.zenlator.islamicgame.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

public class CoinsTest extends AppTest {

    /**
     * SKUS, AMOUNTS and PRICE_BUTTONS are parallel: index i is one product, its coin count and the
     * shop row that buys it, so all three must keep the same order and length.
     */
    private static final String[] SKUS = {"500_coins", "1200_coins", "2500_coins", "5000_coins", "10000_coins"};
    private static final int[] AMOUNTS = {500, 1200, 2500, 5000, 10000};
    private static final int[] PRICE_BUTTONS = {R.id.billing_button_firstRow_totalPrice, R.id.billing_button_secondRow_totalPrice,
            R.id.billing_button_thirdRow_totalPrice, R.id.billing_button_fourthRow_totalPrice, R.id.billing_button_fifthRow_totalPrice};

    private static void registerProducts() throws Exception {
        for (int i = 0; i < SKUS.length; i++) {
            // Each product's JSON is built by hand: i = 0 gives price $1.99 and "500 coins", and i
            // = 4 gives $5.99 and "10000 coins"; the SkuDetails constructor throws JSONException
            // on malformed text.
            BillingClient.registerProductForTest(new SkuDetails("{\"productId\":\"" + SKUS[i] + "\",\"type\":\"inapp\","
                    + "\"price\":\"$" + (i + 1) + ".99\",\"title\":\"Pack " + i + "\",\"description\":\"" + AMOUNTS[i] + " coins\"}"));
        }
    }

    @Test
    public void dailyRewardAddsOneHundredCoins() {
        start();
        // Picks a day of the month other than today: today minus one, or 2 when today is the 1st,
        // so the next activity offers the reward again.
        int yesterday = new Date().getDate() == 1 ? 2 : new Date().getDate() - 1;
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putLong("Name", yesterday).commit();
        // A second activity reads the changed preference when it is created; 4 s of looper time
        // lets the reward panel and its button come up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(4000);
        tap(activity.findViewById(R.id.getdailyBtn));
        idle(500);
        // 300 starting coins plus the 100 reward.
        assertEquals(400, user().points);
        assertEquals("400", text(activity.frameMain, R.id.score));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.dialogContainer).getVisibility());
    }

    @Test
    public void withNoAdToBeHadTheAppSaysSoOnceAndTriesAgainWhenItComesBack() {
        // With no ad fill, 10 s lets the activity's load attempts run out; still exactly one toast
        // may appear, and the daily button stays disabled.
        MobileAds.noFillForTest = true;
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        idle(10_000);
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(app.get().findViewById(R.id.getdailyBtn).isEnabled());
        MobileAds.noFillForTest = false;
        // Pausing and resuming the same activity with ads available again must re-enable the
        // button without building a new one.
        app.pause().resume();
        idle(100);
        assertTrue(app.get().findViewById(R.id.getdailyBtn).isEnabled());
    }

    @Test
    public void giftAddsFiftyCoinsAndWaitsTwoHours() {
        MainActivity activity = start();
        // Opening the shop once stops the blinking hint, so two hours of its frames need not run.
        tap(activity.frameMain.findViewById(R.id.score));
        tap(activity.findViewById(R.id.billing_image_close));
        View gift = activity.frameMain.findViewById(R.id.gift);
        tap(gift);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pointdialogContainer).getVisibility());
        tap(activity.findViewById(R.id.getpointBtn));
        // 2 s lets the award land: 300 + 50 = 350.
        idle(2000);
        assertEquals(350, user().points);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pointdialogContainer).getVisibility());
        // While hours remain the label reads h:mm with a leading space; two hours less the time
        // just idled gives 1:59.
        assertEquals(" 1:59", text(activity.frameMain, R.id.timmer));
        assertFalse(gift.isEnabled());
        // Stops 30 s short of the two hours, when the label has switched to a bare count of
        // seconds between 1 and 30.
        idle(2 * 60 * 60 * 1000 - 30_000);
        int secondsLeft = Integer.parseInt(text(activity.frameMain, R.id.timmer));
        assertTrue(secondsLeft > 0 && secondsLeft <= 30);
        // A further minute passes the end, which must clear the label and enable the gift again.
        idle(60_000);
        assertEquals("", text(activity.frameMain, R.id.timmer));
        assertTrue(gift.isEnabled());
    }

    @Test
    public void giftCloseOnlyHidesThePanel() {
        MainActivity activity = start();
        tap(activity.frameMain.findViewById(R.id.gift));
        tap(activity.findViewById(R.id.close));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pointdialogContainer).getVisibility());
        // Closing without collecting keeps the starting 300 coins.
        assertEquals(300, user().points);
    }

    @Test
    public void shopShowsTheStoreProducts() throws Exception {
        registerProducts();
        MainActivity activity = start();
        tap(activity.frameMain.findViewById(R.id.score));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coinsInAppPurchase_layout).getVisibility());
        // Opening the shop hides the points indicator; the first row shows the $1.99 registered
        // for index 0 and the fifth row shows "10000 coins".
        assertEquals(View.GONE, activity.frameMain.findViewById(R.id.pointsIndicator).getVisibility());
        assertEquals("$1.99", text(activity.getWindow().getDecorView(), R.id.billing_button_firstRow_totalPrice));
        assertEquals("10000 coins", text(activity.getWindow().getDecorView(), R.id.billing_textView_fifthRow_totalCoins));
        tap(activity.findViewById(R.id.billing_image_close));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.coinsInAppPurchase_layout).getVisibility());
    }

    @Test
    public void unpaidPurchaseAddsNothingAndEnablesTheButtonsAgain() throws Exception {
        registerProducts();
        MainActivity activity = start();
        tap(activity.frameMain.findViewById(R.id.score));
        // No purchase result is queued, so nothing is paid: coins stay 300 and all five price
        // buttons must be enabled again.
        tap(activity.findViewById(R.id.billing_button_firstRow_totalPrice));
        assertEquals(300, user().points);
        for (int id : PRICE_BUTTONS) {
            assertTrue(activity.findViewById(id).isEnabled());
        }
    }

    @Test
    public void purchaseWithoutProductsAddsNothingAndEnablesTheButtonsAgain() {
        MainActivity activity = start();
        tap(activity.frameMain.findViewById(R.id.score));
        // No products are registered, so the tap has nothing to buy, yet the button must come back
        // enabled.
        tap(activity.findViewById(R.id.billing_button_thirdRow_totalPrice));
        assertEquals(300, user().points);
        assertTrue(activity.findViewById(R.id.billing_button_thirdRow_totalPrice).isEnabled());
    }

    @Test
    public void eachPaidPackAddsItsCoinsOnce() throws Exception {
        registerProducts();
        MainActivity activity = start();
        int coins = 300;
        for (int i = 0; i < SKUS.length; i++) {
            // A result is queued for just the next purchase, so each round pays once: totals run
            // 800, 2000, 4500, 9500 and 19500.
            BillingClient.completeNextPurchaseForTest(SKUS[i]);
            tap(activity.frameMain.findViewById(R.id.score));
            tap(activity.findViewById(PRICE_BUTTONS[i]));
            coins += AMOUNTS[i];
            assertEquals(coins, user().points);
            assertEquals(String.valueOf(coins), ((TextView) activity.frameMain.findViewById(R.id.score)).getText().toString());
        }
        // A new activity must read the same total from storage, so no purchase is applied a second
        // time on restart.
        start();
        assertEquals(coins, user().points);
    }
}
