/*
 * Binds an AuthSkillActivity to its layout. The constructor finds eleven views for the activity's
 * fields and gives nine of them a debounced click listener, each calling onViewClicked(View),
 * which branches on the view id. Each clicked view is also held in a field here so unbind can
 * detach its listener. unbind may run only once, and it leaves every bound activity field null.
 */
package com.example.module_main.cores.mine.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class AuthSkillActivity_ViewBinding implements Unbinder {
  private AuthSkillActivity target;

  private View view80;

  private View view289;

  private View view291;

  private View view290;

  private View view287;

  private View view288;

  private View viewBack;

  private View view78;

  private View view155;

  @UiThread
  public AuthSkillActivity_ViewBinding(AuthSkillActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSkillActivity_ViewBinding(final AuthSkillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContactNo = Utils.findRequiredViewAsType(source, R.id.et_contactNo, "field 'etContactNo'", EditText.class);
    target.etGameCount = Utils.findRequiredViewAsType(source, R.id.et_gameCount, "field 'etGameCount'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.img_shili_1, "field 'imgShili1' and method 'onViewClicked'");
    target.imgShili1 = Utils.castView(view, R.id.img_shili_1, "field 'imgShili1'", ImageView.class);
    view80 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shili_2, "field 'imgShili2' and method 'onViewClicked'");
    target.imgShili2 = Utils.castView(view, R.id.img_shili_2, "field 'imgShili2'", ImageView.class);
    view289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shili_3, "field 'imgShili3' and method 'onViewClicked'");
    target.imgShili3 = Utils.castView(view, R.id.img_shili_3, "field 'imgShili3'", ImageView.class);
    view291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shili_4, "field 'imgShili4' and method 'onViewClicked'");
    target.imgShili4 = Utils.castView(view, R.id.img_shili_4, "field 'imgShili4'", ImageView.class);
    view290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view is bound as a field but gets no listener.
    target.slScrollview = Utils.findRequiredViewAsType(source, R.id.sl_scrollview, "field 'slScrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_skillname, "field 'tvSkillname' and method 'onViewClicked'");
    target.tvSkillname = Utils.castView(view, R.id.tv_skillname, "field 'tvSkillname'", TextView.class);
    view287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gametype, "field 'tvGametype' and method 'onViewClicked'");
    target.tvGametype = Utils.castView(view, R.id.tv_gametype, "field 'tvGametype'", TextView.class);
    view288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gameLevel, "field 'tvGameLevel' and method 'onViewClicked'");
    target.tvGameLevel = Utils.castView(view, R.id.tv_gameLevel, "field 'tvGameLevel'", TextView.class);
    view155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back and cv_submit are not activity fields, and only this binding holds them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_submit, "method 'onViewClicked'");
    view78 = view;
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
    AuthSkillActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContactNo = null;
    target.etGameCount = null;
    target.imgShili1 = null;
    target.imgShili2 = null;
    target.imgShili3 = null;
    target.imgShili4 = null;
    target.slScrollview = null;
    target.tvSkillname = null;
    target.tvGametype = null;
    target.tvGameLevel = null;

    // Each listener, which captured the activity, is swapped for DotOnclickListener's result for
    // null, and the view reference is then dropped.
    view80.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view80 = null;
    view289.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view289 = null;
    view291.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view291 = null;
    view290.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view290 = null;
    view287.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view287 = null;
    view288.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view288 = null;
    view155.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view155 = null;
    viewBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewBack = null;
    view78.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view78 = null;
  }
}
