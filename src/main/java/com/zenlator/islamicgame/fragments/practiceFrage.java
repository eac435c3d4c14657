/*
 * Fragment subclass of BaseFragment that returns layout id 0 and leaves its init, activity-created
 * and event hooks empty.
 */
package com.zenlator.islamicgame.fragments;

import android.os.Bundle;

import com.zenlator.islamicgame.base.BaseFragment;

public class practiceFrage extends BaseFragment {

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    public void inits() {

    }

    @Override
    protected void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void setEvents() {

    }
}
