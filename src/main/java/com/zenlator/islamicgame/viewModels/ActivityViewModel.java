/*
 * Keeps the current user in one LiveData: setUserItem pushes a new value to observers, and the two
 * getters read it back either as a value or as an observable stream.
 */
package com.zenlator.islamicgame.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenlator.islamicgame.models.UserModel;

/**
 * The current user, through which the coins and score on screen update.
 */
public class ActivityViewModel extends ViewModel {
    private final MutableLiveData<UserModel> userLiveData = new MutableLiveData<>();

    public UserModel getUserItem() {
        // Returns null until setUserItem has been called once.
        return userLiveData.getValue();
    }

    public void setUserItem(UserModel userItem) {
        // LiveData.setValue must run on the main thread and notifies active observers at once.
        userLiveData.setValue(userItem);
    }

    public LiveData<UserModel> getUserLiveData() {
        return userLiveData;
    }
}
