/*
 * Static wrappers over one private SharedPreferences file. init is package-private, is reached
 * through StaticMethods.initPreferences, and must run first, because every getter and setter reads
 * the static field.
 */
package com.zenlator.islamicgame.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenlator.islamicgame.models.UserModel;

/**
 * The player's settings: whether a user was made, which one, and the sound switch.
 */
public class PreferencesManager {
    private static final String KEY_LOGIN = "userLogin";
    private static final String KEY_USER = "user";
    private static final String KEY_SOUND = "sound";
    private static SharedPreferences preferences;

    static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("islamicgame", Context.MODE_PRIVATE);
    }

    public static boolean isUserLogin() {
        return preferences.getBoolean(KEY_LOGIN, false);
    }

    public static void setUserLogin(boolean login) {
        // apply writes to disk in the background. Reads in this process see the new value at once.
        preferences.edit().putBoolean(KEY_LOGIN, login).apply();
    }

    public static UserModel getUser() {
        // Null until setUser has been called. The user is stored as Gson JSON.
        String json = preferences.getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, UserModel.class);
    }

    public static void setUser(UserModel user) {
        // Saves the whole object. A field missing from stored JSON reads back as its Java default.
        preferences.edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static boolean isSoundOn() {
        // Sound counts as on until it is explicitly set.
        return preferences.getBoolean(KEY_SOUND, true);
    }

    public static void setSound(boolean on) {
        preferences.edit().putBoolean(KEY_SOUND, on).apply();
    }
}
