/*
 * Connects MainActivity to the views in its window. Each required view is looked up by id, checked
 * against the field's type and stored straight into the activity's fields. Seven views also get a
 * click listener that passes the tapped view to onViewClicked. The listened-to views are also kept
 * in this binder's own fields, so unbind can detach their listeners after the activity's fields
 * are cleared. All binding happens in the constructor, and unbind is the only other call.
 */
package com.zenlator.islamicgame.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlator.islamicgame.R;

/**
 * Fills MainActivity's view fields from its layout and routes the side menu's taps to
 * onViewClicked. unbind() undoes both, once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private MainActivity target;
  /**
   * These references exist only so unbind can remove the listeners. rateus, likeus and aboutus
   * have no field in the activity, so these are the only handles to them.
   */
  private View contactusBtnView;
  private View privacyBtnView;
  private View rateusBtnView;
  private View inviteBtnView;
  private View menuBtnView;
  private View likeusBtnView;
  private View aboutusBtnView;

  /**
   * Searches the window's decor view. The activity's content view must already be set, or the
   * first required lookup fails.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is missing from source or the
   * view has another type, and the message names the field from the description string. A layout
   * that drops or retypes any of these ids therefore fails here, when the screen is bound, rather
   * than later on a null field.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found untyped first, so one reference serves the
    // field, the listener and the binder's own handle.
    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.frameMain = Utils.findRequiredViewAsType(source, R.id.frame_main, "field 'frameMain'", FrameLayout.class);
    target.firstRowTotalPrice = Utils.findRequiredViewAsType(source, R.id.billing_button_firstRow_totalPrice, "field 'firstRowTotalPrice'", Button.class);
    target.secondRowTotalPrice = Utils.findRequiredViewAsType(source, R.id.billing_button_secondRow_totalPrice, "field 'secondRowTotalPrice'", Button.class);
    target.thirdRowTotalPrice = Utils.findRequiredViewAsType(source, R.id.billing_button_thirdRow_totalPrice, "field 'thirdRowTotalPrice'", Button.class);
    target.fourthRowTotalPrice = Utils.findRequiredViewAsType(source, R.id.billing_button_fourthRow_totalPrice, "field 'fourthRowTotalPrice'", Button.class);
    target.fifthRowTotalPrice = Utils.findRequiredViewAsType(source, R.id.billing_button_fifthRow_totalPrice, "field 'fifthRowTotalPrice'", Button.class);
    target.firstRowTotalCoins = Utils.findRequiredViewAsType(source, R.id.billing_textView_firstRow_totalCoins, "field 'firstRowTotalCoins'", TextView.class);
    target.secondRowTotalCoins = Utils.findRequiredViewAsType(source, R.id.billing_textView_secondRow_totalCoins, "field 'secondRowTotalCoins'", TextView.class);
    target.thirdRowTotalCoins = Utils.findRequiredViewAsType(source, R.id.billing_textView_thirdRow_totalCoins, "field 'thirdRowTotalCoins'", TextView.class);
    target.fourthRowTotalCoins = Utils.findRequiredViewAsType(source, R.id.billing_textView_fourthRow_totalCoins, "field 'fourthRowTotalCoins'", TextView.class);
    target.fifthRowTotalCoins = Utils.findRequiredViewAsType(source, R.id.billing_textView_fifthRow_totalCoins, "field 'fifthRowTotalCoins'", TextView.class);
    target.inAppPurchaseContainer = Utils.findRequiredViewAsType(source, R.id.coinsInAppPurchase_layout, "field 'inAppPurchaseContainer'", LinearLayout.class);
    target.inAppPurchaseClose = Utils.findRequiredViewAsType(source, R.id.billing_image_close, "field 'inAppPurchaseClose'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.adRedeemBtn = Utils.findRequiredViewAsType(source, R.id.getdailyBtn, "field 'adRedeemBtn'", Button.class);
    target.dialogContainer = Utils.findRequiredViewAsType(source, R.id.dialogContainer, "field 'dialogContainer'", LinearLayout.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", TextView.class);
    target.pointdialogContainer = Utils.findRequiredViewAsType(source, R.id.pointdialogContainer, "field 'pointdialogContainer'", LinearLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.adPointRedeemBtn = Utils.findRequiredViewAsType(source, R.id.getpointBtn, "field 'adPointRedeemBtn'", Button.class);
    target.soundSwitch = Utils.findRequiredViewAsType(source, R.id.soundSwitch, "field 'soundSwitch'", SwitchCompat.class);
    // inviteBtn, privacyBtn, contactusBtn and menuBtn follow the same four steps: find, cast into
    // the activity's field, keep the handle, attach the listener.
    view = Utils.findRequiredView(source, R.id.inviteBtn, "field 'inviteBtn' and method 'onViewClicked'");
    target.inviteBtn = Utils.castView(view, R.id.inviteBtn, "field 'inviteBtn'", RelativeLayout.class);
    inviteBtnView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap's re-enable has
    // run on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyBtn, "field 'privacyBtn' and method 'onViewClicked'");
    target.privacyBtn = Utils.castView(view, R.id.privacyBtn, "field 'privacyBtn'", RelativeLayout.class);
    privacyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactusBtn, "field 'contactusBtn' and method 'onViewClicked'");
    target.contactusBtn = Utils.castView(view, R.id.contactusBtn, "field 'contactusBtn'", RelativeLayout.class);
    contactusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bars are plain fields and get no listener.
    target.progressBarPoint = Utils.findRequiredViewAsType(source, R.id.getpointProgress, "field 'progressBarPoint'", ProgressBar.class);
    target.progressBarDaily = Utils.findRequiredViewAsType(source, R.id.getdailyProgress, "field 'progressBarDaily'", ProgressBar.class);
    // Like the buttons above, but cast to ImageView. A layout that makes menuBtn another view type
    // throws here.
    view = Utils.findRequiredView(source, R.id.menuBtn, "field 'menuBtn' and method 'onViewClicked'");
    target.menuBtn = Utils.castView(view, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    menuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for clicks: the description names just the method, and the activity gets no
    // field. Without rateusBtnView there would be no way to clear this listener later.
    view = Utils.findRequiredView(source, R.id.rateusBtn, "method 'onViewClicked'");
    rateusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.likeusBtn, "method 'onViewClicked'");
    likeusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutusBtn, "method 'onViewClicked'");
    aboutusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field. The null check and all the clearing then
    // act on one reference, and any second call throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so the views it held can be collected. Code that reads
    // these fields after unbind gets null.
    target.drawerLayout = null;
    target.frameMain = null;
    target.firstRowTotalPrice = null;
    target.secondRowTotalPrice = null;
    target.thirdRowTotalPrice = null;
    target.fourthRowTotalPrice = null;
    target.fifthRowTotalPrice = null;
    target.firstRowTotalCoins = null;
    target.secondRowTotalCoins = null;
    target.thirdRowTotalCoins = null;
    target.fourthRowTotalCoins = null;
    target.fifthRowTotalCoins = null;
    target.inAppPurchaseContainer = null;
    target.inAppPurchaseClose = null;
    target.score = null;
    target.adRedeemBtn = null;
    target.dialogContainer = null;
    target.closeBtn = null;
    target.pointdialogContainer = null;
    target.close = null;
    target.adPointRedeemBtn = null;
    target.soundSwitch = null;
    target.inviteBtn = null;
    target.privacyBtn = null;
    target.contactusBtn = null;
    target.progressBarPoint = null;
    target.progressBarDaily = null;
    target.menuBtn = null;

    // The anonymous listeners capture target, so each must be removed. Otherwise the views would
    // keep the activity reachable.
    contactusBtnView.setOnClickListener(null);
    contactusBtnView = null;
    privacyBtnView.setOnClickListener(null);
    privacyBtnView = null;
    rateusBtnView.setOnClickListener(null);
    rateusBtnView = null;
    inviteBtnView.setOnClickListener(null);
    inviteBtnView = null;
    menuBtnView.setOnClickListener(null);
    menuBtnView = null;
    likeusBtnView.setOnClickListener(null);
    likeusBtnView = null;
    aboutusBtnView.setOnClickListener(null);
    aboutusBtnView = null;
  }
}
