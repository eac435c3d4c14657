/*
 * Base for Robolectric tests that drive MainActivity through its views. A @Before hook clears
 * static state that would otherwise leak from one test into the next. start builds a new activity
 * and advances the main looper's clock. The remaining helpers tap views and let 100 ms pass, read
 * the user and packs from the database through AppStore, and fetch the latest dialog. Tests assert
 * on stored values as well as on screen text, so both the database and the views must agree.
 */
package com.zenlator.islamicgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.MobileAds;
import com.zenlator.islamicgame.activities.MainActivity;
import com.zenlator.islamicgame.fragments.GameFragment;
import com.zenlator.islamicgame.models.UserModel;
import com.zenlator.islamicgame.roomdb.Category;
import com.zenlator.islamicgame.utils.AppConstants;
import com.zenlator.islamicgame.utils.AppStore;
import com.zenlator.islamicgame.utils.PreferencesManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Runs the app as a user would: each test starts in a fresh process state, taps views and lets
 * the main looper's clock run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshProcess() throws Exception {
        // backPressedTime is static, which is why setLong accepts a null receiver; clearing it
        // keeps a back press from an earlier test from counting as a recent one.
        java.lang.reflect.Field lastClick = GameFragment.class.getDeclaredField("backPressedTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        // These AppConstants fields are static too and outlive the activity, so each test begins
        // with them reset here.
        AppConstants.currentAd = "";
        AppConstants.reward = false;
        AppConstants.dashboardcheck = false;
        // Drops products and purchase results queued through the billing test hooks and turns ad
        // fill back on.
        BillingClient.resetForTest();
        MobileAds.noFillForTest = false;
    }

    protected MainActivity start() {
        // setup() runs create, start, post-create, resume and makes the window visible; the extra
        // second lets work the activity posts with short delays run before views are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        return activity;
    }

    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static void tap(View view) {
        view.performClick();
        idle(100);
    }

    protected static void tapItem(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the position
        // must be on screen or this throws NullPointerException.
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    protected static UserModel user() {
        // Reads the user from the database by the id kept in preferences, so assertions check what
        // was persisted rather than what a view shows.
        return AppStore.getInstance().getDB().getUser(PreferencesManager.getUser().id);
    }

    /**
     * Writes the coins to storage and then pushes the same user to the activity; setting only one
     * would leave screen and database apart.
     */
    protected static void setCoins(MainActivity activity, int points) {
        UserModel user = user();
        user.points = points;
        AppStore.getInstance().getDB().updateUser(user);
        activity.setUserItem(user);
    }

    protected static Category pack(int id) {
        // Pack ids start at 1 and map to list index id - 1 in the order getCategories returns, so
        // pack(2) reads index 1.
        return AppStore.getInstance().getDB().getCategories().get(id - 1);
    }

    protected static Dialog dialog() {
        // The most recently shown dialog, which may be one already dismissed earlier in the same
        // test.
        return ShadowDialog.getLatestDialog();
    }

    protected static String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
