/*
 * Screen where the user enters an SMS code for a phone number, and the code is then used to log
 * in, to verify, or to bind the phone. On opening it reads mobile, channel and validate type from
 * the intent, asks BindPhonePresenterImpl to send a code, and starts a countdown once the send
 * succeeds; tapping the countdown text resends. Pressing next either logs in directly or validates
 * the code, after which the channel picks a new-password screen or phone binding. Binding uses
 * third-party account fields received as a sticky EventBus event, and success saves the login and
 * opens MainActivity.
 */
package com.example.module_main.cores.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastPopup;
import com.example.module_commonlib.Utils.VerifyCodeTimer;
import com.example.module_commonlib.Utils.push.LoginHelper;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.base.ResponseObject;
import com.example.module_commonlib.bean.request.BindPhoneRequest;
import com.example.module_commonlib.bean.request.LoginRequest;
import com.example.module_commonlib.bean.request.SendCodeRequest;
import com.example.module_commonlib.bean.request.ValidateCodeRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.widget.MsgCodeView;
import com.example.module_main.MainActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgCodeActivity extends BaseMvpActivity implements BindPhoneContract.BindPhoneView {
    @BindView(R2.id.tv_title)
    TextView mTitleTv;
    @BindView(R2.id.tv_phoneNum)
    TextView tvPhoneNum;
    @BindView(R2.id.tv_countTime)
    TextView tvCountTime;
    @BindView(R2.id.bt_next)
    Button btNext;
    @BindView(R2.id.mc_msgcodeview)
    MsgCodeView mcMsgcodeview;
    private VerifyCodeTimer countDownTimer;
    /**
     * Always "1" in this class; it goes into every code request.
     */
    private String sendType = "1";
    private String mobile, validateType, channel;
    private String phoneCode;
    /**
     * Starts empty; onEvent replaces it when a sticky account event exists, and
     * onValidateCodeSuccess adds mobile, code and user id before binding.
     */
    private BindPhoneRequest bindRequest = new BindPhoneRequest();
    private LoginInfoResponse.DataBean loginInfo;


    /**
     * The channel is stored under the key "chanal", the same key initViews reads; changing only
     * one side loses the channel.
     */
    public static Intent createIntent(Context context, String mobile,String channel,String validate){
        return new Intent(context,MsgCodeActivity.class)
                .putExtra("mobile",mobile)
                .putExtra("chanal",channel)
                .putExtra("validate",validate);
    }
    public static Intent createIntentWithExtra(Context context, String mobile,String channel,String validate,Serializable intent){
        return new Intent(context,MsgCodeActivity.class)
                .putExtra("mobile",mobile)
                .putExtra("chanal",channel)
                .putExtra("validate",validate);
    }

    /**
     * Every presenter call in this class casts to BindPhonePresenterImpl, so any override of this
     * method must still return that type.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return createBindPhonePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_code);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        // Registering first lets an already posted sticky account event reach onEvent before the
        // user can submit a code; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mobile = getIntent().getStringExtra("mobile");
        channel = getIntent().getStringExtra("chanal");
        validateType = getIntent().getStringExtra("validate");
        // The intent must carry a non-null validate extra, since equals is called on it directly.
        if (validateType.equals("1")) {
            EventTracker.onEvent(activity, "input_register_code");
        }
        //自动弹出键盘
        CommonUtils.showSoftKeyboard(this, mcMsgcodeview);


        tvPhoneNum.setText(StringUtils.maskPhoneNumber(mobile));
        // A 60 000 ms timer with 1 000 ms steps bound to tvCountTime; it only starts in
        // onSendCodeSuccess, never here.
        countDownTimer = new VerifyCodeTimer(60* 1000L, 1000L, tvCountTime);

        // A tap on the countdown text resends with the same mobile, sendType and validate type as
        // the first request below.
        tvCountTime.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BindPhonePresenterImpl) presenter).sendVerifyCode(new SendCodeRequest(mobile, sendType, validateType));
            }

        }));
        ((BindPhonePresenterImpl) presenter).sendVerifyCode(new SendCodeRequest(mobile, sendType, validateType));

        // onSucess enables next and onInput disables it, so btNext only accepts a press after an
        // onSucess with no onInput since.
        mcMsgcodeview.setOnInputListener(new MsgCodeView.OnInputListener() {
            @Override
            public void onSucess(String str) {
                btNext.setEnabled(true);
                btNext.setBackgroundResource(R.drawable.bg_dialog_sex_confirm_sel);
            }

            @Override
            public void onInput() {
                btNext.setEnabled(false);
                btNext.setBackgroundResource(R.drawable.bt_submit_shape);
                btNext.setTextColor(activity.getResources().getColor(R.color.white));
            }


        });
        mTitleTv.setText(R.string.login_phone_fast_login_title);
    }

    protected BindPhonePresenterImpl createBindPhonePresenter() {
        return new BindPhonePresenterImpl(this);
    }


    @Override
    public void onSendCodeSuccess(ResponseObject.ResultData resultData) {
        // The result is marked OK for the calling screen as soon as a code is sent, before any
        // code is validated.
        setResult(RESULT_OK);

        ToastPopup.showToast("验证码发送成功");
        countDownTimer.start();

    }

    @Override
    public void onSendCodeFailed() {
        // A failed send closes the screen; the countdown is never started in that case.
        finish();
    }

    @Override
    public void onBindSuccess(LoginInfoResponse.DataBean loginInfo) {
        // Uses the loginInfo passed by the presenter, not the field filled by onEvent; it is saved
        // before MainActivity is started.
        LoginHelper.saveLoginInfo(loginInfo);
        startActivity(MainActivity.getStartIntent(activity));
        finish();

        // Tracking.a is called only when the returned account has a non-empty phone.
        if (StringUtils.isNotNullOrEmpty(loginInfo.getPhone())) {
            Tracking.a(loginInfo.getUserNumber());
        }
    }

    @Override
    public void onBindFailed() {

    }

    int state;

    @Override
    public void onValidateCodeSuccess() {
        // phoneCode was stored in onViewClicked just before validation, so it is the code that
        // passed. Matching ignores case, so "isForget" and "ISBIND" both match; any other channel
        // opens CreatNewPswActivity. channel must be non-null here.
        if (channel.equalsIgnoreCase("isforget")) {
            startActivity(SetNewPswActivity.createIntent(activity, mobile, phoneCode));
        } else if (channel.equalsIgnoreCase("isbind")) {
            bindRequest.setMobile(mobile);
            bindRequest.setCode(phoneCode);
            // The user id comes from PreferenceUtil, not from the account event.
            bindRequest.setUserId(PreferenceUtil.getString("userId"));
            ((BindPhonePresenterImpl) presenter).bindPhone(bindRequest);
        } else {
            startActivity(CreatNewPswActivity.newIntent(activity, mobile, phoneCode));
        }
    }


    @OnClick(value = {R2.id.tv_back, R2.id.bt_next})
    public void onViewClicked(View view) {
        // Both tv_back and bt_next are routed here by the binding class, so the view id decides
        // the action.
        int vId = view.getId();        if (vId == R.id.tv_back) {
            finish();
        } else if (vId == R.id.bt_next) {
            // Kept in the field because onValidateCodeSuccess needs it after the presenter
            // replies.
            phoneCode = mcMsgcodeview.getPhoneCode();
            // validate type "2" logs in with the code, others only verify it
            if (validateType.equals("2")) {
                LoginRequest request = new LoginRequest(mobile, phoneCode);
                ((BindPhonePresenterImpl) presenter).loginByPassword(request);
            } else {
                ((BindPhonePresenterImpl) presenter).validateVerifyCode(new ValidateCodeRequest(mobile, phoneCode));
            }
        }
    }

    // third-party account details posted before opening this screen, used when binding the phone
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(LoginInfoResponse.DataBean login) {
        loginInfo = login;
        // A new request replaces any earlier one, so only the last event's account fields are
        // kept; mobile, code and user id are filled later in onValidateCodeSuccess.
        bindRequest = new BindPhoneRequest();
        bindRequest.setWxNickname(login.getWxNickName());
        bindRequest.setQqNickname(login.getQqNickName());
        bindRequest.setAvatar(login.getAvatar());
        bindRequest.setGender(login.getSex());
        bindRequest.setQqOpenId(login.getQq_openID());
        bindRequest.setQqUnionId(login.getQqUnionid());
        bindRequest.setWxOpenId(login.getWxOpenIdApp());
        bindRequest.setWxUnionId(login.getUnionid());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in initViews, and cancelling stops the timer from
        // updating tvCountTime after the screen is gone.
        EventBus.getDefault().unregister(this);
        countDownTimer.cancel();
    }
}
