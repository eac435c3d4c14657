package com.zenlator.islamicgame.roomdb;

/**
 * One picture of a pack: the answer, the asset file it came from and the player's progress on it.
 */
public class QuestionModel {
    public String correctAnswer;
    public String fileName;
    public String answered = "";
    public boolean ishintApply;
    public boolean isGuessed;
    public boolean isFistHintShowed;
    public boolean isSecondHintShowed;
    public boolean isThirdHintShowed;
    public boolean isForthHintShowed;

    public QuestionModel(String correctAnswer, String fileName) {
        this.correctAnswer = correctAnswer;
        this.fileName = fileName;
    }
}
