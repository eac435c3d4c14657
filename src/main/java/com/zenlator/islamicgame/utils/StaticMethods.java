package com.zenlator.islamicgame.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class StaticMethods {

    public static void initPreferences(Context context) {
        PreferencesManager.init(context);
    }

    public static void FirebaseLogEvent(String event, String param, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    /**
     * Keeps only the letters: "Al-Aqsa Mosque" gives "AlAqsaMosque".
     */
    public static String extractAlphabets(String text) {
        return text.replaceAll("[^\\p{L}]", "");
    }

    /**
     * Keeps the letters and marks each gap between words, a space or an earlier '*', with one
     * '*': "Al-Aqsa Mosque" gives "AlAqsa*Mosque".
     */
    public static String extractAlphabetsWithSpaces(String text) {
        return joinWords(text, "*");
    }

    /**
     * Keeps the letters and one space between words: "Al-Aqsa Mosque" gives "AlAqsa Mosque".
     */
    public static String extractAlphabetsWithSpaces_(String text) {
        return joinWords(text, " ");
    }

    private static String joinWords(String text, String gap) {
        StringBuilder out = new StringBuilder();
        for (String word : text.split("[\\s*]+")) {
            String letters = extractAlphabets(word);
            if (!letters.isEmpty()) {
                if (out.length() > 0) {
                    out.append(gap);
                }
                out.append(letters);
            }
        }
        return out.toString();
    }
}
