/*
 * Fragment for the about screen that shows a fixed version label; it supplies its layout through
 * getLayout and leaves setEvents and inits empty.
 */
package com.zenlator.islamicgame.fragments;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlator.islamicgame.R;
import com.zenlator.islamicgame.base.BaseFragment;

public class AboutUsFragment extends BaseFragment {
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void activityCreated(final Bundle savedInstanceState) {
        // The label is the literal "v1.0.4(107)", which is written to the view and also logged; it
        // is not read from build data.
        version.setText("v" + "1.0.4" + "(" + 107 + ")");
        Log.e("buildconfig","v" + "1.0.4" + "(" + 107 + ")");
    }

    @Override
    protected int getLayout() {
        return R.layout.aboutus_fragment;
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void inits() {

    }


}
