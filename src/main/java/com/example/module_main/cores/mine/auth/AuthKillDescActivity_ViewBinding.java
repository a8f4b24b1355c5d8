package com.example.module_main.cores.mine.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Wires AuthKillDescActivity's views: it looks up six fields by id and gives the four clickable
 * views a debouncing listener that forwards to onViewClicked. It keeps those four views so that
 * unbind can detach them. The one-argument constructor binds against the window's decor view.
 */
public class AuthKillDescActivity_ViewBinding implements Unbinder {
  int reserved;

  private AuthKillDescActivity target;

  private View viewImgPerson0;

  private View viewTvBack;

  private View viewCvSubmit;

  private View viewSubmitYulan;

  @UiThread
  public AuthKillDescActivity_ViewBinding(AuthKillDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthKillDescActivity_ViewBinding(final AuthKillDescActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // img_person0 is both a field and a click target, so it is looked up once and used for both.
    // findRequiredView throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_person0, "field 'imgPerson0' and method 'onViewClicked'");
    target.imgPerson0 = Utils.castView(view, R.id.img_person0, "field 'imgPerson0'", ImageView.class);
    viewImgPerson0 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its re-enable step
    // has run, so a quick double tap normally calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSkillTitle = Utils.findRequiredViewAsType(source, R.id.et_skillTitle, "field 'etSkillTitle'", EditText.class);
    target.etSkilldesc = Utils.findRequiredViewAsType(source, R.id.et_skilldesc, "field 'etSkilldesc'", EditText.class);
    target.tvSkilltitle = Utils.findRequiredViewAsType(source, R.id.tv_skilltitle, "field 'tvSkilltitle'", TextView.class);
    target.tvSkilldesc = Utils.findRequiredViewAsType(source, R.id.tv_skilldesc, "field 'tvSkilldesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_submit, "method 'onViewClicked'");
    viewCvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_yulan, "method 'onViewClicked'");
    viewSubmitYulan = view;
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
    AuthKillDescActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgPerson0 = null;
    target.etSkillTitle = null;
    target.etSkilldesc = null;
    target.tvSkilltitle = null;
    target.tvSkilldesc = null;

    // Each click view gets the listener that DotOnclickListener returns for null and is then
    // dropped, so the binding keeps no reference to the view hierarchy.
    viewImgPerson0.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewImgPerson0 = null;
    viewTvBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvBack = null;
    viewCvSubmit.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewCvSubmit = null;
    viewSubmitYulan.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewSubmitYulan = null;
  }
}
