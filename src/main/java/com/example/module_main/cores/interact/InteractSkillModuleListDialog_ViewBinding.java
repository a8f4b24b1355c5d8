/*
 * Fills the dialog's back, title, right-icon and grid fields from views found by id, and nulls
 * them again on unbind; the one-argument form searches the dialog window's decor view.
 */
package com.example.module_main.cores.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;

public class InteractSkillModuleListDialog_ViewBinding implements Unbinder {
  private InteractSkillModuleListDialog dialog;

  @UiThread
  public InteractSkillModuleListDialog_ViewBinding(InteractSkillModuleListDialog dialog) {
    // Requires the content view to be set first, since lookups go through the decor view.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public InteractSkillModuleListDialog_ViewBinding(InteractSkillModuleListDialog dialog,
      View source) {
    this.dialog = dialog;

    // Every lookup is required, so a missing id or wrong view type fails construction with an
    // exception.
    dialog.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    dialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    dialog.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    dialog.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractSkillModuleListDialog dialog = this.dialog;
    // A second unbind finds the reference already null and throws.
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.tvBack = null;
    dialog.tvTitle = null;
    dialog.imgRight = null;
    dialog.recyclerView = null;
  }
}
