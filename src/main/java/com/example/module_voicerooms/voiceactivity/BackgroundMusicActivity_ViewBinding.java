/*
 * Connects BackgroundMusicActivity's view fields and its onViewClicked handler to the views of the
 * inflated layout. The constructor looks up each view by id under a root view and casts it to the
 * field's type; five clickable views get debouncing listeners that all forward to onViewClicked.
 * Those five views are also kept here so that unbind can remove their listeners after it clears
 * the activity's fields.
 */
package com.example.module_voicerooms.voiceactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_commonlib.widget.VerticalSeekBar;
import com.example.module_voicerooms.R;
import com.tendcloud.dot.DotOnclickListener;

public class BackgroundMusicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is how a second unbind is detected.
   */
  private BackgroundMusicActivity target;

  /**
   * These five views are held only so unbind can replace their click listeners.
   */
  private View viewHeadBack;

  private View viewMusicPlay;

  private View viewMusicPre;

  private View viewMusicNext;

  private View viewMusicVolume;

  @UiThread
  public BackgroundMusicActivity_ViewBinding(BackgroundMusicActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackgroundMusicActivity_ViewBinding(final BackgroundMusicActivity target, View source) {
    this.target = target;

    View view;
    target.rlBackgroundMusic = Utils.findRequiredViewAsType(source, R.id.rl_background_music, "field 'rlBackgroundMusic'", RelativeLayout.class);
    // The play button is both a field and a click target, so it is found once, cast, and kept in
    // viewMusicPlay as well.
    view = Utils.findRequiredView(source, R.id.iv_music_play, "field 'ivMusicPlay' and method 'onViewClicked'");
    target.ivMusicPlay = Utils.castView(view, R.id.iv_music_play, "field 'ivMusicPlay'", ImageView.class);
    viewMusicPlay = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so quick taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vsbMusicVolume = Utils.findRequiredViewAsType(source, R.id.vsb_music_volume, "field 'vsbMusicVolume'", VerticalSeekBar.class);
    target.rlMusicVolume = Utils.findRequiredViewAsType(source, R.id.rl_music_volume, "field 'rlMusicVolume'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ns_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_music_volume, "field 'iv_music_volume' and method 'onViewClicked'");
    target.iv_music_volume = Utils.castView(view, R.id.iv_music_volume, "field 'iv_music_volume'", ImageView.class);
    viewMusicVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tvMusicTitle'", TextView.class);
    target.tvMusicArtist = Utils.findRequiredViewAsType(source, R.id.tv_music_artist, "field 'tvMusicArtist'", TextView.class);
    target.rlMusicBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_music_bottom_bar, "field 'rlMusicBottomBar'", RelativeLayout.class);
    // Back, previous and next have no field on the activity; they are looked up only to attach the
    // click forwarder.
    view = Utils.findRequiredView(source, R.id.img_head_back, "method 'onViewClicked'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_pre, "method 'onViewClicked'");
    viewMusicPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_next, "method 'onViewClicked'");
    viewMusicNext = view;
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
    BackgroundMusicActivity target = this.target;
    // A second unbind throws instead of clearing bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views.
    target.rlBackgroundMusic = null;
    target.ivMusicPlay = null;
    target.vsbMusicVolume = null;
    target.rlMusicVolume = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvHeadTitle = null;
    target.iv_music_volume = null;
    target.tvMusicTitle = null;
    target.tvMusicArtist = null;
    target.rlMusicBottomBar = null;

    // Each kept view gets the listener returned by DotOnclickListener.getDotOnclickListener(null)
    // in place of its forwarder, so clicks stop reaching the activity; then the reference is
    // dropped.
    viewMusicPlay.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewMusicPlay = null;
    viewMusicVolume.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewMusicVolume = null;
    viewHeadBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewHeadBack = null;
    viewMusicPre.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewMusicPre = null;
    viewMusicNext.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewMusicNext = null;
  }
}
