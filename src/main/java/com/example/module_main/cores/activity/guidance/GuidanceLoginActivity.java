/*
 * Shows a bottom-anchored login chooser with four login routes (account, WeChat, QQ, one-tap phone
 * through JVerificationInterface) and a help page. Taps start the third-party flows. Their results
 * come back as EventBus events (WXLoginBusBean, QQLoginInfoBean) or as a JVerification callback,
 * and the LoginPresenter from createPresenter turns each one into a server login. Server replies
 * arrive through the LoginContract.View2 callbacks, which save the login; for QQ and WeChat they
 * also move on to BindPhoneActivity. The activity must stay registered with EventBus from onCreate
 * to onDestroy for the WeChat and QQ steps to reach it.
 */
package com.example.module_main.cores.activity.guidance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.WeChatLoginHelper;
import com.example.module_commonlib.Utils.push.LoginHelper;
import com.example.module_commonlib.Utils.QQLoginListener;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.WXLoginBusBean;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.eventbusbean.QQLoginInfoBean;
import com.example.module_main.MainApplication;
import com.example.module_main.R;
import com.example.module_main.cores.login.BindPhoneActivity;
import com.example.module_main.cores.login.LoginActivity;
import com.example.module_main.customwebview.PubWebActivity;
import com.tencent.tauth.Tencent;
import com.tendcloud.dot.DotOnclickListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Routed under /main/GuidanceLoginActivity so ARouter can open it by path; it is the view side of
 * LoginPresenter through LoginContract.View2.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/main/GuidanceLoginActivity")
public class GuidanceLoginActivity extends BaseMvpActivity implements LoginContract.View2 {
    /**
     * QQ profile from the latest QQLoginInfoBean, kept so the asynchronous union-id callback can
     * combine it with the fetched id.
     */
    private QQLoginInfoBean qqLoginInfo;
    /**
     * QQ SDK entry built once per activity instance from the QQ_APPID string resource and the
     * application context; loginWithQq uses it.
     */
    private Tencent tencent = Tencent.createInstance(GApplication.getAppContext().getResources().getString(R.string.QQ_APPID), GApplication.getAppContext());
    /**
     * The presenter returned here is cast to LoginPresenter wherever it is used, so buildPresenter
     * must keep returning that type.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is stretched to full size and its content pinned to the bottom before the
        // layout is set, giving a panel that rises from the bottom; tapping v_finish just closes
        // it.
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.getAttributes().gravity = Gravity.BOTTOM;
        setContentView(R.layout.activity_guidance_login);

        TextView tvLoginAccount = findViewById(R.id.tv_dialog_login_type_account);
        TextView tvLoginWeChat = findViewById(R.id.tv_dialog_login_type_we_chat);
        TextView tvLoginQq = findViewById(R.id.tv_dialog_login_type_qq);
        TextView tvLoginPhone = findViewById(R.id.tv_dialog_login_type_phone);
        TextView tvQuestion = findViewById(R.id.tv_dialog_login_question);
        findViewById(R.id.v_finish).setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> finish()));
        tvLoginAccount.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::openLoginActivity));
        tvLoginWeChat.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::loginWithWeChat));
        tvLoginQq.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::loginWithQq));
        tvLoginPhone.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::loginWithPhone));
        tvQuestion.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::openLoginQuestion));
        // Registration lets onEvent and onQQEvent receive the WeChat code and the QQ profile;
        // onDestroy undoes it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    private void openLoginQuestion(View view){
        startActivity(PubWebActivity.buildIntent(this,ApiConfig.WEB_BASE_URL + getString(R.string.url_login_question),true,""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the account login screen and closes this chooser; it is also the fallback when one-tap
     * phone login is unavailable, which is why it accepts a null view.
     */
    private void openLoginActivity(View view) {
        LoginActivity.startLoginInput(this);
        finish();
    }

    int loginType;

    /**
     * Starts QQ authorization with scope "all"; the SDK's activity result is routed back through
     * onActivityResult.
     */
    private void loginWithQq(View view) {
        tencent.login(this, "all", new QQLoginListener());
        EventTracker.onEvent(this, "qq_login");
    }

    /**
     * Starts WeChat authorization; the resulting code is handled when a WXLoginBusBean arrives at
     * onEvent.
     */
    private void loginWithWeChat(View view) {
        WeChatLoginHelper.loginWeChat(this);
        EventTracker.onEvent(this, "wechat_login");
    }

    /**
     * Uses one-tap phone login only when JVerification reports both a successful init and that
     * verification is usable; otherwise it falls back to the account login screen.
     */
    private void loginWithPhone(View view) {
        if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(MainApplication.getInstance())) {
            // The custom UI must be installed before loginAuth so the auth page opens with this
            // layout.
            customizeVerifyPage();
            LoginSettings settings = new LoginSettings();
            // Auto-finish lets the SDK close its own page; the timeout is 15 * 1000 = 15000
            // milliseconds.
            settings.setAutoFinish(true);
            settings.setTimeout(15 * 1000);
            settings.setAuthPageEventListener(new AuthPageEventListener() {
                @Override
                public void onEvent(int i, String s) {
                }
            });
            // On success the content string is passed to LoginPresenter as the phone token, and
            // the server reply comes back in onPhoneLoginSuccess.
            JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
                @Override
                public void onResult(int code, String content, String operator) {
                    // Only code 6000 is treated as success; any other code is logged with its
                    // message and nothing else happens.
                    if (code == 6000) {
                        Log.v("JVerification", "code=" + code + " ,operator=" + operator);
                        ((LoginPresenter) presenter).loginWithPhoneToken(content);
                    } else {
                        Log.v("JVerification", "code=" + code + ", message=" + content);
                    }
                }
            });
        } else {
            openLoginActivity(null);
        }
    }

    /**
     * Builds the look of the JVerification auth page: two extra text views, plus a JVerifyUIConfig
     * with colors, images, sizes, vertical offsets and the two agreement links. It then installs
     * the config with setCustomUIWithConfig.
     */
    private void customizeVerifyPage() {
        Context context = MainApplication.getAppContext();
        /** title */
        TextView tv = new TextView(this);
        tv.setTextColor(Color.parseColor("#454545"));
        tv.setTextSize(26);
        tv.setText(R.string.login_phone_fast_current);
        RelativeLayout.LayoutParams titleLayoutParams
                = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title is centered 96dp from the top; dp2px converts the value so the spacing matches
        // across screen densities.
        titleLayoutParams.setMargins(0, ConvertUtils.dp2px(96), 0, 0);
        titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tv.setLayoutParams(titleLayoutParams);
        /** 其他方式登陆 */
        TextView otherLoginTv = new TextView(this);
        otherLoginTv.setTextColor(Color.parseColor("#999999"));
        otherLoginTv.setTextSize(12);
        otherLoginTv.setText(R.string.login_phone_fast_other_login);
        RelativeLayout.LayoutParams otherLoginLayoutParams
                = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The other-login link sits 314dp from the top, below the login button offset of 254 set
        // in the config.
        otherLoginLayoutParams.setMargins(0, ConvertUtils.dp2px(314), 0, 0);
        otherLoginLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginTv.setLayoutParams(otherLoginLayoutParams);
        // getDrawable may return null, so the arrow is added only when it exists; setBounds is
        // needed because setCompoundDrawables draws with the bounds it is given.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_login_type_question_arrow);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            otherLoginTv.setCompoundDrawables(null, null, drawable, null);
            otherLoginTv.setCompoundDrawablePadding(ConvertUtils.dp2px(4));
        }


        // The Y offsets place elements from top to bottom: logo at 50 (hidden here), number at
        // 170, slogan at 230, button at 254. setPrivacyState(true) starts with the agreement box
        // checked, and both agreement URLs are WEB_BASE_URL plus a string-resource path.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("main_bg")
                .setNavColor(Color.WHITE)//设置导航栏背景色
                .setNavText(context.getString(R.string.login_phone_fast_login_title))//设置导航栏标题
                .setNavTextColor(0xff333333)//设置导航栏标题颜色
                .setNavReturnImgPath("common_left")//设置返回按钮图标
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(true)
                .setNumberColor(0xff454545)//设置手机号码字体颜色
                .setLogBtnText(getString(R.string.login_phone_fast_current_login))//设置登录按钮文字
                .setLogBtnTextColor(Color.WHITE)//设置登录按钮文字颜色
                .setLogBtnImgPath("bg_dialog_sex_confirm_sel")//设置登录按钮图片
                .setLogBtnHeight(46)
                .setLogBtnWidth(347)
                .setAppPrivacyOne(context.getString(R.string.login_service_agreement), ApiConfig.WEB_BASE_URL + getString(R.string.url_fuwu))
                .setAppPrivacyTwo(context.getString(R.string.login_privacy_agreement), ApiConfig.WEB_BASE_URL + getString(R.string.url_yinsi))//设置第二条协议的内容
                .setAppPrivacyColor(0xff666666, 0xffFFA13C)
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                .setSloganTextColor(0xff999999)
                .setLogoOffsetY(50)
                .setLogoImgPath("logo_cm")
                .setNumFieldOffsetY(170)
                .setSloganOffsetY(230)
                .setLogBtnOffsetY(254)
                .setNumberSize(18)
                .setPrivacyState(true)//设置默认勾选
                .setNavTransparent(true)
                .addCustomView(tv, false, null)
                .addCustomView(otherLoginTv, true, new JVerifyUIClickCallback() {//添加自定义的view
                    // Only otherLoginTv is clickable, since the title is added with false and no
                    // callback; tapping it opens BindPhoneActivity from the SDK's context and
                    // closes this chooser.
                    @Override
                    public void onClicked(Context context, final View view) {
                        context.startActivity(BindPhoneActivity.createIntent(context));
                        finish();
                    }
                })
                .setPrivacyOffsetY(30)
                .build();
        // The config is SDK-wide state, so it applies to the next loginAuth call.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }

    /**
     * LoginPresenter's package-private constructor is reachable here because both classes share a
     * package.
     */
    protected LoginPresenter buildPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Phone login success closes the SDK auth page and stores the login; unlike QQ and WeChat, it
     * neither posts the data nor opens BindPhoneActivity.
     */
    @Override
    public void onPhoneLoginSuccess(LoginInfoResponse.DataBean response) {
        JVerificationInterface.dismissLoginAuthActivity();
        LoginHelper.saveLoginInfo(response);
    }

    /**
     * Runs on the main thread and forwards the WeChat authorization code to the server login,
     * which is answered in onWeChatLoginSuccess.
     */
    @org.greenrobot.eventbus.Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(WXLoginBusBean event) {
        ((LoginPresenter) presenter).loginWithWeChat(event.getCode());
    }

    /**
     * QQ and WeChat successes share finishLogin.
     */
    @Override
    public void onQqLoginSuccess(LoginInfoResponse.DataBean response) {
        finishLogin(response);
    }

    @Override
    public void onWeChatLoginSuccess(LoginInfoResponse.DataBean response) {
        finishLogin(response);
    }

    /**
     * Posts the data as a sticky event first, so a subscriber that registers later still receives
     * it. It then saves the data, opens BindPhoneActivity with the user and closes this chooser.
     */
    private void finishLogin(LoginInfoResponse.DataBean data) {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(data);
        LoginHelper.saveLoginInfo(data);
        startActivity(BindPhoneActivity.createIntentWithUser(this, data));
        finish();
    }

    /**
     * Asks the QQ graph service for the user's union id using the access token. OkHttp runs the
     * call asynchronously, so both callbacks run off the main thread and reach the UI only through
     * runOnUiThread.
     */
    private void fetchQqUnionId(String token) {
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://graph.qq.com/oauth2.0/me?access_token=" + token + "&unionid=1")
                .build();
        httpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showQqLoginFailed();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        ResponseBody body = response.body();
                        String ret = body.string();
                        // Takes the text after the last ':' and the first quoted value in it.
                        // Example: {"a":"b","unionid":"ABC"} gives a last part of "ABC"}, which
                        // splits on quotes into ["", "ABC", "}"], so quoted[1] is ABC.
                        String[] parts = ret.split(":");
                        String[] quoted = parts[parts.length - 1].split("\"");
                        // A non-success status, an "error" key in the body, or a last part without
                        // a quoted value each count as failure and show the toast.
                        if (!response.isSuccessful() || ret.contains("\"error\"") || quoted.length < 2) {
                            showQqLoginFailed();
                            return;
                        }
                        String id = quoted[1];
                        // The presenter call is posted to the main thread; the null check skips it
                        // when no presenter is set.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (presenter != null) {

                                    ((LoginPresenter) presenter).loginWithQq(new QQLoginInfoRequest(qqLoginInfo.getOpenid(),
                                            qqLoginInfo.getNickname(),
                                            id,
                                            qqLoginInfo.getGender(),
                                            qqLoginInfo.getFigureurl_2()));
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Posts the toast to the main thread because OkHttp's background callbacks call this method.
     */
    private void showQqLoginFailed() {
        runOnUiThread(() -> Toast.makeText(GuidanceLoginActivity.this, "QQ登录失败", Toast.LENGTH_SHORT).show());
    }

    /**
     * Main-thread handler for a QQ profile; the profile must be stored before the union-id request
     * starts, because that request's callback reads qqLoginInfo.
     */
    @org.greenrobot.eventbus.Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onQQEvent(QQLoginInfoBean event) {
        qqLoginInfo = event;
        fetchQqUnionId(qqLoginInfo.getAccess_token());
    }

    /**
     * Hands every result to the QQ SDK with a new QQLoginListener; when requestCode is 10100 and
     * resultCode is 11101, the data also goes to Tencent.handleResultData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, new QQLoginListener());
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, new QQLoginListener());
            }
        }
    }
}
