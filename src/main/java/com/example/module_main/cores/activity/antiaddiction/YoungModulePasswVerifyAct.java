/*
 * Second step of setting a password: the screen gets the password typed on the previous screen
 * through start() and asks for it again in a MsgCodeView. The next button stays disabled until the
 * view reports a complete entry. A single click on a matching entry stores a status flag and the
 * password in preferences under keys prefixed with the user id. It then closes the earlier screens
 * through their static instance fields and finishes itself. A mismatch only shows a short toast.
 */
package com.example.module_main.cores.activity.antiaddiction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class YoungModulePasswVerifyAct extends BaseActivity {
    /**
     * Intent extra key written by start() and read back in initViews(), so both must use this one
     * constant.
     */
    private static final String FIRST_PASSW_KEY = "fist_passw";
    int state;
    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.module_msgcodeview)
    MsgCodeView mcMsgcodeview;
    @BindView(R2.id.bt_next)
    Button btNext;
    @BindView(R2.id.module_passw_title_tv)
    TextView passTitleTv;
    @BindView(R2.id.ymodule_pass_ll)
    LinearLayout ymodulePass_ll;

    /**
     * The first password reaches this screen only as this extra, which initViews() reads after the
     * views are bound.
     */
    public static void start(Context context, String first_passw) {
        Intent intent = new Intent(context, YoungModulePasswVerifyAct.class);
        intent.putExtra(FIRST_PASSW_KEY, first_passw);
        context.startActivity(intent);
    }

    /**
     * firstPassword is set to an empty string when the extra is absent; userId is read once and
     * reused for both preference keys.
     */
    private String firstPassword, userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_young_module_passw_lay);
        // Binding has to happen before initViews(), which uses the bound views right away.
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R2.id.public_iv_left})
    public void onClick(View view) {
        if (view.getId() == R.id.public_iv_left) {
            // The keyboard is hidden before finishing so the soft input does not stay up after the
            // screen closes.
            KeyboardUtils.hideKeyboard(ymodulePass_ll, this);
            finish();
        }
    }


    private void initViews() {
        if (getIntent() != null) {
            // A missing extra becomes an empty string, so the later equals() check compares
            // against a value rather than null.
            firstPassword = getIntent().getStringExtra(FIRST_PASSW_KEY) == null ? "" : getIntent().getStringExtra(FIRST_PASSW_KEY);
        }
        // userId prefixes both keys written on success; for example, an id of 42 gives
        // 42youngModuleStatus and 42youngModulePassw, so each user has separate entries.
        userId = PreferenceUtil.getString("userId");
        passTitleTv.setText("确认密码");
        CommonUtils.showSoftKeyboard(this, mcMsgcodeview);
        mcMsgcodeview.setPwdTag(true);
        // The two callbacks drive the button. onSucess enables it with the ripple background, and
        // onInput disables it and restores the submit shape with white text. The button can be
        // used only after onSucess and until the next onInput.
        mcMsgcodeview.setOnInputListener(new MsgCodeView.OnInputListener() {
            @Override
            public void onSucess(String code) {
                btNext.setEnabled(true);
                btNext.setBackground(getDrawable(R.drawable.ripple_bg));
            }

            @Override
            public void onInput() {
                btNext.setEnabled(false);
                btNext.setBackground(activity.getDrawable(R.drawable.bt_submit_shape));
                btNext.setTextColor(activity.getResources().getColor(R.color.white));
            }
        });

        // The listener is wrapped by DotOnclickListener, and CustomClickListener splits clicks:
        // rapid repeats go to the empty onFastClick and are ignored, while single clicks run the
        // check.
        btNext.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onFastClick(View v) {
            }

            @Override
            protected void onSingleClick(View v) {
                String passw = mcMsgcodeview.getPhoneCode();
                // Matching is exact string equality. On success, the flag and the password are
                // stored before any screen closes.
                if (passw.equals(firstPassword)) {
                    PreferenceUtil.setBoolean(userId + "youngModuleStatus", true);
                    PreferenceUtil.setString(userId + "youngModulePassw", passw);
                    KeyboardUtils.hideKeyboard(ymodulePass_ll, YoungModulePasswVerifyAct.this);
                    // Each earlier screen is finished only if its static instance is still set,
                    // and this screen finishes last.
                    if (YoungModuleActivity.instance != null) {
                        YoungModuleActivity.instance.finish();
                    }
                    if (YoungModulePasswAct.instance != null) {
                        YoungModulePasswAct.instance.finish();
                    }
                    YoungModulePasswVerifyAct.this.finish();
                } else {
                    ToastUtils.showShortToast("密码不一致");
                }
            }
        }));

    }

    /**
     * peekDecorView returns null when the window has no decor view yet; in that case there is no
     * token to hide the keyboard from.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
