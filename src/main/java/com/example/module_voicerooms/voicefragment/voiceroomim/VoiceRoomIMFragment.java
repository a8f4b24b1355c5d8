package com.example.module_voicerooms.voicefragment.voiceroomim;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.VcRoomInterAnimationManager;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.example.module_voicerooms.voicebean.VcSpecialLevelBean;
import com.example.module_voicerooms.voicebean.VoiceRoomIMGroupMsgBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.qcloud.uikit.bean.VoiceDataContentLevelBean;
import com.tencent.qcloud.uikit.bean.VoiceRoomMessagrStatusEvent;
import com.tencent.qcloud.uikit.bean.VoiceRoomMsgInfoBean;
import com.tencent.qcloud.uikit.business.chat.group.view.GroupChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.ChatListView;
import com.tencent.qcloud.uikit.business.chat.view.widget.VcChatListEvent;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.common.utils.GsonConvertUtils;
import com.tencent.qcloud.uikit.common.utils.LevelUtils;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * VcGroupChat Pager
 */
public class VoiceRoomIMFragment extends BaseMvpFragment
        implements VoiceRoomIMContract.VoiceRoomIMView {

    @BindView(R2.id.inRoomFlotIv)
    ImageView inRoomFlotIv;
    @BindView(R2.id.vcInitRoomLeft_ll)
    LinearLayout vcInitRoomLeft_ll;
    @BindView(R2.id.vcInitRoomMid_ll)
    LinearLayout vcInitRoomMid_ll;
    @BindView(R2.id.presonLevelIv)
    ImageView presonLevelIv;
    @BindView(R2.id.presonLevelTv)
    TextView presonLevelTv;
    @BindView(R2.id.presonLevelLeftIv)
    ImageView presonLevelLeftIv;
    @BindView(R2.id.presonLevelLeftTv)
    TextView presonLevelLeftTv;
    @BindView(R2.id.inRoomUserLeftTv)
    TextView inRoomUserLeftTv;
    @BindView(R2.id.inRoomUserMidTv)
    TextView inRoomUserMidTv;
    @BindView(R2.id.inRoomll)
    LinearLayout inRoomll;
    @BindView(R2.id.rlGuestLeftLevel)
    RelativeLayout rlGuestLeftLevel;
    @BindView(R2.id.ivGuestLeftGrade)
    ImageView ivGuestLeftGrade;
    @BindView(R2.id.tvGuestLeftLv)
    TextView tvGuestLeftLv;
    @BindView(R2.id.tvGuestLeftName)
    TextView tvGuestLeftName;
    @BindView(R2.id.rlGuestPresonLevel)
    RelativeLayout rlGuestPresonLevel;
    @BindView(R2.id.ivGuestPresonGrade)
    ImageView ivGuestPresonGrade;
    @BindView(R2.id.tvGuestPresonLv)
    TextView tvGuestPresonLv;
    @BindView(R2.id.tvGuestPresonName)
    TextView tvGuestPresonName;
    @BindView(R2.id.interGiftIv)
    ImageView interGiftIv;
    @BindView(R2.id.inRoom_rl)
    RelativeLayout inRoom_rl;
    @BindView(R2.id.test_bt)
    Button test_bt;

    /**话题参数 */
    private List<String> announceStrs;
    /**房间ID */
    private String roomId;
    private static final String VOICE_ROOM_IM_ID_KEY = "voice_room_im_id";
    private static final String ANNOUNCE_STRS_KEY = "annount_strs";
    private static final String ROOMER_ID_KEY = "roomer_id";

    private static final String CURR_LEVEL_BEAN_KEY = "currLevelBean";
    /**首次身份（一进房间就有身份的） */
    private static final String SELF_ROLE_KEY = "selfRole";
    private static final String HOST_ID_KEY = "hostId";
    private String roomerId;
    private String hostId;
    private VcSpecialLevelBean currLevelBean;
    private View rootView;
    public GroupChatPanel chatPanel;
    private PageTitleBar titleBar;
    /**
     * These flags tell whether the stored userId is in the lists passed to updateMicAskList,
     * updateMicAsk2List and notifyMicList.
     */
    public boolean inMicList = false;
    public boolean inMicAskList = false;
    public boolean inMicAsk2List=false;
    /**
     * 0 means no focus item has been added.
     */
    private int focusIndex = 0;

    private static final String IS_FLOAT_INTER_KEY = "isFloatInter";
    private boolean isFloatInter;

    private int selfRole;
    /**特效动画集 */
    private AnimationSet specialAnimSet;
    /**
     * Pending entry effects; the head is the one being shown.
     */
    private List<VcSpecialLevelBean> specialQueue = new ArrayList<>();

    /**未读消息（在上滑没回到底部时，统计聊天消息条数） */
    private int unreadCount = 0;

    /**
     * Captured once in initChatPanel, and null if no host activity was present then.
     */
    private VoiceRoomActivity activity4;


    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * All room parameters travel as fragment arguments so they survive recreation. They are read
     * back in initChatPanel.
     */
    public static VoiceRoomIMFragment newInstance(final String voiceRoomImId,
                                                  List<String> announceStrs,
                                                  String roomerId,
                                                  VcSpecialLevelBean currLevelBean, int selfRole, String hostId, boolean isFloatInter) {
        VoiceRoomIMFragment VoiceRoomIMFragment = new VoiceRoomIMFragment();
        Bundle args = new Bundle();
        args.putString(VOICE_ROOM_IM_ID_KEY, voiceRoomImId);
        // The list must be an ArrayList or null; any other List type fails this cast with
        // ClassCastException.
        args.putStringArrayList(ANNOUNCE_STRS_KEY, (ArrayList<String>) announceStrs);
        args.putString(ROOMER_ID_KEY, roomerId);
        args.putInt(SELF_ROLE_KEY, selfRole);
        args.putParcelable(CURR_LEVEL_BEAN_KEY, currLevelBean);
        args.putString(HOST_ID_KEY, hostId);
        args.putBoolean(IS_FLOAT_INTER_KEY, isFloatInter);
        VoiceRoomIMFragment.setArguments(args);
        return VoiceRoomIMFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.voice_module_im_frag_lay, container, false);

        ButterKnife.bind(this, rootView);
        // Paired with the unregister call in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before loadGroupPublicInfo, which builds the group id from the roomId set here.
        initChatPanel();
        loadGroupPublicInfo();
        return rootView;
    }

    private void initChatPanel() {

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            roomId = bundle.getString(VOICE_ROOM_IM_ID_KEY);
            announceStrs = bundle.getStringArrayList(ANNOUNCE_STRS_KEY);
            roomerId = bundle.getString(ROOMER_ID_KEY);
            currLevelBean=bundle.getParcelable(CURR_LEVEL_BEAN_KEY);
            selfRole=bundle.getInt(SELF_ROLE_KEY);
            hostId=bundle.getString(HOST_ID_KEY);
            isFloatInter=bundle.getBoolean(IS_FLOAT_INTER_KEY);
        }
        // Arguments are read before this check, so the fields are set even when no host activity
        // is present.
        activity4 = (VoiceRoomActivity) getActivity();

        // Without a host activity, chatPanel stays null, and the panel helpers below test for
        // that.
        if(activity4==null){
            return;
        }
        chatPanel = rootView.findViewById(R.id.voice_room_im_panel);
        chatPanel.needLoadHistory(false);
        chatPanel.setBackgroundColor(Color.TRANSPARENT);
        chatPanel.mChatList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        chatPanel.mInputGroup.setInputLayBg(R.color.main_bg_color);

        chatPanel.voiceRoomType(true,announceStrs,roomerId,roomId,selfRole,hostId,isFloatInter);
        chatPanel.initDefault();

        chatPanel.setBaseChatId("VC"+ roomId);//消息机制chatId = VC + roomId
        chatPanel.setBpttomGpShow(false);
        chatPanel.setmInputGroup(false);
        // On an emulator the close control is shown.
        if(CommonUtils.isEmulator(parentActivity)){
            chatPanel.setCloseShow(true);
        }

        titleBar = chatPanel.getTitleBar();
        titleBar.setVisibility(View.GONE);

        chatPanel.setVcChatListEvent(new VcChatListEvent(){

            @Override
            public void onUserIconClick(View view, int position, MessageInfo info) {
                ((VoiceRoomActivity) getActivity()).openUserCard(info.getFromUser());
            }

            //聊天项相关点击
            @Override
            public void onVcMsgItemClick(View view, int position, MessageInfo info, VoiceRoomMsgInfoBean bean) {
                // Only this message type starts the follow action for the room owner and records
                // the tracking event.
                if(info!=null&&info.getMsgType()==8228){
                    //关注卡片点击事件
                    ((VoiceRoomActivity) getActivity()).followUser(roomerId);
                    EventTracker.onEvent(parentActivity,"click_follow_card");
                }
            }

            @Override
            public void onMsgDetailsClick(View v, int position, String uid) {
                ((VoiceRoomActivity) getActivity()).openUserCard(uid);
            }

            @Override
            public void openGiftDialog(View v, int position, String senderUid, String senderIcon) {
                ((VoiceRoomActivity) getActivity()).showGiftDialog(senderUid,senderIcon);
            }
        });


        chatPanel.mChatList.setVcLastVisibleListener(new ChatListView.OnVcLastVisibleHandler() {

            /**显示时（在最底部时）*/
            @Override
            public void onVcLastVisible() {
                // Reaching the bottom clears the unread flag and count first, so the activity
                // hides the badge with a count of 0.
                updateUnreadState(false);
                if(activity4!=null){
                    activity4.updateUnreadBadge(false,unreadCount);
                }
            }

            /**隐藏时*/
            @Override
            public void onVcLastGone() {
                // Leaving the bottom only sets the flag; the count grows through
                // vcUnReadCountEvent.
                updateUnreadState(true);
            }
        });

    }

    private void updateUnreadState(boolean isUnread) {

        // The flag is stored in preferences under "vcUnRead", so other code can read it.
        PreferenceUtil.setBoolean("vcUnRead",isUnread);
        if(!isUnread){
            unreadCount=0;
        }
    }

    /**
     * The presenter answers through showMcInfos.
     */
    public void loadRoomInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        ((VoiceRoomIMContract.VoiceRoomIMPresenter) presenter).loadMcInfos(params);
    }


    public void loadGroupPublicInfo() {
        List<String> groupId = new ArrayList<>();
        // The group id is "VC" plus roomId, matching the chat id set in initChatPanel.
        groupId.add("VC" + roomId);

        // Mic info goes through the presenter, while queue data comes straight from the IM group.
        // Both requests run concurrently and may finish in either order.
        loadRoomInfo();

        TIMGroupManager.getInstance().getGroupInfo(groupId, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> groupDetailInfoResults) {
                handleGroupInfo(groupDetailInfoResults);
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(classTag, "getGroupPublicInfo failed, code: " + i + "|desc: " + s);
            }

            public void handleGroupInfo(List<TIMGroupDetailInfoResult> groupDetailInfoResults) {
                VoiceRoomActivity activity = (VoiceRoomActivity) getActivity();
                // Only the first result is used, as a single group id is requested. An empty
                // result changes nothing.
                if (groupDetailInfoResults.size() > 0) {
                    TIMGroupDetailInfo info = groupDetailInfoResults.get(0);
                    LogUtil.i(classTag, info.toString());
                    info.getGroupOwner();
                    /**自定义数据*/
                    Map<String, byte[]> custom = info.getCustom();
                    if (custom != null) {
                        try {
                            byte[] micList = custom.get("MicList");//当前麦上用户信息
                            byte[] micAsk = custom.get("MicAsk");//当前排麦用户信息
                            // An absent or empty MicAsk entry still pushes an empty list, so the
                            // queue display and inMicList are cleared rather than left stale.
                            if (micAsk == null || micAsk.length == 0) {
                                updateMicAskList(new ArrayList<VoiceRoomMcInfoBean>());
                            } else {
                                String micAskIds = new String(micAsk, "UTF-8");
                                // The value is a comma-separated id list. For example, the bytes
                                // of "101,102" give ["101", "102"], and profiles are then fetched
                                // for those ids.
                                List<String> askList = Arrays.asList(micAskIds.split(","));
                                loadMicProfiles(askList);
                            }

                            //初始化时查询一次列表数据(根据房间麦位个数)
                            if (Integer.parseInt(PreferenceUtil.getString("micNUm"))==2){
                                // This block runs only when the preference micNUm parses to 2.
                                // That preference must hold a decimal integer, since only
                                // UnsupportedEncodingException is caught around it.
                                byte[] micAsk2 = custom.get("MicAsk2");//当前切麦用户信息
                                if(micAsk2 == null || micAsk2.length==0){
                                    updateMicAsk2List(new ArrayList <VoiceRoomMcInfoBean>());
                                }else {
                                    String micAskIds2 = new String(micAsk2, "UTF-8");
                                    List<String> askList2 = Arrays.asList(micAskIds2.split(","));
                                    loadMicAsk2Profiles(askList2);
                                }
                            }


                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }

    private void loadMicProfiles(List<String> ids) {
        TIMFriendshipManager.getInstance().getUsersProfile(ids, true, new TIMValueCallBack<List<TIMUserProfile>>() {

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                buildMcInfos(timUserProfiles);
            }

            @Override
            public void onError(int i, String s) {
                // When the profile lookup fails, nothing is published from this path, so the
                // previous queue stays on screen.
                Logger.d("TIMFriendshipManager ", "onError");
            }

            public void buildMcInfos(List<TIMUserProfile> timUserProfiles) {
                List<VoiceRoomMcInfoBean> mcInfos = new ArrayList<>();
                for (TIMUserProfile profile : timUserProfiles) {
                    VoiceRoomMcInfoBean info = new VoiceRoomMcInfoBean();
                    info.setUserId(profile.getIdentifier());
                    info.setNickName(profile.getNickName());
                    info.setLevel((int) profile.getLevel());
                    info.setIconUrl(profile.getFaceUrl());
                    info.setGender(getGender(profile));
                    info.setSeatF(getSeatF(profile));
                    info.setNameFrameBean(getNameFrame(profile));
                    mcInfos.add(info);
                }
                // The same ids go on to the member lookup, so vip fields can be matched back by
                // user id.
                fillMicMemberVip(ids, mcInfos);
            }
        });
    }


    private void fillMicMemberVip(List<String> ids, List<VoiceRoomMcInfoBean> mcInfos) {
        TIMGroupManagerExt.getInstance().getGroupMembersInfo("VC" + roomId, ids, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                handleMemberInfos(timGroupMemberInfos);
            }

            @Override
            public void onError(int i, String s) {
                // When the member lookup fails, the list is still published, just without vip
                // badge and level.
                updateMicAskList(mcInfos);
            }

            // Members are matched to beans by user id with a nested scan of n times m. Beans with
            // no roomVip entry keep default vip fields.
            public void handleMemberInfos(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                for (int i = 0; i < mcInfos.size(); i++) {
                    for (int j = 0; j < timGroupMemberInfos.size(); j++) {
                        TIMGroupMemberInfo item = timGroupMemberInfos.get(j);
                        if (item != null &&
                                mcInfos.get(i).getUserId().equals(timGroupMemberInfos.get(j).getUser())) {
                            Map<String, byte[]> customMap = timGroupMemberInfos.get(j).getCustomInfo();
                            if (customMap != null && customMap.get("roomVip") != null) {//房间贵族
                                String content = new String(customMap.get("roomVip"));
                                VoiceDataContentLevelBean contentBean = GsonConvertUtils.getVoiContentBean(content);
                                if (contentBean != null) {
                                    mcInfos.get(i).setVipBadge(contentBean.getB());
                                    mcInfos.get(i).setVipLevel(contentBean.getL());
                                    mcInfos.get(i).setIsVipValue(contentBean.getI());
                                }
                            }
                        }
                    }
                }
                updateMicAskList(mcInfos);
            }
        });
    }

    private void loadMicAsk2Profiles(List<String> ids) {
        TIMFriendshipManager.getInstance().getUsersProfile(ids, true, new TIMValueCallBack<List<TIMUserProfile>>() {

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                buildMcInfos(timUserProfiles);
            }

            @Override
            public void onError(int i, String s) {
                Logger.d("TIMFriendshipManager ", "onError");
            }

            public void buildMcInfos(List<TIMUserProfile> timUserProfiles) {
                List<VoiceRoomMcInfoBean> mcInfos = new ArrayList<>();
                for (TIMUserProfile profile : timUserProfiles) {
                    VoiceRoomMcInfoBean info = new VoiceRoomMcInfoBean();
                    info.setUserId(profile.getIdentifier());
                    info.setNickName(profile.getNickName());
                    info.setLevel((int) profile.getLevel());
                    info.setIconUrl(profile.getFaceUrl());
                    info.setGender(getGender(profile));
                    info.setSeatF(getSeatF(profile));
                    info.setNameFrameBean(getNameFrame(profile));
                    mcInfos.add(info);
                }
                // Same flow as loadMicProfiles, but the result ends in updateMicAsk2List.
                fillMicAsk2MemberVip(ids, mcInfos);
            }
        });
    }


    private void fillMicAsk2MemberVip(List<String> ids, List<VoiceRoomMcInfoBean> mcInfos) {
        TIMGroupManagerExt.getInstance().getGroupMembersInfo("VC" + roomId, ids, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                handleMemberInfos(timGroupMemberInfos);
            }

            @Override
            public void onError(int i, String s) {
                // As above, the list is published without vip data.
                updateMicAsk2List(mcInfos);
            }

            public void handleMemberInfos(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                for (int i = 0; i < mcInfos.size(); i++) {
                    for (int j = 0; j < timGroupMemberInfos.size(); j++) {
                        if (mcInfos.get(i).getUserId().equals(timGroupMemberInfos.get(j).getUser())) {
                            Map<String, byte[]> customMap = timGroupMemberInfos.get(j).getCustomInfo();
                            //房间贵族
                            if (customMap != null && customMap.get("roomVip") != null) {
                                String content = new String(customMap.get("roomVip"));
                                VoiceDataContentLevelBean contentBean = GsonConvertUtils.getVoiContentBean(content);
                                if (contentBean != null) {
                                    mcInfos.get(i).setVipBadge(contentBean.getB());
                                    mcInfos.get(i).setVipLevel(contentBean.getL());
                                    mcInfos.get(i).setIsVipValue(contentBean.getI());
                                }
                            }
                        }
                    }
                }
                updateMicAsk2List(mcInfos);
            }
        });
    }

    private String getGender(TIMUserProfile profile){
        // Returns an empty string when the profile has no custom info or no sex entry.
        String seatf="";
        Map<String, byte[]> customMap = profile.getCustomInfo();
        if (customMap != null) {
            try {//性别
                byte[] sex = customMap.get("sex");
                if(sex!=null){
                    seatf = new String(sex, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return seatf;
    }

    private String getSeatF(TIMUserProfile profile) {
        // Returns an empty string when there is no custom info or no seatF entry.
        String seatf="";
        Map<String, byte[]> customMap = profile.getCustomInfo();
        if (customMap != null) {
            try {
                byte[] nameFrame = customMap.get("seatF");
                if(nameFrame!=null){
                    seatf = new String(nameFrame, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return seatf;
    }

    private VoiceRoomMcInfoBean.NameFrameBean getNameFrame(TIMUserProfile profile) {
        Map<String, byte[]> customMap = profile.getCustomInfo();
        // Stays null when there is no custom info or no nameF entry.
        VoiceRoomMcInfoBean.NameFrameBean nameFrameBean=null;
        if (customMap != null) {
            try {
                byte[] nameFrame = customMap.get("nameF");
                if(nameFrame!=null){
                    String res = new String(nameFrame, "UTF-8");
                    nameFrameBean=(VoiceRoomMcInfoBean.NameFrameBean) DateTimeUtils.parseJson(res, VoiceRoomMcInfoBean.NameFrameBean.class);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return nameFrameBean;
    }

    private static List<VoiceRoomIMGroupMsgBean> parseGroupMsgs(String groupMsg) {
        // Returns null both for null input and for any parse failure, including JSON that is not
        // an array. Callers cannot tell these cases apart.
        if (groupMsg == null) return null;
        try {
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(groupMsg).getAsJsonArray();

            Gson gson = new Gson();
            ArrayList<VoiceRoomIMGroupMsgBean> msgList = new ArrayList<>();

            for (JsonElement json : array) {
                VoiceRoomIMGroupMsgBean msg = gson.fromJson(json, VoiceRoomIMGroupMsgBean.class);
                msgList.add(msg);
            }
            return msgList;
        } catch (Exception e) {
            return null;
        }
    }

    /** 加载发送消息用户的资料 */
    private void loadMsgUserProfiles(List<VoiceRoomIMGroupMsgBean> msgs) {

        if (ListUtils.isEmpty(msgs))
            return;

        List<String> ids = new ArrayList<>();
        for (VoiceRoomIMGroupMsgBean msg : msgs) {
            // One id per message in message order, with duplicates kept.
            ids.add(String.valueOf(msg.getU()));
        }

        TIMFriendshipManager.getInstance().getUsersProfile(ids, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                buildMsgUserInfos(timUserProfiles);
            }

            @Override
            public void onError(int i, String s) {
                Logger.d("TIMFriendshipManager ", "onError");
            }

            public void buildMsgUserInfos(List<TIMUserProfile> timUserProfiles) {
                List<VoiceRoomMcInfoBean> mcInfos = new ArrayList<>();
                // Profiles are paired with messages by position, not by id, so this relies on the
                // profiles coming back in request order. Profiles past the end of msgs get no mic
                // or pk status.
                for (int i = 0; i < timUserProfiles.size(); i++) {
                    VoiceRoomMcInfoBean info = new VoiceRoomMcInfoBean();
                    info.setUserId(timUserProfiles.get(i).getIdentifier());
                    info.setNickName(timUserProfiles.get(i).getNickName());
                    info.setLevel((int) timUserProfiles.get(i).getLevel());
                    info.setIconUrl(timUserProfiles.get(i).getFaceUrl());
                    info.setGender(getGender(timUserProfiles.get(i)));
                    info.setSeatF(getSeatF(timUserProfiles.get(i)));
                    info.setNameFrameBean(getNameFrame(timUserProfiles.get(i)));
                    if (i < msgs.size()) {
                        info.setMcStatus(msgs.get(i).getT());
                        info.setPkStatus(msgs.get(i).getS()+"");
                    }
                    mcInfos.add(info);
                }
                notifyMicList(mcInfos);
            }
        });

    }


    /**通知麦列表数据*/
    public void notifyMicList(List<VoiceRoomMcInfoBean>mcInfos) {
        if(mcInfos==null){
            return;
        }
        // inMicAsk2List is updated before the activity check, so it follows the latest list even
        // while detached.
        checkInMicAsk2List(mcInfos);
        VoiceRoomActivity activity = (VoiceRoomActivity) getActivity();
        if(activity==null){
            return;
        }
        activity.updateMicList(mcInfos);
    }

    /**设置麦序数据 先检测自己是否在列表中，再设置*/
    public void updateMicAskList(List<VoiceRoomMcInfoBean> mcInfos) {
        // This list sets inMicList, and it is set before the activity check so the flag reflects
        // the newest list even while detached.
        checkInMicList(mcInfos);
        VoiceRoomActivity activity = (VoiceRoomActivity) getActivity();
        if(activity==null){
            return;
        }
        // The list is saved before it is shown, so the activity keeps the same list it displays.
        activity.updateBaoMicBadge(mcInfos);
        activity.updateUpMicBadge(mcInfos);

    }

    /**设置切麦数据 先检测自己是否在列表中，再设置*/
    public void updateMicAsk2List(List<VoiceRoomMcInfoBean> mcInfos) {
        // This list sets inMicAskList, again before the activity check.
        checkInMicAskList(mcInfos);
        VoiceRoomActivity activity = (VoiceRoomActivity) getActivity();
        if(activity==null){
            return;
        }
        activity.updateMicBadges(mcInfos);
    }


    /**检测自己是否在排麦列表中*/
    private void checkInMicList(List<VoiceRoomMcInfoBean> mcInfos) {
        String userId = "";
        if (!CollectionUtils.isEmpty(mcInfos)) {
            // The flag ends true on the first match with the stored userId. Every non-match sets
            // it false, so the final value is true only if the id is present. An empty list sets
            // it false.
            for (int i = 0; i < mcInfos.size(); i++) {
                userId = PreferenceUtil.getString("userId");
                if (mcInfos.get(i).getUserId().equals(userId)) {
                    inMicList = true;
                    return;
                }
                inMicList = false;
            }
        } else {
            inMicList = false;
        }
    }

    /**检测自己是否在切麦列表中*/
    private void checkInMicAskList(List<VoiceRoomMcInfoBean> mcInfos) {
        String userId = "";
        if (!CollectionUtils.isEmpty(mcInfos)) {
            for (int i = 0; i < mcInfos.size(); i++) {
                userId = PreferenceUtil.getString("userId");
                if (mcInfos.get(i).getUserId().equals(userId)) {
                    inMicAskList = true;
                    return;
                }
                inMicAskList = false;
            }
        } else {
            inMicAskList = false;
        }
    }

    /**检测自己是否在麦列表中*/
    private void checkInMicAsk2List(List<VoiceRoomMcInfoBean> mcInfos){
        // A null list returns early and keeps the previous flag, whereas an empty list clears it.
        if(mcInfos==null){
            return;
        }
        if (!CollectionUtils.isEmpty(mcInfos)) {
            for (int i = 0; i < mcInfos.size(); i++) {
                if (PreferenceUtil.getString("userId").equals(mcInfos.get(i).getUserId())) {
                    inMicAsk2List = true;
                    return;
                }
                inMicAsk2List = false;
            }
        } else {
            inMicAsk2List = false;
        }

    }


    @OnClick({R2.id.test_bt})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.test_bt) {
            VoiceRoomActivity activity = (VoiceRoomActivity) getActivity();

        }
    }


    public VoiceRoomIMPresenterImpl newPresenter() {
        return new VoiceRoomIMPresenterImpl(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView. Clearing specialAnimSet drops the last
        // loaded animation.
        EventBus.getDefault().unregister(this);
        specialAnimSet = null;
    }

    public void refreshGroupInfo() {
        loadGroupPublicInfo();
    }

    @Subscribe
    public void refreshIMOrderStatus(VoiceRoomMessagrStatusEvent event){
        if(event!=null){

            MessageInfo msgInfo = event.getMessageInfo();
            // Assumes the first element is a custom element; any other type throws
            // ClassCastException. The payload bytes are decoded with the platform default charset.
            TIMCustomElem elem = (TIMCustomElem) msgInfo.getTIMMessage().getElement(0);
            VoiceRoomMsgInfoBean bean = (VoiceRoomMsgInfoBean) DateTimeUtils.parseJson(new String(elem.getData()), VoiceRoomMsgInfoBean.class);

            // If parsing yields null, requireNonNull throws a NullPointerException instead of
            // skipping the message.
            handleVcMsg(Objects.requireNonNull(bean));
        }
    }


    private void handleVcMsg(VoiceRoomMsgInfoBean bean){
        // Messages arriving while detached are dropped, entry effects included.
        VoiceRoomActivity activity = (VoiceRoomActivity) getActivity();
        if (activity == null) return;
        int vcType = bean.getVcType();
        // The activity receives every type first. The switch below only adds fragment-side
        // reactions for the listed types and ignores the rest.
        activity.handleRoomMessage(vcType, bean);
        String userId = PreferenceUtil.getString("userId");


        switch (vcType) {
            case 1:
                // These types only reload group data, which re-reads the mic queues and the mic
                // info through the presenter.
                refreshGroupInfo();
                break;
            case 2:
                refreshGroupInfo();
                break;
            case 4:
                refreshGroupInfo();
                break;
            case 5:
                refreshGroupInfo();
                break;
            case 6:
                refreshGroupInfo();
                break;
            case 7://进房特效
                // The effect description arrives as JSON in dataContent. It is queued rather than
                // played directly, so overlapping arrivals wait their turn.
                VcSpecialLevelBean specialLevelBean = (VcSpecialLevelBean) DateTimeUtils.parseJson(bean.getDataContent(), VcSpecialLevelBean.class);
                enqueueSpecialEffect(specialLevelBean);
                break;
            case 8:
                refreshGroupInfo();
                break;
            case 9:
                // Types 9, 12 and 14 quit the group only when this user is the target.
                leaveGroupIfTarget(bean);
                break;
            case 10:
                refreshGroupInfo();
                break;
            case 11:
                refreshGroupInfo();
                break;
            case 12:
                leaveGroupIfTarget(bean);
                break;
            case 14:
                leaveGroupIfTarget(bean);
                break;
            case 23:
                refreshGroupInfo();
                break;
            case 24:
                refreshGroupInfo();
                break;
            case 26:
                refreshGroupInfo();
                break;
            case 28:
                refreshGroupInfo();
                break;
            case 31:
                refreshGroupInfo();
                break;
            case 32:
                refreshGroupInfo();
                break;
            case 33:
                refreshGroupInfo();
                break;
            case 41:
                // The dialog opens only for the user who sent the message; other members ignore
                // it.
                if (userId.equals(String.valueOf(bean.getFromUid()))) {
                    VoiceRoomMsgInfoBean roomMsgInfoBean=GsonConvertUtils.getMsgInfo(bean.getContent());
                    DialogUtils.showGuestGradeDialog(parentActivity,roomMsgInfoBean);
                }
                break;
            case 42:
                if (userId.equals(String.valueOf(bean.getFromUid()))) {
                    VoiceRoomMsgInfoBean roomMsgInfoBean=GsonConvertUtils.getMsgInfo(bean.getContent());
                    DialogUtils.showGuestLevelTimedDialog(parentActivity,roomMsgInfoBean);
                }
                break;
            case 53:
                refreshGroupInfo();
                break;
            default:
                break;
        }
    }

    private void enqueueSpecialEffect(VcSpecialLevelBean specialLevelBean) {
        specialQueue.add(specialLevelBean);
        // Playback starts only when this entry is the sole item. Otherwise an animation is already
        // running, and its end callback will reach this entry in turn.
        if(specialQueue.size()==1){
            playSpecialEffect(getContext(), inRoomll, specialLevelBean);
        }

    }

    /**
     * 移除已播放的特效，播放队列中的下一个特效动画
     * */
    private void playNextSpecialEffect() {
        if(!ListUtils.isEmpty(specialQueue)){
            specialQueue.remove(0);
            if(!ListUtils.isEmpty(specialQueue)){
                VcSpecialLevelBean specialBean = specialQueue.get(0);
                playSpecialEffect(getContext(), inRoomll, specialBean);
            }
        }
    }

    /**
     * 播放特效
     */
    private void playSpecialEffect(Context context, View inRoom_rl, VcSpecialLevelBean vcSpecialLevelBean) {
        int specialEffectLevel = vcSpecialLevelBean.getSpecialEffectLevel();
        // Reset first so that a level outside 1 to 3 leaves it null. The queue then skips to the
        // next effect instead of stalling with its head never removed.
        specialAnimSet =null;
        switch (specialEffectLevel) {
            case 1://小动画
                // Level 1 fills the left layout. Levels 2 and 3 share the middle layout and differ
                // only in the animation resource.
                vcInitRoomMid_ll.setVisibility(View.GONE);
                vcInitRoomLeft_ll.setVisibility(View.VISIBLE);
                inRoomUserLeftTv.setText(vcSpecialLevelBean.getName());
                LevelUtils.setLevelImage(vcSpecialLevelBean.getLevel(), presonLevelLeftIv);
                presonLevelLeftTv.setText("LV." + vcSpecialLevelBean.getLevel());
                specialAnimSet = (AnimationSet) AnimationUtils.loadAnimation(context, com.example.module_commonlib.R.anim.vc_inter_room_setanim_newpeople);
                if (1 == vcSpecialLevelBean.getIsVipValue()) {//房间贵族等级和名称 系数为1才是房间贵族
                    rlGuestLeftLevel.setVisibility(View.VISIBLE);
                    int vipLevel = vcSpecialLevelBean.getVipLevel();
                    LevelUtils.setGuestLevelImage(vipLevel, ivGuestLeftGrade);
                    tvGuestLeftLv.setText(String.valueOf(vipLevel));
                    tvGuestLeftName.setText(String.valueOf(vcSpecialLevelBean.getVipBadge()));
                } else {
                    rlGuestLeftLevel.setVisibility(View.GONE);
                }
                break;

            case 2://中动画
                vcInitRoomMid_ll.setVisibility(View.VISIBLE);
                vcInitRoomLeft_ll.setVisibility(View.GONE);
                inRoomUserMidTv.setText(vcSpecialLevelBean.getName());
                LevelUtils.setLevelImage(vcSpecialLevelBean.getLevel(), presonLevelIv);
                presonLevelTv.setText("LV."+vcSpecialLevelBean.getLevel());
                specialAnimSet = (AnimationSet) AnimationUtils.loadAnimation(context,com.example.module_commonlib.R.anim.vc_inter_room_setanim_middle);
                if (1 == vcSpecialLevelBean.getIsVipValue()) {//房间贵族等级和名称 系数为1才是房间贵族
                    rlGuestPresonLevel.setVisibility(View.VISIBLE);
                    int vipLevel = vcSpecialLevelBean.getVipLevel();
                    LevelUtils.setGuestLevelImage(vipLevel, ivGuestPresonGrade);
                    tvGuestPresonLv.setText(String.valueOf(vipLevel));
                    tvGuestPresonName.setText(String.valueOf(vcSpecialLevelBean.getVipBadge()));
                } else {
                    rlGuestPresonLevel.setVisibility(View.GONE);
                }
                break;
            case 3://大动画
                vcInitRoomMid_ll.setVisibility(View.VISIBLE);
                vcInitRoomLeft_ll.setVisibility(View.GONE);
                inRoomUserMidTv.setText(vcSpecialLevelBean.getName());
                LevelUtils.setLevelImage(vcSpecialLevelBean.getLevel(), presonLevelIv);
                presonLevelTv.setText("LV." + vcSpecialLevelBean.getLevel());
                specialAnimSet = (AnimationSet) AnimationUtils.loadAnimation(context, com.example.module_commonlib.R.anim.vc_inter_room_setanim_high);
                if (1 == vcSpecialLevelBean.getIsVipValue()) {//房间贵族等级和名称 系数为1才是房间贵族
                    rlGuestPresonLevel.setVisibility(View.VISIBLE);
                    int vipLevel = vcSpecialLevelBean.getVipLevel();
                    LevelUtils.setGuestLevelImage(vipLevel, ivGuestPresonGrade);
                    tvGuestPresonLv.setText(String.valueOf(vipLevel));
                    tvGuestPresonName.setText(String.valueOf(vcSpecialLevelBean.getVipBadge()));
                } else {
                    rlGuestPresonLevel.setVisibility(View.GONE);
                }
            default:
                break;
        }

        // For an unknown level nothing is shown, and the entry is dropped through
        // playNextSpecialEffect.
        if(specialAnimSet==null){
            playNextSpecialEffect();
            return;
        }

        // The entry image is loaded without cache for each effect.
        ImageLoadHelper.loadNoCache(getActivity(), vcSpecialLevelBean.getEnterSpecial(),interGiftIv);
        inRoom_rl.startAnimation(specialAnimSet);
        // Level 2 adds a second floating animation on inRoomFlotIv alongside the main set.
        if (specialEffectLevel==2){
            VcRoomInterAnimationManager.interRoomMiddleAnim2(getContext(),inRoomFlotIv);
        }

        // inRoom_rl here is the method parameter, which shadows the field of the same name.
        // Callers pass inRoomll, so the start and end visibility changes land on that view, not on
        // the inRoom_rl field.
        specialAnimSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                inRoom_rl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                inRoom_rl.setVisibility(View.GONE);

                // Each finished animation drains the queue. The played head is removed and the
                // next entry, if any, starts, so effects play one at a time in arrival order.
                playNextSpecialEffect();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**目标用户是自己时退出聊天群*/
    public void leaveGroupIfTarget(VoiceRoomMsgInfoBean bean) {
        String userId = PreferenceUtil.getString("userId");

        if (userId.equals(String.valueOf(bean.getTargetUid()))) {
            // Quits the group named in the message by toRoomId, not one rebuilt from roomId. The
            // outcome is only logged.
            TIMGroupManager.getInstance().quitGroup(bean.getToRoomId(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    LogUtil.d("退群失敗");
                }

                @Override
                public void onSuccess() {
                    LogUtil.d("退群成功");
                }
            });
        }

    }

    public void setInputEnabled(boolean enabled) {
        if (chatPanel != null) {
            chatPanel.setmInputGroup(enabled);
            // Enabling the input also raises the soft keyboard, and disabling it hides the
            // keyboard.
            if (enabled){
                chatPanel.mInputGroup.showSoftInput();
            }else {
                chatPanel.mInputGroup.hideSoftInput();
            }

        }
    }

    public void addFocusItem() {
        if (chatPanel != null) {
            // The index is asked from the panel on each call. An index of 0 counts as no focus
            // item for removeFocusItem.
            focusIndex=chatPanel.getVcChatFocusIndex();
            chatPanel.addFocusDatas(focusIndex);
        }
    }

    public void removeFocusItem() {
        // Skipped while focusIndex is 0. focusIndex keeps its value after removal.
        if (chatPanel != null&&focusIndex!=0) {
            chatPanel.removeFocusDatas(focusIndex);
        }
    }


    /**未读消息计数*/
    @Subscribe
    public void vcUnReadCountEvent(PubEventBusBean eventBus) {

        if (eventBus != null) {
            if (eventBus.getParamStr().equals("vcUnReadCount")) {
                // Every PubEventBusBean whose paramStr is "vcUnReadCount" adds one. The count
                // resets only when the list reaches the bottom or scrollChatToEnd runs.
                unreadCount++;
                if (activity4 != null) {
                    activity4.updateUnreadBadge(true,unreadCount);
                }
            }
        }
    }

    /**滑动到底部*/
    public void scrollChatToEnd() {
        if (chatPanel != null){
            chatPanel.scrollToEnd();
            // Resets the unread flag and count along with the scroll.
            updateUnreadState(false);

        }
    }
    public void setSelfRole(int selfRole,String selfUid){
        if (chatPanel != null) {
            chatPanel.setSelfRole(selfRole,selfUid);
        }

    }

    @Override
    public void showMcInfos(List<VoiceRoomMcInfoBean> infos) {
        // Null or empty results are ignored, so the last mic list stays as it was.
        if(!ListUtils.isEmpty(infos)){
            notifyMicList(infos);
        }

    }
}
