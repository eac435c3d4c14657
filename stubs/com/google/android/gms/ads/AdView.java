/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: an ad loads at once (the
 * listener is told on the main thread), shows, rewards and closes as the real one reports it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner's place on screen; it shows nothing.
 */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
