/*
 * Subclasses name the container. replaceFragment swaps screens with no history, while
 * replaceFragmentWithBackstack can record the swap under its tag so that Back undoes it. The exit
 * prompt stays off until setCloseDialogEnabled(true) is called.
 */
package com.zenlator.islamicgame.base;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows screens as fragments in the frame given by getFrameLayoutId. Back pops a pushed screen;
 * at the first screen it asks before leaving when the close dialog is enabled.
 */
public abstract class FragmentHandlingActivity extends BaseActivity {

    /**
     * Defaults to false, so Back keeps its normal behaviour.
     */
    private boolean closeDialogEnabled;

    protected abstract int getFrameLayoutId();

    public void setCloseDialogEnabled(boolean closeDialogEnabled) {
        this.closeDialogEnabled = closeDialogEnabled;
    }

    public void replaceFragment(Fragment fragment) {
        // commit only schedules the change, so the new fragment is not yet in place when this
        // returns. Calling it after the activity has saved its state throws IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(getFrameLayoutId(), fragment).commit();
    }

    public void replaceFragmentWithBackstack(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(getFrameLayoutId(), fragment, tag);
        if (addToBackStack) {
            // The tag serves both to find the fragment and as the name of the back stack entry.
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // A count of 0 means no pushed screen is left. With entries remaining, super pops the top
        // one instead.
        if (closeDialogEnabled && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            new AlertDialog.Builder(this)
                    .setMessage("Do you want to exit?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Yes finishes the activity. No has a null listener, which only
                            // dismisses the dialog.
                            finish();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        } else {
            super.onBackPressed();
        }
    }
}
