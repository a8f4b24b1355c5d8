/*
 * ButterKnife binding for MainActivity's bottom tab bar. The constructor looks up each tab's
 * container views, the click areas, the icons and the two unread counters, and assigns them to the
 * activity's fields. findRequiredViewAsType throws if an id is missing from the layout or the view
 * has a different type, so a layout change shows up at bind time rather than as a later null.
 * unbind sets every one of those fields back to null, and it may run only once. Fields added to
 * the activity must be added both here and in unbind.
 */
package com.example.module_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.uikit.common.widget.UnReadCountTextView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Searches the activity's whole window, starting from the decor view.
     */
    @UiThread public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each string argument only names the field in the exception message, so a failed lookup can
     * be traced to its field.
     */
    @UiThread public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each tab (find, talk, mess, mine) has an unselected and a selected container, and the
        // activity can show one and hide the other.
        target.findunselect =
                Utils.findRequiredViewAsType(source, R.id.findunselect, "field 'findunselect'",
                        RelativeLayout.class);
        // The selected containers for find, talk and mine are only required to be ViewGroups,
        // while messselect must be a RelativeLayout.
        target.findselect =
                Utils.findRequiredViewAsType(source, R.id.findselect, "field 'findselect'",
                        ViewGroup.class);
        target.talkunselect =
                Utils.findRequiredViewAsType(source, R.id.talkunselect, "field 'talkunselect'",
                        RelativeLayout.class);
        target.talkselect =
                Utils.findRequiredViewAsType(source, R.id.talkselect, "field 'talkselect'",
                        ViewGroup.class);
        target.mineunselect =
                Utils.findRequiredViewAsType(source, R.id.mineunselect, "field 'mineunselect'",
                        RelativeLayout.class);
        target.mineselect =
                Utils.findRequiredViewAsType(source, R.id.mineselect, "field 'mineselect'",
                        ViewGroup.class);
        // The four *clicked layouts are the touch areas for the tabs; no listeners are set here,
        // so the activity must attach them itself.
        target.findclicked =
                Utils.findRequiredViewAsType(source, R.id.findclicked, "field 'findclicked'",
                        RelativeLayout.class);
        target.talkclicked =
                Utils.findRequiredViewAsType(source, R.id.talkclicked, "field 'talkclicked'",
                        RelativeLayout.class);
        target.messclicked =
                Utils.findRequiredViewAsType(source, R.id.messclicked, "field 'messclicked'",
                        RelativeLayout.class);
        target.mineclicked =
                Utils.findRequiredViewAsType(source, R.id.mineclicked, "field 'mineclicked'",
                        RelativeLayout.class);
        target.findimg = Utils.findRequiredViewAsType(source, R.id.findimg, "field 'findimg'",
                ImageView.class);
        target.talkimg = Utils.findRequiredViewAsType(source, R.id.talkimg, "field 'talkimg'",
                ImageView.class);
        target.messimg = Utils.findRequiredViewAsType(source, R.id.messimg, "field 'messimg'",
                ImageView.class);
        target.mineimg = Utils.findRequiredViewAsType(source, R.id.mineimg, "field 'mineimg'",
                ImageView.class);
        // The message tab carries one unread counter in each of its two states, so both may need
        // updating when the count changes.
        target.msgUnselectRedpoint =
                Utils.findRequiredViewAsType(source, R.id.msg_unselect_redpoint, "field 'msgUnselectRedpoint'",
                        UnReadCountTextView.class);
        target.messunselect =
                Utils.findRequiredViewAsType(source, R.id.messunselect, "field 'messunselect'",
                        RelativeLayout.class);
        target.msgSelectRedpoint =
                Utils.findRequiredViewAsType(source, R.id.msg_select_redpoint, "field 'msgSelectRedpoint'",
                        UnReadCountTextView.class);
        target.messselect =
                Utils.findRequiredViewAsType(source, R.id.messselect, "field 'messselect'",
                        RelativeLayout.class);
    }

    @Override @CallSuper public void unbind() {
        MainActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // fields twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.findunselect = null;
        target.findselect = null;
        target.talkunselect = null;
        target.talkselect = null;
        target.mineunselect = null;
        target.mineselect = null;
        target.findclicked = null;
        target.talkclicked = null;
        target.messclicked = null;
        target.mineclicked = null;
        target.findimg = null;
        target.talkimg = null;
        target.messimg = null;
        target.mineimg = null;
        target.msgUnselectRedpoint = null;
        target.messunselect = null;
        target.msgSelectRedpoint = null;
        target.messselect = null;
    }
}
