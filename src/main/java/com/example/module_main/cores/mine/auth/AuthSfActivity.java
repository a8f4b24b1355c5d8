package com.example.module_main.cores.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.customwebview.PubWebActivity;

/**
 * Shows the step explanation with an agreement checkbox and can open the agreement page in a web
 * screen. It moves on to AuthGrActivity only after the box is ticked.
 */
public class AuthSfActivity extends BaseActivity {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.checkbox)
    CheckBox checkbox;

    public static Intent createIntent(Context context) {
        return new Intent(context, AuthSfActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_sf);
        ButterKnife.bind(this);
        tvTitle.setText("步骤说明");
    }

    @OnClick({R2.id.tv_back, R2.id.checkbox, R2.id.cv_submit, R2.id.tv_ruzhu})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_back) {
            finish();
        } else if (viewId == R.id.checkbox) {
            // 勾选状态在提交时读取
        } else if (viewId == R.id.tv_ruzhu) {
            // The agreement URL is the configured web base URL followed by the url_ruzhu string
            // resource. PubWebActivity receives true and an empty string as its extra arguments.
            String url = ApiConfig.WEB_BASE_URL + getString(R.string.url_ruzhu);
            startActivity(PubWebActivity.buildIntent(activity, url, true, ""));
        } else if (viewId == R.id.cv_submit) {
            // An unticked box blocks navigation and shows a toast asking the user to accept the
            // agreement, and the user stays on this screen.
            if (!checkbox.isChecked()) {
                ToastUtils.showShortToast("请先同意《入驻协议》");
            } else {
                startActivity(AuthGrActivity.newIntent(activity));
            }
        }
    }
}
