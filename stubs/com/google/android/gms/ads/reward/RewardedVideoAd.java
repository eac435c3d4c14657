/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: an ad loads at once (the
 * listener is told on the main thread), shows, rewards and closes as the real one reports it.
 * When a test asks for no fill, each load fails after a second instead, as it does offline.
 */
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = false;
        if (MobileAds.noFillForTest) {
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardedVideoAdFailedToLoad(3);
                }
            }, 1000);
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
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
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(new RewardItem() {
                    @Override
                    public String getType() {
                        return "coins";
                    }

                    @Override
                    public int getAmount() {
                        return 1;
                    }
                });
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
