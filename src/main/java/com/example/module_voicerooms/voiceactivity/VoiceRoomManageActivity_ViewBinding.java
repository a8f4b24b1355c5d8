/*
 * Wires VoiceRoomManageActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view and casts it into the activity field. For six clickable
 * views it also installs a debouncing listener that forwards to onViewClicked. The binding keeps
 * references to those six views so that unbind can replace their listeners and clear every field.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.example.module_voicerooms.voiceactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.PileLayout;
import com.example.module_voicerooms.R;
import com.tendcloud.dot.DotOnclickListener;

public class VoiceRoomManageActivity_ViewBinding implements Unbinder {
    int flag;
    /**
     * The target activity; the first unbind sets it to null, and that is how a repeated call is
     * detected.
     */
    private VoiceRoomManageActivity activity;
    /**
     * These views hold the listeners that unbind replaces. tv_back and ll_room_manage_context have
     * no activity field, so these are their only references here.
     */
    private View roomEditView;
    private View roomMangeView;
    private View auditSubmitView;
    private View roomRuleView;
    private View backView;
    private View roomContextView;

    /**
     * Searches the window's decor view, so it must run after setContentView has inflated the
     * layout.
     */
    @UiThread
    public VoiceRoomManageActivity_ViewBinding(VoiceRoomManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoiceRoomManageActivity_ViewBinding(final VoiceRoomManageActivity target, View source) {
        this.activity = target;
        // findRequiredViewAsType throws if the id is missing or the view is of another type; the
        // quoted text names the field in that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ivRoomCover = Utils.findRequiredViewAsType(source, R.id.iv_room_manage_cover, "field 'ivRoomCover'", ImageView.class);
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_manage_name, "field 'tvRoomName'", TextView.class);
        target.tvRoomState = Utils.findRequiredViewAsType(source, R.id.tv_room_manage_state, "field 'tvRoomState'", TextView.class);
        target.tvRoomTag = Utils.findRequiredViewAsType(source, R.id.tv_room_manage_tag, "field 'tvRoomTag'", TextView.class);
        // A view that is both a field and a click source is found once, cast into its field, kept
        // for unbind and then given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_room_manage_edit, "field 'tvRoomEdit' and method 'onViewClicked'");
        target.tvRoomEdit = Utils.castView(view, R.id.tv_room_manage_edit, "field 'tvRoomEdit'", TextView.class);
        this.roomEditView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
        // target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivRoomAdd = Utils.findRequiredViewAsType(source, R.id.iv_room_manage_add, "field 'ivRoomAdd'", ImageView.class);
        target.tv_manage_num = Utils.findRequiredViewAsType(source, R.id.tv_manage_num, "field 'tv_manage_num'", TextView.class);
        target.llRoomManage = Utils.findRequiredViewAsType(source, R.id.ll_room_manage, "field 'llRoomManage'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.rl_room_manage, "field 'rlRoomMange' and method 'onViewClicked'");
        target.rlRoomMange = Utils.castView(view2, R.id.rl_room_manage, "field 'rlRoomMange'", RelativeLayout.class);
        this.roomMangeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pileLayout, "field 'pileLayout'", PileLayout.class);
        target.llRoomAudit = Utils.findRequiredViewAsType(source, R.id.ll_room_audit, "field 'llRoomAudit'", LinearLayout.class);
        target.tv_manage_audit_msg = Utils.findRequiredViewAsType(source, R.id.tv_manage_audit_msg, "field 'tv_manage_audit_msg'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.btn_manage_audit_submit, "field 'btn_manage_audit_submit' and method 'onViewClicked'");
        target.btn_manage_audit_submit = Utils.castView(view3, R.id.btn_manage_audit_submit, "field 'btn_manage_audit_submit'", Button.class);
        this.auditSubmitView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_room_manage_rule, "field 'tv_room_manage_rule' and method 'onViewClicked'");
        target.tv_room_manage_rule = Utils.castView(view4, R.id.tv_room_manage_rule, "field 'tv_room_manage_rule'", TextView.class);
        this.roomRuleView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_back and ll_room_manage_context are click-only: they get a listener but no field on
        // the activity.
        View view5 = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        this.backView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ll_room_manage_context, "method 'onViewClicked'");
        this.roomContextView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * activity is nulled before anything else is cleared, which marks the binding as used up even
     * if a later step throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        VoiceRoomManageActivity target = this.activity;
        if (target != null) {
            this.activity = null;
            target.tv_title = null;
            target.ivRoomCover = null;
            target.tvRoomName = null;
            target.tvRoomState = null;
            target.tvRoomTag = null;
            target.tvRoomEdit = null;
            target.ivRoomAdd = null;
            target.tv_manage_num = null;
            target.llRoomManage = null;
            target.rlRoomMange = null;
            target.pileLayout = null;
            target.llRoomAudit = null;
            target.tv_manage_audit_msg = null;
            target.btn_manage_audit_submit = null;
            target.tv_room_manage_rule = null;
            // Each kept view gets a listener from DotOnclickListener built from null, replacing
            // the debouncing listener that referred to the activity.
            this.roomEditView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            this.roomEditView = null;
            this.roomMangeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            this.roomMangeView = null;
            this.auditSubmitView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            this.auditSubmitView = null;
            this.roomRuleView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            this.roomRuleView = null;
            this.backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            this.backView = null;
            this.roomContextView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            this.roomContextView = null;
            return;
        }
        // Reached only when activity is already null, that is, after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
