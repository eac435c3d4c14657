/*
 * Exercises MainActivity's right-hand drawer menu and its back handling. It checks the score in
 * the drawer, the sound switch kept in preferences, the about screen, the outside links with the
 * rate-us web fallback, and the exit prompt. The drawer moves only as frames are drawn, so
 * showFrames runs after each tap that opens or closes it. Links are checked through the intents
 * Robolectric records as started, with no app handling them.
 */
package com.zenlator.islamicgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.zenlator.islamicgame.activities.MainActivity;
import com.zenlator.islamicgame.fragments.AboutUsFragment;
import com.zenlator.islamicgame.fragments.DashboardFragment;
import com.zenlator.islamicgame.models.UserModel;
import com.zenlator.islamicgame.utils.PreferencesManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends AppTest {

    /**
     * Returns the activity with the drawer fully open.
     */
    private MainActivity openMenu() {
        MainActivity activity = start();
        tap(activity.frameMain.findViewById(R.id.menuBtn));
        showFrames(activity);
        return activity;
    }

    /**
     * The drawer slides as frames are drawn, as the screen would.
     */
    private static void showFrames(MainActivity activity) {
        View screen = activity.getWindow().getDecorView();
        // A bitmap the size of the window gives draw a target; createBitmap throws
        // IllegalArgumentException if the window has zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 30 frames of 16 ms each is about 480 ms of drawing, which the tests rely on to finish
        // the drawer's slide.
        for (int frame = 0; frame < 30; frame++) {
            screen.draw(canvas);
            idle(16);
        }
    }

    private static Intent tapLink(MainActivity activity, int id) {
        tap(activity.findViewById(id));
        // Returns null if the tap started nothing; each call takes the recorded intent off the
        // queue, so links are read one at a time.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuOpensFromTheRightWithTheUsersScore() {
        MainActivity activity = openMenu();
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        UserModel user = user();
        user.score = 7;
        activity.setUserItem(user);
        // Child 1 of the drawer layout is the drawer, whose score must follow the new user while
        // it stays open.
        assertEquals("7", text(activity.drawerLayout.getChildAt(1), R.id.score));
    }

    @Test
    public void soundSwitchIsSavedAndReadOnTheNextStart() {
        MainActivity activity = openMenu();
        SwitchCompat sound = activity.findViewById(R.id.soundSwitch);
        assertTrue(sound.isChecked());
        // Unchecking writes sound off, and a new activity must read it and start with the switch
        // off.
        tap(sound);
        assertFalse(PreferencesManager.isSoundOn());
        assertFalse(((SwitchCompat) start().findViewById(R.id.soundSwitch)).isChecked());
    }

    @Test
    public void aboutUsShowsTheVersionAndBackReturns() {
        MainActivity activity = openMenu();
        tap(activity.findViewById(R.id.aboutusBtn));
        showFrames(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof AboutUsFragment);
        assertEquals("v1.0.4(107)", text(activity.frameMain, R.id.version));
        // Back from the about screen must return to the dashboard once the fragment transaction
        // has run.
        activity.onBackPressed();
        idle(500);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof DashboardFragment);
    }

    @Test
    public void menuLinksStartTheirIntents() {
        MainActivity activity = openMenu();
        assertEquals(Uri.parse("market://details?id=com.zenlator.islamicgame"), tapLink(activity, R.id.rateusBtn).getData());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                tapLink(activity, R.id.privacyBtn).getDataString());
        assertEquals("https://www.facebook.com/exampledeveloper/", tapLink(activity, R.id.likeusBtn).getDataString());
        // Contact and invite start choosers, so the real intent is read from EXTRA_INTENT inside
        // each.
        Intent mail = tapLink(activity, R.id.contactusBtn).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@developer.example", mail.getDataString());
        Intent invite = tapLink(activity, R.id.inviteBtn).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", invite.getType());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out " + invite.getStringExtra(Intent.EXTRA_SUBJECT)));
    }

    @Test
    public void rateUsFallsBackToTheWebWithoutAStoreApp() {
        MainActivity activity = openMenu();
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.zenlator.islamicgame");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web address resolves, and checkActivities makes starting an unresolvable intent
        // throw ActivityNotFoundException, so rate us must fall back to the web link.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, tapLink(activity, R.id.rateusBtn).getData());
    }

    @Test
    public void backClosesTheOpenDrawer() {
        MainActivity activity = openMenu();
        // With the drawer open, back closes it instead of leaving.
        activity.onBackPressed();
        showFrames(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAtTheDashboardAsksBeforeLeaving() {
        MainActivity activity = start();
        // At the dashboard, back shows a confirmation instead of finishing, and only its positive
        // button finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Do you want to exit?", dialogMessage());
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(activity.isFinishing());
    }
}
