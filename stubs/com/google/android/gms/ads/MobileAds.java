/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: an ad loads at once (the
 * listener is told on the main thread), shows, rewards and closes as the real one reports it.
 * When a test asks for no fill, each load fails after a second instead, as it does offline.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** For tests only: no ad is to be had, so every load fails. */
    public static boolean noFillForTest;

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
