/*
 * Collects a new password for the phone number and code that createIntent passes in, then submits
 * all three through RegisterPresenterImpl2, which reports back through onRegisterSuccess or
 * onRegisterFailed. The eye icon switches the field between masked and plain text, and
 * isPswVisible tracks which one is showing. On success the user returns to LoginActivity with the
 * number, and the activities above it are cleared.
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
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.request.RegisterRequest;
import com.example.module_main.R;
import com.example.module_main.R2;

public class SetNewPswActivity extends BaseMvpActivity<RegisterPresenterImpl2> implements RegisterContract2.RegisterView {

    @BindView(R2.id.et_psw)
    EditText etPsw;
    @BindView(R2.id.img_isPswVisival)
    ImageView imgIsPswVisival;
    @BindView(R2.id.bt_next)
    Button btNext;

    @Override
    protected RegisterPresenterImpl2 createPresenter() {
        return new RegisterPresenterImpl2(this);
    }

    /**
     * Read in onCreate from the intent extras under the same keys createIntent writes; either one
     * is null if its extra is missing.
     */
    private String mobile, code;

    public static Intent createIntent(Context context, String mobile, String code) {
        return new Intent(context, SetNewPswActivity.class).putExtra("mobile", mobile).putExtra("code", code);
    }

    /**
     * Starts false, so the first tap on the eye icon switches to plain text; each tap flips the
     * flag together with the transformation method and the icon.
     */
    private boolean isPswVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_psw);
        ButterKnife.bind(this);
        EditTextUtil.setupPasswordInput(activity, etPsw, btNext);
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
    }

    @OnClick({R2.id.iv_return, R2.id.img_isPswVisival, R2.id.bt_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.img_isPswVisival) {
            if (isPswVisible) {
                etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imgIsPswVisival.setImageResource(R.mipmap.icon_login_close);
                isPswVisible = false;
            } else {
                etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imgIsPswVisival.setImageResource(R.mipmap.icon_login_open);
                isPswVisible = true;
            }
        } else if (id == R.id.bt_next) {
            // The request is sent only when CommonUtils accepts the password; mobile and code pass
            // through unchanged from the intent.
            if (!CommonUtils.isValidPassword(etPsw.getText().toString())) {
                ToastPopup.showToast("请输入正确的密码");
                return;
            }
            presenter.register(new RegisterRequest(mobile, code, etPsw.getText().toString()));
        }
    }

    @Override
    public void onRegisterSuccess() {
        ToastPopup.showToast("设置密码成功");
        // FLAG_ACTIVITY_CLEAR_TOP removes the screens above an existing LoginActivity in the task,
        // so going back does not return to this flow.
        startActivity(LoginActivity.newIntentWithPhone(activity, mobile).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        EventTracker.onEvent(activity, "submit_reset_passwd");
        EventTracker.onEvent(activity, "submit_set_newpasswd");
    }

    @Override
    public void onRegisterFailed() {

    }
}
