/*
 * Connects DressUpActivity to its layout. The constructor finds each required view by id and
 * stores it in the matching field, and it hooks the save layout and the back button to
 * onViewClicked through ButterKnife's debouncing click listeners. It keeps its own references to
 * those two views so unbind() can replace their listeners after clearing every field. The
 * one-argument form searches the activity window's decor view.
 */
package com.example.module_main.cores.mine.dressup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tendcloud.dot.DotOnclickListener;

public class DressUpActivity_ViewBinding implements Unbinder {
  int bindFlag;
  private DressUpActivity target;

  private View llSaveView;

  private View tvBackView;

  @UiThread
  public DressUpActivity_ViewBinding(DressUpActivity target) {
    // The decor view must already hold the layout, so setContentView has to run first; onCreate
    // binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressUpActivity_ViewBinding(DressUpActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.imgDressupHead = Utils.findRequiredViewAsType(source, R.id.img_dressup_head, "field 'imgDressupHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.zjList = Utils.findRequiredViewAsType(source, R.id.zj_list, "field 'zjList'", RecyclerView.class);
    View view;
    // ll_save is both a field and a click source, so it is found once, cast to LinearLayout and
    // kept in llSaveView for unbinding.
    target.ll_save = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onViewClicked'"), R.id.ll_save, "field 'll_save'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.llNickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    target.animationSvga = Utils.findRequiredViewAsType(source, R.id.animation_svga, "field 'animationSvga'", SVGAImageView.class);
    View view2;
    // tv_back has no field in the activity; only its click is bound, and the view is kept so
    // unbind() can reach it.
    view2 = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DressUpActivity target = this.target;
    // A second unbind() throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgHead = null;
    target.imgDressupHead = null;
    target.tvNickname = null;
    target.rlList = null;
    target.zjList = null;
    target.ll_save = null;
    target.llNickname = null;
    target.animationSvga = null;

    // Setting a new listener detaches the debouncing one that called onViewClicked, so the unbound
    // activity no longer gets these clicks.
    llSaveView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    llSaveView = null;

    tvBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvBackView = null;
  }
}
