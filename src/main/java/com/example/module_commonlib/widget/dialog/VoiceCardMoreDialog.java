/*
 * Shows a bottom-anchored action sheet for a user's card, with cancel, kick and report actions.
 * The constructor inflates the layout and wires every button once; showDalog then stores the
 * target user and role flags, resizes the window and shows it. Kick and report each close this
 * sheet and open a follow-up dialog from DialogUtils, whose buttons post a CoEvent carrying the
 * stored userId on the default EventBus. The kick row shows for an owner unless the host was
 * clicked, and for a non-owner high manager.
 */
package com.example.module_commonlib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.eventbusbean.CoEvent;
import com.tendcloud.dot.DotOnclickListener;

import org.greenrobot.eventbus.EventBus;

public class VoiceCardMoreDialog extends Dialog {
    protected BaseActivity activity;
    private LinearLayout llKikoff;

    public VoiceCardMoreDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The context must be a BaseActivity, or this cast throws ClassCastException; the activity
        // is reused for event tracking, follow-up dialogs and dp conversion.
        this.activity = (BaseActivity) context;
        //用view或dialog的context获取view对象
        View v = View.inflate(context, R.layout.dialog_voice_card_more, null);
        //自定义dialog的xml到dialog中
        setContentView(v);
        ButterKnife.bind(this);
        // Kept as a field so update can toggle the kick row each time the sheet is shown.
        llKikoff = v.findViewById(R.id.ll_kikoff);
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Dismisses this sheet before showing the confirmation, so only the confirmation is
        // visible; the kick event is posted only from its confirm button.
        v.findViewById(R.id.tv_submit_kikoff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent(activity, "click_profile_kick_card");

                dismiss();
                Dialog dialog = DialogUtils.showTitledConfirmDialogSized(activity, "提示", "确定将该用户移出房间吗？", "取消", "确认", 162, 269);
                // This replaces any click listener already on tv_confirm. userId is read from the
                // field when tapped, so it holds the value from the latest showDalog call.
                dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new CoEvent("kickpeople", userId));
                        dialog.dismiss();
                    }
                }));

            }
        });
        // Each of the five reason buttons closes the report dialog and posts a report CoEvent with
        // the user id and a fixed reason label; nothing is sent until a reason is tapped.
        v.findViewById(R.id.tv_submit_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventTracker.onEvent(activity, "click_profile_report_card");
                Dialog dialog = DialogUtils.showReportDialog(activity);
                dismiss();
                dialog.findViewById(R.id.tv_zhengzhi).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        EventBus.getDefault().post(new CoEvent("report", userId, "政治"));
                    }
                }));
                dialog.findViewById(R.id.tv_zapian).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        EventBus.getDefault().post(new CoEvent("report", userId, "诈骗"));
                    }
                }));
                dialog.findViewById(R.id.tv_seqing).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        EventBus.getDefault().post(new CoEvent("report", userId, "色情"));
                    }
                }));
                dialog.findViewById(R.id.tv_qinquan).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        EventBus.getDefault().post(new CoEvent("report", userId, "侵权"));
                    }
                }));
                dialog.findViewById(R.id.tv_guanggao).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        EventBus.getDefault().post(new CoEvent("report", userId, "广告"));
                    }
                }));



            }
        });


    }

    /**
     * These keep their defaults until update runs; the click handlers read userId, so posted
     * events carry whatever update last stored.
     */
    private String isOwner = "";
    private boolean isHighManager = false;
    private boolean clickishost = false;
    private String userId = "";

    /**
     * isOwner must not be null, since equals is called on it, and only the exact string "1" counts
     * as owner. Example: isOwner "1" with clickishost false gives a 200dp height and a visible
     * kick row, while isOwner "0" with isHighManager false gives 152dp and hides the row.
     */
    private void update(String userId, String isOwner, boolean isHighManager, boolean clickishost) {
        this.isOwner = isOwner;
        this.isHighManager = isHighManager;
        this.clickishost = clickishost;
        this.userId = userId;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        p.gravity = Gravity.BOTTOM;
        if (isOwner.equals("1")) {
            if (clickishost) {
                p.height = DensityUtils.dp2px(activity, 152.0F);
                llKikoff.setVisibility(View.GONE);
            } else {
                p.height = DensityUtils.dp2px(activity, 200.0F);

                llKikoff.setVisibility(View.VISIBLE);

            }


        } else {

            if (isHighManager) {
                p.height = DensityUtils.dp2px(activity, 200.0F);

                llKikoff.setVisibility(View.VISIBLE);

            } else {
                p.height = DensityUtils.dp2px(activity, 152.0F);
                llKikoff.setVisibility(View.GONE);

            }
        }

        // Width is 90% of the display width, truncated to int: a 1080px display gives 972px.
        // setAttributes must follow so the changed gravity, height and width take effect.
        p.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setAttributes(p);
    }

    /**
     * update runs before show so the window size and kick-row visibility are already set when the
     * sheet appears; calling this again re-targets the same instance to a new user.
     */
    public void showDalog(String userId, String isOwner, boolean isHighManager, boolean clickishost) {
        update(userId, isOwner, isHighManager, clickishost);
        show();
    }
}
