/*
 * Shows whether youth mode is on for the current user. The state is a boolean stored under the
 * userId preference followed by "youngModuleStatus", and the screen shows the matching panel and
 * button label. The button opens YoungModulePasswAct, which either sets a password to turn the
 * mode on or checks it to turn the mode off. In the turn-off case, that screen finishes this one
 * through the static instance field. The state is read once, in onCreate.
 */
package com.example.module_main.cores.activity.antiaddiction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 青少年模式是否已开启
 *
 */

@Route(path = "/main/YoungModuleActivity")
public class YoungModuleActivity extends BaseMvpActivity{

    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    /**
     * Static reference set in onCreate, so that YoungModulePasswAct can finish this screen after
     * the mode is turned off. It is cleared in onDestroy.
     */
    public static YoungModuleActivity instance = null;
    int reserved;
    @BindView(R2.id.young_module_open_ll)
    LinearLayout moduleOpenLL;
    @BindView(R2.id.young_module_close_ll)
    LinearLayout moduleCloseLL;
    @BindView(R2.id.young_module_toset_tv)
    TextView moduleToSetTv;

    private boolean youngModuleOpen;

    public static void start(Context context) {
        Intent starter = new Intent(context, YoungModuleActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_young_module_lay);
        instance = this;
        ButterKnife.bind(this);
        initViews();
        updateModuleState();

    }

    @Override
    protected void onDestroy() {
        // Cleared only if the field still points to this screen, so a newer instance created
        // before this one is destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected MvpPresenter createPresenter() {
        // No presenter: this screen only reads preferences.
        return null;
    }

    private void initViews(){
        titleBar.showCenterTxt("青少年模式");
        // The key is the stored userId string with "youngModuleStatus" appended.
        // YoungModulePasswAct reads and writes the same key.
        youngModuleOpen = PreferenceUtil.getBoolean(PreferenceUtil.getString("userId")+"youngModuleStatus");

        moduleToSetTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The event name depends on the state read at startup.
                EventTracker.onEvent(activity,youngModuleOpen? "click_closed_teenagers":"click_open_teenagers");
                YoungModulePasswAct.start(YoungModuleActivity.this);
            }

            @Override
            protected void onFastClick(View v) {

            }
        }));
    }

    private void updateModuleState(){
        // When the mode is on, the button gets the close label and style and the close panel
        // shows. When it is off, the open panel and label show instead.
        if(youngModuleOpen){
            moduleToSetTv.setText("关闭青少年模式");
            moduleToSetTv.setBackgroundResource(R.drawable.ymodule_but_bg);
            moduleOpenLL.setVisibility(View.GONE);
            moduleCloseLL.setVisibility(View.VISIBLE);
        }else {
            moduleToSetTv.setText("开启青少年模式");
            moduleToSetTv.setBackgroundResource(R.drawable.ripple_bg_drawable);
            moduleOpenLL.setVisibility(View.VISIBLE);
            moduleCloseLL.setVisibility(View.GONE);
        }
    }

}
