/*
 * Shows the confirmation screen after a skill card is submitted, with a success title. The back
 * control, the finish control and the system back key all go back to SkillCenterActivity.
 */
package com.example.module_main.cores.mine.skillcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.R;
import com.example.module_main.R2;

public class EditSkillCardResultActivity extends BaseActivity {

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    /**
     * Builds a plain explicit intent with no extras; the screen needs no input.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, EditSkillCardResultActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_skill_card_result);
        // Binding has to come before tvTitle is used, since the field stays null until bind
        // assigns it.
        ButterKnife.bind(this);
        tvTitle.setText("提交成功");
    }

    @OnClick({R2.id.tv_back, R2.id.cv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {// 返回技能中心
            // With FLAG_ACTIVITY_CLEAR_TOP, if SkillCenterActivity is already in the task, the
            // activities above it, this one included, are finished instead of a new copy being
            // stacked.
            startActivity(SkillCenterActivity.getStartIntent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (id == R.id.cv_submit) {// 完成
            startActivity(SkillCenterActivity.getStartIntent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    /**
     * super is not called, so the system back key does not simply finish this screen. It returns
     * to the skill center the same way the buttons do.
     */
    @Override
    public void onBackPressed() {
        startActivity(SkillCenterActivity.getStartIntent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
