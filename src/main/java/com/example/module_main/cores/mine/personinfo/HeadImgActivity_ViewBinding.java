/*
 * Connects HeadImgActivity's bound fields and click handler to its layout. The constructor finds
 * the title, right icon and head views by id, assigns them to the activity, and routes clicks on
 * the right icon and the back button to onViewClicked. unbind reverses this once: it clears the
 * fields and replaces both click listeners, and a second call throws.
 */
package com.example.module_main.cores.mine.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class HeadImgActivity_ViewBinding implements Unbinder {
  private HeadImgActivity target;

  int status;

  /**
   * Both clicked views are kept so unbind can replace their listeners.
   */
  private View imgRightView;

  private View backView;

  @UiThread
  public HeadImgActivity_ViewBinding(HeadImgActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as it is
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadImgActivity_ViewBinding(final HeadImgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the imgRight field and its click listener. castView checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    // Clicks on this view are routed through a DebouncingOnClickListener into onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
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
    HeadImgActivity target = this.target;
    // The target is nulled on the first call, which makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgRight = null;
    target.imgHead = null;

    imgRightView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgRightView = null;
    backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    backView = null;
  }
}
