/*
 * Developer screen for choosing which server setup the app talks to. On open it checks the radio
 * button that matches the "urlConfig" preference. On submit it stores the choice under that key
 * and then tears down session state and restarts the app so the choice takes effect.
 */
package com.example.module_main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ApiClient;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.mainutils.UserUtils;
import com.tencent.qcloud.uikit.common.widget.floatwindow.FloatWindow;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

public class DevelopUrlTestActivity extends BaseActivity {
    @BindView(R2.id.config_java_online_0)
    RadioButton  configUrl_0;
    @BindView(R2.id.config_java_online_1)
    RadioButton  configUrl_1;
    @BindView(R2.id.config_java_online_3)
    RadioButton  configUrl_3;
    @BindView(R2.id.config_huanjing_radiogroup)
    RadioGroup   cofigRadioGroup;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_develop_url_act);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, otherwise the radio fields are still null.
        checkSavedUrlConfig();
    }

    private void checkSavedUrlConfig() {
        String urlConfig = PreferenceUtil.getString("urlConfig");
        // A stored value that matches none of the three cases leaves every button unchecked.
        switch (urlConfig) {
            case "urlConfig_dev":        //开发环境
                cofigRadioGroup.check(configUrl_0.getId());
                break;
            case "urlConfig_test":   //测试环境
                cofigRadioGroup.check(configUrl_1.getId());
                break;
            case "urlConfig_online":    //实际环境
                cofigRadioGroup.check(configUrl_3.getId());
                break;
        }
    }

    @OnClick(R2.id.config_submit)
    public void onClick(View view) {
        if (view.getId() == R.id.config_submit) {
            // Returns -1 when no button is checked; in that case the preference is left as it was,
            // but the restart below still happens.
            int checkedRadioButtonId = cofigRadioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.config_java_online_0) {
                PreferenceUtil.setString("urlConfig", "urlConfig_dev");
            } else if (checkedRadioButtonId == R.id.config_java_online_1) {
                PreferenceUtil.setString("urlConfig", "urlConfig_test");
            } else if (checkedRadioButtonId == R.id.config_java_online_3) {
                PreferenceUtil.setString("urlConfig", "urlConfig_online");
            }
            resetSessionAndRestart();
        }

    }

    /**
     * Clears the mic flag, closes any open floating window and its live room, removes the push
     * alias and restarts. Ending the live stream happens only when the "isHost" preference is
     * true.
     */
    protected void resetSessionAndRestart() {

        PreferenceUtil.setBoolean("isclosemic", false);

        // A non-null FloatWindow is treated as the sign that the user is still in a room, so
        // leaveRoom is only sent in that case.
        if (FloatWindow.get() != null) {
            FloatWindow.destroy();
            if (PreferenceUtil.getBoolean("isHost")) {
                ApiClient.endLive();
            }

            ApiClient.leaveRoom(PreferenceUtil.getString("roomId"));
        }

        JPushInterface.deleteAlias(GApplication.getAppContext(), 200);
        UserUtils.restartApp(this);
    }
}
