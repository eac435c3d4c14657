/*
 * Lets an implementer handle the activity's back press and return a boolean result to the caller.
 */
package com.zenlator.islamicgame.interfaces;

public interface BackHandlingInterface {
    boolean onActivityBackPressed();
}
