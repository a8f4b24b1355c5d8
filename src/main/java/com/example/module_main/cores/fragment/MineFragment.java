/*
 * Shows the user's profile header and a four-column grid of shortcuts, and sends each tap to the
 * matching screen. onViewCreated and onResume call requestUserInfo, which asks the presenter for
 * config. onConfigLoaded or onConfigError then calls refreshOkamiState, and in personal-centre
 * mode that requests user info. onUserInfoLoaded fills the header, sets loginState, writes the
 * profile to preferences and rebuilds the grid. The fields inviteSwitch, config, taskUnread,
 * feedbackUnread and roomRealNameStatus decide which grid entries appear and how they look, and
 * loginState decides whether taps open screens or send guests to guidance. Screens started with
 * request code 1001 trigger a user-info reload when they return, and EventBus events can also
 * rerun parts of the chain.
 */
package com.example.module_main.cores.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.FastClickGuard;
import com.example.module_commonlib.Utils.LogUploader;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.push.GuidanceRouter;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.MineFunctionBean;
import com.example.module_commonlib.bean.SharePlatBean;
import com.example.module_commonlib.bean.response.UserInfoResponse;
import com.example.module_commonlib.commonadapter.MineFunctionAdapter;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.manager.PreferControler;
import com.example.module_main.R;
import com.example.module_main.cores.activity.antiaddiction.YoungModuleActivity;
import com.example.module_main.cores.activity.friends.FriendsActivity;
import com.example.module_main.cores.activity.growth.GrowthCenterActivity;
import com.example.module_main.cores.activity.wallets.WalletActivity;
import com.example.module_main.cores.login.LoginActivity;
import com.example.module_main.cores.mine.MineContract;
import com.example.module_main.cores.mine.MinePresenterImpl;
import com.example.module_main.cores.mine.auth.AuthSkillOneActivity;
import com.example.module_main.cores.mine.dressup.DressUpActivity;
import com.example.module_main.cores.mine.personinfo.EditPersonInfoActivity;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.example.module_main.cores.mine.personinfo.PresonBadgeActivity;
import com.example.module_main.cores.mine.personinfo.SettingActivity;
import com.example.module_main.cores.mine.recently.RecentlyViewedActivity;
import com.example.module_main.cores.mine.skillcenter.OrderCenterActivity;
import com.example.module_main.cores.mine.skillcenter.SkillCenterActivity;
import com.example.module_main.customwebview.CallboradWebViewActivity;
import com.example.module_main.customwebview.OpinionWebActivity;
import com.example.module_main.customwebview.PubWebActivity;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment implements MineContract.MineView {
    @BindView(R.layout.voice_dialog_baomic_pk_lay)
    ImageView imgHead;
    @BindView(2131493962)
    LinearLayout llIslogin;
    @BindView(2131493974)
    LinearLayout llLogin;
    @BindView(2131493936)
    LinearLayout llEditPersonnalinfo;
    @BindView(2131494041)
    LinearLayout llWallet;
    @BindView(2131493994)
    LinearLayout llOrder;
    @BindView(2131493997)
    LinearLayout llPersonnalinfo;
    @BindView(2131495003)
    TextView tvId;
    @BindView(2131495055)
    TextView tvNickname;
    @BindView(2131493982)
    ScrollView llMine;
    @BindView(2131494998)
    TextView tvGuanzhuwo;
    @BindView(2131494997)
    TextView tvGuanzhu;
    @BindView(2131495173)
    TextView tvZuijin;
    @BindView(2131494466)
    TextView presonLevelTv;
    @BindView(2131494461)
    ImageView presonLevelIv;
    @BindView(2131494154)
    RecyclerView functionRecycler;
    private MineFunctionAdapter functionAdapter;
    /**
     * Copied from config in onConfigLoaded and kept when a later config response is null; when
     * true, buildFunctionList adds entry type 5.
     */
    private boolean inviteSwitch;//邀请开关
    /**
     * Set from getFeedbackStatus() == 1 and shown as the unread mark on entry type 6.
     */
    private boolean feedbackUnread;//常见问题未读
    /**
     * Set from getIsReceiveTask() == 1 and shown as the unread mark on entry type 2.
     */
    private boolean taskUnread;//任务大厅未读
    /**
     * Last user returned by onUserInfoLoaded. It is null until the first response, and the
     * edit-profile click passes it on as it stands.
     */
    private UserInfoResponse.DataBean.Userbean userBean;
    /**
     * realNameStatus, authType and userType are copied from userBean on each user-info load. The
     * type-3 grid entry uses them to choose between the skill centre and the auth flow.
     */
    private int realNameStatus;
    private int authType;
    private int userType;


    /**
     * Room status from the user bean. In the type-4 click, 0 opens the apply page, 1 opens the
     * edit page and 2 opens room management. It is also passed into entries 4 and 10.
     */
    private int roomRealNameStatus;
    private Disposable disposable;
    private boolean isSessionActive;
    /**
     * Null until the first non-null config arrives; while it is null, entry type 10 is left out of
     * the grid.
     */
    private ConfigBean config;

    //登录状态 0未登录 1登录
    private String loginState = "";




    @Override
    public MvpPresenter createPresenter() {
        // The presenter is always a MinePresenterImpl, which is why the rest of the class can cast
        // presenter to it.
        return buildPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_mine_fragment_lay, container, false);
        // Fields must be bound before anything touches views; the binding class does the lookups
        // and wires the click handlers.
        ButterKnife.bind(this, rootView);
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // onCreateView running again while the fragment stays registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    public static MineFragment newInstance() {
        // Supplies an empty arguments bundle; nothing in the fragment reads arguments.
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the config → user info chain. The grid is then built from whatever the flags hold
        // now (defaults on first creation), and onUserInfoLoaded rebuilds it once real data is in.
        requestUserInfo();
        initRecycler();
    }

    /**
     * 加载我的页面数据
     */
    public void requestUserInfo() {
        // Guards against a missing presenter; loadConfig is the first step, and its callbacks
        // decide whether user info is fetched at all.
        if (presenter != null) {
            //请求配置项
            ((MinePresenterImpl) presenter).loadConfig();
        }
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        // Four columns. The list holds 8 fixed entries plus up to 2 optional ones, so 8 items fill
        // two rows and 10 items fill three.
        GridLayoutManager layoutManager = new GridLayoutManager(parentActivity, 4);
        functionRecycler.setLayoutManager(layoutManager);
        // Each item's click goes through createItemClickListener rather than the adapter's own
        // item listener.
        functionAdapter = new MineFunctionAdapter(R.layout.common_mine_function_item_lay, buildFunctionList());
        functionAdapter.setFunctionClickListener(createItemClickListener());
        functionRecycler.setAdapter(functionAdapter);
    }

    /**
     * 构建列表数据
     * @return 列表数据源
     */
    private List<MineFunctionBean> buildFunctionList() {
        // Grid position follows insertion order. For example, with config null and inviteSwitch
        // false the list holds types 1,2,3,4,9,6,8,7; with both switches on it holds
        // 1,2,3,10,4,5,9,6,8,7.
        List<MineFunctionBean> list = new ArrayList<>();
        list.add(new MineFunctionBean(1));
        MineFunctionBean upLevelBean = new MineFunctionBean(2);
        upLevelBean.setUnRead(taskUnread);
        list.add(upLevelBean);
        list.add(new MineFunctionBean(3));//技能认证
        //互动技能
        if (config!=null&&config.isOne_vs_one_switch()) {
            // Entries 10 and 4 both carry roomRealNameStatus so the adapter can show state that
            // depends on it.
            list.add(new MineFunctionBean(10, roomRealNameStatus));
        }
        list.add(new MineFunctionBean(4, roomRealNameStatus));//申请房间

        if (inviteSwitch) {
            MineFunctionBean inviteBean = new MineFunctionBean(5);
            list.add(inviteBean);
        }
        list.add(new MineFunctionBean(9));//贵宾忠诚勋章
        MineFunctionBean feedbackBean = new MineFunctionBean(6);
        feedbackBean.setUnRead(feedbackUnread);
        list.add(feedbackBean);
        list.add(new MineFunctionBean(8));
        list.add(new MineFunctionBean(7));
        return list;
    }

    private MineFunctionAdapter.OnFunctionClickListener createItemClickListener() {
        return new MineFunctionAdapter.OnFunctionClickListener() {
            @Override
            public void onFunctionClick(MineFunctionBean data) {
                // Guests are sent to guidance before any entry action, and no tracking event fires
                // for them. An empty loginState does not count as a guest.
                if (loginState.equals("0")) {
                    GuidanceRouter.navigateToGuidance();
                    return;
                }
                switch (data.getFunctionType()) {
                    case 1://装扮
                        EventTracker2.trackEvent(parentActivity, "WD-DJZB", "我的-点击装扮");
                        startActivity(DressUpActivity.getStartIntent(parentActivity));
                        break;
                    case 2://等级
                        EventTracker2.trackEvent(parentActivity, "WD-DJDJ", "我的-点击等级");
                        startActivityForResult(GrowthCenterActivity.newIntent(parentActivity), 1001);
                        break;
                    case 3://技能卡片
                        // Example: userType 1 with authType 0 opens the skill centre. userType 1
                        // with authType 1, or any other userType, opens the auth flow with both
                        // statuses passed as strings.
                        if (userType == 1 && authType != 1) {
                            startActivityForResult(SkillCenterActivity.getStartIntent(parentActivity), 1001);
                        } else {
                            startActivity(AuthSkillOneActivity.createIntent(parentActivity, realNameStatus + "", authType + ""));
                        }
                        break;
                    case 4://申请聊天室
                        EventTracker2.trackEvent(parentActivity, "WD-DJLTS", "我的-点击申请聊天室");
                        // Any status other than 0, 1 or 2 records the tracking event and opens
                        // nothing.
                        if (roomRealNameStatus == 0) {
                            String token = PreferenceUtil.getString("token");
                            // The stored token is appended as is to the H5 path under the query
                            // key "token".
                            String url = ApiConfig.H5_BASE_URL + getString(R.string.url_apply_chat_room) + "?token=" + token;
                            startActivity(PubWebActivity.buildIntent(parentActivity, url, true, "申请聊天室"));
                        } else if (1 == roomRealNameStatus) { //编辑房间信息
                            String token = PreferenceUtil.getString("token");
                            String url = ApiConfig.H5_BASE_URL + getString(R.string.url_edit_room) + "?token=" + token;
                            // Started for a result so that returning from the edit page reloads
                            // user info through onActivityResult.
                            startActivityForResult(CallboradWebViewActivity.buildIntent(parentActivity, url, true, true), 1001);
                        } else if (2 == roomRealNameStatus) {//房间管理
                            ActToActManager.toActivity("/voice/VoiceRoomManageActivity");
                        }
                        break;
                    case 5://邀请
                        EventTracker2.trackEvent(parentActivity, "WD-DJYQ", "我的-邀请分享");
                        ((MinePresenterImpl) presenter).clearDisposables();
                        break;
                    case 6://常见问题
                        EventTracker2.trackEvent(parentActivity, "WD-DJWT", "我的-点击常见问题");
                        String token = PreferenceUtil.getString("token");
                        // This page takes the token under the key "userToken", unlike the room
                        // pages, which use "token".
                        String url = ApiConfig.H5_BASE_URL + "/feedback/issues.html?userToken=" + token;
                        OpinionWebActivity.start(getActivity(), url);
                        // Uploads local log files each time the FAQ page is opened, next to the
                        // page launch.
                        LogUploader.uploadLogFiles(parentActivity);
                        break;
                    case 7://设置
                        startActivity(SettingActivity.getStartIntent(parentActivity));
                        break;
                    case 8://青少年模式
                        YoungModuleActivity.start(getContext());
                        EventTracker.onEvent(parentActivity,"click_teenagers");
                        break;
                    case 9://贵宾忠诚勋章
                        EventTracker2.trackEvent(parentActivity, "WD-DJGB", "我的-点击贵宾徽章");
                        PresonBadgeActivity.start(getContext());
                        break;
                    case 10://互动技能
                        EventTracker2.trackEvent(parentActivity, "WD-DJJN", "我的-点击互动技能");
                        ActToActManager.toActivity("/main/InteractActivity");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reruns the whole config → mode → user info chain each time the fragment resumes, so
        // changes made on other screens show up.
        requestUserInfo();
    }

    public MinePresenterImpl buildPresenter() {
        return new MinePresenterImpl(this);
    }

    @OnClick({2131494041, 2131493994, 2131493936, 2131493974, 2131493997, 2131493949, 2131493950, 2131494049})
    public void onViewClicked(View view) {

        /**
         * 点击必须保护 防止快速点击
         */
        if (FastClickGuard.isFastClick(view.getId())) {
            return;
        }

        int id = view.getId();
        // In the follow, fan, recent, wallet and order branches the tracking event fires before
        // the guest check, so guest taps are still counted.
        if (id == R.id.ll_guanzhu) {
            EventTracker2.trackEvent(parentActivity, "WD-DJGZ", "我的-点击关注");
            if (loginState.equals("0")) {
                GuidanceRouter.navigateToGuidance();
                return;
            }

            // FriendsActivity is opened with mode 1 here and mode 2 for the fan list; both return
            // through request code 1001.
            startActivityForResult(FriendsActivity.newIntent(parentActivity, 1), 1001);
        } else if (id == R.id.ll_guanzhuwo) {
            EventTracker2.trackEvent(parentActivity, "WD-DJFS", "我的-点击粉丝");
            if (loginState.equals("0")) {
                GuidanceRouter.navigateToGuidance();
                return;
            }

            startActivityForResult(FriendsActivity.newIntent(parentActivity, 2), 1001);
        } else if (id == R.id.ll_zuijin) {
            EventTracker2.trackEvent(parentActivity, "WD-DJLL", "我的-点击最近浏览");
            if (loginState.equals("0")) {
                GuidanceRouter.navigateToGuidance();
                return;
            }

            startActivityForResult(RecentlyViewedActivity.getStartIntent(parentActivity), 1001);
        } else if (id == R.id.ll_wallet) {
            EventTracker2.trackEvent(parentActivity, "WD-DJQB", "我的-点击钱包");
            if (loginState.equals("0")) {
                GuidanceRouter.navigateToGuidance();
                return;
            }

            startActivityForResult(WalletActivity.getStartIntent(parentActivity), 1001);
        } else if (id == R.id.ll_order) {
            EventTracker2.trackEvent(parentActivity, "WD-DJDD", "我的-点击订单");
            if (loginState.equals("0")) {
                GuidanceRouter.navigateToGuidance();
                return;
            }

            // The order centre is started without a result request, so returning from it does not
            // reload user info.
            startActivity(OrderCenterActivity.createIntent(parentActivity));

        } else if (id == R.id.ll_edit_personnalinfo) {
            // Not guarded by loginState; this view is only visible when onUserInfoLoaded has
            // marked the user as logged in.
            startActivityForResult(EditPersonInfoActivity.newIntent(parentActivity, userBean), 1001);
        } else if (id == R.id.ll_login) {
            GuidanceRouter.navigateToGuidance();
        } else if (id == R.id.ll_personnalinfo) {

            // A guest tapping the personal-info row has the account cleared instead of being sent
            // to guidance.
            if (loginState.equals("0")) {
                LoginActivity.clearAccount(getContext());
                return;
            }

            // Before the first user-info response userBean is null, and the tap does nothing.
            if (userBean != null) {
                startActivity(PersonnalInfoActivity.newIntent(parentActivity, userBean.getUserId(), "我的页面"));
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; any return with request code 1001 refetches user info and so
        // rebuilds the header and grid.
        if (requestCode == 1001) {
            ((MinePresenterImpl) presenter).loadUserInfo();
        }
    }

    /**
     * Flips the stored mode flag. Personal-centre mode shows the scroll view and reloads user
     * info, while board mode hides the scroll view and loads nothing.
     */
    private void switchPcenterMode() {
        if (PreferControler.isOkami(GApplication.getAppContext())) {//个人中心
            EventTracker.onEvent(parentActivity, "switch_Pcenter");
            PreferControler.setOkami(parentActivity, false);
            llMine.setVisibility(View.VISIBLE);
            ((MinePresenterImpl) presenter).loadUserInfo();
        } else {
            EventTracker.onEvent(parentActivity, "switch_Board");
            PreferControler.setOkami(parentActivity, true);
            llMine.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新看板状态
     */
    private void refreshOkamiState() {
        // Reads the stored flag without changing it (the value written back is the same one). User
        // info is only requested in personal-centre mode, so in board mode the header and grid
        // keep their old data.
        if (!PreferControler.isOkami(GApplication.getAppContext())) {//个人中心
            PreferControler.setOkami(parentActivity, false);
            llMine.setVisibility(View.VISIBLE);
            ((MinePresenterImpl) presenter).loadUserInfo();
        } else {
            PreferControler.setOkami(parentActivity, true);
            llMine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigLoaded(ConfigBean data) {
        // A null config leaves inviteSwitch and config as they were, but the mode check still runs
        // so user info is still requested.
        if (data != null) {
            inviteSwitch = data.isInvite_switch();
            config = data;
        }
        refreshOkamiState();
    }

    @Override
    public void onConfigError() {
        // A failed config load still moves on to the mode check and user-info request, with the
        // previous switches.
        refreshOkamiState();
    }

    @Override
    public void onUserInfoLoaded(UserInfoResponse.DataBean data) {
        // A null response changes nothing, so the header, flags and grid keep their previous
        // values.
        if (data == null) return;
        // The unread flags, userBean and room status are updated before the blacklist check, so a
        // blocked account still overwrites them.
        feedbackUnread = data.getFeedbackStatus() == 1;
        taskUnread = data.getIsReceiveTask() == 1;
        userBean = data.getUser();
        roomRealNameStatus = data.getUser().getIsRoomRealName();
        //判断用户是否被拉黑
        if (userBean.getSysBlacklistMark()==1){
            // For a blocked account the dialog is shown and the method returns before the
            // counters, header, preferences and grid are updated.
            DialogUtils.showAccountErrorDialog(getActivity());
            return;
        }
        tvGuanzhu.setText("" + data.getFollow());
        tvGuanzhuwo.setText("" + data.getFollowers());
        tvZuijin.setText("" + data.getViewed());


        // The user counts as logged in when any one of the two union ids or the phone number is
        // non-empty; otherwise they are treated as a guest.
        if (StringUtils.isNotNullOrEmpty(userBean.getUnionid()) || StringUtils.isNotNullOrEmpty(userBean.getQqUnionid())
                || StringUtils.isNotNullOrEmpty(userBean.getPhone())) {
            loginState = "1";
            llIslogin.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            llEditPersonnalinfo.setVisibility(View.VISIBLE);
            // When the user name is empty the user number is shown as the nickname instead.
            tvNickname.setText(StringUtils.isNotNullOrEmpty(userBean.getUserName()) ? userBean.getUserName() : userBean.getUserNumber());
            tvId.setVisibility(View.VISIBLE);
            tvId.setText(String.format("ID:%s", userBean.getUserNumber()));
            Glide.with(parentActivity).load(userBean.getAvatarUrl()).apply(CommonUtils.getHeadImageOptions()).into(imgHead);
            showLevel(userBean.getLevel());
        } else {
            loginState = "0";
            llIslogin.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            llEditPersonnalinfo.setVisibility(View.GONE);
        }

        PreferenceUtil.setString("isyouke",loginState);
        // Guests store "0" as their user number; the name and avatar are stored even for guests.
        PreferenceUtil.setString("userNumber",loginState.equals("0")?"0":userBean.getUserNumber());
        PreferenceUtil.setString("userNickName",userBean.getUserName());
        PreferenceUtil.setString("userHeadIcon",userBean.getAvatarUrl());
        realNameStatus = userBean.getIsRealName();
        PreferenceUtil.setString("isRealName",realNameStatus+"");
        authType = userBean.getType();
        userType = userBean.getUserType();
        PreferenceUtil.setString("userType",userType+"");
        // Rebuilds the grid from the flags just set; the raw List cast matches the adapter's
        // setNewData signature.
        functionAdapter.setNewData((List) buildFunctionList());
    }



    /**
     * 显示等级
     */
    @SuppressLint("SetTextI18n")
    public void showLevel(int level) {
        presonLevelTv.setVisibility(View.VISIBLE);
        // For example, level 12 shows "LV.12", and the icon beside it is chosen from the same
        // level.
        presonLevelTv.setText("LV." + level);
        CommonUtils.setNobilityLevelIcon(level, presonLevelIv);
    }

    @Override
    public void onUserInfoError() {

    }

    @Override
    public void onSharePlatLoaded(SharePlatBean data) {
        // Called with share-platform data from the presenter and shows it straight away in a
        // dialog.
        DialogUtils.showSharePlatDialog(parentActivity, data);

    }

    @Override
    public void onSharePlatError() {
        ToastUtils.showShortToast("get share data fail");
    }

    /**
     * Runs on the main thread. "web_request_refresh" and "loginBackRefresh" rerun the full config
     * → user info chain, while "mineBackStatusTag" only rebuilds the grid from the flags already
     * held.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSession(PubEventBusBean event) {
        if (event != null) {
            if (event.getParamStr().equals("web_request_refresh")) {
                requestUserInfo();
            } else if (event.getParamStr().equals("mineBackStatusTag")) {
                //刷新功能列表
                if (functionAdapter!=null) {
                    functionAdapter.setNewData((List) buildFunctionList());
                }
            }else if (event.getParamStr().equals("loginBackRefresh")){
                requestUserInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, and stays registered across view recreation
        // until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Has no thread mode, so it runs on the posting thread. It receives the same events as
     * refreshSession, and "smzwc" reloads only user info, skipping config.
     */
    @Subscribe
    public void commonEvent(PubEventBusBean data) {
        if (data == null) return;
        if (data.getParamStr().equals("smzwc")) {
            ((MinePresenterImpl) presenter).loadUserInfo();
        }

    }

}
