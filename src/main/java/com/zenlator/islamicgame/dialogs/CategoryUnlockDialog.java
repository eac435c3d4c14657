/*
 * Full-screen dialog that shows a locked category: its name, four of its question images, and a
 * heading with two bullet lines taken from the category description. onCreate sets the layout and
 * binds the views through ButterKnife before setImages fills them, because the bound fields are
 * null until then. A tap on getBtn passes the category to the caller's ObjectReturnCallback and
 * closes the dialog; closeBtn only closes it. Failures in the image lookups and the description
 * split are caught, so a missing picture or a short description leaves that view as the layout
 * drew it.
 */
package com.zenlator.islamicgame.dialogs;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlator.islamicgame.R;
import com.zenlator.islamicgame.interfaces.ObjectReturnCallback;
import com.zenlator.islamicgame.roomdb.Category;
import com.zenlator.islamicgame.roomdb.QuestionModel;

import java.io.InputStream;

public class CategoryUnlockDialog extends Dialog {
    @BindView(R.id.catName)
    TextView catName;
    /**
     * Activity that supplies the asset manager, resources and package name used by both image
     * loaders.
     */
    public AppCompatActivity context;
    @BindView(R.id.imgOne)
    ImageView imgOne;
    @BindView(R.id.imgTwo)
    ImageView imgTwo;
    @BindView(R.id.imgThree)
    ImageView imgThree;
    @BindView(R.id.imgFour)
    ImageView imgFour;
    @BindView(R.id.getBtn)
    LinearLayout getBtn;
    @BindView(R.id.heading)
    TextView heading;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.description_two)
    TextView description_two;
    @BindView(R.id.score)
    TextView score;
    Category category;
    ObjectReturnCallback objectReturnCallback;


    public CategoryUnlockDialog(AppCompatActivity context, Category category, ObjectReturnCallback objectReturnCallback) {
        super(context, R.style.full_screen_dialog);
        this.context = context;
        this.category = category;
        this.objectReturnCallback = objectReturnCallback;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.category_unlock_dialog);
        ButterKnife.bind(this);
        setImages();
    }

    private void setImages() {
        if (category != null) {
            catName.setText(category.name);

            // Precondition: category.questions holds at least five entries, or these uncaught get
            // calls throw. Entries 2, 0, 4 and 1 go to imgOne, imgFour, imgTwo and imgThree, and
            // entry 3 is never shown.
            getImgFromDrawable(category.questions.get(2), imgOne);
            getImgFromDrawable(category.questions.get(0), imgFour);
            getImgFromDrawable(category.questions.get(4), imgTwo);
            getImgFromDrawable(category.questions.get(1), imgThree);
            // description holds heading and two lines separated by '@'
            String descriptionArray[] = category.description.split("@");
            // Example: "Title@first@second" sets heading to "Title", description to "- first" and
            // description_two to "- second". With "Title@first", index 2 throws and is caught, so
            // description_two keeps its layout text while the first two views are already set.
            try {
                heading.setText(descriptionArray[0]);
                description.setText("- " + descriptionArray[1]);
                description_two.setText("- " + descriptionArray[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Decodes qt.fileName straight from the app's assets into a Drawable; an open or decode
     * failure is printed and the view is left unchanged.
     */
    private void setDrawableImage(QuestionModel qt, ImageView imageView) {
        try {
            InputStream ims = context.getAssets().open(qt.fileName);
            Log.d("CatCheck", "setDrawableImage: " + qt.fileName);
            Drawable d = Drawable.createFromStream(ims, null);
            imageView.setImageDrawable(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getImgFromDrawable(QuestionModel qt, ImageView imageView) {
        // map the asset file name to a drawable resource name
        String imgResource = qt.fileName.replace("/", "_").replace(".jpg", "").replace(" ", "_").replace("-", "_").toLowerCase();
        int imgID = 0;
        try {
            Resources resources = context.getResources();
            // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
            // throws Resources.NotFoundException. The catch absorbs it, so the image view keeps
            // its previous content.
            imgID = resources.getIdentifier(imgResource, "drawable", context.getPackageName());
            Log.e("getDrawable", "getDrawable: " + imgResource);
            Drawable drawable = resources.getDrawable(imgID);
            imageView.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.closeBtn, R.id.getBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBtn:
                this.dismiss();
                break;
            case R.id.getBtn:
                // The callback fires only when both the category and the callback are set, but the
                // dialog is dismissed either way.
                if (category != null && objectReturnCallback != null) {
                    objectReturnCallback.onObjectReturn(category);
                }
                this.dismiss();
                break;
        }
    }
}
