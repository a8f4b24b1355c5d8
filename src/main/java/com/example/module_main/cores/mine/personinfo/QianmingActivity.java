/*
 * Lets the user edit a signature and returns the text to the caller. newIntent passes the current
 * text under "qianming". The screen shows that text with a count of characters left out of 30 and
 * dims the done button while the field is empty. Done returns the edited text under "desc" with
 * RESULT_OK; back finishes without setting a result, so the caller receives RESULT_CANCELED.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.R;

public class QianmingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_qianming)
    EditText etQianming;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private String qianming;

    /**
     * A null signature opens an empty editor with the full count of 30.
     */
    public static Intent newIntent(Context context, String qianming) {
        return new Intent(context, QianmingActivity.class).putExtra("qianming", qianming);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qianming);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        qianming = getIntent().getStringExtra("qianming");

        // Same colour rule as afterTextChanged: dark when there is text and light when the field
        // is empty. Only the colour changes; done stays clickable either way.
        if (StringUtils.isNotNullOrEmpty(qianming)) {
            tvRight.setTextColor(ContextCompat.getColor(activity, R.color.color_454545));
        } else {
            tvRight.setTextColor(ContextCompat.getColor(activity, R.color.color_D3D6DA));
        }

        CharSequence charSequence = "设置签名";
        tvTitle.setText(charSequence);
        charSequence = "完成";
        tvRight.setText(charSequence);

        etQianming.setText(qianming);
        // Count of characters left: for example, a 12-character signature shows 18.
        tvNum.setText("" + (30 - etQianming.getText().toString().length()));

        etQianming.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed after every edit from the current length, so pasted text and
                // deletions both update the count.
                int num = 30 - editable.length();
                tvNum.setText("" + num);

                if (editable.length() != 0) {
                    tvRight.setTextColor(ContextCompat.getColor(activity, R.color.color_454545));
                } else {
                    tvRight.setTextColor(ContextCompat.getColor(activity, R.color.color_D3D6DA));
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_right) {
            // Returns whatever is in the field, including an empty string when the field is
            // cleared.
            activity.setResult(RESULT_OK, new Intent().putExtra("desc", etQianming.getText().toString()));
            finish();
        }
    }
}
