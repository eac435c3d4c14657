/*
 * Hosts the game's fragments inside a drawer, sets up or restores a guest user on launch, and adds
 * points to that user from ads, a daily offer and five coin products. One rewarded video ad is
 * loaded at start, and the interstitial is loaded only when that fails. Whichever ad is loaded is
 * shown, and AppConstants.currentAd, set before showing ("0" daily, "1" gift, "2" hint), tells the
 * close or reward callback what to grant. Purchases go from a price button through BillingManager,
 * then onPurchasesUpdated consumes them, and onConsumeFinished adds the coins. A two-hour
 * countdown, started after a gift reward, is saved in the "prefs" preferences across onStop and
 * onStart.
 */
package com.zenlator.islamicgame.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenlator.islamicgame.R;
import com.zenlator.islamicgame.base.FragmentHandlingActivity;
import com.zenlator.islamicgame.billing.BillingManager;
import com.zenlator.islamicgame.fragments.AboutUsFragment;
import com.zenlator.islamicgame.fragments.DashboardFragment;
import com.zenlator.islamicgame.fragments.GameFragment;
import com.zenlator.islamicgame.models.InAppPurchase;
import com.zenlator.islamicgame.models.UserModel;
import com.zenlator.islamicgame.receiver.MyNotificationPublisher;
import com.zenlator.islamicgame.roomdb.Category;
import com.zenlator.islamicgame.utils.AppConstants;
import com.zenlator.islamicgame.utils.AppStore;
import com.zenlator.islamicgame.utils.PreferencesManager;
import com.zenlator.islamicgame.utils.StaticMethods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Passes itself as the listener in every BillingManager.getInstance call, so the setup, purchase
 * and consume callbacks below are where billing results are handled.
 */
public class MainActivity extends FragmentHandlingActivity implements BillingManager.BillingUpdatesListener {

    /**
     * PRODUCT_IDn start purchase flows and are matched against the SKU-details response to fill
     * the price rows; the SKU_IDn strings below hold the same text and decide the coin grant, so
     * both sets must change together.
     */
    public static final String PRODUCT_ID1 = "500_coins";
    public static final String PRODUCT_ID2 = "1200_coins";
    public static final String PRODUCT_ID3 = "2500_coins";
    public static final String PRODUCT_ID4 = "5000_coins";
    public static final String PRODUCT_ID5 = "10000_coins";
    /**
     * Kept as compile-time constants because onConsumeFinished uses them as switch case labels,
     * which Java requires to be constant.
     */
    public static final String SKU_ID1 = "500_coins";
    public static final String SKU_ID2 = "1200_coins";
    public static final String SKU_ID3 = "2500_coins";
    public static final String SKU_ID4 = "5000_coins";
    public static final String SKU_ID5 = "10000_coins";

    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.frame_main)
    public FrameLayout frameMain;
    /**
     * Five rows, one per product, whose price buttons and coin labels are filled in getSKU_Details
     * and disabled together while a purchase flow is running.
     */
    @BindView(R.id.billing_button_firstRow_totalPrice)
    Button firstRowTotalPrice;
    @BindView(R.id.billing_button_secondRow_totalPrice)
    Button secondRowTotalPrice;
    @BindView(R.id.billing_button_thirdRow_totalPrice)
    Button thirdRowTotalPrice;
    @BindView(R.id.billing_button_fourthRow_totalPrice)
    Button fourthRowTotalPrice;
    @BindView(R.id.billing_button_fifthRow_totalPrice)
    Button fifthRowTotalPrice;
    @BindView(R.id.billing_textView_firstRow_totalCoins)
    TextView firstRowTotalCoins;
    @BindView(R.id.billing_textView_secondRow_totalCoins)
    TextView secondRowTotalCoins;
    @BindView(R.id.billing_textView_thirdRow_totalCoins)
    TextView thirdRowTotalCoins;
    @BindView(R.id.billing_textView_fourthRow_totalCoins)
    TextView fourthRowTotalCoins;
    @BindView(R.id.billing_textView_fifthRow_totalCoins)
    TextView fifthRowTotalCoins;
    /**
     * Coin purchase panel; its close image and onPurchasesUpdated both hide it.
     */
    @BindView(R.id.coinsInAppPurchase_layout)
    LinearLayout inAppPurchaseContainer;
    @BindView(R.id.billing_image_close)
    ImageView inAppPurchaseClose;
    /**
     * Shows userModel.score, kept current by the live-data observer set up in loginCheck.
     */
    @BindView(R.id.score)
    TextView score;
    /**
     * Daily-offer button, paired with progressBarDaily; it stays disabled with the spinner showing
     * until an ad reports it has loaded.
     */
    @BindView(R.id.getdailyBtn)
    Button adRedeemBtn;
    /**
     * Daily-offer dialog that loginCheck shows after a delay on the first launch of a new day.
     */
    @BindView(R.id.dialogContainer)
    LinearLayout dialogContainer;
    @BindView(R.id.closeBtn)
    TextView closeBtn;
    /**
     * Gift-points dialog; a completed gift ad hides it through giftLayoutVisibility(false).
     */
    @BindView(R.id.pointdialogContainer)
    LinearLayout pointdialogContainer;
    @BindView(R.id.close)
    ImageView close;
    /**
     * Gift button, paired with progressBarPoint and enabled or disabled in step with adRedeemBtn.
     */
    @BindView(R.id.getpointBtn)
    Button adPointRedeemBtn;
    @BindView(R.id.soundSwitch)
    SwitchCompat soundSwitch;
    @BindView(R.id.inviteBtn)
    RelativeLayout inviteBtn;
    @BindView(R.id.privacyBtn)
    RelativeLayout privacyBtn;
    @BindView(R.id.contactusBtn)
    RelativeLayout contactusBtn;
    @BindView(R.id.getpointProgress)
    ProgressBar progressBarPoint;
    @BindView(R.id.getdailyProgress)
    ProgressBar progressBarDaily;
    @BindView(R.id.menuBtn)
    ImageView menuBtn;
    /**
     * Compared with the consume result in onConsumeFinished; zero is the Play Billing response
     * code for success.
     */
    int OK = 0;
    /**
     * Ad unit ids, read from string resources in onCreate before either ad is created.
     */
    private String interId, rewardedId;
    //Ads Header
    private InterstitialAd interstitialAdDailyCoinsRedeem;
    /**
     * The single rewarded ad shared by the daily offer, the gift and the game hint; currentAd
     * tells them apart once it is shown.
     */
    private RewardedVideoAd rewardedAdDailyCoinsRedeem;
    private boolean isCoinsReward = false;
    /**
     * Holds the last answer computed by isAdAvailable.
     */
    private boolean adAvailable = false;
    /**
     * Set when the interstitial also fails to load, so the next onResume retries the rewarded ad
     * once.
     */
    private boolean reloadOnResume = false;
    /**
     * Two hours in milliseconds (7,200,000 / 3,600,000 = 2); a finished or expired countdown is
     * reset to this value.
     */
    private static final long START_TIME_IN_MILLIS = 7200000;
    /**
     * Timer state: mTimeLeftInMillis is what remains, mEndTime is the wall-clock end, and
     * mTimerRunning says whether a countdown is active; onStop saves all three and onStart
     * restores them.
     */
    private CountDownTimer mCountDownTimer;
    private boolean mTimerRunning;
    private long mTimeLeftInMillis;
    private long mEndTime;
    private static final String TAG = "MainActivity";
    private static final String default_notification_channel_id = "default";
    public static String productId = PRODUCT_ID1;
    /**
     * Static reference set in onCreate; onConsumeFinished uses it as the context for its error
     * toast.
     */
    public static Activity mActivity;
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * Reused by showSingleToast and null until that method first creates it.
     */
    private Toast toast;

    /**
     * Treats the argument as a package name and returns true when the package manager has info for
     * it; NameNotFoundException means it is not installed.
     */
    public static boolean appInstalledOrNot(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * The day the daily coins were last offered is stored and compared as this number, so both
     * sides must use it.
     */
    private static long dayNumber(Date date) {
        // getMonth is 0 to 11 and getDate is 1 to 31, so month*100 + day stays below 10000 and
        // fields y, m, d always map to the distinct value y*10000 + m*100 + d.
        return date.getYear() * 10000L + date.getMonth() * 100 + date.getDate();
    }

    /**
     * Looks for an attribute of this name declared by the app and, when getIdentifier returns 0,
     * falls back to the framework attribute; the theme then resolves it to a drawable id.
     */
    private static int getThemeSelectableBackgroundIdRectangle(Context context) {
        final String selectableItemBackground = "selectableItemBackground";
        int result = context.getResources()
                .getIdentifier(selectableItemBackground,
                        "attr", context.getPackageName());
        int selectableItemBackgroundId = result;
        if (result == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                selectableItemBackgroundId = android.R.attr.selectableItemBackground;
            } else {
                selectableItemBackgroundId = android.R.attr.selectableItemBackground;
            }
        }

        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed, so resourceId is the final resource; if
        // the theme lacks the attribute, resourceId stays 0.
        context.getTheme().resolveAttribute(selectableItemBackgroundId, value, true);

        return value.resourceId;
    }

    /**
     * Resolve the Background attribute
     *
     * @return Id of the resource to be set as the View background
     */
    private static int getThemeSelectableBackgroundIdRound(Context context) {
        final String selectableItemBackgroundBorderless = "selectableItemBackgroundBorderless";
        // getIdentifier returns 0 when the app declares no attribute by this name, which triggers
        // the framework fallback below.
        int result = context.getResources()
                .getIdentifier(selectableItemBackgroundBorderless,
                        "attr", context.getPackageName());
        int selectableItemBackgroundBorderlessId = result;
        if (result == 0) {
            // the borderless attribute exists only from Lollipop, fall back to the bounded one before that
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                selectableItemBackgroundBorderlessId = android.R.attr.selectableItemBackgroundBorderless;
            } else {
                selectableItemBackgroundBorderlessId = android.R.attr.selectableItemBackground;
            }
        }

        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(selectableItemBackgroundBorderlessId, value, true);

        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife binds, and binding must come
        // before loginCheck and the listeners, which all use bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setCloseDialogEnabled(true);
        setParentView(drawerLayout);
        // Published statically so other code can reach the running activity.
        MainActivity.mActivity = this;
        interId = getResources().getString(R.string.inter_id);
        rewardedId = getResources().getString(R.string.rewarded_ad_id);
        // Both ad buttons start disabled with their spinners showing; onAdLoaded or
        // onRewardedVideoAdLoaded turns them back on.
        setButtonEnabled(false, adRedeemBtn, progressBarDaily);
        setButtonEnabled(false, adPointRedeemBtn, progressBarPoint);
        // Sets the current user and the dashboard fragment, and may post the delayed daily dialog.
        loginCheck();
        Log.d("mainactivitycheck", "onCreate(): called ");
        // The completion listener is empty, so ad loading below goes ahead without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        //Daily Coins Redeem ad initialization
        rewardedAdDailyCoinsRedeem = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is attached before loadAd so the loaded or failed callback for this first
        // request is not missed.
        rewardedAdDailyCoinsRedeem.setRewardedVideoAdListener(rewardedVideoAdListenerDailyCoinsRedeem);
        rewardedAdDailyCoinsRedeem.loadAd(rewardedId,
                new AdRequest.Builder().build());

        // Only configured here; the interstitial is loaded only from
        // onRewardedVideoAdFailedToLoad, as a fallback.
        interstitialAdDailyCoinsRedeem = new InterstitialAd(this);
        interstitialAdDailyCoinsRedeem.setAdUnitId(interId);
        interstitialAdDailyCoinsRedeem.setAdListener(interstitialAdListenerDailyCoinsRedeem);

        // Hides the dialog at start; the show that loginCheck posted runs 3.5 seconds later, so
        // this line does not cancel it.
        dialogContainer.setVisibility(View.INVISIBLE);
        attachDialogListeners();

        //notification branch
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the notification channel.
            NotificationChannel channel = new NotificationChannel("FireNotification", "FireNotification", NotificationManager.IMPORTANCE_DEFAULT);
            // getSystemService(Class) and notification channels need API 26 or higher, which the
            // surrounding version check ensures.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);

        }
        // Subscribes this install to the "general" messaging topic; the result is only logged.
        FirebaseMessaging.getInstance().subscribeToTopic("general")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        String msg = task.isSuccessful() ? "successful" : "failed";
                        Log.d("notificationtopic", msg);

                    }
                });
        // Fetches the instance id and only logs a failure; the result itself is not used.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w("instance", "getInstanceId failed", task.getException());

                        }
                    }
                });
        // Wires the gift button, the gift dialog close, the purchase panel close and the five
        // price buttons.
        attachPointDialogListeners();
    }

    /**
     * Runs a countdown of mTimeLeftInMillis, ticking every second; each tick saves and logs the
     * remaining time, and finishing clears the saved display value and resets to two hours.
     */
    private void startTimer() {
        // The wall-clock end is saved so that onStart can work out the remaining time after the
        // activity has been stopped.
        mEndTime = System.currentTimeMillis() + mTimeLeftInMillis;

        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                // Written on every tick under "displayTime", so the latest remaining time stays in
                // preferences.
                SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
                editor.putLong("displayTime", mTimeLeftInMillis);
                editor.apply();
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                mTimerRunning = false;
                SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
                editor.putLong("displayTime", 0);
                editor.apply();
                // Resetting to the full two hours means the next startTimer counts a fresh period,
                // not zero.
                mTimeLeftInMillis = START_TIME_IN_MILLIS;

            }
        }.start();

        mTimerRunning = true;
    }


    /**
     * Formats the remaining time as hh:mm:ss and only logs it; for example 3,725,000 ms gives 1
     * hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so "01:02:05".
     */
    private void updateCountDownText() {
        String timeLeftFormatted = String.format(Locale.getDefault(),
                "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(mTimeLeftInMillis),
                TimeUnit.MILLISECONDS.toMinutes(mTimeLeftInMillis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(mTimeLeftInMillis) % TimeUnit.MINUTES.toSeconds(1));
        Log.d("updateCountDownText", "" + timeLeftFormatted);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Saves the remaining time, the running flag and the end time so onStart can resume the
        // countdown from the clock.
        SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
        editor.putLong("millisLeft", mTimeLeftInMillis);
        editor.putBoolean("timerRunning", mTimerRunning);
        editor.putLong("endTime", mEndTime);

        editor.apply();

        // The timer exists only after the first startTimer; cancelling stops ticks and preference
        // writes while the activity is stopped.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With nothing saved yet, this falls back to two hours and not running, so no countdown is
        // resumed.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);

        mTimeLeftInMillis = prefs.getLong("millisLeft", START_TIME_IN_MILLIS);
        mTimerRunning = prefs.getBoolean("timerRunning", false);

        if (mTimerRunning) {
            mEndTime = prefs.getLong("endTime", 0);
            // Remaining time comes from the saved end time, not from the saved millisLeft; for
            // example an end 10,000 ms after now restarts the timer with 10,000 ms.
            mTimeLeftInMillis = mEndTime - System.currentTimeMillis();

            // Only a strictly negative value counts as expired; it leaves the display value at 0
            // and the timer stopped with the full two hours ready.
            if (mTimeLeftInMillis < 0) {
                SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
                editor.putLong("displayTime", 0);
                editor.apply();
                mTimeLeftInMillis = START_TIME_IN_MILLIS;
                mTimerRunning = false;
                updateCountDownText();
            } else {
                startTimer();
            }
        }
        Log.d("mainactivitycheck", "onResume(): called ");

        // Asks the billing manager for one-time ("inapp") purchases each time the activity starts,
        // provided getInstance returns a manager.
        if (BillingManager.getInstance(MainActivity.this, this) != null) {
            String[] arr = {"inapp"};
             BillingManager.getInstance(MainActivity.this, this).queryPurchases(arr);
        }
    }

    /**
     * Shows the rewarded ad if it is loaded, else the interstitial, else nothing. currentAd is not
     * changed here, so a caller must set it to "2" first or the reward callbacks will not give a
     * hint. category.name must be non-null; its spaces are removed in the event name, so "Daily
     * Life" logs "i_DailyLife_adHint".
     */
    public void showAdsOnHint(final Category category) {
        if (rewardedAdDailyCoinsRedeem != null && rewardedAdDailyCoinsRedeem.isLoaded()) {
            StaticMethods.FirebaseLogEvent("i_" + category.name.replace(" ", "") + "_adHint", "", MainActivity.this);
            Log.v("MainActivity", " RedeemPointsButton  if rewardedAdCoinsRedeem ");
            rewardedAdDailyCoinsRedeem.show();
        } else {
            isCoinsReward = false;
            Log.v("MainActivity", " RedeemPointsButton  else rewardedAdCoinsRedeem ");
            if (interstitialAdDailyCoinsRedeem != null && interstitialAdDailyCoinsRedeem.isLoaded()) {
                StaticMethods.FirebaseLogEvent("i_" + category.name.replace(" ", "") + "_adHint", "", MainActivity.this);
                Log.v("MainActivity", " RedeemPointsButton  if interstitialAdCoinsRedeem ");
                interstitialAdDailyCoinsRedeem.show();
            } else {
                Log.v("MainActivity", " RedeemPointsButton  else interstitialAdCoinsRedeem ");
            }
        }
    }


    /**
     * The gift button shows whichever ad is loaded. Each price button disables all five rows
     * (dimming only the tapped one) before starting its purchase flow; onPurchasesUpdated enables
     * them again.
     */
    private void attachPointDialogListeners() {
        adPointRedeemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCoinsReward = false;
                // Set before showing so that the close or reward callback grants 50 points, hides
                // the gift dialog and starts the two-hour timer.
                AppConstants.currentAd = "1";
                // When neither ad is loaded, the tap does nothing and the gift dialog stays open.
                if (rewardedAdDailyCoinsRedeem != null && rewardedAdDailyCoinsRedeem.isLoaded()) {

                    StaticMethods.FirebaseLogEvent("i_giftIcon_redeem", "", MainActivity.this);
                    Log.v("MainActivity", " RedeemPointsButton  if rewardedAdCoinsRedeem ");
                    isCoinsReward = true;
                    rewardedAdDailyCoinsRedeem.show();
                } else {
                    isCoinsReward = false;
                    Log.v("MainActivity", " RedeemPointsButton  else rewardedAdCoinsRedeem ");
                    if (interstitialAdDailyCoinsRedeem != null && interstitialAdDailyCoinsRedeem.isLoaded()) {
                        StaticMethods.FirebaseLogEvent("i_giftIcon_redeem", "", MainActivity.this);
                        Log.v("MainActivity", " RedeemPointsButton  if interstitialAdCoinsRedeem ");
                        isCoinsReward = true;
                        interstitialAdDailyCoinsRedeem.show();
                    } else {
                        isCoinsReward = false;
                        Log.v("MainActivity", " RedeemPointsButton  else interstitialAdCoinsRedeem ");
                    }
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointdialogContainer.setVisibility(View.INVISIBLE);
            }
        });
        inAppPurchaseClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inAppPurchaseContainer.setVisibility(View.INVISIBLE);
            }
        });

        firstRowTotalPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling every row blocks a second purchase flow from starting while this one
                // is open.
                addButtonEnabled(false, firstRowTotalPrice);
                addButtonEnabledNoAlpha(false, secondRowTotalPrice);
                addButtonEnabledNoAlpha(false, thirdRowTotalPrice);
                addButtonEnabledNoAlpha(false, fourthRowTotalPrice);
                addButtonEnabledNoAlpha(false, fifthRowTotalPrice);
                // Starts the one-time product flow; the outcome comes back through
                // onPurchasesUpdated.
                BillingManager.getInstance(context, MainActivity.this).initiatePurchaseFlow(PRODUCT_ID1, BillingClient.SkuType.INAPP);
            }
        });

        secondRowTotalPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addButtonEnabledNoAlpha(false, firstRowTotalPrice);
                addButtonEnabled(false, secondRowTotalPrice);
                addButtonEnabledNoAlpha(false, thirdRowTotalPrice);
                addButtonEnabledNoAlpha(false, fourthRowTotalPrice);
                addButtonEnabledNoAlpha(false, fifthRowTotalPrice);
                BillingManager.getInstance(context, MainActivity.this).initiatePurchaseFlow(PRODUCT_ID2, BillingClient.SkuType.INAPP);
            }
        });

        thirdRowTotalPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addButtonEnabledNoAlpha(false, firstRowTotalPrice);
                addButtonEnabledNoAlpha(false, secondRowTotalPrice);
                addButtonEnabled(false, thirdRowTotalPrice);
                addButtonEnabledNoAlpha(false, fourthRowTotalPrice);
                addButtonEnabledNoAlpha(false, fifthRowTotalPrice);
                BillingManager.getInstance(context, MainActivity.this).initiatePurchaseFlow(PRODUCT_ID3, BillingClient.SkuType.INAPP);
            }
        });

        fourthRowTotalPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addButtonEnabledNoAlpha(false, firstRowTotalPrice);
                addButtonEnabledNoAlpha(false, secondRowTotalPrice);
                addButtonEnabledNoAlpha(false, thirdRowTotalPrice);
                addButtonEnabled(false, fourthRowTotalPrice);
                addButtonEnabledNoAlpha(false, fifthRowTotalPrice);
                BillingManager.getInstance(context, MainActivity.this).initiatePurchaseFlow(PRODUCT_ID4, BillingClient.SkuType.INAPP);
            }
        });

        fifthRowTotalPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addButtonEnabledNoAlpha(false, firstRowTotalPrice);
                addButtonEnabledNoAlpha(false, secondRowTotalPrice);
                addButtonEnabledNoAlpha(false, thirdRowTotalPrice);
                addButtonEnabledNoAlpha(false, fourthRowTotalPrice);
                addButtonEnabled(false, fifthRowTotalPrice);
                BillingManager.getInstance(context, MainActivity.this).initiatePurchaseFlow(PRODUCT_ID5, BillingClient.SkuType.INAPP);
            }
        });
    }

    /**
     * Shows the shared toast unless its view is already on screen. On the first call toast is
     * null, so getView throws; the catch then creates the toast and shows it, and the same happens
     * for any other exception in the check.
     */
    public void showSingleToast() {
        try {
            if (toast.getView().isShown()) {
            } else {
                toast.show();
                Log.d("iffel", "Try");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("iffel", "Toast Exception is " + e.getLocalizedMessage());
            toast = Toast.makeText(this, "Sorry no rewarded ad available at this time please try later", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
    /**
     * Returns true when either ad is loaded, checking the rewarded ad first, and caches the answer
     * in adAvailable.
     */
    public boolean isAdAvailable() {
        if (rewardedAdDailyCoinsRedeem != null && rewardedAdDailyCoinsRedeem.isLoaded()) {
            adAvailable = true;
        } else {
            if (interstitialAdDailyCoinsRedeem != null && interstitialAdDailyCoinsRedeem.isLoaded()) {
                adAvailable = true;
            } else {
                adAvailable = false;
            }
        }
        return adAvailable;
    }

    /**
     * The daily button sets currentAd to "0" and hides the dialog only when an ad is actually
     * shown; with no ad loaded, the dialog stays open.
     */
    private void attachDialogListeners() {
        adRedeemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstants.currentAd = "0";
                if (rewardedAdDailyCoinsRedeem != null && rewardedAdDailyCoinsRedeem.isLoaded()) {
                    isCoinsReward = false;
                    StaticMethods.FirebaseLogEvent("i_dailyReward", "", MainActivity.this);
                    Log.v("MainActivity", " RedeemButton  if rewardedAdDailyRedeem ");
                    dialogContainer.setVisibility(View.INVISIBLE);
                    rewardedAdDailyCoinsRedeem.show();
                } else {
                    Log.v("MainActivity", " RedeemButton  else rewardedAdDailyRedeem ");
                    isCoinsReward = false;

                    if (interstitialAdDailyCoinsRedeem != null && interstitialAdDailyCoinsRedeem.isLoaded()) {
                        Log.v("MainActivity", " RedeemButton  if interstitialAdDailyRedeem ");
                        StaticMethods.FirebaseLogEvent("i_dailyReward", "", MainActivity.this);
                        dialogContainer.setVisibility(View.INVISIBLE);
                        interstitialAdDailyCoinsRedeem.show();
                    } else {
                        Log.v("MainActivity", " RedeemButton  else interstitialRedeemAd ");
                    }
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogContainer.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Interstitials have no reward callback, so the grant happens on close. Each case resets
     * currentAd to "" so a later close grants nothing extra, and any value outside "0" to "2"
     * grants nothing.
     */
    AdListener interstitialAdListenerDailyCoinsRedeem = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            switch (AppConstants.currentAd) {
                // daily reward
                case "0":
                    AppStore.getInstance().playRewardedAdSound();
                    UserModel model = getUserItem();
                    // Daily reward: for example 300 points become 400; the change is written to
                    // the database and then pushed to the shared user item.
                    model.points = model.points + 100;
                    AppStore.getInstance().getDB().updateUser(model);
                    setUserItem(model);

                    AppConstants.currentAd = "";
                    break;
                // gift points
                case "1":
                    AppStore.getInstance().playRewardedAdSound();
                    UserModel model2 = getUserItem();
                    model2.points = model2.points + 50;
                    AppStore.getInstance().getDB().updateUser(model2);
                    setUserItem(model2);
                    giftLayoutVisibility(false);
                    // Starts the two-hour countdown from mTimeLeftInMillis, which is the full
                    // period unless an earlier timer was cut short.
                    startTimer();

                    AppConstants.currentAd = "";

                    break;
                // game hint
                case "2":
                    // The hint goes to the fragment added under the tag "GameFragment"; if it is
                    // not present, the hint is dropped.
                    GameFragment gameFragment = (GameFragment) getSupportFragmentManager().findFragmentByTag("GameFragment");
                    if (gameFragment != null) {
                        gameFragment.gameHint();
                    }
                    AppConstants.currentAd = "";
                    break;
            }
            //Reload After Closing Ad
            reloadRewardedAdDailyCoins();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Log.v(TAG, " InterstitialDailyCoins  onAdFailedToLoad " + loadAdError.getMessage());
            //Reload when the app comes back, as the rewarded ad has failed too
            Toast.makeText(MainActivity.this, "Sorry no ads available at this time please try later", Toast.LENGTH_SHORT).show();

            // onResume checks this flag and retries the rewarded ad, not the interstitial.
            reloadOnResume = true;
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            Log.v(TAG, " InterstitialDailyCoins  onAdLeftApplication ");
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            Log.v(TAG, " InterstitialDailyCoins  onAdOpened ");
        }

        // Enables both ad buttons and the game hint button once the fallback interstitial is
        // ready.
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            setButtonEnabled(true, adRedeemBtn, progressBarDaily);
            setButtonEnabled(true, adPointRedeemBtn, progressBarPoint);

            GameFragment gameFragment = (GameFragment) getSupportFragmentManager().findFragmentByTag("GameFragment");
            if (gameFragment != null) {
                gameFragment.hintButtonEnabled(true);
            }

            Log.v(TAG, " InterstitialDailyCoins  onAdLoaded ");
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            Log.v(TAG, " InterstitialDailyCoins  onAdClicked ");
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            Log.v(TAG, " InterstitialDailyCoins  onAdImpression ");
        }

    };


    /**
     * Enables buttons on load, grants rewards in onRewarded, reloads after close or reward, and
     * switches to loading the interstitial on failure.
     */
    RewardedVideoAdListener rewardedVideoAdListenerDailyCoinsRedeem = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            // Mirrors the interstitial's onAdLoaded so either ad source unlocks the same buttons.
            setButtonEnabled(true, adRedeemBtn, progressBarDaily);
            setButtonEnabled(true, adPointRedeemBtn, progressBarPoint);

            GameFragment gameFragment = (GameFragment) getSupportFragmentManager().findFragmentByTag("GameFragment");
            if (gameFragment != null) {
                gameFragment.hintButtonEnabled(true);
            }

            Log.v("rewardTest", " RewardedDailyCoins  rewardedAdCoinsRedeem ");
        }

        @Override
        public void onRewardedVideoAdOpened() {
            Log.v("rewardTest", " RewardedDailyCoins  onRewardedVideoAdOpened ");
        }

        @Override
        public void onRewardedVideoStarted() {
            Log.v("rewardTest", " RewardedDailyCoins  onRewardedVideoStarted ");
        }

        // Reloads whether or not onRewarded ran, so a video closed early still brings in a fresh
        // ad.
        @Override
        public void onRewardedVideoAdClosed() {
            Log.v("rewardTest", " RewardedDailyCoins  onRewardedVideoAdClosed ");

            //Reload After Closing Ad
            reloadRewardedAdDailyCoins();
        }

        // Grants depend only on currentAd (100 points, 50 points, or a hint); the reward item's
        // amount is only logged.
        @Override
        public void onRewarded(RewardItem rewardItem) {
            Log.v("rewardTest", " RewardedDailyCoins  onRewarded " + rewardItem.getAmount());
            switch (AppConstants.currentAd) {
                // daily reward
                case "0":
                    AppStore.getInstance().playRewardedAdSound();
                    UserModel model = getUserItem();
                    model.points = model.points + 100;
                    AppStore.getInstance().getDB().updateUser(model);
                    setUserItem(model);

                    AppConstants.currentAd = "";
                    break;
                // gift points
                case "1":
                    AppStore.getInstance().playRewardedAdSound();
                    UserModel model2 = getUserItem();
                    model2.points = model2.points + 50;
                    AppStore.getInstance().getDB().updateUser(model2);
                    setUserItem(model2);
                    giftLayoutVisibility(false);
                    startTimer();

                    AppConstants.currentAd = "";

                    break;
                // game hint
                case "2":
                    GameFragment gameFragment = (GameFragment) getSupportFragmentManager().findFragmentByTag("GameFragment");
                    if (gameFragment != null) {
                        gameFragment.gameHint();
                    }
                    AppConstants.currentAd = "";
                    break;
            }
            //Reload After Getting Reward
            reloadRewardedAdDailyCoins();
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            Log.v("rewardTest", " RewardedDailyCoins  onRewardedVideoAdLeftApplication ");
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {
            Log.v("rewardTest", " RewardedDailyCoins  onRewardedVideoAdFailedToLoad " + i);
            interstitialAdDailyCoinsRedeem.loadAd(new AdRequest.Builder().build());

        }

        @Override
        public void onRewardedVideoCompleted() {
            Log.v("rewardTest", " RewardedDailyCoins  onRewardedVideoCompleted ");
        }
    };

    /**
     * Disables both ad buttons and the game hint, showing spinners, until the next loaded
     * callback; then it requests a new rewarded ad.
     */
    private void reloadRewardedAdDailyCoins() {
        Log.d("rewardTest", " ");
        setButtonEnabled(false, adRedeemBtn, progressBarDaily);
        setButtonEnabled(false, adPointRedeemBtn, progressBarPoint);

        GameFragment gameFragment = (GameFragment) getSupportFragmentManager().findFragmentByTag("GameFragment");
        if (gameFragment != null) {
            gameFragment.hintButtonEnabled(false);
        }

        rewardedAdDailyCoinsRedeem.loadAd(rewardedId,
                new AdRequest.Builder().build());
    }


    /**
     * A saved user is reloaded from the database by id. When no user is saved or no one is logged
     * in, a guest is created with id equal to the current time in milliseconds and the values 300
     * and 0. After that, the score observer and the sound switch are set up.
     */
    private void loginCheck() {

        if (PreferencesManager.isUserLogin()) {
            Log.d("iff", "Is user login");
            UserModel model = PreferencesManager.getUser();
            if (model != null) {
                Log.d("iff", "User model iff condition");
                UserModel model1 = AppStore.getInstance().getDB().getUser(model.id);
                setUserItem(model1);

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                // "Name" holds the dayNumber of the last day the daily offer was handled; 0 means
                // none saved, which differs from any real day number, so the dialog is shown.
                long savedDay = prefs.getLong("Name", 0);
                long today = dayNumber(new Date());
                if (savedDay != today) {
                    Log.d("iff", "Launch dialog");
                    // isAdAvailable is checked when the delay runs, not when it is posted, so an
                    // ad that loads within the 3.5 seconds leaves the button enabled.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialogContainer.setVisibility(View.VISIBLE);
                            setButtonEnabled(isAdAvailable(), adRedeemBtn, progressBarDaily);
                        }
                    }, 3500);
                    // Saved at once, before the delayed show, so a relaunch on the same day skips
                    // the dialog even if it never appeared.
                    prefs.edit().putLong("Name", today).apply();
                }
                replaceFragment(new DashboardFragment());
            } else {
                Log.d("else", "User model else condition");
                Date date = new Date();
                long time = date.getTime();
                // The guest's id is the creation time in milliseconds, which is also the key used
                // to look the user up later.
                UserModel model2 = new UserModel(time, "guest", "", 300, 0);
                AppStore.getInstance().getDB().insertUser(model2);
                PreferencesManager.setUser(model2);
                PreferencesManager.setUserLogin(true);
                PreferencesManager.setSound(true);
                setUserItem(model2);

                replaceFragment(new DashboardFragment());
            }
        } else {
            Log.d("else", "User model else condition");
            Date date = new Date();
            long time = date.getTime();
            UserModel model2 = new UserModel(time, "guest", "", 300, 0);
            AppStore.getInstance().getDB().insertUser(model2);
            PreferencesManager.setUser(model2);
            PreferencesManager.setUserLogin(true);
            PreferencesManager.setSound(true);
            setUserItem(model2);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = prefs.edit();
            // Recording today on first launch means the daily dialog first appears on the next
            // day.
            editor.putLong("Name", dayNumber(new Date()));
            editor.apply();
            // The daily notification is scheduled only in this first-launch branch.
            Notification notification = getNotification("Your daily 100 coins for the day are available");
            scheduleNotification(notification);
            replaceFragment(new DashboardFragment());
        }
        // The observer is tied to this activity's lifecycle and ignores null values, so the score
        // text keeps its last value.
        getUserLiveData().observe(this, new Observer<UserModel>() {
            @Override
            public void onChanged(UserModel userModel) {
                if (userModel != null) {
                    score.setText(String.valueOf(userModel.score));
                }
            }
        });
        // The saved state is set before the listener is attached, so restoring it neither logs an
        // event nor writes the preference.
        soundSwitch.setChecked(PreferencesManager.isSoundOn());
        soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    StaticMethods.FirebaseLogEvent("i_sideMenu_soundOn", "", MainActivity.this);
                } else {
                    StaticMethods.FirebaseLogEvent("i_sideMenu_soundOff", "", MainActivity.this);
                }

                Log.v("SOUNDCHECK", "" + isChecked);
                PreferencesManager.setSound(isChecked);
            }
        });
    }

    /**
     * Back first closes the right-side drawer if it is open; otherwise normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
            drawerLayout.closeDrawer(Gravity.RIGHT);
        else
            super.onBackPressed();
    }

    /**
     * Left empty: this activity shows no loading indicator.
     */
    @Override
    public void showLoader() {

    }

    @Override
    public void hideLoader() {

    }

    /**
     * ButterKnife routes clicks on the seven listed views here. menuBtn only closes an open drawer
     * and never opens it. The privacyBtn row opens a store developer page in a viewer.
     */
    @OnClick({R.id.contactusBtn, R.id.privacyBtn, R.id.rateusBtn, R.id.inviteBtn, R.id.menuBtn, R.id.likeusBtn, R.id.aboutusBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menuBtn:
                StaticMethods.FirebaseLogEvent("i_sideMenu", "", MainActivity.this);
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.rateusBtn:
                StaticMethods.FirebaseLogEvent("i_sideMenu_rateUs", "", MainActivity.this);
                performRateUs();
                break;
            case R.id.aboutusBtn:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                StaticMethods.FirebaseLogEvent("i_sideMenu_aboutUs", "", MainActivity.this);
                // Added with a back-stack entry, so back returns to the previous fragment.
                replaceFragmentWithBackstack(new AboutUsFragment(), "AboutUsFragment", true);
                break;
            case R.id.privacyBtn:
                StaticMethods.FirebaseLogEvent("i_sideMenu_moreApps", "", MainActivity.this);
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(intent);
                break;
            case R.id.likeusBtn:
                StaticMethods.FirebaseLogEvent("i_sideMenu_likeUs", "", MainActivity.this);
                performLikeUs();
                break;
            case R.id.contactusBtn:
                StaticMethods.FirebaseLogEvent("i_sideMenu_contactUs", "", MainActivity.this);
                performContactUs();
                break;
            case R.id.inviteBtn:
                StaticMethods.FirebaseLogEvent("i_sideMenu_invite", "", MainActivity.this);
                performInvite();
                break;
        }
    }


    @Override
    protected int getFrameLayoutId() {
        // The base class places fragments into this container.
        return R.id.frame_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("mainactivitycheck", "onNewIntent(): called ");

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("mainactivitycheck", "onPause(): called ");

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("mainactivitycheck", "onResume(): called ");
        // The flag is cleared before reloading so each failure triggers one retry.
        if (reloadOnResume) {
            reloadOnResume = false;
            reloadRewardedAdDailyCoins();
        }

        // Runs after onStart's identical query, so coming back from the stopped state queries
        // purchases twice.
        if (BillingManager.getInstance(MainActivity.this, this) != null) {
            String[] arr = {"inapp"};
            BillingManager.getInstance(MainActivity.this, this).queryPurchases(arr);
        }

    }

    @Override
    public void onBillingClientSetupFinished() {
        getSKU_Details();
        Log.v("onBillingClientSetFinsh", "a");

    }

    /**
     * Requests details for all five SKUs and fills each row whose id matches. i counts positions
     * in the response, not row numbers, and unknown ids are ignored. A null or empty list is only
     * logged, so the rows keep their layout text.
     */
    public void getSKU_Details() {

        List<String> skuList = new ArrayList<>();

        skuList.add(SKU_ID1);
        skuList.add(SKU_ID2);
        skuList.add(SKU_ID3);
        skuList.add(SKU_ID4);
        skuList.add(SKU_ID5);

        BillingManager.getInstance(MainActivity.this, this).querySkuDetailsAsync(BillingClient.SkuType.INAPP, skuList, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                if (skuDetailsList == null) {
                    Log.i("BillingManagerMy", "skuDetailsResponse: onetime list is null");
                } else {
                    Log.i("BillingManagerMy", "skuDetailsResponse onetime list: " + skuDetailsList.size());
                    if (skuDetailsList.size() > 0) {
                        int i = 0;
                        for (SkuDetails skuDetails : skuDetailsList) {

                            Log.v("BillingManagerMy", skuDetails.getPrice() + "");
                            Log.v("BillingManagerMy", skuDetails.getDescription() + "");
                            Log.v("BillingManagerMy", skuDetails.getTitle() + "");
                            Log.v("BillingManagerMy", skuDetails.getSku() + "");
                            if (skuDetails.getSku().equals(PRODUCT_ID1)) {
                                // InAppPurchase is built from the store's description and
                                // localized price, and supplies the row's coin label and price
                                // label.
                                InAppPurchase inAppPurchase = new InAppPurchase(i, skuDetails.getDescription(), skuDetails.getPrice(), skuDetails.getSku());
                                firstRowTotalCoins.setText(inAppPurchase.getTotalCoins());
                                firstRowTotalPrice.setText(inAppPurchase.getTotalPrice());
                            }
                            if (skuDetails.getSku().equals(PRODUCT_ID2)) {
                                InAppPurchase inAppPurchase = new InAppPurchase(i, skuDetails.getDescription(), skuDetails.getPrice(), skuDetails.getSku());
                                secondRowTotalCoins.setText(inAppPurchase.getTotalCoins());
                                secondRowTotalPrice.setText(inAppPurchase.getTotalPrice());
                            }
                            if (skuDetails.getSku().equals(PRODUCT_ID3)) {
                                InAppPurchase inAppPurchase = new InAppPurchase(i, skuDetails.getDescription(), skuDetails.getPrice(), skuDetails.getSku());
                                thirdRowTotalCoins.setText(inAppPurchase.getTotalCoins());
                                thirdRowTotalPrice.setText(inAppPurchase.getTotalPrice());
                            }
                            if (skuDetails.getSku().equals(PRODUCT_ID4)) {
                                InAppPurchase inAppPurchase = new InAppPurchase(i, skuDetails.getDescription(), skuDetails.getPrice(), skuDetails.getSku());
                                fourthRowTotalCoins.setText(inAppPurchase.getTotalCoins());
                                fourthRowTotalPrice.setText(inAppPurchase.getTotalPrice());
                            }
                            if (skuDetails.getSku().equals(PRODUCT_ID5)) {
                                InAppPurchase inAppPurchase = new InAppPurchase(i, skuDetails.getDescription(), skuDetails.getPrice(), skuDetails.getSku());
                                fifthRowTotalCoins.setText(inAppPurchase.getTotalCoins());
                                fifthRowTotalPrice.setText(inAppPurchase.getTotalPrice());
                            }
                            i += 1;
                        }
                    } else {
                        Log.i("BillingManagerMy", "skuDetailsResponse: onetime list is empty");
                    }
                }
            }
        });
    }

    /**
     * Grants coins only once the purchase is consumed and the result equals OK; for example the
     * second product turns 400 points into 1600. An unknown SKU still plays the sound and saves
     * the user unchanged. A failed consume grants nothing and shows a toast.
     */
    @Override
    public void onConsumeFinished(@NonNull Purchase PurchaseData, @NonNull String token, int result) {
        Log.v("onConsumeFinished", "PurchaseData: " + PurchaseData.toString());
        Log.v("onConsumeFinished", "getSku: " + PurchaseData.getSku());
        Log.v("onConsumeFinished", "token: " + token);
        Log.v("onConsumeFinished", "result: " + result);
        Log.v("onConsumeFinishedResult", "result: " + result);
        if (result == OK) {
            Log.v("onConsumeFinished", "if: ");
            //Add Coins
            String sku = PurchaseData.getSku();
            // A String switch compares with equals, so the SKU must match the constant exactly,
            // including case.
            switch (sku) {
                case SKU_ID1:
                    Log.v("onConsumeFinishedCase", "1: " + sku);
                    StaticMethods.FirebaseLogEvent("i_buyCoins_500", "", MainActivity.this);
                    AppStore.getInstance().playRewardedAdSound();
                    UserModel model = getUserItem();
                    model.points = model.points + 500;
                    AppStore.getInstance().getDB().updateUser(model);
                    setUserItem(model);
                    break;
                case SKU_ID2:
                    Log.v("onConsumeFinishedCase", "2: " + sku);
                    StaticMethods.FirebaseLogEvent("i_buyCoins_1200", "", MainActivity.this);
                    AppStore.getInstance().playRewardedAdSound();
                    UserModel model2 = getUserItem();
                    model2.points = model2.points + 1200;
                    AppStore.getInstance().getDB().updateUser(model2);
                    setUserItem(model2);
                    break;
                case SKU_ID3:
                    Log.v("onConsumeFinishedCase", "3: " + sku);
                    StaticMethods.FirebaseLogEvent("i_buyCoins_2500", "", MainActivity.this);
                    AppStore.getInstance().playRewardedAdSound();
                    UserModel model3 = getUserItem();
                    model3.points = model3.points + 2500;
                    AppStore.getInstance().getDB().updateUser(model3);
                    setUserItem(model3);
                    break;
                case SKU_ID4:
                    Log.v("onConsumeFinishedCase", "4: " + sku);
                    StaticMethods.FirebaseLogEvent("i_buyCoins_5000", "", MainActivity.this);
                    AppStore.getInstance().playRewardedAdSound();
                    UserModel model4 = getUserItem();
                    model4.points = model4.points + 5000;
                    AppStore.getInstance().getDB().updateUser(model4);
                    setUserItem(model4);
                    break;
                case SKU_ID5:
                    Log.v("onConsumeFinishedCase", "4: " + sku);
                    StaticMethods.FirebaseLogEvent("i_buyCoins_10000", "", MainActivity.this);
                    AppStore.getInstance().playRewardedAdSound();
                    UserModel model5 = getUserItem();
                    model5.points = model5.points + 10000;
                    AppStore.getInstance().getDB().updateUser(model5);
                    setUserItem(model5);
                    break;
                default:
                    Log.v("onConsumeFinishedCase", "default: " + sku);
                    StaticMethods.FirebaseLogEvent("i_buyCoins_Default", "", MainActivity.this);
                    AppStore.getInstance().playRewardedAdSound();
                    UserModel model6 = getUserItem();
                    model6.points = model6.points + 0;
                    AppStore.getInstance().getDB().updateUser(model6);
                    setUserItem(model6);
                    break;
            }

        } else {
            Log.v("onConsumeFinished", "else: ");
            StaticMethods.FirebaseLogEvent("i_buyCoins_ErrorOccurred", "", MainActivity.this);
            Toast.makeText(mActivity, "Error occurred while purchasing, try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the first package name and opens its launch intent with the page URL; then tries the
     * second package with an app-scheme page link; otherwise uses the browser. Any exception, such
     * as a null launch intent or no handler, is swallowed, so the tap does nothing.
     */
    private void performLikeUs() {

        try {
            if (appInstalledOrNot("com.facebook.android", this)) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.facebook.android");
                intent.setData(Uri.parse("https://www.facebook.com/exampledeveloper/"));
                startActivity(intent);
            } else if (appInstalledOrNot("com.facebook.katana", this)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("fb://page/" + "000000000000000"));
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.facebook.com/exampledeveloper/"));
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens a chooser to share a fixed subject and text with any app that accepts plain text.
     */
    private void performInvite() {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Islam With Friends");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out Islam With Friends app on your mobile:  " + "https://invite.example/app");
        startActivity(Intent.createChooser(shareIntent, "Share Via Islam With Friends"));

    }

    private void performContactUs() {

        // ACTION_SENDTO with mailto data limits the chooser to email apps; if no handler exists,
        // the caught exception leaves the tap silent.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@developer.example"});
        intent.setData(Uri.parse("mailto:support@developer.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Contact Us Islam With Friends");
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {

        }

    }

    private void performRateUs() {

        // The market scheme opens the store app; when no app handles it, the catch below opens the
        // same listing over HTTP, and that second start is not guarded.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // open the store page as a separate task that is not kept in history
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }

    }

    @Override
    protected void onDestroy() {
        // Only logs; mActivity keeps this instance after destroy.
        super.onDestroy();
        Log.d("onDestroy", "onDestroy: MainActivity");
    }

    /**
     * Hides the panel and re-enables all five price buttons at full opacity whatever the outcome,
     * then consumes each purchase; the coins are added later in onConsumeFinished.
     */
    @Override
    public void onPurchasesUpdated(@NonNull List<Purchase> purchases) {
        Log.v("onPurchasesUpdated", "" + purchases.toString());
        inAppPurchaseLayoutVisibility(false);

        addButtonEnabled(true, firstRowTotalPrice);
        addButtonEnabled(true, secondRowTotalPrice);
        addButtonEnabled(true, thirdRowTotalPrice);
        addButtonEnabled(true, fourthRowTotalPrice);
        addButtonEnabled(true, fifthRowTotalPrice);

        if (!purchases.isEmpty()) {
            //consume purchase
            for (Purchase purchase : purchases) {
                Log.v("onPurchasesUpdated1", "if: " + purchase.toString());
                // The purchase token together with the purchase is handed over, so
                // onConsumeFinished gets the SKU it needs to pick the amount.
                BillingManager.getInstance(MainActivity.this, this).consumeAsync(purchase.getPurchaseToken(),purchase);
            }

        } else {
            Log.v("onPurchasesUpdated1", "else: ");
        }

    }

    /**
     * Sends notification id 1 and the notification to MyNotificationPublisher through a broadcast.
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a repeat call replaces
     * the alarm. The first trigger is 12:01:00 today; if that time has passed, AlarmManager fires
     * it right away, then about once a day.
     */
    private void scheduleNotification(Notification notification) {

        Intent notificationIntent = new Intent(this, MyNotificationPublisher.class);
        notificationIntent.putExtra(MyNotificationPublisher.NOTIFICATION_ID, 1);
        notificationIntent.putExtra(MyNotificationPublisher.NOTIFICATION, notification);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 0);
        // Inexact repeating lets the system batch the alarm, so it may come somewhat after 12:01;
        // RTC_WAKEUP wakes the device for it.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    private Notification getNotification(String content) {
        NotificationCompat.Builder builder;
        // The channel given here is replaced by setChannelId below, so NOTIFICATION_CHANNEL_ID is
        // the one the notification uses.
        builder = new NotificationCompat.Builder(this, default_notification_channel_id);
        builder.setContentTitle("Get 100 coins for free");
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.ic_launcher_custom);
        builder.setAutoCancel(true);
        builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        // Tapping opens SplashActivity, and auto-cancel removes the notification after the tap.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        return builder.build();
    }

    /**
     * Changes only the opacity and tag, leaving the button clickable as it was.
     */
    private void addButtonEnabled2(boolean enabled, Button button) {

        if (enabled) {
            button.setAlpha(1.0f);
        } else {
            button.setAlpha(0.5f);
        }
        // The tag keeps the boolean state so code holding the button can read it back.
        button.setTag(enabled);

    }

    /**
     * Sets clickability, full or half opacity, and the tag together; used for the tapped price
     * button and for re-enabling all five.
     */
    private void addButtonEnabled(boolean enabled, Button button) {
        button.setEnabled(enabled);

        if (enabled) {
            button.setAlpha(1.0f);
        } else {
            button.setAlpha(0.5f);
        }
        button.setTag(enabled);


    }

    /**
     * Pairs a button with its spinner: disabled shows the spinner at half opacity, enabled removes
     * the spinner with GONE at full opacity.
     */
    private void setButtonEnabled(boolean enabled, Button button, ProgressBar progressBar) {
        button.setEnabled(enabled);

        if (enabled) {
            progressBar.setVisibility(View.GONE);
            button.setAlpha(1.0f);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            button.setAlpha(0.5f);
        }
        button.setTag(enabled);


    }

    /**
     * Disables without dimming, so the untapped price rows stay fully opaque while only the tapped
     * one looks pressed.
     */
    private void addButtonEnabledNoAlpha(boolean enabled, Button button) {
        button.setEnabled(enabled);
        button.setTag(enabled);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden dialog keeps its layout space.
     */
    public void giftLayoutVisibility(boolean visibility) {
        if (visibility) {
            pointdialogContainer.setVisibility(View.VISIBLE);
        } else {
            pointdialogContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Also uses INVISIBLE; onPurchasesUpdated calls it with false after every purchase result.
     */
    public void inAppPurchaseLayoutVisibility(boolean visibility) {
        if (visibility) {
            inAppPurchaseContainer.setVisibility(View.VISIBLE);
        } else {
            inAppPurchaseContainer.setVisibility(View.INVISIBLE);
        }
    }
}
