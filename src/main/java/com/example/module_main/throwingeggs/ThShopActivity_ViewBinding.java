/*
 * Fills ThShopActivity's view fields from a root view and clears them again. Besides four single
 * views, it builds three nine-element lists of slot containers, images and labels, each in id
 * order 0 to 8, so the activity can use one index for all three and for the gift list. The
 * one-argument constructor uses the window's decor view, so setContentView must already have run.
 * Each lookup throws at once if its id is absent or its view is of another type, so the layout
 * must contain all 31 ids.
 */
package com.example.module_main.throwingeggs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;

public class ThShopActivity_ViewBinding implements Unbinder {
  private ThShopActivity target;

  @UiThread
  public ThShopActivity_ViewBinding(ThShopActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThShopActivity_ViewBinding(ThShopActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvluckvaleu = Utils.findRequiredViewAsType(source, R.id.tvluckvaleu, "field 'tvluckvaleu'", TextView.class);
    target.searchgroup = Utils.findRequiredViewAsType(source, R.id.searchgroup, "field 'searchgroup'", LinearLayout.class);
    // This order fixes the index that the activity tags each slot with; if these ids were
    // reordered, a click would exchange a different gift from the one drawn in that slot.
    target.groupList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.viewgroup0, "field 'groupList'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.viewgroup1, "field 'groupList'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.viewgroup2, "field 'groupList'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.viewgroup3, "field 'groupList'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.viewgroup4, "field 'groupList'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.viewgroup5, "field 'groupList'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.viewgroup6, "field 'groupList'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.viewgroup7, "field 'groupList'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.viewgroup8, "field 'groupList'", ViewGroup.class));
    // Uses the same order as groupList, so image i shows the gift at list position i.
    target.ivList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.shopiv0, "field 'ivList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.shopiv1, "field 'ivList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.shopiv2, "field 'ivList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.shopiv3, "field 'ivList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.shopiv4, "field 'ivList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.shopiv5, "field 'ivList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.shopiv6, "field 'ivList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.shopiv7, "field 'ivList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.shopiv8, "field 'ivList'", ImageView.class));
    // The labels follow the same order; the activity writes each gift's luck price into them.
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tvname0, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvname1, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvname2, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvname3, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvname4, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvname5, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvname6, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvname7, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvname8, "field 'tvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ThShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind throws instead of quietly running twice.
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvluckvaleu = null;
    target.searchgroup = null;
    // The lists are dropped as whole objects, and the views they referenced are not changed.
    target.groupList = null;
    target.ivList = null;
    target.tvList = null;
  }
}
