/*
 * Drives the dashboard's two pack lists: a row of open packs and a grid of locked ones. It checks
 * the unlock dialog that trades 100 coins for a pack and the panel shown once nothing is left
 * locked. A fresh user has 1 open pack and 18 locked ones. The first locked pack is pack(2), the
 * Flags pack shown at grid position 0. Every change is checked both in the database and in the
 * lists rebuilt from it.
 */
package com.zenlator.islamicgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlator.islamicgame.activities.MainActivity;
import com.zenlator.islamicgame.roomdb.Category;
import com.zenlator.islamicgame.utils.AppStore;

import org.junit.Test;

public class DashboardTest extends AppTest {

    private static int count(MainActivity activity, int listId) {
        // Counts adapter items rather than child views, so rows not laid out still count.
        return ((RecyclerView) activity.frameMain.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void lockedPacksInTheGridOpenPacksInTheRow() {
        MainActivity activity = start();
        assertEquals(1, count(activity, R.id.openCategoryList));
        assertEquals(18, count(activity, R.id.categoryList));
        assertEquals(View.GONE, activity.frameMain.findViewById(R.id.noMoreCategoryLayout).getVisibility());
        RecyclerView open = activity.frameMain.findViewById(R.id.openCategoryList);
        View item = open.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Wadu", text(item, R.id.catName));
        // A fresh pack's score label reads 1, the number of its current question.
        assertEquals("1", text(item, R.id.score));
        assertTrue(((ImageView) item.findViewById(R.id.catImage)).getDrawable() != null);
    }

    @Test
    public void packsGetTheirDescriptionAndQuestionsOnceOnly() {
        start();
        Category flags = pack(2);
        assertTrue(flags.description.startsWith("Flags of Different Islamic Countries@"));
        // Flags holds 5 questions, and each picture path is built from its answer under flags/.
        assertEquals(5, flags.questions.size());
        assertEquals("flags/" + flags.questions.get(0).correctAnswer + ".jpg", flags.questions.get(0).fileName);
        // Marking a question and starting again checks that a later start does not reload the
        // questions over saved progress.
        flags.questions.get(0).isGuessed = true;
        AppStore.getInstance().getDB().updateCategory(flags);
        start();
        assertTrue(pack(2).questions.get(0).isGuessed);
    }

    @Test
    public void unlockDialogShowsThePackAndGetOpensItForOneHundredCoins() {
        MainActivity activity = start();
        // Exactly 100 is enough: the unlock costs 100 and leaves 0.
        setCoins(activity, 100);
        tapItem(activity.frameMain, R.id.categoryList, 0);
        View dialog = dialog().getWindow().getDecorView();
        assertEquals("Flags", text(dialog, R.id.catName));
        assertEquals("Flags of Different Islamic Countries", text(dialog, R.id.heading));
        assertEquals("- Let’s get on a journey to different Islamic countries.", text(dialog, R.id.description));
        assertEquals("- Learn about the flags of different Muslim countries.", text(dialog, R.id.description_two));
        for (int id : new int[]{R.id.imgOne, R.id.imgTwo, R.id.imgThree, R.id.imgFour}) {
            assertTrue(((ImageView) dialog.findViewById(id)).getDrawable() != null);
        }
        tap(dialog.findViewById(R.id.getBtn));
        assertTrue(pack(2).isOpen);
        assertEquals(0, user().points);
        assertEquals("0", text(activity.frameMain, R.id.score));
        // The pack moves from grid to row: 1 + 1 open, 18 - 1 locked.
        assertEquals(2, count(activity, R.id.openCategoryList));
        assertEquals(17, count(activity, R.id.categoryList));
    }

    @Test
    public void underOneHundredCoinsTheUnlockIsRefused() {
        MainActivity activity = start();
        // 99 is one short of the price, so the refusal message shows and nothing is spent or
        // unlocked.
        setCoins(activity, 99);
        tapItem(activity.frameMain, R.id.categoryList, 0);
        tap(dialog().findViewById(R.id.getBtn));
        assertEquals("You do not have enough coins to unlock this pack", dialogMessage());
        assertEquals(99, user().points);
        assertEquals(18, AppStore.getInstance().getDB().getCloseCategories().size());
    }

    @Test
    public void closeOnlyClosesTheDialog() {
        MainActivity activity = start();
        tapItem(activity.frameMain, R.id.categoryList, 0);
        tap(dialog().findViewById(R.id.closeBtn));
        assertTrue(!dialog().isShowing());
        assertEquals(300, user().points);
        assertTrue(!pack(2).isOpen);
    }

    @Test
    public void noMorePacksShowsWhenNoneIsLocked() {
        MainActivity activity = start();
        // Opens 17 of the 18 locked packs straight in the database and leaves one; the following
        // start rebuilds both lists from storage.
        for (Category pack : AppStore.getInstance().getDB().getCloseCategories().subList(0, 17)) {
            pack.isOpen = true;
            AppStore.getInstance().getDB().updateCategory(pack);
        }
        setCoins(activity, 100);
        activity = start();
        // One pack is still locked, so the panel stays hidden until the 100 coins set above buy
        // that last pack.
        assertEquals(View.GONE, activity.frameMain.findViewById(R.id.noMoreCategoryLayout).getVisibility());
        tapItem(activity.frameMain, R.id.categoryList, 0);
        tap(dialog().findViewById(R.id.getBtn));
        assertEquals(View.VISIBLE, activity.frameMain.findViewById(R.id.noMoreCategoryLayout).getVisibility());
    }
}
