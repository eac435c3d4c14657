/*
 * Connects a GameFragment to the views in its inflated layout. The constructor finds each required
 * view by id in the source view, casts it to the widget type the fragment expects, and stores it
 * in the fragment's fields. Clicks on nine of those views go to the fragment's single
 * onViewClicked handler through ButterKnife debouncing listeners. The clickable views are also
 * kept in this object's own fields, so that unbind can later detach their listeners. unbind clears
 * every field and listener, and it can run only once per instance.
 */
package com.zenlator.islamicgame.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlator.islamicgame.R;
import com.zenlator.islamicgame.views.AutofitTextView;

public class GameFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null value to detect a second call.
   */
  private GameFragment target;

  /**
   * These nine View fields are kept only so that unbind can remove the click listeners. They are
   * set only by the constructor, and unbind nulls them.
   */
  private View btnOneView;

  private View btnTwoView;

  private View btnThreeView;

  private View btnFourView;

  private View skipBtnView;

  private View adHintBtnView;

  private View pointHintBtnView;

  private View backBtnView;

  private View menuBtnView;

  /**
   * Each required lookup fails with an exception if the layout lacks the id, and the description
   * string names the field or method in that message. A cast fails if the view has a different
   * type, so an inconsistent layout fails here rather than later in the fragment.
   */
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    // The field is filled from the id imgLogo, not an id matching its name, so renaming that
    // layout id means changing this line.
    target.imgViewQuestion = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgViewQuestion'", ImageView.class);
    // The view is looked up untyped first and then cast. The same instance ends up both typed in
    // the fragment's field and untyped in btnOneView for unbind.
    view = Utils.findRequiredView(source, R.id.btnOne, "field 'btnOne' and method 'onViewClicked'");
    target.btnOne = Utils.castView(view, R.id.btnOne, "field 'btnOne'", Button.class);
    btnOneView = view;
    // ButterKnife's debouncing drops a click that arrives while an earlier debounced click is
    // still inside its reset window. That window is shared by every such listener, so two fast
    // taps on different buttons also count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four answer buttons call the same handler, which must tell them apart from the
        // clicked view it receives.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTwo, "field 'btnTwo' and method 'onViewClicked'");
    target.btnTwo = Utils.castView(view, R.id.btnTwo, "field 'btnTwo'", Button.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnThree, "field 'btnThree' and method 'onViewClicked'");
    target.btnThree = Utils.castView(view, R.id.btnThree, "field 'btnThree'", Button.class);
    btnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFour, "field 'btnFour' and method 'onViewClicked'");
    target.btnFour = Utils.castView(view, R.id.btnFour, "field 'btnFour'", Button.class);
    btnFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both grids are RecyclerViews. A layout that declared another widget type under these ids
    // would fail the cast.
    target.gridViewAnswer = Utils.findRequiredViewAsType(source, R.id.gridViewAnswer, "field 'gridViewAnswer'", RecyclerView.class);
    target.gridViewSuggest = Utils.findRequiredViewAsType(source, R.id.gridViewSuggest, "field 'gridViewSuggest'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.skipBtn, "field 'skipBtn' and method 'onViewClicked'");
    target.skipBtn = Utils.castView(view, R.id.skipBtn, "field 'skipBtn'", Button.class);
    skipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.catImage = Utils.findRequiredViewAsType(source, R.id.catImage, "field 'catImage'", ImageView.class);
    target.catName = Utils.findRequiredViewAsType(source, R.id.catName, "field 'catName'", TextView.class);
    target.imageNo = Utils.findRequiredViewAsType(source, R.id.imageNo, "field 'imageNo'", TextView.class);
    // The score view must be an AutofitTextView in the layout. A plain TextView under this id
    // fails the cast.
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", AutofitTextView.class);
    target.scoreOne = Utils.findRequiredViewAsType(source, R.id.scoreOne, "field 'scoreOne'", ImageView.class);
    target.scoreTwo = Utils.findRequiredViewAsType(source, R.id.scoreTwo, "field 'scoreTwo'", ImageView.class);
    target.scoreThree = Utils.findRequiredViewAsType(source, R.id.scoreThree, "field 'scoreThree'", ImageView.class);
    target.scoreFour = Utils.findRequiredViewAsType(source, R.id.scoreFour, "field 'scoreFour'", ImageView.class);
    target.scoreAns = Utils.findRequiredViewAsType(source, R.id.scoreAns, "field 'scoreAns'", ImageView.class);
    // shuttle, hidingView and animHidingView are bound as plain View with no cast, so the layout
    // may use any view type for them.
    target.shuttle = Utils.findRequiredView(source, R.id.shuttle, "field 'shuttle'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
    target.hidingView = Utils.findRequiredView(source, R.id.hidingView, "field 'hidingView'");
    target.mainContainnerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainContainnerRelativeLayout, "field 'mainContainnerRelativeLayout'", RelativeLayout.class);
    target.container1LinearLayout = Utils.findRequiredViewAsType(source, R.id.container1LinearLayout, "field 'container1LinearLayout'", LinearLayout.class);
    target.container2LinearLayout = Utils.findRequiredViewAsType(source, R.id.container2LinearLayout, "field 'container2LinearLayout'", LinearLayout.class);
    // The layout id is spelled animhidingView, which differs in case from the field name.
    target.animHidingView = Utils.findRequiredView(source, R.id.animhidingView, "field 'animHidingView'");
    // The field is filled from linearAdContainer, and the next three fields come from app_name,
    // app_description and app_icon, so their ids and field names do not match.
    target.houseAdContainer = Utils.findRequiredViewAsType(source, R.id.linearAdContainer, "field 'houseAdContainer'", LinearLayout.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.appDesc = Utils.findRequiredViewAsType(source, R.id.app_description, "field 'appDesc'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.adHintBtn, "field 'adHintBtn' and method 'onViewClicked'");
    // Unlike the other clickable views with fields, adHintBtn is cast to ImageView rather than
    // Button.
    target.adHintBtn = Utils.castView(view, R.id.adHintBtn, "field 'adHintBtn'", ImageView.class);
    adHintBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", ImageView.class);
    target.timmer = Utils.findRequiredViewAsType(source, R.id.timmer, "field 'timmer'", TextView.class);
    target.pointsIndicator = Utils.findRequiredViewAsType(source, R.id.pointsIndicator, "field 'pointsIndicator'", TextView.class);
    // pointHintBtn, backBtn and menuBtn have no field in the fragment. Only their listener is
    // attached, and the view is kept here solely so that unbind can remove it.
    view = Utils.findRequiredView(source, R.id.pointHintBtn, "method 'onViewClicked'");
    pointHintBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.menuBtn, "method 'onViewClicked'");
    menuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every view field the constructor set on the fragment is null. Any later
    // access to them from the fragment must handle null.
    target.imgViewQuestion = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnFour = null;
    target.gridViewAnswer = null;
    target.gridViewSuggest = null;
    target.skipBtn = null;
    target.catImage = null;
    target.catName = null;
    target.imageNo = null;
    target.score = null;
    target.scoreOne = null;
    target.scoreTwo = null;
    target.scoreThree = null;
    target.scoreFour = null;
    target.scoreAns = null;
    target.shuttle = null;
    target.parent = null;
    target.shareLayout = null;
    target.hidingView = null;
    target.mainContainnerRelativeLayout = null;
    target.container1LinearLayout = null;
    target.container2LinearLayout = null;
    target.animHidingView = null;
    target.houseAdContainer = null;
    target.appName = null;
    target.appDesc = null;
    target.logo = null;
    target.adHintBtn = null;
    target.gift = null;
    target.timmer = null;
    target.pointsIndicator = null;

    // Each anonymous listener captures target, so removing it stops the views from referencing the
    // fragment. Nulling the stored view then drops this object's own reference to it.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
    btnThreeView.setOnClickListener(null);
    btnThreeView = null;
    btnFourView.setOnClickListener(null);
    btnFourView = null;
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
    adHintBtnView.setOnClickListener(null);
    adHintBtnView = null;
    pointHintBtnView.setOnClickListener(null);
    pointHintBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    menuBtnView.setOnClickListener(null);
    menuBtnView = null;
  }
}
