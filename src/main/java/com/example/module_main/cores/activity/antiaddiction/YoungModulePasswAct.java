/*
 * Takes a youth-mode password in a MsgCodeView and acts on it according to the current user's
 * stored state. When the mode is off, the entered code goes to YoungModulePasswVerifyAct for
 * confirmation. When the mode is on, a code equal to the stored password turns the mode off,
 * clears the password, and finishes both this screen and YoungModuleActivity. The next button is
 * enabled when the code view reports success and disabled on each further input. The mode flag and
 * saved password are read once in initData.
 */
package com.example.module_main.cores.activity.antiaddiction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.KeyboardUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_commonlib.widget.MsgCodeView;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 青少年模式 密码界面
 */
public class YoungModulePasswAct extends BaseActivity {

    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    /**
     * Static reference set in onCreate and cleared in onDestroy.
     */
    public static YoungModulePasswAct instance = null;
    int reserved;
    public static void start(Context context) {
        Intent starter = new Intent(context, YoungModulePasswAct.class);
        context.startActivity(starter);
    }

    @BindView(R2.id.module_msgcodeview)
    MsgCodeView mcMsgcodeview;
    @BindView(R2.id.module_passw_title_tv)
    TextView passTitleTv;
    @BindView(R2.id.bt_next)
    Button btNext;
    @BindView(R2.id.ymodule_pass_ll)
    LinearLayout ymodulePass_ll;


    private boolean moduleOpen;
    private String savedPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_young_module_passw_lay);
        instance =this;
        ButterKnife.bind(this);
        // initData must run before updateTexts, because updateTexts reads the moduleOpen flag that
        // initData loads.
        initData();
        updateTexts();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }



    /**
     * Hides the soft keyboard before finishing, so it does not stay open over the previous screen.
     */
    @OnClick(R2.id.public_iv_left) public void onClick(View v) {
        if (v.getId() == R.id.public_iv_left) {
            KeyboardUtils.hideKeyboard(ymodulePass_ll,this);
            finish();
        }
    }

    private void initData(){
        String userId = PreferenceUtil.getString("userId");
        moduleOpen = PreferenceUtil.getBoolean(userId+"youngModuleStatus");
        // Uses the same user-keyed scheme as the status flag: userId followed by
        // "youngModulePassw".
        savedPassword = PreferenceUtil.getString(userId+"youngModulePassw");
        CommonUtils.showSoftKeyboard(this, mcMsgcodeview);
        // Receives true when the mode is off, which is the case where a new password is being set.
        mcMsgcodeview.setPwdTag(!moduleOpen);

        mcMsgcodeview.setOnInputListener(new MsgCodeView.OnInputListener() {
            @Override
            public void onSucess(String code) {
                btNext.setEnabled(true);
                btNext.setBackground(activity.getDrawable(R.drawable.ripple_bg));
            }

            @Override
            public void onInput() {
                // Any input after a completed code disables the button again and restores the
                // submit background.
                btNext.setEnabled(false);
                btNext.setBackground(activity.getDrawable(R.drawable.bt_submit_shape));
                btNext.setTextColor(activity.getResources().getColor(R.color.white));
            }
        });

        btNext.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Mode on: if the stored password is "1234", entering "1234" turns the mode off.
                // Entering "1235" shows a toast and keeps this screen open.
                if(moduleOpen) {//密码输入框密码正确则关闭模式
                    String myPass = mcMsgcodeview.getPhoneCode();
                    // An empty entry does nothing in either branch.
                    if(!TextUtils.isEmpty(myPass)){
                        if(myPass.equals(savedPassword)) {
                            // YoungModuleActivity reads these user-keyed values the next time it
                            // opens, so it will show the mode as off.
                            PreferenceUtil.setBoolean(userId + "youngModuleStatus", false);//关闭
                            PreferenceUtil.setString(userId + "youngModulePassw", "");//清空
                            KeyboardUtils.hideKeyboard(ymodulePass_ll, YoungModulePasswAct.this);
                            // YoungModuleActivity reads its state only in onCreate, so it is
                            // closed here rather than left showing the mode as on.
                            if(YoungModuleActivity.instance !=null){
                                YoungModuleActivity.instance.finish();
                            }
                            YoungModulePasswAct.this.finish();
                        }else {
                            ToastUtils.showShortToast("密码不正确");
                        }
                    }

                }else {//密码输入框设置密码，跳转到 密码确认界面
                    String myPass = mcMsgcodeview.getPhoneCode();
                    if(!TextUtils.isEmpty(myPass)){
                        // Mode off: the code is not saved here. The verify screen receives it for
                        // confirmation.
                        YoungModulePasswVerifyAct.start(YoungModulePasswAct.this,myPass);
                    }
                }
            }

            @Override
            protected void onFastClick(View v) {

            }
        }));

    }

    private void updateTexts(){
        if(moduleOpen){
            passTitleTv.setText("输入密码");
            btNext.setText("确定");
        }else{
            passTitleTv.setText("设置密码");
            btNext.setText("下一步");
        }
    }

    /**
     * Uses the window decor view's token and does nothing if peekDecorView returns null, which
     * happens when the decor view has not been created yet.
     */
    protected void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if(view!=null){
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }
}
