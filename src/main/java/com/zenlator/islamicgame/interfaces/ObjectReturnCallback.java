/*
 * Callback that delivers a single untyped Object, which the receiver must cast to the type it
 * expects.
 */
package com.zenlator.islamicgame.interfaces;

public interface ObjectReturnCallback {
    void onObjectReturn(Object object);
}
