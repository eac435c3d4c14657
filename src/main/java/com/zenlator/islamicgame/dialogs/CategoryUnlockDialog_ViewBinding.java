/*
 * Binds CategoryUnlockDialog's views by id from a source view into its package-private fields, and
 * routes clicks on getBtn and closeBtn to the dialog's onViewClicked. Every lookup is required, so
 * a layout lacking any of these ids makes construction throw. unbind undoes this by nulling the
 * fields and detaching both listeners, and it may run only once per instance.
 */
package com.zenlator.islamicgame.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlator.islamicgame.R;

public class CategoryUnlockDialog_ViewBinding implements Unbinder {
  private CategoryUnlockDialog target;

  private View getBtnView;

  private View closeBtnView;

  public CategoryUnlockDialog_ViewBinding(CategoryUnlockDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryUnlockDialog_ViewBinding(final CategoryUnlockDialog target, View source) {
    this.target = target;

    View view;
    target.catName = Utils.findRequiredViewAsType(source, R.id.catName, "field 'catName'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.imgOne, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.imgTwo, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.imgThree, "field 'imgThree'", ImageView.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.imgFour, "field 'imgFour'", ImageView.class);
    // getBtn is looked up once for both its field and its click handler. It is kept in getBtnView
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.getBtn, "field 'getBtn' and method 'onViewClicked'");
    target.getBtn = Utils.castView(view, R.id.getBtn, "field 'getBtn'", LinearLayout.class);
    getBtnView = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.description_two = Utils.findRequiredViewAsType(source, R.id.description_two, "field 'description_two'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    // closeBtn has a click method but no field, so this view is kept only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onViewClicked'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryUnlockDialog target = this.target;
    // target is cleared before the fields, so a second call throws instead of touching the dialog
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catName = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgFour = null;
    target.getBtn = null;
    target.heading = null;
    target.description = null;
    target.description_two = null;
    target.score = null;

    // Clearing the listeners releases the reference to the dialog that each anonymous listener
    // captured.
    getBtnView.setOnClickListener(null);
    getBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
