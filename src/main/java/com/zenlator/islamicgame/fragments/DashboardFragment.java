/*
 * Shows the main dashboard: the coin score, a banner ad, a gift countdown, a horizontal row of
 * unlocked quiz packs and a grid of locked ones. setEvents first fills pack descriptions and asset
 * questions into the database, then builds both lists from its open and closed categories. Tapping
 * an open pack opens its GameFragment, while tapping a closed one shows an unlock dialog costing
 * 100 points. A one-second Handler loop, started in onStart and cleared in onStop, reads the
 * stored display time and toggles the gift button. A shared-preferences flag keeps a blinking
 * indicator on the score until the score is first tapped.
 */
package com.zenlator.islamicgame.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.zenlator.islamicgame.adapters.CategoryAdapter;
import com.zenlator.islamicgame.base.BaseFragment;
import com.zenlator.islamicgame.dialogs.CategoryUnlockDialog;
import com.zenlator.islamicgame.interfaces.ObjectReturnCallback;
import com.zenlator.islamicgame.models.UserModel;
import com.zenlator.islamicgame.roomdb.Category;
import com.zenlator.islamicgame.roomdb.QuestionModel;
import com.zenlator.islamicgame.utils.AppConstants;
import com.zenlator.islamicgame.utils.AppStore;
import com.zenlator.islamicgame.utils.GridAutofitLayoutManager;
import com.zenlator.islamicgame.utils.StaticMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class DashboardFragment extends BaseFragment {
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.categoryList)
    RecyclerView categoryList;
    @BindView(R.id.openCategoryList)
    RecyclerView openCategoryList;
    @BindView(R.id.linearAdContainer)
    LinearLayout houseAdContainer;
    @BindView(R.id.noMoreCategoryLayout)
    LinearLayout noMoreCategoryContainer;
    @BindView(R.id.app_name)
    TextView appName;
    @BindView(R.id.app_description)
    TextView appDesc;
    @BindView(R.id.app_icon)
    ImageView logo;
    @BindView(R.id.gift)
    ImageView gift;
    @BindView(R.id.timmer)
    TextView timmer;
    @BindView(R.id.pointsIndicator)
    TextView pointsIndicator;
    /**
     * catAdapter feeds the locked-pack grid and openCatAdapter the unlocked row; each is replaced
     * with a new adapter whenever initCatList or initOpenCatList runs.
     */
    CategoryAdapter catAdapter, openCatAdapter;

    /**
     * Blink animation that runs on pointsIndicator for as long as the score has never been tapped.
     */
    Animation animBlink;
    /**
     * Created with the looper of the thread that builds the fragment; every countdown tick posts
     * through it, and onStop clears all of its pending messages.
     */
    private final Handler timmerLoop = new Handler();

    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        // Re-applies the full-screen window flags each time the activity is created.
        unHideSoftKeyboard();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("onDestroy", "onDestroy: Game Fragment");
    }


    @Override
    protected int getLayout() {
        return R.layout.dashboad_fragment;
    }

    private AdView mAdView;

    @Override
    public void inits() {
        // The ad SDK is started with an empty completion callback, and the banner request below is
        // made right away without waiting for it.
        MobileAds.initialize(getFragmentActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = view.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        animBlink = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
        // Must run after animBlink is loaded, because a false flag starts that animation.
        checkIfPointsIconClickedOnce();

        gift.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StaticMethods.FirebaseLogEvent("i_giftIcon", "", getContext());
                ((MainActivity) getActivity()).giftLayoutVisibility(true);
            }
        });
        score.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StaticMethods.FirebaseLogEvent("i_buyCoins", "", getContext());
                ((MainActivity) getActivity()).inAppPurchaseLayoutVisibility(true);
                // Persists the tapped flag so the indicator stays hidden on later launches too.
                setPointsIconClickedOnce();
            }
        });


    }


    /**
     * checked means the score has been tapped at least once: true hides the indicator and stops
     * its blink, false shows it and starts the blink.
     */
    public void setPointsIndicatorVisibility(boolean checked) {
        if (checked) {
            pointsIndicator.setVisibility(View.GONE);
            pointsIndicator.clearAnimation();
        } else {
            pointsIndicator.setVisibility(View.VISIBLE);
            pointsIndicator.startAnimation(animBlink);
        }

    }

    private void checkIfPointsIconClickedOnce() {
        // A missing key reads as false, so on a fresh install the indicator shows and blinks.
        SharedPreferences mPref = getActivity().getSharedPreferences("pointsClick", Context.MODE_PRIVATE);
        Boolean check = mPref.getBoolean("pointsClicked", false);
        setPointsIndicatorVisibility(check);
    }

    public void setPointsIconClickedOnce() {
        SharedPreferences mPref = getActivity().getSharedPreferences("pointsClick", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = mPref.edit();
        editor.putBoolean("pointsClicked", true);
        // The indicator is hidden before commit, which writes the flag synchronously.
        setPointsIndicatorVisibility(true);

        editor.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the countdown each time the fragment becomes visible; the first tick comes one
        // second later.
        timmerHandler();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passing null removes every pending callback and message on this Handler, which ends the
        // loop started in onStart.
        timmerLoop.removeCallbacksAndMessages(null);
    }

    // Refreshes the gift countdown once per second
    private void timmerHandler() {
        // Each run schedules the next one, giving a one second loop until onStop. If anything
        // throws before the reschedule, for example once the fragment has no activity, the catch
        // ends the loop.
        timmerLoop.removeCallbacksAndMessages(null);
        timmerLoop.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // displayTime is read as milliseconds left; a missing key defaults to 1, which
                    // the branch below treats as nothing to update.
                    long val = getActivity().getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).getLong(
                            "displayTime", 1);
                    // Zero means the gift is ready: the countdown text is cleared and the button
                    // enabled.
                    if (val == 0) {
                        Log.d("updateCountDownTextiff", "timmerHandler;" + val);
                        timmer.setText("");
                        addGiftButtonEnabled(true);
                    } else if (val == 1) {
                        // A value of 1 leaves the text and the button as they already are.
                        Log.d("updateCountDownTextelif", "timmerHandler;" + val);

                    } else {

                        // For val = 5,400,000 ms, hours is 1 and minutes is 90 % 60 = 30, so the
                        // text is " 1:30", the hour space-padded to two places.
                        long hours=TimeUnit.MILLISECONDS.toHours(val);
                        long minutes=TimeUnit.MILLISECONDS.toMinutes(val) % TimeUnit.HOURS.toMinutes(1);

                        Log.d("hm", "hour;" + hours + "minute;" +minutes);
                        String text = String.format(Locale.getDefault(), "%2d:%02d",

                                TimeUnit.MILLISECONDS.toHours(val),
                                TimeUnit.MILLISECONDS.toMinutes(val) % TimeUnit.HOURS.toMinutes(1));
                        Log.d("updateCountDownTextelse", "timmerHandler;" + text);




                        // Under a minute the text switches to seconds only: val = 45,000 gives
                        // "45" and val = 3,000 gives "03".
                        if(hours==0&&minutes==0){
                            text = String.format(Locale.getDefault(), "%02d",

                                    TimeUnit.MILLISECONDS.toSeconds(val) % TimeUnit.MINUTES.toSeconds(1));

                        }
                        timmer.setText("" + text);
                        // Any other value means a countdown is running, so the gift is disabled
                        // and tinted.
                        addGiftButtonEnabled(false);
                    }


                    // Reschedules only after the view is updated; because timmerHandler first
                    // clears pending callbacks, at most one tick stays queued.
                    timmerHandler();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }, 1000);
    }

    /**
     * The disabled state also tints the icon with the gifttint colour, and enabling removes the
     * tint again.
     */
    private void addGiftButtonEnabled(boolean enable) {
        if (enable) {
            gift.setEnabled(enable);
            gift.clearColorFilter();
        } else {
            gift.setEnabled(enable);
            gift.setColorFilter(ContextCompat.getColor(
                    getContext(), R.color.gifttint));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("Constraints", "Registered broacast receiver");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("Constraints", "Unregistered broacast receiver");
    }


    /**
     * Every five seconds, while mAdView is null, shows the house ad container and picks a new ad;
     * it reschedules itself on a fresh Handler whether or not an ad was shown.
     */
    private void recursiveAdDelay() {
        if (mAdView == null) {
            houseAdContainer.setVisibility(View.VISIBLE);
            callAdRandomly();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recursiveAdDelay();
                Log.d("AdHandler", "Running AdHandler");
            }
        }, 5000);
    }

    private void callAdRandomly() {

        Random r = new Random();
        int Low = 1;
        int High = 2;
        // nextInt(2) + 1 yields 1 or 2, so one of the two bundled promotions is picked with equal
        // chance.
        int Result = r.nextInt(High - Low + 1) + Low;

        switch (Result) {

            case 1:

                setAdAssets(getImgFromDrawable("easy_urdu_sms"), "Easy Urdu SMS is a simple and reliable app to communicate with your friends and family", "Easy Urdu SMS");


                break;
            case 2:

                setAdAssets(getImgFromDrawable("easyurdu"),
                        "Urdu speech to Urdu text. Also Urdu speech to English text translation.\nNow you can write Urdu in any application easily. ", "Easy Urdu");
                break;

            default:
                setAdAssets(getImgFromDrawable("qm"), "Authentic Quran Majeed app for Android offers a complete Quran", "Quran Majeed");


        }
        Log.d("call", "callAdRandomly: " + Result);

    }

    private void setAdAssets(Drawable drawable, String desc, String adName) {
        appName.setText(adName);
        appDesc.setText(desc);
        logo.setImageDrawable(drawable);
    }

    private Drawable getImgFromDrawable(String fileName) {
        Drawable d = null;
        // Turns a name into resource form: "Some-File.jpg" becomes "Some_File" and then
        // "some_file".
        fileName = fileName.replace("/", "_").replace(".jpg", "").replace(" ", "_").replace("-", "_").toLowerCase();
        try {
            Resources res = getFragmentActivity().getResources();
            // getIdentifier returns 0 when no drawable has that name; getDrawable(0) then throws,
            // the catch logs it, and null is returned.
            int resourceId = res.getIdentifier(fileName, "drawable", getFragmentActivity().getPackageName());
            Log.e("getDrawable", "getDrawable: " + fileName);
            d = res.getDrawable(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }


    private void initCatList() {
        // The number of grid columns is fitted to the cat_card_width dimension.
        categoryList.setLayoutManager(new GridAutofitLayoutManager(getFragmentActivity(), (int) getResources().getDimension(R.dimen.cat_card_width)));
        // false marks this adapter as the locked list; tapping a card returns its Category, which
        // opens the unlock dialog.
        catAdapter = new CategoryAdapter(getFragmentActivity(), false, AppStore.getInstance().getDB().getCloseCategories(), new ObjectReturnCallback() {
            @Override
            public void onObjectReturn(Object object) {

                final Category category = (Category) object;
                final CategoryUnlockDialog dailog = new CategoryUnlockDialog(getFragmentActivity(), category, new ObjectReturnCallback() {
                    @Override
                    public void onObjectReturn(Object object2) {
                        // Unlocking costs 100 points and needs at least that many: 150 leaves 50,
                        // and exactly 100 leaves 0.
                        if (getUserItem().points >= 100) {
                            Log.d("PURCHASED_CATEGORY", "onObjectReturn: " + category.name.replace(" ", "_"));
                            Log.v("PURCHASED_CATEGORY2", "i_" + category.name.replace(" ", "") + "_getPack");
                            StaticMethods.FirebaseLogEvent("i_" + category.name.replace(" ", "") + "_getPack", "", getContext());

                            // The dialog hands back the category to unlock; it is marked open and
                            // saved before the points are taken.
                            Category unlockedCategory = (Category) object2;
                            unlockedCategory.isOpen = true;
                            AppStore.getInstance().getDB().updateCategory(unlockedCategory);
                            UserModel user1 = getUserItem();


                            user1.points -= 100;
                            AppStore.getInstance().getDB().updateUser(user1);
                            setUserItem(user1);
                            // Both lists are rebuilt from the database, so the pack moves from the
                            // grid to the open row.
                            initCatList();
                            initOpenCatList();
                            catAdapter.notifyDataSetChanged();

                        } else {
                            // With too few points only an alert is shown, and nothing is stored.
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                            builder1.setMessage("You do not have enough coins to unlock this pack");
                            builder1.setCancelable(true);
                            builder1.setPositiveButton(
                                    "Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            unHideSoftKeyboard();
                                            dialog.cancel();
                                        }
                                    });

                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                        }

                        // Runs after either branch and shows the no-more-packs layout once no
                        // closed category is left.
                        if (AppStore.getInstance().getDB().getCloseCategories().size() > 0) {

                            noMoreCategoryContainer.setVisibility(View.GONE);

                        } else {
                            noMoreCategoryContainer.setVisibility(View.VISIBLE);
                        }

                    }
                });
                // Gives the dialog window a translucent black background.
                dailog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_black)));
                dailog.show();
            }
        });
        categoryList.setAdapter(catAdapter);
    }

    private void initOpenCatList() {
        openCategoryList.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), LinearLayoutManager.HORIZONTAL, false));
        // true marks this adapter as the unlocked list; a tap opens the pack's GameFragment on the
        // back stack and sets AppConstants.dashboardcheck.
        openCatAdapter = new CategoryAdapter(getFragmentActivity(), true, AppStore.getInstance().getDB().getOpenCategories(), new ObjectReturnCallback() {
            @Override
            public void onObjectReturn(Object object) {
                getFragmentActivity().replaceFragmentWithBackstack(GameFragment.newInstance((Category) object), "GameFragment", true);
                AppConstants.dashboardcheck = true;
            }
        });
        openCategoryList.setAdapter(openCatAdapter);
    }

    @Override
    public void setEvents() {
        // The score text follows the user LiveData for the lifetime of this fragment; null values
        // are skipped.
        getUserLiveData().observe(this, new Observer<UserModel>() {
            @Override
            public void onChanged(UserModel item) {
                if (item != null)
                    score.setText(item.points + "");
            }
        });

        Log.v("categorysize1", " " + AppStore.getInstance().getDB().getCloseCategories().size());
        Log.v("categorysize2", " " + AppStore.getInstance().getDB().getOpenCategories().size());
        // An empty closed-category list shows the no-more-packs message instead of the grid.
        if (AppStore.getInstance().getDB().getCloseCategories().size() > 0) {

            noMoreCategoryContainer.setVisibility(View.GONE);

        } else {

            noMoreCategoryContainer.setVisibility(View.VISIBLE);
        }

        // Categories are filled and saved first, because initCatList and initOpenCatList read them
        // back from the database.
        setCategories(AppStore.getInstance().getDB().getCategories());
        initCatList();
        initOpenCatList();
    }


    @OnClick({R.id.menuBtn})
    public void onViewClicked() {
        // Opens the drawer from the right edge.
        getMainActivity().drawerLayout.openDrawer(Gravity.RIGHT);
    }


    /**
     * Gives each pack its description and, while it has none, its questions from the assets, so
     * that progress already made is kept.
     */
    private void setCategories(List<Category> data) {
        updateCategoriesDescription(data);
        List<Category> withoutQuestions = new ArrayList<>();
        for (Category cat : data) {
            // Null and empty question lists both count as not filled yet.
            if (cat.questions == null || cat.questions.isEmpty()) {
                withoutQuestions.add(cat);
            }
        }
        updateCategories(withoutQuestions);
    }

    /**
     * Reloads questions for every category and replaces any list already stored.
     */
    private void setData() {
        updateCategories(AppStore.getInstance().getDB().getCategories());
    }

    private void updateCategoriesDescription(List<Category> data) {
        for (Category cat : data) {
            // Descriptions are rewritten on every call; ids with no text get the empty string.
            cat.description = getCategoryDescription(cat.id);
            AppStore.getInstance().getDB().updateCategory(cat);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void updateCategories(List<Category> data) {
        for (Category cat : data) {
            // The question list is replaced outright, which is why setCategories passes only packs
            // that have none.
            cat.questions = getQuestions(cat);
            AppStore.getInstance().getDB().updateCategory(cat);
        }
    }


    @SuppressWarnings("ConstantConditions")
    private List<QuestionModel> getQuestions(Category cat) {
        List<QuestionModel> questionList = new ArrayList<>();
        try {
            // Each file in the pack's asset folder becomes one question: "kaaba.jpg" in "mosques"
            // gives the name "kaaba" and the path "mosques/kaaba.jpg". If listing throws, the
            // catch returns whatever was gathered, which is an empty list.
            String imgPath[] = getFragmentActivity().getAssets().list(cat.folderName);
            ArrayList<String> questionsPath = new ArrayList<>(Arrays.asList(imgPath));
            for (String path : questionsPath) {
                questionList.add(new QuestionModel(
                        path.replace(".jpg", "").replace(".png", ""),
                        cat.folderName + "/" + path));
                Log.d("questions", "getQuestions: " + cat.folderName);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return questionList;
    }

    private void unHideSoftKeyboard() {
        // Sets full-screen flags with a stable layout, hiding the status bar; it is applied again
        // when the low-coins alert closes.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    /**
     * Each description holds three parts split by "@": a title, a tagline and a prompt; ids
     * outside 1 to 19 return the empty string.
     */
    private String getCategoryDescription(int id) {
        if (id == 1) {
            return "Guess all the steps performed in Wadu@Enhance your knowledge about wadu from this pack.@Guess the different steps involved in performing wadu.";
        } else if (id == 2) {
            return "Flags of Different Islamic Countries@Let’s get on a journey to different Islamic countries.@Learn about the flags of different Muslim countries.";
        } else if (id == 3) {
            return "Pictures of famous Mosques from around the world@Mosques are the core of a connecting to Allah (SWT).@Identify different famous mosques around the world.";
        } else if (id == 4) {
            return "Pictures of Places with historic Islamic significance@Every place with a Islamic background has a significance.@Expand your knowledge about them.";
        } else if (id == 5) {
            return "Well-know Islamic personalities from politicians to sportsmen@Famous muslims who have made a dent in this world.@Recognize them all.";
        } else if (id == 6) {
            return "Landmarks with Islamic Significance@Embark on the journey of Islamic history.@Be a part of it and expand your knowledge.";
        } else if (id == 7) {
            return "Guess the meaning of the 99 names of Allah(SWT)@From Ar-Raheem to Ar-Rasheed.@Guess all the 99 names of Allah (SWT).";
        } else if (id == 8) {
            return "Guess the meaning of the 99 names of Prophet(PBUH)@From Adil to Miftah.@Guess all the 99 names of Prophet Muhammad (PBUH).";
        } else if (id == 9) {
            return "Guess the meaning of all the Surah of Quran @Do you know the meaning of every surah in Quran?@Test you knowledge now!";
        } else if (id == 10) {
            return "Islamic Maps@Can you guess the Islamic country by its map?@Test your knowledge now!";
        } else if (id == 11) {
            return "Islamic Teachings@Learn about the teachings of Islam@Take the quiz now and start learning.";
        } else if (id == 12) {
            return "Sunnah Items @Do you know what are the Items used by Prophet Muhammad?@Test your knowledge now!";
        } else if (id == 13) {
            return "Animals mentioned in quran@Do you know the name of the animals mentioned in Quran?@Take the quiz and learn about them now.";
        } else if (id == 14) {
            return "Food names mentioned in the quran@Do you know the food names mentioned in the Quran?@Take the quiz and test your knowledge about them.";
        } else if (id == 15) {
            return "Rituals of the holy month of ramadan@Do you know about the common rituals of the Holy month of Ramadan?@Test your knowledge about them by taking this quiz.";
        } else if (id == 16) {
            return "Famous islamic books@Want to learn about the most famous Islamic books?@Enhance your knowledge about them by taking the quiz.";
        } else if (id == 17) {
            return "Traits of a good muslim@Want to know learn about the traits of a good Muslim?@Take the quiz to learn about them and become a good Muslim";
        } else if (id == 18) {
            return "Foods consumed by our Prophet Muhammad (P.B.U.H) in ramadan@Do you know what kind of foods were consumed by our Prophet Muhammad (P.B.U.H) in Ramadan?@Start taking this quiz and learn about the sunnah foods of Ramadan";
        } else if (id == 19) {
            return "Weapons our beloved sahabahs@Want to learn about the different weapons our beloved Sahabahs used in the battlefield?@Test your knowledge and learn about them by taking the quiz";
        }
        return "";
    }
}
