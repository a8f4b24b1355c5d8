/*
 * Collects a phone number and passes it to MsgCodeActivity for SMS verification. The screen works
 * in one of two modes: plain phone entry, or binding a phone to an account whose login data came
 * in the intent. Whether that extra is present sets the bind type and the prompt text. Back,
 * whether it is the back view or the system key, opens a confirmation dialog. On confirm, the
 * dialog logs the user out and deletes the push alias instead of only closing the screen.
 */
package com.example.module_main.cores.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EditTextUtil;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_main.R;
import com.example.module_main.customwebview.PubWebActivity;
import com.example.module_main.mainutils.UserUtils;
import com.tendcloud.dot.DotOnclickListener;

import java.io.Serializable;

/**
 * 手机号输入
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.bt_next)
    Button btNext;

    @BindView(R.id.tv_desc)
    TextView mDescTv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    /**
     * "2" is plain entry; onCreate switches it to "1" when a user record arrives, and it is passed
     * to MsgCodeActivity unchanged.
     */
    private String mBindType = "2";
    /**
     * The user record from createIntentWithUser, or null when the screen was opened through
     * createIntent; it is forwarded as is.
     */
    private Serializable userData;

    public static Intent createIntent(Context context) {
        return new Intent(context, BindPhoneActivity.class);
    }

    /**
     * The data is stored under "user_data", the key onCreate checks to choose bind mode.
     */
    public static Intent createIntentWithUser(Context context, LoginInfoResponse.DataBean data) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("user_data", data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        // The helper ties the next button's state to the phone field's content.
        EditTextUtil.bindSubmitState(activity,etPhoneNum,btNext);
        mTitleTv.setText(R.string.login_phone_fast_login_title);

        userData = getIntent().getSerializableExtra("user_data");
        // Only the presence of the extra matters: any non-null value selects bind type "1" and the
        // "please bind" prompt.
        if(getIntent().getSerializableExtra("user_data")!= null){
            mBindType = "1";
            mDescTv.setText(R.string.login_phone_please_bind);
        }else{
            mDescTv.setText(R.string.login_phone_please_input);
        }
    }

    @OnClick({R.id.tv_back,R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                showCancelRegisterDialog();
                break;
            case R.id.bt_next:
                // The format is checked on tap; an invalid number shows a toast and starts
                // nothing.
                if (!CommonUtils.isValidPhoneNumber(etPhoneNum.getText().toString())) {
                    ToastUtils.showShortToast("请输入正确的手机号码");
                    return;
                }
                // The phone number, the "isbind" tag, the bind type and the user record all travel
                // to the code screen, which is started with request code 100.
                Intent msgIntent = MsgCodeActivity.createIntentWithExtra(activity, etPhoneNum.getText().toString(),
                        "isbind", mBindType, userData);
                startActivityForResult(msgIntent, 100);
                break;
        }
    }

    @OnClick(R.id.tv_service_agreement)
    public void onClickServiceAgreement(){
        EventTracker.onEvent(activity,"click_service_login");
        String url = ApiConfig.WEB_BASE_URL + getString(R.string.url_fuwu);
        startActivity(PubWebActivity.buildIntent(activity,url,true,""));
    }
    @OnClick(R.id.tv_privacy_agreement)
    public void onClickPrivacyAgreement(){
        EventTracker.onEvent(activity,"click_privacy_login");
        String url = ApiConfig.WEB_BASE_URL + getString(R.string.url_yinsi);
        startActivity(PubWebActivity.buildIntent(activity,url,true,""));
    }

    /**
     * System back runs the same confirmation as the back view, so the screen cannot be left
     * without the prompt.
     */
    @Override
    public void onBackPressed() {
        showCancelRegisterDialog();
    }

    private void showCancelRegisterDialog() {
        EventTracker.onEvent(this,"submit_cancel_register");
        // The dialog layout must contain a view with the id tv_confirm, because only that button
        // is wired here.
        final Dialog dialog = DialogUtils.showSubmitCancelDialog(this,"不绑定手机号无法继续注册，\n确定退出？");
        View btnOk = dialog.findViewById(R.id.tv_confirm);
        // The listener is wrapped by DotOnclickListener, as the click listeners in the binding
        // classes are.
        btnOk.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventTracker.onEvent(BindPhoneActivity.this,"submit_confirm_cancel");
                logoutAndClearAlias();

            }
        }));
    }

    /**
     * Logs the user out, then removes the JPush alias; 200 is passed as the sequence number of
     * that call.
     */
    private void logoutAndClearAlias() {
        //登出
        UserUtils.userLoginOut(this);
        //删除别名
        JPushInterface.deleteAlias(GApplication.getAppContext(), 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
