/*
 * Drives the phone-number registration screen and its QQ and WeChat shortcuts, all feeding one
 * LoginPresenterImpl2 whose results come back through the LoginContract2.LoginView callbacks
 * below. Typing a number and tapping next validates it and asks the presenter whether the number
 * is already registered; onFindPhoneSuccess then either offers the login screen or moves on to
 * code entry. Third-party logins arrive as EventBus events: a WeChat code goes straight to the
 * presenter, while a QQ access token first needs a union id fetched over HTTP. The EventBus
 * registration made in onCreate is undone in onDestroy, and token and QQ logins both finish in
 * handleLoginSuccess.
 */
package com.example.module_main.cores.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EditTextUtil;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.QQLoginListener;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastPopup;
import com.example.module_commonlib.Utils.WeChatLoginHelper;
import com.example.module_commonlib.Utils.push.LoginHelper;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.WXLoginBusBean;
import com.example.module_commonlib.bean.request.FindPhoneRequest;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.response.FindPhoneResponse;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.eventbusbean.QQLoginInfoBean;
import com.example.module_main.MainActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.customwebview.PubWebActivity;
import com.tencent.tauth.Tencent;
import com.tendcloud.dot.DotOnclickListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseMvpActivity<LoginPresenterImpl2> implements LoginContract2.LoginView {


    @BindView(R2.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R2.id.bt_next)
    Button btNext;
    @BindView(R2.id.img_del)
    ImageView imgDel;

    private String phone;

    @Override
    protected LoginPresenterImpl2 createPresenter() {
        return new LoginPresenterImpl2(this);
    }

    private boolean registering;
    /**
     * Created once per activity instance from the application context and the QQ app id string
     * resource; the QQ button in onViewClicked starts login with this same instance.
     */
    private Tencent tencent = Tencent.createInstance(GApplication.getAppContext().getResources().getString(R.string.QQ_APPID), GApplication.getAppContext());

    public static Intent createIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    /**
     * Receives the code from a WeChat login on the main thread and hands it to the presenter for
     * token login.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXLoginBusBean event) {
        ((LoginPresenterImpl2) presenter).loginByToken(event.getCode());
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                ((LoginPresenterImpl2) presenter).qqLogin(new QQLoginInfoRequest(qqLoginInfo.getOpenid(), qqLoginInfo.getNickname(), phone, qqLoginInfo.getGender(), qqLoginInfo.getFigureurl_2()));
            }
        }
    };

    private QQLoginInfoBean qqLoginInfo;

    /**
     * Keeps the whole QQ profile so the HTTP callback can build the login request from it once the
     * union id arrives; only the access token is used for the lookup itself.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onQQEvent(QQLoginInfoBean info) {
        qqLoginInfo = info;
        String access_token = info.getAccess_token();
        requestQqUnionId(access_token);
    }

    /**
     * Runs asynchronously on an OkHttp callback thread, so each outcome is posted back with
     * runOnUiThread before the presenter is called or a toast is shown. A network failure, a
     * non-2xx status, a body without a "unionid" key and a last segment with no quoted value all
     * end in the same failure toast.
     */
    private void requestQqUnionId(String token) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url("https://graph.qq.com/oauth2.0/me?access_token=" + token + "&unionid=1")
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showQqLoginFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                // Worked example: a body ending in "unionid":"abc"} has "abc"} as its last
                // colon-separated piece, and splitting that on quotes gives ["", abc, }], so
                // quoted[1] is abc.
                String[] split = body.split(":");
                // the union id is the quoted value after the last colon
                String[] quoted = split[split.length - 1].split("\"");
                // The length check keeps quoted[1] from throwing when the last piece holds no pair
                // of quotes; the body is read before the status is checked, so it is consumed even
                // when the call failed.
                if (!response.isSuccessful() || !body.contains("\"unionid\"") || quoted.length < 2) {
                    showQqLoginFailed();
                    return;
                }
                // The union id fills the third constructor argument of the QQ login request, and
                // the other fields come from the stored profile.
                String unionId = quoted[1];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((LoginPresenterImpl2) presenter).qqLogin(new QQLoginInfoRequest(qqLoginInfo.getOpenid(), qqLoginInfo.getNickname(), unionId, qqLoginInfo.getGender(), qqLoginInfo.getFigureurl_2()));
                    }
                });
            }
        });
    }

    /**
     * Posts the toast to the main thread because its callers in requestQqUnionId run on the OkHttp
     * callback thread.
     */
    private void showQqLoginFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastPopup.showToast("QQ登录失败");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Views must be bound before initViews attaches input handling to etPhoneNum, btNext and
        // imgDel.
        ButterKnife.bind(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initViews();
    }

    /**
     * Shared by token and QQ login: the data is stored first, then posted as a sticky event so
     * subscribers registered later still receive it, and only then is the next screen chosen.
     */
    private void handleLoginSuccess(LoginInfoResponse.DataBean data) {
        LoginHelper.saveLoginInfo(data);
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(data);
        // 如果手机为空，跳转到bind页面
        if (StringUtils.isNotNullOrEmpty(data.getPhone())) {
            startActivity(MainActivity.getStartIntent(activity));
        } else {
            startActivity(BindPhoneActivity.createIntent(activity));
        }
    }

    private void initViews() {
        EditTextUtil.setupPhoneInput(activity, etPhoneNum, btNext);
        EditTextUtil.setupClearButton(etPhoneNum, imgDel);
    }

    @Override
    public void onLoginStart() {

    }

    @Override
    public void onTokenLoginSuccess(LoginInfoResponse.DataBean data) {
        handleLoginSuccess(data);
    }

    @Override
    public void onLoginSuccess(LoginInfoResponse.DataBean data) {

    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onQqLoginSuccess(LoginInfoResponse.DataBean data) {
        handleLoginSuccess(data);
    }

    @Override
    public void onLoginInfoError() {

    }

    /**
     * Unlike handleLoginSuccess, this path always opens MainActivity, with no sticky event and no
     * check for a phone number.
     */
    @Override
    public void onLoginInfoLoaded(LoginInfoResponse.DataBean data) {
        //保存登录信息
        LoginHelper.saveLoginInfo(data);
        startActivity(MainActivity.getStartIntent(activity));
    }

    @Override
    public void onLoginCancelled() {

    }

    /**
     * Reached after the number lookup started by the next button. A registered number gets a
     * notice dialog whose confirm label is replaced so it opens LoginActivity with
     * FLAG_ACTIVITY_CLEAR_TOP; otherwise the code-entry screen opens for the number.
     */
    @Override
    public void onFindPhoneSuccess(FindPhoneResponse findPhoneResponse) {
        if (findPhoneResponse.isRegist()) {
            Dialog dialog = DialogUtils.showSubmitCancelTitleDialog(activity, "手机号已绑定，请直接登录", "通知");
            TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
            tvConfirm.setText("去登录");
            tvConfirm.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(LoginActivity.newIntent(activity).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }));
        } else {
            // The field is read again here, not the number that was looked up, so it is
            // revalidated in case it was edited while the request was pending.
            if (!CommonUtils.isValidPhoneNumber(etPhoneNum.getText().toString())) {
                ToastPopup.showToast("请输入正确的手机号码");
                return;
            }
            startActivity(MsgCodeActivity.createIntent(activity, etPhoneNum.getText().toString(), "", "1"));
        }
    }

    int count;

    /**
     * Single entry point for every click the view binding routes here; it branches on the clicked
     * view's id.
     */
    @OnClick({R2.id.ll_login, R2.id.iv_return, R2.id.et_phoneNum, R2.id.bt_next, R2.id.tv_fuwu, R2.id.tv_yinsi, R2.id.img_login_qq, R2.id.img_login_wx, R2.id.img_del})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_login) {
            EventTracker.onEvent(activity, "click_login_registered");
            startActivity(LoginActivity.newIntent(activity));
        } else if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.et_phoneNum) {
            // clicks on the input field need no handling
        } else if (id == R.id.img_del) {
            etPhoneNum.setText("");
        } else if (id == R.id.bt_next) {
            // Empty input is rejected with its own toast before the format check runs.
            if (CommonUtils.hasEmptyTextWithToast(this.etPhoneNum)) {
                return;
            }
            if (!CommonUtils.isValidPhoneNumber(etPhoneNum.getText().toString())) {
                ToastPopup.showToast("请输入正确的手机号码");
                return;
            }
            ((LoginPresenterImpl2) presenter).findPhone(new FindPhoneRequest(etPhoneNum.getText().toString()));
            // These tracking events fire as soon as the lookup is sent, whatever its outcome.
            EventTracker.onEvent(activity, "register");
            EventTracker.onEvent(activity, "input_register_tel");
            EventTracker.onEvent(activity, "input_register_code");
            EventTracker.onEvent(activity, "click_verification");
        } else if (id == R.id.tv_fuwu) {
            EventTracker.onEvent(activity, "click_service_register");
            // Both agreement pages are built by appending a path string resource to the web base
            // URL and are opened in PubWebActivity.
            String url = ApiConfig.WEB_BASE_URL + getString(R.string.url_fuwu);
            startActivity(PubWebActivity.buildIntent(activity, url, true, ""));
        } else if (id == R.id.tv_yinsi) {
            EventTracker.onEvent(activity, "click_privacy_register");
            String url2 = ApiConfig.WEB_BASE_URL + getString(R.string.url_yinsi);
            startActivity(PubWebActivity.buildIntent(activity, url2, true, ""));
        } else if (id == R.id.img_login_qq) {
            tencent.login(this, "all", new QQLoginListener());
            EventTracker.onEvent(activity, "qq_login");
        } else if (id == R.id.img_login_wx) {
            WeChatLoginHelper.loginWeChat(activity);
            EventTracker.onEvent(activity, "wechat_login");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the Tencent SDK; only the request and result code
        // pair checked below also passes the data to handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, new QQLoginListener());
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, new QQLoginListener());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so this destroyed instance stops receiving
        // WeChat and QQ events.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


}
