/*
 * Shows the pool of letter buttons as a grid, one per CharacterModel, and passes a tapped letter's
 * model to the callback. Empty or null characters leave their cell INVISIBLE, so the grid keeps
 * its shape while a letter is in use elsewhere. The adapter never edits the list itself: the
 * caller changes it and asks for a rebind.
 */
package com.zenlator.islamicgame.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlator.islamicgame.R;
import com.zenlator.islamicgame.interfaces.ObjectReturnCallback;
import com.zenlator.islamicgame.models.CharacterModel;

import java.util.ArrayList;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

    Context context;
    ObjectReturnCallback callback;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        Button charValue;
        LinearLayout parent;

        public ViewHolder(View view) {
            super(view);
            charValue = view.findViewById(R.id.charValue);
            parent = view.findViewById(R.id.parent);
        }
    }

    ArrayList<CharacterModel> charArray = new ArrayList<CharacterModel>();

    public GridAdapter(Context context, ArrayList<CharacterModel> charArray, ObjectReturnCallback callback) {
        this.charArray = charArray;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public GridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.char_view_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final GridAdapter.ViewHolder holder, final int position) {
        final CharacterModel characterModel = charArray.get(position);

        if (characterModel.character != null) {
            if (characterModel.character.isEmpty()) {
                // INVISIBLE rather than GONE keeps the cell's space, so the other letters don't
                // shift position.
                holder.parent.setVisibility(View.INVISIBLE);
            } else {
                holder.parent.setVisibility(View.VISIBLE);
            }
            holder.charValue.setText(characterModel.character);
        } else {
            holder.parent.setVisibility(View.INVISIBLE);
            // Clears the text of a recycled view so a hidden cell never keeps an old letter.
            holder.charValue.setText("");
        }


        holder.charValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps on a blank cell are ignored. Otherwise the callback gets the model captured
                // when this row was bound.
                if (!characterModel.character.equalsIgnoreCase(""))
                    if (callback != null) {
                        callback.onObjectReturn(characterModel);
                    }
            }
        });
    }

    @Override
    public int getItemCount() {
        return charArray.size();
    }


    /**
     * Works the same way as the answer grid's fade: Toggle true fades out and ends INVISIBLE, and
     * false fades in and ends VISIBLE.
     */
    private void fade(View view, final Boolean Toggle) {

        Animation animation;

        if (Toggle) {

            animation = AnimationUtils.loadAnimation(context,
                    R.anim.fadeout);
            Log.d("FADE", "FadeOut");

        } else {

            animation = AnimationUtils.loadAnimation(context,
                    R.anim.fadein);
            Log.d("FADE", "FadeIn");

        }

        view.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (Toggle) {

                    view.setVisibility(View.INVISIBLE);
                    Log.d("FADE", "FadeOut Callback");
                } else {
                    view.setVisibility(View.VISIBLE);
                    Log.d("FADE", "FadeIn Callback");

                }

            }
        });

    }


}
