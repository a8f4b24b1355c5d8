/*
 * Lets the user set a password for the phone number and code passed in the launch intent, then
 * registers with them. The user can show or hide the password while typing. On tapping next, the
 * password is checked locally before the presenter is asked to register. A successful result saves
 * the login info, opens the personal-info screen and reports the account and events. A failed
 * result does nothing on this screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EditTextUtil;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ToastPopup;
import com.example.module_commonlib.Utils.push.LoginHelper;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.request.RegisterRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tencent.stat.StatMultiAccount;
import com.tencent.stat.StatService;

public class CreatNewPswActivity extends BaseMvpActivity<RegisterPresenterImpl>
        implements RegisterContract.RegisterView {
    @BindView(R2.id.et_psw)
    EditText etPsw;
    @BindView(R2.id.bt_next)
    Button btNext;
    @BindView(R2.id.img_isPswVisival)
    ImageView imgIsPswVisival;
    /**
     * Starts false because the field starts masked; each tap on the eye icon flips it together
     * with the transformation method and the icon.
     */
    private boolean passwordVisible = false; // 密码显示状态

    private String mobile;
    private String code;
    private String extraString;

    /**
     * The extra keys "mobile" and "code" must match the keys read back in initData.
     */
    public static Intent newIntent(Context context, String tel,
                                   String code) {
        return new Intent(context, CreatNewPswActivity.class)
                .putExtra("mobile", tel)
                .putExtra("code", code);
    }

    @Override
    protected RegisterPresenterImpl createPresenter() {
        return new RegisterPresenterImpl(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_new_psw);
        ButterKnife.bind(this);
        initData();
    }


    /**
     * Reads the launch extras; if one is absent, the field stays null and is passed unchanged into
     * the RegisterRequest.
     */
    private void initData() {
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        // Hands the password field and the next button to EditTextUtil so the button follows the
        // field's input.
        EditTextUtil.bindPasswordInput(activity, etPsw, btNext);
    }

    @OnClick({R2.id.iv_return, R2.id.img_isPswVisival, R2.id.bt_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_return) {
            finish();
        }
        else if (id == R.id.img_isPswVisival) {
            // PasswordTransformationMethod masks the text and HideReturnsTransformationMethod
            // shows it plainly, so the branch taken depends on the current state.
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
        else if (id == R.id.bt_next) {
            // An invalid password only shows a toast and returns, so no request is sent.
            if (!CommonUtils.isValidPassword(etPsw.getText().toString())) {
                ToastPopup.showToast("请输入正确的密码");
                return;
            }
            // The request pairs the mobile and code from the intent with the text typed in the
            // field.
            presenter.register(new RegisterRequest(mobile, code, etPsw.getText().toString()));
        }
    }

    /**
     * Saves the login info before opening the next screen, so that screen starts with the user
     * logged in. This activity is not finished, so it stays on the back stack.
     */
    @Override
    public void onRegisterSuccess(LoginInfoResponse.DataBean dataBean) {
        ToastPopup.showToast("注册成功，请完善个人信息");
        LoginHelper.saveLoginInfo(dataBean);
        startActivity(CompletePersonalInfoActivity1.newIntent(activity, null));

        // Reports the registered phone number to Tencent's stat service as a phone-type account.
        StatService.reportMultiAccount(this, new StatMultiAccount(StatMultiAccount.AccountType.PHONE_NO,
                dataBean.getPhone()));
        EventTracker.onEvent(activity, "submit_register");
        EventTracker.onEvent(activity, "submit_set_passwd");

    }

    @Override
    public void onRegisterFailed() {

    }

}
