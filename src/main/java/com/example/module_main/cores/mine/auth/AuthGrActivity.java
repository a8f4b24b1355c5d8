/*
 * Collects a person's identity details (name, ID number, contact handle, birthday, region) and two
 * ID-card photos, checks them, and submits them through the user-face presenter. A photo tap
 * records which side is being filled in sideType and then starts picking. onActivityResult turns
 * the picked or captured image into URIs and hands them to ImageUploader. The upload result
 * arrives later as an AddImagebyCosBean EventBus event, and sideType routes its URL to the front
 * or back slot. Submit goes ahead only when both URLs are set and every other check passes; on
 * success the screen opens AuthSkillTwoActivity with gameId.
 */
package com.example.module_main.cores.mine.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.AddressUtil;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.ImagePickerUtils;
import com.example.module_commonlib.Utils.image.ImageUploader;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.AddImagebyCosBean;
import com.example.module_commonlib.bean.request.UserFaceSaveRequest;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_main.R;
import com.example.module_main.customwebview.PubWebActivity;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.TimePickerBuilder;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnTimeSelectListener;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnCheckedChangeListener;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人认证
 */
public class AuthGrActivity extends BaseMvpActivity implements UserFaceContract.UserFaceView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identynum)
    EditText etIdentynum;
    @BindView(R.id.et_weixinqq)
    EditText etWeixinqq;
    @BindView(R.id.img_sf_zhengmian)
    ImageView img_sf_zhengmian;
    @BindView(R.id.img_sf_fanmian)
    ImageView img_sf_fanmian;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.cv_submit)
    TextView cv_submit;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    int selectedIndex;

    private static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private com.bigkoo.pickerview.view.TimePickerView birthdayPicker;
    private String selectedBirthday;
    private String remark;
    private String note;

    /**
     * Read in onEvent when an upload finishes; while it is still 0 (no photo tapped yet) the
     * upload event changes nothing.
     */
    private int sideType;//1正面 2反面
    /**
     * Set only by onEvent after a front-side upload; submit refuses to proceed while it is null or
     * empty, and the same holds for backImageUrl.
     */
    private String frontImageUrl;
    private String backImageUrl;
    /**
     * Taken from the "gameId" extra and passed on to AuthSkillTwoActivity; it stays null when the
     * screen is opened with newIntent.
     */
    private String gameId;
    /**
     * onActivityResult only acts on results with this code or cameraRequestCode; any other code
     * falls straight through to super.
     */
    private final int matisseRequestCode = 1001;
    private final int cameraRequestCode = 1002;
    private List<String> cityNames = new ArrayList<>();
    /**
     * The picker opened from ll_birthday always starts on this date, not on the birthday already
     * shown in tvBirthday.
     */
    private String defaultBirthday = "1995-01-01";

    /**
     * Carries no "gameId" extra, so onSaveSuccess forwards a null gameId.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AuthGrActivity.class);
    }
    public static Intent newIntentWithGameId(Context context, String gameId) {
        return new Intent(context, AuthGrActivity.class).putExtra("gameId", gameId);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return createUserFacePresenter();
    }

    /**
     * createPresenter delegates here, and submit casts presenter to UserFacePresenter, so an
     * override must still return that type.
     */
    protected UserFaceContract.UserFacePresenter createUserFacePresenter() {
        return new UserFacePresenterImpl(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.example.module_main.R.layout.activity_auth_gr);
        ButterKnife.bind(this);
        // Registered before any upload can start, so every AddImagebyCosBean posted while the
        // screen exists reaches onEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        cityNames = Arrays.asList(getResources().getStringArray(R.array.cityName));
        gameId = getIntent().getStringExtra("gameId");
        initBirthdayPicker();
        // Only changes the submit button's background; the submit branch reads
        // checkbox.isChecked() again instead of relying on this listener.
        checkbox.setOnCheckedChangeListener(DotOnCheckedChangeListener.getOnCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cv_submit.setBackgroundResource(R.drawable.ll_conner23_ffffa13c);
                } else {
                    cv_submit.setBackgroundResource(R.drawable.bt_submit_shape);
                }
            }
        }));
    }

    /**
     * ButterKnife routes clicks on these seven views here, and the view id picks the branch.
     */
    @OnClick({R.id.tv_back, R.id.fl_sf_zhengmian, R.id.fl_sf_fanmian, R.id.cv_submit, R.id.ll_birthday, R.id.ll_address, R.id.tv_renzheng})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_renzheng) {
            String url = ApiConfig.WEB_BASE_URL + getString(R.string.url_ruzhu);
            startActivity(PubWebActivity.buildIntent(activity, url, true, ""));
        } else if (viewId == R.id.tv_back) {
            finish();
        } else if (viewId == R.id.ll_birthday) {
            // Year, month and day are read from defaultBirthday here; the date the user picks is
            // written straight into tvBirthday.
            showBirthdayPicker(defaultBirthday);
        } else if (viewId == R.id.ll_address) {
            // AddressUtil keeps the chosen province and city itself; submit reads them back from
            // AddressUtil, not from tv_address.
            AddressUtil.showAddressPicker(activity, tv_address);
        } else if (viewId == R.id.fl_sf_zhengmian) {
            // sideType must be set before picking starts, because the upload event that follows
            // uses it to decide which image view and URL to fill.
            sideType=1;
            ImagePickerUtils.requestPermissionsAndPick(activity);
        } else if (viewId == R.id.fl_sf_fanmian) {
            sideType=2;
            ImagePickerUtils.requestPermissionsAndPick(activity);
        } else if (viewId == R.id.cv_submit) {
            // Submit stops when any of these five fields is empty.
            if (CommonUtils.hasEmptyText(new TextView[]{etIdentynum, etName, tvBirthday, etWeixinqq,tv_address})) {
                return;
            }
            // Only the length is checked: 15 or 18 characters pass, so an 18-character value with
            // letters is accepted and a 17-character value gets the inputNumWarm toast.
            if (!(etIdentynum.getText().toString().length() == 15 || etIdentynum.getText().toString().length() == 18)) {
                ToastUtils.showShortToast(getResources().getString(R.string.inputNumWarm));
                return;
            }
            // The checks run in order and the first failure shows its toast and returns. After the
            // last check, the request is built from the field texts, both image URLs, and the
            // province and city held by AddressUtil.
            if (!StringUtils.isNotNullOrEmpty(frontImageUrl)) {
                ToastUtils.showShortToast(getResources().getString(R.string.upload1));
                return;
            }
            if (!StringUtils.isNotNullOrEmpty(backImageUrl)) {
                ToastUtils.showShortToast(getResources().getString(R.string.upload2));
                return;
            }
            if(!checkbox.isChecked()) {
                ToastUtils.showShortToast(getResources().getString(R.string.agreeWarm));
                return;
            }
            ((UserFaceContract.UserFacePresenter) presenter).submitUserFace(new UserFaceSaveRequest(etIdentynum.getText().toString(),
                    etName.getText().toString(),
                    frontImageUrl,
                    backImageUrl,
                    tvBirthday.getText().toString(),
                    etWeixinqq.getText().toString(),
                    AddressUtil.getSelectedProvince(),
                    AddressUtil.getSelectedCity()
                    ));
        }
    }

    /**
     * 图片选择完毕，要上传到cos
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result returns here without calling super.onActivityResult.
        if (resultCode != Activity.RESULT_OK) return;
        List<Uri> mSelected;
        switch (requestCode) {
            case matisseRequestCode:
                // Matisse returns the chosen images as content URIs, and each one is passed on for
                // upload.
                mSelected = Matisse.obtainResult(data);
                ImageUploader.postImages(mSelected, activity, this);
                break;
            case cameraRequestCode:
                File outputImage = null;
                Uri imageUri = null;
                    // The camera image is found by rebuilding its path from the external storage
                    // root, the value stored under "CurreTimestampSs" and the suffix "head.jpg"; a
                    // different stored value points at a different file.
                    outputImage = new File(Environment.getExternalStorageDirectory() +
                            "/" + PreferenceUtil.getString("CurreTimestampSs") + "head.jpg");
                    imageUri = Uri.fromFile(outputImage);
                mSelected = new ArrayList<Uri>();
                mSelected.add(imageUri);
                ImageUploader.postImages(mSelected, activity, this);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This activity stays on the back stack after starting the next step.
     */
    @Override
    public void onSaveSuccess() {
        ToastUtils.showShortToast(getResources().getString(R.string.uploadsucc));
        startActivity(AuthSkillTwoActivity.getStartIntentWithAuth(activity, gameId, "isAuthSf"));
    }

    @Override
    public void onSaveError() {

    }

    @Override
    public void onSaveFinished() {

    }

    /**
     * Builds a new picker on every call, limited to 1975-01-01 through 2003-01-01. For
     * "1995-01-01", getMonth gives 1 and 1 - 1 = 0, which Calendar reads as January.
     */
    private void showBirthdayPicker(String date) {
//        初始化选中的时间
        Calendar selectedDate = Calendar.getInstance();
//        设置选中日期
        selectedDate.set(DateTimeUtils.getYear(date), DateTimeUtils.getMonth(date) - 1,
                DateTimeUtils.getDayOfMonth(date));//注意：月份要减１

//        起始日期
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; only the date is set, and the time of
        // day stays at the current time.
        startDate.set(1975, 0, 01);
//        截止日期
        Calendar endDate = Calendar.getInstance();
        endDate.set(DateTimeUtils.getYear("2003-01-01"),
                DateTimeUtils.getMonth("2003-01-01") - 1,
                DateTimeUtils.getDayOfMonth("2003-01-01"));//注意：月份要减１

        //时间选择器
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The text written here is what submit later reads and sends as the birthday.
                tvBirthday.setText(DateTimeUtils.formatDate(date, "yyyy-MM-dd"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", null, null, null)
                .setSubmitColor(ContextCompat.getColor(GApplication.getAppContext(),
                        com.example.module_commonlib.R.color.color_4a))
                .setCancelColor(ContextCompat.getColor(GApplication.getAppContext(),
                        com.example.module_commonlib.R.color.color_85898f))
                .setTextColorCenter(ContextCompat.getColor(GApplication.getAppContext(),
                        com.example.module_commonlib.R.color.color_4a))
                .setTextColorOut(ContextCompat.getColor(GApplication.getAppContext(),
                        com.example.module_commonlib.R.color.color_a8a8a9))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(1.8f)
                .setSubCalSize(18)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build()
                .show();
    }

    /**
     * Builds a second picker with a custom layout whose own bt_submit button writes the date,
     * limited to 1975-01-01 through 2003-12-31. selectedBirthday is updated on every wheel change
     * and stays null until the wheel has moved at least once.
     */
    private void initBirthdayPicker() {
        //        初始化选中的时间
        Calendar selectedDate = Calendar.getInstance();
//        起始日期
        Calendar startDate = Calendar.getInstance();
        startDate.set(1975, 0, 01);
//        截止日期
        Calendar endDate = Calendar.getInstance();
        endDate.set(2003, 11, 31);

        birthdayPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .c(true)
                .setContentTextSize(21)
                .l(ContextCompat.getColor(activity, R.color.transparent))
                .setLayoutRes(R.layout.pick_date_layout, new com.bigkoo.pickerview.listener.CustomListener() {
                    int unusedIndex;

                    @Override
                    public void customLayout(View v) {
                        Button btSubmit = v.findViewById(R.id.bt_submit);
                        btSubmit.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies the last wheel position, tracked by the change listener,
                                // into the birthday text.
                                tvBirthday.setText(selectedBirthday);
                                birthdayPicker.f();
                            }
                        }));
                    }
                }).setTimeSelectChangeListener(new com.bigkoo.pickerview.listener.OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        selectedBirthday = DateTimeUtils.formatDate(date, "yyyy-MM-dd");
                    }
                }).build();
    }

    /**
     * Runs on the main thread because it updates image views. sideType is not reset afterwards, so
     * a second upload replaces the same side's image and URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImagebyCosBean bean) {
        hideLoadingView();
        //上传图片成功
        if (sideType == 1) {
            Glide.with(activity).load(bean.getUrl()).apply(CommonUtils.getRoundHeadOptions6()).into(img_sf_zhengmian);
            frontImageUrl = bean.getUrl();
        } else if (sideType == 2) {
            Glide.with(activity).load(bean.getUrl()).apply(CommonUtils.getRoundHeadOptions6()).into(img_sf_fanmian);
            backImageUrl = bean.getUrl();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
