/*
 * Robolectric tests of app start. The splash activity hands over to MainActivity and finishes. A
 * first start creates a guest user with 300 points, turns sound on, shows the dashboard and
 * schedules one alarm. A later start, after AppStore is set up again, still shows the same user
 * and pack progress. The daily panel appears only when the stored day differs from today. The
 * helpers start, user, pack, text and idle come from the AppTest base class.
 */
package com.zenlator.islamicgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.zenlator.islamicgame.activities.MainActivity;
import com.zenlator.islamicgame.activities.SplashActivity;
import com.zenlator.islamicgame.fragments.DashboardFragment;
import com.zenlator.islamicgame.models.UserModel;
import com.zenlator.islamicgame.roomdb.Category;
import com.zenlator.islamicgame.utils.AppStore;
import com.zenlator.islamicgame.utils.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

public class StartTest extends AppTest {

    @Test
    public void launcherHandsOnToMainActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartMakesAGuestWithThreeHundredCoins() {
        MainActivity activity = start();
        UserModel user = user();
        assertEquals("guest", user.name);
        assertEquals(300, user.points);
        assertEquals(0, user.score);
        assertTrue(PreferencesManager.isSoundOn());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof DashboardFragment);
        // The score view shows the user's points, 300, not the score field, which is 0.
        assertEquals("300", text(activity.frameMain, R.id.score));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Exactly one alarm must be scheduled by the first start.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void laterStartKeepsTheUserAndPackProgress() {
        start();
        UserModel user = user();
        user.points = 123;
        AppStore.getInstance().getDB().updateUser(user);
        Category pack = pack(1);
        pack.score = 3;
        AppStore.getInstance().getDB().updateCategory(pack);

        // AppStore is initialised again before the second start, so the asserts below check what
        // the store returns after being set up anew.
        AppStore.init(RuntimeEnvironment.getApplication());
        MainActivity again = start();
        assertEquals(user.id, again.getUserItem().id);
        assertEquals(123, again.getUserItem().points);
        assertEquals("123", text(again.frameMain, R.id.score));
        assertEquals(3, pack(1).score);
        // Saving the pack's score must leave its six questions in place.
        assertEquals(6, pack(1).questions.size());
    }

    @Test
    public void dailyPanelShowsOnANewDayOnly() {
        start();
        // A second start on the same day must keep the panel hidden even after 4000 ms of idle
        // time.
        MainActivity sameDay = start();
        idle(4000);
        assertEquals(View.INVISIBLE, sameDay.findViewById(R.id.dialogContainer).getVisibility());

        // getDate gives the day of the month. On the 15th this stores 14; on the 1st there is no
        // earlier day, so 2 is used, which still differs from today.
        int yesterday = new Date().getDate() == 1 ? 2 : new Date().getDate() - 1;
        // commit writes synchronously, so the activity built next reads this day under the key
        // "Name".
        PreferenceManager.getDefaultSharedPreferences(sameDay).edit().putLong("Name", yesterday).commit();
        MainActivity newDay = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after setup the panel is still hidden; it shows only after 3500 ms of idle time,
        // so it appears with a delay.
        assertEquals(View.INVISIBLE, newDay.findViewById(R.id.dialogContainer).getVisibility());
        idle(3500);
        assertEquals(View.VISIBLE, newDay.findViewById(R.id.dialogContainer).getVisibility());
        assertTrue(newDay.findViewById(R.id.getdailyBtn).isEnabled());
    }
}
