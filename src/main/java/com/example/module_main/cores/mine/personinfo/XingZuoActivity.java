/*
 * Screen for picking a birthday. It shows the age and zodiac sign as the date changes and returns
 * both to the caller. newIntent packs the birthday, as yyyy-MM-dd, and the sign into the extras.
 * onCreate binds the views, and initData fills them and opens a date picker inside contentView.
 * Moving the picker rewrites the birthday field and both labels, and the submit button returns
 * them with RESULT_OK.
 */
package com.example.module_main.cores.mine.personinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tendcloud.dot.DotOnclickListener;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 星座选择
 */

public class XingZuoActivity extends BaseActivity {
    @BindView(R2.id.tv_age)
    TextView tvAge;
    @BindView(R2.id.tv_xingzuo)
    TextView tvXingzuo;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.contentView)
    LinearLayout contentView;
    TimePickerView pickerView;
    /**
     * Starts as the intent extra, is replaced on every picker change, and is the value the submit
     * button returns.
     */
    private String birthday;
    private String constellation;
    private Date birthDate;

    /**
     * The result set on submit uses the same two keys, birthday and xingzuo.
     */
    public static Intent newIntent(Context context, String birthday, String constellation) {
        Intent intent = new Intent(context, XingZuoActivity.class);
        intent.putExtra("birthday", birthday);
        intent.putExtra("xingzuo", constellation);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xing_zuo);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("设置年龄");
        constellation = getIntent().getStringExtra("xingzuo");
        tvXingzuo.setText(constellation);
        birthday =getIntent().getStringExtra("birthday");
        // If parsing or the age calculation throws, the exception is only printed and the age
        // label keeps its layout text.
        try {
            birthDate = DateTimeUtils.parseDate(birthday, "yyyy-MM-dd");
            tvAge.setText(DateTimeUtils.getAge(birthDate) + "");
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so getMonth's 1 to 12 value is shifted down: 1990-05-20
        // gives set(1990, 4, 20).
        selectedDate.set(DateTimeUtils.getYear(birthday), DateTimeUtils.getMonth(birthday) - 1, DateTimeUtils.getDayOfMonth(birthday));//以生日作为初始选中日期

        Calendar startDate = Calendar.getInstance();
        // The range runs from 1975-01-01 to 2001-12-31; months 0 and 11 are January and December.
        startDate.set(1975, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2001, 11, 31);

        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // This callback only toasts the date; the returned values come from the change
                // listener below.
                ToastUtils.showShortToast(DateTimeUtils.formatDate(date, "yyyy-MM-dd"));
            }
        })
                .setDecorView(contentView)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .c(false)
                .setContentTextSize(21)
                .l(ContextCompat.getColor(activity, R.color.transparent))
                .setLayoutRes(R.layout.pick_date_layout, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        Button btnSubmit = v.findViewById(R.id.bt_submit);


                        btnSubmit.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Returns birthday and the sign label as they stand; if the picker
                                // was never moved, these are the values from the intent.
                                activity.setResult(RESULT_OK, new Intent().putExtra("birthday", birthday)
                                        .putExtra("xingzuo",tvXingzuo.getText().toString()));
                                finish();
                            }
                        }));


                    }
                }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        try {
                            // Every change rewrites birthday, so submit returns the last date
                            // shown.
                            birthday = DateTimeUtils.formatDate(date, "yyyy-MM-dd");
                            tvAge.setText(DateTimeUtils.getAge(date) + "");
                            Calendar cal = Calendar.getInstance();//使用日历类
                            cal.setTime(date);
                            // Calendar.MONTH is zero-based, so one is added: a pick of 1990-05-20
                            // gives month 5 and day 20 for getZodiacSign.
                            int month = cal.get(Calendar.MONTH) + 1;
                            int day = cal.get(Calendar.DAY_OF_MONTH);
                            tvXingzuo.setText(DateTimeUtils.getZodiacSign(month, day));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .build();
        // The picker opens at once, without waiting for a tap.
        pickerView.show();

    }

    /**
     * Back closes without calling setResult, so the caller gets RESULT_CANCELED and no birthday.
     */
    @OnClick(R2.id.tv_back)
    public void onViewClicked() {
        finish();
    }

}
