/*
 * Shows a two-team contest in a voice room: it splits the room's mic-seat list into a red team
 * (the first four seats) and a blue team (the rest). Each team gets a seat grid and a
 * score-contribution ("axe") grid, and both grids share the same member lists. showMcList builds
 * the seat grids and then asks the presenter for contest info. showPkInfo takes that info and
 * hands it to updatePkState, which runs the countdown timer and passes the team scores to
 * updateScore and the progress bars. Buttons, dialogs and popups turn clicks into presenter
 * requests such as join team, start, end, clear seats and rules. The requests read the room id
 * from the host activity.
 */
package com.example.module_voicerooms.voicefragment.voicePkFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.response.PKScoreResponse;
import com.example.module_commonlib.bean.response.PkRuleResponse;
import com.example.module_commonlib.bean.response.RoomPkInfoResponse;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.example.module_voicerooms.voiceadapter.VoicePkOnMicAxeAdapter;
import com.example.module_voicerooms.voiceadapter.VoicePkOnmicAdapter;
import com.example.module_voicerooms.voicemanage.CommonPopWindow;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every request casts `presenter` to VoicePkPresenterImpl, which works because createPresenter
 * returns newPresenter().
 */
public class VoicePkFragment extends BaseMvpFragment implements VoicePkContract.VoicePkView {
   @BindView(R2.id.rlList_blue)
   RecyclerView rlListBlue;
   @BindView(R2.id.rlList_red)
   RecyclerView rlListRed;
   @BindView(R2.id.tv_time_staue)
   TextView tv_time_staue;
   @BindView(R2.id.tv_open_pk)
   TextView tv_open_pk;
   @BindView(R2.id.tv_bluescore)
   TextView tvBuleScore;
   @BindView(R2.id.tv_redscore)
   TextView tvRedScore;
   @BindView(R2.id.rlList_axe_red)
   RecyclerView rlListAxeRed;
   @BindView(R2.id.rlList_axe_blue)
   RecyclerView rlListAxeBlue;
   @BindView(R2.id.tv_center_bt) TextView tv_center_bt;
   @BindView(R2.id.ll_center_bt) LinearLayout llCenterBt;
   /**
    * The two bars show each side's share of the combined score. The red bar is rotated in
    * initViews so the two bars mirror each other.
    */
   @BindView(R2.id.pb_red)
   ProgressBar pbRed;
   @BindView(R2.id.pb_blue)
   ProgressBar pbBlue;

   @BindView(R2.id.img_rule) ImageView  imgRule;
   @BindView(R2.id.tv_add_bule) TextView  tvAddBule;
   @BindView(R2.id.tv_add_red) TextView  tvAddRed;

   @BindView(R2.id.ll_start_pk) LinearLayout llStartGame;
   /**
    * Seat-grid adapters. showMcList builds new ones on every call, so they are null until its
    * first call.
    */
   public VoicePkOnmicAdapter redAdapter,blueAdapter;
   private VoiceRoomActivity activity2;
   /**
    * Axe-grid adapters, created in updateAxeList. updateUserTeam calls them without a null check,
    * so a score update must come first.
    */
   private VoicePkOnMicAxeAdapter redAxeAdapter,blueAxeAdapter;

   private List<VoiceRoomMcInfoBean> mcList;
   /**
    * pkMinute and oustMinute come from the start dialog right before requestStartPk. totalScore is
    * the combined score divided by 100.
    */
   private int pkMinute,oustMinute,totalScore;
   private CountDownTimer countDownTimer;
   /**
    * redMembers holds seats 0–3 of the mic list and blueMembers holds seats 4 onward. Both lists
    * are cleared and refilled in place, so the seat and axe adapters built from them keep seeing
    * the current entries.
    */
   public List<VoiceRoomMcInfoBean> redMembers = new ArrayList<>();
   /**
    * Only the seats whose userId is not "0" ("0" marks an empty seat). The start button checks
    * these lists, and so does the center-button state in showPkInfo.
    */
   private List<VoiceRoomMcInfoBean> redOccupied = new ArrayList<>();

   public List<VoiceRoomMcInfoBean> blueMembers = new ArrayList<>();
   private List<VoiceRoomMcInfoBean> blueOccupied = new ArrayList<>();
   Unbinder unbinder;

   int pendingPosition;

   /**
    * Set on the first tick and cleared on finish or reset. It stops updatePkState from restarting
    * a timer that is already counting.
    */
   private boolean timerRunning = false;
   /**
    * Written by checkRedMember and checkBlueMember, and read by updateUserTeam.
    */
   public boolean inRedTeam;
   public boolean inBlueTeam;
   private String teamType;
   /**
    * Stored by requestJoinTeam so onPkAccepted can pick its toast after the request returns.
    */
   private int joinType;
   private int micType;
   /**
    * Last contest status from the server. Status 1 means a match is running, and the center button
    * then ends it instead of clearing seats.
    */
   public int pkStatus;
   public boolean pkRunning;

   /**
    * Makes the first updateScore build the axe grids. updateAxeList clears the flag, so later
    * score updates only change numbers and bars.
    */
   public boolean firstScoreUpdate = true;
   /**
    * Arguments are empty; the fragment gets its data later through showMcList.
    */
   public static VoicePkFragment newInstance() {
      VoicePkFragment fragment = new VoicePkFragment();
      Bundle args = new Bundle();
      fragment.setArguments(args);
      return fragment;
   }


   @Override
   public MvpPresenter createPresenter() {

      return newPresenter();
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view=inflater.inflate(R.layout.fragment_voice_pk, container, false);
      unbinder= ButterKnife.bind(this,view);

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // After unbinding, the bound view fields are null. That is why the timer callbacks check
      // tv_time_staue before using it.
      unbinder.unbind();
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      initViews();
   }

   /**
    * Rotating the red bar by 180 degrees makes it fill from the opposite end to the blue one. The
    * cast throws ClassCastException if the host is not VoiceRoomActivity. All four grids use two
    * columns.
    */
   private void initViews(){
      pbRed.setRotation(180);
      activity2= (VoiceRoomActivity) getActivity();
      CommonUtils.setVerticalTwoColumnGrid(parentActivity,rlListRed);
      CommonUtils.setVerticalTwoColumnGrid(parentActivity,rlListBlue);
      CommonUtils.setVerticalTwoColumnGrid(parentActivity,rlListAxeRed);
      CommonUtils.setVerticalTwoColumnGrid(parentActivity,rlListAxeBlue);
   }

   /**
    * The request holds only the room id. Like every request below, it needs activity2, so
    * initViews must have run first.
    */
   public void requestRoomPkInfo() {
      HashMap<String,Object> hashMap=new HashMap<>();
      hashMap.put("roomId",activity2.roomId);
      ((VoicePkPresenterImpl) presenter).loadPkInfo(hashMap);
   }

   /**
    * Sends the durations the confirm dialog in onViewClicked parsed just before this call.
    */
   private void requestStartPk(){
      HashMap<String,Object> hashMap=new HashMap<>();
      hashMap.put("roomId",activity2.roomId);
      hashMap.put("pkMinute",pkMinute);
      hashMap.put("oustMinute",oustMinute);
      ((VoicePkPresenterImpl) presenter).startPk(hashMap);
   }

   private void requestEndPk(){
      HashMap<String,Object> hashMap=new HashMap<>();
      hashMap.put("roomId",activity2.roomId);
      ((VoicePkPresenterImpl) presenter).endPk(hashMap);
   }

   /**
    * Uses the presenter's rejectPk call. It is reached only from the "clear seats" confirmation,
    * when no match is running.
    */
   private void requestCleanSeats(){
      HashMap<String,Object> hashMap=new HashMap<>();
      hashMap.put("roomId",activity2.roomId);
      ((VoicePkPresenterImpl) presenter).rejectPk(hashMap);
   }

   /**
    * type is 1 for a first join and 3 for switching sides. micType picks the team: 1 is red, 2 is
    * blue. Both are stored before sending so the accepted callback can tell which team was joined.
    */
   public void requestJoinTeam(int type, int micType) {
      this.joinType = type;
      this.micType = micType;
      HashMap<String, Object> hashMap = new HashMap<>();
      hashMap.put("roomId", activity2.roomId);
      hashMap.put("type", type);
      hashMap.put("micType", micType);
      ((VoicePkPresenterImpl) presenter).acceptPk(hashMap);
   }

   /**
    * Sends an empty parameter map; the reply is shown by showPkRule.
    */
   public void requestPkRule(){
      HashMap<String,Object> hashMap=new HashMap<>();
      ((VoicePkPresenterImpl) presenter).loadPkRule(hashMap);
   }

   /**
    * Expects at least four entries and returns on null. For example, eight seats give red indices
    * 0–3 and blue 4–7. The host, the owner ("1") and users already on a mic see no join buttons.
    * Both occupied lists are rebuilt before requestRoomPkInfo, so the info reply sees the current
    * occupancy.
    */
   public void showMcList(List<VoiceRoomMcInfoBean> list){

      if(list==null) return;
      mcList=list;
      redMembers.clear();
      for (int i = 0; i< 4; i++){
         redMembers.add(list.get(i));
      }
      // A new adapter is created on every call, and bindItemClick attaches the click handler
      // again. Turning off change animations lets notifyItemChanged redraw a seat in place without
      // a cross-fade.
      redAdapter = new VoicePkOnmicAdapter(activity2.layoutHelper, null, parentActivity, 1);
      redAdapter.setNewData(redMembers);
      redAdapter.notifyDataSetChanged();
      rlListRed.setAdapter(redAdapter);
      ((SimpleItemAnimator) rlListRed.getItemAnimator()).setSupportsChangeAnimations(false);
      bindItemClick(1, redAdapter, redMembers,rlListRed);

      blueMembers.clear();
      for (int i=4;i<list.size();i++){
         blueMembers.add(list.get(i));
      }
      blueAdapter=new VoicePkOnmicAdapter(activity2.layoutHelper, null, parentActivity, 2);
      blueAdapter.setNewData(blueMembers);
      blueAdapter.notifyDataSetChanged();
      rlListBlue.setAdapter(blueAdapter);
      ((SimpleItemAnimator) rlListBlue.getItemAnimator()).setSupportsChangeAnimations(false);
      bindItemClick(2, blueAdapter, blueMembers,rlListBlue);

//      房主或管理员
      if(PreferenceUtil.getBoolean("isHost") ||  PreferenceUtil.getString("isOwner").equals("1") ){
         tvAddBule.setVisibility(View.GONE);
         tvAddRed.setVisibility(View.GONE);
      }else {
         if (activity2.isImOnMic()) {
            tvAddBule.setVisibility(View.GONE);
            tvAddRed.setVisibility(View.GONE);
         } else {
            tvAddBule.setVisibility(View.VISIBLE);
            tvAddRed.setVisibility(View.VISIBLE);
         }
      }
      // A seat counts as occupied when its userId is anything other than "0".
      redOccupied.clear();
      for (int i = 0; i< redMembers.size(); i++){
         if(!redMembers.get(i).getUserId().equals("0")) {
            redOccupied.add(redMembers.get(i));
         }
      }
      blueOccupied.clear();
      for (int i = 0; i< blueMembers.size(); i++){
         if(!blueMembers.get(i).getUserId().equals("0")) {
            blueOccupied.add(blueMembers.get(i));
         }
      }

      requestRoomPkInfo();



   }

   /**
    * Head views come in seat order, red first and then blue. The list is empty if showMcList has
    * not built the adapters yet.
    */
   public List<View> getHeadViews(){
      List<View> viewList = new ArrayList<>();
      if (redAdapter != null && rlListRed != null) {// 获取红方列表每个条目上麦者的头像
         for (int i = 0; i < redMembers.size(); i++) {
            viewList.add(redAdapter.getViewByPosition(rlListRed, i, R.id.img_head));
         }
      }

      if (blueAdapter != null && rlListBlue != null) {// 获取蓝方列表每个条目上麦者的头像
         for (int i = 0; i < blueMembers.size(); i++) {
            viewList.add(blueAdapter.getViewByPosition(rlListBlue, i, R.id.img_head));
         }
      }
      return viewList;
   }

   /**
    * "position" is a seat index across both teams. Below 4 it is a red seat. Otherwise it is blue
    * seat position-4; for example, position 6 marks blue index 2 as talking. The team list is
    * refilled from mcList first, then the entry is flagged and only that row is redrawn.
    */
   public void updateMicItem(Message msg, List<VoiceRoomMcInfoBean> mcList) {
      int mPosition = msg.getData().getInt("position");
      if(mPosition<4) {
         redMembers.clear();
         for (int i = 0; i < 4; i++) {
            redMembers.add(mcList.get(i));
         }
         redMembers.get(mPosition).setIstaking(true);
         if (redAdapter!=null)redAdapter.notifyItemChanged(mPosition);
      } else{
         blueMembers.clear();
         for (int i = 4;i<mcList.size();i++) {
            blueMembers.add(mcList.get(i));
         }
         blueMembers.get(mPosition-4).setIstaking(true);
         blueAdapter.notifyItemChanged(mPosition-4);
      }
   }

   /**
    * Switches the red join button between the faded "applied" look and the normal "join" look.
    * setBlueApplyState does the same for blue with its own colors.
    */
   public void setRedApplyState(boolean isApply){
      if(isApply){
         tvAddRed.setText("已申请");
         tvAddRed.setTextColor(ContextCompat.getColor(parentActivity,R.color.color_50_ff677e));
         tvAddRed.setBackground(ContextCompat.getDrawable(parentActivity,R.drawable.ll_conner4_50whitee));
      }else{
         tvAddRed.setText("加入");
         tvAddRed.setTextColor(ContextCompat.getColor(parentActivity,R.color.color_ff677e));
         tvAddRed.setBackground(ContextCompat.getDrawable(parentActivity,R.drawable.ll_conner4_80white));
      }
   }
   public void setBlueApplyState(boolean isApply){
      if(isApply){
         tvAddBule.setText("已申请");
         tvAddBule.setTextColor(ContextCompat.getColor(parentActivity,R.color.color_50_2E85EA));
         tvAddBule.setBackground(ContextCompat.getDrawable(parentActivity,R.drawable.ll_conner4_50whitee));
      }else{
         tvAddBule.setText("加入");
         tvAddBule.setTextColor(ContextCompat.getColor(parentActivity,R.color.color_2E85EA));
         tvAddBule.setBackground(ContextCompat.getDrawable(parentActivity,R.drawable.ll_conner4_80white));
      }
   }

   /**
    * inRedTeam ends true when userId matches a red seat; the loop stops at the first match. If
    * redMembers is empty, the loop does not run and the flag keeps its previous value.
    */
   public void checkRedMember(String userId) {
      for (int i = 0; i < redMembers.size(); i++) {
         if (userId.equals(redMembers.get(i).getUserId())) {
            inRedTeam = true;
            break;
         } else {
            inRedTeam = false;
         }
      }
   }


   public void checkBlueMember(String userId) {
      for (int i = 0; i < blueMembers.size(); i++) {
         if (userId.equals(blueMembers.get(i).getUserId())) {
            inBlueTeam = true;
            break;
         } else {
            inBlueTeam = false;
         }
      }
   }

   /**
    * Used by both the seat grids and the axe grids. teamId 1 maps list position p to mic index p+1
    * (1–4), and teamId 2 maps it to p+5. For example, blue position 2 becomes mic index 7.
    */
   public void bindItemClick(int teamId, BaseQuickAdapter newAdapter, List<VoiceRoomMcInfoBean> members, RecyclerView recyclerView) {
      newAdapter.notifyDataSetChanged();
      ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
      newAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
         @Override

         public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The row's background view anchors the popup.
            View v = adapter.getViewByPosition(recyclerView, position, R.id.rb_background);
            // Popup type starts at 1. An empty seat gives 4 if locked (mcStatus 3), 7 for role "1"
            // when already on a mic, and 3 otherwise. An occupied seat gives 2 when mcStatus is 2
            // and stays 1 otherwise.
            int type = 1;
            activity2.clickAction="2";
            if(teamId==1){
               activity2.currentMicIndex = position+1;
            }else{
               activity2.currentMicIndex = position+5;
            }
            //选择上麦用户id
            activity2.selectedUserId=members.get(position).getUserId();
            activity2.roomSession=members.get(position).getNickName();
            if (members.get(position).getUserId().equals("0")) {
               if (members.get(position).getMcStatus() == 3) {
                  type = 4;
               } else {
                  if("1".equals(activity2.userRole)&&activity2.isImOnMic()) {
                     type = 7;
                  }else{
                     type=3;
                  }
               }
            } else {
//             点击他人头像
               if (members.get(position).getMcStatus() == 2) {
                  type = 2;
               }
            }

            // Roles "1" and "2" get a popup for any seat. Clicking their own seat uses type 5, and
            // any other seat uses the computed type.
            if("1".equals(activity2.userRole)||"2".equals(activity2.userRole)){
               if (PreferenceUtil.getString("userId").equals(members.get(position).getUserId())) {//点击自己头像
                  activity2.micPopWindow = new CommonPopWindow(parentActivity, 5, activity2.micChangeManager);
                  activity2.micPopWindow.showAsDropDown(v);
               }else{
                  activity2.micPopWindow = new CommonPopWindow(parentActivity, type, activity2.micChangeManager);
                  activity2.micPopWindow.showAsDropDown(v);
               }
            }else{
               // For other roles: their own seat gives popup 5, an occupied seat opens that user's
               // profile, and an empty seat may open the mic dialog. A locked empty seat shows a
               // toast instead.
               if (PreferenceUtil.getString("userId").equals(members.get(position).getUserId())) {//点击自己头像
                  activity2.micPopWindow = new CommonPopWindow(parentActivity, 5, activity2.micChangeManager);
                  activity2.micPopWindow.showAsDropDown(v);
               }else if("0".equals(members.get(position).getUserId())) {//点击空麦
                  // For these roles an empty seat opens the mic dialog only when the user is not
                  // already on a mic.
                  if ((activity2.userRole.equals("5") || activity2.userRole.equals("3")) && !activity2.imFragment.inMicAsk2List) {
                     if (members.get(position).getMcStatus() == 3) {

                        ToastUtils.showShortToast("麦位已锁");
                     } else {
                        activity2.showMicDialog((activity2.currentMicIndex));
                     }
                  }
               }else {
                  //点击他人头像
                  activity2.openRoomPhoto(members.get(position).getUserId());
               }
            }

            // Only empty-seat clicks are tracked. The event name depends on whether roomMode2 is
            // "1".
            if (members.get(position).getUserId().equals("0")) {
               if ("1".equals(activity2.roomMode2)) {
                  EventTracker.onEvent(parentActivity, "click_empty_room_host");
               } else {
                  EventTracker.onEvent(parentActivity, "click_empty_room");
               }
            }
         }
      });
   }

   /**
    * One handler serves the two join buttons, the start button, the center button and the rules
    * icon, told apart by view id.
    */
   @OnClick({R2.id.tv_add_red,R2.id.tv_add_bule,R2.id.tv_open_pk,R2.id.ll_center_bt,R2.id.img_rule})
   public void onViewClicked(View view){

      int id = view.getId();
      if (id == R.id.tv_add_red) {
         // A confirmed switch sends type 3 with micType 1, so the user leaves the blue team for
         // red.
         if(activity2.isImListShown()){
            //已加入战队
            Dialog dialog1 = DialogUtils.showSubmitCancelConfirmDialog(getActivity(),"确定要退出当前战队，\n加入另一方战队吗？","手滑了","确定");
            dialog1.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  dialog1.dismiss();
                  requestJoinTeam(3, 1);
                  //点击切换红方战队确认
                  EventTracker.onEvent(parentActivity, "click_swtich_team_confirm");
               }
            }));
            dialog1.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  dialog1.dismiss();
                  //点击切换红方战队取消
                  EventTracker.onEvent(parentActivity, "click_swtich_team_cancel");
               }
            }));
         }else{
            // When the panel check holds, the mic dialog opens at index 1, the first red seat.
            // Otherwise a plain join request (1, 1) is sent.
            if(activity2.isImPanelShown()){
               activity2.showMicDialog(1);
            }else{
               requestJoinTeam(1,1);
               //点击加入
               EventTracker.onEvent(parentActivity, "click_join_red");
            }
         }
      } else if (id == R.id.tv_add_bule) {
         // Mirrors the red branch: a confirmed switch sends (3, 2), and the direct paths open the
         // mic dialog at index 5 (the first blue seat) or send (1, 2).
         if(activity2.isImPanelShown()){
            Dialog dialog2 = DialogUtils.showSubmitCancelConfirmDialog(getActivity(),"确定要退出当前战队，\n加入另一方战队吗？","手滑了","确定");
            dialog2.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  dialog2.dismiss();
                  requestJoinTeam(3, 2);
               }
            }));
            dialog2.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  dialog2.dismiss();
                  //点击切换战队取消
                  EventTracker.onEvent(parentActivity, "click_swtich_team_cancel");
               }
            }));
         }else {
            if(activity2.isImListShown()){
               activity2.showMicDialog(5);
            }else{
               requestJoinTeam(1,2);
               //点击加入
               EventTracker.onEvent(parentActivity, "click_join_blue");
            }
         }
      } else if (id == R.id.tv_open_pk) {
         //点击开始游戏
         EventTracker.onEvent(parentActivity, "click_start_game");
         // A match needs at least one occupied seat on each side, judged from the occupied lists
         // built by the last showMcList.
         if(redOccupied.size()>0 && blueOccupied.size()>0){
            Dialog pkDialog=DialogUtils.showPkTimeDialog(parentActivity);

            TextView pkMinuteView  = pkDialog.findViewById(R.id.tv_pkMinute);
            TextView oustMinuteView = pkDialog.findViewById(R.id.tv_oustMinute);
            pkDialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // Integer.parseInt throws NumberFormatException if the dialog text is not a
                  // plain integer, and then no request is sent.
                  pkMinute= Integer.parseInt(pkMinuteView.getText().toString());
                  oustMinute=Integer.parseInt(oustMinuteView.getText().toString());
                  requestStartPk();
                  // Clearing the field makes the next updatePkState build a new timer from the new
                  // end time instead of reusing the old one.
                  countDownTimer=null;
                  pkDialog.dismiss();
               }
            }));

         }else{
            ToastUtils.showShortToast("双方至少各有一名队员才可开始比赛");
         }
      } else if (id == R.id.ll_center_bt) {
         // pkStatus comes from the last updatePkState. When it is 1, this button ends the running
         // match after confirmation; otherwise it offers to take everyone off the mics.
         if(pkStatus==1){
            //点击结束游戏
            EventTracker.onEvent(parentActivity, "click_end_game");
            Dialog dialog = DialogUtils.showSubmitCancelConfirmDialog(getActivity(),"还未到比赛结束时间， \n确定要提前结束吗？","取消","确定");
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  dialog.dismiss();
                  requestEndPk();
                  //点击结束游戏确定
                  EventTracker.onEvent(parentActivity, "click_end_game_confirm");
               }
            }));
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  dialog.dismiss();
                  //点击结束游戏取消
                  EventTracker.onEvent(parentActivity, "click_end_game_cancel");
               }
            }));
         }else{
            //点击清空座位
            EventTracker.onEvent(parentActivity, "click_clean_seats");
            Dialog dialog = DialogUtils.showSubmitCancelConfirmDialog(getActivity(),"确定将当前所有麦上用户\n抱下麦吗？","取消","确定");
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  dialog.dismiss();
                  requestCleanSeats();
                  //点击清楚座位确定
                  EventTracker.onEvent(parentActivity, "click_clean_seats_confirm");
               }
            }));
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  dialog.dismiss();
                  //点击清楚座位取消
                  EventTracker.onEvent(parentActivity, "click_clean_seats_cancel");
               }
            }));
         }
      } else if (id == R.id.img_rule) {
         // The rule text comes back later through showPkRule.
         requestPkRule();
         //点击游戏玩法
         EventTracker.onEvent(parentActivity, "click_teamgame_rules");
      }


   }



   public VoicePkPresenterImpl newPresenter() {
      return new VoicePkPresenterImpl(this);
   }

   @Override
   public void clearDisposables() {
   }

   @Override
   public void onPkStarted() {

   }

   @Override
   public void showPkRule(PkRuleResponse message) {
      DialogUtils.showVoiceNoticeDialog(parentActivity,message.getDesc(),"规则",false);
   }

   /**
    * Reads the joinType and micType stored by requestJoinTeam. Types 1 and 3 show a red-team toast
    * when micType is 1 and a blue-team toast otherwise; type 2 shows none.
    */
   @Override
   public void onPkAccepted() {
      if (joinType != 2) {
         if (micType == 1) {
            ToastUtils.showShortToast("成功报名红方");
         } else {
            ToastUtils.showShortToast("成功报名蓝方");
         }
      }
   }

   @Override
   public void onPkRejected() {

   }

   /**
    * pkStatus here still holds the previous status, because updatePkState changes it only after
    * this check. The center button is enabled when either side has an occupied seat or the
    * previous status was 1.
    */
   @Override
   public void showPkInfo(RoomPkInfoResponse data) {
      if(redOccupied.size()>0||blueOccupied.size()>0 || pkStatus==1){
         tv_center_bt.setTextColor(ContextCompat.getColor(parentActivity,R.color.white));
         llCenterBt.setEnabled(true);
         llCenterBt.setBackground(ContextCompat.getDrawable(parentActivity,R.drawable.ll_conner5_29c3a9));
      }else{
         tv_center_bt.setTextColor(ContextCompat.getColor(parentActivity,R.color.color_white50));
         llCenterBt.setEnabled(false);
         llCenterBt.setBackground(ContextCompat.getDrawable(parentActivity,R.drawable.ll_conner5_50_29c3a9));
      }
      updatePkState(data);
   }

   /**
    * A timer is built only when none exists. Its length is the absolute difference between the
    * server's current and end times, passed to CountDownTimer as milliseconds, with one tick per
    * second.
    */
   public void updatePkState(RoomPkInfoResponse data){
      if(countDownTimer==null){
         long time = DateTimeUtils.absoluteDifference(data.getCurrentTime(), data.getEndTime());
         countDownTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
               // The null check guards ticks that arrive after onDestroyView has unbound the
               // label.
               if (tv_time_staue != null) tv_time_staue.setText(formatTime(millisUntilFinished));
               timerRunning = true;
            }

            @Override
            public void onFinish() {
               if (countDownTimer != null) countDownTimer.cancel();
               timerRunning = false;
               if (tv_time_staue == null) return;
               tv_time_staue.setText("待开始");
               tv_time_staue.setTextSize(20);
            }
         };
      }
      //是房主，显示中间按钮。
      if(PreferenceUtil.getBoolean("isHost")){
         llCenterBt.setVisibility(View.VISIBLE);
      }else{
         llCenterBt.setVisibility(View.GONE);
      }
      // Status 1 starts the countdown unless it is already ticking. Any other status cancels and
      // drops the timer, resets the label to "待开始" and lets the host see the start button again.
      if(data.getStatus()==1){
         llStartGame.setEnabled(false);
         tv_time_staue.setTextSize(28);
         tv_center_bt.setText("结束比赛");
         if(!timerRunning) countDownTimer.start();
         if(PreferenceUtil.getBoolean("isHost")){
            tv_open_pk.setVisibility(View.GONE);
         }
      }else{
         if (countDownTimer != null) countDownTimer.cancel();
         countDownTimer=null;
         timerRunning = false;
         tv_center_bt.setText("清空座位");
         llStartGame.setEnabled(true);
         tv_time_staue.setText("待开始");
         tv_time_staue.setTextSize(20);
         if(PreferenceUtil.getBoolean("isHost")) {
            tv_open_pk.setVisibility(View.VISIBLE);
         }else{
            tv_open_pk.setVisibility(View.GONE);
         }

      }

      // Team type "all" makes the first updateScore build both axe grids. The status is also saved
      // to preferences as a string under "PKStatue".
      PKScoreResponse pkScoreResponse=new PKScoreResponse();
      pkScoreResponse.setBlueTeamScore(data.getBlueTeamScore());
      pkScoreResponse.setRedTeamScore(data.getRedTeamScore());
      pkScoreResponse.setTeamType("all");
      pkStatus=data.getStatus();
      PreferenceUtil.setString("PKStatue",pkStatus+"");

      updateScore(pkScoreResponse);
   }

   /**
    * Displayed scores are the raw values divided by 100. The axe grids are built only on the first
    * call.
    */
   public void updateScore(PKScoreResponse data ){

      if(firstScoreUpdate)   updateAxeList(data,false);


      tvBuleScore.setText((data.getBlueTeamScore()/100)+"");
      tvRedScore.setText((data.getRedTeamScore()/100)+"");
      // Both bars get a percentage of the combined score. For example, red 3000 and blue 1000
      // give red 3000*100/4000 = 75 and blue 1000*100/4000 = 25.
      totalScore= (int) ((data.getBlueTeamScore()+data.getRedTeamScore())/100);
         // A side with zero score gets an empty bar. A side scoring alone gets 100, so red 500 and
         // blue 0 give red 100 and blue 0. Both zero gives 0 on both bars.
         if(data.getRedTeamScore()==0){
            pbRed.setProgress(0);
         }else{
            if(data.getBlueTeamScore()!=0) {
               int i= (int) (data.getRedTeamScore()*100.0/(data.getBlueTeamScore()+data.getRedTeamScore()));
               pbRed.setProgress(i);
            }else{
               pbRed.setProgress(100);
            }
         }
         if(data.getBlueTeamScore()==0){
            pbBlue.setProgress(0);
         }else{
            if(data.getRedTeamScore()!=0) {
               int i= (int) (data.getBlueTeamScore()*100.0/(data.getBlueTeamScore()+data.getRedTeamScore()));
                  pbBlue.setProgress(i);
            }else{
               pbBlue.setProgress(100);
            }
         }
   }

   /**
    * Each axe grid is shown only when its team's score is nonzero. The adapters are rebuilt only
    * for the team named by teamType ("red", "blue" or "all"), and `scroll` is passed through to
    * them. They share the member lists with the seat grids.
    */
   public void updateAxeList(PKScoreResponse pkScore,boolean scroll){
      firstScoreUpdate = false;
      teamType = pkScore.getTeamType();

      if(pkScore.getRedTeamScore()!=0) {
         rlListAxeRed.setVisibility(View.VISIBLE);
      }else{
         rlListAxeRed.setVisibility(View.GONE);
      }
      if(pkScore.getBlueTeamScore()!=0) {
         rlListAxeBlue.setVisibility(View.VISIBLE);
      }else{
         rlListAxeBlue.setVisibility(View.GONE);
      }
      if ("red".equals(teamType) || "all".equals(teamType)) {
         redAxeAdapter = new VoicePkOnMicAxeAdapter(null, parentActivity, 1,scroll);
         redAxeAdapter.setNewData(redMembers);
         redAxeAdapter.notifyDataSetChanged();
         rlListAxeRed.setAdapter(redAxeAdapter);
         ((SimpleItemAnimator) rlListAxeRed.getItemAnimator()).setSupportsChangeAnimations(false);
         bindItemClick(1, redAxeAdapter, redMembers,rlListAxeRed);
      }
      if ("blue".equals(teamType) || "all".equals(teamType)) {
         blueAxeAdapter=new VoicePkOnMicAxeAdapter(null, parentActivity, 2,scroll);
         blueAxeAdapter.setNewData(blueMembers);
         blueAxeAdapter.notifyDataSetChanged();
         rlListAxeBlue.setAdapter(blueAxeAdapter);
         ((SimpleItemAnimator) rlListAxeBlue.getItemAnimator()).setSupportsChangeAnimations(false);
         bindItemClick(2, blueAxeAdapter, blueMembers,rlListAxeBlue);
      }
   }

   /*
    * 更新用户所属战队
    * 1代表直接下麦
    * 2代表上麦
    * 3代表退出战队
    * */
   public void updateUserTeam(String userId, int action) {
      // Action 1 sets the seat's userId to "0", action 2 writes the same id back, and action 3
      // sets that seat's pkStatus to "2". position ends at the last matching index, or 0 if none
      // matched. Only the axe adapters are notified.
      checkRedMember(userId);
      if (inRedTeam) {
         int position = 0;
         for (int i = 0; i < redMembers.size(); i++) {
            if (redMembers.get(i).getUserId().equals(userId)) {
               switch(action){
                  case 1:
                     redMembers.get(i).setUserId("0");
                     break;
                  case 2:
                     redMembers.get(i).setUserId(userId);
                     break;
                  case 3:
                     redMembers.get(i).setPkStatus("2");
                     break;
               }
               position = i;
            }
         }
         redAxeAdapter.notifyItemChanged(position);
      }

      // Action 1 has already cleared a red match, so the blue check looks only for this user's
      // blue seat.
      checkBlueMember(userId);
      if (inBlueTeam) {
         int position = 0;
         for (int i = 0; i < blueMembers.size(); i++) {
            if (blueMembers.get(i).getUserId().equals(userId)) {
               switch(action){
                  case 1:
                     blueMembers.get(i).setUserId("0");
                     break;
                  case 2:
                     blueMembers.get(i).setUserId(userId);
                     break;
                  case 3:
                     blueMembers.get(i).setPkStatus("2");
                     break;
               }
               position = i;
            }
         }
         blueAxeAdapter.notifyItemChanged(position);
      }

   }

   /**
    * Turns milliseconds into zero-padded mm:ss. For example, 125500 ms is 125 s, which gives
    * "02:05". Minutes are not capped at 59, so 6000000 ms gives "100:00".
    */
   public String formatTime(long l) {

      // 先算出剩余多少秒
      long remainSecond = l / 1000;

      // 剩余多少分
      int minute = (int) (remainSecond / 60);

      // 剩余多少秒
      int second = (int) (remainSecond % 60);

      String result;
      if (minute < 10) {
         if (second < 10) {
            result = "0" + minute + ":0" + second;
         } else {
            result = "0" + minute + ":" + second;
         }
      } else {
         if (second < 10) {
            result = minute +":0"+ second;
         } else {
            result = minute + ":" + second;
         }
      }
      return result;
   }
   /**
    * Cancelling here stops the countdown from ticking after the fragment is destroyed.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();
      if (countDownTimer != null) countDownTimer.cancel();
   }



}
