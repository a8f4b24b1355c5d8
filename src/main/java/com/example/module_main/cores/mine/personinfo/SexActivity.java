/*
 * Lets the user pick a sex and returns the choice to the caller. The current value arrives in the
 * sex extra and only decides which row shows its check image. A choice counts only once a row is
 * tapped, which sets selectedSex. Submitting asks for confirmation in a dialog; confirming sets
 * RESULT_OK with the chosen code in the sex extra and closes the screen.
 */
package com.example.module_main.cores.mine.personinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tendcloud.dot.DotOnclickListener;

public class SexActivity extends BaseActivity {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.img_choseman)
    ImageView imgChoseman;
    @BindView(R2.id.img_chosewomen)
    ImageView imgChosewomen;

    int flag;
    /**
     * Incoming value, compared against the literals 男 and 女. Any other value, including null,
     * leaves both check images as the layout sets them.
     */
    private String sex;
    /**
     * Code sent back to the caller: 1 after tapping the man row, 0 after the women row, null until
     * a row is tapped. These are different values from those the incoming extra is compared with.
     */
    private String selectedSex;


    public static Intent getStartIntent(Context context, String sex) {
        return new Intent(context, SexActivity.class).putExtra("sex", sex);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("设置性别");
        sex = getIntent().getStringExtra("sex");
        if ("男".equals(sex)) {
            imgChoseman.setVisibility(View.VISIBLE);
            imgChosewomen.setVisibility(View.GONE);
        } else if ("女".equals(sex)) {
            imgChoseman.setVisibility(View.GONE);
            imgChosewomen.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.tv_back, R2.id.bt_submit, R2.id.ll_man, R2.id.ll_women})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.bt_submit) {
            // Pressing submit before tapping either row shows a toast and stops, even when the
            // incoming value already marked a row.
            if (!StringUtils.isNotNullOrEmpty(selectedSex)) {
                ToastUtils.showShortToast("请先选择性别");
                return;
            }

            Dialog dialog = DialogUtils.showSubmitCancelDialog(activity, "注意：性别一旦选择，无法更改");
            View tvConfirm = dialog.findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The result is set before finish so the caller receives RESULT_OK with
                    // selectedSex, and the dialog is dismissed before the activity finishes.
                    activity.setResult(RESULT_OK, new Intent().putExtra("sex", selectedSex));
                    dialog.dismiss();
                    finish();
                }
            }));
        } else if (id == R.id.ll_man) {
            // Tapping a row moves the single visible check image to it, so after any tap exactly
            // one of the two images shows.
            imgChoseman.setVisibility(View.VISIBLE);
            imgChosewomen.setVisibility(View.GONE);
            selectedSex = "1";
        } else if (id == R.id.ll_women) {
            imgChoseman.setVisibility(View.GONE);
            imgChosewomen.setVisibility(View.VISIBLE);
            selectedSex = "0";
        }
    }

}
