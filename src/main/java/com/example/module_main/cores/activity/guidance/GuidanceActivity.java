/*
 * Runs the guidance screen: a four-page pager with indicator dots, a skippable ad overlay, and
 * entry points for one-tap phone, account, WeChat and QQ login, plus registration and the service
 * and privacy web pages. On creation it reads the re-login extras, logs in at once with a stored
 * token if one exists, and shows a re-login dialog when asked to. Login results come back from
 * GuidanceLoginPresenter through the View2 callbacks, which save the login info and open either
 * the main screen or phone binding. WeChat and QQ results arrive as EventBus events, and QQ needs
 * an extra union-id request before the presenter is called.
 */
package com.example.module_main.cores.activity.guidance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.QQLoginListener;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.WeChatLoginHelper;
import com.example.module_commonlib.Utils.push.LoginHelper;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.WXLoginBusBean;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.eventbusbean.QQLoginInfoBean;
import com.example.module_commonlib.widget.dialog.CustomHintDialog;
import com.example.module_main.MainActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.login.BindPhoneActivity;
import com.example.module_main.cores.login.LoginActivity;
import com.example.module_main.cores.login.LoginAuthFactory;
import com.example.module_main.cores.login.LoginAuthProvider;
import com.example.module_main.cores.login.RegisterActivity;
import com.example.module_main.customwebview.PubWebActivity;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tencent.tauth.Tencent;
import com.tendcloud.dot.DotOnPageChangeListener;
import com.tendcloud.dot.DotOnclickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/GuidanceActivity")
public class GuidanceActivity extends BaseMvpActivity implements GuidanceLoginContract.View2 {
    /**
     * Intent extra keys written by startAgain and read back in initView.
     */
    private static final String IS_AGAIN_EXTRA = "isagain";
    private static final String LOGIN_AGAIN_MSG_EXTRA = "loginAgainMsg";



    @BindView(R2.id.ad_view_rl)
    RelativeLayout adViewRl;
    @BindView(R2.id.guidance_bg_img)
    ImageView guidanceBgIv;

    @BindView(R2.id.guidance_start_skip_count_down)
    TextView guidanceSkipTv;

    @BindView(R2.id.navigation_point_ll)
    LinearLayout MpointLay;
    @BindViews({R2.id.y1, R2.id.y2, R2.id.y3, R2.id.y4})
    public List<ImageView> viewList;
    int currentPage;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    /**
     * Copy of the four indicator dots from viewList, indexed by pager position in onPageSelected.
     */
    private List<ImageView> pointViews;
    private boolean isAgain;
    private String loginAgainMessage;
    private CustomHintDialog hintDialog;
    private LoginAuthProvider loginHelper = LoginAuthFactory.createHelper();
    /**
     * Created when the activity is constructed, using the QQ app id from the string resources and
     * the application context.
     */
    private Tencent tencent = Tencent.createInstance(GApplication.getAppContext().getResources().getString(R.string.QQ_APPID), GApplication.getAppContext());
    /**
     * Set by onQQEvent before requestQqUnionId runs; that request's callback reads openid,
     * nickname, gender and avatar URL from it.
     */
    private QQLoginInfoBean qqLoginInfo;

    @Override
    protected MvpPresenter createPresenter() {
        return newGuidancePresenter();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GuidanceActivity.class);
        context.startActivity(intent);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, GuidanceActivity.class);
    }

    /**
     * @param isAgain           是否是重新登录，token不同会在别的设备登录
     * @param loginAgainMessage 重新登录时弹窗显示的提示
     */
    public static void startAgain(Context mContext, boolean isAgain, String loginAgainMessage) {
        Intent intent = new Intent(mContext, GuidanceActivity.class);
        intent.putExtra(IS_AGAIN_EXTRA, isAgain);
        intent.putExtra(LOGIN_AGAIN_MSG_EXTRA, loginAgainMessage);

        // NEW_TASK plus CLEAR_TASK drop every existing activity in the task, so this screen
        // becomes the only one and can be started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_splash_act_lay);
        // A launcher copy that is not the task root closes at once, before views are bound or
        // events registered.
        if (!isTaskRoot() && getIntent() != null && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            finish();
            return;
        }
        // Binding, event registration and initView run only for the instance that was not finished
        // above; onDestroy undoes the registration.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ToastUtils.setGravity(Gravity.CENTER, 0, 60);
        initView();
    }

    /**
     * Protected factory used by createPresenter, so a subclass can supply a different presenter.
     */
    protected GuidanceLoginPresenter newGuidancePresenter() {
        return new GuidanceLoginPresenter(this);
    }

    /**
     * 显示或隐藏指示点
     *
     * @param visible
     */
    public void setPointsVisible(boolean visible) {
        MpointLay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Order matters: extras are read first so the re-login dialog below sees them, and a stored
     * token starts a phone-token login before the pager and buttons are set up. Missing extras
     * leave isAgain false and the message null.
     */
    private void initView() {
        if (getIntent() != null) {
            isAgain = getIntent().getBooleanExtra(IS_AGAIN_EXTRA, false);
            loginAgainMessage = getIntent().getStringExtra(LOGIN_AGAIN_MSG_EXTRA);
        }
        if (StringUtils.isNotNullOrEmpty(PreferenceUtil.getString("token"))) {
            ((GuidanceLoginContract.Presenter) presenter).loginWithPhoneToken(PreferenceUtil.getString("token"));
        }
        mViewPager.setAdapter(new NavigationViewPagerAdapter(getSupportFragmentManager(),createFragments()));
        pointViews = new ArrayList<>();
        // Copies the bound dots in layout order y1..y4, matching fragment indexes 0 to 3.
        for (int i = 0; i < viewList.size(); i++) {
            pointViews.add(viewList.get(i));
        }
        mViewPager.addOnPageChangeListener(DotOnPageChangeListener.getDotOnPageChangeListener(mViewPager,pageChangeListener));

        // On a forced re-login the isclosemic preference is reset to false before the dialog
        // appears.
        if (isAgain) {
            PreferenceUtil.setBoolean("isclosemic", false);
            showLoginAgainDialog();
        }


        // These three login-type buttons are looked up here rather than bound by ButterKnife, and
        // each click is wrapped by DotOnclickListener.
        TextView tvAccount = findViewById(R.id.tv_dialog_login_type_account);
        TextView tvWechat = findViewById(R.id.tv_dialog_login_type_we_chat);
        TextView tvQQ = findViewById(R.id.tv_dialog_login_type_qq);

        tvAccount.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onLoginAccountClick(v)));
        tvWechat.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onWechatLoginClick(v)));
        tvQQ.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onQqLoginClick(v)));

    }

    private void onLoginAccountClick(View view) {
        LoginActivity.startLoginInput(this);
        finish();
    }

    /**
     * Starts QQ authorisation; the SDK returns through onActivityResult, and the login continues
     * in onQQEvent once a QQLoginInfoBean event arrives.
     */
    private void onQqLoginClick(View view) {
        tencent.login(this, "all", new QQLoginListener());
        EventTracker.onEvent(this, "qq_login");
    }

    /**
     * The WeChat code comes back as a WXLoginBusBean event handled by onEvent.
     */
    private void onWechatLoginClick(View view) {
        WeChatLoginHelper.loginWeChat(this);
        EventTracker.onEvent(this, "wechat_login");
    }

    /**
     * Four pages, one per indicator dot; adding a page needs a matching dot view in the layout and
     * in the BindViews list.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(NavigationPageFragment.newInstance(0));
        fragments.add(NavigationPageFragment.newInstance(1));
        fragments.add(NavigationPageFragment.newInstance(2));
        fragments.add(NavigationPageFragment.newInstance(3));
        return fragments;
    }



    /**
     * Handles the ButterKnife-bound clicks; ids are compared against R.id while the annotation
     * uses R2.id. Any other id does nothing.
     */
    @OnClick({R2.id.cv_login, R2.id.tv_fuwu, R2.id.guidance_start_skip_count_down, R2.id.tv_register, R2.id.tv_yinsi})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cv_login) {
            onLoginClick();
        } else if (id == R.id.tv_register) {
            startActivity(RegisterActivity.createIntent(this));
        } else if (id == R.id.guidance_start_skip_count_down) {
            // Skipping only hides the ad overlay and records a guest event; no login happens.
            adViewRl.setVisibility(View.GONE);
            EventTracker.onEvent(activity, "guest");
        } else if (id == R.id.tv_fuwu) {
            EventTracker.onEvent(activity, "click_service_login");
            // Both agreement pages are built as WEB_BASE_URL followed by a path kept in the string
            // resources.
            String fuwuUrl = ApiConfig.WEB_BASE_URL + getString(R.string.url_fuwu);
            startActivity(PubWebActivity.buildIntent(activity, fuwuUrl, true, ""));
        } else if (id == R.id.tv_yinsi) {
            EventTracker.onEvent(activity, "click_privacy_login");
            String yinsiUrl = ApiConfig.WEB_BASE_URL + getString(R.string.url_yinsi);
            startActivity(PubWebActivity.buildIntent(activity, yinsiUrl, true, ""));
        }
    }

    /**
     * One-tap phone login: a token from the auth page goes to loginWithPhoneToken, and cancelling
     * opens phone binding instead. Any exception thrown while requesting auth is printed and
     * otherwise ignored, leaving the user on this screen.
     */
    private void onLoginClick() {
        try {
            EventTracker.onEvent(activity, "guidance_click_login");
            loginHelper.requestLoginAuth(this, new LoginAuthFactory.LoginAuthCallback() {
                @Override
                public void onLoginAuthSuccess(String token) {
                    if (presenter != null) {
                        ((GuidanceLoginContract.Presenter) presenter).loginWithPhoneToken(token);
                    }
                }

                @Override
                public void onLoginAuthCancel() {
                    startActivity(BindPhoneActivity.createIntent(activity));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the one-tap auth page first, then stores the session and opens the main screen; this
     * activity is not finished here.
     */
    @Override
    public void onPhoneLoginSuccess(LoginInfoResponse.DataBean data) {
        loginHelper.dismissAuthPage();

        LoginHelper.saveLoginInfo(data);
        startActivity(MainActivity.getStartIntent(activity));
    }

    /**
     * A tourist session stores isyouke as "0" next to the saved login info.
     */
    @Override
    public void onTouristLoginSuccess(LoginInfoResponse.DataBean data) {
        LoginHelper.saveLoginInfo(data);
        PreferenceUtil.setString("isyouke", "0");
        MainActivity.start(this);
    }

    @Override
    public void onLoginFinished() {

    }

    /**
     * Dialog type 1, with fallback text when the message is null or empty; OK only dismisses it.
     * The dialog is kept in a field so onDestroy can dismiss it.
     */
    private void showLoginAgainDialog() {
        hintDialog = new CustomHintDialog(this, 1);
        hintDialog.setToastDialogContentTv(TextUtils.isEmpty(loginAgainMessage) ? "你的账号在其他设备登录，请重新登录" : loginAgainMessage);
        hintDialog.setToastConfirmOnclickListener(new CustomHintDialog.onOkOnclickListener() {
            @Override
            public void onOkClick() {
                hintDialog.dismiss();
            }
        });
        hintDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (hintDialog != null) {
            hintDialog.dismiss();
        }
    }

    /**
     * Receives the WeChat authorisation code on the main thread and passes it to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXLoginBusBean event) {
        ((GuidanceLoginContract.Presenter) presenter).loginWithWeChat(event.getCode());
    }

    @Override
    public void onQqLoginSuccess(LoginInfoResponse.DataBean data) {

        handleLoginResult(data);
    }

    @Override
    public void onWeChatLoginSuccess(LoginInfoResponse.DataBean data) {

        handleLoginResult(data);
    }

    /**
     * Shared by QQ and WeChat: the result is posted as a sticky event and saved before navigation.
     * A non-empty phone opens the main screen; otherwise phone binding opens with the user data.
     * This activity finishes in both cases.
     */
    private void handleLoginResult(LoginInfoResponse.DataBean data) {
        EventBus.getDefault().postSticky(data);
        LoginHelper.saveLoginInfo(data);
        if (StringUtils.isNotNullOrEmpty(data.getPhone())) {
            startActivity(MainActivity.getStartIntent(this));
            activity.finish();
        } else {
            startActivity(BindPhoneActivity.createIntentWithUser(this, data));
            finish();
        }
    }


    //qq登录
    private void requestQqUnionId(String token) {

        // Asks QQ's OAuth me endpoint for the union id using the access token; the call is
        // asynchronous and its callbacks run off the main thread, hence runOnUiThread below.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://graph.qq.com/oauth2.0/me?access_token=" + token + "&unionid=1")
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showQqLoginFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Takes the text after the last colon, then the first quoted value in it. For a
                // body ending in ,"unionid":"U1"} the last piece is "U1"} and splitting on quotes
                // gives ["", U1, }], so the id is U1.
                String result = response.body().string();
                String[] split = result.split(":");
                String grant = split[split.length - 1];

                String[] grants = grant.split("\"");
                // Fails when the HTTP status is unsuccessful, the body has no quoted unionid key,
                // or the last piece has fewer than two quote-separated parts, which also keeps
                // grants[1] in range.
                if (!response.isSuccessful() || !result.contains("\"unionid\"") || grants.length < 2) {
                    showQqLoginFailed();
                    return;
                }
                final String grantID = grants[1];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Combines the stored QQ profile with the union id into the QQ login
                        // request; onQqLoginSuccess receives the result.
                        if (presenter != null) {
                            ((GuidanceLoginContract.Presenter) presenter).loginWithQq(new
                                    QQLoginInfoRequest(qqLoginInfo.getOpenid(),
                                    qqLoginInfo.getNickname(),
                                    grantID,
                                    qqLoginInfo.getGender(),
                                    qqLoginInfo.getFigureurl_2()));
                        }

                    }
                });
            }
        });

    }

    /**
     * Posted to the UI thread because it is called from the OkHttp failure and response callbacks.
     */
    private void showQqLoginFailed() {
        runOnUiThread(() -> Toast.makeText(GuidanceActivity.this, "QQ登录失败", Toast.LENGTH_SHORT).show());
    }

    /**
     * The profile must be stored before the union-id request, since that request's callback reads
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQQEvent(QQLoginInfoBean event) {
        qqLoginInfo = event;
        requestQqUnionId(event.getAccess_token());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Tencent SDK; for request code 10100 with result code 11101
        // the data is also given to handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, new QQLoginListener());
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, new QQLoginListener());
            }
        }
    }



    /**
     * Only onPageSelected does work: it marks the dot at the selected position as current and all
     * others as not current. For example, position 2 highlights the third dot and resets dots 0, 1
     * and 3.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < pointViews.size(); i++) {
                if (i == position) {
                    pointViews.get(position).setBackgroundResource(R.drawable.ic_navigation_bar_curr);
                } else {
                    pointViews.get(i).setBackgroundResource(R.drawable.ic_navigation_bar_uncurr);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
