/*
 * Connects the discover fragment's annotated view fields to the views of its inflated layout and
 * releases them again. The constructor looks up each view by id and casts it to the field's type,
 * failing if one is absent. unbind nulls the fields and the stored target, and a second unbind
 * throws because the target is already gone.
 */
package com.example.module_main.cores.fragment.findNew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.CeilingLayout;
import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class DiscoverNewFragment_ViewBinding implements Unbinder {
  private DiscoverNewFragment target;

  @UiThread
  public DiscoverNewFragment_ViewBinding(DiscoverNewFragment target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or mistyped view reports which binding failed.
    target.discoverRcv = Utils.findRequiredViewAsType(source, R.id.discover_rcv, "field 'discoverRcv'", RecyclerView.class);
    target.discoverRefresh = Utils.findRequiredViewAsType(source, R.id.discover_refresh, "field 'discoverRefresh'", SmartRefreshLayout.class);
    target.cmBanner = Utils.findRequiredViewAsType(source, R.id.descover_banner, "field 'cmBanner'", Banner.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.ceilinglayout = Utils.findRequiredViewAsType(source, R.id.ceilinglayout, "field 'ceilinglayout'", CeilingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverRcv = null;
    target.discoverRefresh = null;
    target.cmBanner = null;
    target.ll_banner = null;
    target.ceilinglayout = null;
  }
}
