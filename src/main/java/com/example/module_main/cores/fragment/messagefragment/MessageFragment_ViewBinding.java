/*
 * Links MessageFragment's annotated fields to views in the given layout and sends clicks on the
 * invite icon to MessageFragment.onClick through a debouncing listener. The constructor fails if a
 * required view is missing or has the wrong type. unbind clears the same fields and replaces the
 * click handler, and can run only once.
 */
package com.example.module_main.cores.fragment.messagefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;
  int bindingId;

  /**
   * Kept so unbind can still reach the icon after the fragment's field is nulled.
   */
  private View inviteFriendView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment fragment, View source) {
    this.target = fragment;

    View view;
    fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.find_frag_tab_layout, "field 'tabLayout'", TabLayout.class);
    fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.main_module_invite_friend_iv, "field 'inviteFriendIv' and method 'onClick'");
    fragment.inviteFriendIv = Utils.castView(view, R.id.main_module_invite_friend_iv, "field 'inviteFriendIv'", ImageView.class);
    inviteFriendView = view;
    // The debouncing listener filters rapid repeat taps before QqUtils.isRapidClick runs in
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.inviteFriendIv = null;

    // The click handler is replaced before the reference is dropped, so later clicks no longer
    // call into the fragment.
    inviteFriendView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    inviteFriendView = null;

  }
}
