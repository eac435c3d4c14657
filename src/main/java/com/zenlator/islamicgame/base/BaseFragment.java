/*
 * Gives every screen fragment one setup order and shared access to the host activity's user state.
 * The user getter, setter and LiveData forward to the host, so all fragments in one activity see
 * the same user. The host must be a FragmentHandlingActivity.
 */
package com.zenlator.islamicgame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlator.islamicgame.activities.MainActivity;
import com.zenlator.islamicgame.models.UserModel;

/**
 * Inflates getLayout() into view, binds it, then calls inits() and setEvents(); activityCreated
 * runs once the activity is there.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Root of the most recently inflated layout. Each onCreateView replaces it.
     */
    public View view;
    private Unbinder unbinder;

    protected abstract int getLayout();

    public abstract void inits();

    public abstract void setEvents();

    protected abstract void activityCreated(Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching here too would give the view two parents.
        view = inflater.inflate(getLayout(), container, false);
        // Binding comes before inits and setEvents, so annotated view fields are already set when
        // they run.
        unbinder = ButterKnife.bind(this, view);
        inits();
        setEvents();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound fields, so views are not held past the fragment's view lifetime.
        unbinder.unbind();
    }

    /**
     * Both casts throw ClassCastException under another host type. While the fragment is detached,
     * getActivity is null, so these return null and the user methods below throw.
     */
    public FragmentHandlingActivity getFragmentActivity() {
        return (FragmentHandlingActivity) getActivity();
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    public UserModel getUserItem() {
        return getFragmentActivity().getUserItem();
    }

    public void setUserItem(UserModel userItem) {
        getFragmentActivity().setUserItem(userItem);
    }

    public LiveData<UserModel> getUserLiveData() {
        return getFragmentActivity().getUserLiveData();
    }
}
