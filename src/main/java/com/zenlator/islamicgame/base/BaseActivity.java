/*
 * Gives every subclass a main-thread Handler, initialised preferences and shared access to the
 * user held in ActivityViewModel. It also provides helpers for logs, toasts, snackbars and a
 * simple alert. Subclasses must call super.onCreate before they use handler or preferences, and
 * they must supply showLoader and hideLoader.
 */
package com.zenlator.islamicgame.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.zenlator.islamicgame.R;
import com.zenlator.islamicgame.models.UserModel;
import com.zenlator.islamicgame.utils.StaticMethods;
import com.zenlator.islamicgame.viewModels.ActivityViewModel;

/**
 * Common base for activities: main-thread handler, preferences, user view model and message helpers.
 */

public abstract class BaseActivity extends ActivityManagePermission {

    public Handler handler;
    /**
     * Points at the activity itself so anonymous classes and helpers can use it as a Context.
     */
    public AppCompatActivity context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper, so any Runnable posted to it runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        StaticMethods.initPreferences(context);
    }

    public abstract void showLoader();

    public void showToast(String str, boolean isIndefinite) {
    }

    public abstract void hideLoader();

    private View parentView;

    /**
     * Sets the view used to anchor snackbars; without it a toast is shown instead.
     *
     * @param parentView param
     */
    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public void Log(String tag, String msg) {
        try {
            Log.e(tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void makeToast(String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public ActivityViewModel getActivityViewModel() {
        // ViewModelProviders returns the same ActivityViewModel for this activity across
        // configuration changes. So the user getter, setter and LiveData methods below all share
        // one instance.
        return ViewModelProviders.of(BaseActivity.this).get(ActivityViewModel.class);
    }

    public UserModel getUserItem() {
        return getActivityViewModel().getUserItem();
    }

    public void setUserItem(UserModel userItem) {
        getActivityViewModel().setUserItem(userItem);
    }

    public LiveData<UserModel> getUserLiveData() {

        return getActivityViewModel().getUserLiveData();
    }


    public void makeSnackbar(String str) {
        try {
            // Null or empty messages show nothing but are still logged. In the log, "" + str turns
            // null into the text "null".
            if (!TextUtils.isEmpty(str)) {
                if (parentView == null) {
                    makeToast("" + str);
                } else {
                    Snackbar snackbar = Snackbar
                            .make(parentView, "" + str, Snackbar.LENGTH_LONG);
                    // The text view is found by the Material snackbar_text id and turned white
                    // after show.
                    TextView mTextView = snackbar.getView().findViewById(R.id.snackbar_text);
                    snackbar.show();
                    mTextView.setTextColor(Color.WHITE);
                }
            }
            Log.e("snackbar", "" + str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void buildAlertMessage(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
        builder.setTitle("Islam With Friends");
        builder.setMessage(message);
        builder.setCancelable(true);

        // The Ok button cancels the dialog, as does the back key, because the dialog is
        // cancelable.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        final AlertDialog alert = builder.create();
        alert.show();
    }
}
