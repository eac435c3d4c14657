/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: an ad loads at once (the
 * listener is told on the main thread), shows, rewards and closes as the real one reports it.
 * When a test asks for no fill, each load fails after a second instead, as it does offline.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (MobileAds.noFillForTest) {
            MobileAds.MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(new LoadAdError());
                }
            }, 1000);
            return;
        }
        MobileAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        MobileAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdOpened();
                listener.onAdImpression();
                listener.onAdClosed();
            }
        });
    }
}
