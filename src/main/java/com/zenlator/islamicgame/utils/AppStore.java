/*
 * A process-wide holder, created by init from App.onCreate. getInstance returns null before that.
 * Each sound gets a fresh MediaPlayer that releases itself when playback completes, so sounds can
 * overlap.
 */
package com.zenlator.islamicgame.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.zenlator.islamicgame.R;
import com.zenlator.islamicgame.interfaces.ObjectReturnCallback;
import com.zenlator.islamicgame.roomdb.AppDao;
import com.zenlator.islamicgame.roomdb.AppDatabase;

/**
 * Holds the database and plays the game's sounds, each silent while the sound switch is off.
 */
public class AppStore {
    private static AppStore instance;
    private final Context context;
    private final AppDatabase database;

    private AppStore(Context context) {
        // Keeps the application context, so the static instance does not hold an activity.
        this.context = context.getApplicationContext();
        // The database is opened once here, and every getDB call returns a DAO from it.
        this.database = AppDatabase.create(this.context);
    }

    public static void init(Context context) {
        // Calling init again replaces the instance and builds another database object.
        instance = new AppStore(context);
    }

    public static AppStore getInstance() {
        return instance;
    }

    public AppDao getDB() {
        return database.appDao();
    }

    public void playGuessSound(Context context) {
        play(R.raw.guess);
    }

    public void playIncorrectSound(Context context) {
        play(R.raw.incorrect);
    }

    public void playHintSound() {
        play(R.raw.hint);
    }

    public void playRewardedAdSound() {
        play(R.raw.rewarded);
    }

    /**
     * Tells the callback how long the sound lasts in ms, as an Integer: 0 when it isn't played.
     */
    public void playSuccesSound(ObjectReturnCallback callback) {
        MediaPlayer player = play(R.raw.success);
        // For example, with the sound switch off, the callback gets 0 at once.
        callback.onObjectReturn(player == null ? 0 : player.getDuration());
    }

    private MediaPlayer play(int soundId) {
        // Reads preferences, so PreferencesManager must already be initialised via
        // StaticMethods.initPreferences, or this throws NullPointerException.
        if (!PreferencesManager.isSoundOn()) {
            return null;
        }
        // MediaPlayer.create returns null when the resource cannot be prepared. Nothing then
        // plays, and callers see the same null as when the sound is off.
        MediaPlayer player = MediaPlayer.create(context, soundId);
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        }
        return player;
    }
}
