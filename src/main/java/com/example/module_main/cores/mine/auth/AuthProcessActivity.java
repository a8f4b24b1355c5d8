package com.example.module_main.cores.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.R;
import com.example.module_main.R2;

/**
 * Shows the authentication-process layout and closes itself when the back view is tapped.
 * createIntent adds no extras because the screen reads none.
 */
public class AuthProcessActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, AuthProcessActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_process);
        ButterKnife.bind(this);
    }

    /**
     * Bound only to tv_back, so no View parameter is needed to tell the source apart.
     */
    @OnClick(R2.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
