/*
 * Connects MineFragment's fields and click handling to the inflated layout. The constructor, run
 * when the fragment binds its root view, looks up each required view, checks its type, assigns the
 * fragment field and attaches a debouncing listener that forwards clicks to onViewClicked.
 * References to the clickable views are kept so that unbind can later clear the fragment fields,
 * replace each listener and drop the views. unbind may be called only once, because the cleared
 * target marks the binding as spent.
 */
package com.example.module_main.cores.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private MineFragment target;

  /**
   * Clickable views are kept here so that unbind can replace their listeners; the follow, fan and
   * recent rows have no fields in the fragment, so this is their only reference.
   */
  private View viewLogin;

  private View viewEditPersonnalinfo;

  private View viewWallet;

  private View viewOrder;

  private View viewPersonnalinfo;

  private View viewGuanzhu;

  private View viewGuanzhuwo;

  private View viewZuijin;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before assigning it to the
    // fragment field.
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    viewLogin = view;
    // The debouncing listener ignores further clicks until a re-enable task posted to the main
    // thread runs, so one burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and type-checked in one call, and no listener is attached.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.presonLevelTv = Utils.findRequiredViewAsType(source, R.id.preson_level_tv, "field 'presonLevelTv'", TextView.class);
    target.llIslogin = Utils.findRequiredViewAsType(source, R.id.ll_islogin, "field 'llIslogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_personnalinfo, "field 'llEditPersonnalinfo' and method 'onViewClicked'");
    target.llEditPersonnalinfo = Utils.castView(view, R.id.ll_edit_personnalinfo, "field 'llEditPersonnalinfo'", LinearLayout.class);
    viewEditPersonnalinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personnalinfo, "field 'llPersonnalinfo' and method 'onViewClicked'");
    target.llPersonnalinfo = Utils.castView(view, R.id.ll_personnalinfo, "field 'llPersonnalinfo'", LinearLayout.class);
    viewPersonnalinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view whose visibility the mode switch toggles between visible and gone.
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", ScrollView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.tvGuanzhuwo = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuwo, "field 'tvGuanzhuwo'", TextView.class);
    target.tvZuijin = Utils.findRequiredViewAsType(source, R.id.tv_zuijin, "field 'tvZuijin'", TextView.class);
    target.functionRecycler = Utils.findRequiredViewAsType(source, R.id.mine_function_recyclerview, "field 'functionRecycler'", RecyclerView.class);
    target.presonLevelIv = Utils.findRequiredViewAsType(source, R.id.preson_level_iv, "field 'presonLevelIv'", ImageView.class);
    // These three rows are bound for clicks only; onViewClicked tells them apart by comparing view
    // ids.
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "method 'onViewClicked'");
    viewGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhuwo, "method 'onViewClicked'");
    viewGuanzhuwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuijin, "method 'onViewClicked'");
    viewZuijin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy of the target is taken so the field can be cleared first and a repeated call
    // fails fast with IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the fragment's views be collected after the binding is
    // released.
    target.llLogin = null;
    target.tvNickname = null;
    target.tvId = null;
    target.presonLevelTv = null;
    target.llIslogin = null;
    target.llEditPersonnalinfo = null;
    target.imgHead = null;
    target.llWallet = null;
    target.llOrder = null;
    target.llPersonnalinfo = null;
    target.llMine = null;
    target.tvGuanzhu = null;
    target.tvGuanzhuwo = null;
    target.tvZuijin = null;
    target.functionRecycler = null;
    target.presonLevelIv = null;

    // Each clickable view gets the listener returned by getDotOnclickListener(null) in place of
    // the forwarding one, and the reference is then dropped so the binding no longer holds the
    // view.
    viewLogin.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewLogin = null;
    viewEditPersonnalinfo.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewEditPersonnalinfo = null;
    viewWallet.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewWallet = null;
    viewOrder.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewOrder = null;
    viewPersonnalinfo.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewPersonnalinfo = null;
    viewGuanzhu.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewGuanzhu = null;
    viewGuanzhuwo.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewGuanzhuwo = null;
    viewZuijin.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewZuijin = null;
  }
}
