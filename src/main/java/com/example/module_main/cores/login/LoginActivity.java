/*
 * Phone-and-password login screen that also starts QQ and WeChat login and links to the register,
 * password-reset, code-login and policy pages. Password login calls presenter.loginByPassword. A
 * WeChat result arrives on EventBus as WXLoginBusBean and goes to loginByToken. QQ login starts
 * with tencent.login; its QQLoginInfoBean arrives on EventBus, a request to QQ's graph service
 * extracts a unionid value, and loginByQq runs on the UI thread. Every success callback ends in
 * handleLoginSuccess. EventBus registration in initView is paired with unregistration in
 * onDestroy, and the static instance points at the live activity between onCreate and onDestroy.
 */
package com.example.module_main.cores.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EditTextUtil;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.QQLoginListener;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastPopup;
import com.example.module_commonlib.Utils.WeChatLoginHelper;
import com.example.module_commonlib.Utils.push.GuidanceRouter;
import com.example.module_commonlib.Utils.push.LoginHelper;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.WXLoginBusBean;
import com.example.module_commonlib.bean.request.LoginRequest;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.eventbusbean.QQLoginInfoBean;
import com.example.module_main.MainActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.activity.guidance.GuidanceActivity;
import com.example.module_main.customwebview.PubWebActivity;
import com.tencent.tauth.Tencent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */

@Route(path = "/main/LoginActivity")
public class LoginActivity extends BaseMvpActivity<QuickLoginPresenterImpl>
        implements QuickLoginContract.QuickLoginView {
    @BindView(R2.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R2.id.et_psw)
    EditText etPsw;
    @BindView(R2.id.bt_login)
    Button btLogin;
    @BindView(R2.id.tv_title)
    TextView titleTv;
    @BindView(R2.id.img_isPswVisival)
    ImageView imgIsPswVisival;
    @BindView(R2.id.choose_url_test_tv)
    TextView chooseUrlTv;

    private String phoneNum;
    /**
     * True only when launched with login_input_type 0, as startLoginInput does.
     */
    private boolean isAccountLogin;
    /**
     * Defaults to false, matching the masked password field; the eye-icon tap flips it.
     */
    private boolean passwordVisible; // 密码显示状态
    /**
     * Created when the activity object is constructed, using the QQ_APPID string resource and the
     * application context.
     */
    private Tencent tencent = Tencent.createInstance(GApplication.getAppContext().getResources().getString(R.string.QQ_APPID), GApplication.getAppContext());
    /**
     * Kept from the last QQ event so the asynchronous openid callback can fill the login request
     * with it.
     */
    private QQLoginInfoBean qqLoginInfo;

    /**
     * Set in onCreate and reset to null in onDestroy.
     */
    public static LoginActivity instance = null;

    /**
     * The context argument is not used; the call only routes to the guidance screen.
     */
    public static void clearAccount(Context context) {
        GuidanceRouter.navigateToGuidance();
    }

    public static void startLoginInput(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The value 0 is what makes initView set isAccountLogin to true.
        intent.putExtra("login_input_type", 0);
        context.startActivity(intent);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * A non-empty phoneNum extra is filled into the field by initView.
     */
    public static Intent newIntentWithPhone(Context context, String phoneNum) {
        return new Intent(context, LoginActivity.class).putExtra("phoneNum", phoneNum);
    }


    @Override
    protected QuickLoginPresenterImpl createPresenter() {
        return new QuickLoginPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        instance = this;
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initView() {
        titleTv.setText(R.string.login_dialog_login_type_account);

        if (getIntent() != null) {
            // Defaults to -1 when the extra is absent, as with newIntent, so isAccountLogin
            // becomes false.
            int loginInputType = getIntent().getIntExtra("login_input_type", -1);
            isAccountLogin = loginInputType==0;
        }
        phoneNum = getIntent().getStringExtra("phoneNum");
        // A null or empty phone leaves the field and button untouched.
        if (!StringUtils.isNotNullOrEmpty(phoneNum)) {
        } else {
            // With a preset number, the login button is enabled and given the active background
            // before the input binding below is attached.
            etPhoneNum.setText(phoneNum);
            btLogin.setEnabled(true);
            btLogin.setBackground(activity.getDrawable(R.drawable.bg_btn_yellow_gradient));
        }

        EditTextUtil.bindPhoneInput(activity, etPhoneNum, btLogin);
        // Required for onEvent and onQQEvent to receive the WeChat and QQ results; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick({R2.id.choose_url_test_tv, R2.id.tv_fuwu, R2.id.tv_yinsi, R2.id.bt_login, R2.id.ll_register,
            R2.id.tv_forget_psw, R2.id.tv_back, R2.id.tv_codelogin, R2.id.img_login_qq, R2.id.img_login_wx, R2.id.img_isPswVisival})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.tv_back) {
            GuidanceActivity.start(this);
            finish();
        }
        else if (id == R.id.ll_register) {
            EventTracker.onEvent(activity, "click_registered_logined");
            startActivity(RegisterActivity.createIntent(activity));
        }
        else if (id == R.id.tv_forget_psw) {
            startActivity(ForgetPswActivity.newIntent(activity));
            EventTracker.onEvent(activity, "retrieve_passwd");
        }
        else if (id == R.id.bt_login) {
            // Checks the phone format first; only a valid number reaches the empty-field check,
            // and either failure returns without a request.
            if (!CommonUtils.isValidPhoneNumber(etPhoneNum.getText().toString())) {
                ToastPopup.showToast("请输入正确的手机号码");
                return;
            }
            if (CommonUtils.hasEmptyTextWithToast(etPhoneNum, etPsw)) {
                return;
            }

            // The three events are logged when the request is sent, whatever its outcome.
            presenter.loginByPassword(new LoginRequest(etPhoneNum.getText().toString(), etPsw.getText().toString()));
            EventTracker.onEvent(activity, "login");
            EventTracker.onEvent(activity, "input_login_tel");
            EventTracker.onEvent(activity, "input_login_passwd");
        }
        else if (id == R.id.tv_fuwu) {
            EventTracker.onEvent(activity, "click_service_login");
            // Joins the web base URL with a path from string resources, for example the
            // service-terms page.
            String url = ApiConfig.WEB_BASE_URL + getString(R.string.url_fuwu);
            startActivity(PubWebActivity.buildIntent(activity, url, true, ""));
        }
        else if (id == R.id.tv_yinsi) {
            EventTracker.onEvent(activity, "click_privacy_login");
            String url = ApiConfig.WEB_BASE_URL + getString(R.string.url_yinsi);
            startActivity(PubWebActivity.buildIntent(activity, url, true, ""));
        }
        else if (id == R.id.img_login_qq) {
            // The QQ SDK reports back through onActivityResult.
            tencent.login(this, "all", new QQLoginListener());
            EventTracker.onEvent(activity, "qq_login");
        }
        else if (id == R.id.img_login_wx) {
            // The WeChat outcome comes back as a WXLoginBusBean event handled by onEvent.
            WeChatLoginHelper.loginWeChat(activity);
            EventTracker.onEvent(activity,"wechat_login");
        }
        else if (id == R.id.img_isPswVisival) {
            if (passwordVisible) {
                etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imgIsPswVisival.setImageResource(R.mipmap.icon_login_close);
                passwordVisible = false;
            } else {
                etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imgIsPswVisival.setImageResource(R.mipmap.icon_login_open);
                passwordVisible = true;
            }
        }
        else if (id == R.id.tv_codelogin) {
            // Code login replaces this screen instead of stacking on it.
            startActivity(BindPhoneActivity.createIntent(activity));
            finish();
        }
        else if (id == R.id.choose_url_test_tv) {


        }
    }

    /**
     * Shared by the password, token, QQ and one-key success paths. The data is posted as a sticky
     * event so later subscribers still receive it, and it is saved before navigating. A non-empty
     * phone goes to MainActivity; otherwise BindPhoneActivity gets the user data so a phone can be
     * added.
     */
    private void handleLoginSuccess(LoginInfoResponse.DataBean dataBean) {
        EventBus.getDefault().postSticky(dataBean);
        LoginHelper.saveLoginInfo(dataBean);
        if (StringUtils.isNotNullOrEmpty(dataBean.getPhone())) {
            startActivity(MainActivity.getStartIntent(LoginActivity.this));
            activity.finish();
        } else {
            startActivity(BindPhoneActivity.createIntentWithUser(LoginActivity.this, dataBean));
            finish();
        }
    }

    @Override
    public void onLoginSuccess(LoginInfoResponse.DataBean dataBean) {
        handleLoginSuccess(dataBean);
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onTokenLoginSuccess(LoginInfoResponse.DataBean dataBean) {
        handleLoginSuccess(dataBean);
    }

    @Override
    public void onQqLoginSuccess(LoginInfoResponse.DataBean dataBean) {
        handleLoginSuccess(dataBean);
    }

    @Override
    public void onFastLoginFailed() {

    }

    @Override
    public void onOneKeyLoginSuccess(LoginInfoResponse.DataBean dataBean) {
        handleLoginSuccess(dataBean);
    }

    @Override
    public void onOneKeyLoginFailed() {

    }

    @Override
    public void onBindRequired() {

    }

    /**
     * Runs on the main thread; the WeChat code is exchanged through loginByToken, whose success
     * returns in onTokenLoginSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXLoginBusBean wxLoginBusBean) {
        presenter.loginByToken(wxLoginBusBean.getCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result, whatever its codes, is first passed to the Tencent SDK.
        Tencent.onActivityResultData(requestCode, resultCode, data, new QQLoginListener());

        // request and result codes of the QQ login flow
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, new QQLoginListener());
            }
        }
    }

    /**
     * Stores the QQ user info before the lookup, because the lookup's callback reads it to build
     * the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQQEvent(QQLoginInfoBean qqLoginInfo) {
        this.qqLoginInfo = qqLoginInfo;
        fetchQqOpenId(qqLoginInfo.getAccess_token());
    }

    /**
     * Builds a new client per call and enqueues the request, so the response is handled on an
     * OkHttp background thread.
     */
    private void fetchQqOpenId(String accessToken) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://graph.qq.com/oauth2.0/me?access_token=" + accessToken + "&unionid=1")
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into a string; all later parsing uses that copy.
                String string = response.body().string();
                // the id is the quoted value after the last ':' of the response
                String[] split = string.split(":");
                // For a body ending in "unionid":"ABC"}, the last piece is "ABC"}, and splitting
                // that on the quote character gives "ABC" at index 1.
                String[] quoted = split[split.length - 1].split("\"");
                // Any of these cases ends the QQ flow without a login call, for example a body
                // without the "unionid" key or a last piece with no quote in it.
                if (!response.isSuccessful() || !string.contains("\"unionid\"") || quoted.length < 2) {
                    return;
                }
                // This value becomes the third argument of QQLoginInfoRequest, while the first is
                // the openid from the QQ event.
                final String openId = quoted[1];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The presenter is used from a posted UI-thread task, so it is checked for
                        // null first.
                        if (presenter != null) {
                            presenter.loginByQq(new QQLoginInfoRequest(qqLoginInfo.getOpenid(), qqLoginInfo.getNickname(), openId, qqLoginInfo.getGender(),qqLoginInfo.getFigureurl_2()));
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (LoginActivity.instance != null) {
            LoginActivity.instance = null;
        }

        // Pairs with the register call in initView, so the destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
