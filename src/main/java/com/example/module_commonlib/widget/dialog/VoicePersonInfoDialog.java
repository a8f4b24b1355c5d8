/*
 * Shows a voice-room participant's profile card and turns the buttons on it into room actions.
 * showDalog fills every view through update, then shows the dialog. update also works out which of
 * the six management controls in groups the viewer may use, from the target's roleType, the
 * viewer's linkRole, isOperator and the owner id. Clicks either open another screen through
 * ActToActManager or post a CoEvent on EventBus, and most of them dismiss the dialog. The dialog
 * registers on EventBus so that a later PubEventBusBean carrying "guangzhusucc" can switch the
 * follow button to its followed look; dismiss unregisters it.
 */
package com.example.module_commonlib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.QqUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_commonlib.eventbusbean.CoEvent;
import com.example.module_commonlib.manager.ActToActManager;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One instance can be shown again and again. update only overwrites the views it touches on a
 * given pass, so some states from an earlier show can carry over to the next one.
 */
public class VoicePersonInfoDialog extends Dialog {
    protected BaseActivity activity;
    /**
     * Role badge icons in the order of roleType 1, 2 and 3. update reads the badge as
     * bmps[roleType - 1].
     */
    private int[] bmps;


    private ImageView imgHead;
    private LinearLayout llhead;
    private TextView tvNickname;
    private TextView tvAge;
    private ImageView imgSex;
    private ImageView imgRole;
    private TextView tvXingzuo;
    private TextView tvFollownums;
    private TextView tv_level; // 等级

    private LinearLayout llGift;//礼物
    private LinearLayout llChat;//聊聊
    private LinearLayout llFollow;//关注
    private LinearLayout llOperation;//操作列表
    private ImageView imgMore;//更多

    private ImageView img_bg;//个人背景
    private ImageView imgxingxing;//星星


    private LinearLayout ll_nickname;
    //贵族等级
    private ImageView img_level;
    // 爵位
    private RelativeLayout rl_guest_level;
    private TextView tv_guest_lv;
    private TextView tv_guest_name;
    private ImageView iv_guest_grade;

    private ImageView icFollow;
    private TextView tvFollow;
    private LinearLayout llfollow;
    private TextView sxtv;
    private ImageView sxiv;
    private ViewGroup llcontrol;
    private ImageView upline;
    private TextView tvjm;
    /**
     * The six management controls. update's gruops string refers to these positions: 0 lljubao, 1
     * llbaoxia, 2 lldaojishi, 3 llxiamai, 4 lljm, 5 lltichu.
     */
    private ViewGroup[] groups;


    private VoiceRoomMcInfoBean clickInfo;

    /**
     * The context must be a BaseActivity, because the cast that follows throws for any other
     * Context type.
     */
    public VoicePersonInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        activity = (BaseActivity) context;
        View view = View.inflate(context, R.layout.dialog_voice_personal_info, null);
        setContentView(view);
        ButterKnife.bind(this);
        // The first registration happens here. showDalog registers again only after dismiss has
        // unregistered the dialog.
        EventBus.getDefault().register(this);
        bmps = new int[] {R.mipmap.icon_fangzhu_lable,R.mipmap.icon_zhuchi_lable,R.mipmap.icon_fangguan_lable};
        imgHead = view.findViewById(R.id.img_head);
        llhead = view.findViewById(R.id.ll_head);
        tvNickname = view.findViewById(R.id.tv_nickname);
        tvAge = view.findViewById(R.id.tv_age);
        imgSex = view.findViewById(R.id.img_sex);
        imgRole = view.findViewById(R.id.img_role);
        tvXingzuo = view.findViewById(R.id.tv_xingzuo);
        tvFollownums = view.findViewById(R.id.tv_follownums);
        tv_level = view.findViewById(R.id.tv_level);

        llGift = view.findViewById(R.id.ll_gift);
        llChat = view.findViewById(R.id.ll_chat);
        llFollow = view.findViewById(R.id.ll_follow);
        llOperation = view.findViewById(R.id.ll_operation);
        imgMore = view.findViewById(R.id.img_more);
        img_bg = view.findViewById(R.id.img_bg);
        imgxingxing = view.findViewById(R.id.imgxingxing);

        ll_nickname = view.findViewById(R.id.ll_nickname);
        img_level= view.findViewById(R.id.img_level);

        rl_guest_level = view.findViewById(R.id.rl_guest_level);
        tv_guest_lv = view.findViewById(R.id.tv_guest_lv);
        tv_guest_name = view.findViewById(R.id.tv_guest_name);
        iv_guest_grade = view.findViewById(R.id.iv_guest_grade);

        icFollow = view.findViewById(R.id.ic_follow);
        tvFollow = view.findViewById(R.id.tv_follow);
        // llfollow and llFollow come from the same id, so they point to the same view. The follow
        // state code uses llfollow and the visibility code uses llFollow.
        llfollow = view.findViewById(R.id.ll_follow);

        sxtv = view.findViewById(R.id.sxtv);
        sxiv = view.findViewById(R.id.sxiv);
        llcontrol = view.findViewById(R.id.llcontrol);
        upline = view.findViewById(R.id.upline);
        tvjm = view.findViewById(R.id.tvjm);

        groups = new ViewGroup[6];
        groups[0] = (ViewGroup) view.findViewById(R.id.lljubao);
        groups[1] = (ViewGroup) view.findViewById(R.id.llbaoxia);
        groups[2] = (ViewGroup) view.findViewById(R.id.lldaojishi);
        groups[3] = (ViewGroup) view.findViewById(R.id.llxiamai);
        groups[4] = (ViewGroup) view.findViewById(R.id.lljm);
        groups[5] = (ViewGroup) view.findViewById(R.id.lltichu);

        // Only these five views get a listener at construction. The six group controls get theirs
        // in update, once the viewer's permissions are known.
        imgMore.setOnClickListener(dialogClickListener);
        llhead.setOnClickListener(dialogClickListener);
        llfollow.setOnClickListener(dialogClickListener);
        llGift.setOnClickListener(dialogClickListener);
        llChat.setOnClickListener(dialogClickListener);
    }

    /**
     * Stays empty until update runs. The ll_head branch passes it to Long.parseLong, so that
     * branch needs a numeric user id.
     */
    private String uid = "";
    private PersonnalInfoResponse response;
    int _talking_data_codeless_plugin_modified;
    /**
     * Fills the card from the profile response and clickInfo, sets up the follow, chat and more
     * buttons according to mute, and picks the enabled controls. The layout params are only
     * applied at the very end, so the 90% width takes effect only when every step completes.
     */
    private void update(PersonnalInfoResponse response, boolean isOperator, VoiceRoomMcInfoBean clickInfo, String ownerId,boolean mute,int roleType,String linkRole) {
        this.response = response;
        this.clickInfo = clickInfo;
        this.uid = clickInfo.getUserId();
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        Display d = mWindow.getWindowManager().getDefaultDisplay();

        lp.gravity=Gravity.CENTER;
        // The dialog's width is 90% of the display width; on a 1080-pixel display that is 972
        // pixels.
        lp.width=(int) (d.getWidth()*0.9);

        CommonUtils.setNobilityLevelIcon(response.getLevel(), img_level);
        tv_level.setText("LV." + response.getLevel());

        // Status 1 or 3, or a muted card, gets the followed look and a disabled follow button.
        // When mute is set, the text keeps whatever it showed before. Status 2 makes the button
        // active again. Any other status leaves the follow views exactly as the last show left
        // them.
        if (response.getStatus() == 1 ||response.getStatus() == 3 || mute) {
            icFollow.setImageResource(R.mipmap.icon_voice_follow);
            if(!mute){
                tvFollow.setText(activity.getResources().getString(R.string.hasfoucus));
            }
            tvFollow.setTextColor(ContextCompat.getColor(activity,R.color.color_CFCFCF));
            llfollow.setEnabled(false);
        }else if(response.getStatus() == 2){
            icFollow.setImageResource(R.mipmap.icon_voice_unfolllow);
            tvFollow.setText(activity.getResources().getString(R.string.addfoucus));
            tvFollow.setTextColor(ContextCompat.getColor(activity,R.color.color_333));
            llfollow.setEnabled(true);
        }
        if(mute){
            sxtv.setTextColor(ContextCompat.getColor(activity,R.color.color_CFCFCF));
            sxiv.setImageResource(R.mipmap.icon_voice_chat1);

        }else{
            sxtv.setTextColor(ContextCompat.getColor(activity,R.color.color_333));
            sxiv.setImageResource(R.mipmap.icon_voice_chat);
        }

        //赠送礼物 为必显示元素
        llGift.setVisibility(View.VISIBLE);
        // On a muted card the more button is hidden. Otherwise the more button is shown unless uid
        // equals the literal below.
        if(mute){
            imgMore.setVisibility(View.GONE);
        }else {
            imgMore.setVisibility(View.VISIBLE);
            llChat.setVisibility(View.VISIBLE);
            llFollow.setVisibility(View.VISIBLE);
            if ("111000".equals(uid)) {
                imgMore.setVisibility(View.GONE);
            } else {
                imgMore.setVisibility(View.VISIBLE);
            }
        }

        // imgxingxing is hidden when a background image exists. Nothing here makes it visible
        // again.
        if (!TextUtils.isEmpty(response.getBackgroundImg())) {
            imgxingxing.setVisibility(View.GONE);
        }


        Glide.with(activity).load(response.getAvatarUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(CommonUtils.getHeadImageOptions()).into(imgHead);
        Glide.with(activity).load(response.getBackgroundImg()).apply(CommonUtils.getPersonalInfoBgOptions()).into(img_bg);
        tvNickname.setText(response.getUserName());
        // Only "1" and "0" change the gender icon. Any other value keeps the icon from the
        // previous show.
        if ("1".equals(response.getGender())) {
            imgSex.setImageResource(R.mipmap.icon_man);
        } else if ("0".equals(response.getGender())) {
            imgSex.setImageResource(R.mipmap.icon_women);
        }
        // A missing age shows "18岁", and a missing birthday shows a fixed sign. The card therefore
        // always has text in both fields.
        tvAge.setText(StringUtils.isNotNullOrEmpty(response.getAge()) ? String.format("%s岁", response.getAge()) : "18岁");
        if (StringUtils.isNotNullOrEmpty(response.getBirthday())) {
            int month = DateTimeUtils.getMonth(response.getBirthday());
            int day = DateTimeUtils.getDayOfMonth(response.getBirthday());
            tvXingzuo.setText(DateTimeUtils.getZodiacSign(month, day));
        }else {
            tvXingzuo.setText("水瓶座");
        }
        tvFollownums.setText(response.getFollowersNum() + "");
        CommonUtils.loadNinePatchBackground(GApplication.getAppContext(), ll_nickname, response.getAndroidNameFrame());



        // The range check keeps the array index valid. roleType 2 shows bmps[1]; roleType 0 or 4
        // hides the badge.
        if(roleType <= bmps.length && roleType >= 1 ){
            imgRole.setImageResource(bmps[roleType - 1]);
            imgRole.setVisibility(View.VISIBLE);
        }else{
            imgRole.setVisibility(View.GONE);
        }
        updateMic(clickInfo.getMcStatus());

        // indexes into groups of the controls enabled for this user
        String gruops = "";
        // rolestr is the target's role. linkRole is the viewer's role, as the comments on each
        // branch show.
        final String rolestr = String.valueOf(roleType);
        String myuid = PreferenceUtil.getString("userId");

        // On your own card, the only control that can be enabled is index 3, and only when
        // isOperator is set.
        if(uid.equals(myuid)){
            if(isOperator){
                gruops = "3";
            }
        }else{
            // Each branch sets a list of enabled indexes. For example, a target with role 3, a
            // viewer with linkRole "1" whose myuid equals ownerId, and isOperator set give "0, 1,
            // 2, 4, 5": every control except index 3.
            if(rolestr.equals("1")){ //房主
                if(!uid.equals(ownerId)){
                    if(isOperator){
                        if(linkRole.equals("2")){ //你是主持
                            gruops = "0, 1, 2, 4";
                        }else if(linkRole.equals("3")){ //你是房管
                            gruops = "0, 1";
                        }
                    }
                }
            }else if(rolestr.equals("2")){ //主持
                if(linkRole.equals("1")){ //你是房主
                    gruops = "0, 1, 4";
                }
            }else if(rolestr.equals("3")){ //房管
                if(isOperator){
                    if(linkRole.equals("1")){ //你是房主
                        if(myuid.equals(ownerId)){
                            gruops = "0, 1, 2, 4, 5";
                        }else{
                            gruops = "0, 1, 4, 5";
                        }
                    }else if(linkRole.equals("2")){ //你是主持
                        gruops = "0, 1, 2, 4, 5";
                    }else if(linkRole.equals("3")){ //你是房管
                        gruops = "0, 1";
                    }
                }else{
                    if(linkRole.equals("1") || linkRole.equals("2") || linkRole.equals("3")){ // 你是房主,主持,房管

                        gruops = "0, 5";
                    }
                }
            }else{  //普通成员
                if(isOperator){
                    if(linkRole.equals("1")){ //你是房主
                        gruops = "0, 1, 2, 4, 5";
                    }else if(linkRole.equals("2")){//你是主持
                        gruops = "0, 1, 2, 4, 5";
                    }else if(linkRole.equals("3")){  //你是房管
                        gruops = "0, 1, 5";
                    }

                }else{
                    if(linkRole.equals("1") || linkRole.equals("2") || linkRole.equals("3")){ // 你是房主,主持,房管
                        gruops = "0, 5";
                    }
                }
            }
        }

        // An empty list leaves the groups and llcontrol untouched, so they keep their state from
        // an earlier show. The contains test works because every index is a single digit. For
        // example, "0, 5" enables positions 0 and 5 and dims the other four to 0.3 alpha.
        if(!TextUtils.isEmpty(gruops)){
            for(int index = 0; index < groups.length; ++index){
                ViewGroup group = groups[index];
                if(gruops.contains(String.valueOf(index))){
                    group.setAlpha(1.0f);
                    // Enabled controls get the shared listener wrapped by DotOnclickListener.
                    // Disabled controls get the wrapper around null, so tapping them runs no
                    // action from dialogClickListener.
                    group.setOnClickListener(DotOnclickListener.getDotOnclickListener(dialogClickListener));
                }else{
                    group.setAlpha(0.3f);
                    group.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
                }
            }

            // Showing the control row also hides imgMore. This overrides the visibility set
            // earlier in update.
            visibleControl();
        }




        mWindow.setAttributes(lp);
    }

    private void updateMic(int status){
        // Status 1 labels the control 禁麦, and any other status labels it 解麦. The lljm click sends
        // the opposite status code.
        tvjm.setText(status == 1 ? "禁麦" : "解麦");
    }
    private void visibleControl(){
        llcontrol.setVisibility(View.VISIBLE);
        upline.setVisibility(View.GONE);
        imgMore.setVisibility(View.GONE);
    }

    /**
     * Gives the follow button the same disabled, followed look as status 1 or 3. This path uses a
     * literal label instead of the string resource.
     */
    private void updateStatus() {
        icFollow.setImageResource(R.mipmap.icon_voice_follow);
        tvFollow.setText("已关注");
        tvFollow.setTextColor(ContextCompat.getColor(activity,R.color.color_CFCFCF));
        llfollow.setEnabled(false);
    }


    /**
     * Runs on the main thread because it changes views. It only reacts when the dialog is
     * registered, that is, between showDalog and dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PubEventBusBean event) {
        if (event != null) {
            if (event.getParamStr().equals("guangzhusucc")) {
                updateStatus();
            }
        }
    }

    /**
     * Dispatches on the id of the clicked view. The ll_follow branch is the only one that neither
     * dismisses nor navigates, so the dialog stays registered long enough to receive the
     * "guangzhusucc" reply and update the button.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // img_more and the lljubao control post the same "reportshow" event.
            if (id == R.id.img_more || id == R.id.lljubao) {
                EventBus.getDefault().post(new CoEvent("reportshow",uid));
                dismiss();
            } else if (id == R.id.ll_head) {
                Map<String, Object> map = new HashMap<>();
                // Throws NumberFormatException when uid is not numeric, before any navigation
                // happens.
                map.put("userId", Long.parseLong(uid));
                map.put("intrType", "1");
                map.put("last_referrer", "聊天室页面");
                ActToActManager.toActivity("/main/PersonnalInfoActivity", map);

                EventTracker2.trackEvent(activity, "FJN-DJTX", "房间内-点击麦位-点击头像");

                dismiss();
            } else if (id == R.id.ll_follow) {
                EventTracker2.trackEvent(activity, "FJN-DJGZ", "房间内-点击麦位-点击加关注");
                EventBus.getDefault().post(new CoEvent("guangzhu",uid));
            } else if (id == R.id.ll_gift) {
                EventBus.getDefault().post(new CoEvent("sendgift",uid,response.getUserName()));
                EventTracker2.trackEvent(activity, "FJN-DJSL", "房间内-点击麦位-点击送礼物");
                dismiss();
            } else if (id == R.id.ll_chat) {
                // A uid found in the stored "blackIds" list shows a toast and keeps the dialog
                // open, with no navigation.
                if (QqUtils.containsItem(PreferenceUtil.getList("blackIds", String.class), uid)) {
                    ToastUtils.showShortToast("已拉黑，无法聊天");
                } else {
                    dismiss();

                    Map<String, Object> map = new HashMap<>();

                    map.put("INTENT_DATA", uid);
                    map.put("INTENT_CHAT_NAME", response.getUserName());
                    map.put("INTENT_CHAT_SEND_CARD", false);

                    map.put("last_referrer", "聊天室页面");

                    ActToActManager.toActivity("/main/SingleChatActivity", map);
                    EventTracker.onEvent(activity, "click_profile_chat_card");
                }
            } else if (id == R.id.llbaoxia) {
                EventBus.getDefault().post(new CoEvent("baoxia",uid));
                dismiss();
            } else if (id == R.id.lldaojishi) {
                EventBus.getDefault().post(new CoEvent("daojishi",uid));
                dismiss();
            } else if (id == R.id.llxiamai) {
                EventBus.getDefault().post(new CoEvent("xiamai",uid));
                dismiss();
            } else if (id == R.id.lljm) {
                // Sends the opposite of the current mic status: status 1 posts 2, and any other
                // status posts 1. This matches the label chosen in updateMic.
                EventBus.getDefault().post(new CoEvent("jinmai",clickInfo.getMcStatus() == 1 ? 2 : 1));
                dismiss();
            } else if (id == R.id.lltichu) {
                EventBus.getDefault().post(new CoEvent("kickpeople",uid));
                dismiss();
            }
        }
    };

    /**
     * Calls update before show, so the window width and the view states are in place when the
     * dialog first draws.
     */
    public void showDalog(PersonnalInfoResponse response, boolean isOperator, VoiceRoomMcInfoBean clickInfo, String ownerId,boolean mute,int roleType,String linkRole) {
        update(response, isOperator, clickInfo, ownerId,mute,roleType,linkRole);
        // Registers again because dismiss unregisters the dialog each time it closes. Without
        // this, a reused dialog would miss the follow-success event.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        show();
    }

    @Override
    public void dismiss() {
        // Unregisters before the window closes, so events posted after dismissal do not reach this
        // dialog.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }
}
