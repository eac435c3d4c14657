/*
 * Pins the three text cleaners of StaticMethods: one keeps letters only, one joins words with a
 * single star, and one with a single space, dropping other marks.
 */
package com.zenlator.islamicgame;

import static org.junit.Assert.assertEquals;

import com.zenlator.islamicgame.utils.StaticMethods;

import org.junit.Test;

public class StaticMethodsTest {

    @Test
    public void lettersOnly() {
        assertEquals("AlAqsaMosque", StaticMethods.extractAlphabets("Al-Aqsa Mosque"));
        assertEquals("rinsem", StaticMethods.extractAlphabets("rinse*m"));
    }

    @Test
    public void eachGapBetweenWordsIsOneStar() {
        assertEquals("AlAqsa*Mosque", StaticMethods.extractAlphabetsWithSpaces("Al-Aqsa Mosque"));
        // The leading and trailing spaces vanish, and the double space becomes one star.
        assertEquals("Zakat*al*Fitr", StaticMethods.extractAlphabetsWithSpaces(" Zakat  al Fitr "));
        // A saved answer keeps its stars where they stand in the answer, even doubled by a hint.
        assertEquals("rinse*m", StaticMethods.extractAlphabetsWithSpaces("rinse**m"));
        // A trailing star is dropped, just as trailing spaces are.
        assertEquals("rinse", StaticMethods.extractAlphabetsWithSpaces("rinse*"));
    }

    @Test
    public void wordsKeepOneSpaceBetweenThem() {
        assertEquals("AlAqsa Mosque", StaticMethods.extractAlphabetsWithSpaces_("Al-Aqsa Mosque"));
        // The lone hyphen is dropped, and the spaces around it merge into one.
        assertEquals("Minar e Pakistan", StaticMethods.extractAlphabetsWithSpaces_("Minar  e - Pakistan"));
    }
}
