/*
 * Wires each annotated view field of CreateDeclarationOfLoveActivity to its layout view by id,
 * then nulls every field again on unbind. The activity holds the returned Unbinder and calls
 * unbind in onDestroy.
 */
package com.example.module_main.cores.mine.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;

public class CreateDeclarationOfLoveActivity_ViewBinding implements Unbinder {
  private CreateDeclarationOfLoveActivity target;

  @UiThread
  public CreateDeclarationOfLoveActivity_ViewBinding(CreateDeclarationOfLoveActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDeclarationOfLoveActivity_ViewBinding(CreateDeclarationOfLoveActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mBackIv'", ImageView.class);
    target.mReleaseTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mReleaseTv'", TextView.class);
    target.mTipRl = Utils.findRequiredViewAsType(source, R.id.rl_tip_status, "field 'mTipRl'", RelativeLayout.class);
    target.mTipStatus = Utils.findRequiredViewAsType(source, R.id.tv_tip_status, "field 'mTipStatus'", TextView.class);
    target.mTipCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_tip_close, "field 'mTipCloseIv'", ImageView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_love_content, "field 'mContentEt'", EditText.class);
    target.mAddVoiceTv = Utils.findRequiredViewAsType(source, R.id.tv_add_voice, "field 'mAddVoiceTv'", TextView.class);
    target.mContentCountTv = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mContentCountTv'", TextView.class);
    target.mVoiceVs = Utils.findRequiredViewAsType(source, R.id.vs_voice, "field 'mVoiceVs'", ViewSwitcher.class);
    target.mVoiceRemoveIv = Utils.findRequiredViewAsType(source, R.id.iv_voice_remove, "field 'mVoiceRemoveIv'", ImageView.class);
    target.mVoiceTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mVoiceTimeTv'", TextView.class);
    target.mVoicePlayIv = Utils.findRequiredViewAsType(source, R.id.iv_voice_play, "field 'mVoicePlayIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDeclarationOfLoveActivity target = this.target;
    // target is cleared first, so a second unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field is null, which is why the activity null-checks views in code
    // that may run late.
    target.mTitleTv = null;
    target.mBackIv = null;
    target.mReleaseTv = null;
    target.mTipRl = null;
    target.mTipStatus = null;
    target.mTipCloseIv = null;
    target.mContentEt = null;
    target.mAddVoiceTv = null;
    target.mContentCountTv = null;
    target.mVoiceVs = null;
    target.mVoiceRemoveIv = null;
    target.mVoiceTimeTv = null;
    target.mVoicePlayIv = null;
  }
}
