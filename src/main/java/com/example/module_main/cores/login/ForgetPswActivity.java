/*
 * Asks for the phone number whose password is to be reset and forwards it to the message-code
 * screen. A clear icon empties the field. The next button checks the number first and, if it is
 * valid, starts MsgCodeActivity with it and the values "isforget" and "0".
 */
package com.example.module_main.cores.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EditTextUtil;
import com.example.module_commonlib.Utils.ToastPopup;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.R;
import com.example.module_main.R2;

public class ForgetPswActivity extends BaseActivity {

    @BindView(R2.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R2.id.img_del)
    ImageView imgDel;
    @BindView(R2.id.bt_next)
    Button btNext;

    public static Intent newIntent(Context context) {
        return new Intent(context, ForgetPswActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
        ButterKnife.bind(this);

        // Ties the clear icon and the next button to the phone field through EditTextUtil.
        EditTextUtil.bindClearIcon(etPhoneNum, imgDel);
        EditTextUtil.bindPhoneInput(activity, etPhoneNum, btNext);
    }

    @OnClick({R2.id.iv_return, R2.id.bt_next, R2.id.img_del})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_return) {
            finish();
        }
        else if (id == R.id.bt_next) {
            // An invalid number only shows a toast and returns, so no screen is opened.
            if (!CommonUtils.isValidPhoneNumber(etPhoneNum.getText().toString())) {
                ToastPopup.showToast("请输入正确的手机号");
                return;
            }
            // This activity is not finished, so going back from the code screen returns here.
            startActivity(MsgCodeActivity.createIntent(activity, etPhoneNum.getText().toString(), "isforget", "0"));
        }
        else if (id == R.id.img_del) {
            // Emptying the field is the whole effect of the clear icon's tap.
            etPhoneNum.setText("");
        }
    }
}
