package com.zenlator.islamicgame.utils;

public class AppConstants {
    /**
     * Which rewarded ad is showing: "0" daily reward, "1" gift, "2" game hint, "" none.
     */
    public static String currentAd = "";
    public static boolean reward;
    public static boolean dashboardcheck;
}
