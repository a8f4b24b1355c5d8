/*
 * Binds PreTestAct's view fields from a source view hierarchy with ButterKnife, routes four views'
 * clicks to target.onClick, and undoes all of it in unbind. The constructor looks up each required
 * id and casts it, so a missing id or a wrong view type fails at bind time. The four clickable
 * views are kept in view1..view4 so unbind can replace their listeners. unbind must run once after
 * construction; a second call throws because target has already been cleared.
 */
package com.example.module_main.cores.activity.order.rejectorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.module_commonlib.widget.CustomPreView;
import com.example.module_main.R;
import com.tencent.qcloud.uikit.common.widget.CircleProgressView;
import com.tendcloud.dot.DotOnclickListener;
import com.yy.mobile.rollingtextview.RollingTextView;

public class PreTestAct_ViewBinding implements Unbinder {
  private PreTestAct target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public PreTestAct_ViewBinding(PreTestAct target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreTestAct_ViewBinding(final PreTestAct target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.navigation_viewpager, "field 'mViewPager'", ViewPager.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.mPre = Utils.findRequiredViewAsType(source, R.id.myPre, "field 'mPre'", CustomPreView.class);
    // The description names both the field and the method, so a lookup failure reports which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.btn_Add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_Add, "field 'btnAdd'", Button.class);
    view1 = view;
    // Clicks pass through ButterKnife's debouncing listener, so rapid repeat taps are collapsed
    // before they reach target.onClick, which then tells the views apart by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", CircleProgressView.class);
    view = Utils.findRequiredView(source, R.id.chat_play_iv, "field 'playIv' and method 'onClick'");
    target.playIv = Utils.castView(view, R.id.chat_play_iv, "field 'playIv'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textid, "field 'textid' and method 'onClick'");
    target.textid = Utils.castView(view, R.id.textid, "field 'textid'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rollTestTv = Utils.findRequiredViewAsType(source, R.id.roll_test_tv, "field 'rollTestTv'", RollingTextView.class);
    // text222 has a click binding but no field, so view4 is the only reference to it.
    view = Utils.findRequiredView(source, R.id.text222, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreTestAct target = this.target;
    // target is nulled before the fields are cleared, so any second unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.bottomNavigationBar = null;
    target.mPre = null;
    target.btnAdd = null;
    target.circle_progress = null;
    target.playIv = null;
    target.textid = null;
    target.rollTestTv = null;

    // The debouncing listeners capture target, so each one is replaced with the listener from
    // DotOnclickListener.getDotOnclickListener(null) before its view reference is dropped.
    view1.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view1 = null;
    view2.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2 = null;
    view3.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view3 = null;
    view4.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view4 = null;
  }
}
