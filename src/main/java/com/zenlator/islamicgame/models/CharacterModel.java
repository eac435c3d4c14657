/*
 * Holds one character string with its position and three flags. Callers read and write all of
 * these directly through public fields.
 */
package com.zenlator.islamicgame.models;

public class CharacterModel {
    public int position;
    public String character;
    public boolean isCorrect;
    public boolean isFixed;
    public boolean lastWordCharacter;

    /**
     * With this constructor, isCorrect, isFixed and lastWordCharacter stay at their default of
     * false.
     */
    public CharacterModel(int position,String character){
        this.position = position;
        this.character = character;
    }

    public CharacterModel(int position,String character,boolean isCorrect,boolean isFixed,boolean lastWordCharacter){
        this.position = position;
        this.character = character;
        this.isCorrect = isCorrect;
        this.isFixed = isFixed;
        this.lastWordCharacter = lastWordCharacter;
    }
}
