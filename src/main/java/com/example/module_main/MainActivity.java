/*
 * Hosts the main screen: four bottom-tab fragments are added once and switched by showing or
 * hiding their containers, and a badge shows the unread message count. After login, startup
 * requests go out through the presenter, and their callbacks drive a chain of dialogs: update
 * prompt, youth-mode notice, agreement, timed callboards, then the daily check-in. Each step
 * decides whether to call the next, so the order depends on which callbacks arrive and what they
 * contain. EventBus subscribers react to app-wide events such as room invites, forced logout,
 * level-ups and tab jumps. The activity also wires vendor push, IM listeners, QQ login results and
 * a one-shot city lookup.
 */
package com.example.module_main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.animation.SpringAnimation;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ApiClient;
import com.example.module_commonlib.Utils.BeanJsonParser;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.JsonUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.LogUploader;
import com.example.module_commonlib.Utils.QQLoginListener;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.messageHandler;
import com.example.module_commonlib.Utils.push.IMManager;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.NewPlayerSubBean;
import com.example.module_commonlib.bean.RoomInviteBean;
import com.example.module_commonlib.bean.ShowVoiceDialogEventBean;
import com.example.module_commonlib.bean.request.LoginRecordRequest;
import com.example.module_commonlib.bean.request.UpdateVersionRequest;
import com.example.module_commonlib.bean.response.AnnoucementReadBean;
import com.example.module_commonlib.bean.response.BlackListResponse;
import com.example.module_commonlib.bean.response.CheckInBean;
import com.example.module_commonlib.bean.response.DiscoverInitBean;
import com.example.module_commonlib.bean.response.SignInBean;
import com.example.module_commonlib.bean.response.UpdateVersionResponse;
import com.example.module_commonlib.commonpush.hmspush.HMSAgent;
import com.example.module_commonlib.commonpush.hmspush.common.handler.ConnectHandler;
import com.example.module_commonlib.commonpush.hmspush.push.handler.GetTokenHandler;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.eventbusbean.CoEvent;
import com.example.module_commonlib.eventbusbean.ConfigEvent;
import com.example.module_commonlib.eventbusbean.ZdRecordEvent;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.manager.JumpCommonManager;
import com.example.module_commonlib.manager.MineActivityManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_loglib.AppLogger;
import com.example.module_main.cores.fragment.MineFragment;
import com.example.module_main.cores.fragment.find.FindFragment;
import com.example.module_main.cores.fragment.findgross.FindGrossFragment;
import com.example.module_main.cores.fragment.messagefragment.MessageFragment;
import com.example.module_main.cores.login.SexDialog;
import com.example.module_main.customwebview.PubWebActivity;
import com.example.module_main.mainutils.UserUtils;
import com.example.module_main.newplayer.NewPlayerDiaActivity;
import com.example.module_main.widge.webviewwidget.CustomWebView;
import com.tencent.imsdk.log.QLog;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.uikit.IMEventListener;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.bean.VoiceRoomEvent;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.common.utils.TUIKitLog;
import com.tencent.qcloud.uikit.common.widget.UnReadCountTextView;
import com.tencent.qcloud.uikit.eventbean.InviteRoomEventBusBean;
import com.tencent.qcloud.uikit.eventbean.LVEventBusBean;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.eventbean.RedEventBusBean;
import com.tencent.qcloud.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tencent.tauth.Tencent;
import com.tendcloud.dot.DotOnclickListener;
import com.vivo.push.PushClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面的承载Activity
 * 包含底部导航四个Fragment的切换
 */

@Route(path = "/main/MainActivity")
public class MainActivity extends BaseMvpActivity implements MainContract.View, ConversationManagerKit.MessageUnreadWatcher {

    /**
     * Views bound by ButterKnife in onCreate. Each tab has a clickable area, an icon that gets the
     * spring animation, and a selected and an unselected variant whose visibility updateTabUi
     * flips.
     */
    @BindView(com.yulian.jimu.R.layout.item_voice_pk_axe)
    RelativeLayout findclicked;

    @BindView(com.yulian.jimu.R.layout.item_voice_pk_onmic_lay)
    ImageView findimg;

    @BindView(com.yulian.jimu.R.layout.item_voice_search_index)
    ViewGroup findselect;

    @BindView(com.yulian.jimu.R.layout.item_voice_search_index2)
    RelativeLayout findunselect;

    private Animation animation;
    private FindFragment findFragment;
    private Fragment grossFragment;

    @BindView(R2.id.main_activity_mess_clicked)
    RelativeLayout messclicked;

    @BindView(R2.id.main_activity_mess_img)
    ImageView messimg;

    @BindView(R2.id.main_activity_mess_select)
    RelativeLayout messselect;

    @BindView(R2.id.main_activity_mess_unselect)
    RelativeLayout messunselect;
    /**
     * Static handle to the live activity. It is set in onCreate and cleared in onDestroy, so
     * callers must expect null once the activity is gone.
     */
    public static MainActivity instance = null;


    @BindView(2131494156)
    RelativeLayout mineclicked;

    @BindView(2131494157)
    ImageView mineimg;


    @BindView(2131494158)
    ViewGroup mineselect;

    @BindView(2131494159)
    RelativeLayout mineunselect;

    private MessageFragment messageFragment;
    private MineFragment mineFragment;

    private Dialog roomInviteDialog;

    @BindView(R.id.main_activity_msgSelectredpoint)
    UnReadCountTextView msgSelectRedpoint;

    @BindView(R.id.main_activity_msgUnselectredpoint)
    UnReadCountTextView msgUnselectRedpoint;

    @BindView(R2.id.main_activity_talk_clicked)
    RelativeLayout talkclicked;

    @BindView(R2.id.main_activity_talk_img)
    ImageView talkimg;

    @BindView(R2.id.main_activity_talk_selected)
    ViewGroup talkselect;

    @BindView(R2.id.main_activity_talk_unselected)
    RelativeLayout talkunselect;

    int tabCount = 0;

    /**
     * Storage permission requested before the update APK is downloaded on API levels that need
     * runtime permissions.
     */
    private static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //是否是游客态
    private boolean isGuest;
    /**
     * Game id taken from the launch intent and passed to the second tab's fragment when it is
     * created.
     */
    private String gameId;

    // 双击退出的时间
    private long lastBackPressTime = 0;

    /**
     * Delegates to createPresenterInstance, so a subclass can supply a different MainPresenter
     * while the casts to MainPresenter below still hold.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return createPresenterInstance();
    }
    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
    /**
     * The tab index travels as an int extra, and initFragments reads it to choose the first
     * visible tab (0 to 3).
     */
    public static void startWithTab(Context mContext, int tab) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra(EXTRA_KEY_SELECT_TAB, tab);
        mContext.startActivity(intent);
    }

    /**
     * Adds the channel and game id next to the tab. The game id reaches FindGrossFragment through
     * initFragments.
     */
    public static void startWithGame(Context context, int tab, String channel, String gameId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_KEY_SELECT_TAB, tab);
        intent.putExtra(EXTRA_KEY_SELECT_POSITION, channel);
        intent.putExtra(EXTRA_KEY_GAME_ID, gameId);
        context.startActivity(intent);
    }

    /**
     * ButterKnife.bind must run before initFragments, because initFragments sets click listeners
     * on the bound views. Without a stored token, only the sex dialog is shown, and loadData is
     * not called from here.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        instance = this;
        initFragments();
        checkLocationPermission( activity);
        if (CommonUtils.isTokenEmpty()) {
            showSexDialog();
        } else {
            loadData(false);
        }
        ApiClient.startUserHeartbeat();
    }

    /**
     * Runs the logged-in startup sequence: guest flag, a quiet new-player request, IM listener,
     * push registration, a pending web page, then the server requests whose callbacks start the
     * dialog chain.
     */
    public void loadData(boolean fromactivity) {
        // A stored "isyouke" of "0" marks the guest state. Guests get "0" written as their user
        // number.
        isGuest = PreferenceUtil.getString("isyouke").equals("0");
        if (isGuest) PreferenceUtil.setString("userNumber", "0");
        ((MainPresenter)presenter).loadNewPlayerSubQuietly();
        initIMListener();
        initPushServices();
        openPendingWebPage();
        requestInitData();
    }

    /**
     * Kept in a field so the dialog instance can be reached after it is shown.
     */
    private void showSexDialog() {
        sexDialog = new SexDialog();
        sexDialog.show(getSupportFragmentManager(),"sex_dialog");
    }

    private SexDialog sexDialog;



    /**
     * The version check sends "1", the local version code and the channel from manifest meta-data.
     * The login record is skipped for guests. The config response goes on to showConfig.
     */
    private void requestInitData() {
        String channelStr = cn.finalteam.toolsfinal.ManifestUtils.getMetaData(GApplication.appContext, "YL_CHANNEL");
        UpdateVersionRequest version = new UpdateVersionRequest("1", CommonUtils.getVersionCode(activity),channelStr);
        ((MainPresenter)presenter).checkUpdateVersion(version);
        ((MainPresenter)presenter).loadBlackList();

        if(!isGuest){
            ((MainPresenter)presenter).recordLogin(new LoginRecordRequest(1));
        }
        ((MainPresenter)presenter).loadConfig();
    }


    //跳转到web页面
    private void openPendingWebPage() {
        // When a URL was stored, it is opened in PubWebActivity. A URL containing "token" is
        // passed through StringUtils.fixTokenParam and gets the stored token appended.
        String comeurl = PreferenceUtil.getString("comeurl");
        if (StringUtils.isNotNullOrEmpty(comeurl)) {
            String url = comeurl.contains("token") ?
                    StringUtils.fixTokenParam(comeurl, "=") + PreferenceUtil.getString("token") : comeurl;
            startActivity(PubWebActivity.buildIntent(activity, url, true, ""));
        }
    }

    /**
     * Picks the push path from the device brand. Huawei connects the agent, then asks for a token,
     * and both callbacks only log their result codes. vivo turns push on and hands the
     * registration id to IMManager.
     */
    private void initPushServices() {
        if (IMFunc.isBrandHuawei()) {
            //创建连接
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    QLog.i("huaweipush", "HMS connect end:" + rst);
                }
            });
            //获取华为token
            requestHuaweiToken();
        }

        if (IMFunc.isBrandVivo()) {
            PushClient.getInstance(getApplicationContext()).turnOnPush(new com.vivo.push.IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // A state of 0 from turnOnPush is the only case that reads the registration id
                    // and logs in to IM. Any other state leaves IM login to other code.
                    if (state == 0) {
                        //获取vivo token
                        String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        IMManager.getInstance().setToken(regId);
                        IMManager.getInstance().login();
                    }
                }
            });
        }
    }

    protected MainPresenter createPresenterInstance() {
        return new MainPresenter(this);
    }

    /**
     * 界面初始化
     */

    private void initFragments() {
        // Reads the launch tab and game id before building fragments, so the first updateTabUi
        // call shows the requested tab. A missing extra gives tab 0.
        if(getIntent()!=null){
                selectedTab = getIntent().getIntExtra(MainActivity.EXTRA_KEY_SELECT_TAB, 0);
                gameId = getIntent().getStringExtra(EXTRA_KEY_GAME_ID);
            }

        // All four fragments are added at once, each to its own frame, and are never replaced.
        // Switching tabs only changes container visibility, so every fragment keeps its state.
        findFragment = FindFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame0, findFragment).commit();
        grossFragment = FindGrossFragment.newInstanceWithGame("0",gameId);
        FragmentTransaction fragmentTransfficRoom = getSupportFragmentManager().beginTransaction();
        fragmentTransfficRoom.add(R.id.frame1, grossFragment).commit();
        messageFragment = MessageFragment.newInstance();
        FragmentTransaction fragmentTransaction2 = getSupportFragmentManager().beginTransaction();
        fragmentTransaction2.add(R.id.frame2, messageFragment).commit();
        mineFragment = MineFragment.newInstance();
        FragmentTransaction fragmentTransaction3 = getSupportFragmentManager().beginTransaction();
        fragmentTransaction3.add(R.id.frame3, mineFragment).commit();

        // Containers are added in tab order, so a frameViews index equals the tab number used by
        // selectedTab and by switchTab.
        frameViews.add(findViewById(R.id.frame0));
        frameViews.add(findViewById(R.id.frame1));
        frameViews.add(findViewById(R.id.frame2));
        frameViews.add(findViewById(R.id.frame3));

        // Each tab reads its number from the view tag set in the layout. DotOnclickListener wraps
        // the listener, and the click still goes to switchTab.
        findclicked.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(v.getTag());
            }
        }));
        talkclicked.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(v.getTag());
            }
        }));
        messclicked.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(v.getTag());
            }
        }));
        mineclicked.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(v.getTag());
            }
        }));


        // Makes updateUnread receive conversation unread totals. onDestroy removes the watcher
        // again.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        updateTabUi();




    }


    //底部导航点击切换
    private int selectedTab=0;
    /**
     * The tag's text must be an integer, or Integer.parseInt throws NumberFormatException. For
     * example, a tag "2" selects the message tab. A null tag is ignored.
     */
    private void switchTab(Object tag) {
        if (tag == null) return;
        int tab = Integer.parseInt(tag.toString());
        // Clicking the tab that is already selected does nothing, so the spring animation and the
        // user-info request do not repeat.
        if (selectedTab == tab) return;
        selectedTab = tab;
        updateTabUi();

    }


    /**
     * Filled by initFragments. It must hold all four containers before updateTabUi runs, or the
     * loop hides only part of them.
     */
    private List<RelativeLayout> frameViews = new ArrayList<>();
    /**
     * The loop shows the one container whose index equals selectedTab and hides the rest. A value
     * outside 0 to 3 hides every container, and the switch then leaves the tab indicators
     * unchanged.
     */
    private void updateTabUi() {
        for (int i = 0; i < frameViews.size(); i++) {
            if (selectedTab == i) {
                frameViews.get(i).setVisibility(View.VISIBLE);
            } else {
                frameViews.get(i).setVisibility(View.GONE);
            }
        }

        // Each case shows the selected variant of one tab and the unselected variants of the other
        // three, then animates that tab's icon.
        switch (selectedTab) {
            case 0:
                findselect.setVisibility(View.VISIBLE);
                talkselect.setVisibility(View.GONE);
                messselect.setVisibility(View.GONE);
                mineselect.setVisibility(View.GONE);
                findunselect.setVisibility(View.GONE);
                talkunselect.setVisibility(View.VISIBLE);
                messunselect.setVisibility(View.VISIBLE);
                mineunselect.setVisibility(View.VISIBLE);
                animateTab(findimg);
                break;
            case 1:
                findselect.setVisibility(View.GONE);
                talkselect.setVisibility(View.VISIBLE);
                messselect.setVisibility(View.GONE);
                mineselect.setVisibility(View.GONE);
                findunselect.setVisibility(View.VISIBLE);
                talkunselect.setVisibility(View.GONE);
                messunselect.setVisibility(View.VISIBLE);
                mineunselect.setVisibility(View.VISIBLE);
                animateTab(talkimg);
                break;
            case 2:
                findselect.setVisibility(View.GONE);
                talkselect.setVisibility(View.GONE);
                messselect.setVisibility(View.VISIBLE);
                mineselect.setVisibility(View.GONE);
                findunselect.setVisibility(View.VISIBLE);
                talkunselect.setVisibility(View.VISIBLE);
                messunselect.setVisibility(View.GONE);
                mineunselect.setVisibility(View.VISIBLE);
                animateTab(messimg);
                break;
            case 3:
                findselect.setVisibility(View.GONE);
                talkselect.setVisibility(View.GONE);
                messselect.setVisibility(View.GONE);
                mineselect.setVisibility(View.VISIBLE);
                findunselect.setVisibility(View.VISIBLE);
                talkunselect.setVisibility(View.VISIBLE);
                messunselect.setVisibility(View.VISIBLE);
                mineunselect.setVisibility(View.GONE);
                animateTab(mineimg);
                // Only the fourth tab reloads data when it is selected: the user info is requested
                // again each time it is shown.
                mineFragment.requestUserInfo();
                break;
            default:
                break;
        }

    }



    /**
     * Called through MessageUnreadWatcher. A count of 0 or less hides both badges, and the text is
     * still set.
     */
    @Override
    public void updateUnread(int count) {
        //底部导航聊天气泡
        TUIKitLog.d("CONVERSATION_KIT","count"+count);
        msgSelectRedpoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        msgUnselectRedpoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

        // Caps the text at two digits, for example 150 gives "99+", 99 gives "99" and 5 gives "5".
        String unread = (count > 99) ? "99+" : "" + count;
        msgSelectRedpoint.setText(unread);
        msgUnselectRedpoint.setText(unread);

    }


    //刷新消息页面
    public void refreshMessageFragment() {
        // The null check covers calls made before initFragments has created the fragment.
        if (messageFragment != null) {
            messageFragment.refreshRedPoint();
        }
    }

    /**
     * Does nothing while TUIKit has no configs. Any earlier listener is removed first, so calling
     * loadData again leaves one listener and not a stack of them.
     */
    private void initIMListener() {
        if (TUIKit.getConfigs() != null) {
            if (imEventListener != null) TUIKit.removeIMEventListener(imEventListener);
            imEventListener = new IMEventListener() {
                @Override
                public void onForceOffline() {
                    Logger.e("imlogin onForceOffline: ","im在其它终端登录");
                }

            };
            TUIKit.addIMEventListener(imEventListener);
        }
    }

    private IMEventListener imEventListener;

    /**
     * Releases what onCreate and loadData set up: version-check tasks, the callboard timer, the
     * EventBus registration, the unread watcher and the IM listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance != null) instance = null;
        com.allenliu.versionchecklib.v2.AllenVersionChecker.getInstance().cancelAllMission(this);
        //停止callboard计时
        if (callboardTimer != null) callboardTimer.cancel();
        EventBus.getDefault().unregister(this);
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        if (imEventListener != null) TUIKit.removeIMEventListener(imEventListener);
    }



    /**
     * Two presses within 2000 ms close every activity in the task. For example, a press at 10000
     * ms shows the toast, a press at 11500 ms (1500 ms later) exits, and a press at 12500 ms after
     * that first one would instead show the toast again and restart the window.
     */
    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        if (time -lastBackPressTime >= 2000){
            ToastUtils.showShortToast("再按一次退出程序");
            lastBackPressTime = time;
        }else {
            ToastUtils.init();
            ActivityCompat.finishAffinity(this);
        }
    }


    /**
     * A null response stops here, and the later dialog chain never starts. An update prompt is
     * shown only when isUpdate is 1. When isForceUpdate is 1, the new-player request and
     * discover-init request are skipped, so the callboard and check-in dialogs do not follow.
     */
    @Override
    public void showUpdateVersion(UpdateVersionResponse bean) {
        if (bean == null) return;
        //有更新时弹出版本更新弹框
        if (bean.getIsUpdate() == 1) {
            Dialog view = DialogUtils.showUpdateDialog(activity, bean);
            // On API 23 and later the APK downloads only after the storage permission callback
            // reports it handled. Earlier versions download at once. Both paths clear the log
            // folders first.
            view.findViewById(R.id.bt_submit).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //申请存储权限后下载
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        PermissionUtils.requestPermissions(activity, storagePermissions, new PermissionAllowedCallback() {
                            @Override
                            public void onAllowed(boolean handled) {
                                if (!handled) return;
                                LogUploader.clearLogDirs(activity);
                                CommonUtils.downloadApk(bean.getDownUrl(), activity);
                            }
                        });
                    } else {
                        LogUploader.clearLogDirs(activity);
                        CommonUtils.downloadApk(bean.getDownUrl(), activity);
                    }
                    // Writes the "Callboard_show" flag that showUpdateVersion reads on a later
                    // non-forced check. checkNextDialog uses that flag to decide between the
                    // agreement branch and going straight to check-in.
                    PreferenceUtil.setBoolean("Callboard_show", true);

                    LogUploader.clearLogDirs(activity);
                }
            }));
        }


        //是否强制更新，1强制更新 0 否
        if (bean.getIsForceUpdate() != 1) {
            ((MainPresenter)presenter).loadNewPlayerSub();
            //已读列表
            shownCallboardIds = PreferenceUtil.getList("callborad_Ids", String.class);
            //公告弹出标记
            callboardShown = PreferenceUtil.getBoolean("Callboard_show");

            ((MainPresenter) presenter).loadDiscoverInit();
        }
    }
    @Override
    public void onNoop() {

    }

    /**
     * State copied from the discover-init response and the preferences. The dialog chain reads it
     * as each dialog closes.
     */
    private int readAgreement;
    private List<DiscoverInitBean.DataBean.CallboardBean> callboards;
    private boolean callboardShown;
    private List<String> shownCallboardIds;

    /**
     * Fills the chain's state, then shows the youth-mode dialog first when the server says it has
     * not been viewed. Otherwise it goes straight to checkNextDialog. A null response shows
     * nothing.
     */
    @Override
    public void showDiscoverInit(DiscoverInitBean.DataBean activityBean) {
        if(activityBean!=null){
            readAgreement = activityBean.getIsReadAgreement();
            callboards = activityBean.getCallboard();
            checkedIn = activityBean.isCheckIn();
            cumulativeCheckIn = activityBean.getCumulativeCheckIn();
            // The server count is turned into a zero-based index into signInList. For example, a
            // count of 3 gives index 2, which showCheckIn later reads.
            checkInCount = activityBean.getCount() - 1;
            signInList = activityBean.getRewardList();

            if(!activityBean.isProtectView()){
                showProtectDialog();
            }else {
                checkNextDialog();
            }
        }
    }

    /**
     * Only the "know" button continues the chain. The open button leaves for the youth-mode screen
     * without calling checkNextDialog.
     */
    private void showProtectDialog() {
        Dialog dialog = DialogUtils.showYouthModeDialog(activity);
        dialog.findViewById(com.example.module_commonlib.R.id.ymodule_know_tv).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.onEvent(activity,"click_know_teenagers");
                dialog.dismiss();
                checkNextDialog();

            }
        }));
        dialog.findViewById(com.example.module_commonlib.R.id.ymodule_to_open_start_tv).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActToActManager.toActivity("/main/YoungModuleActivity");
                dialog.dismiss();
            }
        }));

    }

    /**
     * With the callboard flag set, the chain goes through the agreement and callboards. Without
     * it, only the check-in dialog can follow, and only for a user who is not a guest and has not
     * checked in.
     */
    private void checkNextDialog() {
        if(callboardShown){
            checkAgreement();
        }else if(!checkedIn&&!PreferenceUtil.getString("isyouke").equals("0")){
            showCheckInDialog();
        }

    }

    /**
     * When "versionUpdataTag" is true, nothing further is shown from here. Otherwise an unread
     * agreement (readAgreement 0) comes before the callboards.
     */
    private void checkAgreement() {
        //是否更新
        boolean versionUpdataTag = PreferenceUtil.getBoolean("versionUpdataTag");
        if (!versionUpdataTag) {
            if (readAgreement == 0) {
                //协议弹框
                String protocolUrl =  ApiConfig.H5_BASE_URL +"/agreen/index-agreement.html";
                showAgreementDialog(protocolUrl);

            } else {
                //活动弹窗
                showCallboards();
            }
        }
    }

    /**
     * The dialog cannot be closed by tapping outside. The user must choose a button: the center
     * one logs out, and the cancel one submits feedback and continues to the callboards.
     */
    private void showAgreementDialog(String protocolUrl) {
        Dialog dialog = new Dialog(activity, R.style.ShareDialog);
        dialog.setContentView(R.layout.dialog_web_content_lay);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER ;
        Display d = window.getWindowManager().getDefaultDisplay();
        // Sized from the display, for example a 1080 by 1920 screen gives a 972 by 1440 dialog
        // (90% width, 75% height).
        wlp.height = (int) (d.getHeight() * 0.75);
        wlp.width = (int) (d.getWidth() * 0.9);
        window.setAttributes(wlp);
        dialog.setCanceledOnTouchOutside(false);
        CustomWebView webView = dialog.findViewById(R.id.dialog_protocol_webview);
        webView.loadUrl(protocolUrl);
        dialog.findViewById(R.id.dialog_protocol_center_tv).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出登录
                dialog.dismiss();
                UserUtils.userLoginOut(activity);
            }

        }));
        dialog.findViewById(R.id.dialog_protocol_cancel_tv).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainPresenter) presenter).submitFeedback();
                dialog.dismiss();
                showCallboards();
            }
        }));
        dialog.show();
    }


    /**
     * Callboards come before the check-in dialog. With none to show, the check-in dialog is the
     * next step under the usual not-checked-in, not-guest rule.
     */
    private void showCallboards() {
        if (!ListUtils.isEmpty(callboards)) {
            startCallboardCountdown(callboards);
        } else if (!checkedIn && !PreferenceUtil.getString("isyouke").equals("0")) {
            showCheckInDialog();
        }
    }

    /**
     * pendingCallboards holds the callboards still to show for this run. A single timer instance
     * is reused across runs.
     */
    private List<DiscoverInitBean.DataBean.CallboardBean> pendingCallboards;
    private CallboardTimer callboardTimer;

    //过滤掉已读的callboard后开始计时
    private void startCallboardCountdown(List<DiscoverInitBean.DataBean.CallboardBean> callboards) {

        // Drops callboards whose ids are already in the stored read list. For example, with ids A,
        // B, C and A stored, only B and C stay.
        pendingCallboards = new ArrayList<>();
        if (!ListUtils.isEmpty(shownCallboardIds)) {
            for (DiscoverInitBean.DataBean.CallboardBean itemCallboard : callboards) {
                if (!shownCallboardIds.contains(itemCallboard.getId())) {
                    pendingCallboards.add(itemCallboard);
                }
            }
        } else {
            pendingCallboards.addAll(callboards);
        }
        if (!ListUtils.isEmpty(pendingCallboards)) {
            DiscoverInitBean.DataBean.CallboardBean callboard = pendingCallboards.get(0);
            // The timer's length is fixed when it is first created, from the first pending
            // callboard's times value. Later runs only swap the callboard it holds.
            if (this.callboardTimer == null) {
                this.callboardTimer = new CallboardTimer(callboard.getTimes(), 1000, callboard);
            }
            // When the countdown finishes, showNextCallboard runs from callboardIndex. The
            // callboard stored here is not read by the timer.
            this.callboardTimer.setCallboard(callboard);
            this.callboardTimer.start();
        } else if (!checkedIn && !PreferenceUtil.getString("isyouke").equals("0")) {
            showCheckInDialog();
        }

    }

    @Override
    public void showDiscoverError(Throwable t) {

    }

    /**
     * Position of the next callboard in pendingCallboards. It is only incremented, so it carries
     * over across runs of the countdown.
     */
    private int callboardIndex = 0;
    /**
     * Used only as a delay before the first callboard dialog, with an empty onTick. Each later
     * callboard is shown when the previous dialog is dismissed.
     */
    class CallboardTimer extends CountDownTimer {
        private DiscoverInitBean.DataBean.CallboardBean callboard;

        public CallboardTimer(long millisInFuture, long countDownInterval, DiscoverInitBean.DataBean.CallboardBean callboard) {
            super(millisInFuture, countDownInterval);
            this.callboard = callboard;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        private void setCallboard(DiscoverInitBean.DataBean.CallboardBean callboard) {
            this.callboard = callboard;
        }

        @Override
        public void onFinish() {
            // Cancels the shared timer, then starts showing callboards from callboardIndex.
            callboardTimer.cancel();
            showNextCallboard();
        }
    }


    @Override
    public void onFeedbackSubmitted() {
        LogUtil.d("已读协议");
    }

    /**
     * Opens the new-player dialog activity only when the response asks for it.
     */
    @Override
    public void showNewPlayerSub(NewPlayerSubBean newPlayerSubBean) {
        if(newPlayerSubBean.isShow()){
            NewPlayerDiaActivity.start(activity,newPlayerSubBean);
        }
    }

    /**
     * 签到
     */
    private boolean checkedIn = false;
    /**
     * Inputs for the sign-in dialogs. checkInCount is the zero-based reward index set in
     * showDiscoverInit.
     */
    private List<SignInBean> signInList;
    private int cumulativeCheckIn;
    private int checkInCount;
    private String channelName;

    /**
     * Shows one callboard and advances the index. When the list is used up, the chain moves on to
     * the check-in dialog under the same not-checked-in, not-guest rule.
     */
    private void showNextCallboard() {
        if (callboardIndex < pendingCallboards.size()) {
            showCallboard(pendingCallboards.get(callboardIndex));
            callboardIndex++;
        } else if (!checkedIn && !PreferenceUtil.getString("isyouke").equals("0")) {
            showCheckInDialog();
        }
    }



    /**
     * The list, index and cumulative total passed to the dialog come from the last discover-init
     * response.
     */
    private void showCheckInDialog() {

        Dialog signInDialog = DialogUtils.showSignInDialog(activity, signInList, checkInCount, cumulativeCheckIn);
        signInDialog.findViewById(R.id.btn_dialog_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInDialog.dismiss();
                // The flag is set before the request is sent, so the check-in dialog is not
                // offered again in this activity even if the request fails and showCheckInError
                // runs.
                checkedIn = true;
                ((MainPresenter) presenter).loadCheckIn();
            }
        }));

    }

    /**
     * Both buttons record the callboard id as read, save the whole list under "callborad_Ids" and
     * show the next one. Only the image area also opens the callboard's target.
     */
    private void showCallboard(DiscoverInitBean.DataBean.CallboardBean callboard) {
        Dialog activityDialog = DialogUtils.showActivityDialog(activity, callboard.getImg());

        activityDialog.findViewById(R.id.campaign_dialog_ll).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpCommonManager.nativeJump(activity, callboard.getType(), callboard.getTypeParam());
                activityDialog.dismiss();
                // The contains check keeps ids unique in the stored list when the same callboard
                // is handled twice.
                if (!shownCallboardIds.contains(callboard.getId())) {
                    shownCallboardIds.add(callboard.getId());

                }
                PreferenceUtil.setList("callborad_Ids", shownCallboardIds);
                showNextCallboard();
            }
        }));
        activityDialog.findViewById(R.id.iv_close).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityDialog.dismiss();
                if (!shownCallboardIds.contains(callboard.getId())) {
                    shownCallboardIds.add(callboard.getId());

                }
                PreferenceUtil.setList("callborad_Ids", shownCallboardIds);
                showNextCallboard();
            }
        }));
    }



    @Override
    public void showCheckIn(CheckInBean.DataBean data) {
        // Looks up the reward for today through checkInCount. For example, a server count of 3
        // shows signInList entry 2.
        DialogUtils.showSignInSuccessDialog(activity, signInList.get(checkInCount),data);
    }

    @Override
    public void showCheckInError(Throwable t) {
        ToastUtils.showShortToast("签到失败");
    }
    /**
     * Becomes true after the first VoiceRoomEvent and is never reset, so every later config result
     * is posted with mode 1.
     */
    private boolean roomConfigReceived = false;
    /**
     * Sends the config to subscribers in a ConfigEvent whose second value tells apart the startup
     * load (0) and a reload after a room event (1). It also stores the egg switch, true only for
     * the value 1. A null config does nothing.
     */
    @Override
    public void showConfig(ConfigBean configBean) {
        if(configBean!=null){
            AppLogger.log("config_event","MAIN initConfig  ---> "+roomConfigReceived);
            if(roomConfigReceived){
                EventBus.getDefault().post(new ConfigEvent(configBean,1));
            }else{
                EventBus.getDefault().post(new ConfigEvent(configBean,0));
            }
            PreferenceUtil.setBoolean("egg_switch", configBean.getEgg_switch() == 1);
        }
    }

    /**
     * A room event sets the flag and requests the config again, so the next showConfig posts mode
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomConfigEvent(VoiceRoomEvent event){
        if(event!=null){
            AppLogger.log("config_event","MAIN roomConfigEvent --->"+event);
            roomConfigReceived = true;
            ((MainPresenter)presenter).loadConfig();
        }
    }

    /**
     * 保存黑名单用户id
     */
    @Override
    public void showBlackList(List<BlackListResponse> list) {
        // An empty or null list returns without writing, so any list saved earlier under
        // "blackIds" stays.
        if(ListUtils.isEmpty(list)) return;
        List<String> blackIds = new ArrayList<>();
        for (BlackListResponse item : list) {
            blackIds.add(item.getBlackUserId());
        }
        PreferenceUtil.setList("blackIds",blackIds);
    }

    @Override
    public void onLoginRecorded() {

    }

    /**
     * 公告已读记录
     */
    @Override
    public void showAnnouncement(AnnoucementReadBean annoucementReadBean) {
        // Stores the read state as text under "annouce_read".
        PreferenceUtil.setString("annouce_read",String.valueOf(annoucementReadBean.getRead()));
    }

    @Override
    public void onSubmitted() {
        Logger.t("logFile_Event").d((Object)"Success");
    }


    @Override
    public void onTokenReceived() {

    }



    //获取华为PUSH TOKEN
    private void requestHuaweiToken() {
        // The handler only logs the return code. No token is stored here.
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                QLog.i("huaweipush", "get token: end" + rtnCode);
            }
        });
    }


    //刷新信息页面未读数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSessionNavBar(PubEventBusBean eventBusBean) {
        // The paramStr value picks the action. "loginBackRefresh" re-reads the guest flag after a
        // login, records a non-guest login and refreshes the message fragment. "imloginfaild"
        // shows a dialog that cannot be closed by tapping outside and whose only button logs out.
        if (eventBusBean != null) {
            //登录返回刷新
            if (eventBusBean.getParamStr().equals("loginBackRefresh")) {
                isGuest = PreferenceUtil.getString("isyouke").equals("0");
                if(!isGuest){
                    ((MainPresenter)presenter).recordLogin(new LoginRecordRequest(1));
                }
                refreshMessageFragment();

            } else if (eventBusBean.getParamStr().equals("imloginfaild")) {
                Dialog dialog = DialogUtils.showCommonTextDialog(activity, "IM在其它终端登录", "重新登录");
                dialog.setCanceledOnTouchOutside(false);
                dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtils.userLoginOut(activity);
                    }
                }));

            }

        }
    }

    //webview 自定义协议
    @Subscribe
    public void CoEventFuc(CoEvent coEvent) {
        // Runs on the posting thread, the EventBus default, unlike the handlers marked MAIN. An
        // empty event type is ignored.
        if (coEvent != null) {
            String eventType = coEvent.getEventType();
            if (TextUtils.isEmpty(eventType)) return;
            if (eventType.equals("paywayweb")) {
                Object param = coEvent.getParam();
                if (param != null) {
                    // The param must be a String, or the cast throws ClassCastException. The URL
                    // is opened with ACTION_VIEW, which hands it to whatever app handles that
                    // link.
                    String url = (String) param;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            } else if (eventType.equals("youmical")) {
                // The retry dialog appears only for eventType2 1 and only while this activity is
                // on top. Its button calls VoiceModule.initEngine again and does not dismiss the
                // dialog.
                if (coEvent.getEventType2() == 1) {
                    if (MineActivityManager.isActivityTop(MainActivity.class, this)) {
                        Dialog dialog = DialogUtils.showCommonTextDialog(activity, "YM SDK INIT FAILD，RETRY", "确定");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VoiceModule.initEngine();
                            }
                        }));
                    }
                }
            }
        }
    }

    /**
     * Type 1 always shows the kicked-out message. Types 2 and 3 show the frozen-room messages only
     * when entryType is "main_activity", and any other type shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showVoiceDialog(ShowVoiceDialogEventBean dialogEventBean) {


        if (dialogEventBean.getType() == 1) {
            DialogUtils.showSingleTextDialog(this, "你已被踢出房间", "好的");
        } else if (dialogEventBean.getType() == 2 && dialogEventBean.getEntryType().equals("main_activity")) {
            DialogUtils.showSingleTextDialog(this, "你的房间涉嫌违规已被冻结，如有\n疑问请联系客服~", "好的");
        } else if (dialogEventBean.getType() == 3 && dialogEventBean.getEntryType().equals("main_activity")) {
            DialogUtils.showSingleTextDialog(this, "房间涉嫌违规已被冻结，先去其\n他房间逛逛吧~", "好的");
        }
    }

    @Subscribe
    public void lvDialogEvent(LVEventBusBean lvEventBusBean) {

        // The level-up dialog is shown only while this activity is on top.
        if (lvEventBusBean != null && MineActivityManager.isActivityTop(MainActivity.class, this)) {
            DialogUtils.showLevelUpDialog(this, lvEventBusBean);
        }
    }


    //红包系统
    @Subscribe
    public void redEvent(RedEventBusBean redEventBusBean) {
        if (redEventBusBean != null) {
            String userId;
            userId = PreferenceUtil.getString("userId");
            // The receiver id is compared as text with the stored "userId", so the toast shows
            // only for red packets sent to the current user.
            if (String.valueOf(redEventBusBean.getRecvid()).equals(userId)) {
                ToastUtils.showShortToast(redEventBusBean.getContent());
            }
        }

    }

    //房间邀请
    @Subscribe
    public void roomInviteEvent(InviteRoomEventBusBean inviteRoomEvent) {
        if (inviteRoomEvent != null) {
            RoomInviteBean roomInviteBean = BeanJsonParser.parseRoomInvite(inviteRoomEvent.getEventBody());
            // Any invite dialog that is still showing is dismissed first, so at most one invite
            // dialog is tracked and visible.
            if (this.roomInviteDialog != null && roomInviteDialog.isShowing())
                roomInviteDialog.dismiss();
            this.roomInviteDialog = DialogUtils.showRoomInviteDialog(roomInviteBean);
        }
    }

    //去语聊
    @Subscribe
    public void datingEvent(ZdRecordEvent zdRecordEvent) {
        if (zdRecordEvent != null) {
            // Only "todating" switches tabs. getType() goes through switchTab, so its text form
            // must be a tab number.
            if (zdRecordEvent.getEventType().equals("todating")) {
                switchTab(zdRecordEvent.getType());
            }
        }
    }
    /**
     * Intent extra keys shared by the static start helpers and initFragments.
     */
    public static final String EXTRA_KEY_SELECT_POSITION = "selcetposition";
    public static final String EXTRA_KEY_SELECT_TAB = "selectTab";
    public static final String EXTRA_KEY_GAME_ID = "gameId";

    /**
     * Each time the activity pauses, it posts "audio_pause_refresh" so audio players elsewhere can
     * pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //通知音频播放器暂停
        EventBus.getDefault().post(new PubEventBusBean("audio_pause_refresh"));
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        super.onResume();
    }

    //QQ登录授权返回处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Tencent SDK. A result with request code 10100 and result code
        // 11101 is also passed to handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, new QQLoginListener());
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, new QQLoginListener());
            }
        }
    }

    //定位逻辑
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkLocationPermission( Context context) {
        // Collects the fine and coarse location permissions not yet granted. With none missing, it
        // asks CommonUtils for the best location and passes locationListener.
        List<String> requestList = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (requestList.size() == 0) {
            CommonUtils.getBestLocation(this,locationListener);
        } else {
            String[] requestArray = new String[requestList.size()];
            requestList.toArray(requestArray);
            // Request code 2 ties this request to onRequestPermissionsResult.
            requestPermissions(requestArray, 2);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 2) {
            // Only the first grant result is checked. When it is granted, the permission check
            // runs again and starts the location request once nothing is missing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission(activity);
            } else {
                ToastUtils.postToast("未同意获取定位权限", 0);
            }
        }
    }

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // A null location runs the task with an empty array, so the task skips reverse
            // geocoding and uses the stored city JSON.
            if(location!=null){
                new LocateCityTask().execute(new Location[]{location});
            }else{
                new LocateCityTask().execute(new Location[0]);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Turns a location into a city name off the main thread, then reports coordinates and city on
     * the main thread. A new instance is created for each location, because an AsyncTask can run
     * only once.
     */
    private class LocateCityTask extends AsyncTask {
        /**
         * Stay 0.0 when no location was given, and are then reported as "0.0".
         */
        double latitude =0.0;
        double longititude = 0.0;
        @Override
        protected Object doInBackground(Object[] objects) {
            return reverseGeocode((Location[]) objects);
        }

        @Override
        protected void onPostExecute(Object object) {
            saveLocation((String) object);
        }



        /**
         * The first geocoder result's locality is used. When the geocoder returns nothing or an
         * empty locality, the city comes from the bundled city JSON. Any failure of that parse
         * gives "unknown".
         */
        protected String reverseGeocode(Location... locations) {
            String cityName = "";
            if (locations != null && locations.length > 0) {
                try {
                    latitude = locations[0].getLatitude();
                    longititude = locations[0].getLongitude();
                    Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                    List<Address> list = geocoder.getFromLocation(latitude, longititude, 10);
                    if (!ListUtils.isEmpty(list)) {
                        cityName = list.get(0).getLocality();
                    }
                } catch (Exception e) {
                    // An exception from the geocoder returns "unknown" at once and skips the JSON
                    // fallback.
                    return "unknown";
                }
            }
            if (TextUtils.isEmpty(cityName)) {
                try {
                    String cityMsg = messageHandler.readCityJson(GApplication.getAppContext());
                    JSONObject cityObj = JsonUtils.parseObject(cityMsg);
                    if (cityObj != null) {
                        cityName = cityObj.getString("city");
                    } else {
                        cityName = "unknown";
                    }
                } catch (JSONException e) {
                    cityName = "unknown";
                }
            }
            return cityName;
        }

        protected void saveLocation(String city) {
            super.onPostExecute(city);
            // Sends longitude first, then latitude, then the city name.
            ApiClient.updateLocation(String.valueOf(longititude), String.valueOf(latitude), city);
        }

    }

    //底部导航图标弹性动画
    private void animateTab(ImageView imageView) {
        // Each axis springs from 0.4 toward a rest scale of 1.2 with stiffness 200. A damping
        // ratio of 0.2 is below 1, so the icon overshoots and bounces before it settles.
        SpringAnimation animationY = new SpringAnimation(imageView, SpringAnimation.SCALE_Y, 1.20f);
        SpringAnimation animationX = new SpringAnimation(imageView, SpringAnimation.SCALE_X, 1.20f);
        //弹性系数
        animationX.getSpring().setStiffness(200.0F);
        //阻尼比
        animationX.getSpring().setDampingRatio(0.2F);
        //初始值
        animationX.setStartValue(0.4F);
        //弹性系数
        animationY.getSpring().setStiffness(200.0F);
        //阻尼比
        animationY.getSpring().setDampingRatio(0.2F);
        //初始值
        animationY.setStartValue(0.4F);
        //开始动画
        animationX.start();
        animationY.start();

    }


}
