/*
 * Shows the user's voice-room management screen. onCreate binds the views with ButterKnife and
 * then asks the presenter for room data. The presenter's callback, showRoomManage, picks either
 * the audit panel or the management panel and fills in the room card and host avatars. Every bound
 * click lands in onViewClicked, which opens the H5 edit or rules page, the host-management screen
 * or the room itself. roomId and roomStatus are written only by showRoomManage and read by the
 * click handler. Screens opened with request code 200 trigger a fresh load in onActivityResult, so
 * changes made there show on return.
 */
package com.example.module_voicerooms.voiceactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.response.VoiceRoomManageBean;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.widget.PileLayout;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天室管理页面
 */
@Route(path = "/voice/VoiceRoomManageActivity")
public class VoiceRoomManageActivity extends BaseMvpActivity<VoiceRoomManagePresenter> implements VoiceRoomManageContract.View2 {

    /**
     * Injected by the generated binding class; each id must exist in
     * voice_module_act_room_manage_lay, or binding throws when the screen opens.
     */
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.iv_room_manage_cover)
    ImageView ivRoomCover;
    @BindView(R2.id.tv_room_manage_name)
    TextView tvRoomName;
    @BindView(R2.id.tv_room_manage_state)
    TextView tvRoomState;
    @BindView(R2.id.tv_room_manage_tag)
    TextView tvRoomTag;
    @BindView(R2.id.tv_room_manage_edit)
    TextView tvRoomEdit;
    @BindView(R2.id.iv_room_manage_add)
    ImageView ivRoomAdd;
    @BindView(R2.id.tv_manage_num)
    TextView tv_manage_num;
    @BindView(R2.id.ll_room_manage)
    LinearLayout llRoomManage;
    @BindView(R2.id.rl_room_manage)
    RelativeLayout rlRoomMange;
    @BindView(R2.id.pileLayout)
    PileLayout pileLayout;
    @BindView(R2.id.ll_room_audit)
    LinearLayout llRoomAudit;
    @BindView(R2.id.tv_manage_audit_msg)
    TextView tv_manage_audit_msg;
    @BindView(R2.id.btn_manage_audit_submit)
    Button btn_manage_audit_submit;
    @BindView(R2.id.tv_room_manage_rule)
    TextView tv_room_manage_rule;

    /**
     * Set only when a response has status 2; it stays null until then, so clicks that read it pass
     * null before the data arrives.
     */
    private String roomId;
    /**
     * Copied from the same status-2 response and 0 before that; the room-entry click treats 2 as
     * frozen.
     */
    private int roomStatus;

    /**
     * Called by the base activity to build the presenter; passing this makes the activity the
     * View2 that receives showRoomManage and showEmpty.
     */
    @Override
    protected VoiceRoomManagePresenter createPresenter() {
        return new VoiceRoomManagePresenter(this);
    }

    /**
     * Starts the screen with no extras, because it loads its own data from the presenter rather
     * than from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VoiceRoomManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, since binding looks the views up in
        // it.
        setContentView(R.layout.voice_module_act_room_manage_lay);
        ButterKnife.bind(this);
        initTitle();
        // The load runs last so every field is bound before the presenter can call back into
        // showRoomManage.
        loadRoomInfo();
    }


    /**
     * One handler for all six bound views; it branches on the runtime R id of the clicked view.
     */
    @OnClick({R2.id.rl_room_manage, R2.id.tv_back, R2.id.tv_room_manage_edit, R2.id.btn_manage_audit_submit, R2.id.tv_room_manage_rule, R2.id.ll_room_manage_context})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_room_manage_edit) {//修改房间
            // Builds the H5 base URL plus the edit path, with the stored login token as a query,
            // for example base + path + "?token=abc"; request code 200 makes the return reload the
            // room info.
            String token = PreferenceUtil.getString("token");
            String editUrl = ApiConfig.H5_BASE_URL + getString(R.string.url_edit_room) + "?token=" + token;
            Map<String, Object> paramsEdit = new HashMap<>();
            paramsEdit.put("callborad_webUrl", editUrl); // web H5嵌套的h5网页地址
            paramsEdit.put("callborad_native", true);
            ActToActManager.toActivity(this, "/main/CallboradWebViewActivity", paramsEdit, 200);
        } else if (id == R.id.rl_room_manage) {//主持人管理
            EventTracker.onEvent(activity, "click_view_my_admin");
            // Passes the current roomId, which is null if no status-2 response has arrived;
            // request code 200 reloads on return.
            VoiceRoomManageManagerActivity.startActivityForResult(this, roomId, 200);
        } else if (id == R.id.btn_manage_audit_submit) {
            // The reupload button shown after a failed audit opens the same edit page as the edit
            // button, also with request code 200.
            EventTracker.onEvent(activity, "click_room_failed_reupload");
            String token1 = PreferenceUtil.getString("token");
            String editUrl1 = ApiConfig.H5_BASE_URL + getString(R.string.url_edit_room) + "?token=" + token1;
            Map<String, Object> paramsEdit1 = new HashMap<>();
            paramsEdit1.put("callborad_webUrl", editUrl1); // web H5嵌套的h5网页地址
            paramsEdit1.put("callborad_native", true);
            ActToActManager.toActivity(this, "/main/CallboradWebViewActivity", paramsEdit1, 200);
        } else if (id == R.id.tv_room_manage_rule) {
            String token2 = PreferenceUtil.getString("token");
            String editUrl2 = ApiConfig.H5_BASE_URL + getString(R.string.url_room_rules) + "?token=" + token2;
            Map<String, Object> paramsEdit2 = new HashMap<>();
            paramsEdit2.put("callborad_webUrl", editUrl2); // web H5嵌套的h5网页地址
            paramsEdit2.put("callborad_native", true);
            // Opened without a request code, so coming back from the rules page does not reload
            // the room info.
            ActToActManager.toActivity("/main/CallboradWebViewActivity", paramsEdit2);
        } else if (id == R.id.ll_room_manage_context) {//房间内容
            // A roomStatus of 2 only shows the frozen-room toast; any other value, including the
            // default 0, goes on to the entry check.
            if (2 == roomStatus) {// 只有当房间不是处于禁用状态时才进
                ToastUtils.showShortToast("该房间已被冻结，暂不可进入~");
            } else {
                // A true result from the entry check stops here without opening the room.
                if (CommonUtils.checkRoomEntryForActivity(activity, roomId)) {
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("voiceRoomId", roomId); // 房间id
                // Records this screen as the entry point for the room page.
                params.put("last_referrer", "房间管理页面"); // 入口
                ActToActManager.toActivity("/voice/VoiceRoomActivity", params);
            }
        }
    }

    private void initTitle() {
        tv_title.setText("我的聊天室");
    }

    private void loadRoomInfo() {
        presenter.getRoomManageInfo();
    }

    /**
     * A null bean leaves the screen unchanged. Top-level status 1 or 3 shows the audit panel with
     * the server message, and only 3 also shows the reupload button. Status 2 shows the management
     * panel, and any other status changes nothing.
     */
    @Override
    public void showRoomManage(VoiceRoomManageBean voiceRoomManageBean) {
        if (voiceRoomManageBean != null) {
            if (1 == voiceRoomManageBean.getStatus()) {//审核中
                llRoomAudit.setVisibility(View.VISIBLE);
                llRoomManage.setVisibility(View.GONE);
                btn_manage_audit_submit.setVisibility(View.GONE);
                tv_manage_audit_msg.setText(voiceRoomManageBean.getErrMsg());
            } else if (2 == voiceRoomManageBean.getStatus()) {//有房间
                llRoomManage.setVisibility(View.VISIBLE);
                llRoomAudit.setVisibility(View.GONE);
                // 房间的封面
                ImageLoadHelper.loadRoundCorners(this, voiceRoomManageBean.getRoom().getCoverUrl(), R.mipmap.img_head_mindle, ivRoomCover, 8);
                tvRoomName.setText(voiceRoomManageBean.getRoom().getRoomName());
                tvRoomTag.setText(voiceRoomManageBean.getRoom().getTagName());
                roomId = voiceRoomManageBean.getRoom().getRoomId();
                roomStatus = voiceRoomManageBean.getRoom().getRoomStatus();
                // applyStatus styles the edit button: 1 greys it out and makes it unclickable,
                // while 2 and 3 enable it, with 3 also showing a red rejection label. Any other
                // value keeps the styling from the previous load.
                if (1 == voiceRoomManageBean.getRoom().getApplyStatus()) {//待审核
                    tvRoomState.setVisibility(View.VISIBLE);
                    tvRoomState.setText("资料审核中");
                    tvRoomState.setTextColor(ContextCompat.getColor(activity, R.color.color_9c));
                    tvRoomEdit.setClickable(false);
                    tvRoomEdit.setTextColor(ContextCompat.getColor(activity, R.color.color_9c));
                    tvRoomEdit.setBackgroundResource(R.drawable.ll_conner15_eeeff2);
                } else if (2 == voiceRoomManageBean.getRoom().getApplyStatus()) {//审核通过
                    tvRoomState.setVisibility(View.GONE);
                    tvRoomEdit.setClickable(true);
                    tvRoomEdit.setTextColor(ContextCompat.getColor(activity, R.color.color_454545));
                    tvRoomEdit.setBackgroundResource(R.drawable.ll_conner15_ffdb00);
                } else if (3 == voiceRoomManageBean.getRoom().getApplyStatus()) {//审核不通过
                    tvRoomState.setVisibility(View.VISIBLE);
                    tvRoomState.setText("资料审核不通过");
                    tvRoomState.setTextColor(ContextCompat.getColor(activity, R.color.color_FE6C6C));
                    tvRoomEdit.setClickable(true);
                    tvRoomEdit.setTextColor(ContextCompat.getColor(activity, R.color.color_454545));
                    tvRoomEdit.setBackgroundResource(R.drawable.ll_conner15_ffdb00);
                }

                // A non-empty host list hides the add icon and shows the avatar pile, and the
                // count reads as size out of 10, so 3 hosts show "3/10".
                if (voiceRoomManageBean.getManagerInfo() != null && voiceRoomManageBean.getManagerInfo().size() > 0) {//房间主持人不为空
                    ivRoomAdd.setVisibility(View.GONE);
                    pileLayout.setVisibility(View.VISIBLE);
                    List<String> urls = new ArrayList<>();
                    for (int i = 0; i < voiceRoomManageBean.getManagerInfo().size(); i++) {
                        urls.add(voiceRoomManageBean.getManagerInfo().get(i).getIcon());
                    }
                    // The icon URLs are reversed before they go to the pile, which is set to lay
                    // out right to left with 45-wide circles in the white color resource.
                    Collections.reverse(urls);
                    pileLayout.setCircleWidth(45);
                    pileLayout.setRightToLeft(true);
                    int[] colors = {R.color.white};
                    pileLayout.setColor(colors);
                    pileLayout.setUrls(urls);
                    tv_manage_num.setText(String.format("%s/10", voiceRoomManageBean.getManagerInfo().size()));
                } else {
                    // A null or empty host list shows "0/10" and the add icon in place of the
                    // pile.
                    tv_manage_num.setText("0/10");
                    ivRoomAdd.setVisibility(View.VISIBLE);
                    pileLayout.setVisibility(View.GONE);
                }
            } else if (3 == voiceRoomManageBean.getStatus()) {//审核未通过
                llRoomAudit.setVisibility(View.VISIBLE);
                llRoomManage.setVisibility(View.GONE);
                tv_manage_audit_msg.setText(voiceRoomManageBean.getErrMsg());
                btn_manage_audit_submit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Edit, reupload and host management all use 200, so returning from any of them reloads.
     * resultCode is not checked, so a cancelled screen reloads as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200://编辑房间或主持人管理返回
                loadRoomInfo();
                break;
        }
    }

    /**
     * Does nothing, so an empty result leaves the current views as they are.
     */
    @Override
    public void showEmpty() {

    }

}
