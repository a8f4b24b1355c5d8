/*
 * Login screen that signs users in with a phone number and an SMS code, or through QQ or WeChat,
 * and then decides where they go next. Taps call the presenter to send a code or to log in, and
 * the presenter answers through the LoginView callbacks; a successful send starts a 60-second
 * countdown on the get-code view. Third-party results arrive as EventBus events. A WeChat code
 * triggers a token login, while QQ user info triggers a request for the union id, whose answer
 * feeds a QQ login on the UI thread. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.example.module_main.cores.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EditTextUtil;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.QQLoginListener;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.VerifyCodeTimer;
import com.example.module_commonlib.Utils.WeChatLoginHelper;
import com.example.module_commonlib.Utils.push.LoginHelper;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.base.ResponseObject;
import com.example.module_commonlib.bean.WXLoginBusBean;
import com.example.module_commonlib.bean.request.LoginRequest;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.request.SendCodeRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.eventbusbean.QQLoginInfoBean;
import com.example.module_main.MainActivity;
import com.example.module_main.R;
import com.example.module_main.customwebview.PubWebActivity;
import com.tencent.stat.StatMultiAccount;
import com.tencent.stat.StatService;
import com.tencent.tauth.Tencent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeLoginActivity extends BaseMvpActivity implements LoginContract.LoginView {


    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.et_pswd)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.img_del)
    ImageView imgDel;

    /**
     * Built when the activity is constructed, from the QQ app id string; the QQ tap uses it to
     * start login.
     */
    private Tencent mTencent = Tencent.createInstance(GApplication.getAppContext().getResources().getString(R.string.QQ_APPID), GApplication.getAppContext());
    private VerifyCodeTimer mCountDownTimer;
    /**
     * mCodeType "2" and mSendType "1" go into every verification code request, and nothing in this
     * class changes them.
     */
    private String mCodeType = "2";
    private String mSendType = "1";
    /**
     * Set by onQQEvent before the union id request starts and read when that request succeeds, so
     * a QQ login needs both steps.
     */
    private QQLoginInfoBean mQqLoginInfo;

    /**
     * The base class calls this; it returns a LoginPresenterImpl, and every presenter call below
     * casts to that type.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return createPresenter20();
    }

    /**
     * isLogin is stored as "innerInput"; when it is true, a completed login closes this screen and
     * LoginActivity instead of opening MainActivity.
     */
    public static Intent createIntent(Context context, boolean isLogin) {
        return (new Intent(context, CodeLoginActivity.class))
                .putExtra("innerInput", isLogin);
    }

    private boolean mInnerInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // Stays false when the extra is absent.
            mInnerInput = getIntent().getBooleanExtra("innerInput", false);
        }

        EditTextUtil.bindSubmitState(activity, etPhoneNum, btLogin);
        EditTextUtil.bindClearButton(etPhoneNum, imgDel);

        // 60,000 ms in total with 1,000 ms ticks, so tvGetcode gets 60 one-second updates.
        mCountDownTimer = new VerifyCodeTimer(60 * 1000L, 1000L, tvGetcode);

        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters enables login; for example, 10 or 12 disables it. This
                // watcher is added after bindSubmitState's, so it runs later on each change and
                // its choice is the one that remains on the button.
                if (s.length() == 11) {
                    btLogin.setEnabled(true);
                    btLogin.setBackgroundResource(R.drawable.bg_btn_yellow_gradient);
                } else {
                    btLogin.setEnabled(false);
                    btLogin.setBackgroundResource(R.drawable.bt_submit_shape);
                }

                // The get-code view is enabled only when the number has 11 characters and its
                // label equals the literal "获取验证码". Any other label text keeps it disabled and
                // grey.
                if (s.length() == 11 && tvGetcode.getText().toString().equals("获取验证码")) {
                    tvGetcode.setEnabled(true);
                    tvGetcode.setTextColor(ContextCompat.getColor(activity, R.color.primery_color));
                } else {
                    tvGetcode.setEnabled(false);
                    tvGetcode.setTextColor(ContextCompat.getColor(activity, R.color.color_c6));
                }
            }
        });
        // Registration lets onEvent and onQQEvent receive the third-party login results; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    protected LoginPresenterImpl createPresenter20() {
        return new LoginPresenterImpl(this);
    }


    @OnClick({R.id.iv_return, R.id.tv_getcode, R.id.tv_pswlogin, R.id.bt_login, R.id.tv_fuwu, R.id.tv_yinsi, R.id.img_login_qq, R.id.img_login_wx,R.id.img_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_getcode:
                // The number is checked before asking for a code; the countdown starts only once
                // onSendCodeSuccess confirms the send.
                if (!CommonUtils.isValidPhoneNumber(etPhoneNum.getText().toString())) {
                    ToastUtils.showShortToast("请输入正确的手机号码");
                    return;
                }
                ((LoginPresenterImpl) presenter).sendVerifyCode(new SendCodeRequest(etPhoneNum.getText().toString(), mSendType, mCodeType));
                break;

            //输入密码登录
            case R.id.tv_pswlogin:
                finish();
                break;

            //登录
            case R.id.bt_login:
                //判断手机号格式
                if (!CommonUtils.isValidPhoneNumber(etPhoneNum.getText().toString())) {
                    ToastUtils.showShortToast("请输入正确的手机号码");
                    return;
                }
                // Even with a valid number, an empty code field stops here, before any request.
                if (CommonUtils.hasEmptyText(new TextView[]{etPhoneNum, etCode})) {
                    return;
                }
                ((LoginPresenterImpl) presenter).loginByPassword(new LoginRequest(etPhoneNum.getText().toString(), etCode.getText().toString()));
                // The event is logged as soon as the request is issued, whatever the outcome.
                EventTracker.onEvent(activity, "login");
                break;


            //服务协议
            case R.id.tv_fuwu:
                String url = ApiConfig.WEB_BASE_URL + getString(R.string.url_fuwu);
                startActivity(PubWebActivity.buildIntent(activity, url, true, ""));
                break;
            //隐私协议
            case R.id.tv_yinsi:
                url = ApiConfig.WEB_BASE_URL + getString(R.string.url_yinsi);
                startActivity(PubWebActivity.buildIntent(activity, url, true, ""));
                break;
            //QQ登录
            case R.id.img_login_qq:
                // The QQ result comes back through onActivityResult, which passes it to the
                // Tencent SDK.
                mTencent.login(this, "all", new QQLoginListener());
                EventTracker.onEvent(activity,"qq_login");
                break;
            //微信登录
            case R.id.img_login_wx:
                WeChatLoginHelper.loginWeChat(activity);
                EventTracker.onEvent(activity,"wechat_login");
                break;

            case R.id.img_del:
                // Clearing the field runs the watcher with length 0, which disables both login and
                // get-code.
                etPhoneNum.setText("");
                break;
        }
    }



    @Override
    public void onLoginSuccess(LoginInfoResponse.DataBean data) {
        // The login info is saved before any routing. ImproveInformation 1 counts as a complete
        // profile; any other value reports the phone account to stats and opens
        // CompletePersonalInfoActivity1 tagged "isCodeLogin". For a complete profile with
        // innerInput true, both the static LoginActivity instance (if set) and this screen finish.
        LoginHelper.saveLoginInfo(data);
        if (data.getImproveInformation() == 1) {
            if (mInnerInput) {
                if (LoginActivity.instance != null) {
                    LoginActivity.instance.finish();
                }
                finish();
            } else {
                startActivity( MainActivity.getStartIntent(activity));
            }
        } else {
            StatService.reportMultiAccount(CodeLoginActivity.this, new StatMultiAccount(StatMultiAccount.AccountType.PHONE_NO, data.getPhone()));
            startActivity( CompletePersonalInfoActivity1.newIntent(activity, "isCodeLogin"));
        }
    }

    @Override
    public void onLoginFailed() {

    }




    /**
     * Shared by WeChat token login and QQ login: it saves the info, posts it as a sticky event and
     * routes by phone. With no phone it opens BindPhoneActivity through createIntent, which
     * carries no user record, so that screen runs with bind type "2".
     */
    private void handleLoginResult(LoginInfoResponse.DataBean loginInfo) {
        LoginHelper.saveLoginInfo(loginInfo);
        // Sticky, so subscribers that register later still receive the login info.
        EventBus.getDefault().postSticky(loginInfo);
        if (StringUtils.isNotNullOrEmpty(loginInfo.getPhone())) {
            if (mInnerInput) {
                if (LoginActivity.instance != null) {
                    LoginActivity.instance.finish();
                }
                finish();
            } else {
                startActivity(MainActivity.getStartIntent(activity));
            }
        } else {
            startActivity( BindPhoneActivity.createIntent(activity));
        }
    }

    @Override
    public void onTokenLoginSuccess(LoginInfoResponse.DataBean data) {
        handleLoginResult(data);
    }

    @Override
    public void onRegisterRequired() {

    }





    @Override
    public void onQqLoginSuccess(LoginInfoResponse.DataBean data) {
        handleLoginResult(data);
    }

    @Override
    public void onBindRequired() {

    }

    @Override
    public void onSendCodeSuccess(ResponseObject.ResultData data) {
        // The countdown begins only after the server reports the code was sent.
        mCountDownTimer.start();
    }

    @Override
    public void onSendCodeFailed() {

    }



    /**
     * The WeChat auth code arrives here on the main thread and is exchanged through loginByToken;
     * the answer comes back in onTokenLoginSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXLoginBusBean bean) {
        ((LoginPresenterImpl) presenter).loginByToken(bean.getCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first offered to the Tencent SDK. For request code 10100 with result
        // code 11101, the data is also passed to handleResultData with a new listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, new QQLoginListener());

        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, new QQLoginListener());
            }
        }
    }

    /**
     * The QQ info is kept for after the union id request, which needs its access token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQQEvent(QQLoginInfoBean bean) {
        mQqLoginInfo = bean;
        fetchQqUnionId(bean.getAccess_token());
    }


    private void fetchQqUnionId(String accessToken) {
        OkHttpClient client = new OkHttpClient();
        // Calls QQ's graph "me" endpoint, with unionid=1 asking for the union id alongside the
        // openid.
        String url = "https://graph.qq.com/oauth2.0/me?access_token=" + accessToken + "&unionid=1";
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is split on ':'. The second-to-last piece must end with "unionid" in
                // quotes, and the id is the text inside the first pair of quotes in the last
                // piece. For example, a last piece "ABC"} ); splits on quotes into "", ABC and "}
                // );", which gives ABC. Any other shape returns silently.
                String callBack = response.body().string();
                String[] arr=callBack.split(":");
                if (!response.isSuccessful() || arr.length < 2 || !arr[arr.length - 2].endsWith("\"unionid\"")) {
                    return;
                }
                String[] arrs = arr[arr.length - 1].split("\"");
                if (arrs.length < 2) {
                    return;
                }
                final String unionIdIntact = arrs[1];
                // OkHttp runs this callback on a background thread, so the presenter call is
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((LoginPresenterImpl) presenter).loginByQq(new QQLoginInfoRequest(mQqLoginInfo.getOpenid(),
                                mQqLoginInfo.getNickname(), unionIdIntact, mQqLoginInfo.getGender(), mQqLoginInfo.getFigureurl_2()));
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
        // Cancelling stops further ticks from updating tvGetcode after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

}
