/*
 * Binds the dashboard's views to DashboardFragment's fields by id, wires the menu button to
 * onViewClicked, and releases all of them on unbind. The constructor needs an inflated layout that
 * holds every listed id, and unbind may run only once.
 */
package com.zenlator.islamicgame.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlator.islamicgame.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  private View menuBtnView;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is put into that error.
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'categoryList'", RecyclerView.class);
    target.openCategoryList = Utils.findRequiredViewAsType(source, R.id.openCategoryList, "field 'openCategoryList'", RecyclerView.class);
    target.houseAdContainer = Utils.findRequiredViewAsType(source, R.id.linearAdContainer, "field 'houseAdContainer'", LinearLayout.class);
    target.noMoreCategoryContainer = Utils.findRequiredViewAsType(source, R.id.noMoreCategoryLayout, "field 'noMoreCategoryContainer'", LinearLayout.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.appDesc = Utils.findRequiredViewAsType(source, R.id.app_description, "field 'appDesc'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'logo'", ImageView.class);
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", ImageView.class);
    target.timmer = Utils.findRequiredViewAsType(source, R.id.timmer, "field 'timmer'", TextView.class);
    target.pointsIndicator = Utils.findRequiredViewAsType(source, R.id.pointsIndicator, "field 'pointsIndicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menuBtn, "method 'onViewClicked'");
    menuBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one
    // burst of taps opens the drawer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be released while the fragment object itself lives on.
    target.score = null;
    target.categoryList = null;
    target.openCategoryList = null;
    target.houseAdContainer = null;
    target.noMoreCategoryContainer = null;
    target.appName = null;
    target.appDesc = null;
    target.logo = null;
    target.gift = null;
    target.timmer = null;
    target.pointsIndicator = null;

    // Removing the listener drops the view's reference back to the fragment.
    menuBtnView.setOnClickListener(null);
    menuBtnView = null;
  }
}
