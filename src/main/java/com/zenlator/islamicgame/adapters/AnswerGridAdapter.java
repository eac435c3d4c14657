/*
 * Binds one cell per CharacterModel in the answer row, choosing visibility, border colour and text
 * from each model and from the adapter-wide isCorrectAnswer flag. Tapping a filled, non-fixed cell
 * empties the matching entry in the shared Common submitted-answer list and passes the tapped
 * model to the callback, so the caller can put the letter back and refresh. Changes to
 * isCorrectAnswer or to the list appear only once the caller makes the rows rebind.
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
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlator.islamicgame.R;
import com.zenlator.islamicgame.interfaces.ObjectReturnCallback;
import com.zenlator.islamicgame.models.CharacterModel;
import com.zenlator.islamicgame.utils.Common;

import java.util.ArrayList;

public class AnswerGridAdapter extends RecyclerView.Adapter<AnswerGridAdapter.ViewHolder> {

    Context context;
    ObjectReturnCallback callback;
    /**
     * When true, every visible cell with a non-null character gets the green border on its next
     * bind, whatever the model's own flags say.
     */
    public boolean isCorrectAnswer;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        Button charValue;
        RelativeLayout parent;

        public ViewHolder(View view) {
            super(view);
            charValue = view.findViewById(R.id.charValue);
            parent = view.findViewById(R.id.parent);
        }
    }

    /**
     * The constructor stores the caller's list reference, so edits the caller makes to that list
     * show up here after a notify call.
     */
    ArrayList<CharacterModel> charArray = new ArrayList<CharacterModel>();
    int ansCount;

    public AnswerGridAdapter(Context context, ArrayList<CharacterModel> charArray, ObjectReturnCallback callback) {
        this.charArray = charArray;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public AnswerGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.answer_char_view_item, parent, false);

        return new AnswerGridAdapter.ViewHolder(v);
    }

    int animatePosition = 0;

    @Override
    public void onBindViewHolder(final AnswerGridAdapter.ViewHolder holder, final int position) {

        final CharacterModel characterModel = charArray.get(position);

        // "*" marks a cell whose button is hidden with GONE, so it takes no room inside its item.
        // The blank text stops a recycled view from keeping a stale letter.
        if (characterModel.character.equalsIgnoreCase("*")) {
            holder.charValue.setVisibility(View.GONE);
            holder.charValue.setText(" ");
        } else {
            holder.charValue.setVisibility(View.VISIBLE);
            if (characterModel.character != null) {
                // Starts with gray for an empty character and blue for any other text, and either
                // green check below then overrides it. For example, "a" with isCorrect false and
                // isFixed true ends up green.
                int bgShape = characterModel.character.isEmpty() ? R.drawable.layout_border_gray : R.drawable.layout_border_blue;

                if (isCorrectAnswer || characterModel.isCorrect)
                    bgShape = R.drawable.layout_border_green;

                if (isCorrectAnswer || characterModel.isFixed)
                    bgShape = R.drawable.layout_border_green;

                holder.charValue.setBackgroundResource(bgShape);
                holder.charValue.setText(characterModel.character);
            } else {
                holder.charValue.setText("");
            }

            holder.charValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Fixed cells ignore taps, so they can never be cleared from the answer.
                    if (characterModel.isFixed)
                        return;

                    // Clear this slot of the submitted answer and hand the character back
                    if (!characterModel.character.equalsIgnoreCase("")) if (callback != null) {
                        // position is the adapter index captured at bind time, so
                        // user_submit_answer must follow charArray's order and hold at least that
                        // many entries. The replacement keeps the model's own position field but
                        // has empty text.
                        Common.getInstance().user_submit_answer.set(position, new CharacterModel(characterModel.position, ""));
                        callback.onObjectReturn(characterModel);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return charArray.size();
    }

    /**
     * Fades the view out when Toggle is true and in when it is false. When the animation ends it
     * sets the view INVISIBLE or VISIBLE, so the view keeps its final state instead of snapping
     * back.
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

        // The listener is attached right after startAnimation. The animation runs on later frames,
        // so its end event still reaches this listener.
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
