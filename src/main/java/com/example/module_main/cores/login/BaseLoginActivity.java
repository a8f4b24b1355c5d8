/*
 * Base class for login screens that binds the ButterKnife views as soon as a subclass sets its
 * layout. It handles three taps shared by those screens: the service and privacy agreement links
 * log an analytics event and then open their page in PubWebActivity, and the back view closes the
 * screen. A subclass supplies its presenter type and a layout that holds the title, both agreement
 * links and the back view.
 */
package com.example.module_main.cores.login;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_main.R;
import com.example.module_main.customwebview.PubWebActivity;

public abstract class BaseLoginActivity<T extends MvpPresenter> extends BaseMvpActivity<T> {
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding inside setContentView means a subclass gets its views and click handlers just by
        // setting its layout.
        ButterKnife.bind(this);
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

    @OnClick(R.id.tv_back)
    public void onClickBack(){
        finish();
    }

}
