package com.zenlator.islamicgame.roomdb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * A pack. score is the 1-based number of the next question, so a new pack starts at 1.
 */
@Entity
@TypeConverters(QuestionsConverter.class)
public class Category {
    @PrimaryKey
    public int id;
    public String name;
    public String folderName;
    public String description = "";
    public List<QuestionModel> questions = new ArrayList<>();
    public boolean isOpen;
    public int score = 1;
}
