/*
 * Second profile step: receives nickname, description and entrance from the launching intent and
 * lets the user pick a gender icon and a birth date. On "next" it sends these values in an
 * EditPersonnalInfoRequset through PersonalInfoPresenter. The presenter answers through the
 * PersonalInfoView callbacks; on success the screen shows any server message, opens MainActivity
 * and logs an event. Gender and date live in fields written by click handlers and picker
 * callbacks, and their values at the moment "next" is tapped go into the request.
 */
package com.example.module_main.cores.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.EditPersonnalInfoRequset;
import com.example.module_commonlib.bean.response.CompletePersonalInfoResponse;
import com.example.module_main.MainActivity;
import com.example.module_main.R;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.TimePickerBuilder;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnTimeSelectListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CompletePersonalInfoActivity2 extends BaseMvpActivity implements PersonalInfoContract.PersonalInfoView {


    @BindView(R.id.img_man)
    ImageView imgMan;
    @BindView(2131493667)
    ImageView imgWomen;
    @BindView(2131494927)
    TextView tvChoseage;
    @BindView(2131495135)
    TextView tvTiaoguo;
    @BindView(R.id.bt_next)
    Button btNext;
    int state;
    /**
     * Replaced in initData by the R.array.agerange strings; Arrays.asList gives a fixed-size list,
     * so adding to or removing from it throws.
     */
    private List<String> ageRanges = new ArrayList<>();
    /**
     * Holds "男" or "女" once a gender icon or the confirm dialog sets it; null until then.
     */
    private String gender;
    /**
     * Current wheel choice in showOptionPicker; it is reset to the list's first entry each time
     * that dialog opens.
     */
    private String selectedOption;

    private String nickname;
    private String desc;

    /**
     * Becomes true only through the confirm button of showGenderConfirmDialog.
     */
    private boolean genderLocked =false;
    /**
     * Built once in initBirthdayPicker; its custom submit button reads the String field
     * selectedDate and then calls f() on this reference.
     */
    private com.bigkoo.pickerview.view.TimePickerView datePicker;
    /**
     * Parsed by showDatePicker to set the wheels' starting position.
     */
    private String defaultBirthday = "1995-01-01"; //默认选择的出生日期
    private String entrance ;
    /**
     * Written by the birthday picker's change listener as "yyyy年MM月dd" text and null until those
     * wheels move; it is separate from the Calendar local of the same name in showDatePicker.
     */
    private String selectedDate ;

    /**
     * The MVP base class calls this to obtain its presenter; the cast in onViewClicked relies on
     * presenter being the PersonalInfoPresenter returned here.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Puts the first step's values under "nickname", "desc" and "entrance", the same keys initData
     * reads back.
     */
    public static Intent newIntent(Context context, String nickname, String desc, String source) {
        return new Intent(context, CompletePersonalInfoActivity2.class).putExtra("nickname", nickname)
                .putExtra("desc",desc).putExtra("entrance",source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_personal_info);
        // Must follow setContentView so ButterKnife finds the views, and initData then runs with
        // the fields already bound.
        ButterKnife.bind(this);
        initData();
    }

    protected PersonalInfoPresenter newPresenter() {
        return new PersonalInfoPresenter(this);
    }


    private void initData() {

        ageRanges = Arrays.asList(getResources().getStringArray(R.array.agerange));
        nickname = getIntent().getStringExtra("nickname");
        desc = getIntent().getStringExtra("desc");
        entrance = getIntent().getStringExtra("entrance");

        // Builds, but does not show, the custom birthday picker; tapping the age view opens the
        // separate picker from showDatePicker.
        initBirthdayPicker();

    }



    @OnClick({2131493615, 2131493667, 2131494927, 2131492988, 2131495135, 2131494916})
    public void onViewClicked(View view) {
        // The view id selects the branch. The women branch has no return, but the id checks after
        // it cannot match the same id, so nothing more runs.
        int vId = view.getId();
        if (vId == R.id.tv_back) {
            finish();
            return;
        }
        if (vId == R.id.img_man) {
            imgMan.setImageResource(R.mipmap.icon_login_man_yelo);
            imgWomen.setImageResource(R.mipmap.icon_login_women_gray);
            gender = "男";
            return;
        }
        if (vId == R.id.img_women) {
            imgMan.setImageResource(R.mipmap.icon_login_man_gray);
            imgWomen.setImageResource(R.mipmap.icon_login_women_yelo);
            gender = "女";
        }
        // Always starts from defaultBirthday, not from a date chosen earlier.
        if (vId == R.id.tv_choseage) {
            showDatePicker(defaultBirthday);

            return;
        }
        if (vId == R.id.bt_next) {

             ((PersonalInfoPresenter)presenter).editPersonalInfo(new EditPersonnalInfoRequset(tvChoseage.getText().toString(),gender,nickname,desc));

            return;
        }
        if (vId == R.id.tv_tiaoguo) {
            startActivity(MainActivity.getStartIntent(activity));
            EventTracker.onEvent(activity, "submit_skip_profile");
            return;
        }
    }


    /**
     * Shows a wheel dialog over list: the wheel updates selectedOption as it turns, and the
     * confirm button copies that value into textView. Starting at list.get(0) means confirming
     * without scrolling picks the first item; an empty list throws IndexOutOfBoundsException
     * there.
     */
    private void showOptionPicker(final List<String> list, final TextView textView) {
        selectedOption = list.get(0);
        final Dialog dialog = DialogUtils.showWheelPopupDialog(activity);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setText(selectedOption);
                dialog.dismiss();
            }
        }));
        WheelView wheelview = dialog.findViewById(R.id.wheelview);
        wheelview.setCyclic(false);
        wheelview.setLineSpacingMultiplier(1.8f);
        wheelview.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<String>(list));
        wheelview.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedOption = list.get(index);
            }
        });
        dialog.show();
    }


    /**
     * Opens a year-month-day picker preset to date and limited to the range 1975-01-01 to
     * 2001-01-01; a chosen date is written into tvChoseage as "yyyy-MM-dd".
     */
    private void showDatePicker(String date) {
        final Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at 0, so the parsed month is reduced by one; for example
        // "1995-01-01" gives set(1995, 0, 1).
        selectedDate.set(DateTimeUtils.getYear(date), DateTimeUtils.getMonth(date) - 1, DateTimeUtils.getDayOfMonth(date));

        Calendar startDate = Calendar.getInstance();
        startDate.set(1975, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The upper bound goes through the same month-minus-one conversion as the preset date.
        endDate.set(DateTimeUtils.getYear("2001-1-1"), DateTimeUtils.getMonth("2001-1-1") - 1, DateTimeUtils.getDayOfMonth("2001-1-1"));
        TimePickerBuilder datePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvChoseage.setText("" + DateTimeUtils.formatDate(date, "yyyy-MM-dd"));
            }
        });

        // The six flags cover year, month, day, hour, minute and second in that order, so only the
        // three date wheels appear.
        datePicker.setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                .setLabel("", "", "", null, null, null)// 默认设置为年月日时分秒
                .setSubmitColor(ContextCompat.getColor(GApplication.getAppContext(),com.example.module_commonlib.R.color.color_4a))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(GApplication.getAppContext(),com.example.module_commonlib.R.color.color_85898f))//取消按钮文字颜色
                .setTextColorCenter(ContextCompat.getColor(GApplication.getAppContext(),com.example.module_commonlib.R.color.color_4a))//设置选中项的颜色
                .setTextColorOut(ContextCompat.getColor(GApplication.getAppContext(),com.example.module_commonlib.R.color.color_a8a8a9))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(1.8f)
                .setSubCalSize(18)//mWheelTV的字体大小
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .build().show();
    }



    /**
     * Called by the presenter after the edit request succeeds; MainActivity is started, but this
     * activity is not finished here.
     */
    @Override
    public void onEditPersonalInfoSuccess(CompletePersonalInfoResponse result) {
        if (StringUtils.isNotNullOrEmpty(result.getShowMsg())) {
            ToastUtils.showShortToast(result.getShowMsg());
        }
        startActivity(MainActivity.getStartIntent(activity));
        EventTracker.onEvent(activity, "submit_suubmit_profile");
    }



    @Override
    public void onEditPersonalInfoFailed() {

    }



    /**
     * Asks the user to confirm the gender choice; only the confirm button changes anything,
     * setting genderLocked, updating both icons and storing gender. Any value other than "男" is
     * treated as "女".
     */
    private void showGenderConfirmDialog(final String selectedGender) {
        final Dialog dialog = DialogUtils.showSubmitCancelDialog(activity,"性别选定后无法更改， \n确认选择？");
        ((TextView)dialog.findViewById(R.id.tv_cancel)).setText("再想想");
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genderLocked = true;
                if(selectedGender.equals("男")){
                    imgMan.setImageResource(R.mipmap.icon_login_man_yelo);
                    imgWomen.setImageResource(R.mipmap.icon_login_women_gray);
                    gender = "男";
                }else{
                    imgMan.setImageResource(R.mipmap.icon_login_man_gray);
                    imgWomen.setImageResource(R.mipmap.icon_login_women_yelo);
                    gender = "女";
                }

                dialog.dismiss();
            }
        }));

    }


    /**
     * The range here is 1975-01-01 to 2001-12-31, because Calendar month 11 is December; the
     * initial date is the current time.
     */
    private void initBirthdayPicker() {


        Calendar initialDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(1975, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2001, 11, 31);


        datePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        }).setRangDate(startDate, endDate).setDate(initialDate)
                .c(false)         // "黑色中间线和相邻项字体颜色是否相同"
                .setContentTextSize(21)            //设置中间选中项字体大小
                .l(ContextCompat.getColor(activity,R.color.transparent)).setLayoutRes(R.layout.pick_date_layout, new com.bigkoo.pickerview.listener.CustomListener() {
                    int state;

                    @Override
                    public void customLayout(View v) {
                        Button btnSubmit = v.findViewById(R.id.bt_submit);
                        btnSubmit.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Copies the text last produced by the change listener, which is
                                // null if the wheels never moved.
                                tvChoseage.setText(selectedDate);

                                datePicker.f();
                            }
                        }));
                    }
                }).setTimeSelectChangeListener((new com.bigkoo.pickerview.listener.OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Only this listener feeds selectedDate, so submit shows the last date the
                        // wheels were scrolled to; the onTimeSelect callback above does nothing
                        // with its date.
                        selectedDate =  DateTimeUtils.formatDate(date, "yyyy年MM月dd");
                    }
                })).build();

    }

}
