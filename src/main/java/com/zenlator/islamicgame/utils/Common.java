package com.zenlator.islamicgame.utils;

import com.zenlator.islamicgame.models.CharacterModel;

import java.util.ArrayList;

/**
 * The answer cells of the question on screen, and the letters that filler tiles are drawn from.
 */
public class Common {
    private static Common instance;

    public ArrayList<CharacterModel> user_submit_answer = new ArrayList<>();
    public String[] alphabet_character = "abcdefghijklmnopqrstuvwxyz".split("");

    public static Common getInstance() {
        if (instance == null) {
            instance = new Common();
        }
        return instance;
    }
}
