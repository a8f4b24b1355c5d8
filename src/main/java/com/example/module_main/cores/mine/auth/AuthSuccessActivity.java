/*
 * Confirmation screen after a certification application. It sets its title, and both the back
 * button and the submit button start MainActivity without finishing this screen.
 */
package com.example.module_main.cores.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.MainActivity;
import com.example.module_main.R;

public class AuthSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Carries no extras.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, AuthSuccessActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_success);
        ButterKnife.bind(this);
        // Sets the title from code, so the layout's own text for tv_title is replaced.
        tvTitle.setText("申请成功");
    }

    @OnClick({R.id.tv_back, R.id.cv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            startActivity(MainActivity.getStartIntent(activity));
        } else if (id == R.id.cv_submit) {
            startActivity(MainActivity.getStartIntent(activity));
        }
    }
}
