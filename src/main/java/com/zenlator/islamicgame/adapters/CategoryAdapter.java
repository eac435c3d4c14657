/*
 * Shows a list of Category rows, each with a name, a drawable image and, when the adapter is built
 * with isOpen true, a score badge. Each row's own isOpen picks black text on white or white text
 * on the primary colour for the name label. The image is looked up by the category's folderName. A
 * row tap returns the Category through the callback unless GameFragment.preventMultipleClick()
 * returns true.
 */
package com.zenlator.islamicgame.adapters;

import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlator.islamicgame.R;
import com.zenlator.islamicgame.fragments.GameFragment;
import com.zenlator.islamicgame.interfaces.ObjectReturnCallback;
import com.zenlator.islamicgame.roomdb.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    AppCompatActivity mContext;
    private List<Category> categoryList = new ArrayList<>();
    ObjectReturnCallback objectReturnCallback;
    /**
     * Adapter-wide switch for the score badge. It is separate from each Category's own isOpen
     * field, which only sets the name colours.
     */
    boolean isOpen;

    public CategoryAdapter(AppCompatActivity context, boolean isOpen, List<Category> categoryList, ObjectReturnCallback objectReturnCallback) {
        this.mContext = context;
        this.categoryList = categoryList;
        this.isOpen = isOpen;
        this.objectReturnCallback = objectReturnCallback;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView catName, score;
        ImageView catImage;

        public MyViewHolder(View view) {
            super(view);
            catName = view.findViewById(R.id.catName);
            catImage = view.findViewById(R.id.catImage);
            score = view.findViewById(R.id.score);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_item, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Category model = categoryList.get(position);

        if (isOpen) {
            holder.score.setVisibility(View.VISIBLE);
            // The score is concatenated into a String because TextView.setText(int) would treat
            // the number as a string resource id.
            holder.score.setText("" + model.score);

            int qCount = model.questions.size();
            // The badge uses the round drawable only when score is exactly one more than the
            // question count. For example, 10 questions with score 11 give sCount 10 and the round
            // badge, while a score of 7 gives round_blue.
            int sCount = model.score - 1;

            Log.e("scoreChk", "Questions: " + " " + qCount + " Score: " + sCount);

            if (qCount == sCount)
                holder.score.setBackgroundResource(R.drawable.round);
            else
                holder.score.setBackgroundResource(R.drawable.round_blue);
        }

        int blueColor = mContext.getResources().getColor(R.color.colorPrimary);
        int whiteColor = mContext.getResources().getColor(R.color.white);
        int backgroundColor, textColor;

        // Open categories get black text on white, and all others get white text on the primary
        // colour.
        if (model.isOpen) {
            backgroundColor = mContext.getResources().getColor(R.color.white);
            textColor = mContext.getResources().getColor(R.color.black);
        } else {
            backgroundColor = mContext.getResources().getColor(R.color.colorPrimary);
            textColor = mContext.getResources().getColor(R.color.white);
        }

        holder.catName.setTextColor(textColor);
        holder.catName.setBackgroundColor(backgroundColor);

        try {
            Resources resources = mContext.getResources();
            // folderName must match a drawable name in this package. If none matches,
            // getIdentifier returns 0 and getDrawable throws. That exception is caught, and the
            // image view is cleared, so a recycled row shows no other pack's image.
            final int resourceId = resources.getIdentifier(model.folderName, "drawable",
                    mContext.getPackageName());
            holder.catImage.setImageDrawable(resources.getDrawable(resourceId));
            Log.e("ImageCheck", "onBindViewHolder:resourceId " + " " + resourceId + " Folder Name: " + model.folderName);
        } catch (Exception e) {
            e.printStackTrace();
            holder.catImage.setImageDrawable(null);
        }

        holder.catName.setText(model.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (objectReturnCallback != null) {
                    // The callback fires only when preventMultipleClick() returns false. The model
                    // passed is the one captured when this row was bound.
                    if (!GameFragment.preventMultipleClick())
                        objectReturnCallback.onObjectReturn(model);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return categoryList.size();
    }
}
