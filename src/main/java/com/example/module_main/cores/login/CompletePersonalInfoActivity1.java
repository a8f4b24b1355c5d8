/*
 * Collects a nickname and a short description as the first profile step. It then hands them,
 * together with the "entrance" extra it was started with, to CompletePersonalInfoActivity2; the
 * screen can also be skipped straight to MainActivity or closed.
 */
package com.example.module_main.cores.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.MainActivity;
import com.yulian.jimu.R;

public class CompletePersonalInfoActivity1 extends BaseActivity {

    @BindView(R.layout.item_dynamic_image_lay)
    EditText etNickname;
    @BindView(R.layout.item_coupon_choose)
    EditText etDesc;
    @BindView(2131495135)
    TextView tvTiaoguo;

    /**
     * Copied from the launch intent in onCreate; it is null when the activity was started without
     * that extra.
     */
    private String entrance ;

    /**
     * Stores dourceUrl under the "entrance" key, which readEntrance() reads back.
     */
    public static Intent newIntent(Context context, String dourceUrl) {
        return new Intent(context, CompletePersonalInfoActivity1.class).putExtra("entrance", dourceUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.example.module_main.R.layout.activity_complete_personal_info2);
        // Must follow setContentView, because ButterKnife searches the layout inflated just
        // before.
        ButterKnife.bind(this);
        readEntrance();
    }


    private void readEntrance() {
        entrance = getIntent().getStringExtra("entrance");
    }


    @OnClick({2131495135, 2131492988, 2131494916})
    public void onViewClicked(View view) {
        // All bound views share this handler, so the view id picks the action; each branch
        // returns, so at most one action runs per click.
        int vId = view.getId();
        if (vId == com.example.module_main.R.id.tv_back) {
            finish();
            return;
        }
        if (vId == com.example.module_main.R.id.tv_tiaoguo) {
            startActivity(MainActivity.getStartIntent(activity));
            EventTracker.onEvent(activity, "submit_skip_profile");
            return;
        }
        if (vId == com.example.module_main.R.id.bt_next) {
            // Blank fields block this step only when entrance is non-empty and
            // CommonUtils.hasEmptyText reports the fields. With a null or empty entrance the check
            // is skipped, so an empty nickname is passed on as "".
            if (StringUtils.isNotNullOrEmpty(entrance) && CommonUtils.hasEmptyText(new TextView[]{etNickname, etDesc})) {
                return;
            }
            startActivity(CompletePersonalInfoActivity2.newIntent(activity, etNickname.getText().toString(),etDesc.getText().toString(),entrance));
            return;
        }
    }
}
