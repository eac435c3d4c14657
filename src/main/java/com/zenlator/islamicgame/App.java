package com.zenlator.islamicgame;

import android.app.Application;

import com.zenlator.islamicgame.utils.AppStore;

/**
 * Sets up the database and sounds before any activity needs them, however the app is entered.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppStore.init(this);
    }
}
