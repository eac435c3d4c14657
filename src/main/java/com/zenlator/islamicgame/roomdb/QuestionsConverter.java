/*
 * Converts a Category's question list to and from Gson JSON, so Room can keep it in one text
 * column. The TypeToken keeps the element type; without it, Gson would build maps rather than
 * QuestionModel objects.
 */
package com.zenlator.islamicgame.roomdb;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a pack's questions as JSON.
 */
public class QuestionsConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromQuestions(List<QuestionModel> questions) {
        return GSON.toJson(questions);
    }

    @TypeConverter
    public static List<QuestionModel> toQuestions(String json) {
        return GSON.fromJson(json, new TypeToken<List<QuestionModel>>() {
        }.getType());
    }
}
