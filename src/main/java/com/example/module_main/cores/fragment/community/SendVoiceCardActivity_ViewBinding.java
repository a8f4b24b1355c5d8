/*
 * Connects SendVoiceCardActivity's ivReturn, magicIndicator and viewpager fields to views found by
 * id in the given root view. It sends debounced taps on iv_return to the activity's no-argument
 * onViewClicked. unbind clears the fields and resets the listener, and it may run only once.
 */
package com.example.module_main.cores.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SendVoiceCardActivity_ViewBinding implements Unbinder {
  private SendVoiceCardActivity target;

  private View view2131493828;

  @UiThread
  public SendVoiceCardActivity_ViewBinding(SendVoiceCardActivity target) {
    // Uses the window's decor view as the root, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendVoiceCardActivity_ViewBinding(final SendVoiceCardActivity target, View source) {
    this.target = target;

    View view;
    // iv_return is both a bound field and a click target. Its reference is kept so unbind can
    // reset the listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131493828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendVoiceCardActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.magicIndicator = null;
    target.viewpager = null;

    // Replaces the listener with the value of DotOnclickListener.getDotOnclickListener(null)
    // before dropping the reference.
    view2131493828.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131493828 = null;
  }
}
