/*
 * Collects three choices from wheel pickers and passes them on to the next step: a city plus the
 * xueliLevel and shouruLevel values. onCreate loads the three option lists from string-array
 * resources. Each tap on a field opens a picker that writes the chosen option back into that
 * TextView, and submit bundles the three texts into a GuanLianInfoUpbean. The picked value lives
 * in the shared selectedValue field between the wheel's selection callback and the confirm button.
 */
package com.example.module_main.cores.mine.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.GuanLianInfoUpbean;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuthGlActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_xueliLevel)
    TextView tvXueliLevel;
    @BindView(R.id.tv_shouruLevel)
    TextView tvShouruLevel;

    /**
     * Holds the option currently under the wheel for whichever picker is open; each picker resets
     * it to its first option.
     */
    private String selectedValue;
    private List<String> cityOptions = new ArrayList<>();
    private List<String> xueliOptions = new ArrayList<>();
    private List<String> shouruOptions = new ArrayList<>();
    private GuanLianInfoUpbean guanLianInfo;
    int index;

    public static Intent createIntent(Context mContext) {
        return new Intent(mContext, AuthGlActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_gl);
        ButterKnife.bind(this);
        tvTitle.setText("关联信息验证");
        // Arrays.asList replaces the empty ArrayLists with fixed-size lists backed by the resource
        // arrays, so elements must not be added to or removed from them.
        cityOptions= Arrays.asList(getResources().getStringArray(R.array.cityName));
        xueliOptions=Arrays.asList(getResources().getStringArray(R.array.xueliLevel));
        shouruOptions= Arrays.asList(getResources().getStringArray(R.array.shouruLevel));
    }

    @OnClick({R.id.tv_back, R.id.tv_city, R.id.tv_xueliLevel, R.id.tv_shouruLevel, R.id.cv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_city) {
            showOptionPicker(cityOptions, tvCity);
        } else if (id == R.id.tv_xueliLevel) {
            showOptionPicker(xueliOptions,  tvXueliLevel);
        } else if (id == R.id.tv_shouruLevel) {
            showOptionPicker(shouruOptions,  tvShouruLevel);
        } else if (id == R.id.cv_submit) {
            guanLianInfo = new GuanLianInfoUpbean(tvCity.getText().toString(), tvXueliLevel.getText().toString(), tvShouruLevel.getText().toString());
            // The event is posted as sticky before the empty check, so a subscriber that registers
            // later can still read the latest values even when submission stops here.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(guanLianInfo);
            // If any of the three fields is still empty, the user stays on this screen; otherwise
            // the next step opens.
            if(CommonUtils.hasEmptyText(tvCity,tvXueliLevel,tvShouruLevel)){
                return;
            }
           startActivity(AuthKillDescActivity.createIntent(activity));
        }
    }


    private void showOptionPicker(List<String> options,  TextView textView) {
                // Preset to the first option so that confirming without scrolling keeps it; an
                // empty options list would throw IndexOutOfBoundsException here.
                selectedValue = options.get(0);
                Dialog dialog = DialogUtils.showWheelPopupDialog(activity);
                dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Writes whatever selectedValue holds at confirm time. With options [A, B,
                        // C], scrolling to index 2 and then confirming sets the text to C.
                        textView.setText(selectedValue);
                        dialog.dismiss();
                    }
                }));
                final WheelView wheelView = dialog.findViewById(R.id.wheelview);
                wheelView.setCyclic(false);
                wheelView.setLineSpacingMultiplier(1.8f);
                wheelView.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(options));
                wheelView.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        selectedValue = options.get(index);
                    }
                });
                dialog.show();

    }
}
