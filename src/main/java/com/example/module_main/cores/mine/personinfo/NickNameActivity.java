/*
 * Lets the user edit a nickname. The current value from newIntent's extra fills the field, and a
 * text watcher keeps the clear icon and the done button's colour in step with whether the field is
 * empty. The done button returns the typed text with RESULT_OK, while empty text is refused with a
 * toast. The back button finishes without a result.
 */
package com.example.module_main.cores.mine.personinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.R;
import com.example.module_main.R2;

/**
 * 修改昵称
 */
public class NickNameActivity extends BaseActivity {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.et_nickname)
    EditText etNickname;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.img_clear)
    ImageView imgClear;

    /**
     * Holds only the starting value; the returned nickname is read from the field instead.
     */
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        ButterKnife.bind(this);
        setupViews();
    }

    public static Intent newIntent(Context context, String nickName) {
        return new Intent(context, NickNameActivity.class).putExtra("nickName", nickName);
    }

    private void setupViews() {
        tvTitle.setText("设置昵称");
        tvRight.setText("完成");
        nickName = getIntent().getStringExtra("nickName");
        // color_454545 is used when there is text and color_D3D6DA when there is none, the same
        // pair afterTextChanged switches between.
        if (StringUtils.isNotNullOrEmpty(nickName)) {
            tvRight.setTextColor(ContextCompat.getColor(activity, R.color.color_454545));
        } else {
            tvRight.setTextColor(ContextCompat.getColor(activity, R.color.color_D3D6DA));
        }
        if (StringUtils.isNotNullOrEmpty(nickName)) {
            // The watcher is only added below, so setting the text here does not trigger it. That
            // is why the clear icon is shown by hand.
            etNickname.setText(nickName);
            imgClear.setVisibility(View.VISIBLE);
        }
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the clear icon's setText(""), so clearing hides
                // the icon and resets the colour.
                if (s.length() != 0) {
                    imgClear.setVisibility(View.VISIBLE);
                    tvRight.setTextColor(ContextCompat.getColor(activity, R.color.color_454545));
                } else {
                    imgClear.setVisibility(View.GONE);
                    tvRight.setTextColor(ContextCompat.getColor(activity, R.color.color_D3D6DA));
                }
            }
        });
    }

    @OnClick({R2.id.tv_back, R2.id.tv_right, R2.id.img_clear})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            // The text is read again from the field and returned as typed.
            if (StringUtils.isNotNullOrEmpty(etNickname.getText().toString())) {
                activity.setResult(RESULT_OK, new Intent().putExtra("nickName", etNickname.getText().toString()));
                finish();
            } else {
                ToastUtils.showShortToast("请输入昵称");
            }
        } else if (view.getId() == R.id.img_clear) {
            // The empty text passes through the watcher, which hides this icon and resets the done
            // colour.
            etNickname.setText("");
        }
    }

}
