/*
 * Plays questions of pack 1 through GameFragment: tiles are tapped to fill answer cells, hints fix
 * letters for coins or after an ad, and the pack advances or restarts. play jumps to any question
 * by writing the pack's score, the 1-based number of the current question, before opening the pack
 * from the dashboard. The helpers read the answer from the database and the cells from the shared
 * Common list the fragment fills, so tests can type exact right or wrong answers. Coin figures
 * start at 300: a right answer gives 325, or 320 when a cover was opened first, and a hint costs
 * 10.
 */
package com.zenlator.islamicgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlator.islamicgame.activities.MainActivity;
import com.zenlator.islamicgame.fragments.DashboardFragment;
import com.zenlator.islamicgame.fragments.GameFragment;
import com.zenlator.islamicgame.models.CharacterModel;
import com.zenlator.islamicgame.roomdb.Category;
import com.zenlator.islamicgame.utils.AppStore;
import com.zenlator.islamicgame.utils.Common;
import com.zenlator.islamicgame.utils.PreferencesManager;
import com.zenlator.islamicgame.utils.StaticMethods;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;

public class GameTest extends AppTest {

    private MainActivity activity;

    /**
     * The first start makes pack 1 readable from the database; the second makes the dashboard pick
     * up the written score, and 3 s lets the fragment open and load the question.
     */
    private GameFragment play(int questionNumber) {
        activity = start();
        Category pack = pack(1);
        pack.score = questionNumber;
        AppStore.getInstance().getDB().updateCategory(pack);
        activity = start();
        tapItem(activity.frameMain, R.id.openCategoryList, 0);
        idle(3000);
        return (GameFragment) activity.getSupportFragmentManager().findFragmentByTag("GameFragment");
    }

    private static int firstMultiWordQuestion() {
        List<com.zenlator.islamicgame.roomdb.QuestionModel> questions = pack(1).questions;
        // Returns the 1-based number of the first question whose answer holds a space; if no
        // answer has one, get throws IndexOutOfBoundsException.
        for (int i = 0; ; i++) {
            if (questions.get(i).correctAnswer.contains(" ")) {
                return i + 1;
            }
        }
    }

    private static String answer() {
        Category pack = pack(1);
        // score is 1-based, so question N sits at index N - 1.
        return pack.questions.get(pack.score - 1).correctAnswer;
    }

    private static List<CharacterModel> cells() {
        // The same list object the fragment fills, so reads see its current cells.
        return Common.getInstance().user_submit_answer;
    }

    private static void type(GameFragment game, String letters) {
        // Each letter taps the first tile holding it, so a repeated letter relies on a used tile
        // no longer matching; a letter with no tile makes get throw IndexOutOfBoundsException.
        for (char letter : letters.toLowerCase().toCharArray()) {
            int tile = 0;
            while (!game.suggestSource.get(tile).character.equals(String.valueOf(letter))) {
                tile++;
            }
            RecyclerView tiles = game.view.findViewById(R.id.gridViewSuggest);
            tap(tiles.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.charValue));
        }
    }

    private static void answerRight(GameFragment game) {
        type(game, StaticMethods.extractAlphabets(answer()));
        // 6 s lets the delayed award and the move to the next question finish.
        idle(6000);
    }

    private static String rotate(String word) {
        // Moves the first letter to the end, so "abc" becomes "bca": the same tiles in a wrong
        // order, unless all the letters are alike.
        return word.substring(1) + word.charAt(0);
    }

    private static void tapHint(GameFragment game) {
        tap(game.view.findViewById(R.id.pointHintBtn));
        idle(500);
    }

    private void tapDialogButton(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        idle(1000);
    }

    @Test
    public void questionShowsItsPictureCellsAndShuffledTiles() {
        GameFragment game = play(1);
        assertNotNull(((ImageView) game.view.findViewById(R.id.imgLogo)).getDrawable());
        String letters = StaticMethods.extractAlphabets(answer()).toLowerCase();
        assertEquals(StaticMethods.extractAlphabetsWithSpaces(answer()).length(), cells().size());
        // The tiles come in an even count and must contain every answer letter; each match is
        // deleted, so a repeated letter needs as many tiles.
        assertEquals(0, game.suggestSource.size() % 2);
        StringBuilder tiles = new StringBuilder();
        for (CharacterModel tile : game.suggestSource) {
            tiles.append(tile.character);
        }
        for (char letter : letters.toCharArray()) {
            int at = tiles.indexOf(String.valueOf(letter));
            assertTrue(at >= 0);
            tiles.deleteCharAt(at);
        }
    }

    @Test
    public void tileFillsTheFirstEmptyCellAndTappingTheCellGivesItBack() {
        GameFragment game = play(1);
        String first = StaticMethods.extractAlphabets(answer()).substring(0, 1).toLowerCase();
        type(game, first);
        assertEquals(first, cells().get(0).character);
        RecyclerView answerGrid = game.view.findViewById(R.id.gridViewAnswer);
        tap(answerGrid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.charValue));
        // Tapping the filled cell empties it and gives the letter back, so the tile string's
        // length must again equal the tile count.
        assertEquals("", cells().get(0).character);
        StringBuilder tiles = new StringBuilder();
        for (CharacterModel tile : game.suggestSource) {
            tiles.append(tile.character);
        }
        assertEquals(game.suggestSource.size(), tiles.length());
    }

    @Test
    public void rightAnswerScoresAndBringsTheNextQuestion() {
        GameFragment game = play(1);
        answerRight(game);
        assertEquals(1, user().score);
        // 300 + 25 for the right answer, and the pack's score moves from 1 to 2.
        assertEquals(325, user().points);
        assertEquals(2, pack(1).score);
        assertTrue(pack(1).questions.get(0).isGuessed);
        assertEquals("# 2", text(game.view, R.id.imageNo));
        assertEquals(StaticMethods.extractAlphabetsWithSpaces(answer()).length(), cells().size());
    }

    @Test
    public void openedCoverIsSavedAndEarnsNoCoins() {
        GameFragment game = play(1);
        tap(game.view.findViewById(R.id.btnOne));
        idle(500);
        // Opening a cover is stored on the question and hides that button, and the later right
        // answer brings 320 rather than 325.
        assertTrue(pack(1).questions.get(0).isFistHintShowed);
        assertEquals(View.INVISIBLE, game.view.findViewById(R.id.btnOne).getVisibility());
        answerRight(game);
        assertEquals(320, user().points);
    }

    @Test
    public void successSoundLengthDelaysTheCoins() {
        // Tells the media shadow the success sound lasts 3000 ms; no coins have come 2 s in but
        // they have by 7 s, so the award waits for the sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + org.robolectric.RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.success), new ShadowMediaPlayer.MediaInfo(3000, 0));
        GameFragment game = play(1);
        type(game, StaticMethods.extractAlphabets(answer()));
        idle(2000);
        assertEquals(300, user().points);
        idle(5000);
        assertEquals(325, user().points);
    }

    @Test
    public void withTheSoundOffTheGameStillMovesOn() {
        GameFragment game = play(1);
        // Sound is turned off after the question loads, and the award and the move to question 2
        // must still happen.
        PreferencesManager.setSound(false);
        answerRight(game);
        assertEquals(325, user().points);
        assertEquals(2, pack(1).score);
    }

    @Test
    public void wrongFullAnswerEmptiesTheCells() {
        GameFragment game = play(1);
        // A rotated answer fills every cell with the right letters in the wrong order; afterwards
        // each cell is either empty or the * separator, and the score stays 1.
        type(game, rotate(StaticMethods.extractAlphabets(answer())));
        idle(1000);
        for (CharacterModel cell : cells()) {
            assertTrue(cell.character.equals("") || cell.character.equals("*"));
        }
        assertEquals(1, pack(1).score);
    }

    @Test
    public void rightFirstWordIsLockedAndKept() {
        start();
        GameFragment game = play(firstMultiWordQuestion());
        // Keeping the spaces lets the answer be split into its words.
        String[] words = StaticMethods.extractAlphabetsWithSpaces_(answer()).toLowerCase().split(" ");
        type(game, words[0]);
        // A right first word is saved at once as that word followed by *, the separator between
        // words.
        assertEquals(words[0] + "*", pack(1).questions.get(pack(1).score - 1).answered);
        // The rest of the answer, spaces removed, is typed rotated so that only the second part is
        // wrong.
        type(game, rotate(answer().substring(words[0].length()).replace(" ", "").toLowerCase()));
        idle(1000);
        for (int i = 0; i < words[0].length(); i++) {
            assertEquals(words[0].substring(i, i + 1), cells().get(i).character);
            assertTrue(cells().get(i).isFixed);
        }
        // Index words[0].length() holds the separator, so the second word starts one cell further,
        // and that cell must be empty again.
        assertEquals("", cells().get(words[0].length() + 1).character);
        tapHint(game);
        // A hint now fixes the second word's first letter after the kept first word.
        assertEquals(words[0] + "*" + words[1].charAt(0), pack(1).questions.get(pack(1).score - 1).answered);
    }

    @Test
    public void coinHintFixesTheNextLetterForTenCoins() {
        GameFragment game = play(1);
        tapHint(game);
        // 300 - 10 = 290.
        assertEquals(290, user().points);
        String letters = StaticMethods.extractAlphabets(answer()).toLowerCase();
        assertEquals(letters.substring(0, 1), cells().get(0).character);
        assertTrue(cells().get(0).isFixed);
        assertEquals(letters.substring(0, 1), pack(1).questions.get(0).answered);

        // 9 coins is one short of the hint, so it is refused and nothing is spent.
        setCoins(activity, 9);
        tapHint(game);
        assertEquals("You do not have enough coins", dialogMessage());
        assertEquals(9, user().points);
    }

    @Test
    public void hintAfterAWordStartsTheNextWord() {
        start();
        GameFragment game = play(firstMultiWordQuestion());
        String[] words = StaticMethods.extractAlphabetsWithSpaces_(answer()).toLowerCase().split(" ");
        // words[0].length() + 1 hints: one per letter of the first word, then one more that starts
        // the second word.
        for (int i = 0; i <= words[0].length(); i++) {
            tapHint(game);
        }
        String next = words[1].substring(0, 1);
        assertEquals(words[0] + "*" + next, pack(1).questions.get(pack(1).score - 1).answered);
        assertEquals(next, cells().get(words[0].length() + 1).character);
        assertTrue(cells().get(words[0].length() + 1).isFixed);
    }

    @Test
    public void adHintGivesAFreeLetter() {
        GameFragment game = play(1);
        View adHint = game.view.findViewById(R.id.adHintBtn);
        assertTrue(adHint.isEnabled());
        tap(adHint);
        idle(500);
        assertEquals(StaticMethods.extractAlphabets(answer()).substring(0, 1).toLowerCase(), cells().get(0).character);
        assertTrue(cells().get(0).isFixed);
        // The ad hint fixes the letter without touching coins.
        assertEquals(300, user().points);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void askAFriendSharesAScreenshot() {
        GameFragment game = play(1);
        tap(game.view.findViewById(R.id.skipBtn));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared through a content URI under the app's provider authority, and the
        // file behind it must sit in cache/images with bytes in it.
        assertEquals("content", picture.getScheme());
        assertEquals(activity.getString(R.string.provider), picture.getAuthority());
        File shot = new File(activity.getCacheDir(), "images/" + picture.getLastPathSegment());
        assertTrue(shot.length() > 0);
    }

    @Test
    public void backReturnsToTheDashboard() {
        GameFragment game = play(1);
        tap(game.view.findViewById(R.id.backBtn));
        idle(500);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof DashboardFragment);
    }

    @Test
    public void afterTheLastQuestionGuessAgainRestartsThePack() {
        // A score past the last question opens the pack on the completion dialog.
        play(7);
        assertEquals("Congratulations! You have guessed all the pics in this pack.", dialogMessage());
        // The negative button asks to play again, and confirming resets the score to 1 and reloads
        // question 1.
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Are you sure you want to play this pack again?", dialogMessage());
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        idle(3000);
        assertEquals(1, pack(1).score);
        GameFragment game = (GameFragment) activity.getSupportFragmentManager().findFragmentByTag("GameFragment");
        assertEquals("# 1", text(game.view, R.id.imageNo));
    }

    @Test
    public void afterTheLastQuestionOkGoesBackToTheDashboard() {
        play(7);
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof DashboardFragment);
        // OK leaves the score at 7, so the pack stays complete.
        assertEquals(7, pack(1).score);
    }
}
