/*
 * Runs one category of a picture-guessing game. onStart picks the current question from the
 * category's score, and setupList builds two letter grids: an answer row held in Common's
 * user_submit_answer list and a shuffled suggestion pool. Taps in either grid move letters between
 * the two lists and call checkAnswer, which locks correct words through checkWordCorrect. When the
 * whole answer is right, checkAnswer raises the category and user scores, flies the leftover hint
 * icons to the points view with viewAnimate, and ends with lastAnimation, whose end calls onStart
 * again for the next question. Hint buttons, coin and ad hints change the question's flags and its
 * answered string, and each change is saved through AppStore's database. While the fragment is
 * started, a one-second handler loop refreshes the gift countdown from shared preferences.
 */
package com.zenlator.islamicgame.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.zenlator.islamicgame.R;
import com.zenlator.islamicgame.activities.MainActivity;
import com.zenlator.islamicgame.adapters.AnswerGridAdapter;
import com.zenlator.islamicgame.adapters.GridAdapter;
import com.zenlator.islamicgame.base.BaseFragment;
import com.zenlator.islamicgame.interfaces.ObjectReturnCallback;
import com.zenlator.islamicgame.models.CharacterModel;
import com.zenlator.islamicgame.models.UserModel;
import com.zenlator.islamicgame.roomdb.Category;
import com.zenlator.islamicgame.roomdb.QuestionModel;
import com.zenlator.islamicgame.utils.AppConstants;
import com.zenlator.islamicgame.utils.AppStore;
import com.zenlator.islamicgame.utils.Common;
import com.zenlator.islamicgame.utils.PreferencesManager;
import com.zenlator.islamicgame.utils.StaticMethods;
import com.zenlator.islamicgame.views.AutofitTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class GameFragment extends BaseFragment
{


    /**
     * Shown at the start of each question. It is made invisible only when the last button scale-up
     * in startSecondAnim (the one on btnThree) ends.
     */
    @BindView(R.id.animhidingView)
    View animHidingView;
    @BindView(R.id.timmer)
    TextView timmer;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.shuttle)
    View shuttle;
    @BindView(R.id.adHintBtn)
    ImageView adHintBtn;
    @BindView(R.id.shareLayout)
    LinearLayout shareLayout;
    @BindView(R.id.container1LinearLayout)
    LinearLayout container1LinearLayout;
    @BindView(R.id.container2LinearLayout)
    LinearLayout container2LinearLayout;
    @BindView(R.id.score)
    AutofitTextView score;
    /**
     * Made visible in onStart. setupList hides it either at once, when AppConstants.dashboardcheck
     * is set, or after a one-second delay.
     */
    @BindView(R.id.hidingView)
    View hidingView;
    /**
     * Holds the last score-flight animation built by viewAnimate. It stays null until the first
     * flight, which is why the back button catches a NullPointerException when it cancels it.
     */
    AnimatorSet animatorSet;
    @BindView(R.id.imageNo)
    TextView imageNo;
    @BindView(R.id.mainContainnerRelativeLayout)
    RelativeLayout mainContainnerRelativeLayout;
    @BindView(R.id.scoreOne)
    ImageView scoreOne;
    @BindView(R.id.scoreTwo)
    ImageView scoreTwo;
    @BindView(R.id.scoreThree)
    ImageView scoreThree;
    @BindView(R.id.scoreFour)
    ImageView scoreFour;
    @BindView(R.id.scoreAns)
    ImageView scoreAns;
    /**
     * Set only by newInstance. onStart reads it without a null check. Its score is 1-based, and
     * the current question index is score - 1.
     */
    Category categoryModel;
    /**
     * Static, so all instances share it. It holds the time of the last click that
     * preventMultipleClick accepted.
     */
    private static long backPressedTime;
    public static int width;
    private String interId;
    private String rewardedId;
    /**
     * Characters of the correct answer, where setupList and getHintString treat each '*' as a word
     * break. Index i here lines up with cell i of the answer row.
     */
    public char[] answer;
    /**
     * Progress restored from question.answered, or null when nothing is saved. It is matched to
     * answer index by index, so it must keep the same '*' positions.
     */
    public char[] answered;
    private String bannerId;
    private AdView mAdView;
    @BindView(R.id.gridViewSuggest)
    RecyclerView gridViewSuggest;
    @BindView(R.id.gridViewAnswer)
    RecyclerView gridViewAnswer;
    /**
     * The suggestion tiles. After setupList renumbers them, each entry's position equals its
     * index, which lets a letter tapped in the answer row be written back into the tile it came
     * from.
     */
    public ArrayList<CharacterModel> suggestSource = new ArrayList<>();
    AdRequest adRequest1;


    // button layouts
    @BindView(R.id.btnOne)
    Button btnOne;
    @BindView(R.id.btnTwo)
    Button btnTwo;
    @BindView(R.id.btnThree)
    Button btnThree;
    @BindView(R.id.btnFour)
    Button btnFour;
    @BindView(R.id.linearAdContainer)
    LinearLayout houseAdContainer;
    //house ad container
    @BindView(R.id.app_name)
    TextView appName;
    @BindView(R.id.app_description)
    TextView appDesc;
    @BindView(R.id.app_icon)
    ImageView logo;
    @BindView(R.id.catName)
    TextView catName;
    @BindView(R.id.catImage)
    ImageView catImage;
    @BindView(R.id.pointsIndicator)
    TextView pointsIndicator;
    @BindView(R.id.gift)
    ImageView gift;
    @BindView(R.id.skipBtn)
    Button skipBtn;
    /**
     * The same list object as categoryModel.questions. Changes are saved by assigning it back to
     * the category and calling updateCategory.
     */
    List<QuestionModel> questions = new ArrayList<>();
    /**
     * Letters-only, lowercased form of the correct answer, compared with the letters the user has
     * entered.
     */
    String correct_answer;
    /**
     * The full lowercased answer. checkWordCorrect and getHintString parse it again to find word
     * boundaries.
     */
    String orignalString;
    /**
     * Zero-based index of the current question, set in onStart from categoryModel.score - 1.
     */
    int curentState = 0;
    /**
     * Carries the 500 ms delayed verdict posted by checkAnswer. The back button clears it so a
     * verdict cannot land after leaving.
     */
    Handler handler = new Handler();
    /**
     * Drives the one-second gift countdown loop. onStop clears it and onStart restarts it through
     * timmerHandler.
     */
    private final Handler timmerLoop = new Handler();
    public AnswerGridAdapter answerAdapter;
    public GridAdapter suggestAdapter;
    /**
     * Becomes true when every answer cell is filled. It blocks the coin-hint, ad-hint and skip
     * buttons until setupList sets it back to false.
     */
    boolean buttonEnable;
    @BindView(R.id.imgLogo)
    ImageView imgViewQuestion;
    /**
     * mainAnimation reads it before onStart clears it, and it turns true when a slide-in ends. So
     * a later onStart gets the shorter 600 ms offset once the previous slide-in has finished, and
     * 800 ms otherwise.
     */
    private Boolean firstAnim = false;
    /**
     * Step counter for the startSecondAnim chain. Values 0 to 3 pick a button, and the default
     * case resets it to 0.
     */
    private int count = 0;
    /**
     * Start delay for the next button scale-up. It grows by 250 ms per step and is reset to 500
     * when the chain ends.
     */
    private int startOffset = 500;
    Animation animBlink;

    /**
     * Stores the category on the new fragment. onStart depends on that field being set before the
     * fragment starts.
     */
    public static GameFragment newInstance(Category category)
    {
        GameFragment fragment = new GameFragment();
        fragment.categoryModel = category;
        return fragment;
    }

    /**
     * Returns true when called within 800 ms of the last accepted call, and only a false result
     * records the new time. Example: accepted at 1000 ms, then a call at 1500 returns true and the
     * time stays 1000; a call at 1900 returns false and stores 1900.
     */
    public static boolean preventMultipleClick()
    {
        if (SystemClock.elapsedRealtime() - backPressedTime < 800)
        {
            return true;
        }
        backPressedTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Disables the ad-hint button, adds one hint letter through hintFunctionality, plays the
     * rewarded sound and hides the system bars again.
     */
    public void gameHint()
    {
        hintButtonEnabled(false);
        AppConstants.reward = true;
        if (AppConstants.reward)
        {
            hintFunctionality();
            AppStore.getInstance().playRewardedAdSound();
        }
        hideSysUINav();
    }

    @Override
    protected int getLayout()
    {
        return R.layout.game_fragment;
    }

    @Override
    protected void activityCreated(Bundle savedInstanceState)
    {

    }

    /**
     * Starts the mobile ads SDK and reads the three ad unit ids from string resources. It then
     * sets the ad-hint button from the host's ad availability, loads the blink animation and wires
     * the gift and points views. The casts require the host activity to be MainActivity.
     */
    @Override
    public void inits()
    {
        MobileAds.initialize(getFragmentActivity(), new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {

            }
        });

        interId = getResources().getString(R.string.inter_id);
        rewardedId = getResources().getString(R.string.rewarded_ad_id);
        bannerId = getResources().getString(R.string.banner_ad_id);
        // The ad-hint button starts enabled only when the host activity reports that an ad is
        // available.
        if (((MainActivity) getActivity()).isAdAvailable())
        {
            hintButtonEnabled(true);
        }
        else
        {
            hintButtonEnabled(false);
        }
        animBlink = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
        checkIfPointsIconClickedOnce();
        // Logs an event and asks the host activity to show its gift layout.
        gift.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                StaticMethods.FirebaseLogEvent("i_giftIcon", "", getContext());
                ((MainActivity) getActivity()).giftLayoutVisibility(true);
            }
        });
        // Opens the purchase layout and records the tap, so the blinking points indicator stops
        // for good.
        score.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                StaticMethods.FirebaseLogEvent("i_buyCoins", "", getContext());
                ((MainActivity) getActivity()).inAppPurchaseLayoutVisibility(true);
                setPointsIconClickedOnce();
            }
        });
    }

    /**
     * The argument means "already clicked". True hides the indicator and stops its blink; false
     * shows it and starts animBlink.
     */
    public void setPointsIndicatorVisibility(boolean visibility)
    {
        if (visibility)
        {
            pointsIndicator.setVisibility(View.GONE);
            pointsIndicator.clearAnimation();
        }
        else
        {
            pointsIndicator.setVisibility(View.VISIBLE);
            pointsIndicator.startAnimation(animBlink);
        }
    }

    /**
     * pointsClicked defaults to false, so the indicator blinks until the points view has been
     * tapped once.
     */
    private void checkIfPointsIconClickedOnce()
    {
        SharedPreferences prefs = getActivity().getSharedPreferences("pointsClick", Context.MODE_PRIVATE);
        boolean pointsClick = prefs.getBoolean("pointsClicked", false);
        setPointsIndicatorVisibility(pointsClick);
    }

    /**
     * Writes the flag with commit, a synchronous write, and hides the indicator at once.
     */
    public void setPointsIconClickedOnce()
    {
        SharedPreferences prefs = getActivity().getSharedPreferences("pointsClick", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pointsClicked", true);
        setPointsIndicatorVisibility(true);
        editor.commit();
    }

    /**
     * Every 5 seconds, shows the house-ad container and fills it with a random entry when mAdView
     * is null. It reposts itself through a new Handler each time, with no stop condition.
     */
    private void recursiveAdDelay()
    {

        if (mAdView == null)
        {
            houseAdContainer.setVisibility(View.VISIBLE);
            callAdRandomly();
        }
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                recursiveAdDelay();
                Log.d("AdHandler", "Running AdHandler");
            }
        }, 5000);
    }

    /**
     * nextInt(2) + 1 yields 1 or 2. Each case loads a drawable by name and sets the description
     * and title texts through setAdAssets.
     */
    private void callAdRandomly()
    {
        Random ran = new Random();
        int adChk = ran.nextInt(2) + 1;
        switch (adChk)
        {
            case 1:
                setAdAssets(getImgFromDrawable("easy_urdu_sms"), "Easy Urdu SMS", "Easy Urdu SMS");

                break;
            case 2:
                setAdAssets(getImgFromDrawable("easyurdu"), "Urdu speech to Urdu text. Also Urdu speech to English text translation.\nNow you can write Urdu in any application easily. ", "Easy Urdu");
                break;
            default:
                setAdAssets(getImgFromDrawable("qm"), "Authentic Quran Majeed app for Android offers a complete Quran", "Quran Majeed");


        }
        Log.d("call", "callAdRandomly: " + adChk);
    }

    /**
     * Turns the name into a drawable resource name: '/', spaces and '-' become '_', ".jpg" is
     * removed, and the result is lowercased. Example: "Pack/My Pic-2.jpg" becomes "pack_my_pic_2".
     * If no drawable has that name, getIdentifier returns 0, getDrawable throws, and null is
     * returned.
     */
    private Drawable getImgFromDrawable(String name)
    {
        String imageName = name;

        imageName = imageName.replace("/", "_");
        imageName = imageName.replace(".jpg", "");
        imageName = imageName.replace(" ", "_");
        imageName = imageName.replace("-", "_");
        imageName = imageName.toLowerCase();
        Drawable drawable = null;
        try
        {
            Resources res = getFragmentActivity().getResources();
            int resID = res.getIdentifier(imageName, "drawable", getFragmentActivity().getPackageName());
            Log.e("getDrawable", "getDrawable: " + imageName);
            drawable = res.getDrawable(resID);

        } catch (Exception ex)
        {

            ex.printStackTrace();

            return drawable;
        }
        return drawable;
    }

    /**
     * Fills the house-ad views. The title goes to appName, the text to appDesc and the icon to
     * logo.
     */
    private void setAdAssets(Drawable icon, String desc, String appNameText)
    {
        appName.setText(appNameText);
        appDesc.setText(desc);
        logo.setImageDrawable(icon);
    }

    /**
     * Shows the category name, a category image found by folderName among the drawables, and "# "
     * followed by the score. A missing image is caught and leaves the previous image in place.
     */
    private void setTitle()
    {
        if (categoryModel != null)
        {
            catName.setText(categoryModel.name);
            try
            {
                Resources res = getResources();
                int resID = res.getIdentifier(categoryModel.folderName, "drawable", getFragmentActivity().getPackageName());
                catImage.setImageDrawable(res.getDrawable(resID));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            imageNo.setText("# " + categoryModel.score);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.d("onDestroy", "onDestroy: Game Fragment");
    }

    /**
     * Ends the gift countdown loop so it does not post while the fragment is stopped.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        timmerLoop.removeCallbacksAndMessages(null);
    }

    /**
     * Builds a dialog with two modes. With isFirst true (pack finished), "Ok" leaves the screen
     * and "Guess Again?" reopens the dialog in confirm mode. With isFirst false, "Yes" calls
     * playAgain and "No" leaves. The dialog cannot be cancelled, so one of the buttons must be
     * chosen.
     */
    public void buildAlertMessage(String title, Boolean isFirst)
    {
        // These defaults are overwritten in both branches below.
        String positiveText = "Yes", negativeText = "No";
        if (!isFirst)
        {
            positiveText = "Yes";
            negativeText = "No";
        }
        else
        {
            positiveText = "Ok";
            negativeText = "Guess Again?";
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getMainActivity());
        builder.setTitle("Islam With Friends");
        builder.setMessage(title);
        builder.setCancelable(false);
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id)
                    {
                        if (!isFirst)
                        {
                            playAgain();
                            dialog.cancel();
                        }
                        else
                        {
                            getFragmentActivity().onBackPressed();
                            dialog.cancel();
                        }

                    }
                });
        builder.setNegativeButton(
                negativeText,
                new DialogInterface.OnClickListener()
                {
                    public void onClick(final DialogInterface dialog, final int id)
                    {
                        if (!isFirst)
                        {
                            getFragmentActivity().onBackPressed();
                            dialog.cancel();
                        }
                        else
                        {
                            dialog.cancel();
                            buildAlertMessage("Are you sure you want to play this pack again?", false);
                        }

                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * lastAnimation and skipQuestion also call this directly to move to the next question, so
     * every step here runs again for each question. When the index is past the last question, only
     * the completion dialog is shown; the animations, timer and event log are skipped.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        setTitle();
        this.questions = categoryModel.questions;
        // Example: score 1 gives index 0. A category with 10 questions and score 11 gives 10,
        // which opens the completion dialog.
        curentState = categoryModel.score - 1;
        if (curentState >= questions.size())
        {
            buildAlertMessage("Congratulations! You have guessed all the pics in this pack.", true);
            return;
        }
        // Hint buttons and grids are set up only when there are questions, so an empty list leaves
        // the grids from before.
        if (questions != null && questions.size() > 0)
        {
            hidingView.setVisibility(View.VISIBLE);
            animHidingView.setVisibility(View.VISIBLE);
            setHintButtonsVisiblity();
            setupList();
        }
        hideSysUINav();
        // The letter containers stay hidden until mainAnimation's slide-in ends, when its listener
        // shows them again.
        hideLinearLayout();
        mainAnimation();
        // Cleared after mainAnimation has already read it, and turned true again when the slide-in
        // ends.
        firstAnim = false;
        resetScaleButtons();
        AppConstants.reward = false;
        // Restarts the gift loop. timmerHandler first removes any pending run, so calling onStart
        // again per question never stacks loops.
        timmerHandler();
        Log.d("STATUS_CATEGORY", categoryModel.name.replace(" ", "_") + "_" + curentState);
        Log.v("STATUS_CATEGORY2", "" + categoryModel.name.replace(" ", ""));
        // The event name is "i_" plus the category name with its spaces removed.
        StaticMethods.FirebaseLogEvent("i_" + categoryModel.name.replace(" ", ""), "", getContext());
    }

    /**
     * Observes the user LiveData for the fragment's lifecycle and shows the user's points in the
     * score view. Null updates are ignored.
     */
    @Override
    public void setEvents()
    {
        getUserLiveData().observe(this, new Observer<UserModel>()
        {
            @Override
            public void onChanged(@Nullable UserModel userModel)
            {
                if (userModel != null)
                {
                    score.setText(userModel.points + "");
                }
            }
        });

    }

    /**
     * Reposts itself every second while the fragment is started; a new start replaces the loop
     * and onStop ends it. Any exception, such as a null activity, is caught before the repost and
     * ends the loop.
     */
    private void timmerHandler()
    {
        //Checks every second whether the gift timer has reached 0.
        timmerLoop.removeCallbacksAndMessages(null);
        timmerLoop.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // The "prefs" value displayTime holds remaining milliseconds. A missing key
                    // reads as 1, which takes the branch that leaves the display unchanged.
                    long timmerTime = getActivity().getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).getLong("displayTime", 1L);
                    //Timer finished: clear timer text and enable button.
                    if (timmerTime == 0L)
                    {
                        Log.d("updateCountDownTextiff", "timmerHandler;" + timmerTime);
                        timmer.setText("");
                        addGiftButtonEnabled(true);
                    }
                    //To skip initial condition of animation.
                    else if (timmerTime == 1L)
                    {
                        Log.d("updateCountDownTextelif", "timmerHandler;" + timmerTime);

                    }
                    else
                    {
                        // Example: 5,430,000 ms gives 1 hour and 90 % 60 = 30 minutes, shown as "
                        // 1:30"; %2d pads the hour with a space.
                        long hours = TimeUnit.MILLISECONDS.toHours(timmerTime);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(timmerTime) % TimeUnit.HOURS.toMinutes(1);
                        Log.d("hm", "hour;" + hours + "minute;" + minutes);
                        String time = String.format(Locale.getDefault(), "%2d:%02d",
                                TimeUnit.MILLISECONDS.toHours(timmerTime),
                                TimeUnit.MILLISECONDS.toMinutes(timmerTime) % TimeUnit.HOURS.toMinutes(1));
                        Log.d("updateCountDownTextelse", "timmerHandler;" + time);
                        //Shows seconds in timer after all minutes are completed.
                        if (hours == 0 && minutes == 0)
                        {
                            // Example: 42,000 ms has 0 hours and 0 minutes, so only "42" is shown.
                            time = String.format(Locale.getDefault(), "%02d",
                                    TimeUnit.MILLISECONDS.toSeconds(timmerTime) % TimeUnit.MINUTES.toSeconds(1));
                        }
                        timmer.setText(time + "");
                        // The gift stays disabled and tinted while the countdown runs.
                        addGiftButtonEnabled(false);
                    }
                    // Reposting through timmerHandler clears pending runs first, so only one
                    // runnable is ever queued on timmerLoop.
                    timmerHandler();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, 1000L);
    }

    /**
     * Enabled clears the tint. Disabled tints the gift icon with the gifttint color.
     */
    private void addGiftButtonEnabled(boolean status)
    {
        if (status)
        {
            gift.setEnabled(status);
            gift.clearColorFilter();
        }
        else
        {
            gift.setEnabled(status);
            gift.setColorFilter(ContextCompat.getColor(getContext(), R.color.gifttint));
        }

    }

    /**
     * Slides the question container in. fillAfter is false, so the view returns to its laid-out
     * position afterwards. The end listener starts the button scale chain and shows the letter
     * containers.
     */
    private void mainAnimation()
    {
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_in);
        animation.setFillAfter(false);
        //Longer start offset on the first run.
        if (!firstAnim)
        {
            animation.setStartOffset(800);
        }
        else
        {
            animation.setStartOffset(500 + 100);
        }

        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                firstAnim = true;
                startSecondAnim();
                unhideLinearLayout();
                Log.d("FirstCallback", "onAnimationEnd: mainAnimation callback ");

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        mainContainnerRelativeLayout.startAnimation(animation);
    }

    /**
     * Slides the container out. fillAfter keeps it off-screen until the next mainAnimation
     * replaces this animation. Its end calls onStart, which loads the next question, since the
     * category score has already been raised.
     */
    private void lastAnimation()
    {
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_out);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener()
        {


            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                onStart();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        mainContainnerRelativeLayout.startAnimation(animation);
    }

    private void hideLinearLayout()
    {
        container1LinearLayout.setVisibility(View.INVISIBLE);
        container2LinearLayout.setVisibility(View.INVISIBLE);
    }

    private void unhideLinearLayout()
    {
        container1LinearLayout.setVisibility(View.VISIBLE);
        container2LinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each call schedules one button's scale_up at the current startOffset, then calls itself, and
     * the default case ends the chain. The four animations start together but with rising delays:
     * btnOne at 500 ms, btnTwo at 750, btnFour at 1000 and btnThree at 1250. Only btnThree's
     * animation has a listener, so animHidingView is hidden when the last one ends.
     */
    private void startSecondAnim()
    {
        Log.d("startSecondAnim", "startSecondAnim: method called");
        final Animation scaleUpGen = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up);
        scaleUpGen.setFillAfter(false);
        scaleUpGen.setStartOffset(startOffset);
        final Animation scaleUpBtn = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up);
        scaleUpBtn.setFillAfter(false);
        scaleUpBtn.setStartOffset(startOffset);

        switch (count)
        {
            case 0:
                btnOne.startAnimation(scaleUpGen);
                startOffset = startOffset + 250;
                count++;
                Log.d("Case0", "startSecondAnim:case0 count" + count);
                startSecondAnim();
                break;
            case 1:
                btnTwo.startAnimation(scaleUpGen);
                startOffset = startOffset + 250;
                count++;
                Log.d("Case1", "startSecondAnim:case1 count" + count);
                startSecondAnim();
                break;
            case 2:
                btnFour.startAnimation(scaleUpGen);
                startOffset = startOffset + 250;
                count++;
                Log.d("Case3", "startSecondAnim:case0 count" + count);
                // The question image becomes visible together with the third scale-up.
                imgViewQuestion.setVisibility(View.VISIBLE);
                startSecondAnim();
                break;
            case 3:
                btnThree.startAnimation(scaleUpBtn);
                startOffset = startOffset + 250;
                count++;
                // The listener is attached after startAnimation, but before the animation's first
                // frame, so its end is still reported.
                scaleUpBtn.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        animHidingView.setVisibility(View.INVISIBLE);
                        Log.d("FirstCallback", "onAnimationEnd: mainAnimation callback for hiding view");
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {

                    }
                });
                Log.d("Case2", "startSecondAnim:case2 count" + count);
                startSecondAnim();

                break;

            default:
                Log.d("DefaultCase", "startSecondAnim:case default called" + count);
                count = 0;
                startOffset = 500;
                break;
        }
    }

    /**
     * Rebuilds both grids for the current question from the saved state. It derives the answer
     * strings, restores answered, then builds two lists side by side: one answer cell per
     * character, and one pool tile per letter cell. Random or blank padding tiles are then added,
     * the pool is shuffled, and it is renumbered.
     */
    private void setupList()
    {
        buttonEnable = false;
        QuestionModel question = questions.get(curentState);
        if (curentState >= questions.size())
        {
            getFragmentActivity().onBackPressed();
            return;
        }
        imageNo.setText("# " + categoryModel.score);
        imgViewQuestion.setImageDrawable(getImgFromDrawable(question));
        correct_answer = StaticMethods.extractAlphabets(question.correctAnswer).toLowerCase();
        orignalString = question.correctAnswer.toLowerCase();
        // answer keeps '*' between words. correct_answer has letters only, so its length can be
        // shorter than answer.length.
        answer = StaticMethods.extractAlphabetsWithSpaces(question.correctAnswer).toCharArray();
        boolean someChar = false;
        if (question.answered != null && question.answered.isEmpty() == false)
        {
            answered = StaticMethods.extractAlphabetsWithSpaces(question.answered).toCharArray();

        }
        else
        {
            answered = null;
        }


        // A new shared list is created each time, so adapters made by an earlier setupList no
        // longer share it.
        Common.getInstance().user_submit_answer = new ArrayList<>();
        Common.getInstance().user_submit_answer.clear();
        ArrayList<CharacterModel> temp = new ArrayList<>();
        for (int i = 0; i < answer.length; i++)
        {
            if (!String.valueOf(answer[i]).equalsIgnoreCase("*"))
            {
                // A letter already saved in answered becomes a fixed, filled cell, and its pool
                // tile is left blank. This keeps one pool tile per letter cell, so the pool size
                // arithmetic below still holds.
                if (answered != null && i < answered.length && String.valueOf(answered[i]) != null)
                {
                    temp.add(new CharacterModel(i, "", true, true, false));
                    Common.getInstance().user_submit_answer.add(new CharacterModel(i, String.valueOf(answered[i]), true, true, false));
                    someChar = true;
                }
                else
                {
                    // An unsolved letter goes into the pool as a tile, and its answer cell starts
                    // empty.
                    temp.add(new CharacterModel(i, String.valueOf(answer[i]), false, false, false));
                    Common.getInstance().user_submit_answer.add(new CharacterModel(i, "", false, false, false));
                }
            }
            else
            {
                // A '*' flags the previous cell as the last of its word and adds a fixed "*" cell.
                // The answer must not start with '*', since that would read index -1.
                Common.getInstance().user_submit_answer.get(i - 1).lastWordCharacter = true;
                Common.getInstance().user_submit_answer.add(new CharacterModel(i, "*", true, true, false));
            }
        }

        Random random = new Random();
        // Example: answer "abc*de" has length 6, so floor(8.4) = 8, which is even and not over 12.
        // correct_answer has 5 letters, so i runs from 5 to 7 and adds 3 padding tiles, for 8 in
        // all. With 11 letters, floor(15.4) = 15 rounds up to 16, which is over 12, so the size
        // becomes 12.
        int lengthOfSpan = (int) Math.floor(1.4 * answer.length);
        if (lengthOfSpan <= 4)
        {
            lengthOfSpan = lengthOfSpan + 2;
        }
        if (lengthOfSpan % 2 != 0)
        {
            lengthOfSpan = lengthOfSpan + 1;
        }
        if (lengthOfSpan > 12)
        {
            if (correct_answer.length() % 2 == 0)
            {
                lengthOfSpan = correct_answer.length();
            }
            else
            {
                lengthOfSpan = correct_answer.length() + 1;
            }
        }
        for (int i = correct_answer.length(); i < lengthOfSpan; i++)
        {
            // Once a hint has been applied to this question, the padding tiles are blank instead
            // of random letters.
            if (question.ishintApply)
            {
                temp.add(new CharacterModel(i, "", false, false, false));
            }
            else
            {
                temp.add(new CharacterModel(i, Common.getInstance().alphabet_character[random.nextInt(Common.getInstance().alphabet_character.length)], false, false, false));
            }
        }

        // The shuffle mixes answer letters with padding. The copy then gives each tile its new
        // index as position and lowercases its character.
        Collections.shuffle(temp);
        suggestSource.clear();
        for (int index = 0; index < temp.size(); index++)

        {
            suggestSource.add(new CharacterModel(
                    index,
                    temp.get(index).character.toLowerCase(), temp.get(index).isCorrect, temp.get(index).isFixed, temp.get(index).lastWordCharacter

            ));
        }

        Display display = ((WindowManager) getFragmentActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        // The suggestion grid uses half the pool as its column count, giving two rows; the even
        // pool size keeps them equal. The answer grid gets one column per cell, so it is a single
        // row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getFragmentActivity(), suggestSource.size() / 2);
        int noOfCol = (int) Math.abs(screenWidth / getResources().getDimension(R.dimen.answer_box_width));
        GridLayoutManager aLayoutManager = new GridLayoutManager(getFragmentActivity(), Common.getInstance().user_submit_answer.size());
        gridViewSuggest.setHasFixedSize(false);
        gridViewSuggest.setLayoutManager(mLayoutManager);
        gridViewAnswer.setLayoutManager(aLayoutManager);
        // Runs when a filled answer cell is tapped. The returned model's position is the pool
        // index its letter came from, so the letter is written back there before both grids
        // refresh and the answer is checked again.
        answerAdapter = new AnswerGridAdapter(getFragmentActivity(), Common.getInstance().user_submit_answer, new ObjectReturnCallback()
        {
            @Override
            public void onObjectReturn(Object object)
            {
                /*
                 * Case where answers are droped back to suggestion list.
                 * */
                AppStore.getInstance().playGuessSound(getActivity());
                CharacterModel characterModel = (CharacterModel) object;
                suggestSource.set(characterModel.position, new CharacterModel(characterModel.position, characterModel.character));
                answerAdapter.notifyDataSetChanged();
                suggestAdapter.notifyDataSetChanged();
                checkAnswer();
            }
        });

        // Puts the tapped tile's letter into the first empty answer cell, keeping the tile's
        // position, then blanks the tile. When no cell is empty, getAnswerPosition returns -1 and
        // the tap changes nothing.
        suggestAdapter = new GridAdapter(getFragmentActivity(), suggestSource, new ObjectReturnCallback()
        {
            @Override
            public void onObjectReturn(Object object)
            {
                AppStore.getInstance().playGuessSound(getActivity());
                CharacterModel characterModel = (CharacterModel) object;
                if (getAnswerPosition() >= 0)
                {
                    Common.getInstance().user_submit_answer.set(
                            getAnswerPosition(),
                            new CharacterModel(characterModel.position, characterModel.character)
                    );
                    suggestSource.set(characterModel.position, new CharacterModel(characterModel.position, ""));
                    answerAdapter.notifyDataSetChanged();
                    suggestAdapter.notifyDataSetChanged();
                    checkAnswer();
                }
            }
        });
        gridViewSuggest.setAdapter(suggestAdapter);
        gridViewAnswer.setAdapter(answerAdapter);
        // The delayed runnable below hides the view anyway after one second and clears the flag.
        if (AppConstants.dashboardcheck)
            hidingView.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                hidingView.setVisibility(View.INVISIBLE);
                AppConstants.dashboardcheck = false;
            }
        }, 1000);
        // When saved progress filled some cells, the answer is checked at once, so a fully
        // restored answer is judged and whole correct words are locked.
        if (someChar)
        {
            checkAnswer();
        }
    }

    /**
     * Joins the cell characters into one string; empty cells add nothing, and '*' separators stay
     * in place. The '*' marks are turned to spaces for the per-word check. A full-answer verdict
     * follows 500 ms later, and only when the extracted letters reach the length of
     * correct_answer.
     */
    private void checkAnswer()
    {
        String userAnswer = "";
        for (int i = 0; i < Common.getInstance().user_submit_answer.size(); i++)
        {
            userAnswer += Common.getInstance().user_submit_answer.get(i).character;
        }
        checkWordCorrect(userAnswer.replace("*", " "));
        if (StaticMethods.extractAlphabets(userAnswer).length() == correct_answer.length())
        {
            // Locks the hint and skip buttons while the verdict is pending and during the win
            // animations. A wrong answer unlocks them when reset calls setupList.
            buttonEnable = true;
            final String result = StaticMethods.extractAlphabets(userAnswer);
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // The comparison ignores case. A win marks the adapter correct, turns the
                    // remaining hint buttons into score icons through getHintPoints, saves the
                    // question as guessed and raises both the category score and the user score.
                    if (result.equalsIgnoreCase(correct_answer))
                    {
                        answerAdapter.isCorrectAnswer = true;
                        answerAdapter.notifyDataSetChanged();
                        int hintPoints = getHintPoints();
                        questions.get(curentState).isGuessed = true;
                        // Raising the score moves curentState on to the next question at the next
                        // onStart, because the index is score - 1.
                        categoryModel.score++;
                        categoryModel.questions = questions;
                        //update to db
                        AppStore.getInstance().getDB().updateCategory(categoryModel);
                        //update user score
                        UserModel userItem = getUserItem();
                        userItem.score++;
                        AppStore.getInstance().getDB().updateUser(userItem);
                        setUserItem(userItem);

                        if (PreferencesManager.isSoundOn())
                        {
                            AppStore.getInstance().playSuccesSound(new ObjectReturnCallback()
                            {
                                @Override
                                public void onObjectReturn(Object object)
                                {

                                    // The delay is the Integer that the success-sound callback
                                    // returns, plus 100 ms, so the icon flights start after the
                                    // sound.
                                    new Handler().postDelayed(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            viewAnimate(new ObjectReturnCallback()
                                            {

                                                @Override
                                                public void onObjectReturn(Object object)
                                                {
                                                    // viewAnimate passes true once no score icon is left
                                                    // visible. Only then does the slide-out run, and its
                                                    // end loads the next question.
                                                    if ((boolean) object)
                                                    {
                                                        if (curentState < questions.size())
                                                        {
                                                            try
                                                            {
                                                                lastAnimation();
                                                                Log.d("Crash","last animation called");
                                                            } catch (NullPointerException ex)
                                                            {
                                                                ex.printStackTrace();
                                                                Log.d("Crash","last animation exception occured");
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }, ((Integer) object) + 100);

                                }
                            });
                        }
                        else
                        {
                            withoutSound();
                        }

                        Log.e("soundchk","run:PreferencesManager.isSoundOn()= "+ PreferencesManager.isSoundOn());
                    }
                    else
                    {
                        // A wrong full answer rebuilds the grids from the saved answered string,
                        // so only the words already locked stay in place.
                        AppStore.getInstance().playIncorrectSound(getActivity());
                        reset();
                    }
                }
            }, 500);
        }
    }

    /**
     * Same sequence as the sound path: icon flights, then the slide-out, but with a fixed 100 ms
     * delay because no sound callback supplies one.
     */
    private void withoutSound()
    {
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                viewAnimate(new ObjectReturnCallback()
                {
                    @Override
                    public void onObjectReturn(Object object)
                    {
                        if ((boolean) object)
                        {
                            if (curentState < questions.size())
                            {
                                try
                                {
                                    lastAnimation();
                                }catch (NullPointerException ex)
                                {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }
        }, 100);
    }


    /**
     * propScaleDownAnim leaves used buttons at scale 0. Scale 1 is restored here so the next
     * question can show them again.
     */
    private void resetScaleButtons()
    {
        btnOne.setScaleX(1.0f);
        btnOne.setScaleY(1.0f);
        btnTwo.setScaleX(1.0f);
        btnTwo.setScaleY(1.0f);
        btnThree.setScaleX(1.0f);
        btnThree.setScaleY(1.0f);
        btnFour.setScaleX(1.0f);
        btnFour.setScaleY(1.0f);
    }

    /**
     * Scores the current question like a correct answer. The success sound always plays, and after
     * the icon flights it calls onStart directly, without the slide-out animation.
     */
    private void skipQuestion()
    {
        answerAdapter.isCorrectAnswer = true;
        answerAdapter.notifyDataSetChanged();
        int hintPoints = getHintPoints();
        questions.get(curentState).isGuessed = true;
        categoryModel.score++;
        categoryModel.questions = questions;
        //update to db
        AppStore.getInstance().getDB().updateCategory(categoryModel);
        //update user score
        UserModel userItem = getUserItem();
        userItem.score++;
        AppStore.getInstance().getDB().updateUser(userItem);
        setUserItem(userItem);
        AppStore.getInstance().playSuccesSound(new ObjectReturnCallback()
        {
            @Override
            public void onObjectReturn(Object object)
            {

                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        viewAnimate(new ObjectReturnCallback()
                        {

                            @Override
                            public void onObjectReturn(Object object)
                            {
                                if ((boolean) object)
                                {
                                    if (curentState < questions.size())
                                    {
                                        onStart();
                                    }
                                }
                            }
                        });
                    }
                }, ((Integer) object) + 100);

            }
        });
    }

    /**
     * Sets the score back to 1 (the first question) and clears every question's hint flags and
     * saved answer, then saves the category. Detaching and attaching the fragment rebuilds its
     * view and runs the start path again. getFragmentManager is null when the fragment is not
     * attached, and then the rebuild is skipped.
     */
    public void playAgain()
    {
        categoryModel.score = 1;
        for (QuestionModel question : questions)
        {
            question.ishintApply = false;
            question.isGuessed = false;
            question.isFistHintShowed = false;
            question.isSecondHintShowed = false;
            question.isThirdHintShowed = false;
            question.isForthHintShowed = false;
            question.answered = "";
        }
        AppStore.getInstance().getDB().updateCategory(categoryModel);
        if (getFragmentManager() != null)
        {
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    /**
     * Splits the answer and the entry into words and walks them in order. Each fully matching word
     * has its unfixed cells appended to answered, marked correct and fixed, and saved. The walk
     * stops at the first wrong word. Example: answer "abc def" with the entry "abc d" locks cells
     * 0 to 2, appends "abc*", then stops at "d". An answer matching \w+ (a single word) is left to
     * checkAnswer.
     */
    private void checkWordCorrect(String userAnswer)
    {
        String ans = StaticMethods.extractAlphabetsWithSpaces_(orignalString);
        if (ans.matches("\\w+"))
            return;
        String[] split_answer = ans.split(" ");
        String[] split_user_answer = userAnswer.split(" ");
        for (int i = 0; i < split_user_answer.length; i++)
        {
            boolean isCorrect = false;
            if (split_user_answer[i] != null && split_answer[i].equalsIgnoreCase(split_user_answer[i]))
            {
                isCorrect = true;
            }
            // A word's first cell index is the sum of the earlier word lengths plus one separator
            // cell each. Example: in "abc def", word 1 starts at 3 + 1 = 4.
            int index = 0;
            if (i > 0)
            {
                for (int j = 0; j < i; j++)
                {
                    index += split_answer[j].length() + 1;
                }
            }
            for (int j = 0; j < split_answer[i].length(); j++)
            {
                if (isCorrect == true && !Common.getInstance().user_submit_answer.get(index + j).isFixed)
                {
                    // Words lock from left to right and a '*' follows every word except the last,
                    // so answered keeps the answer's '*' layout, which setupList matches by index.
                    questions.get(curentState).answered = questions.get(curentState).answered + Common.getInstance().user_submit_answer.get(index + j).character;
                    if (j + 1 == split_answer[i].length() && i != split_answer.length - 1)
                    {
                        questions.get(curentState).answered = questions.get(curentState).answered + "*";
                    }
                    categoryModel.questions = questions;
                    AppStore.getInstance().getDB().updateCategory(categoryModel);
                    Common.getInstance().user_submit_answer.get(index + j).isCorrect = isCorrect;
                    Common.getInstance().user_submit_answer.get(index + j).isFixed = isCorrect;
                }
            }
            if (isCorrect == false)
            {
                return;
            }
        }
        // The adapter is refreshed here only when every word matched. After an earlier return, the
        // caller's refresh has already run.
        answerAdapter.notifyDataSetChanged();
    }

    /**
     * Gives 5 for each of the first three hints left unused, 1 for the fourth, plus a base of 5.
     * With no hints used that is 21; with all used, 5. It also calls invisibleView, which swaps
     * the remaining buttons for score icons.
     */
    private int getHintPoints()
    {
        int score = 0;
        QuestionModel question = questions.get(curentState);
        if (!question.isFistHintShowed) score += 5;
        if (!question.isSecondHintShowed) score += 5;
        if (!question.isThirdHintShowed) score += 5;
        if (!question.isForthHintShowed) score += 1;
        score = score + 5;
        invisibleView();
        return score;
    }

    /**
     * Each hint button still visible is replaced by its score icon, and scoreAns is always shown.
     * These icons are what viewAnimate flies to the points view.
     */
    private void invisibleView()
    {
        if (btnOne.getVisibility() == View.VISIBLE)
        {
            btnOne.setVisibility(View.GONE);
            scoreOne.setVisibility(View.VISIBLE);
        }
        if (btnTwo.getVisibility() == View.VISIBLE)
        {
            btnTwo.setVisibility(View.GONE);
            scoreTwo.setVisibility(View.VISIBLE);
        }
        if (btnThree.getVisibility() == View.VISIBLE)
        {
            btnThree.setVisibility(View.GONE);
            scoreThree.setVisibility(View.VISIBLE);
        }
        if (btnFour.getVisibility() == View.VISIBLE)
        {
            btnFour.setVisibility(View.GONE);
            scoreFour.setVisibility(View.VISIBLE);
        }
        scoreAns.setVisibility(View.VISIBLE);
    }

    /**
     * A wrong answer rebuilds from the last saved state. Setting up again also clears the unlocked
     * cells.
     */
    private void reset()
    {
        setupList();
    }

    /**
     * Sets the ad-hint button to full or half opacity and stores the enabled state as a Boolean in
     * the view's tag.
     */
    public void hintButtonEnabled(boolean isEnabled)
    {
        Log.v("hintButtonEnabled", " " + isEnabled);
        adHintBtn.setEnabled(isEnabled);
        if (isEnabled)
        {
            adHintBtn.setAlpha(1.0f);
        }
        else
        {
            adHintBtn.setAlpha(0.5f);
        }
        adHintBtn.setTag(isEnabled);
    }

    /**
     * Loads the question image from the app assets by fileName, and returns null when opening or
     * decoding fails.
     */
    private Drawable getDrawable(QuestionModel question)
    {
        Drawable d = null;
        try
        {
            d = Drawable.createFromStream(getFragmentActivity().getAssets().open(question.fileName), null);

        } catch (Exception ex)
        {

            ex.printStackTrace();
            return d;
        }
        return d;
    }

    /**
     * Applies the same name normalization as the String version to the question's fileName.
     * Example: "Pack/My Pic-2.jpg" looks up the drawable "pack_my_pic_2". A missing drawable
     * yields null, and the image view is cleared.
     */
    private Drawable getImgFromDrawable(QuestionModel question)
    {
        String imageName = question.fileName;

        imageName = imageName.replace("/", "_");
        imageName = imageName.replace(".jpg", "");
        imageName = imageName.replace(" ", "_");
        imageName = imageName.replace("-", "_");
        imageName = imageName.toLowerCase();
        Drawable drawable = null;
        try
        {
            Resources res = getFragmentActivity().getResources();
            int resID = res.getIdentifier(imageName, "drawable", getFragmentActivity().getPackageName());
            Log.e("getDrawable", "getDrawable: " + imageName);
            drawable = res.getDrawable(resID);

        } catch (Exception ex)
        {

            ex.printStackTrace();

            return drawable;
        }
        return drawable;
    }

    /**
     * Returns 2 when the answer row has more than 14 cells, otherwise 1.
     */
    private int getAnswerSpanCount()
    {
        if (Common.getInstance().user_submit_answer.size() > 14)
        {
            return 2;
        }
        else
        {
            return 1;
        }
    }

    /**
     * Shows the hint buttons this question has not used. Used ones are scaled away after 3
     * seconds, since they may still show from the previous question. All score icons are hidden
     * until a win.
     */
    private void setHintButtonsVisiblity()
    {
        QuestionModel question = questions.get(curentState);
        if (!question.isFistHintShowed) btnOne.setVisibility(View.VISIBLE);
        if (question.isFistHintShowed) propScaleDownAnim(btnOne, 3000);
        if (!question.isSecondHintShowed) btnTwo.setVisibility(View.VISIBLE);
        if (question.isSecondHintShowed) propScaleDownAnim(btnTwo, 3000);
        if (!question.isThirdHintShowed) btnThree.setVisibility(View.VISIBLE);
        if (question.isThirdHintShowed) propScaleDownAnim(btnThree, 3000);
        if (!question.isForthHintShowed) btnFour.setVisibility(View.VISIBLE);
        if (question.isForthHintShowed) propScaleDownAnim(btnFour, 3000);
        scoreAns.setVisibility(View.GONE);
        scoreOne.setVisibility(View.GONE);
        scoreTwo.setVisibility(View.GONE);
        scoreThree.setVisibility(View.GONE);
        scoreFour.setVisibility(View.GONE);
    }

    /**
     * Returns the first cell whose character is empty. Separator cells hold "*" and filled cells
     * hold a letter, so neither is chosen. Returns -1 when every cell is filled.
     */
    public int getAnswerPosition()
    {
        for (int i = 0; i < Common.getInstance().user_submit_answer.size(); i++)
        {
            if (Common.getInstance().user_submit_answer.get(i).character.equalsIgnoreCase(""))
            {
                return i;
            }
        }
        // An empty answer list yields 0
        return Common.getInstance().user_submit_answer.isEmpty() ? 0 : -1;
    }

    /**
     * Returns the first cell that is neither fixed nor a separator, so hints fill the answer from
     * left to right. Returns -1 when every letter cell is already fixed.
     */
    public int getAnswerHintPosition()
    {
        for (int i = 0; i < Common.getInstance().user_submit_answer.size(); i++)
        {
            if (!Common.getInstance().user_submit_answer.get(i).isFixed && !Common.getInstance().user_submit_answer.get(i).character.equalsIgnoreCase("*")
            )
            {
                return i;
            }
        }
        // An empty answer list yields 0
        return Common.getInstance().user_submit_answer.isEmpty() ? 0 : -1;
    }

    /**
     * The view property animator starts on its own on the next frame. After the 250 ms shrink the
     * button is made invisible, and resetScaleButtons restores its scale later.
     */
    private void propScaleDownAnim(final Button btn, int delay)
    {
        btn.animate()
                .scaleX(0)
                .scaleY(0)
                .setDuration(250) //time taken for animation
                .setStartDelay(delay) //time to wait before the animation starts
                .withEndAction(new Runnable()
                {
                    @Override public void run()
                    {
                        btn.setVisibility(View.INVISIBLE); //make button invisible after animation
                    }
                });
    }

    /**
     * Handles the nine click bindings. Hint, ad and skip taps are ignored while buttonEnable shows
     * that a full answer is being judged.
     */
    @OnClick({R.id.backBtn, R.id.menuBtn, R.id.pointHintBtn, R.id.adHintBtn, R.id.skipBtn, R.id.btnFour, R.id.btnThree, R.id.btnTwo, R.id.btnOne})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.backBtn:
                try
                {
                    handler.removeCallbacksAndMessages(null);
                    // animatorSet is null until the first score flight, which is why the
                    // NullPointerException is caught here.
                    animatorSet.cancel();
                    Log.d("Crash","animatorset cancel called.");
                }catch (NullPointerException ex)
                {
                    ex.printStackTrace();
                    Log.d("Crash","animatorset cancel nullpointer occured.");
                }
                getFragmentActivity().onBackPressed();
                break;
            case R.id.menuBtn:
                getMainActivity().drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.pointHintBtn:
                if (buttonEnable)
                {
                    return;
                }

                pointHintButtonClicked();
                break;
            case R.id.adHintBtn:
                if (buttonEnable)
                {
                    return;
                }
                // Sets AppConstants.currentAd before asking the host activity to show an ad for
                // this category.
                AppConstants.currentAd = "2";
                ((MainActivity) getActivity()).showAdsOnHint(categoryModel);
                break;
            case R.id.skipBtn:
                if (buttonEnable)
                {
                    return;
                }

                // The skip button shares a screenshot of the window. preventMultipleClick
                // throttles it to one accepted tap per 800 ms.
                if (!preventMultipleClick())
                {
                    String str = "i_" + categoryModel.name.replace(" ", "") + "_askFriend";
                    StaticMethods.FirebaseLogEvent(str, "", getContext());
                    savedBitmapFromViewToFile(shareLayout);
                }

                break;
            case R.id.btnOne:
                Log.e("ButtonClickAbc","Button one condition");
                // Only a visible button counts. The flag is saved, so setHintButtonsVisiblity
                // hides this hint on later setups and getHintPoints gives fewer points.
                if (btnOne.getVisibility() == View.VISIBLE)
                {
                    Log.d("ButtonClick","Button one clicked if condition");

                    AppStore.getInstance().playHintSound();
                    propScaleDownAnim(btnOne, 0);
                    questions.get(curentState).isFistHintShowed = true;
                    categoryModel.questions = questions;
                    AppStore.getInstance().getDB().updateCategory(categoryModel);
                }
                break;
            case R.id.btnTwo:
               Log.e("ButtonClickAbc","Button two clicked");
                if (btnTwo.getVisibility() == View.VISIBLE)
                {
                    Log.d("ButtonClick","Button two clicked if condition");
                    AppStore.getInstance().playHintSound();
                    propScaleDownAnim(btnTwo, 0);
                    questions.get(curentState).isSecondHintShowed = true;
                    categoryModel.questions = questions;
                    AppStore.getInstance().getDB().updateCategory(categoryModel);
                }
                break;
            case R.id.btnThree:
                Log.e("ButtonClickAbc","Button three clicked");
                if (btnThree.getVisibility() == View.VISIBLE)
                {
                    Log.d("ButtonClick","Button three clicked if condition");

                    AppStore.getInstance().playHintSound();
                    propScaleDownAnim(btnThree, 0);
                    questions.get(curentState).isThirdHintShowed = true;
                    categoryModel.questions = questions;
                    AppStore.getInstance().getDB().updateCategory(categoryModel);
                }
                break;
            case R.id.btnFour:
                Log.e("ButtonClickAbc","Button four clicked");
                if (btnFour.getVisibility() == View.VISIBLE)
                {
                    Log.d("ButtonClick","Button four clicked if condition");
                    AppStore.getInstance().playHintSound();
                    propScaleDownAnim(btnFour, 0);
                    questions.get(curentState).isForthHintShowed = true;
                    categoryModel.questions = questions;
                    AppStore.getInstance().getDB().updateCategory(categoryModel);
                }
                break;
        }
    }

    public void stackOverflow()
    {
        stackOverflow();
    }

    //pointsHint
    private void pointHintButtonClicked()
    {
        if (getUserItem().points >= 10)
        {
            String str = "i_" + categoryModel.name.replace(" ", "") + "_hint";
            StaticMethods.FirebaseLogEvent(str, "", getContext());
            AppStore.getInstance().playRewardedAdSound();
            hintFunctionality();
            //update user points
            UserModel userItem = getUserItem();
            userItem.points -= 10;
            AppStore.getInstance().getDB().updateUser(userItem);
            setUserItem(userItem);


        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("You do not have enough coins");
            builder.setCancelable(true);

            builder.setPositiveButton(
                    "Ok",
                    new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.cancel();
                        }
                    }
            );
            AlertDialog alert11 = builder.create();
            alert11.show();
        }

    }

    //HintLogic
    private void hintFunctionality()
    {
        // Example: for answer "ab*cd" with "ab" locked, the first unfixed letter cell is 3.
        // getHintString(3) sees '*' at index 2 and answered not ending in '*', so it returns "*c",
        // and answered becomes "ab*c".
        String hintString = getHintString(getAnswerHintPosition());
        questions.get(curentState).answered = questions.get(curentState).answered + hintString;
        // Marks the question as hinted, so setupList pads the pool with blank tiles from now on.
        // The rebuild then shows the new letter as a fixed cell.
        questions.get(curentState).ishintApply = true;
        categoryModel.questions = questions;
        AppStore.getInstance().getDB().updateCategory(categoryModel);
        setupList();
    }

    /**
     * Returns the answer character at the given cell. When it starts a new word and answered does
     * not already end with '*', '*' is prefixed so answered keeps the same '*' positions as the
     * answer. On any failure it returns an empty string and logs an event.
     */
    private String getHintString(int answerHintPosition)
    {
        String tempAns = StaticMethods.extractAlphabetsWithSpaces(orignalString);
        try
        {
            if (answerHintPosition > 0)
            {
                if (String.valueOf(tempAns.charAt(answerHintPosition - 1)).equalsIgnoreCase("*")
                        && !questions.get(curentState).answered.endsWith("*"))
                {
                    return "*" + String.valueOf(tempAns.charAt(answerHintPosition));
                }
            }
            return String.valueOf(tempAns.charAt(answerHintPosition));
        } catch (Exception ex)
        {
            Log.v("getHintString", "" + ex.getMessage());
            String str = "i_" + categoryModel.name.replace(" ", "") + "_getHintStringException";
            StaticMethods.FirebaseLogEvent(str, "", getContext());
            return "";
        }
    }

    /**
     * Returns the last pool tile whose character matches, ignoring case, or null when none does.
     */
    private CharacterModel getHintPosition(String character)
    {
        CharacterModel item = null;
        for (int i = 0; i < suggestSource.size(); i++)
        {
            CharacterModel charecter = suggestSource.get(i);
            if (charecter.character.equalsIgnoreCase(character))
            {
                item = suggestSource.get(i);
            }
        }
        return item;
    }


    /**
     * Picks a visible score icon. The checks run from scoreAns to scoreFour and the last match
     * wins, so scoreFour flies first and scoreAns last. Each 300 ms flight moves the shuttle from
     * the icon to the points view. Its end adds 5 points and calls this method again, and when no
     * icon is visible, the callback gets true. Example: hints 1 and 3 used leaves icons two, four
     * and scoreAns, giving 15 points.
     */
    private void viewAnimate(ObjectReturnCallback callback)
    {
        ImageView scoreBtn = null;
        if (scoreAns.getVisibility() == View.VISIBLE)
        {
            scoreBtn = scoreAns;
        }
        if (scoreOne.getVisibility() == View.VISIBLE)
        {
            scoreBtn = scoreOne;
        }
        if (scoreTwo.getVisibility() == View.VISIBLE)
        {
            scoreBtn = scoreTwo;
        }
        if (scoreThree.getVisibility() == View.VISIBLE)
        {
            scoreBtn = scoreThree;
        }
        if (scoreFour.getVisibility() == View.VISIBLE)
        {
            scoreBtn = scoreFour;
        }
        final ImageView finalView = scoreBtn;
        if (finalView == null)
        {
            callback.onObjectReturn(true);
            return;
        }
        Rect frameFrom = new Rect();
        Rect frameTo = new Rect();
        finalView.getGlobalVisibleRect(frameFrom);
        score.getGlobalVisibleRect(frameTo);

        animatorSet = getViewToViewScalingAnimator(
                parent,
                shuttle,
                frameFrom,
                frameTo,
                300 /*duration*/,
                0 /*startDelay*/);
        // Start hides the icon, so the next pass through viewAnimate no longer selects it; this is
        // what ends the recursion.
        animatorSet.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animator)
            {
                AppStore.getInstance().playGuessSound(getActivity());
                shuttle.setVisibility(View.VISIBLE);
                finalView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator)
            {
                shuttle.setVisibility(View.INVISIBLE);
                viewAnimate(callback);
                UserModel userItem = getUserItem();
                userItem.points += 5;
                AppStore.getInstance().getDB().updateUser(userItem);
                setUserItem(userItem);
            }

            @Override
            public void onAnimationCancel(Animator animator)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animator)
            {

            }
        });
        animatorSet.start();
    }

    // animates a view's size and position from one rect to another
    public static AnimatorSet getViewToViewScalingAnimator(
            final RelativeLayout parentView, final View viewToAnimate, final Rect startRect, final Rect endRect,
            long duration, long startDelay)
    {
        Rect startGlobal = new Rect();
        Rect endGlobal = new Rect();
        parentView.getGlobalVisibleRect(startGlobal);
        viewToAnimate.getGlobalVisibleRect(endGlobal);
        viewToAnimate.setScaleX(1);
        viewToAnimate.setScaleY(1);
        ValueAnimator widthAnimator = ValueAnimator.ofInt(startRect.width(), endRect.width());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                int animatedValue = (int) widthAnimator.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewToAnimate.getLayoutParams();
                layoutParams.width = animatedValue;
                viewToAnimate.setLayoutParams(layoutParams);
            }
        });

        ValueAnimator heightAnimator = ValueAnimator.ofInt(startRect.height(), endRect.height());
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                int animatedValue = (int) heightAnimator.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewToAnimate.getLayoutParams();
                layoutParams.height = animatedValue;
                viewToAnimate.setLayoutParams(layoutParams);
            }
        });

        ObjectAnimator translateAnimationX = ObjectAnimator
                .ofFloat(viewToAnimate, "X", startRect.left - startGlobal.left, endRect.left - startGlobal.left);
        ObjectAnimator translateAnimationY = ObjectAnimator
                .ofFloat(viewToAnimate, "Y", startRect.top - startGlobal.top, endRect.top - startGlobal.top);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator(1.0f));
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);
        animatorSet.playTogether(widthAnimator, heightAnimator, translateAnimationX, translateAnimationY);
        return animatorSet;
    }

    /**
     * Captures the activity's root decor view through its drawing cache and writes it as a
     * quality-100 JPEG to a fixed file under the cache "images" folder, replacing the previous
     * one. It then opens the share sheet. Any Throwable is only logged, so a failure shows no
     * share sheet.
     */
    private void savedBitmapFromViewToFile(View view)
    {
        Bitmap bitmap;
        try
        {
            View v1 = getActivity().getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File cachePath = new File(getFragmentActivity().getCacheDir(), "images");
            cachePath.mkdirs(); // don't forget to make the directory
            File shareFile = new File(cachePath, "IslamWithFriends.jpg");
            FileOutputStream stream = new FileOutputStream(shareFile); // overwrites this image every time
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
            share();
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Points at the same cached file and gets a content URI for it through FileProvider, using the
     * authority from R.string.provider. The read grant lets the chosen app open the image, and the
     * MIME type comes from the content resolver.
     */
    private void share()
    {
        File cachePath = new File(getFragmentActivity().getCacheDir(), "images");
        File shareFile = new File(cachePath, "IslamWithFriends.jpg");
        String FILE_AUTHORITY = getFragmentActivity().getString(R.string.provider);
        Uri photoURI = FileProvider.getUriForFile(getFragmentActivity(), FILE_AUTHORITY, shareFile);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, photoURI);
        share.putExtra(Intent.EXTRA_SUBJECT, "Asalam o Alaikum");
        share.putExtra(Intent.EXTRA_TEXT,
                "Asalam o Alaikum, I am having trouble recognising this pic. Can you help me out? Download the app \n" +
                        "https://play.google.com/store/apps/details?id=com.zenlator.islamicgame");
        share.setType(getFragmentActivity().getContentResolver().getType(photoURI));
        startActivity(Intent.createChooser(share, "Share Via Islam With Friends"));

    }

    /**
     * Hides the status and navigation bars in sticky immersive mode. A swipe shows them briefly,
     * and the window lays out as if they were hidden.
     */
    public void hideSysUINav()
    {

        final int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        getActivity().getWindow().getDecorView()
                .setSystemUiVisibility(uiOptions);
    }


}
